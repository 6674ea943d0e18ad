/*
 * Enumerates four situation kinds, each with a distinct byte code from 0 to 3 that getData
 * returns. The static block records each constant in a map keyed by its code.
 */
package me.garrivik.GrandExchange;

import com.google.common.collect.Maps;

import java.util.Map;

enum OfferSituationType
{
  SIGN(0), ITEM_FRAME(1), BLOCK(2), CHEST(3);
  
  private final byte data;
  private static final Map<Byte, OfferSituationType> BY_DATA = Maps.newHashMap();
  
  static {
    for (OfferSituationType type : values())
    {
      BY_DATA.put(type.data, type);
    }
  }
  
  private OfferSituationType(int data)
  {
    this.data = ((byte)data);
  }
  
  byte getData()
  {
    return this.data;
  }
}
