/*
 * Pairs an OfferedItem with a count and converts the pair to and from text. The text is the
 * version "1", the amount and the item's own data string, joined by
 * Delimiter.offeredItemAmountDataString. The parsing constructor accepts only version 1 with a
 * non-negative amount. Any other input leaves amount at -1 and item null.
 */
package me.garrivik.GrandExchange;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;

class OfferedItemAmount
{
  private OfferedItem item;
  private int amount;
  
  OfferedItemAmount(OfferedItem item, int amount)
  {
    this.item = item;
    this.amount = amount;
  }
  
  OfferedItem getOfferedItem()
  {
    return this.item;
  }
  
  int getAmount()
  {
    return this.amount;
  }
  
  ItemStack getItemStack()
  {
    return this.item.getItemStack(this.amount);
  }
  
  String getDataString()
  {
    return "1" + Delimiter.offeredItemAmountDataString + this.amount + Delimiter.offeredItemAmountDataString + this.item.getDataString();
  }
  
  OfferedItemAmount(String dataString, ItemFactory itemFactory)
  {
    // String.split treats the delimiter as a regular expression.
    String[] parts = dataString.split(Delimiter.offeredItemAmountDataString);
    int version = 0;
    try
    {
      // A non-numeric version leaves 0, which falls through to the failed state below.
      version = Integer.parseInt(parts[0]);
    }
    catch (Exception e) {}
    if (version == 1)
    {
      int amount = -1;
      try
      {
        amount = Integer.parseInt(parts[1]);
      }
      catch (Exception e) {}
      if (amount >= 0)
      {
        this.amount = amount;
        this.item = new OfferedItem(parts[2], itemFactory);
        return;
      }
    }
    this.amount = -1;
    this.item = null;
  }
  
  void setOfferedItem(OfferedItem item)
  {
    this.item = item;
  }
  
  void setAmount(int amount)
  {
    this.amount = amount;
  }
}
