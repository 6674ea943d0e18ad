/*
 * Keeps at most one browse session per player, keyed by lowercased name so lookups ignore case,
 * and redraws a player's stored history or offer session through the plugin's layout manager.
 */
package me.garrivik.GrandExchange;

import java.util.HashMap;

import org.bukkit.entity.Player;

class BrowseSessionManager {
    
    GrandExchange plugin;
    BrowseSessionManager(GrandExchange plugin){
        this.plugin = plugin;
    }
    
    private HashMap<String, BrowseSession> browseSessions = new HashMap<String, BrowseSession>();
    
    HashMap<String, BrowseSession> getBrowseSessions(){
        return browseSessions;
    }
    
    BrowseSession getBrowseSession(String name){
        // Returns null when the player has no session, so callers must check before using the
        // result.
        if(browseSessions.containsKey(name.toLowerCase())){
            return browseSessions.get(name.toLowerCase());
        }
        else{
            return null;
        }
    }
    
    BrowseSession getBrowseSession(Player p){
        return getBrowseSession(p.getName());
    }
    
    /**
     * Replaces the whole map; lookups lowercase the name, so keys in a supplied map must already
     * be lowercase to be found.
     */
    void setBrowseSessions(HashMap<String, BrowseSession> browseSessions){
        this.browseSessions = browseSessions;
    }
    
    void setBrowseSession(Player p, BrowseSession browseSession){
        setBrowseSession(p.getName(), browseSession);
    }
    
    void setBrowseSession(String name, BrowseSession browseSession){
        // Replaces any earlier session for the same name in any letter case.
        browseSessions.put(name.toLowerCase(), browseSession);
    }
    
    void displayBrowseSession(Player p){
        if(browseSessions.containsKey(p.getName().toLowerCase())){
            BrowseSession browseSession = browseSessions.get(p.getName().toLowerCase());
            // Only history and offer sessions are drawn; a plain BrowseSession or a missing
            // session displays nothing.
            if(browseSession instanceof HistoryBrowseSession){
                HistoryBrowseSession historySession = (HistoryBrowseSession) browseSession;
                historySession.display(p, plugin.getLayoutManager());
            }
            else if (browseSession instanceof OfferBrowseSession){
                OfferBrowseSession offerSession = (OfferBrowseSession) browseSession;
                offerSession.display(p, plugin.getLayoutManager());
            }
        }
    }
}
