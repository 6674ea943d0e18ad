/*
 * Enumerates the two offer directions, buy and sell, with byte codes 0 and 1 that getData returns.
 * The static block records each constant in a map keyed by its code.
 */
package me.garrivik.GrandExchange;

import com.google.common.collect.Maps;

import java.util.Map;

enum OfferType
{
  BUY(0), SELL(1);
  
  private final byte data;
  private static final Map<Byte, OfferType> BY_DATA = Maps.newHashMap();
  
  static
  {
    for (OfferType type : values())
    {
      BY_DATA.put(type.data, type);
    }
  }
  
  private OfferType(int data)
  {
    this.data = ((byte)data);
  }
  
  byte getData()
  {
    return this.data;
  }
}
