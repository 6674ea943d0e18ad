/*
 * Turns a positive number typed in chat into a trade against the shop block the player last
 * clicked, and passes slash commands to the command manager. A chat message is used only after
 * area, game-mode, last-clicked-block and shop-creation checks pass and the block is linked to
 * someone else's offer. The click state is then cleared, the chat line is cancelled and the trade
 * runs on the main thread. A BUY offer makes the player sell: items leave their inventory, go to
 * the owner's collection box, and the player is paid. A SELL offer makes the player buy: money is
 * withdrawn and goes to the owner's collection box, and items are given, with any overflow put in
 * the buyer's collection box.
 */
package me.garrivik.GrandExchange;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ChatListener implements Listener {

    GrandExchange plugin;

	ChatListener(GrandExchange plugin) {
		this.plugin = plugin;
	}

	/**
	 * HIGHEST priority runs after the lower priorities, so a chat already cancelled by another
	 * handler is left alone by the check below.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {

		if (!event.isCancelled()) {

			Player p = event.getPlayer();

			if (plugin.getAreaManager().canSell(p)) {
				if (plugin.getGameModeManager().canSell(p)) {
					if (plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
						if (!plugin.getLastClickedBlockManager().getShopCreation(p)) {

							// MIN_VALUE is a sentinel. Text such as "hello" or "12a" fails to
							// parse and keeps it, and so do "0" and negative numbers, which fail
							// the test below. In every such case the message stays in chat as
							// normal.
							int amount = Integer.MIN_VALUE;

							try {
								amount = Integer.parseInt(event.getMessage());
							} catch (Exception e) {
							}

							if (amount > 0) {

								Block b = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
								Offer offer = plugin.getOfferManager().getLinkedBlockOffer(b);

								// Returning here leaves the click state and the chat message
								// untouched, so a number typed at an unlinked block or at your own
								// shop is just chat.
								if (offer == null || offer.getOwner().equalsIgnoreCase(p.getName())) {
                                    return;
                                }

								// Click state is cleared before scheduling, so a second number
								// typed later does not trade again on the same block without a new
								// click.
								plugin.getLastClickedBlockManager().clearLastClickedBlock(p);
								plugin.getLastClickedBlockManager().clearShopCreation(p);

								// Cancelling hides the typed number from chat.
								event.setCancelled(true);

								// Chat arrives on its own thread, so the trade runs on the main
								// thread at the next tick.
								final int amountTyped = amount;
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
									public void run() {
										// Stock is read when the task runs on the next tick, not
										// when the chat arrived.
										if (offer.getAmount() > 0 || offer.isInfinite()) {

											// Player sells stuff

											if (offer.getType() == OfferType.BUY) {

												if (p.hasPermission("ge.sell")) {

													OfferedItem itemExact = offer.getItem();
													String itemName = plugin.getNameManager().getName(itemExact);

													int amountToSell;

													// A finite offer caps the sale at its remaining
													// stock: typing 50 against a stock of 30 gives 30.
													// An infinite offer takes the typed amount as is.
													if (offer.isFinite()) {
														amountToSell = ExtendedMath.min(amountTyped, offer.getAmount());
													} else {
														amountToSell = amountTyped;
													}

													// Take items from player

													int amountNotHaven = ItemActions.removePlayer(p, itemExact, amountToSell);

													// The partial-shortfall message is sent only when at
													// least one item was taken; when none were, the else
													// branch sends item.dont.have instead.
													if (amountNotHaven > 0) {
														if (amountToSell - amountNotHaven > 0) {
															p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have.that.much").replace("%i", itemName));
														}
													}

													amountToSell -= amountNotHaven;

													// Give money to player

													if (amountToSell > 0) {

														double price = offer.getPrice();
														int amountSold = amountToSell;
														// Payment is the count sold times the unit price,
														// e.g. 12 items at 2.5 gives 30.0.
														double moneyMade = amountToSell * price;

														if (offer.isFinite())
                                                            offer.subtractAmount(amountToSell);

														plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded", amountToSell);
														// Put items in CB
														plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(), itemExact, amountToSell);
														plugin.getHistoryManager().addHistoric(offer.getOwner(), plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", offer.getOwner()).replace("%i", amountToSell + " " + itemName).replaceAll("%m", price + ""));

														if (offer.isFinite()) {
                                                            // Update offer
                                                            plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
                                                        }

														// Check whether the owner is online, if so, message the owner
														OfflinePlayer offlineOfferOwner = plugin.getServer().getOfflinePlayer(offer.getOwner());
														if (offlineOfferOwner.isOnline()) {
															Player offerOwner = offlineOfferOwner.getPlayer();
															offerOwner.sendMessage(plugin.getLanguageManager().getMessage("offer.event.buy").replace("%i", amountToSell + " " + itemName));
															plugin.scheduleTellingPlayerAboutCollectionBox(offerOwner);
														}

														// The offer is stopped only when it has no
														// situations and its stock reached zero after this
														// sale.
														if (!offer.hasSituations() && offer.getAmount() == 0) {
                                                            // Remove offer
                                                            plugin.getOfferManager().stopOffer(offer.getUid());
                                                        }

														// Give money
														if (moneyMade > 0) {
															// Money is deposited only when positive, so a zero
															// price pays nothing and sends no payment message.
															plugin.depositPlayerEconomy(p.getName(), moneyMade);
															p.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell").replaceAll("%m", moneyMade + " " + plugin.getCurrencyNamePlural()));
														}

														plugin.getHistoryManager().addHistoric(p, plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName()).replace("%i", amountSold + " " + itemName).replaceAll("%m", moneyMade / amountSold + ""));

														p.sendMessage(plugin.getLanguageManager().getMessage("shop.sold").replace("%i", amountSold + " " + itemName));

														plugin.powerShop(b);

													} else {
														p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have").replace("%i", itemName));
													}
												}
											}

											// Player buys stuff

											else if (offer.getType() == OfferType.SELL) {

												if (p.hasPermission("ge.buy")) {

													// Take money from player

													OfferedItem itemExact = offer.getItem();
													String itemName = plugin.getNameManager().getName(itemExact);

													double price = offer.getPrice();
													// Affordable count is the balance divided by the
													// price, floored: a balance of 100 at price 30 gives
													// 3.
													int amountBuyable = (int) Math.floor(plugin.getEconomyBalance(p.getName()) / price);

													if (amountBuyable > 0) {

														int amountToBuy;

														if (offer.isFinite()) {
															// The trade takes the smallest of typed amount,
															// stock and affordable count. For example, typed 5,
															// stock 4 and affordable 3 give 3.
															amountToBuy = ExtendedMath.min(amountTyped, offer.getAmount(), amountBuyable);
														} else {
															amountToBuy = ExtendedMath.min(amountTyped, amountBuyable);
														}

														int amountBought = amountToBuy;

														plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded", amountToBuy);

														// Withdraw money from player
														plugin.withdrawPlayerEconomy(p.getName(), amountToBuy * price);

														double moneySpent = amountToBuy * price;

														if (offer.isFinite())
                                                            offer.subtractAmount(amountToBuy);

														// Put money in CB

														plugin.getCollectionBoxManager().addMoneyToCollectionBox(offer.getOwner(), amountToBuy * price);

														plugin.getHistoryManager().addHistoric(offer.getOwner(), plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", offer.getOwner()).replace("%i", amountToBuy + " " + itemName).replaceAll("%m", price + ""));

														if (offer.isFinite()) {
                                                            // Update offer
                                                            plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
                                                        }

														OfflinePlayer offlineOfferOwner = plugin.getServer().getOfflinePlayer(offer.getOwner());
														if (offlineOfferOwner.isOnline()) {
															Player offerOwner = offlineOfferOwner.getPlayer();
															offerOwner.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell").replaceAll("%m", amountToBuy * offer.getPrice() + " " + plugin.getCurrencyNamePlural()));
															plugin.scheduleTellingPlayerAboutCollectionBox(offerOwner);
														}

														if (!offer.hasSituations() && offer.getAmount() == 0) {
                                                            // Remove offer
                                                            plugin.getOfferManager().stopOffer(offer.getUid());
                                                        }

														// Give items to player

														boolean itemsInCollectionBox = false;

														if (amountBought > 0) {

															// givePlayer returns how many did not fit; those go
															// to the buyer's collection box, and the flag
															// triggers the extra notice after the purchase
															// messages.
															int notGiven = ItemActions.givePlayer(p, itemExact, amountBought);

															if (notGiven > 0) {
																itemsInCollectionBox = true;
																plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
															}
														}

														plugin.getHistoryManager().addHistoric(p, plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName()).replace("%i", amountBought + " " + itemName).replaceAll("%m", moneySpent / amountBought + ""));

														p.sendMessage(plugin.getLanguageManager().getMessage("shop.bought").replace("%i", amountBought + " " + itemName));
														if (offer.hasShopThanks()) {
															// The shop's thank-you text uses '&' as its
															// colour-code prefix.
															p.sendMessage(ChatColor.translateAlternateColorCodes('&', offer.getShopThanks()));
														}

														if (itemsInCollectionBox) {
															p.sendMessage(plugin.getLanguageManager().getMessage("offer.added.collection.box"));
														}

														plugin.powerShop(b);

													} else {
														p.sendMessage(plugin.getLanguageManager().getMessage("money.dont.have"));
													}
												}
											}
										}

										else {
											p.sendMessage(plugin.getLanguageManager().getMessage("shop.empty"));
										}
									}
								}, 0);
							}
						}
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        if (!event.isCancelled()) {
            String msg = event.getMessage();
            Player p = event.getPlayer();
            if (plugin.getConfigurationManager().getBooleanOption("use_direct_commands")) {
                // direct format
                String[] s = msg.split(" ");
                if (s.length > 0 && msg.length() > 1) {
                    // The event is cancelled only when the command manager returns true, so
                    // commands it does not handle still reach the server and other plugins.
                    if (plugin.getCommandManager().onCommand(p, s[0].substring(1), Arrays.copyOfRange(s, 1, s.length))) {
                        event.setCancelled(true);
                    }
                }
            }
            else {
                // indirect format
                if (msg.toLowerCase().startsWith("/ge ")) {
                    if (msg.length() > 4) {
                        String[] s = msg.substring(4).split(" ");
                        if (plugin.getCommandManager().onCommand(p, s[0], Arrays.copyOfRange(s, 1, s.length))) {
                            event.setCancelled(true);
                        }
                    }
                }
            }
        }
	}

}
