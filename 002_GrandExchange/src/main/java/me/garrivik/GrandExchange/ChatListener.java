package me.garrivik.GrandExchange;

import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Finishes shop trades typed in chat. After a player clicks a linked shop block, a positive number
 * sent as chat trades that many items with the block's offer. It also routes commands to the
 * plugin.
 */
public class ChatListener implements Listener {
    
    GrandExchange plugin;
    
    ChatListener(GrandExchange plugin){
        this.plugin = plugin;
    }
    
    @EventHandler(priority=EventPriority.HIGHEST)
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event){
        if(!event.isCancelled()){
            Player p = event.getPlayer();
            if (plugin.getAreaManager().canSell(p)) {
                if(plugin.getGameModeManager().canSell(p)) {
                    if (plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
                        if (!plugin.getLastClickedBlockManager().getShopCreation(p)) {
                            // The MIN_VALUE start value stays when parsing fails. A non-numeric
                            // message, "0", or a negative number therefore skips the trade and
                            // goes out as normal chat.
                            int amount = Integer.MIN_VALUE;
                            try {
                                amount = Integer.parseInt(event.getMessage());
                            } catch (Exception e) {
                                //That's ok
                            }
                            if (amount > 0) {
                                Block b = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
                                Offer offer = plugin.getOfferManager().getLinkedBlockOffer(b);
                                if (offer != null) {
                                    // The owner cannot trade with their own shop. Their message is
                                    // not cancelled, so it goes out as chat, and the clicked block
                                    // stays recorded.
                                    if (!offer.getOwner().equalsIgnoreCase(p.getName())) {
                                        // The click state is cleared and the message cancelled
                                        // before stock or permission is checked. Once a number is
                                        // sent to another player's shop, it never shows in chat
                                        // and the click is used up, even if no trade follows.
                                        plugin.getLastClickedBlockManager().clearLastClickedBlock(p);
                                        plugin.getLastClickedBlockManager().clearShopCreation(p);
                                        event.setCancelled(true);
                                        if (offer.getAmount() > 0) {
                                            if(offer.getType() == OfferType.BUY) {
                                                if (p.hasPermission("ge.sell")) {
                                                    OfferedItem itemExact = offer.getItem();
                                                    String itemName = plugin.getNameManager().getName(itemExact);
                                                    //Removing and VERIFYING
                                                    int amountNotHaven = ItemActions.removePlayer(p,itemExact,amount);
                                                    if((amountNotHaven > 0) && ((amount - amountNotHaven) > 0)) {
                                                        p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have.that.much").replaceAll("%i",itemName));
                                                    }
                                                    amount -= amountNotHaven;
                                                    if(amount > 0) {
                                                        double price = offer.getPrice();
                                                        // Capped at what the offer still wants. Selling 10
                                                        // to an offer that wants 6 trades 6.
                                                        int amountToSell = ExtendedMath.min(amount,offer.getAmount()); //case here sell less because offer matter
                                                        int amountSold = amountToSell;
                                                        double moneyMade = amountToSell * price;
                                                        offer.subtractAmount(amountToSell);
                                                        //MORE... "total items traded"
                                                        plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded",amountToSell);
                                                        // The owner receives the items in their collection
                                                        // box, not their inventory.
                                                        plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(), itemExact, amountToSell);
                                                        // HISTORY - because the offer amount is > 0
                                                        plugin.getHistoryManager().addHistoric(offer.getOwner(),plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", offer.getOwner()).replaceAll("%i", amountToSell + " " + itemName).replaceAll("%m", price+""));
                                                        // Stores the offer with its reduced amount.
                                                        plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
                                                        //Message the player we're selling to
                                                        OfflinePlayer offlineOfferOwner = plugin.getServer().getOfflinePlayer(offer.getOwner());
                                                        if (offlineOfferOwner.isOnline()) {
                                                            Player offerOwner = offlineOfferOwner.getPlayer();
                                                            offerOwner.sendMessage(plugin.getLanguageManager().getMessage("offer.event.buy").replaceAll("%i", amountToSell + " " + itemName));
                                                            plugin.scheduleTellingPlayerAboutCollectionBox(offerOwner);
                                                        }
                                                        // An offer with situations stays open at zero. Only
                                                        // one without situations is stopped when it runs
                                                        // out.
                                                        if (!offer.hasSituations()) {
                                                            if (offer.getAmount() == 0) {
                                                                plugin.getOfferManager().stopOffer(offer.getUid());
                                                            }
                                                        }
                                                        if (moneyMade > 0) {
                                                            plugin.depositPlayerEconomy(p.getName(), moneyMade);
                                                            p.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell").replaceAll("%m", (moneyMade + " " + plugin.getCurrencyNamePlural())));
                                                        }
                                                        // personal history
                                                        plugin.getHistoryManager().addHistoric(p, plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName()).replaceAll("%i", amountSold + " " + itemName).replaceAll("%m", (moneyMade / amountSold) + ""));
                                                        p.sendMessage(plugin.getLanguageManager().getMessage("shop.sold").replaceAll("%i", amountSold + " " + itemName));
                                                        plugin.powerShop(b);
                                                    }
                                                    else {
                                                        p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have").replaceAll("%i", itemName));
                                                    }
                                                }
                                            }
                                            else if(offer.getType() == OfferType.SELL) {
                                                if (p.hasPermission("ge.buy")) {
                                                    OfferedItem itemExact = offer.getItem();
                                                    String itemName = plugin.getNameManager().getName(itemExact);
                                                    double price = offer.getPrice();
                                                    // Whole units the balance can pay for: a balance of
                                                    // 25 at price 10 gives 2. A price of 0 gives
                                                    // infinity, which the int cast turns into
                                                    // Integer.MAX_VALUE, so only the request and the
                                                    // stock limit the purchase.
                                                    int amountBuyable = (int) Math.floor((plugin.getEconomyBalance(p.getName()) / price));
                                                    if (amountBuyable <= 0) {
                                                        p.sendMessage(plugin.getLanguageManager().getMessage("money.dont.have"));
                                                    } else {
                                                        // Smallest of the request, the stock and what the
                                                        // player can afford: asking for 5 with 3 in stock
                                                        // and money for 2 buys 2.
                                                        int amountToBuy = ExtendedMath.min(amount, offer.getAmount(),amountBuyable); //case here buy more because offer have
                                                        int amountBought = amountToBuy;
                                                        plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded",amountToBuy);
                                                        // Money is taken before the items are handed over.
                                                        // Items that do not fit in the inventory go to the
                                                        // buyer's collection box below.
                                                        plugin.withdrawPlayerEconomy(p.getName(), (amountToBuy*price));
                                                        double moneySpent = amountToBuy*price;
                                                        offer.subtractAmount(amountToBuy);
                                                        plugin.getCollectionBoxManager().addMoneyToCollectionBox(offer.getOwner(), (amountToBuy * price));
                                                        //HISTORY FOR SELLER!
                                                        plugin.getHistoryManager().addHistoric(offer.getOwner(), plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", offer.getOwner()).replaceAll("%i", amountToBuy + " " + itemName).replaceAll("%m", price + ""));
                                                        plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
                                                        OfflinePlayer offlineOfferOwner = plugin.getServer().getOfflinePlayer(offer.getOwner());
                                                        if (offlineOfferOwner.isOnline()) {
                                                            Player offerOwner = offlineOfferOwner.getPlayer();
                                                            offerOwner.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell").replaceAll("%m", ((amountToBuy * offer.getPrice()) + " " + plugin.getCurrencyNamePlural())));
                                                            plugin.scheduleTellingPlayerAboutCollectionBox(offerOwner);
                                                        }
                                                        if (!offer.hasSituations()) {
                                                            if (offer.getAmount() == 0) {
                                                                plugin.getOfferManager().stopOffer(offer.getUid());
                                                            }
                                                        }
                                                        // Items that don't fit in the inventory go to the collection box
                                                        boolean itemsInCollectionBox = false;
                                                        if (amountBought > 0) {
                                                            // Returns how many items did not fit in the
                                                            // inventory.
                                                            int notGiven = ItemActions.givePlayer(p, itemExact, amountBought);
                                                            if (notGiven > 0) {
                                                                itemsInCollectionBox = true;
                                                                plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
                                                            }
                                                        }
                                                        plugin.getHistoryManager().addHistoric(p, plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName()).replaceAll("%i", amountBought + " " + itemName).replaceAll("%m", (moneySpent / amountBought) + ""));
                                                        p.sendMessage(plugin.getLanguageManager().getMessage("shop.bought").replaceAll("%i", amountBought + " " + itemName));
                                                        if (itemsInCollectionBox) {
                                                            p.sendMessage(plugin.getLanguageManager().getMessage("offer.added.collection.box"));
                                                        }
                                                        plugin.powerShop(b);
                                                    }
                                                }
                                            }
                                        }
                                        else {
                                            p.sendMessage(plugin.getLanguageManager().getMessage("shop.empty"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
     
    /**
     * Runs at HIGHEST and skips commands already cancelled. A command is cancelled only when the
     * plugin's command manager returns true, so other commands still reach the server.
     */
    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){
        if (!event.isCancelled()) {
            String msg = event.getMessage();
            Player p = event.getPlayer();
            if (plugin.getConfigurationManager().getBooleanOption("use_direct_commands")) {
                Player player = p;
                String[] s = msg.split(" ");
                // A lone "/" is ignored. Otherwise the slash is stripped, so "/sell 5" gives label
                // "sell" and args ["5"].
                if (s.length > 0 && msg.length() > 1) {
                    String commandLabel = s[0].substring(1);
                    String[] args = new String[s.length - 1];
                    for (int i = 0; i < (s.length - 1); i++) {
                        args[i] = s[i + 1];
                    }
                    if (plugin.getCommandManager().onCommand(player, commandLabel, args)) {
                        event.setCancelled(true);
                    }
                }
            } else {
                // The prefix check ignores case. "/ge " with nothing after it is skipped by the
                // length check. "/ge sell 5" gives label "sell" and args ["5"]. A double space
                // after "/ge" gives an empty label.
                if (msg.toLowerCase().startsWith("/ge ") && msg.length() > 4) {
                    Player player = p;
                    String[] s = msg.substring(4).split(" ");
                    String commandLabel = s[0];
                    String[] args = new String[s.length - 1];
                    for (int i = 0; i < (s.length - 1); i++) {
                        args[i] = s[i + 1];
                    }
                    if (plugin.getCommandManager().onCommand(player, commandLabel, args)) {
                        event.setCancelled(true);
                    }
                }
            }
        }
    }
}
