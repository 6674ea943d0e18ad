/*
 * Wraps one OfferSituationType, set at construction and read through getType.
 */
package me.garrivik.GrandExchange;

class OfferSituation
{
  private OfferSituationType type;
  
  OfferSituation(OfferSituationType type)
  {
    this.type = type;
  }
  
  OfferSituationType getType()
  {
    return this.type;
  }
}
