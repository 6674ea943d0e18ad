// Stand-in for Bukkit's org.bukkit.inventory.meta.BookMeta: only the members GrandExchange calls (written book, book and quill).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookMeta extends ItemMeta {
	/** The longest title the game allows on a signed book. */
	private static final int MAX_TITLE_LENGTH = 16;

	private String title = null;
	private String author = null;
	private List<String> pages = new ArrayList<String>();

	public BookMeta() {
	}

	public boolean hasTitle() {
		return title != null;
	}

	/** The title, or null when none is set. */
	public String getTitle() {
		return title;
	}

	/** Sets the title (null or "" removes it); a title over 16 characters is refused and false returned. */
	public boolean setTitle(String title) {
		if (title == null || title.isEmpty()) {
			this.title = null;
			return true;
		}
		if (title.length() > MAX_TITLE_LENGTH) {
			return false;
		}
		this.title = title;
		return true;
	}

	public boolean hasAuthor() {
		return author != null;
	}

	/** The author, or null when none is set. */
	public String getAuthor() {
		return author;
	}

	/** Sets the author; null or "" removes it. */
	public void setAuthor(String author) {
		this.author = (author == null || author.isEmpty()) ? null : author;
	}

	public boolean hasPages() {
		return !pages.isEmpty();
	}

	/** A copy of the pages in order; empty when there are none. */
	public List<String> getPages() {
		return new ArrayList<String>(pages);
	}

	/** Replaces all pages with a copy of the list (null entries become empty pages, a null list clears). */
	public void setPages(List<String> pages) {
		this.pages = new ArrayList<String>();
		if (pages != null) {
			for (String page : pages) {
				this.pages.add(page == null ? "" : page);
			}
		}
	}

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<String>(pages);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		BookMeta other = (BookMeta) o;
		return Objects.equals(title, other.title) && Objects.equals(author, other.author) && pages.equals(other.pages);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), title, author, pages);
	}

	@Override
	String describe() {
		return join(super.describe(), hasTitle() ? "title=" + title : null, hasAuthor() ? "author=" + author : null, hasPages() ? "pages=" + pages.size() : null);
	}
}
