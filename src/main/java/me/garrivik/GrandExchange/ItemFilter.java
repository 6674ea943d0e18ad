/*
 * Parses a player's free-text item description into optional criteria: an id, a data value, a
 * durability percentage and minimum enchantment levels. The description is cut at separators, and
 * each piece is handed to NameManager to classify. Recognised values fill fields that otherwise
 * stay NameManager.NONE. Callers get a filter through create, then approves checks an offered item
 * against whichever criteria were set.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

class ItemFilter {
    /**
     * The description is split on any of | : ; , . so "35:14" gives the parts "35" and "14".
     * Consecutive separators give empty parts, which still go through the classification below.
     */
    private ItemFilter(String itemDescription, NameManager nameManager) {
        this.itemDescription = itemDescription;
        ArrayList<String> parts = new ArrayList<String>();
        int prevPos = -1;
        int curPos = 0;
        
        for (int i = 0; i < itemDescription.length(); i++) {
            String curChar = itemDescription.substring(i, i+1);
            if (curChar.equalsIgnoreCase("|") || curChar.equalsIgnoreCase(":")
                    || curChar.equalsIgnoreCase(";") || curChar.equalsIgnoreCase(",") || curChar.equalsIgnoreCase(".")) {
                curPos = i;
                parts.add(itemDescription.substring(prevPos + 1, curPos));
                prevPos = i;
            }
        }

        // Add the rest of the string
        if (prevPos < itemDescription.length()) {
            parts.add(itemDescription.substring(prevPos + 1,
                    itemDescription.length()));
        }

        if (parts.size() > 0) {
            boolean id_found = false;
            // Each part is tried first as enchantments, then as a durability percentage, then as
            // an id or data value. A part that matches an earlier kind is never read as a later
            // one.
            for (int i = 0; i < parts.size(); i++) {
                Map<Enchantment, Integer> enchantments
                        = nameManager.readEnchantments(parts.get(i));
                if(enchantments.size() > 0){
                    Iterator<Map.Entry<Enchantment, Integer>> iterator
                            = enchantments.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Enchantment, Integer> entry
                                = iterator.next();
                        // When the same enchantment appears in several parts, the highest level is
                        // kept. For example, level 2 and then level 4 leaves 4.
                        if (this.enchantments.containsKey(entry.getKey())) {
                            this.enchantments.put(entry.getKey(),
                                    Math.max(entry.getValue(), this.enchantments.get(entry.getKey())));
                        }
                        else {
                            this.enchantments.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                else {
                    int durabilityPercentage
                            = nameManager.readDurabilityPercentage(parts.get(i));
                    if (durabilityPercentage != NameManager.NONE) {
                        this.durabilityPercentage = durabilityPercentage;
                    }
                    else if (id_found == false) {
                        // Integer.MIN_VALUE marks a part that is not a plain integer, because the
                        // parse failure is swallowed. Such a part is then looked up as a name.
                        int val = Integer.MIN_VALUE;
                        try {
                            val = Integer.parseInt(parts.get(i));
                        } catch (Exception ex) {}
                        if (val != Integer.MIN_VALUE) {
                            this.id = val;
                            id_found = true;
                        }
                        else {
                            int[] idAndData = nameManager.readIdAndData(parts.get(i));
                            if (idAndData[0] != NameManager.NONE) {
                                this.id = idAndData[0];
                                id_found = true;
                                if (idAndData[1] != NameManager.NONE) {
                                    this.data = idAndData[1];
                                }
                            }
                        }
                    }
                    else {
                        // Once an id is known, later parts are treated as data. A number is used
                        // directly; otherwise readData resolves the name against the current id.
                        // Each later match replaces the previous data.
                        int val = Integer.MIN_VALUE;
                        try {
                            val = Integer.parseInt(parts.get(i));
                        } catch (Exception ex) {}
                        if (val != Integer.MIN_VALUE) {
                            this.data = val;
                        }
                        else {
                            int data = nameManager.readData(parts.get(i), this.id);
                            if (data != NameManager.NONE) {
                                this.data = data;
                            }
                        }
                    }
                }
            }

            // Check valid
            if (!hasEnchantments() && !hasId()
                    && !hasData() && !hasDurabilityPercentage()) {
                // A filter with no criteria would approve every item, so it is marked invalid here
                // for create to reject.
                valid = false;
            }
        }
        else {
            valid = false;
        }
    }
    /**
     * Each field below is NameManager.NONE, or the map is empty, when the description did not set
     * it; the has methods test exactly that.
     */
    private String itemDescription;
    private boolean valid = true;
    private Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();
    private int id = NameManager.NONE;
    private int data = NameManager.NONE;
    private int durabilityPercentage = NameManager.NONE;

    String getItemDescription() {
        return itemDescription;
    }

    boolean isValid() {
        return valid;
    }

    boolean hasEnchantments() {
        if (enchantments.size() > 0) {
            return true;
        }
        return false;
    }

    Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    boolean hasId() {
        if (id != NameManager.NONE) {
            return true;
        }
        return false;
    }

    int getId() {
        return id;
    }

    boolean hasData() {
        if (data != NameManager.NONE) {
            return true;
        }
        return false;
    }

    int getData() {
        return data;
    }

    boolean hasDurabilityPercentage() {
        if (durabilityPercentage != NameManager.NONE) {
            return true;
        }
        return false;
    }

    int getDurabilityPercentage() {
        return durabilityPercentage;
    }

    boolean approves(Offer offer) {
        return approves(offer.getItem());
    }

    /**
     * Only criteria that were set are checked. Id, data and durability must match exactly. Each
     * required enchantment must be present at the same or a higher level, so a filter asking for
     * level 2 accepts level 3 but rejects level 1 or a missing enchantment.
     */
    boolean approves(OfferedItem item) {
        if (hasId() && getId() != item.getId()) {
            return false;
        }
        if (hasData() && getData() != item.getData()) {
            return false;
        }
        if (hasEnchantments()) {
            Map<Enchantment, Integer> itemEnchantments = item.getEnchantments();
            Iterator<Map.Entry<Enchantment, Integer>> iterator
                    = this.getEnchantments().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Enchantment, Integer> entry = iterator.next();
                if (!itemEnchantments.containsKey(entry.getKey())) {
                    return false;
                }
                if (entry.getValue() > itemEnchantments.get(entry.getKey())) {
                    return false;
                }
            }
        }
        if (hasDurabilityPercentage()) {
            if (getDurabilityPercentage() != item.getDurabilityPercentage()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null rather than a filter with no criteria, so callers must check for null before
     * calling approves.
     */
    static ItemFilter create(String itemDescription, NameManager nameManager) {
        ItemFilter filter = new ItemFilter(itemDescription, nameManager);
        if (filter.isValid()) {
            return filter;
        }
        else {
            return null;
        }
    }
}
