/*
 * Pages through a list of offers, with pages numbered from 1 and the page and page-size fields
 * inherited from BrowseSession. Navigation goes through setPage, which clamps the page, and
 * display passes the current page's slice and the page count to LayoutManager.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;

import org.bukkit.entity.Player;

class OfferBrowseSession extends BrowseSession {
	
	static int defaultPiecesPerPage = 9;
	
	private ArrayList<Offer> offers;
	
	OfferBrowseSession(int page, int piecesPerPage, ArrayList<Offer> offers) {
		super(page, piecesPerPage);
		this.offers = offers;
	}
	
	ArrayList<Offer> getOffers() {
		return offers;
	}
	
	int getPage() {
		return page;
	}
	
	int getPiecesPerPage() {
		return piecesPerPage;
	}
	
	Offer getOffer(int num) {
		return offers.get(num);
	}
	
	int getPageAmount() {
		// Ceiling division: 19 offers at 9 per page gives 3 pages, and an empty list gives 0.
		return (int) Math.ceil((double) offers.size() / (double) piecesPerPage);
	}
	
	ArrayList<Offer> getPageOffers() {
		return getPageOffers(page);
	}
	
	ArrayList<Offer> getPageOffers(int page) {
		ArrayList<Offer> pageOffers = new ArrayList<Offer>();
		// Page 2 at 9 per page covers indexes 9 to 17. Indexes outside the list are skipped, so
		// the last page can be short and an out-of-range page is empty.
		for (int i = (page - 1) * piecesPerPage; i < page * piecesPerPage; i++) {
			if (i >= 0 && offers.size() > i) {
				pageOffers.add(offers.get(i));
			}
		}
		return pageOffers;
	}
	
	void setOffers(ArrayList<Offer> offers) {
		this.offers = offers;
	}
	
	/**
	 * The upper clamp runs last, so with no offers getPageAmount is 0 and the page ends at 0, not
	 * 1.
	 */
	void setPage(int page) {
		this.page = page;
		if (this.page < 1) {
			this.page = 1;
		}
		if (this.page > getPageAmount()) {
			this.page = getPageAmount();
		}
	}
	
	void setPiecesPerPage(int piecesPerPage) {
		this.piecesPerPage = piecesPerPage;
		if (this.piecesPerPage <= 0) {
			this.piecesPerPage = 1;
		}
	}
	
	void nextPage() {
		nextPage(1);
	}
	
	void nextPage(int amount) {
		setPage(page + amount);
	}
	
	void prevPage() {
		prevPage(1);
	}
	
	void prevPage(int amount) {
		setPage(page - amount);
	}
	
	void firstPage() {
		page = 1;
	}
	
	/**
	 * Sets the page without setPage's clamping; with no offers it becomes 0.
	 */
	void lastPage() {
		page = getPageAmount();
	}
	
	void display(Player p, LayoutManager layoutManager) {
		LayoutManager.display(p, layoutManager.layoutOffers(getPageOffers(), page, getPageAmount()));
	}
	
}
