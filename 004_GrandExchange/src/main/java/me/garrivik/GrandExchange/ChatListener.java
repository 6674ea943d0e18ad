package me.garrivik.GrandExchange;

import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Turns a chat message into a trade quantity for the shop block the player last clicked, and
 * routes typed commands to the plugin's command manager.
 */
public class ChatListener implements Listener
{
    GrandExchange plugin;
    
    ChatListener(GrandExchange plugin)
    {
        this.plugin = plugin;
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event)
    {
        if(!event.isCancelled())
        {
        	Player p = event.getPlayer();

        	if(plugin.getAreaManager().canSell(p) && plugin.getGameModeManager().canSell(p) && plugin.getLastClickedBlockManager().hasLastClickedBlock(p) && !plugin.getLastClickedBlockManager().getShopCreation(p))
        	{
	    		// Integer.MIN_VALUE is the marker for "not a number", so such messages fail the
	    		// amount > 0 check below and go out as ordinary chat.
	    		int amount = Integer.MIN_VALUE;
	    		try
	    		{
	    			// parseInt rejects surrounding spaces, decimals and values outside the int
	    			// range, so all of these count as "not a number".
	    			amount = Integer.parseInt(event.getMessage());
	    		}
	    		catch(Exception e)
	    		{
	    			// Just let the amount stay at -2^31 (-2147483648)
	    		}
	
				// Zero, negative and non-numeric messages leave the last clicked block in place,
				// so the player can still type a valid amount afterwards.
				if(amount > 0)
				{
				    final Block clickedBlock = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
				    
				    final Offer offer = plugin.getOfferManager().getLinkedBlockOffer(clickedBlock);
				    // Owners cannot trade with their own offer; names are compared ignoring case.
				    if(offer != null && !offer.getOwner().equalsIgnoreCase(p.getName()))
				    {
				        // The click state is cleared before any outcome, so one click allows only
				        // one trade attempt and a later number is plain chat.
				        plugin.getLastClickedBlockManager().clearLastClickedBlock(p);
				        plugin.getLastClickedBlockManager().clearShopCreation(p);
				        
				        // Cancelling keeps the typed amount out of public chat, even when the
				        // trade fails further down.
				        event.setCancelled(true);
				        
				        // After this check a finite offer always has at least one unit left.
				        if(offer.getAmount() <= 0 && !offer.isInfinite())
				        {
				            p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.empty"));
				            return;
				        }
				        
				        // A BUY offer is the owner buying, so here the player sells items to the
				        // shop.
				        if(offer.getType() == OfferType.BUY)
				        {
				            if(p.hasPermission("ge.sell"))
				            {
				                final OfferedItem itemExact = offer.getItem();
				                
				                final String itemName = plugin.getNameManager().getName(itemExact);
				                
				                int amountToSell;
				                if(offer.isFinite())
				                    amountToSell = ExtendedMath.min(amount, offer.getAmount());
				                else
				                    amountToSell = amount;
				                
                                // removePlayer returns how many could not be taken. If 10 are
                                // asked for and the player holds 6, it returns 4 and 6 are sold.
                                final int amountNotHaven = ItemActions.removePlayer(p, itemExact, amountToSell);
                                
                                // The "not that much" message is only for a partial sale; when
                                // nothing was taken, "item.dont.have" is sent below instead.
                                if(amountNotHaven > 0 && (amountToSell - amountNotHaven) > 0)
                                {
                                    p.sendMessage(this.plugin.getLanguageManager().getMessage("item.dont.have.that.much").replaceAll("%i", itemName));
                                }
                                
                                amountToSell = amountToSell - amountNotHaven;
				                
				                if(amountToSell > 0)
				                {
				                    double price = offer.getPrice();                                    
				                    final int amountSold = amountToSell;
				                    final double moneyMade = (amountToSell * price);
				                    
				                    if(offer.isFinite())
				                        offer.subtractAmount(amountToSell);
				                    
				                    plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded", amountToSell);
				                    plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(), itemExact, amountToSell);
                                    plugin.getHistoryManager().addHistoric(offer.getOwner(), this.plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", offer.getOwner()).replaceAll("%i", amountToSell + " " + itemName).replaceAll("%m", price + ""));
                                    
                                    // Only finite offers change amount, so only they are written
                                    // back.
                                    if(offer.isFinite())
                                        plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
                                    
                                    OfflinePlayer offlineOfferOwner = this.plugin.getServer().getOfflinePlayer(offer.getOwner());
                                    if(offlineOfferOwner.isOnline())
                                    {
                                        Player offerOwner = offlineOfferOwner.getPlayer();
                                        offerOwner.sendMessage(this.plugin.getLanguageManager().getMessage("offer.event.buy").replaceAll("%i", amountToSell + " " + itemName));
                                        this.plugin.scheduleTellingPlayerAboutCollectionBox(offerOwner);
                                    }
                                    
                                    // A finite offer is stopped once it runs out, unless it has
                                    // situations.
                                    if(!offer.hasSituations() && offer.getAmount() == 0)
                                        plugin.getOfferManager().stopOffer(offer.getUid());
				                    
	                                // Give player money if there is any in the bid
	                                if(moneyMade > 0)
	                                {
	                                    this.plugin.depositPlayerEconomy(p.getName(), moneyMade);
	                                    p.sendMessage(this.plugin.getLanguageManager().getMessage("offer.event.sell").replaceAll("%m", moneyMade + " " + this.plugin.getCurrencyNamePlural()));
	                                }
	                                
	                                // amountSold is at least 1 here, so the price per unit never
	                                // divides by zero.
	                                plugin.getHistoryManager().addHistoric(p, this.plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName()).replaceAll("%i", amountSold + " " + itemName).replaceAll("%m", (moneyMade / amountSold) + ""));
	                                
	                                p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.sold").replaceAll("%i", amountSold + " " + itemName));
	                                
	                                this.plugin.powerShop(clickedBlock);
				                }
				                else
				                {
				                    p.sendMessage(this.plugin.getLanguageManager().getMessage("item.dont.have").replaceAll("%i", itemName));
				                }
				            }
				        }
				        else if(offer.getType() == OfferType.SELL)
                        {
                            if(p.hasPermission("ge.buy"))
                            {                            
                                final OfferedItem itemExact = offer.getItem();
                                
                                final String itemName = plugin.getNameManager().getName(itemExact);
                                
                                final double price = offer.getPrice();
                                
                                // The number of units the player can afford, rounded down. A
                                // balance of 100 at a price of 30 gives 3.
                                final int amountBuyable = (int) Math.floor((this.plugin.getEconomyBalance(p.getName()) / price));
                                
                                if(amountBuyable > 0)
                                {
                                    int amountToBuy;
                                    // This is the lowest of the typed amount, the offer's stock
                                    // and what the player can afford. All three are positive here,
                                    // so at least one unit is bought.
                                    if(offer.isFinite())
                                        amountToBuy = ExtendedMath.min(amount, offer.getAmount(), amountBuyable);
                                    else
                                        amountToBuy = ExtendedMath.min(amount, amountBuyable);
                                    
                                    final int amountBought = amountToBuy;
                                    plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded", amountToBuy);
                                    // Money is withdrawn before the items are handed over. Items
                                    // that do not fit in the inventory go to the collection box
                                    // below.
                                    this.plugin.withdrawPlayerEconomy(p.getName(), (amountToBuy * price));
                                    
                                    final double moneySpent = (amountToBuy * price);
                                    
                                    if(offer.isFinite())
                                        offer.subtractAmount(amountToBuy);
                                    
                                    plugin.getCollectionBoxManager().addMoneyToCollectionBox(offer.getOwner(), (amountToBuy * price));
                                    plugin.getHistoryManager().addHistoric(offer.getOwner(), this.plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", offer.getOwner()).replaceAll("%i", amountToBuy + " " + itemName).replaceAll("%m", price + ""));
                                    
                                    if(offer.isFinite())
                                        plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
                                    
                                    OfflinePlayer offlineOfferOwner = this.plugin.getServer().getOfflinePlayer(offer.getOwner());
                                    if(offlineOfferOwner.isOnline())
                                    {
                                        Player offerOwner = offlineOfferOwner.getPlayer();
                                        offerOwner.sendMessage(this.plugin.getLanguageManager().getMessage("offer.event.sell").replaceAll("%m", (amountToBuy * offer.getPrice()) + " " + this.plugin.getCurrencyNamePlural()));
                                        this.plugin.scheduleTellingPlayerAboutCollectionBox(offerOwner);
                                    }
                                    
                                    if(!offer.hasSituations() && offer.getAmount() == 0)
                                        plugin.getOfferManager().stopOffer(offer.getUid());
                                    
                                    boolean itemsInCollectionBox = false;
                                    if(amountBought > 0)
                                    {
                                        int notGiven = ItemActions.givePlayer(p, itemExact, amountBought);
                                        
                                        if(notGiven > 0)
                                        {
                                            itemsInCollectionBox = true;
                                            this.plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
                                        }
                                    }
                                    
                                    // moneySpent / amountBought equals the unit price of the
                                    // offer.
                                    this.plugin.getHistoryManager().addHistoric(p, this.plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName()).replaceAll("%i", amountBought + " " + itemName).replaceAll("%m", (moneySpent / amountBought) + ""));
                                    
                                    p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.bought").replaceAll("%i", amountBought + " " + itemName));
                                    
                                    if(itemsInCollectionBox)
                                        p.sendMessage(this.plugin.getLanguageManager().getMessage("offer.added.collection.box"));
                                        
                                    this.plugin.powerShop(clickedBlock);
                                }
                                else
                                {
                                    p.sendMessage(this.plugin.getLanguageManager().getMessage("money.dont.have"));
                                }
                            }
                        }
				    }
				}
        	}
        }
    }
    
    /**
     * The event is cancelled only when the command manager reports that it handled the command.
     * Otherwise the command passes on to other handlers.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event)
    {
        if(!event.isCancelled())
        {
            final String msg = event.getMessage();
            
            final Player p = event.getPlayer();
            
            if(plugin.getConfigurationManager().getBooleanOption("use_direct_commands"))
            {
	            String[] s = msg.split(" ");
	            
	            // The length check makes sure there is text after the slash. substring(1) drops
	            // the slash, so "/buy 5" gives the label "buy".
	            if(s.length > 0 && msg.length() > 1)
	            {
	                String commandLabel = s[0].substring(1);
	                
	                // split drops trailing empty strings, so trailing spaces add no empty
	                // arguments. Double spaces inside the line still do.
	                String[] args = new String[s.length - 1];
	                for(int i = 0; i < s.length - 1; i++)
	                {
	                    args[i] = s[i + 1];
	                }
	                
	                if(this.plugin.getCommandManager().onCommand((CommandSender) p, commandLabel, args))
	                    event.setCancelled(true);
	            }
            }
            else
            {
                // The prefix is matched ignoring case. "/ge buy 5 stone" gives the label "buy" and
                // the arguments "5" and "stone".
                if(msg.toLowerCase().startsWith("/ge ") && msg.length() > 4)
                {
                    String[] s = msg.substring(4).split(" ");
                    String commandLabel = s[0];
                    String[] args = new String[s.length - 1];
                    for(int i = 0; i < s.length - 1; i++)
                    {
                        args[i] = s[i + 1];
                    }
                    
                    if(this.plugin.getCommandManager().onCommand((CommandSender) p, commandLabel, args))
                        event.setCancelled(true);
                }
            }
        }
    }
}
