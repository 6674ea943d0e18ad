/*
 * Enumerates two option value kinds, boolean and integer, each holding the byte code passed to its
 * constructor and returned by getData. The static block records each constant in a map keyed by
 * that code.
 */
package me.garrivik.GrandExchange;

import com.google.common.collect.Maps;

import java.util.Map;

enum OptionType
{
  BOOLEAN(0), INTEGER(0);
  
  private final byte data;
  private static final Map<Byte, OptionType> BY_DATA = Maps.newHashMap();
  
  static
  {
    for (OptionType type : values())
    {
      BY_DATA.put(type.data, type);
    }
  }
  
  private OptionType(int data)
  {
    this.data = ((byte)data);
  }
  
  byte getData()
  {
    return this.data;
  }
}
