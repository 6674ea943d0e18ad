/*
 * Holds a paged view's current page and page size; a page size of zero or less becomes 1.
 */
package me.garrivik.GrandExchange;

class BrowseSession {
    protected int page;
    protected int piecesPerPage;
    
    BrowseSession(int page, int piecesPerPage){
        this.page = page;
        this.piecesPerPage = piecesPerPage;
        if(this.piecesPerPage <= 0) {
            this.piecesPerPage = 1;
        }
    }
    
}
