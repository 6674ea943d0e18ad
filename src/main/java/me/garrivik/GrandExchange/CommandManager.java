/*
 * Turns chat command labels into exchange actions for players, and gives the console a few
 * replies. onCommand sends a player to readPlayerCommand, which picks an internal key such as
 * "buy", "collect.other" or "ge.browse" from the label and the argument count. Any other sender
 * goes to readConsoleCommand. The varargs executePlayerCommand drops empty arguments and then runs
 * the branch for the key: permission, area and game-mode checks come first, then the work is done
 * through managers reached from plugin. Browse and history commands store a session that next,
 * prev, first, last and page read back later. Buy and sell move money and items between players,
 * offers and collection boxes.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no state of its own beyond the plugin reference and the colour constants. All offers,
 * boxes, sessions, balances and settings are read and written through plugin on every call.
 */
class CommandManager {
  /**
   * Set once by the constructor. Every manager, economy and configuration call in this class goes
   * through this reference.
   */
  GrandExchange plugin;

  CommandManager(GrandExchange plugin) {
    this.plugin = plugin;
  }

  /**
   * Short names for chat colour codes. Of these, aqua, dark_gray, white, green and red are read in
   * this class, in help lines and in reload or console replies.
   */
  private ChatColor aqua = ChatColor.AQUA;
  private ChatColor black = ChatColor.BLACK;
  private ChatColor blue = ChatColor.BLUE;
  private ChatColor bold = ChatColor.BOLD;
  private ChatColor dark_aqua = ChatColor.DARK_AQUA;
  private ChatColor dark_blue = ChatColor.DARK_BLUE;
  private ChatColor dark_gray = ChatColor.DARK_GRAY;
  private ChatColor dark_green = ChatColor.DARK_GREEN;
  private ChatColor dark_purple = ChatColor.DARK_PURPLE;
  private ChatColor dark_red = ChatColor.DARK_RED;
  private ChatColor gold = ChatColor.GOLD;
  private ChatColor gray = ChatColor.GRAY;
  private ChatColor green = ChatColor.GREEN;
  private ChatColor italic = ChatColor.ITALIC;
  private ChatColor light_purple = ChatColor.LIGHT_PURPLE;
  private ChatColor magic = ChatColor.MAGIC;
  private ChatColor red = ChatColor.RED;
  private ChatColor reset = ChatColor.RESET;
  private ChatColor strikethrough = ChatColor.STRIKETHROUGH;
  private ChatColor underline = ChatColor.UNDERLINE;
  private ChatColor white = ChatColor.WHITE;
  private ChatColor yellow = ChatColor.YELLOW;

  /**
   * Colours for the command part of help lines, grouped by kind: browsing and page commands,
   * collection commands, removal, and link or unlink.
   */
  ChatColor color_command_browse = ChatColor.BLUE;
  ChatColor color_command_collect = ChatColor.DARK_AQUA;
  ChatColor color_command_remove = ChatColor.RED;
  ChatColor color_command_link = ChatColor.GREEN;
  ChatColor color_command_link_gray = ChatColor.GRAY;

  /**
   * Returns false only when no alias list matched the label. Any recognised label returns true,
   * even when the command then fails a check or does nothing.
   */
  boolean onCommand(CommandSender sender, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      return readPlayerCommand((Player) sender, commandLabel, args);
    } else {
      return readConsoleCommand(sender, commandLabel, args);
    }
  }

  /**
   * Tests the label against the alias lists in order, and the first list that matches decides. It
   * then hands a command key and arguments to executePlayerCommand. The argument count often picks
   * the key: for example, buy or sell with no arguments shows that command's help instead of
   * trading, and only the exact counts listed below reach the acting keys.
   */
  private boolean readPlayerCommand(Player p, String cmd, String[] args) {
    // Diagnostics limited to server operators. "getest item" names the item in hand, and "getest
    // get <num>" adds one of that offer's item to the operator's inventory.
    if (LanguageManager.ep(cmd, "getest")) {
      if (p.isOp()) {
        if (args.length > 0) {
          if (args[0].equalsIgnoreCase("item")) {
            p.sendMessage(ChatColor.GRAY + "This is a " + ChatColor.WHITE
                + plugin.getNameManager().getName(p.getItemInHand()));
          } else if (args[0].equalsIgnoreCase("get") && args.length > 1) {
            // A number that fails to parse leaves num at 0, which is then looked up as offer 0.
            // Nothing is sent when no offer comes back.
            int num = 0;
            try {
              num = Integer.parseInt(args[1]);
            } catch (Exception ex) {
            }
            Offer offer = plugin.getOfferManager().getOffer(num);
            if (offer != null) {
              OfferedItem item = offer.getItem();
              p.getInventory().addItem(item.getItemStack(1));
              p.sendMessage(ChatColor.GRAY + "Gave you a " + ChatColor.WHITE
                  + plugin.getNameManager().getName(item));
            }
          }
        }
      } else {
        noPerm(p);
      }
    } else if (LanguageManager.ep(cmd, "buy, gsbuy, purchase, gebuy, gepurchase," +
        " createbuy, buycreate, startbuy, buystart, buying")) {
      // With no arguments buy help is shown. Any arguments at all go to the full buy branch, which
      // parses them with CommonArgumentReader.
      if (args.length == 0) {
        executePlayerCommand("buy.help", p);
      } else {
        executePlayerCommand("buy", p, args);
      }
    } else if (LanguageManager.ep(cmd, "sell, gssell, sale, gesell, gesale," +
        " createsell, sellcreate, startsell, sellstart, selling")) {
      if (args.length == 0) {
        executePlayerCommand("sell.help", p);
      } else {
        executePlayerCommand("sell", p, args);
      }
    } else if (LanguageManager.ep(cmd, "price, worth, pricing, prices, check," +
        " changeprice, pricechange, amountprice, priceamount, setprice, priceset")) {
      executePlayerCommand("price", p, args);
    } else if (LanguageManager.ep(cmd, "history, his, hist, log, logs," +
        " gehistory, tradehistory, historytrade, tradelog, tradelogs, logtrade," +
        " logstrade, tradinglog, buyhistory, sellhistory, historybuy, historysell, h")) {
      executePlayerCommand("history", p, args);
    } else if (LanguageManager.ep(cmd, "collect, collectbox, collectionbox," +
        " collections, collection, col, coll, collecting, collected, collects, colbox")) {
      // With no arguments, or with all or both, the player's own box is collected, as far as the
      // collect permissions held allow.
      if (args.length == 0) {
        executePlayerCommand("collect", p);
      } else if (args.length == 1) {
        if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
          executePlayerCommand("collect.help", p);
        } else if (args[0].equalsIgnoreCase("empty")) {
          executePlayerCommand("collect.help.empty", p);
        } else if (args[0].equalsIgnoreCase("all") || args[0].equalsIgnoreCase("both")) {
          executePlayerCommand("collect", p);
        } else if (args[0].equalsIgnoreCase("money") || args[0].equalsIgnoreCase("cash")) {
          executePlayerCommand("collect.money", p);
        } else if (args[0].equalsIgnoreCase("item") || args[0].equalsIgnoreCase("items")
            || args[0].equalsIgnoreCase("stuff")) {
          executePlayerCommand("collect.items", p);
        } else {
          executePlayerCommand("collect.other", p, args[0]);
        }
      } else if (args.length == 2) {
        if (args[0].equalsIgnoreCase("empty")) {
          executePlayerCommand("collect.empty", p, args[1]);
        } else if (args[1].equalsIgnoreCase("all") || args[1].equalsIgnoreCase("both")) {
          executePlayerCommand("collect.other", p, args[0]);
        } else if (args[1].equalsIgnoreCase("money") || args[1].equalsIgnoreCase("cash")) {
          executePlayerCommand("collect.other.money", p, args[0]);
        } else if (args[1].equalsIgnoreCase("item") || args[1].equalsIgnoreCase("items")
            || args[1].equalsIgnoreCase("stuff")) {
          executePlayerCommand("collect.other.items", p, args[0]);
        } else {
          executePlayerCommand("collect.help", p);
        }
      } else {
        executePlayerCommand("collect.help", p);
      }
    } else if (LanguageManager.ep(cmd, "collectitems, collectitem, itemcollect, itemscollect," +
        " colitems, colitem, itemcol, itemscol")) {
      // Shortcut labels for items only: no argument collects your own items, one argument is a
      // player name, and more arguments show the items help.
      if (args.length == 0) {
        executePlayerCommand("collect.items", p);
      } else if (args.length == 1) {
        executePlayerCommand("collect.other.items", p, args[0]);
      } else {
        executePlayerCommand("collect.help.items", p);
      }
    } else if (LanguageManager.ep(cmd, "collectmoney, collectcash, cashcollect," +
        " moneycollect, colmoney, colcash, cashcol, moneycol")) {
      // Same shape as the items shortcut, applied to money.
      if (args.length == 0) {
        executePlayerCommand("collect.money", p);
      } else if (args.length == 1) {
        executePlayerCommand("collect.other.money", p, args[0]);
      } else {
        executePlayerCommand("collect.help.money", p);
      }
    } else if (LanguageManager.ep(cmd, "browse, b, l, offers, listoffer," +
        " listtrade, listtrades, offerlist, offerslist, tradelist, tradeslist, trades," +
        " listoffers, offer, alloffer, alloffers")) {
      // Players without ge.browse get "o:" plus their own name appended as an extra argument. This
      // is the same argument the browseme labels always add. Example: "/browse diamond" becomes
      // ["diamond", "o:<name>"] before it reaches the ge.browse branch.
      if (p.hasPermission("ge.browse")) {
        executePlayerCommand("ge.browse", p, args);
      } else {
        executePlayerCommand("ge.browse", p, args, "o:" + p.getName());
      }
    } else if (LanguageManager.ep(cmd, "browsebuy, bb, bl, lb, browsebuys," +
        " buybrowse, buysbrowse, browsepurchase, browsepurchases, purchasebrowse," +
        " purchasesbrowse, buyoffers, listbuys, listpurchase, listpurchases," +
        " buylist, purchaselist, purchaseslist, buyslist, listbuyoffers," +
        " listbuyoffer, buyofferlist, buyofferslist, buys, purchases," +
        " listbuy, buyoffer")) {
      // Buy and sell browsing add the word buy or sell after the typed arguments, and before the
      // optional own-name argument. CommonArgumentReader then reads all of them as one list.
      if (p.hasPermission("ge.browse")) {
        executePlayerCommand("ge.browse", p, args, "buy");
      } else {
        executePlayerCommand("ge.browse", p, args, "buy", "o:" + p.getName());
      }
    } else if (LanguageManager
        .ep(
            cmd,
            "browsesell, bs, sb, sl, ls, browsesells, sellbrowse, sellsbrowse," +
                " browsesale, browsesales, salebrowse, salesbrowse, selloffers, listsells," +
                " listsale, listsales, selllist, salelist, saleslist, sellslist," +
                " listselloffers, listselloffer, sellofferlist, sellofferslist," +
                " sells, sales, listsell, selloffer")) {
      if (p.hasPermission("ge.browse")) {
        executePlayerCommand("ge.browse", p, args, "sell");
      } else {
        executePlayerCommand("ge.browse", p, args, "sell", "o:" + p.getName());
      }
    } else if (LanguageManager.ep(cmd, "browseme, browsemy, mine, my, myoffers," +
        " browsemine, ibrowse, mebrowse, mybrowse, minebrowse, myoffer, browsemyoffer," +
        " browsemyoffers, mylist, minelist, ilist, melist, myofferlist")) {
      // Always appends the player's own name argument, whatever permissions the player has.
      executePlayerCommand("ge.browse", p, args, "o:" + p.getName());
    } else if (LanguageManager.ep(cmd, "ge, g, exchange, grandexchange, trade," +
        " gexchange, grande, trading, howtotrade, tradehelp, tradinghelp, gehelp, grandexchangehelp")) {
      // With no argument, or with more than one, help page 1 is shown. Exactly one argument is
      // treated as a subject, which may be reload or a page number.
      if (args.length == 0) {
        executePlayerCommand("ge.help.page", p, "1");
      } else if (args.length == 1) {
        executePlayerCommand("ge.help.subject", p, args[0]);
      } else {
        executePlayerCommand("ge.help.page", p, "1");
      }
    } else if (LanguageManager.ep(cmd, "next, nextpage, forward, pageforward," +
        " forwardpage, pagenext, right, nextoffers, nextoffer, turn, turnpage, pageturn")) {
      // The value passed along is never read by the next branch, so each call moves one page
      // whatever number is typed.
      if (args.length == 0) {
        executePlayerCommand("next", p, "1");
      } else if (args.length == 1) {
        executePlayerCommand("next", p, args[0]);
      } else {
        executePlayerCommand("next", p, "1");
      }
    } else if (LanguageManager.ep(cmd, "prev, prevpage, backward, pagebackward," +
        " backwardpage, pageprev, left, prevoffers, previouspage, previous, pageprevious," +
        " previousoffer, previousoffers")) {
      // As with next, the number is passed on but the prev branch does not read it.
      if (args.length == 0) {
        executePlayerCommand("prev", p, "1");
      } else if (args.length == 1) {
        executePlayerCommand("prev", p, args[0]);
      } else {
        executePlayerCommand("prev", p, "1");
      }
    } else if (LanguageManager.ep(cmd, "first, firstpage, pagefirst, begin," +
        " beginpage, pagebegin, start, startpage, pagestart")) {
      // Jumps to the first or last page of the stored browse session. Any arguments are ignored.
      executePlayerCommand("first", p);
    } else if (LanguageManager.ep(cmd, "last, lastpage, pagelast, end," +
        " endpage, pageend, final, finalpage, pagefinal")) {
      executePlayerCommand("last", p);
    } else if (LanguageManager
        .ep(
            cmd,
            "page, showpage, pageshow, refresh, refreshpage, pagerefresh," +
                " fresh, freshpage, pagefresh, new, newpage, pagenew, same, samepage, pagesame," +
                " other, otherpage, pageother, keep, keeppage, pagekeep, again, pageagain, againpage," +
                " current, currentpage, pagecurrent, now, nowpage, pagenow, specific, specificpage," +
                " pagespecific, goto, pagegoto, gotopage, gopage, pagego, go, to, pageto, topage," +
                " different, differentpage, pagedifferent, switch, switchpage, pageswitch," +
                " open, pageopen, openpage")) {
      // With no argument the current page is shown again. One argument is a page number or a word
      // such as next or first, and more arguments show page help.
      if (args.length == 0) {
        executePlayerCommand("page.refresh", p);
      } else if (args.length == 1) {
        executePlayerCommand("page.goto", p, args[0]);
      } else {
        executePlayerCommand("page.help", p);
      }
    } else if (LanguageManager.ep(cmd, "ad, adv, advert, advertise," +
        " advertisement, advertisements, ads, promote, commercial, commerce, advertises")) {
      // With no argument the usage line is shown. Otherwise the arguments are parsed by the ad
      // branch, which needs an offer number among them.
      if (args.length == 0) {
        commandHelp(p, aqua, "ad #<num>", plugin.getLanguageManager().getMessage("command.help.ad"));
      } else {
        executePlayerCommand("ad", p, args);
      }
    } else if (LanguageManager.ep(cmd, "shopname")) {
      // The name is stored with its '&' colour codes, which are translated where it is shown.
      if (args.length == 0) {
        commandHelp(p, aqua, "shopname <name>", plugin.getLanguageManager().getMessage("command.help.shopname"));
      } else {
        plugin.getLanguageManager().setShopName(p, LanguageManager.combine(args));
        p.sendMessage(LanguageManager.fillName(plugin.getLanguageManager().getMessage("shopname.changed"),
            ChatColor.translateAlternateColorCodes('&', LanguageManager.combine(args))));
      }
    } else if (LanguageManager.ep(cmd, "shopthanks")) {
      if (args.length == 0) {
        commandHelp(p, aqua, "shopthanks <text>", plugin.getLanguageManager().getMessage("command.help.shopthanks"));
      } else {
        plugin.getLanguageManager().setShopThanks(p, LanguageManager.combine(args));
        p.sendMessage(LanguageManager.fillName(plugin.getLanguageManager().getMessage("shopthanks.changed"),
            ChatColor.translateAlternateColorCodes('&', LanguageManager.combine(args))));
      }
    } else if (LanguageManager.ep(cmd, "abort, cancel, quit, remove," +
        " delete, stopoffer, abortoffer, canceloffer, quitoffer, removeoffer, deleteoffer," +
        " offerstop, offerabort, offercancel, offerquit, offerremove, offerdelete")) {
      // Exactly one argument, the offer number, is accepted. Any other count shows remove help.
      if (args.length == 1) {
        executePlayerCommand("remove", p, args);
      } else {
        executePlayerCommand("remove.help", p);
      }
    } else if (LanguageManager.ep(cmd, "link, linking, linked, linkblock," +
        " linkcommand, linksign, linkitem, linkitemframe, linkoffer, linkslab," +
        " linkchest, offerlink, bind, bindoffer, offerbind")) {
      // Link and unlink take the same single offer-number argument. Unlink also accepts this, t or
      // th for the last clicked block.
      if (args.length == 1) {
        executePlayerCommand("link", p, args);
      } else {
        executePlayerCommand("link.help", p);
      }
    } else if (LanguageManager.ep(cmd, "unlink, unlinking, unlinked," +
        " unlinkoffer, offerunlink, unbind, unbindoffer, offerunbind")) {
      if (args.length == 1) {
        executePlayerCommand("unlink", p, args);
      } else {
        executePlayerCommand("unlink.help", p);
      }
    } else if (LanguageManager.ep(cmd, "add, additem, additems, addamount," +
        " addoffer, offeradd, itemadd, itemsadd, amountadd")) {
      // One argument is an amount for the offer linked to the last clicked block. Two arguments
      // are an offer number followed by an amount. Any other count shows help.
      if (args.length == 1 || args.length == 2) {
        executePlayerCommand("add", p, args);
      } else {
        executePlayerCommand("add.help", p);
      }
    } else if (LanguageManager.ep(cmd, "take, takeitem, takeitems, takeamount," +
        " takeoffer, offertake, itemtake, itemstake, amounttake")) {
      if (args.length == 1 || args.length == 2) {
        executePlayerCommand("take", p, args);
      } else {
        executePlayerCommand("take.help", p);
      }
    } else if (LanguageManager.ep(cmd, "amount, itemamount, itemsamount," +
        " offeramount, amountoffer")) {
      // Only shows the take and add help lines. Any arguments are ignored.
      executePlayerCommand("amount", p);
    } else {
      // No alias list matched, so the caller receives false.
      return false;
    }
    return true;
  }

  /**
   * Recognises the player labels except getest, shopname and shopthanks, plus "stop", so that true
   * is returned, but only the collect-items and collect-money labels and "ge reload" do anything
   * here.
   */
  private boolean readConsoleCommand(CommandSender sender, String cmd, String[] args) {
    if (LanguageManager.ep(cmd, "buy, gsbuy, purchase, gebuy, gepurchase," +
        " createbuy, buycreate, startbuy, buystart, buying")) {
    } else if (LanguageManager.ep(cmd, "sell, gssell, sale, gesell, gesale," +
        " createsell, sellcreate, startsell, sellstart, selling")) {
    } else if (LanguageManager.ep(cmd, "price, worth, pricing, prices, check," +
        " changeprice, pricechange, amountprice, priceamount, setprice, priceset")) {
    } else if (LanguageManager.ep(cmd, "history, his, hist, log, logs," +
        " gehistory, tradehistory, historytrade, tradelog, tradelogs, logtrade," +
        " logstrade, tradinglog, buyhistory, sellhistory, historybuy, historysell, h")) {
    } else if (LanguageManager.ep(cmd, "collect, collectbox, collectionbox," +
        " collections, collection, col, coll, collecting, collected, collects, colbox")) {
    } else if (LanguageManager.ep(cmd, "collectitems, collectitem, itemcollect, itemscollect," +
        " colitems, colitem, itemcol, itemscol")) {
      sender.sendMessage(red + plugin.getLanguageManager().getMessage("no.console"));
    } else if (LanguageManager.ep(cmd, "collectmoney, collectcash, cashcollect," +
        " moneycollect, colmoney, colcash, cashcol, moneycol")) {
      sender.sendMessage(red + plugin.getLanguageManager().getMessage("no.console"));
    } else if (LanguageManager.ep(cmd, "browse, b, l, offers, listoffer," +
        " listtrade, listtrades, offerlist, offerslist, tradelist, tradeslist, trades," +
        " listoffers, offer, alloffer, alloffers")) {
    } else if (LanguageManager.ep(cmd, "browsebuy, bb, bl, lb, browsebuys," +
        " buybrowse, buysbrowse, browsepurchase, browsepurchases, purchasebrowse," +
        " purchasesbrowse, buyoffers, listbuys, listpurchase, listpurchases," +
        " buylist, purchaselist, purchaseslist, buyslist, listbuyoffers," +
        " listbuyoffer, buyofferlist, buyofferslist, buys, purchases," +
        " listbuy, buyoffer")) {
    } else if (LanguageManager
        .ep(
            cmd,
            "browsesell, bs, sb, sl, ls, browsesells, sellbrowse, sellsbrowse," +
                " browsesale, browsesales, salebrowse, salesbrowse, selloffers, listsells," +
                " listsale, listsales, selllist, salelist, saleslist, sellslist," +
                " listselloffers, listselloffer, sellofferlist, sellofferslist," +
                " sells, sales, listsell, selloffer")) {
    } else if (LanguageManager.ep(cmd, "browseme, browsemy, mine, my, myoffers," +
        " browsemine, ibrowse, mebrowse, mybrowse, minebrowse, myoffer, browsemyoffer," +
        " browsemyoffers, mylist, minelist, ilist, melist, myofferlist")) {
    } else if (LanguageManager.ep(cmd, "ge, g, exchange, grandexchange, trade," +
        " gexchange, grande, trading, howtotrade, tradehelp, tradinghelp, gehelp, grandexchangehelp")) {
      // From the console only the reload subject acts. It has no permission check, and the
      // confirmation goes to plugin.logc rather than back to the sender.
      if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
        plugin.reloadConfiguration();
        plugin.logc(green + "Configuration reloaded!");
      }
    } else if (LanguageManager.ep(cmd, "next, nextpage, forward, pageforward," +
        " forwardpage, pagenext, right, nextoffers, nextoffer, turn, turnpage, pageturn")) {
    } else if (LanguageManager.ep(cmd, "prev, prevpage, backward, pagebackward," +
        " backwardpage, pageprev, left, prevoffers, previouspage, previous, pageprevious," +
        " previousoffer, previousoffers")) {
    } else if (LanguageManager.ep(cmd, "first, firstpage, pagefirst, begin," +
        " beginpage, pagebegin, start, startpage, pagestart")) {
    } else if (LanguageManager.ep(cmd, "last, lastpage, pagelast, end," +
        " endpage, pageend, final, finalpage, pagefinal")) {
    } else if (LanguageManager
        .ep(
            cmd,
            "page, showpage, pageshow, refresh, refreshpage, pagerefresh," +
                " fresh, freshpage, pagefresh, new, newpage, pagenew, same, samepage, pagesame," +
                " other, otherpage, pageother, keep, keeppage, pagekeep, again, pageagain, againpage," +
                " current, currentpage, pagecurrent, now, nowpage, pagenow, specific, specificpage," +
                " pagespecific, goto, pagegoto, gotopage, gopage, pagego, go, to, pageto, topage," +
                " different, differentpage, pagedifferent, switch, switchpage, pageswitch," +
                " open, pageopen, openpage")) {
    } else if (LanguageManager.ep(cmd, "ad, adv, advert, advertise," +
        " advertisement, advertisements, ads, promote, commercial, commerce, advertises")) {
    } else if (LanguageManager.ep(cmd, "stop, abort, cancel, quit, remove," +
        " delete, stopoffer, abortoffer, canceloffer, quitoffer, removeoffer, deleteoffer," +
        " offerstop, offerabort, offercancel, offerquit, offerremove, offerdelete")) {
    } else if (LanguageManager.ep(cmd, "link, linking, linked, linkblock," +
        " linkcommand, linksign, linkitem, linkitemframe, linkoffer, linkslab," +
        " linkchest, offerlink, bind, bindoffer, offerbind")) {
    } else if (LanguageManager.ep(cmd, "unlink, unlinking, unlinked," +
        " unlinkoffer, offerunlink, unbind, unbindoffer, offerunbind")) {
    } else if (LanguageManager.ep(cmd, "add, additem, additems, addamount," +
        " addoffer, offeradd, itemadd, itemsadd, amountadd")) {
    } else if (LanguageManager.ep(cmd, "take, takeitem, takeitems, takeamount," +
        " takeoffer, offertake, itemtake, itemstake, amounttake")) {
    } else if (LanguageManager.ep(cmd, "amount, itemamount, itemsamount," +
        " offeramount, amountoffer")) {
    } else {
      return false;
    }
    return true;
  }

  /**
   * Runs one internal command key for p. Empty strings are first stripped by rebuilding the array
   * and calling this method once more, so every branch below sees only non-empty arguments.
   * Branches then index args[0] or args[1] according to the counts readPlayerCommand already
   * checked. Keys compare ignoring case, and a key that matches no branch does nothing.
   */
  private void executePlayerCommand(String cmd, Player p, String... args) {
    ArrayList<String> nargsList = new ArrayList<String>();
    for (String arg : args) {
      // Only an empty string fails this test. Example: ["", "5"] becomes ["5"], and the call is
      // repeated with that array.
      if (!arg.isEmpty() && arg != "" && arg.length() != 0) {
        nargsList.add(arg);
      }
    }
    // Fewer survivors than inputs means something was dropped. The rebuilt array is run instead,
    // and this call returns so that the branch runs only once.
    if (nargsList.size() < args.length) {
      String[] nargs = new String[nargsList.size()];
      for (int i = 0; i < nargsList.size(); i++) {
        nargs[i] = nargsList.get(i);
      }
      executePlayerCommand(cmd, p, nargs);
      return;
    }
    // Checks run in a fixed order: permission, area, game mode, then whether a box exists. The
    // first failure sends its message and stops before anything is collected.
    if (cmd.equalsIgnoreCase("collect")) {
      // Needs ge.collect plus at least one of ge.collect.items and ge.collect.money. Because &&
      // binds tighter than ||, a player with ge.collect and only the money permission still
      // passes.
      if (!p.hasPermission("ge.collect")
          || !p.hasPermission("ge.collect.items") && !p.hasPermission("ge.collect.money")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canCollect(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canCollect(p)) {
        noGameMode(p);
        return;
      }
      if (!plugin.getCollectionBoxManager().hasCollectionBox(p)) {
        p.sendMessage(plugin.getLanguageManager().getMessage("no.collection.box"));
        return;
      }

      // Holding only one of the two type permissions collects just that type. The check above
      // guarantees at least one, so the inner else branch is the money-only case.
      if (!p.hasPermission("ge.collect.items") || !p.hasPermission("ge.collect.money")) {
        if (p.hasPermission("ge.collect.items")) {
          CollectionResult result = plugin.getCollectionBoxManager().collectItems(p);
          if (result.getItems() > 0) {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.items")
                .replaceAll("%i", result.getItems() + ""));
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.items"));
          }
          if (!result.getAll()) {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.full"));
          }
        } else {
          CollectionResult result = plugin.getCollectionBoxManager().collectMoney(p);
          // Only the item-collecting paths send collect.full. Money results are reported by their
          // amount alone.
          if (result.getMoney() > 0) {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.money")
                .replaceAll("%m", result.getMoney() + " " + plugin.getCurrencyNamePlural()));
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.money"));
          }
        }
      } else {
        // With both permissions, one collect call takes money and items together, and a single
        // message fills both %i and %m. Example: 3 items and 12.5 money give "3" for %i and "12.5
        // " plus the plural currency name for %m.
        CollectionResult result = plugin.getCollectionBoxManager().collect(p);
        // collect.result.already is sent only when neither count is above zero. If either is
        // positive, the combined message is sent.
        if (!(result.getMoney() > 0) && !(result.getItems() > 0)) {
          p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already"));
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("collect.result")
              .replaceAll("%i", result.getItems() + "")
              .replaceAll("%m", result.getMoney() + " " + plugin.getCurrencyNamePlural()));
        }
        if (!result.getAll()) {
          p.sendMessage(plugin.getLanguageManager().getMessage("collect.full"));
        }
      }
    } else if (cmd.equalsIgnoreCase("collect.help")) {
      // Lists only the collect forms the player may use. The own-box line depends on whether both
      // money and items are held, or only one of them.
      if (p.hasPermission("ge.collect")) {
        if (p.hasPermission("ge.collect.money") && p.hasPermission("ge.collect.items")) {
          commandHelp(p, color_command_collect, "collect", plugin.getLanguageManager().getMessage(
              "command.help.collect"));
        } else if (p.hasPermission("ge.collect.money")) {
          commandHelp(p, color_command_collect, "collect money", plugin.getLanguageManager()
              .getMessage("command.help.collect.money"));
        } else if (p.hasPermission("ge.collect.items")) {
          commandHelp(p, color_command_collect, "collect items", plugin.getLanguageManager()
              .getMessage("command.help.collect.items"));
        }
        if (p.hasPermission("ge.collect.other")) {
          commandHelp(p, color_command_collect, "collect <name> [money|items|all]", plugin
              .getLanguageManager().getMessage("command.help.collect.other"));
        }
      }
      // The empty line needs only ge.collect.empty.other, which is independent of ge.collect.
      if (p.hasPermission("ge.collect.empty.other")) {
        commandHelp(p, color_command_collect, "collect empty <name>", plugin.getLanguageManager()
            .getMessage("command.help.collect.empty"));
      }
      // noPerm is sent after the lines above, and only when none of the collect forms could be
      // allowed by the permissions held.
      if (!p.hasPermission("ge.collect.empty.other") && !p.hasPermission("ge.collect.other")
          && (!p.hasPermission("ge.collect") || !p.hasPermission("ge.collect.items")
              && !p.hasPermission("ge.collect.money"))) {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("collect.help.empty")) {
      if (p.hasPermission("ge.collect.empty.other")) {
        commandHelp(p, color_command_collect, "collect empty <name>", plugin.getLanguageManager()
            .getMessage("command.help.collect.empty"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("collect.money")) {
      // Needs both ge.collect and ge.collect.money, followed by the same area, game-mode and box
      // checks as plain collect.
      if (!p.hasPermission("ge.collect") || !p.hasPermission("ge.collect.money")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canCollect(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canCollect(p)) {
        noGameMode(p);
        return;
      }
      if (!plugin.getCollectionBoxManager().hasCollectionBox(p)) {
        p.sendMessage(plugin.getLanguageManager().getMessage("no.collection.box"));
        return;
      }
      CollectionResult result = plugin.getCollectionBoxManager().collectMoney(p);
      if (result.getMoney() > 0) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.money")
            .replaceAll("%m", result.getMoney() + " " + plugin.getCurrencyNamePlural()));
      } else {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.money"));
      }
    } else if (cmd.equalsIgnoreCase("collect.items")) {
      if (!p.hasPermission("ge.collect") || !p.hasPermission("ge.collect.items")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canCollect(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canCollect(p)) {
        noGameMode(p);
        return;
      }
      if (!plugin.getCollectionBoxManager().hasCollectionBox(p)) {
        p.sendMessage(plugin.getLanguageManager().getMessage("no.collection.box"));
        return;
      }
      CollectionResult result = plugin.getCollectionBoxManager().collectItems(p);
      if (result.getItems() > 0) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.items")
            .replaceAll("%i", result.getItems() + ""));
      } else {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.items"));
      }
      if (!result.getAll()) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.full"));
      }
    } else if (cmd.equalsIgnoreCase("collect.other")) {
      // Collecting another player's box needs ge.collect, ge.collect.other and at least one type
      // permission. The area and game-mode checks apply to p, while the box checked is the named
      // player's.
      if (!p.hasPermission("ge.collect") || !p.hasPermission("ge.collect.other")
          || !p.hasPermission("ge.collect.items") && !p.hasPermission("ge.collect.money")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canCollect(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canCollect(p)) {
        noGameMode(p);
        return;
      }
      // A name with no box stops here with collect.has.none, and %p is filled with the name as
      // typed.
      if (!plugin.getCollectionBoxManager().hasCollectionBox(args[0])) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.has.none").replaceAll("%p",
            args[0]));
        return;
      }

      // Same type split as for the player's own box. Each collect call here receives both the
      // named box owner and p.
      if (!p.hasPermission("ge.collect.items") || !p.hasPermission("ge.collect.money")) {
        if (p.hasPermission("ge.collect.items")) {
          CollectionResult result = plugin.getCollectionBoxManager().collectItems(args[0], p);
          if (result.getItems() > 0) {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.items.other")
                .replaceAll("%i", result.getItems() + "").replaceAll("%p", args[0]));
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.items.other")
                .replaceAll("%p", args[0]));
          }
          if (!result.getAll()) {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.full"));
          }
        } else {
          CollectionResult result = plugin.getCollectionBoxManager().collectMoney(args[0], p);
          if (result.getMoney() > 0) {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.money.other")
                .replaceAll("%m", result.getMoney() + " " + plugin.getCurrencyNamePlural())
                .replaceAll("%p", args[0]));
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.money.other")
                .replaceAll("%p", args[0]));
          }
        }
      } else {
        CollectionResult result = plugin.getCollectionBoxManager().collect(args[0], p);
        if (result.getMoney() > 0 || result.getItems() > 0) {
          p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.other")
              .replaceAll("%i", result.getItems() + "")
              .replaceAll("%m", result.getMoney() + " " + plugin.getCurrencyNamePlural())
              .replaceAll("%p", args[0]));
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.other")
              .replaceAll("%p", args[0]));
        }
        if (!result.getAll()) {
          p.sendMessage(plugin.getLanguageManager().getMessage("collect.full"));
        }
      }
    } else if (cmd.equalsIgnoreCase("collect.empty")) {
      // Emptying needs only ge.collect.empty.other. Unlike the collect branches, there are no area
      // or game-mode checks.
      if (!p.hasPermission("ge.collect.empty.other")) {
        noPerm(p);
        return;
      }
      // The box is emptied only if it exists. Otherwise the reply is the same collect.has.none
      // message used by the collect-other paths.
      if (plugin.getCollectionBoxManager().hasCollectionBox(args[0])) {
        plugin.getCollectionBoxManager().empty(args[0]);
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.empty").replaceAll(
            "%p", args[0]));
      } else {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.has.none").replaceAll("%p",
            args[0]));
      }
    } else if (cmd.equalsIgnoreCase("collect.other.money")) {
      // The money-only and items-only forms of collect.other require that exact type permission,
      // not either one.
      if (!p.hasPermission("ge.collect") || !p.hasPermission("ge.collect.other")
          || !p.hasPermission("ge.collect.money")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canCollect(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canCollect(p)) {
        noGameMode(p);
        return;
      }
      if (!plugin.getCollectionBoxManager().hasCollectionBox(args[0])) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.has.none").replaceAll("%p",
            args[0]));
        return;
      }
      CollectionResult result = plugin.getCollectionBoxManager().collectMoney(args[0], p);
      if (result.getMoney() > 0) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.money.other")
            .replaceAll("%m", result.getMoney() + " " + plugin.getCurrencyNamePlural())
            .replaceAll("%p", args[0]));
      } else {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.money.other")
            .replaceAll("%p", args[0]));
      }
    } else if (cmd.equalsIgnoreCase("collect.other.items")) {
      if (!p.hasPermission("ge.collect") || !p.hasPermission("ge.collect.other")
          || !p.hasPermission("ge.collect.items")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canCollect(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canCollect(p)) {
        noGameMode(p);
        return;
      }
      if (!plugin.getCollectionBoxManager().hasCollectionBox(args[0])) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.has.none").replaceAll("%p",
            args[0]));
        return;
      }
      CollectionResult result = plugin.getCollectionBoxManager().collectItems(args[0], p);
      if (result.getItems() > 0) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.items.other")
            .replaceAll("%i", result.getItems() + "").replaceAll("%p", args[0]));
      } else {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.result.already.items.other")
            .replaceAll("%p", args[0]));
      }
      if (!result.getAll()) {
        p.sendMessage(plugin.getLanguageManager().getMessage("collect.full"));
      }
    } else if (cmd.equalsIgnoreCase("collect.help.money")) {
      if (p.hasPermission("ge.collect.money")) {
        commandHelp(p, color_command_collect, "collect money", plugin.getLanguageManager()
            .getMessage("command.help.collect.money"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("collect.help.items")) {
      if (p.hasPermission("ge.collect.items")) {
        commandHelp(p, color_command_collect, "collect items", plugin.getLanguageManager()
            .getMessage("command.help.collect.items"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("ge.help.page")) {
      // Eight help lines a page. A page before the first or past the last shows nothing.
      String[] commands = {"collect", "collect money", "collect items", "collect <name> [money|items|all]",
          "collect empty <name>", "page", "page <num>", "remove <num>", "link <num>", "unlink <num>",
          "take #<num> <amount>", "add #<num> <amount>", "price #<num> <price>", "shopname <name>",
          "shopthanks <text>", "ad #<num>"};
      // helps and colors run parallel to commands, index for index. Entry i of helps completes the
      // language key command.help.<entry> for commands[i], so all three arrays must keep the same
      // length (16) and order.
      String[] helps = {"collect", "collect.money", "collect.items", "collect.other", "collect.empty",
          "page.refresh", "page.goto", "remove", "link", "unlink", "take", "add", "price.change", "shopname",
          "shopthanks", "ad"};
      ChatColor[] colors = {color_command_collect, color_command_collect, color_command_collect,
          color_command_collect, color_command_collect, color_command_browse, color_command_browse,
          color_command_remove, color_command_link, color_command_link, aqua, aqua, aqua, aqua, aqua, aqua};
      // args[0] always parses here: readPlayerCommand passes "1", and ge.help.subject forwards
      // only subjects that parsed. Example: page 2 shows indices 8 to 15, since 8 / 8 up to 15 / 8
      // all equal 1. Page 0 or a negative page shows nothing.
      int page = Integer.parseInt(args[0]);
      for (int i = 0; i < commands.length; i++) {
        if (i / 8 == page - 1) {
          commandHelp(p, colors[i], commands[i], plugin.getLanguageManager().getMessage("command.help." + helps[i]));
        }
      }
    } else if (cmd.equalsIgnoreCase("ge.help.subject")) {
      // Reloading from a player needs ge.reload, whereas the console form in readConsoleCommand
      // has no permission check.
      if (args[0].equalsIgnoreCase("reload")) {
        if (p.hasPermission("ge.reload")) {
          plugin.reloadConfiguration();
          p.sendMessage(green + "Configuration reloaded!");
        } else {
          noPerm(p);
          return;
        }
      } else {
        // -145 marks a subject that did not parse, and such a subject shows nothing. Any other
        // parsed value, including zero or a negative number, is forwarded as a page number.
        int num = -145;
        try {
          num = Integer.parseInt(args[0]);
        } catch (Exception e) {
          num = -145;
        }
        if (num != -145) {
          executePlayerCommand("ge.help.page", p, args[0]);
        }
      }
    } else if (cmd.equalsIgnoreCase("ad")) {
      // Checks run in order: feature switch, area, cooldown, then the offer. The cooldown starts
      // only after a successful broadcast, so a failed lookup or another player's offer costs no
      // cooldown.
      if (!plugin.getConfigurationManager().getBooleanOption("enable_advertisements")) {
        p.sendMessage(plugin.getLanguageManager().getMessage("ad.disabled"));
        return;
      }
      if (!plugin.getAreaManager().canAdvertise(p)) {
        noArea(p);
        return;
      }
      if (plugin.getAdManager().isInCooldown(p)) {
        p.sendMessage(plugin.getLanguageManager().getMessage("ad.cooldown").replaceAll("%s",
            plugin.getAdManager().getCooldownLeft(p) + ""));
        return;
      }
      // The held item is passed to the reader, but of the parsed result only the offer number is
      // read in this branch.
      CommonArgumentResult result = CommonArgumentReader.read(args, p.getItemInHand(),
          plugin.getNameManager());
      Offer offer = plugin.getOfferManager().getOffer(result.getUid());
      if (offer == null) {
        // %n shows the raw first argument, not the parsed offer number.
        p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
            args[0]));
      } else if (!offer.getOwner().equalsIgnoreCase(p.getName())) {
        // Owner names compare ignoring case. No permission lets a player advertise another
        // player's offer.
        p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.yours"));
      } else {
        plugin.getAdManager().broadcastAd(offer);
        plugin.getAdManager().setInCooldown(p);
      }
    } else if (cmd.equalsIgnoreCase("next")) {
      // A stored session is either offer browsing or history browsing. Each type has its own area
      // check, and the session moves one page and is shown again through the layout manager. Any
      // other session type, or no session, gets noSession.
      BrowseSession session = plugin.getBrowseSessionManager().getBrowseSession(p);
      if (session == null) {
        noSession(p);
      } else if (session instanceof OfferBrowseSession) {
        if (plugin.getAreaManager().canBrowseOffers(p)) {
          OfferBrowseSession offerSession = (OfferBrowseSession) session;
          offerSession.nextPage();
          offerSession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else if (session instanceof HistoryBrowseSession) {
        if (plugin.getAreaManager().canBrowseHistory(p)) {
          HistoryBrowseSession historySession = (HistoryBrowseSession) session;
          historySession.nextPage();
          historySession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else {
        noSession(p);
      }
    } else if (cmd.equalsIgnoreCase("prev")) {
      // Mirrors next, using prevPage.
      BrowseSession session = plugin.getBrowseSessionManager().getBrowseSession(p);
      if (session == null) {
        noSession(p);
      } else if (session instanceof OfferBrowseSession) {
        if (plugin.getAreaManager().canBrowseOffers(p)) {
          OfferBrowseSession offerSession = (OfferBrowseSession) session;
          offerSession.prevPage();
          offerSession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else if (session instanceof HistoryBrowseSession) {
        if (plugin.getAreaManager().canBrowseHistory(p)) {
          HistoryBrowseSession historySession = (HistoryBrowseSession) session;
          historySession.prevPage();
          historySession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else {
        noSession(p);
      }
    } else if (cmd.equalsIgnoreCase("first")) {
      // Same pattern as next, jumping with firstPage.
      BrowseSession session = plugin.getBrowseSessionManager().getBrowseSession(p);
      if (session == null) {
        noSession(p);
      } else if (session instanceof OfferBrowseSession) {
        if (plugin.getAreaManager().canBrowseOffers(p)) {
          OfferBrowseSession offerSession = (OfferBrowseSession) session;
          offerSession.firstPage();
          offerSession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else if (session instanceof HistoryBrowseSession) {
        if (plugin.getAreaManager().canBrowseHistory(p)) {
          HistoryBrowseSession historySession = (HistoryBrowseSession) session;
          historySession.firstPage();
          historySession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else {
        noSession(p);
      }
    } else if (cmd.equalsIgnoreCase("last")) {
      // Same pattern as next, jumping with lastPage.
      BrowseSession session = plugin.getBrowseSessionManager().getBrowseSession(p);
      if (session == null) {
        noSession(p);
      } else if (session instanceof OfferBrowseSession) {
        if (plugin.getAreaManager().canBrowseOffers(p)) {
          OfferBrowseSession offerSession = (OfferBrowseSession) session;
          offerSession.lastPage();
          offerSession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else if (session instanceof HistoryBrowseSession) {
        if (plugin.getAreaManager().canBrowseHistory(p)) {
          HistoryBrowseSession historySession = (HistoryBrowseSession) session;
          historySession.lastPage();
          historySession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else {
        noSession(p);
      }
    } else if (cmd.equalsIgnoreCase("page.refresh")) {
      // Shows the stored page again without moving it. The area check for the session type still
      // applies.
      BrowseSession session = plugin.getBrowseSessionManager().getBrowseSession(p);
      if (session == null) {
        noSession(p);
      } else if (session instanceof OfferBrowseSession) {
        if (plugin.getAreaManager().canBrowseOffers(p)) {
          OfferBrowseSession offerSession = (OfferBrowseSession) session;
          offerSession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else if (session instanceof HistoryBrowseSession) {
        if (plugin.getAreaManager().canBrowseHistory(p)) {
          HistoryBrowseSession historySession = (HistoryBrowseSession) session;
          historySession.display(p, plugin.getLayoutManager());
        } else {
          noArea(p);
          return;
        }
      } else {
        noSession(p);
      }
    } else if (cmd.equalsIgnoreCase("page.goto")) {
      // Words are tried before numbers, so "page next" behaves like the next command and "page
      // home" like first.
      if (LanguageManager.ep(args[0], "prev, previous, backward, back")) {
        executePlayerCommand("prev", p);
      } else if (LanguageManager.ep(args[0], "next, forward")) {
        executePlayerCommand("next", p);
      } else if (LanguageManager.ep(args[0], "first, start, begin, home")) {
        executePlayerCommand("first", p);
      } else if (LanguageManager.ep(args[0], "last, end")) {
        executePlayerCommand("last", p);
      } else if (LanguageManager.ep(args[0],
          "refresh, this, again, show, now, reshow, fresh, new, renew, current, same")) {
        executePlayerCommand("page.refresh", p);
      } else {
        BrowseSession session = plugin.getBrowseSessionManager().getBrowseSession(p);
        if (session == null) {
          noSession(p);
        } else if (session instanceof OfferBrowseSession) {
          if (plugin.getAreaManager().canBrowseOffers(p)) {
            OfferBrowseSession offerSession = (OfferBrowseSession) session;
            // Starts from the current page, so a word that is neither a keyword nor a number
            // leaves the page unchanged and just shows it again. Example: "page 3" sets page 3,
            // while "page abc" shows the current page.
            int page = offerSession.getPage();
            try {
              page = Integer.parseInt(args[0]);
            } catch (Exception ex) {
            }
            offerSession.setPage(page);
            offerSession.display(p, plugin.getLayoutManager());
          } else {
            noArea(p);
            return;
          }
        } else if (session instanceof HistoryBrowseSession) {
          if (plugin.getAreaManager().canBrowseHistory(p)) {
            HistoryBrowseSession historySession = (HistoryBrowseSession) session;
            int page = historySession.getPage();
            try {
              page = Integer.parseInt(args[0]);
            } catch (Exception ex) {
            }
            historySession.setPage(page);
            historySession.display(p, plugin.getLayoutManager());
          } else {
            noArea(p);
            return;
          }
        } else {
          noSession(p);
        }
      }
    } else if (cmd.equalsIgnoreCase("page.help")) {
      // Lists both page forms: without an argument, and with a page number.
      commandHelp(p, color_command_browse, "page",
          plugin.getLanguageManager().getMessage("command.help.page.refresh"));
      commandHelp(p, color_command_browse, "page <num>",
          plugin.getLanguageManager().getMessage("command.help.page.goto"));
    } else if (cmd.equalsIgnoreCase("buy")) {
      // Needs ge.buy, and also either enable_command_offers or a pending shop creation on the last
      // clicked block. By precedence this reads as !ge.buy || (!enabled && !(clicked &&
      // creating)).
      if (!p.hasPermission("ge.buy") || !plugin.getConfigurationManager().getBooleanOption("enable_command_offers")
          && !(plugin.getLastClickedBlockManager().hasLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p))) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canBuy(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canBuy(p)) {
        noGameMode(p);
        return;
      }
      // Later steps read the result's offer number, price, amount, exact item, owner names and
      // situation types, each only when it is present.
      CommonArgumentResult result = CommonArgumentReader.read(args, p.getItemInHand(),
          plugin.getNameManager());
      // Only a form without an offer number can end in a new offer.
      if (!result.hasUid() && plugin.getOfferManager().getPlayerOfferUids(p).size() >= plugin
          .getConfigurationManager().getIntegerOption("max_offer_amount_per_player")) {
        p.sendMessage(plugin.getLanguageManager().getMessage("offer.limit"));
        return;
      }
      // A price is required only without an offer number. With an offer number, price stays UNSET
      // and is taken from the matched offer below.
      if (!result.hasPrice() && !result.hasUid()) {
        p.sendMessage(plugin.getLanguageManager().getMessage("price.missing"));
        return;
      }
      double price = 0;
      if (result.hasPrice()) {
        price = result.getPrice();
      } else {
        price = CommonArgumentResult.UNSET;
      }
      boolean good_price = false;
      // UNSET counts as good so that the offer-number form continues. A given price must be at
      // least 0.01 with at most two decimals. Example: 2.5 passes, 2.555 fails as too complex, and
      // 0.005 fails as too small.
      if (price == CommonArgumentResult.UNSET) {
        good_price = true;
      } else {
        if (price >= 0.01 && GrandExchange.hasMaxTwoFractionalDigits(price)) {
          good_price = true;
        }
      }
      if (good_price) {
        // Either an exact item or an offer number must be present. The empty if branch is the
        // success path.
        if (result.hasItemExact() || result.hasUid()) {
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("item.missing"));
          return;
        }

        // With an offer number the item is left null here and filled from the matched offer below,
        // even if an item was also typed.
        OfferedItem itemExact = null;
        if (result.hasItemExact() && !result.hasUid()) {
          itemExact = result.getItemExact();
        }
        String itemName = "";
        if (result.hasItemExact() && !result.hasUid()) {
          itemName = plugin.getNameManager().getName(itemExact);
        }

        // The amount defaults to 1 when none was given.
        int amount = 1;
        if (result.hasAmount()) {
          amount = result.getAmount();
        } else {
          amount = 1;
        }

        // Infinite buy offers need ge.buy.infinite.create and enable_infinite_offers.
        if (amount != Offer.INFINITY || p.hasPermission("ge.buy.infinite.create")
            && plugin.getConfigurationManager().getBooleanOption("enable_infinite_offers")) {
          // It's all good!
        } else {
          noPerm(p);
          return;
        }

        ArrayList<Offer> foundOffers;
        // With enable_automatic_matching off, nothing is matched. The offer-number form then ends
        // in offer.not.found. The plain form with a non-zero amount buys nothing and reaches the
        // new-offer step below.
        if (plugin.getConfigurationManager().getBooleanOption("enable_automatic_matching")) {
          OfferSelection selection;
          // An offer number narrows the selection to that one offer, kept only if it is a sell
          // offer. An unknown number starts from an empty OfferSelection().
          if (result.hasUid()) {
            Offer offer = plugin.getOfferManager().getOffer(result.getUid());
            if (offer != null) {
              selection = new OfferSelection(offer);
            } else {
              selection = new OfferSelection();
            }
            selection.filterType(OfferType.SELL);
          } else {
            // Otherwise every offer is filtered to sell offers of the exact item, optionally
            // limited by owners and situations. The offers are then checked with
            // filterPrice(price, false) and sorted from lowest price up.
            selection = new OfferSelection(plugin.getOfferManager().getOffers());
            selection.filterItemsExact(itemExact);
            if (result.hasOwnerNames()) {
              selection.filterOwners(result.getOwnerNames());
            }
            selection.filterType(OfferType.SELL);
            if (result.hasSituationTypes()) {
              selection.filterSituations(result.getSituationTypes());
            }
            selection.filterPrice(price, false);
            selection.sortByLowestToHighestPrice();
          }
          // An infinite request drops infinite sell offers. The player's own offers and offers
          // with zero amount are always removed, and sortByFiniteToInfinite runs last, after any
          // price sort.
          if (amount == Offer.INFINITY) {
            selection.filterOutInfinite();
          }
          selection.filterOutPlayer(p);
          selection.filterOutZeroAmounts();
          selection.sortByFiniteToInfinite();
          foundOffers = selection.getAll();
        } else {
          foundOffers = new ArrayList<Offer>();
        }
        // Default to the price of the first matching offer if offer number
        // is given
        if (result.hasUid() && foundOffers.size() > 0) {
          price = foundOffers.get(0).getPrice();
          // Update itemExact as well
          itemExact = foundOffers.get(0).getItem();
          itemName = plugin.getNameManager().getName(itemExact);
        }

        // price is still UNSET only when an offer number was given and no offer matched, which
        // ends in offer.not.found.
        if (price != CommonArgumentResult.UNSET) {
          int amountLeft = amount;
          int amountBought = 0;
          double moneySpent = 0.0;
          // Each seller name is collected once, so each online seller gets one collection-box
          // reminder however many of their offers were used.
          HashSet<String> ownersBoughtFrom = new HashSet<String>();
          for (int i = 0; i < foundOffers.size(); i++) {
            Offer offer = foundOffers.get(i);
            // Affordability is recomputed from the live balance for every offer, because each
            // purchase withdraws money before the next offer is tried. Example: a balance of 25 at
            // price 10 gives floor(2.5) = 2.
            int amountBuyable = (int) Math.floor(plugin.getEconomyBalance(p.getName())
                / offer.getPrice());
            // Stops at the first offer of which the buyer cannot afford even one. Later offers in
            // the list are not tried.
            if (amountBuyable <= 0) {
              // We ran out of money
              break;
            }
            int amountToBuy = 0;
            if (offer.getAmount() == Offer.INFINITY) {
              amountToBuy = ExtendedMath.min(amountLeft, amountBuyable);
            } else {
              // Buys the least of three numbers: what is still wanted, what the offer holds and
              // what is affordable. Example: wanting 5 from an offer of 3, with a balance of 25 at
              // price 10, buys min(5, 3, 2) = 2 and withdraws 20.
              amountToBuy = ExtendedMath.min(amountLeft, offer.getAmount(), amountBuyable);
            }
            if (amountToBuy > 0) {
              amountBought += amountToBuy;
              amountLeft -= amountToBuy;
              // Take money from buyer
              plugin.withdrawPlayerEconomy(p.getName(), amountToBuy * offer.getPrice());
              // moneySpent totals the cost across all offers. The history entries later divide it
              // by the amount bought to record an average price.
              moneySpent += amountToBuy * offer.getPrice();
              // Reduce matching offer's amount
              if (offer.getAmount() != Offer.INFINITY) {
                offer.subtractAmount(amountToBuy);
              }
              // Add money to seller's collection box
              plugin.getCollectionBoxManager().addMoneyToCollectionBox(offer.getOwner(),
                  amountToBuy * offer.getPrice());
              ownersBoughtFrom.add(offer.getOwner());
              // Add to seller's history
              plugin.getHistoryManager().addHistoric(
                  offer.getOwner(),
                  plugin.getLanguageManager().getMessage("history.sell")
                      .replaceAll("%p", offer.getOwner())
                      .replace("%i", amountToBuy + " " + itemName)
                      .replaceAll("%m", offer.getPrice() + ""));

              // Only finite offers had their amount reduced, so only they are written back through
              // replaceOffer.
              if (offer.getAmount() != Offer.INFINITY) {
                plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
              }

              OfflinePlayer offlineOfferOwner = plugin.getServer().getOfflinePlayer(
                  offer.getOwner());
              // An online seller is told right away how much money this offer earned. The
              // collection-box reminder is scheduled after the loop.
              if (offlineOfferOwner.isOnline()) {
                Player offerOwner = offlineOfferOwner.getPlayer();
                offerOwner.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell")
                    .replaceAll("%m", (amountToBuy * offer.getPrice()) + " " + plugin.getCurrencyNamePlural()));
              }

              // An offer emptied to zero is stopped unless it has situations. An offer with
              // situations stays listed at zero.
              if (!offer.hasSituations() && offer.getAmount() == 0) {
                plugin.getOfferManager().stopOffer(offer.getUid());
              }
            }
          }
          // Each distinct seller who is online gets one scheduled reminder about the collection
          // box.
          if (ownersBoughtFrom.size() > 0) {
            Iterator<String> i = ownersBoughtFrom.iterator();
            while (i.hasNext()) {
              String name = i.next();
              OfflinePlayer oplayer = plugin.getServer().getOfflinePlayer(name);
              if (oplayer.isOnline()) {
                Player player = (Player) oplayer;
                plugin.scheduleTellingPlayerAboutCollectionBox(player);
              }
            }
          }
          if (!result.hasUid()) {
            // Instant buy offer was automatic
            boolean itemsInCollectionBox = false;
            // Bought items go into the buyer's inventory. givePlayer returns how many did not fit,
            // and those go to the buyer's own collection box.
            if (amountBought > 0) {
              plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded",
                  amountBought);
              // Give items to buyer
              int notGiven = ItemActions.givePlayer(p, itemExact, amountBought);
              if (notGiven > 0) {
                itemsInCollectionBox = true;
                plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
              }
            }

            // The history entry records the average price per item. Example: 2 bought at 10 and 1
            // at 13 give 33 / 3 = 11.
            if (amountBought == amount) {
              // Finished
              plugin.getHistoryManager().addHistoric(
                  p,
                  plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName())
                      .replace("%i", amountBought + " " + itemName)
                      .replaceAll("%m", moneySpent / amountBought + ""));
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.complete"));
              if (itemsInCollectionBox) {
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.added.collection.box"));
              }
            } else {
              // Automatic, but partly
              // Create new buy offer for the rest
              if (amountBought > 0) {
                plugin.getHistoryManager().addHistoric(
                    p,
                    plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName())
                        .replace("%i", amountBought + " " + itemName)
                        .replaceAll("%m", moneySpent / amountBought + ""));
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.partly")
                    .replace("%i", amountBought + " " + itemName));
                if (itemsInCollectionBox) {
                  p.sendMessage(plugin.getLanguageManager().getMessage("offer.added.collection.box"));
                }
              }
              // The rest becomes a new buy offer sized to the remaining balance, and its whole
              // cost is withdrawn at once. Example: 5 left at price 4 with a balance of 12 gives
              // an offer of min(5, 3) = 3 and withdraws 12.
              int amountBuyable = (int) Math.floor(plugin.getEconomyBalance(p.getName()) / price);
              if (amountBuyable > 0) {
                int amountToBuy = ExtendedMath.min(amountLeft, amountBuyable);
                int createOfferUid = plugin.getOfferManager().createOffer(OfferType.BUY, amountToBuy,
                    price, p.getName(), itemExact);
                // The new offer's number is stored as p's last offer.
                plugin.getLastOfferManager().setLastOfferUid(p, createOfferUid);
                plugin.withdrawPlayerEconomy(p.getName(), amountToBuy * price);
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.new"));
                Offer offer = plugin.getOfferManager().getOffer(createOfferUid);
                p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));

                // After creation, a player with ge.link gets one attempt to link the offer.
                // should_link only decides whether the hint is sent when that attempt fails.
                plugin.shopWasCreated(p);
                if (p.hasPermission("ge.link") && !plugin.tryLink(offer, p)) {
                  if (plugin.getConfigurationManager().getBooleanOption("should_link")) {
                    p.sendMessage(plugin.getLanguageManager().getMessage("offer.should.link"));
                    p.sendMessage(plugin.getLanguageManager().getMessage("offer.should.link.how")
                        .replaceAll("%n", offer.getUid() + ""));
                  }
                }
                // money.dont.have also follows a created offer when the balance covered only part
                // of the rest, as in 3 < 5 above.
                if (amountBuyable < amountLeft) {
                  p.sendMessage(plugin.getLanguageManager().getMessage("money.dont.have"));
                }
              } else {
                // Not even one item is affordable, so no offer is created.
                p.sendMessage(plugin.getLanguageManager().getMessage("money.dont.have"));
              }
            }
          } else {
            // Instant buy offer was manual
            boolean itemsInCollectionBox = false;
            // The offer-number form never creates an offer. Demand that was not filled is only
            // reported.
            if (amountBought > 0) {
              plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded",
                  amountBought);
              // Give items to buyer
              int notGiven = ItemActions.givePlayer(p, itemExact, amountBought);
              if (notGiven > 0) {
                itemsInCollectionBox = true;
                plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
              }
            }

            if (amountBought == amount) {
              // Finished
              plugin.getHistoryManager().addHistoric(
                  p,
                  plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName())
                      .replace("%i", amountBought + " " + itemName)
                      .replaceAll("%m", moneySpent / amountBought + ""));
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.complete"));
              if (itemsInCollectionBox) {
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.added.collection.box"));
              }
            } else if (amountBought > 0) {
              // Finished for the matching offer, but partly for the command
              // it seems
              plugin.getHistoryManager().addHistoric(
                  p,
                  plugin.getLanguageManager().getMessage("history.buy").replaceAll("%p", p.getName())
                      .replace("%i", amountBought + " " + itemName)
                      .replaceAll("%m", moneySpent / amountBought + ""));
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.partly")
                  .replace("%i", amountBought + " " + itemName));
            } else {
              // Sent when the chosen offer supplied nothing, for example when the buyer could not
              // afford a single item from it.
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.buy").replaceAll("%n",
                  "" + result.getUid()));
            }
          }
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              result.getUid() + ""));
        }
      } else {
        // The price failed validation. A price of at least 0.01 failed only on having more than
        // two decimals.
        if (price >= 0.01) {
          p.sendMessage(plugin.getLanguageManager().getMessage("price.too.complex"));
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("price.too.small").replaceAll("%p",
              "0.01"));
        }
      }
    } else if (cmd.equalsIgnoreCase("sell")) {
      // Same gate as buy, with ge.sell in place of ge.buy.
      if (!p.hasPermission("ge.sell") || !plugin.getConfigurationManager().getBooleanOption("enable_command_offers")
          && !(plugin.getLastClickedBlockManager().hasLastClickedBlock(p) && plugin.getLastClickedBlockManager().getShopCreation(p))) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canSell(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canSell(p)) {
        noGameMode(p);
        return;
      }
      CommonArgumentResult result = CommonArgumentReader.read(args, p.getItemInHand(),
          plugin.getNameManager());
      // Only a form without an offer number can end in a new offer.
      if (!result.hasUid() && plugin.getOfferManager().getPlayerOfferUids(p).size() >= plugin
          .getConfigurationManager().getIntegerOption("max_offer_amount_per_player")) {
        p.sendMessage(plugin.getLanguageManager().getMessage("offer.limit"));
        return;
      }
      if (!result.hasPrice() && !result.hasUid()) {
        p.sendMessage(plugin.getLanguageManager().getMessage("price.missing"));
        return;
      }
      double price = 0;
      if (result.hasPrice()) {
        price = result.getPrice();
      } else {
        price = CommonArgumentResult.UNSET;
      }
      boolean good_price = false;
      if (price == CommonArgumentResult.UNSET) {
        good_price = true;
      } else {
        if (price >= 0.01 && GrandExchange.hasMaxTwoFractionalDigits(price)) {
          good_price = true;
        }
      }
      if (good_price) {
        if (result.hasItemExact() || result.hasUid()) {
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("item.missing"));
          return;
        }

        OfferedItem itemExact = null;
        // Unlike buy, an item typed together with an offer number is kept here. The offer-number
        // block below then replaces it or clears it.
        if (result.hasItemExact()) {
          itemExact = result.getItemExact();
        }
        String itemName = "";
        if (result.hasItemExact()) {
          itemName = plugin.getNameManager().getName(itemExact);
        }

        int amount = 1;
        if (result.hasAmount()) {
          amount = result.getAmount();
        } else {
          amount = 1;
        }

        // With an offer number, the item comes from that offer unless the offer is not a buy
        // offer, is the player's own or has amount zero. In that case itemExact becomes null and
        // offer.not.found is sent below.
        if (result.hasUid()) {
          OfferSelection preselection = new OfferSelection(plugin.getOfferManager().getOffers());
          Offer offer = plugin.getOfferManager().getOffer(result.getUid());
          if (offer != null) {
            preselection = new OfferSelection(offer);
          } else {
            preselection = new OfferSelection();
          }
          preselection.filterType(OfferType.BUY);
          preselection.filterOutPlayer(p);
          preselection.filterOutZeroAmounts();
          ArrayList<Offer> prefoundOffers = preselection.getAll();
          // The first remaining offer supplies the item and its display name.
          if (prefoundOffers.size() > 0) {
            itemExact = prefoundOffers.get(0).getItem();
            itemName = plugin.getNameManager().getName(itemExact);
          } else {
            itemExact = null;
          }
        }

        // A zero or negative amount stops here, before any item is removed, unless the amount
        // equals Offer.INFINITY.
        if (amount > 0 || amount == Offer.INFINITY) {
          // It's all good!
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have").replace("%i",
              itemName));
          return;
        }

        // This check also comes before removal, so a failed offer-number lookup takes nothing from
        // the inventory.
        if (itemExact == null) {
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              result.getUid() + ""));
          return;
        }

        // A finite amount is removed from the inventory now. removePlayer returns how many could
        // not be removed. Example: selling 10 with 7 held returns 3, sends
        // item.dont.have.that.much and leaves amount at 7. Holding none returns 10, and the sale
        // ends in item.dont.have without the first message.
        if (amount != Offer.INFINITY) {
          // Confiscate amount requested (or part of it if the player doesn't
          // have enough)
          int amountNotHaven = ItemActions.removePlayer(p, itemExact, amount);
          if (amountNotHaven > 0 && amount - amountNotHaven > 0) {
            p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have.that.much")
                .replace("%i", itemName));
          }
          amount = amount - amountNotHaven;
        }

        if (amount <= 0 && amount != Offer.INFINITY) {
          p.sendMessage(plugin.getLanguageManager().getMessage("item.dont.have").replace("%i",
              itemName));
          return;
        }

        // The infinite check comes after removal, but removal is skipped for infinite amounts, so
        // a refused infinite offer takes nothing.
        if (amount == Offer.INFINITY && (!p.hasPermission("ge.sell.infinite.create")
            || !plugin.getConfigurationManager().getBooleanOption("enable_infinite_offers"))) {
          noPerm(p);
          return;
        }

        ArrayList<Offer> foundOffers;
        if (plugin.getConfigurationManager().getBooleanOption("enable_automatic_matching")) {
          OfferSelection selection;
          // There is no type filter here. With an offer number, reaching this point means the
          // preselection already found another player's buy offer with a non-zero amount.
          if (result.hasUid()) {
            Offer offer = plugin.getOfferManager().getOffer(result.getUid());
            if (offer != null) {
              selection = new OfferSelection(offer);
            } else {
              selection = new OfferSelection();
            }
          } else {
            selection = new OfferSelection(plugin.getOfferManager().getOffers());
            selection.filterItemsExact(itemExact);
            if (result.hasOwnerNames()) {
              selection.filterOwners(result.getOwnerNames());
            }
            selection.filterType(OfferType.BUY);
            if (result.hasSituationTypes()) {
              selection.filterSituations(result.getSituationTypes());
            }
            // Without an offer number, buy offers for the exact item are checked with
            // filterPrice(price, true) and sorted from highest price down.
            selection.filterPrice(price, true);
            selection.sortByHighestToLowestPrice();
          }
          if (amount == Offer.INFINITY) {
            selection.filterOutInfinite();
          }
          selection.filterOutPlayer(p);
          selection.filterOutZeroAmounts();
          selection.sortByFiniteToInfinite();
          foundOffers = selection.getAll();
        } else {
          foundOffers = new ArrayList<Offer>();
        }
        // Default to the price of the first matching offer if offer number
        // is given
        if (result.hasUid() && foundOffers.size() > 0) {
          price = foundOffers.get(0).getPrice();
          // Update itemExact as well
          itemExact = foundOffers.get(0).getItem();
          itemName = plugin.getNameManager().getName(itemExact);
        }

        // As for buy, price is still UNSET only with an offer number that matched nothing. The
        // items removed above are then returned in the else branch.
        if (price != CommonArgumentResult.UNSET) {
          int amountLeft = amount;
          int amountSold = 0;
          double moneyMade = 0;
          HashSet<String> ownersSoldTo = new HashSet<String>();
          for (int i = 0; i < foundOffers.size(); i++) {
            Offer offer = foundOffers.get(i);
            int amountToSell = 0;
            if (offer.getAmount() == Offer.INFINITY) {
              // For an infinite buy offer, only the remaining wanted amount is passed, so that
              // alone limits the sale.
              amountToSell = ExtendedMath.min(amountLeft);
            } else {
              amountToSell = ExtendedMath.min(amountLeft, offer.getAmount());
            }
            if (amountToSell > 0) {
              amountSold += amountToSell;
              amountLeft -= amountToSell;
              // No balance is checked or withdrawn from the buy-offer owner here. moneyMade is
              // paid to the seller once, after the loop.
              moneyMade += amountToSell * offer.getPrice();
              // Reduce matching offer's amount
              if (offer.getAmount() != Offer.INFINITY) {
                offer.subtractAmount(amountToSell);
              }
              // Add items to buyer's collection box
              plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(),
                  itemExact, amountToSell);
              ownersSoldTo.add(offer.getOwner());
              // Add to buyer's history
              plugin.getHistoryManager().addHistoric(
                  offer.getOwner(),
                  plugin.getLanguageManager().getMessage("history.buy")
                      .replaceAll("%p", offer.getOwner())
                      .replace("%i", amountToSell + " " + itemName)
                      .replaceAll("%m", offer.getPrice() + ""));

              if (offer.getAmount() != Offer.INFINITY) {
                plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
              }

              OfflinePlayer offlineOfferOwner = plugin.getServer().getOfflinePlayer(
                  offer.getOwner());
              if (offlineOfferOwner.isOnline()) {
                Player offerOwner = offlineOfferOwner.getPlayer();
                // An online buyer is told how many items they received.
                offerOwner.sendMessage(plugin.getLanguageManager().getMessage("offer.event.buy")
                    .replace("%i", amountToSell + " " + itemName));
              }

              if (!offer.hasSituations() && offer.getAmount() == 0) {
                plugin.getOfferManager().stopOffer(offer.getUid());
              }
            }
          }
          if (ownersSoldTo.size() > 0) {
            Iterator<String> i = ownersSoldTo.iterator();
            while (i.hasNext()) {
              String name = i.next();
              OfflinePlayer oplayer = plugin.getServer().getOfflinePlayer(name);
              if (oplayer.isOnline()) {
                Player player = (Player) oplayer;
                plugin.scheduleTellingPlayerAboutCollectionBox(player);
              }
            }
          }
          if (!result.hasUid()) {
            // Instant sell offer was automatic
            if (moneyMade > 0) {
              // Give ge money to seller
              plugin.depositPlayerEconomy(p.getName(), moneyMade);
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell")
                  .replaceAll("%m", moneyMade + " " + plugin.getCurrencyNamePlural()));
            }

            // Counted even when nothing was sold, in which case zero is added.
            plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded", amountSold);

            if (amountSold == amount) {
              // Finished
              plugin.getHistoryManager().addHistoric(
                  p,
                  plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName())
                      .replace("%i", amountSold + " " + itemName)
                      .replaceAll("%m", moneyMade / amountSold + ""));
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.complete"));
            } else {
              // Automatic, but partly
              // Create new sell offer for the rest
              if (amountSold > 0) {
                plugin.getHistoryManager().addHistoric(
                    p,
                    plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName())
                        .replace("%i", amountSold + " " + itemName)
                        .replaceAll("%m", moneyMade / amountSold + ""));
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.partly")
                    .replace("%i", amountSold + " " + itemName));
              }
              // The unsold rest becomes a sell offer. Its items were already removed from the
              // inventory above, so nothing more is taken. Example: selling 10 with 4 matched
              // creates an offer of 6 at the typed price.
              int createOfferUid = plugin.getOfferManager().createOffer(OfferType.SELL, amountLeft,
                  price, p.getName(), itemExact);
              plugin.getLastOfferManager().setLastOfferUid(p, createOfferUid);
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.new"));
              Offer offer = plugin.getOfferManager().getOffer(createOfferUid);
              p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));

              plugin.shopWasCreated(p);
              if (p.hasPermission("ge.link") && !plugin.tryLink(offer, p)) {
                if (plugin.getConfigurationManager().getBooleanOption("should_link")) {
                  p.sendMessage(plugin.getLanguageManager().getMessage("offer.should.link"));
                  p.sendMessage(plugin.getLanguageManager().getMessage("offer.should.link.how")
                      .replaceAll("%n", offer.getUid() + ""));
                }
              }
            }
          } else {
            // Instant sell offer was manual
            // Items the offer did not take go back to the seller, and what does not fit to the
            // seller's collection box.
            if (amountLeft > 0) {
              int notGiven = ItemActions.givePlayer(p, itemExact, amountLeft);
              if (notGiven > 0) {
                plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
              }
            }
            // The seller is paid only for what the chosen offer took. Items returned above are not
            // paid for.
            if (moneyMade > 0) {
              // Give ge money to seller
              plugin.depositPlayerEconomy(p.getName(), moneyMade);
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.event.sell")
                  .replaceAll("%m", moneyMade + " " + plugin.getCurrencyNamePlural()));
            }

            plugin.getStatsManager().incrementLongStatistic("items_total_ever_traded", amountSold);

            // As in the other history entries, moneyMade / amountSold gives the average price per
            // item.
            if (amountSold == amount) {
              // Finished
              plugin.getHistoryManager().addHistoric(
                  p,
                  plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName())
                      .replace("%i", amountSold + " " + itemName)
                      .replaceAll("%m", moneyMade / amountSold + ""));
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.complete"));
            } else if (amountSold > 0) {
              // Finished for the matching offer, but partly for the command
              // it seems
              plugin.getHistoryManager().addHistoric(
                  p,
                  plugin.getLanguageManager().getMessage("history.sell").replaceAll("%p", p.getName())
                      .replace("%i", amountSold + " " + itemName)
                      .replaceAll("%m", moneyMade / amountSold + ""));
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.instant.partly")
                  .replace("%i", amountSold + " " + itemName));
            } else {
              // Sent when the chosen buy offer took nothing. The items have already been given
              // back above.
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.sell").replaceAll("%n",
                  "" + result.getUid()));
            }
          }
        } else {
          // Nothing was matched, so the items taken above go back as well.
          if (amount > 0) {
            int notGiven = ItemActions.givePlayer(p, itemExact, amount);
            if (notGiven > 0) {
              plugin.getCollectionBoxManager().addItemsToCollectionBox(p, itemExact, notGiven);
            }
          }
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              result.getUid() + ""));
        }
      } else {
        if (price >= 0.01) {
          p.sendMessage(plugin.getLanguageManager().getMessage("price.too.complex"));
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("price.too.small").replaceAll("%p",
              "0.01"));
        }
      }
    } else if (cmd.equalsIgnoreCase("link")) {
      // Linking needs ge.link plus the sell area and game-mode checks. Another player's offer also
      // needs ge.link.other.
      if (!p.hasPermission("ge.link")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canSell(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canSell(p)) {
        noGameMode(p);
        return;
      }
      String str = args[0];
      int uid = Integer.MIN_VALUE;
      // An offer number may be written as n:12, n12, #12 or 12, and N also works because only the
      // lower-cased string is tested. "n:" is tested before "n", so n:12 is not read as ":12". A
      // failed parse leaves uid at Integer.MIN_VALUE for the lookup.
      if (str.toLowerCase().startsWith("n:") && str.length() > 2) {
        try {
          uid = Integer.parseInt(str.substring(2));
        } catch (Exception e) {
        }
      } else if (str.toLowerCase().startsWith("n") && str.length() > 1) {
        try {
          uid = Integer.parseInt(str.substring(1));
        } catch (Exception e) {
        }
      } else if (str.startsWith("#") && str.length() > 1) {
        try {
          uid = Integer.parseInt(str.substring(1));
        } catch (Exception e) {
        }
      } else {
        try {
          uid = Integer.parseInt(str);
        } catch (Exception e) {
        }
      }
      Offer offer = plugin.getOfferManager().getOffer(uid);
      if (offer != null) {
        if (offer.getOwner().equalsIgnoreCase(p.getName())) {
          // If no link can be made now, the offer number is stored for p with setToLinkUid, and
          // offer.not.linked.yet is sent.
          if (!plugin.tryLink(offer, p)) {
            plugin.setToLinkUid(p, offer.getUid(), true);
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.linked.yet")
                .replaceAll("%n", offer.getUid() + ""));
          }
        } else {
          if (p.hasPermission("ge.link.other")) {
            if (!plugin.tryLink(offer, p)) {
              plugin.setToLinkUid(p, offer.getUid(), true);
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.linked.yet")
                  .replaceAll("%n", offer.getUid() + ""));
            }
          } else {
            noPerm(p);
            return;
          }
        }
      } else {
        // %n is the argument as typed.
        p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
            str));
      }
    } else if (cmd.equalsIgnoreCase("unlink")) {
      if (!p.hasPermission("ge.unlink")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canSell(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canSell(p)) {
        noGameMode(p);
        return;
      }
      String str = args[0];
      // The words this, t and th act on the last clicked block and remove only that one block
      // link. Other forms unlink the whole offer through fullyUnlinkOffer.
      if (str.equalsIgnoreCase("this") || str.equalsIgnoreCase("t") || str.equalsIgnoreCase("th")) {
        if (plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
          Block b = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
          if (plugin.getOfferManager().hasLinkedBlockOffer(b)) {
            Offer offer = plugin.getOfferManager().getLinkedBlockOffer(b);
            boolean good = false;
            if (offer.getOwner().equalsIgnoreCase(p.getName())) {
              good = true;
            } else {
              good = p.hasPermission("ge.unlink.other");
            }
            if (good) {
              ArrayList<OfferSituation> situations = offer.getSituations();
              boolean found = false;
              // Removes only the first block situation that matches the clicked block's x, y and z
              // and its world name, which is compared ignoring case. Once found is set, the later
              // iterations skip, so indices shifted by the removal are never read.
              for (int i = 0; i < situations.size(); i++) {
                if (!found) {
                  OfferSituation situation = situations.get(i);
                  if (situation instanceof BlockOfferSituation) {
                    BlockOfferSituation blockOfferSituation = (BlockOfferSituation) situation;
                    if (blockOfferSituation.getX() == b.getX()) {
                      if (blockOfferSituation.getY() == b.getY()) {
                        if (blockOfferSituation.getZ() == b.getZ()) {
                          if (blockOfferSituation.getWorldName().equalsIgnoreCase(
                              b.getWorld().getName())) {
                            situations.remove(i);
                            found = true;
                          }
                        }
                      }
                    }
                  }
                }
              }
              // The offer is written back after its situation is removed. The block-to-offer link
              // and the block's display item are removed next.
              plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
              plugin.getOfferManager().removeLinkedBlock(b);
              plugin.removeDisplayItemAfterUnlink(b);
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlinked.this")
                  .replaceAll("%n", offer.getUid() + ""));
            } else {
              noPerm(p);
              return;
            }
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlink.none"));
          }
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlink.this"));
        }
      } else {
        int uid = Integer.MIN_VALUE;
        if (str.toLowerCase().startsWith("n:") && str.length() > 2) {
          try {
            uid = Integer.parseInt(str.substring(2));
          } catch (Exception e) {
          }
        } else if (str.toLowerCase().startsWith("n") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else if (str.startsWith("#") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else {
          try {
            uid = Integer.parseInt(str);
          } catch (Exception e) {
          }
        }
        Offer offer = plugin.getOfferManager().getOffer(uid);
        if (offer != null) {
          if (offer.getOwner().equalsIgnoreCase(p.getName())) {
            // fullyUnlinkOffer reports success as a boolean, which picks between offer.unlinked
            // and offer.not.unlinked.
            if (plugin.getOfferManager().fullyUnlinkOffer(offer.getUid())) {
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlinked").replaceAll(
                  "%n", offer.getUid() + ""));
            } else {
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.unlinked")
                  .replaceAll("%n", offer.getUid() + ""));
            }
          } else {
            if (p.hasPermission("ge.unlink.other")) {
              if (plugin.getOfferManager().fullyUnlinkOffer(offer.getUid())) {
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlinked").replaceAll(
                    "%n", offer.getUid() + ""));
              } else {
                p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.unlinked")
                    .replaceAll("%n", offer.getUid() + ""));
              }
            } else {
              noPerm(p);
              return;
            }
          }
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              str));
        }
      }
    } else if (cmd.equalsIgnoreCase("remove")) {
      // Removal needs ge.remove and the enable_stop option, then the trade area and game-mode
      // checks. Stopping another player's offer also needs ge.remove.other.
      if (!p.hasPermission("ge.remove") || !plugin.getConfigurationManager().getBooleanOption("enable_stop")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canTrade(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canTrade(p)) {
        noGameMode(p);
        return;
      }
      String str = args[0];
      int uid = Integer.MIN_VALUE;
      if (str.toLowerCase().startsWith("n:") && str.length() > 2) {
        try {
          uid = Integer.parseInt(str.substring(2));
        } catch (Exception e) {
        }
      } else if (str.toLowerCase().startsWith("n") && str.length() > 1) {
        try {
          uid = Integer.parseInt(str.substring(1));
        } catch (Exception e) {
        }
      } else if (str.startsWith("#") && str.length() > 1) {
        try {
          uid = Integer.parseInt(str.substring(1));
        } catch (Exception e) {
        }
      } else {
        try {
          uid = Integer.parseInt(str);
        } catch (Exception e) {
        }
      }
      Offer offer = plugin.getOfferManager().getOffer(uid);
      if (offer != null) {
        if (offer.getOwner().equalsIgnoreCase(p.getName())) {
          // stopOffer returns whether the offer was stopped, and that picks between offer.removed
          // and offer.not.removed.
          if (plugin.getOfferManager().stopOffer(uid)) {
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.removed").replaceAll("%n",
                offer.getUid() + ""));
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.removed").replaceAll(
                "%n", offer.getUid() + ""));
          }
        } else {
          if (p.hasPermission("ge.remove.other")) {
            if (plugin.getOfferManager().stopOffer(uid)) {
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.removed").replaceAll(
                  "%n", offer.getUid() + ""));
            } else {
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.removed").replaceAll(
                  "%n", offer.getUid() + ""));
            }
          } else {
            noPerm(p);
            return;
          }
        }
      } else {
        p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
            str));
      }
    } else if (cmd.equalsIgnoreCase("remove.help")) {
      if (p.hasPermission("ge.remove")) {
        commandHelp(p, color_command_remove, "remove <num>",
            plugin.getLanguageManager().getMessage("command.help.remove"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("link.help")) {
      if (p.hasPermission("ge.link")) {
        commandHelp(p, color_command_link, "link <num>",
            plugin.getLanguageManager().getMessage("command.help.link"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("unlink.help")) {
      if (p.hasPermission("ge.unlink")) {
        commandHelp(p, color_command_link, "unlink <num>",
            plugin.getLanguageManager().getMessage("command.help.unlink"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("history")) {
      if (!p.hasPermission("ge.history")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canBrowseHistory(p)) {
        noArea(p);
        return;
      }
      // A name argument is used only with ge.history.other. Without it the argument is ignored and
      // the player's own history is shown.
      if (args.length != 0 && p.hasPermission("ge.history.other")) {
        if (plugin.getHistoryManager().hasHistory(args[0])) {
          ArrayList<Historic> list = plugin.getHistoryManager().getHistory(args[0]);
          // A new session starts at page 1 and replaces any stored browse session, so next and
          // prev then move through this history.
          HistoryBrowseSession browseSession = new HistoryBrowseSession(1,
              HistoryBrowseSession.defaultPiecesPerPage, list);
          plugin.getBrowseSessionManager().setBrowseSession(p, browseSession);
          browseSession.display(p, plugin.getLayoutManager());
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("history.other.none").replaceAll(
              "%p", args[0]));
        }
      } else {
        if (plugin.getHistoryManager().hasHistory(p)) {
          ArrayList<Historic> list = plugin.getHistoryManager().getHistory(p);
          HistoryBrowseSession browseSession = new HistoryBrowseSession(1,
              HistoryBrowseSession.defaultPiecesPerPage, list);
          plugin.getBrowseSessionManager().setBrowseSession(p, browseSession);
          browseSession.display(p, plugin.getLayoutManager());
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("history.none"));
        }
      }
    } else if (cmd.equalsIgnoreCase("ge.browse")) {
      // Browsing has no permission check of its own here. readPlayerCommand has already added an
      // own-name argument when ge.browse is missing.
      if (!plugin.getAreaManager().canBrowseOffers(p)) {
        noArea(p);
        return;
      }

      CommonArgumentResult result = CommonArgumentReader.read(args, p.getItemInHand(),
          plugin.getNameManager());

      OfferSelection selection;
      // An offer number shows just that offer if it exists. It skips every filter, sort and
      // zero-amount removal below; only the ge.browse.other check still applies.
      if (result.hasUid()) {
        Offer offer = plugin.getOfferManager().getOffer(result.getUid());
        if (offer != null) {
          selection = new OfferSelection(offer);
        } else {
          selection = new OfferSelection();
        }
      } else {
        selection = new OfferSelection(plugin.getOfferManager().getOffers());
        // A held item takes precedence over typed item filters, so only one of filterItemsAbout
        // and filterItems runs.
        if (result.hasItemHeld()) {
          selection.filterItemsAbout(result.getItemHeld());
        } else if (result.hasItemFilters()) {
          selection.filterItems(result.getItemFilters());
        }
        if (result.hasOwnerNames()) {
          selection.filterOwners(result.getOwnerNames());
        }
        if (result.hasOfferTypes()) {
          selection.filterType(result.getOfferTypes());
        }
        if (result.hasSituationTypes()) {
          selection.filterSituations(result.getSituationTypes());
        }
        if (result.hasAmount() && result.isInfinite()) {
          selection.filterInfinite();
        }

        // Filter first, then invert
        if (result.hasPrice() && result.hasSituationTypes()) {
          // The price filter runs only when both a price and situation types are given. It then
          // applies to buy-only requests (filterPrice true) or sell-only requests (false).
          if (result.isOnlyBuy()) {
            selection.filterPrice(result.getPrice(), true);
          } else {
            if (result.isOnlySell()) {
              selection.filterPrice(result.getPrice(), false);
            }
          }
        }

        // invert runs after every filter and before any sort.
        selection.invert();

        // Now sort
        if (result.isOnlyBuy()) {
          selection.sortByHighestToLowestPrice();
        }
        // These are separate ifs. A buy-only request also reaches the else below, so with a finite
        // amount sortByAmount runs after the price sort. A sell-only request never reaches
        // sortByAmount.
        if (result.isOnlySell()) {
          selection.sortByLowestToHighestPrice();
        } else {
          if (result.hasAmount() && !result.isInfinite()) {
            selection.sortByAmount(result.getAmount());
          }
        }

        selection.sortByFiniteToInfinite();

        if (result.hasOwnerNames()) {
          // Check if player's name was among them
          boolean hasOwnName = false;
          HashSet<String> ownerNames = result.getOwnerNames();
          Iterator<String> ownerNameIterator = ownerNames.iterator();
          while (ownerNameIterator.hasNext()) {
            String ownerNameEntry = ownerNameIterator.next();
            // An owner entry equal to the player's own name, ignoring case, keeps zero-amount
            // offers in the list.
            if (ownerNameEntry.equalsIgnoreCase(p.getName().toLowerCase())) {
              hasOwnName = true;
            }
          }
          if (!hasOwnName) {
            selection.filterOutZeroAmounts();
          } else {
            // Own offers may have an amount of zero
          }
        } else {
          // No owners are specified, filter out zero amounts
          selection.filterOutZeroAmounts();
        }
      }

      // Only own offers unless the player may browse those of others
      if (!p.hasPermission("ge.browse.other")) {
        // This also applies to the single-offer selection made from an offer number.
        selection.filterOutDifferentOwnerNames(p.getName());
      }

      if (selection.getSize() > 0) {
        // A non-empty result starts a new session at page 1 and replaces the stored one. An empty
        // result leaves the previous session in place.
        OfferBrowseSession browseSession = new OfferBrowseSession(1,
            OfferBrowseSession.defaultPiecesPerPage, selection.getAll());
        plugin.getBrowseSessionManager().setBrowseSession(p, browseSession);
        browseSession.display(p, plugin.getLayoutManager());
      } else {
        // An empty result tells filters that matched nothing apart from an exchange that has no
        // offers at all.
        if (plugin.getOfferManager().getOffers().size() > 0) {
          p.sendMessage(plugin.getLanguageManager().getMessage("offers.none.criteria"));
        } else {
          p.sendMessage(plugin.getLanguageManager().getMessage("offers.none"));
        }
      }
    } else if (cmd.equalsIgnoreCase("buy.help")) {
      if (!p.hasPermission("ge.buy")) {
        noPerm(p);
        return;
      }
      // Sends a blank spacer line, then buy.help.1 to buy.help.9, then item.help.1 and
      // item.help.2, in that order.
      p.sendMessage(" ");
      for (int i = 1; i <= 9; i++) {
        p.sendMessage(plugin.getLanguageManager().getMessage("buy.help." + i));
      }
      for (int i = 1; i <= 2; i++) {
        p.sendMessage(plugin.getLanguageManager().getMessage("item.help." + i));
      }
    } else if (cmd.equalsIgnoreCase("sell.help")) {
      if (!p.hasPermission("ge.sell")) {
        noPerm(p);
        return;
      }
      p.sendMessage(" ");
      // The same layout as buy help, using the sell.help keys.
      for (int i = 1; i <= 9; i++) {
        p.sendMessage(plugin.getLanguageManager().getMessage("sell.help." + i));
      }
      for (int i = 1; i <= 2; i++) {
        p.sendMessage(plugin.getLanguageManager().getMessage("item.help." + i));
      }
    } else if (cmd.equalsIgnoreCase("take.help")) {
      if (p.hasPermission("ge.take")) {
        commandHelp(p, ChatColor.AQUA, "take #<num> <amount>",
            plugin.getLanguageManager().getMessage("command.help.take"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("add.help")) {
      if (p.hasPermission("ge.add")) {
        commandHelp(p, ChatColor.AQUA, "add #<num> <amount>",
            plugin.getLanguageManager().getMessage("command.help.add"));
      } else {
        noPerm(p);
        return;
      }
    } else if (cmd.equalsIgnoreCase("amount")) {
      // Shows whichever of the take and add lines the player may use, and sends noPerm only if the
      // player may use neither.
      if (p.hasPermission("ge.take")) {
        commandHelp(p, ChatColor.AQUA, "take #<num> <amount>",
            plugin.getLanguageManager().getMessage("command.help.take"));
        if (p.hasPermission("ge.add")) {
          commandHelp(p, ChatColor.AQUA, "add #<num> <amount>",
              plugin.getLanguageManager().getMessage("command.help.add"));
        }
      } else {
        if (p.hasPermission("ge.add")) {
          commandHelp(p, ChatColor.AQUA, "add #<num> <amount>",
              plugin.getLanguageManager().getMessage("command.help.add"));
        } else {
          noPerm(p);
          return;
        }
      }
    } else if (cmd.equalsIgnoreCase("take")) {
      // take #<num> <amount>
      // take <amount>
      // With clicked block
      if (!p.hasPermission("ge.take")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canTrade(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canTrade(p)) {
        noGameMode(p);
        return;
      }
      // sent records that a reply was already given, so the final offer.not.found is not added on
      // top of it.
      Offer offer = null;
      boolean sent = false;
      int amount = Integer.MIN_VALUE;
      String amountString = "";
      // Two or more arguments are an offer number then an amount. One argument is an amount for
      // the offer linked to the last clicked block. An amount that does not parse stays at
      // Integer.MIN_VALUE and later gives amount.invalid with the text as typed.
      if (args.length > 1) {
        String str = args[0];
        int uid = Integer.MIN_VALUE;
        if (str.toLowerCase().startsWith("n:") && str.length() > 2) {
          try {
            uid = Integer.parseInt(str.substring(2));
          } catch (Exception e) {
          }
        } else if (str.toLowerCase().startsWith("n") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else if (str.startsWith("#") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else {
          try {
            uid = Integer.parseInt(str);
          } catch (Exception e) {
          }
        }
        offer = plugin.getOfferManager().getOffer(uid);
        try {
          amount = Integer.parseInt(args[1]);
        } catch (Exception e) {
        }
        amountString = args[1];
      } else {
        try {
          amount = Integer.parseInt(args[0]);
        } catch (Exception e) {
        }
        amountString = args[0];
        if (plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
          Block b = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
          if (plugin.getOfferManager().hasLinkedBlockOffer(b)) {
            offer = plugin.getOfferManager().getLinkedBlockOffer(b);
            boolean good = false;
            // For the clicked-block form, ownership or ge.take.other is checked here. Failing
            // clears the offer, so offer.not.yours is the only reply.
            if (offer.getOwner().equalsIgnoreCase(p.getName())) {
              good = true;
            } else {
              good = p.hasPermission("ge.take.other");
            }
            if (good) {
            } else {
              offer = null;
              sent = true;
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.yours"));
            }
          } else {
            // The offer.unlink.none text is reused when the clicked block has no linked offer.
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlink.none"));
            sent = true;
          }
        } else {
          commandHelp(p, ChatColor.AQUA, "take #<num> <amount>",
              plugin.getLanguageManager().getMessage("command.help.take"));
          sent = true;
        }
      }
      if (offer != null) {
        int uid = offer.getUid();
        // Ownership is checked again for both forms, so a numbered offer of another player needs
        // ge.take.other here.
        if (offer.getOwner().equalsIgnoreCase(p.getName())) {
          int amountTaken = 0;
          if (amount > 0) {
            if (offer.getType() == OfferType.SELL) {
              // The count returned by takeOfferAmount, not the requested amount, is what is handed
              // back and reported.
              amountTaken = plugin.getOfferManager().takeOfferAmount(uid, amount);
              OfflinePlayer offlinePlayer = plugin.getServer().getOfflinePlayer(offer.getOwner());
              int amountNotGiven = amountTaken;
              if (offlinePlayer != null && offlinePlayer.isOnline()) {
                // For a sell offer the items return to the owner's inventory when the owner is
                // online. Whatever givePlayer reports as not given, or all of it when the owner
                // is offline, goes to the owner's collection box.
                amountNotGiven = ItemActions.givePlayer(offlinePlayer.getPlayer(), offer.getItem(),
                    amountTaken);
              }
              plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(),
                  offer.getItem(), amountNotGiven);
              p.sendMessage(plugin
                  .getLanguageManager()
                  .getMessage("amount.taken")
                  .replaceAll("%n", offer.getUid() + "")
                  .replace("%i",
                      amountTaken + " " + plugin.getNameManager().getName(offer.getItem())));
            } else if (offer.getType() == OfferType.BUY) {
              amountTaken = plugin.getOfferManager().takeOfferAmount(uid, amount);
              OfflinePlayer offlinePlayer = plugin.getServer().getOfflinePlayer(offer.getOwner());
              // For a buy offer, the taken amount is refunded as money at the offer price.
              // Example: taking 4 from a buy offer at 2.5 gives back 10.0, deposited to an online
              // owner or added to the owner's collection box.
              double money = amountTaken * offer.getPrice();
              boolean deposited = false;
              if (offlinePlayer != null && offlinePlayer.isOnline()) {
                plugin.depositPlayerEconomy(offlinePlayer.getName(), money);
                deposited = true;
              }
              if (!deposited) {
                plugin.getCollectionBoxManager().addMoneyToCollectionBox(offer.getOwner(), money);
              }
              p.sendMessage(plugin
                  .getLanguageManager()
                  .getMessage("amount.taken")
                  .replaceAll("%n", offer.getUid() + "")
                  .replace("%i",
                      amountTaken + " " + plugin.getNameManager().getName(offer.getItem())));
            }
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("amount.invalid")
                .replaceAll("%n", amountString));
          }
        } else {
          // Repeats the same steps as for the owner. The items or money still go to the offer
          // owner, not to p.
          if (p.hasPermission("ge.take.other")) {
            int amountTaken = 0;
            if (amount > 0) {
              if (offer.getType() == OfferType.SELL) {
                amountTaken = plugin.getOfferManager().takeOfferAmount(uid, amount);
                OfflinePlayer offlinePlayer = plugin.getServer().getOfflinePlayer(offer.getOwner());
                int amountNotGiven = amountTaken;
                if (offlinePlayer != null && offlinePlayer.isOnline()) {
                  amountNotGiven = ItemActions.givePlayer(offlinePlayer.getPlayer(), offer.getItem(),
                      amountTaken);
                }
                plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(),
                    offer.getItem(), amountNotGiven);
                p.sendMessage(plugin
                    .getLanguageManager()
                    .getMessage("amount.taken")
                    .replaceAll("%n", offer.getUid() + "")
                    .replace("%i",
                        amountTaken + " " + plugin.getNameManager().getName(offer.getItem())));
              } else if (offer.getType() == OfferType.BUY) {
                amountTaken = plugin.getOfferManager().takeOfferAmount(uid, amount);
                OfflinePlayer offlinePlayer = plugin.getServer().getOfflinePlayer(offer.getOwner());
                double money = amountTaken * offer.getPrice();
                boolean deposited = false;
                if (offlinePlayer != null && offlinePlayer.isOnline()) {
                  plugin.depositPlayerEconomy(offlinePlayer.getName(), money);
                  deposited = true;
                }
                if (!deposited) {
                  plugin.getCollectionBoxManager().addMoneyToCollectionBox(offer.getOwner(), money);
                }
                p.sendMessage(plugin
                    .getLanguageManager()
                    .getMessage("amount.taken")
                    .replaceAll("%n", offer.getUid() + "")
                    .replace("%i",
                        amountTaken + " " + plugin.getNameManager().getName(offer.getItem())));
              }
            } else {
              p.sendMessage(plugin.getLanguageManager().getMessage("amount.invalid")
                  .replaceAll("%n", amountString));
            }
          } else {
            noPerm(p);
            return;
          }
        }
      } else {
        // offer.not.found shows args[0], which in the numbered form is the offer number as typed.
        if (!sent) {
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              args[0]));
        }
      }
    } else if (cmd.equalsIgnoreCase("add")) {
      // add #<num> <amount>
      // add <amount>
      // With clicked block
      if (!p.hasPermission("ge.add")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canTrade(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canTrade(p)) {
        noGameMode(p);
        return;
      }
      Offer offer = null;
      boolean sent = false;
      int amount = Integer.MIN_VALUE;
      String amountString = "";
      // Takes the same argument forms as take. ge.add.other is needed for another player's
      // clicked-block offer.
      if (args.length > 1) {
        String str = args[0];
        int uid = Integer.MIN_VALUE;
        if (str.toLowerCase().startsWith("n:") && str.length() > 2) {
          try {
            uid = Integer.parseInt(str.substring(2));
          } catch (Exception e) {
          }
        } else if (str.toLowerCase().startsWith("n") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else if (str.startsWith("#") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else {
          try {
            uid = Integer.parseInt(str);
          } catch (Exception e) {
          }
        }
        offer = plugin.getOfferManager().getOffer(uid);
        try {
          amount = Integer.parseInt(args[1]);
        } catch (Exception e) {
        }
        amountString = args[1];
      } else {
        try {
          amount = Integer.parseInt(args[0]);
        } catch (Exception e) {
        }
        amountString = args[0];
        if (plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
          Block b = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
          if (plugin.getOfferManager().hasLinkedBlockOffer(b)) {
            offer = plugin.getOfferManager().getLinkedBlockOffer(b);
            boolean good = false;
            if (offer.getOwner().equalsIgnoreCase(p.getName())) {
              good = true;
            } else {
              good = p.hasPermission("ge.add.other");
            }
            if (good) {
            } else {
              offer = null;
              sent = true;
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.yours"));
            }
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlink.none"));
            sent = true;
          }
        } else {
          commandHelp(p, ChatColor.AQUA, "add #<num> <amount>",
              plugin.getLanguageManager().getMessage("command.help.add"));
          sent = true;
        }
      }
      if (offer != null) {
        int uid = offer.getUid();
        if (offer.getOwner().equalsIgnoreCase(p.getName())) {
          if (amount > 0) {
            if (offer.getType() == OfferType.SELL) {
              // Items come from p's inventory, and only what was actually removed is added.
              // Example: adding 10 while holding 6 makes removePlayer return 4, so 6 are added.
              int amountTaken = amount - ItemActions.removePlayer(p, offer.getItem(), amount);
              plugin.getOfferManager().addOfferAmount(uid, amountTaken);
              p.sendMessage(plugin
                  .getLanguageManager()
                  .getMessage("amount.added")
                  .replaceAll("%n", offer.getUid() + "")
                  .replace("%i",
                      amountTaken + " " + plugin.getNameManager().getName(offer.getItem())));
            } else if (offer.getType() == OfferType.BUY) {
              // A buy offer grows only as far as the owner's balance covers at the offer price,
              // and that cost is withdrawn from the owner. Example: asking for 10 at price 10 with
              // a balance of 35 adds 3 and withdraws 30.
              int amountToAdd = Math.min(amount, (int) Math.floor(plugin.getEconomyBalance(offer.getOwner())
                  / offer.getPrice()));
              plugin.getOfferManager().addOfferAmount(uid, amountToAdd);
              double money = amountToAdd * offer.getPrice();
              plugin.withdrawPlayerEconomy(offer.getOwner(), money);
              p.sendMessage(plugin
                  .getLanguageManager()
                  .getMessage("amount.added")
                  .replaceAll("%n", offer.getUid() + "")
                  .replace("%i",
                      amountToAdd + " " + plugin.getNameManager().getName(offer.getItem())));
            }
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("amount.invalid")
                .replaceAll("%n", amountString));
          }
        } else {
          if (p.hasPermission("ge.add.other")) {
            if (amount > 0) {
              if (offer.getType() == OfferType.SELL) {
                // With ge.add.other the items still come from p's own inventory.
                int amountTaken = amount - ItemActions.removePlayer(p, offer.getItem(), amount);
                plugin.getOfferManager().addOfferAmount(uid, amountTaken);
                p.sendMessage(plugin
                    .getLanguageManager()
                    .getMessage("amount.added")
                    .replaceAll("%n", offer.getUid() + "")
                    .replace("%i",
                        amountTaken + " " + plugin.getNameManager().getName(offer.getItem())));
              } else if (offer.getType() == OfferType.BUY) {
                // With ge.add.other the money still comes from the offer owner's balance, not from
                // p.
                int amountToAdd = Math.min(amount,
                    (int) Math.floor(plugin.getEconomyBalance(offer.getOwner()) / offer.getPrice()));
                plugin.getOfferManager().addOfferAmount(uid, amountToAdd);
                double money = amountToAdd * offer.getPrice();
                plugin.withdrawPlayerEconomy(offer.getOwner(), money);
                p.sendMessage(plugin
                    .getLanguageManager()
                    .getMessage("amount.added")
                    .replaceAll("%n", offer.getUid() + "")
                    .replace("%i",
                        amountToAdd + " " + plugin.getNameManager().getName(offer.getItem())));
              }
            } else {
              p.sendMessage(plugin.getLanguageManager().getMessage("amount.invalid")
                  .replaceAll("%n", amountString));
            }
          } else {
            noPerm(p);
            return;
          }
        }
      } else {
        if (!sent) {
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              args[0]));
        }
      }
    } else if (cmd.equalsIgnoreCase("price")) {
      // Changing a price is gated by ge.add, plus the trade area and game-mode checks. Another
      // player's offer also needs ge.price.change.other.
      if (!p.hasPermission("ge.add")) {
        noPerm(p);
        return;
      }
      if (!plugin.getAreaManager().canTrade(p)) {
        noArea(p);
        return;
      }
      if (!plugin.getGameModeManager().canTrade(p)) {
        noGameMode(p);
        return;
      }
      Offer offer = null;
      // Double.MIN_VALUE is the smallest positive double, which is below 0.01, so a price that
      // does not parse ends in price.too.small.
      double price = Double.MIN_VALUE;
      boolean sent = false;
      // No argument shows help. One argument is a price for the clicked-block offer. Two or more
      // are an offer number and a price, and any further arguments are ignored.
      if (args.length == 0) {
        commandHelp(p, ChatColor.AQUA, "price #<num> <price>",
            plugin.getLanguageManager().getMessage("command.help.price.change"));
        sent = true;
      } else if (args.length == 1) {
        try {
          price = Double.parseDouble(args[0]);
        } catch (Exception e) {
        }
        if (plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
          Block b = plugin.getLastClickedBlockManager().getLastClickedBlock(p);
          if (plugin.getOfferManager().hasLinkedBlockOffer(b)) {
            offer = plugin.getOfferManager().getLinkedBlockOffer(b);
            boolean good = false;
            if (offer.getOwner().equalsIgnoreCase(p.getName())) {
              good = true;
            } else {
              good = p.hasPermission("ge.price.change.other");
            }
            if (good) {
            } else {
              offer = null;
              sent = true;
              p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.yours"));
            }
          } else {
            p.sendMessage(plugin.getLanguageManager().getMessage("offer.unlink.none"));
            sent = true;
          }
        } else {
          commandHelp(p, ChatColor.AQUA, "price #<num> <price>",
              plugin.getLanguageManager().getMessage("command.help.price.change"));
          sent = true;
        }
      } else {
        String str = args[0];
        int uid = Integer.MIN_VALUE;
        if (str.toLowerCase().startsWith("n:") && str.length() > 2) {
          try {
            uid = Integer.parseInt(str.substring(2));
          } catch (Exception e) {
          }
        } else if (str.toLowerCase().startsWith("n") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else if (str.startsWith("#") && str.length() > 1) {
          try {
            uid = Integer.parseInt(str.substring(1));
          } catch (Exception e) {
          }
        } else {
          try {
            uid = Integer.parseInt(str);
          } catch (Exception e) {
          }
        }
        offer = plugin.getOfferManager().getOffer(uid);
        try {
          price = Double.parseDouble(args[1]);
        } catch (Exception e) {
        }
      }
      if (!sent) {
        if (offer != null) {
          int uid = offer.getUid();
          if (offer.getOwner().equalsIgnoreCase(p.getName())) {
            boolean good_price = false;
            // Same price rules as buy and sell: at least 0.01, with at most two decimals.
            if (price >= 0.01 && GrandExchange.hasMaxTwoFractionalDigits(price)) {
              good_price = true;
            }
            if (good_price) {
              // A sell offer just takes the new price, and no money moves.
              if (offer.getType() == OfferType.SELL) {
                plugin.getOfferManager().changeOfferPrice(uid, price);
                p.sendMessage(plugin
                    .getLanguageManager()
                    .getMessage("price.changed")
                    .replaceAll("%n", offer.getUid() + "")
                    .replaceAll("%p", price + " " + plugin.getCurrencyNamePlural()));
              } else if (offer.getType() == OfferType.BUY) {
                // A buy offer's price can rise only as far as the owner's balance covers for the
                // whole amount, rounded down to cents. Example: a balance of 10 and an amount of 3
                // allow +3.33. From 5, a request of 10 becomes 8.33 and 9.99 is withdrawn.
                // Lowering from 5 to 4 deposits 1 × 3 = 3.
                double maxPriceIncrease = Math.floor(100.0 * plugin.getEconomyBalance(offer.getOwner())
                    / offer.getAmount()) / 100.0;
                double newPrice = Math.min(price, offer.getPrice() + maxPriceIncrease);
                double priceChange = newPrice - offer.getPrice();
                if (priceChange > 0) {
                  plugin.withdrawPlayerEconomy(offer.getOwner(), priceChange * offer.getAmount());
                } else if (priceChange < 0) {
                  plugin.depositPlayerEconomy(offer.getOwner(), -1.0 * priceChange * offer.getAmount());
                }
                // The reply shows newPrice, which can be below the price that was asked for.
                plugin.getOfferManager().changeOfferPrice(uid, newPrice);
                p.sendMessage(plugin
                    .getLanguageManager()
                    .getMessage("price.changed")
                    .replaceAll("%n", offer.getUid() + "")
                    .replaceAll("%p", newPrice + " " + plugin.getCurrencyNamePlural()));
              }
            } else {
              if (price >= 0.01) {
                p.sendMessage(plugin.getLanguageManager().getMessage("price.too.complex"));
              } else {
                p.sendMessage(plugin.getLanguageManager().getMessage("price.too.small").replaceAll(
                    "%p", "0.01"));
              }
            }
          } else {
            // Another player's offer follows the same rules once ge.price.change.other is held.
            // Money still moves to or from the offer owner.
            if (p.hasPermission("ge.price.change.other")) {
              boolean good_price = false;
              if (price >= 0.01 && GrandExchange.hasMaxTwoFractionalDigits(price)) {
                good_price = true;
              }
              if (good_price) {
                if (offer.getType() == OfferType.SELL) {
                  plugin.getOfferManager().changeOfferPrice(uid, price);
                  p.sendMessage(plugin
                      .getLanguageManager()
                      .getMessage("price.changed")
                      .replaceAll("%n", offer.getUid() + "")
                      .replaceAll("%p", price + " " + plugin.getCurrencyNamePlural()));
                } else if (offer.getType() == OfferType.BUY) {
                  double maxPriceIncrease = Math.floor(100.0 * plugin.getEconomyBalance(offer.getOwner())
                      / offer.getAmount()) / 100.0;
                  double newPrice = Math.min(price, offer.getPrice() + maxPriceIncrease);
                  double priceChange = newPrice - offer.getPrice();
                  if (priceChange > 0) {
                    plugin.withdrawPlayerEconomy(offer.getOwner(), priceChange * offer.getAmount());
                  } else if (priceChange < 0) {
                    plugin.depositPlayerEconomy(offer.getOwner(), -1.0 * priceChange * offer.getAmount());
                  }
                  plugin.getOfferManager().changeOfferPrice(uid, newPrice);
                  p.sendMessage(plugin
                      .getLanguageManager()
                      .getMessage("price.changed")
                      .replaceAll("%n", offer.getUid() + "")
                      .replaceAll("%p", newPrice + " " + plugin.getCurrencyNamePlural()));
                }
              } else {
                if (price >= 0.01) {
                  p.sendMessage(plugin.getLanguageManager().getMessage("price.too.complex"));
                } else {
                  p.sendMessage(plugin.getLanguageManager().getMessage("price.too.small").replaceAll(
                      "%p", "0.01"));
                }
              }
            } else {
              noPerm(p);
              return;
            }
          }
        } else {
          // %n shows the first argument as typed.
          p.sendMessage(plugin.getLanguageManager().getMessage("offer.not.found").replaceAll("%n",
              args[0]));
        }
      }
    }
  }

  /**
   * Joins two argument arrays and runs the command. Example: ["diamond"] plus "sell" and
   * "o:<name>" gives ["diamond", "sell", "o:<name>"]. A call with a single String[] and no extra
   * strings picks the varargs overload instead, since this one would need an empty varargs list.
   */
  private void executePlayerCommand(String cmd, Player p, String[] args1, String... args2) {
    String[] args = new String[args1.length + args2.length];
    for (int i = 0; i < args1.length; i++) {
      args[i] = args1[i];
    }
    for (int i = 0; i < args2.length; i++) {
      args[i + args1.length] = args2[i];
    }
    executePlayerCommand(cmd, p, args);
  }

  /**
   * Builds one help line: the coloured command with a leading slash, a dark gray dash, then the
   * help text in white. Example: "collect money" becomes "/collect money - " followed by the help.
   */
  void commandHelp(Player p, ChatColor color, String command, String help) {
    p.sendMessage(color + "/" + command + dark_gray + " - " + white + help);
  }

  /**
   * Sends the fixed no.permission text with no placeholders. Callers return right after it.
   */
  void noPerm(Player p) {
    p.sendMessage(plugin.getLanguageManager().getMessage("no.permission"));
  }

  /**
   * Sent by the page commands when no browse session is stored, or when the stored one is neither
   * an offer session nor a history session.
   */
  void noSession(Player p) {
    p.sendMessage(plugin.getLanguageManager().getMessage("no.session"));
  }

  /**
   * Sent when an area manager check fails for the current action.
   */
  void noArea(Player p) {
    p.sendMessage(plugin.getLanguageManager().getMessage("no.permission.area"));
  }

  /**
   * Sent when a game-mode manager check fails for the current action.
   */
  void noGameMode(Player p) {
    p.sendMessage(plugin.getLanguageManager().getMessage("no.permission.gamemode"));
  }
}
