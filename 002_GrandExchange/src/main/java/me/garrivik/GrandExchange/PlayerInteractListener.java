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

/**
 * Handles shop clicks. Shift+right-click on a valid link block links a pending offer, shows the
 * linked shop or starts shop creation. A plain right or left click on a linked slab shows the
 * shop. Stepping on a pressure plate shows a neighbouring shop.
 */
public class PlayerInteractListener implements Listener {
	
	GrandExchange plugin;

	PlayerInteractListener(GrandExchange instance) {
		this.plugin = instance;
    }
	
	//PLAYER INTERACT/CLICK CAPTURE
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerInteract(PlayerInteractEvent event) {
		
		//CANCELLATION CHECK
		if(!event.isCancelled() && this.plugin.getConfigurationManager().getBooleanOption("enable_block_offers")) {
			// Runs at LOW priority and skips events that are already cancelled. The whole handler
			// does nothing while enable_block_offers is off.
			Action action = event.getAction();
			Player p = event.getPlayer();

			//AREA CHECK
			if(this.plugin.getAreaManager().canSell(p)) {

				//GAME MODE CHECK
				if(this.plugin.getGameModeManager().canSell(p)) {
					
					//RIGHT CLICK
					if(action == Action.RIGHT_CLICK_BLOCK) {
						// Set only when this right-click was handled as a shop click. If it stays
						// false, the tail of this branch drops any pending block selection.
						boolean success = false;
						
						//SHIFT+RIGHT CLICK
						if(p.isSneaking()) {
							if(event.hasBlock() == true) {
								Block b = event.getClickedBlock();
								if(this.plugin.getOfferManager().isValidBlockLinkType(b.getType())) {
									success = true;
									// Cancelling stops the block's normal right-click use while it
									// is acting as a shop link.
									event.setCancelled(true);
									
									//LINKER
									if(this.plugin.hasToLinkUid(p)) {
										// A pending link uid takes priority over showing or
										// creating a shop on this block.
										Offer offer = this.plugin.getOfferManager().getOffer(this.plugin.getToLinkUid(p));
										if(!this.plugin.link(offer, b, p)) {
											p.sendMessage(this.plugin.getLanguageManager().getMessage("offer.not.linked").replaceAll("%n", new StringBuilder().append(offer.getUid()).toString()));
										}
										// The pending uid is cleared whether or not linking
										// worked, so the next shift-click falls back to shop
										// display or creation.
										this.plugin.clearToLinkUid(p);
									} else {
										Offer offer = this.plugin.getOfferManager().getLinkedBlockOffer(b);
										// No offer is linked to this block, so this click starts
										// shop creation on it.
										if(offer == null) {

											//CANCEL IF APPLICABLE
											if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
												if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
													p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
												}
											}

											//MESSAGE
											for(int i = 1; i <= 4; i++) {
												p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.help." + i));
											}
											
											//SAVE
											this.plugin.getLastClickedBlockManager().setLastClickedBlock(p,  b);
											// true marks this selection as a shop being created. A
											// later cancel of it then sends shop.cancel.
											this.plugin.getLastClickedBlockManager().setShopCreation(p, true);
										} else {

											//CANCEL IF APPLICABLE
											if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
												if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
													p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
												}
											}
											
											//MESSAGE
											if(offer.getOwner().equalsIgnoreCase(p.getName())) {
												p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", "Your").replaceAll("%s", "shop"));
												p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
												this.plugin.getCommandManager().commandHelp(p, this.plugin.getCommandManager().color_command_link_gray, "unlink this", this.plugin.getLanguageManager().getMessage("command.help.unlink.this"));
												this.plugin.getCommandManager().commandHelp(p, this.plugin.getCommandManager().color_command_remove, "remove #" + offer.getUid(), this.plugin.getLanguageManager().getMessage("command.help.remove.this"));
												p.sendMessage(ChatColor.GOLD + "/price <price>" + ChatColor.WHITE + ", " + ChatColor.AQUA + "/add <amount>" + ChatColor.WHITE + ", " + ChatColor.AQUA + "/take <amount>");
											} else {
												p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", new StringBuilder(String.valueOf(offer.getOwner())).append("'s").toString()).replaceAll("%s", "shop"));
												p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
												if(offer.getType() == OfferType.SELL) {
													p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.buy"));
												} else if(offer.getType() == OfferType.BUY) {
													p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.sell"));
												}
											}
											
											//SAVE
											this.plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
											// false means this selection only points at an
											// existing shop, so clearing it later sends no cancel
											// message.
											this.plugin.getLastClickedBlockManager().setShopCreation(p, false);
										}
									}
								} else {
									this.plugin.getOfferManager().isValidChestLinkType(b.getType());
								}
							}
						
						//RIGHT CLICK
						} else {
							if(event.hasBlock() == true) {
								Block b = event.getClickedBlock();
								//slab blocks (ids 44 and 126)
								if((b.getTypeId() == 44 || b.getTypeId() == 126) && !this.plugin.hasToLinkUid(p)) {
									Offer offer = this.plugin.getOfferManager().getLinkedBlockOffer(b);
									if(offer != null) {
										success = true;
										event.setCancelled(true);
										
										//CANCEL IF APPLICABLE
										if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
											if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
												p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
											}
										}
										
										//MESSAGE
										if(offer.getOwner().equalsIgnoreCase(p.getName())) {
											p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", "Your").replaceAll("%s", "shop"));
											p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
											this.plugin.getCommandManager().commandHelp(p, this.plugin.getCommandManager().color_command_link_gray, "unlink this", this.plugin.getLanguageManager().getMessage("command.help.unlink.this"));
											this.plugin.getCommandManager().commandHelp(p, this.plugin.getCommandManager().color_command_remove, "remove #" + offer.getUid(), this.plugin.getLanguageManager().getMessage("command.help.remove.this"));
											p.sendMessage(ChatColor.GOLD + "/price <price>" + ChatColor.WHITE + ", " + ChatColor.AQUA + "/add <amount>" + ChatColor.WHITE + ", " + ChatColor.AQUA + "/take <amount>");
										} else {
											p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", new StringBuilder(String.valueOf(offer.getOwner())).append("'s").toString()).replaceAll("%s", "shop"));
											p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
											if(offer.getType() == OfferType.SELL) {
												p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.buy"));
											} else if(offer.getType() == OfferType.BUY) {
												p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.sell"));
											}
										}
										
										//SAVE
										this.plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
										this.plugin.getLastClickedBlockManager().setShopCreation(p, false);
									}
								}
							}
						}
						
						//CANCEL IF APPLICABLE
						if(!success) {
							// Reached for any right-click that was not a shop click, so clicking
							// elsewhere drops the pending selection.
							if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
								 if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
									 p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
								 }
							}
						}
						
					//LEFT CLICK
					} else if(action == Action.LEFT_CLICK_BLOCK) {

						//CANCEL IF APPLICABLE
						if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
							if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
								p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
							}
						}
						if(event.hasBlock() == true) {
							Block b = event.getClickedBlock();
							//slab blocks (ids 44 and 126)
							if((b.getTypeId() == 44 || b.getTypeId() == 126) && !this.plugin.hasToLinkUid(p)) {
								Offer offer = this.plugin.getOfferManager().getLinkedBlockOffer(b);
								if(offer != null) {
									// Left-click never sets success. The pending selection has
									// already been cleared above, whatever is hit.
									event.setCancelled(true);
									
									//CANCEL IF APPLICABLE
									if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
										if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
											p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
										}
									}
									
									//MESSAGE
									if(offer.getOwner().equalsIgnoreCase(p.getName())) {
										p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", "Your").replaceAll("%s", "shop"));
										p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
										this.plugin.getCommandManager().commandHelp(p, this.plugin.getCommandManager().color_command_link_gray, "unlink this", this.plugin.getLanguageManager().getMessage("command.help.unlink.this"));
										this.plugin.getCommandManager().commandHelp(p, this.plugin.getCommandManager().color_command_remove, "remove #" + offer.getUid(), this.plugin.getLanguageManager().getMessage("command.help.remove.this"));
										p.sendMessage(ChatColor.GOLD + "/price <price>" + ChatColor.WHITE + ", " + ChatColor.AQUA + "/add <amount>" + ChatColor.WHITE + ", " + ChatColor.AQUA + "/take <amount>");
									} else {
										p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", new StringBuilder(String.valueOf(offer.getOwner())).append("'s").toString()).replaceAll("%s", "shop"));
										p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
										if(offer.getType() == OfferType.SELL) {
											p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.buy"));
										} else if(offer.getType() == OfferType.BUY) {
											p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.sell"));
										}
									}
									
									//SAVE
									this.plugin.getLastClickedBlockManager().setLastClickedBlock(p, b);
									this.plugin.getLastClickedBlockManager().setShopCreation(p, false);
								}
							}
						}
					//PHYSICAL
					} else if(action == Action.PHYSICAL) {
						if(event.hasBlock()) {
							Block b = event.getClickedBlock();
							// Only these four pressure plate types trigger a shop lookup when
							// stepped on.
							if(b != null && (b.getType() == Material.IRON_PLATE || b.getType() == Material.GOLD_PLATE || b.getType() == Material.STONE_PLATE || b.getType() == Material.WOOD_PLATE)) {
								
								Block db = null;
								// Stops the search at the first match, so only one shop is shown
								// per step.
								boolean complete = false;
								
								//find shops
								for(int i = 0; i < 5; i++) {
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
											default:
												break;
										}
										if(face != null) {
											
											//check block
											db = b.getRelative(face);
											if(db != null) {
												
												//check offer
												Offer offer = this.plugin.getOfferManager().getLinkedBlockOffer(db);
												// The player's own shops are skipped, so stepping
												// next to them shows nothing.
												if(offer != null && !offer.getOwner().equalsIgnoreCase(p.getName())) {
													complete = true;
													
													//SAVE
													this.plugin.getLastClickedBlockManager().setLastClickedBlock(p, db);
													// Stores the found shop as the selection without
													// cancelling any earlier selection, and not in
													// creation mode.
													this.plugin.getLastClickedBlockManager().setShopCreation(p, false);
													
													//MESSAGE
													p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.name").replaceAll("%p", new StringBuilder(String.valueOf(offer.getOwner())).append("'s").toString()).replaceAll("%s", "shop"));
													p.sendMessage(this.plugin.getLayoutManager().layoutOffer(offer));
													if(offer.getType() == OfferType.SELL) {
														p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.buy"));
													} else if(offer.getType() == OfferType.BUY) {
														p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.to.sell"));
													}
												}
											}
										}
									}
								}
								return;
							}
						}
					}
				} else {
				
					//CANCEL IF APPLICABLE
					if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
						 if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
							 p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
						 }
					}
				}
			} else {
				
				//CANCEL IF APPLICABLE
				if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
					 // The player may not sell in this area, so any pending selection is dropped.
					 if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
						 p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
					 }
				}
			}
		}
	}
}
