/*
 * Handles player clicks and pressure-plate steps to create, inspect and link block shops. It
 * returns early when the event is already cancelled, when block offers are off, or when the area
 * or game-mode check forbids selling. A sneaking right click on a valid link block either links a
 * pending offer uid, starts shop creation on an unlinked block, or shows the linked offer. A plain
 * right or left click on a linked slab shows its offer, and a pressure plate shows a neighbouring
 * shop owned by someone else. Which block was last clicked, and whether it began shop creation, is
 * kept in the last-clicked-block manager.
 */
package me.garrivik.GrandExchange;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {
	GrandExchange plugin;
	PlayerInteractListener(GrandExchange plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * LOW priority runs early among handlers, and together with the isCancelled check it skips
	 * events that an earlier handler has already cancelled.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerInteract(PlayerInteractEvent event) {
		if(event.isCancelled() || !plugin.getConfigurationManager().getBooleanOption("enable_block_offers")) return;
		Action action = event.getAction();
		Player p = event.getPlayer();
		if(!plugin.getAreaManager().canSell(p)) {
			// The && short-circuits: the shop-creation flag is read only when clearing returns
			// true, and only then does the player get the cancel message. The same pattern recurs
			// throughout this method.
			if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
				p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
			}
			return;
		}
		if(!plugin.getGameModeManager().canSell(p)) {
			if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
				p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
			}
			return;
		}
		if(action == Action.RIGHT_CLICK_BLOCK) {
			// Tracks whether this right click was handled as a shop action; if it stays false, the
			// remembered block is cleared after the branches.
			boolean success = false;
			if(p.isSneaking()) {
				if(event.hasBlock()) {
					Block b = event.getClickedBlock();
					// Cancelling keeps the click from doing its normal action on the block.
					if(plugin.getOfferManager().isValidBlockLinkType(b.getType())) {
						success = true;
						event.setCancelled(true);
						// A pending link takes precedence over inspecting. The pending uid is
						// cleared whether the link succeeds or fails, so the next sneak-click acts
						// normally.
						if(plugin.hasToLinkUid(p)) {
							Offer offer = plugin.getOfferManager().getOffer(plugin.getToLinkUid(p));
							if(!plugin.link(offer, b, p)) {
								p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.linked").replaceAll("%n", offer.getUid()+""));
							}
							plugin.clearToLinkUid(p);
						} else {
							Offer offer = plugin.getOfferManager().getLinkedBlockOffer(b);
							// On an unlinked block, any earlier creation is cancelled, help lines
							// shop.help.1 to shop.help.4 are sent, and the block is remembered
							// with the creation flag set to true.
							if(offer == null) {
								if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
									p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
								}
								for(int i=1;i<=4;i++) {
									p.sendMessage(plugin.getLanguageManager().getMessage("shop.help."+i));
								}
								plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
								plugin.getLastClickedBlockManager().setShopCreation(p, true);
							} else {
								if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
									p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
								}
								// Ownership is matched on player name without regard to case. The
								// owner sees unlink, remove and price or stock commands, while
								// others see the owner's shop name and a buy or sell hint.
								if(offer.getOwner().equalsIgnoreCase(p.getName())) {
									p.sendMessage(plugin.getLanguageManager().getOwnShopName(p));
									p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
									plugin.getCommandManager().commandHelp(p, plugin.getCommandManager().color_command_link_gray, "unlink this", plugin.getLanguageManager().getMessage("command.help.unlink.this"));
									plugin.getCommandManager().commandHelp(p, plugin.getCommandManager().color_command_remove, "remove #"+offer.getUid(), plugin.getLanguageManager().getMessage("command.help.remove.this"));
									p.sendMessage(ChatColor.GOLD+"/price <price>" + ChatColor.WHITE+", "+ChatColor.AQUA+"/add <amount>" + ChatColor.WHITE+", "+ChatColor.AQUA+"/take <amount>");
								} else {
									p.sendMessage(plugin.getLanguageManager().getShopName(offer.getOwner()));
									p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
									// A SELL offer tells the visitor they can buy, and a BUY offer
									// tells them they can sell; any other type gets no hint.
									if(offer.getType() == OfferType.SELL) {
										p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.buy"));
									} else if(offer.getType() == OfferType.BUY) {
										p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.sell"));
									}
								}
								// The remembered block with the flag set to false means an
								// existing shop is being inspected, not created.
								plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
								plugin.getLastClickedBlockManager().setShopCreation(p, false);
							}
						}
						
					} else if(plugin.getOfferManager().isValidChestLinkType(b.getType())) {
					}
				}
			} else {
				if(event.hasBlock()) {
					Block b = event.getClickedBlock();
					// A plain right click reacts only to stone or wooden slabs with a linked offer
					// while no link is pending. Anything else leaves success false.
					if((b.getType() == Material.STEP) || (b.getType() == Material.WOOD_STEP)) {
						if(!plugin.hasToLinkUid(p)) {
							Offer offer = plugin.getOfferManager().getLinkedBlockOffer(b);
							if(offer != null) {
								success = true;
								event.setCancelled(true);
								if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
									p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
								}
								if(offer.getOwner().equalsIgnoreCase(p.getName())) {
									p.sendMessage(plugin.getLanguageManager().getOwnShopName(p));
									p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
									plugin.getCommandManager().commandHelp(p, plugin.getCommandManager().color_command_link_gray, "unlink this", plugin.getLanguageManager().getMessage("command.help.unlink.this"));
									plugin.getCommandManager().commandHelp(p, plugin.getCommandManager().color_command_remove, "remove #"+offer.getUid(), plugin.getLanguageManager().getMessage("command.help.remove.this"));
									p.sendMessage(ChatColor.GOLD+"/price <price>" + ChatColor.WHITE+", "+ChatColor.AQUA+"/add <amount>" + ChatColor.WHITE+", "+ChatColor.AQUA+"/take <amount>");
								} else {
									p.sendMessage(plugin.getLanguageManager().getShopName(offer.getOwner()));
									p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
									if(offer.getType() == OfferType.SELL) {
										p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.buy"));
									} else if(offer.getType() == OfferType.BUY) {
										p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.sell"));
									}
								}
								plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
								plugin.getLastClickedBlockManager().setShopCreation(p, false);
							}
						}
					}
				}
			}
			// Any right-click other than a sneaking click on a link block, or a plain click that
			// showed a linked slab's shop, drops the remembered block.
			if(!success) {
				if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
					p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
				}
			}
		} else if(action == Action.LEFT_CLICK_BLOCK) {
			// A left click always clears the remembered block first, then remembers the slab again
			// if it holds a linked offer.
			if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
				p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
			}
			if(event.hasBlock()) {
				Block b = event.getClickedBlock();
				if((b.getType() == Material.STEP) || (b.getType() == Material.WOOD_STEP)) {
					if(!plugin.hasToLinkUid(p)) {
						Offer offer = plugin.getOfferManager().getLinkedBlockOffer(b);
						if(offer != null) {
							// Cancelling keeps the left click from acting on the slab as it
							// normally would.
							event.setCancelled(true);
							if(plugin.getLastClickedBlockManager().clearLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p)) {
								p.sendMessage(plugin.getLanguageManager().getMessage("shop.cancel"));
							}
							if(offer.getOwner().equalsIgnoreCase(p.getName())) {
								p.sendMessage(plugin.getLanguageManager().getOwnShopName(p));
								p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
								plugin.getCommandManager().commandHelp(p, plugin.getCommandManager().color_command_link_gray, "unlink this", plugin.getLanguageManager().getMessage("command.help.unlink.this"));
								plugin.getCommandManager().commandHelp(p, plugin.getCommandManager().color_command_remove, "remove #"+offer.getUid(), plugin.getLanguageManager().getMessage("command.help.remove.this"));
								p.sendMessage(ChatColor.GOLD+"/price <price>" + ChatColor.WHITE+", "+ChatColor.AQUA+"/add <amount>" + ChatColor.WHITE+", "+ChatColor.AQUA+"/take <amount>");
							} else {
								p.sendMessage(plugin.getLanguageManager().getShopName(offer.getOwner()));
								p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
								if(offer.getType() == OfferType.SELL) {
									p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.buy"));
								} else if(offer.getType() == OfferType.BUY) {
									p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.sell"));
								}
							}
							plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
							plugin.getLastClickedBlockManager().setShopCreation(p, false);
						}
					}
				}
			}
		} else if(action == Action.PHYSICAL) {
			if(event.hasBlock()) {
				Block b = event.getClickedBlock();
				// The block is null-checked before its type is compared, and only the four
				// pressure-plate types are handled.
				if((b != null) && ((b.getType() == Material.IRON_PLATE) || (b.getType() == Material.GOLD_PLATE) || (b.getType() == Material.STONE_PLATE) || (b.getType() == Material.WOOD_PLATE))) {
					Block db = null;
					boolean complete = false;
					// look at the blocks around and below the pressure plate for a linked shop
					for(int i=0;i<5;i++) {
						if(!complete) {
							BlockFace face = null;
							switch(i) {
							case 0:
								face = BlockFace.NORTH;
								break;
							case 1:
								face = BlockFace.EAST;
								break;
							case 2:
								face = BlockFace.SOUTH;
								break;
							case 3:
								face = BlockFace.WEST;
								break;
							case 4:
								face = BlockFace.DOWN;
								break;
							}
							if(face != null) {
								db = b.getRelative(face);
								if(db != null) {
									Offer offer = plugin.getOfferManager().getLinkedBlockOffer(db);
									if(offer != null) {
										// The owner's own shop is skipped and the search moves on
										// to the next face. The event is never cancelled here, so
										// the plate still works.
										if(!offer.getOwner().equalsIgnoreCase(p.getName())) {
											complete = true;
											// The previous remembered block is replaced without
											// the cancel message sent by the click branches.
											plugin.getLastClickedBlockManager().setLastClickedBlock(p, db);
											plugin.getLastClickedBlockManager().setShopCreation(p, false);
											p.sendMessage(plugin.getLanguageManager().getShopName(offer.getOwner()));
											p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
											if(offer.getType() == OfferType.SELL) {
												p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.buy"));
											} else if(offer.getType() == OfferType.BUY) {
												p.sendMessage(plugin.getLanguageManager().getMessage("shop.to.sell"));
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
	}
}
