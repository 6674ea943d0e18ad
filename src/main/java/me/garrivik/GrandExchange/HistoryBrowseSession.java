/*
 * Pages through a player's history with the newest entries first. page is 1-based and
 * piecesPerPage sets how many entries each page holds, and both fields live in BrowseSession.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;

import org.bukkit.entity.Player;

class HistoryBrowseSession extends BrowseSession {

    static int defaultPiecesPerPage = 9;

    private ArrayList<Historic> historics;

    HistoryBrowseSession(int newPage, int newPiecesPerPage, ArrayList<Historic> hist) {
        super(newPage, newPiecesPerPage);
        // Reverses into a new list, so the newest entries come first and the caller's list stays
        // as it was.
        historics = HistoryManager.invertHistorics(hist);
    }

    ArrayList<Historic> getHistorics() {
        return historics;
    }

    int getPage() {
        return page;
    }

    int getPiecesPerPage() {
        return piecesPerPage;
    }

    Historic getHistoric(int index) {
        return historics.get(index);
    }

    /**
     * For example, 20 entries at 9 per page give 3 pages, and no entries give 0.
     */
    int getPageAmount() {
        return (int)Math.ceil((double)historics.size() / (double)piecesPerPage);
    }

    ArrayList<Historic> getPageHistorics() {
        return getPageHistorics(page);
    }

    ArrayList<Historic> getPageHistorics(int overridePage) {
        ArrayList<Historic> pageHistorics = new ArrayList<Historic>();
        // Page 2 at 9 per page covers indices 9 to 17; the loop skips indices past the end, so the
        // last page may be short and a page out of range comes back empty.
        for (int i = (overridePage - 1) * piecesPerPage; i < overridePage * piecesPerPage; i++) {
            if (i >= 0 && historics.size() > i) {
                pageHistorics.add(historics.get(i));
            }
        }
        return pageHistorics;
    }

    /**
     * Stores the list as given, without reversing it.
     */
    void setHistorics(ArrayList<Historic> h) {
        historics = h;
    }

    void setPage(int newPage) {
        page = newPage;
        if (page < 1) {
            page = 1;
        }
        // The upper clamp runs last, so with no entries page ends at 0.
        if (page > getPageAmount()) {
            page = getPageAmount();
        }
    }

    void setPiecesPerPage(int newPiecesPerPage) {
        piecesPerPage = newPiecesPerPage;
        if (piecesPerPage <= 0) {
            piecesPerPage = 1;
        }
    }

    void nextPage() {
        nextPage(1);
    }

    void nextPage(int pagesToMove) {
        setPage(page + pagesToMove);
    }

    void prevPage() {
        prevPage(1);
    }

    void prevPage(int pagesToMove) {
        setPage(page - pagesToMove);
    }

    void firstPage() {
        page = 1;
    }

    /**
     * With no entries this sets page to 0.
     */
    void lastPage() {
        page = getPageAmount();
    }

    void display(Player p, LayoutManager layoutManager) {
        LayoutManager.display(p, layoutManager.layoutHistorics(getPageHistorics(), page, getPageAmount()));
    }

}
