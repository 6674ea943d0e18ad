/*
 * Keeps an ordered list of offers with no duplicates. Callers narrow it in place with the filter
 * methods, reorder it with the sort methods and read it back by index or as a whole. The
 * constructors, set and add all skip an offer the list already contains (by equals). Each filter
 * walks the list by index and steps the index back after a removal, so the element that shifts
 * into the freed slot is still checked. Each sort builds a new list and swaps it in for the old
 * one.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.bukkit.entity.Player;

class OfferSelection
{
  /**
   * Current contents in selection order; empty, the sorts and invert replace this reference rather
   * than clearing the list in place.
   */
  private ArrayList<Offer> offers;
  
  /**
   * The duplicate check is a linear contains, so building from n offers costs about n²/2 equality
   * checks; the first occurrence of an offer keeps its position.
   */
  OfferSelection(Offer... offers)
  {
    this.offers = new ArrayList();
    for (Offer offer : offers) {
      if (!this.offers.contains(offer)) {
        this.offers.add(offer);
      }
    }
  }
  
  OfferSelection(Collection<Offer> offers)
  {
    this.offers = new ArrayList();
    for (Offer offer : offers) {
      if (!this.offers.contains(offer)) {
        this.offers.add(offer);
      }
    }
  }
  
  ArrayList<Offer> getAll()
  {
    // Returns the live list, so changes made by the caller change this selection until the next
    // sort, invert, empty or set.
    return this.offers;
  }
  
  int getSize()
  {
    return this.offers.size();
  }
  
  Offer get(int index)
  {
    return this.offers.get(index);
  }
  
  /**
   * Clears, then adds with the same duplicate check, so repeats within the argument collapse to
   * their first occurrence.
   */
  void set(Offer... offers)
  {
    empty();
    for (Offer offer : offers) {
      if (!this.offers.contains(offer)) {
        this.offers.add(offer);
      }
    }
  }
  
  void set(Collection<Offer> offers)
  {
    empty();
    for (Offer offer : offers) {
      if (!this.offers.contains(offer)) {
        this.offers.add(offer);
      }
    }
  }
  
  void empty()
  {
    this.offers = new ArrayList();
  }
  
  void add(Offer... offers)
  {
    for (Offer offer : offers) {
      if (!this.offers.contains(offer)) {
        this.offers.add(offer);
      }
    }
  }
  
  void add(Collection<Offer> offers)
  {
    for (Offer offer : offers) {
      if (!this.offers.contains(offer)) {
        this.offers.add(offer);
      }
    }
  }
  
  void remove(int index)
  {
    this.offers.remove(index);
  }
  
  /**
   * Removes the first equal element, which is the only one because the list holds no duplicates.
   */
  void remove(Offer offer)
  {
    this.offers.remove(offer);
  }
  
  /**
   * removeAll drops every element equal to any member of the argument.
   */
  void remove(Collection<Offer> offers)
  {
    this.offers.removeAll(offers);
  }
  
  /**
   * With higher true it keeps offers priced at or above price; with false it keeps those at or
   * below. An exactly equal price survives either way: for price 10 with higher set, 9.5 is
   * removed and 10 and 12 stay.
   */
  void filterPrice(double price, boolean higher)
  {
    if (higher) {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (offer.getPrice() < price)
        {
          this.offers.remove(i);
          // Step back so the offer that shifted into index i is tested on the next pass.
          i--;
        }
      }
    } else {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (offer.getPrice() > price)
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
  }
  
  void filterType(OfferType type)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (offer.getType() != type)
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  void filterType(Collection<OfferType> types)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (!types.contains(offer.getType()))
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * Copies the varargs into a list and delegates, so both overloads apply the same rule.
   */
  void filterSituations(OfferSituationType... types)
  {
    ArrayList<OfferSituationType> types_list = new ArrayList();
    for (OfferSituationType situation : types) {
      types_list.add(situation);
    }
    filterSituations(types_list);
  }
  
  /**
   * Keeps an offer if at least one of its situation types is in types. An offer with no situation
   * types, or a call with an empty types collection, removes it.
   */
  void filterSituations(Collection<OfferSituationType> types)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      ArrayList<OfferSituationType> these_situations = offer.getSituationTypes();
      
      boolean valid = false;
      for (int i2 = 0; i2 < these_situations.size(); i2++) {
        if (types.contains(these_situations.get(i2))) {
          valid = true;
        }
      }
      if (!valid)
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * With sameAmountRequired it keeps only offers whose amount equals amount exactly. Otherwise it
   * keeps amounts at or above amount, and always keeps Offer.INFINITY. For amount 5, offers of 3,
   * 7 and INFINITY become 7 and INFINITY.
   */
  void filterAmount(int amount, boolean sameAmountRequired)
  {
    if (sameAmountRequired)
    {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (offer.getAmount() != amount)
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
    else {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if ((offer.getAmount() < amount) && (offer.getAmount() != Offer.INFINITY))
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
  }
  
  /**
   * An exact match against Offer.INFINITY keeps only the infinite offers.
   */
  void filterInfinite()
  {
    filterAmount(Offer.INFINITY, true);
  }
  
  void filterOwner(String owner, boolean sameCaseRequired)
  {
    if (sameCaseRequired)
    {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (!offer.getOwner().equals(owner))
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
    else {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (!offer.getOwner().equalsIgnoreCase(owner))
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
  }
  
  void filterOwner(String owner)
  {
    filterOwner(owner, false);
  }
  
  void filterOwners(HashSet<String> owners, boolean sameCaseRequired)
  {
    if (sameCaseRequired)
    {
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (!owners.contains(offer.getOwner()))
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
    else
    {
      // Lower-cases the wanted names once so each offer needs a single hash lookup;
      // String.toLowerCase uses the default locale for both sides.
      HashSet<String> lcOwners = new HashSet();
      for (String curOwner : owners) {
        lcOwners.add(curOwner.toLowerCase());
      }
      for (int i = 0; i < this.offers.size(); i++)
      {
        Offer offer = this.offers.get(i);
        if (!lcOwners.contains(offer.getOwner().toLowerCase()))
        {
          this.offers.remove(i);
          i--;
        }
      }
    }
  }
  
  void filterOwners(HashSet<String> owners)
  {
    filterOwners(owners, false);
  }
  
  void filterUid(int uid)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (offer.getUid() != uid)
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * Keeps an offer approved by at least one filter, so an empty filter set empties the selection.
   */
  void filterItems(HashSet<ItemFilter> itemFilters)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      
      boolean result = false;
      for (ItemFilter filter : itemFilters) {
        if (filter.approves(offer)) {
          result = true;
        }
      }
      if (!result)
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  void filterItemsAbout(OfferedItem item)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (!offer.getItem().aboutEquals(item))
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * A null item leaves the selection unchanged, whereas filterItemsAbout passes its argument
   * straight to aboutEquals.
   */
  void filterItemsExact(OfferedItem item)
  {
    if (item == null) {
      return;
    }
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (!offer.getItem().exactlyEquals(item))
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * Insertion sort: each offer goes before the first entry with a strictly lower price, or at the
   * end if there is none. Equal prices therefore keep their original order. For prices 5, 8, 5 the
   * result builds as [5], then [8, 5], then [8, 5, 5].
   */
  void sortByHighestToLowestPrice()
  {
    ArrayList<Offer> result = new ArrayList();
    for (Offer offer : this.offers)
    {
      double price = offer.getPrice();
      if (result.size() == 0)
      {
        result.add(offer);
      }
      else
      {
        int curPos = 0;
        boolean done = false;
        boolean atEnd = false;
        // The loop stops when the price beats the entry at curPos or the scan runs past the end.
        // Resetting curPos to 0 there is harmless because atEnd then picks append.
        while ((!(price > result.get(curPos).getPrice())) && (!done))
        {
          curPos++;
          if (curPos >= result.size())
          {
            curPos = 0;
            atEnd = true;
            done = true;
          }
        }
        if (atEnd) {
          result.add(offer);
        } else {
          result.add(curPos, offer);
        }
      }
    }
    this.offers = result;
  }
  
  /**
   * Mirror of the descending sort: each offer goes before the first strictly higher price, so ties
   * stay in their original order.
   */
  void sortByLowestToHighestPrice()
  {
    ArrayList<Offer> result = new ArrayList();
    for (Offer offer : this.offers)
    {
      double price = offer.getPrice();
      if (result.size() == 0)
      {
        result.add(offer);
      }
      else
      {
        int curPos = 0;
        boolean done = false;
        boolean atEnd = false;
        while ((!(price < result.get(curPos).getPrice())) && (!done))
        {
          curPos++;
          if (curPos >= result.size())
          {
            curPos = 0;
            atEnd = true;
            done = true;
          }
        }
        if (atEnd) {
          result.add(offer);
        } else {
          result.add(curPos, offer);
        }
      }
    }
    this.offers = result;
  }
  
  /**
   * Orders by distance from amount, nearest first. An offer moves ahead only of entries strictly
   * farther away, so ties keep their original order. For amount 10, amounts 12, 9 and 20
   * (distances 2, 1 and 10) become 9, 12, 20.
   */
  void sortByAmount(int amount)
  {
    ArrayList<Offer> result = new ArrayList();
    for (Offer offer : this.offers)
    {
      int amountNow = offer.getAmount();
      if (result.size() == 0)
      {
        result.add(offer);
      }
      else
      {
        int curPos = 0;
        boolean done = false;
        boolean atEnd = false;
        while ((getAmountDistance(amountNow, amount) >= getAmountDistance(result.get(curPos).getAmount(),
          amount)) && 
          (!done))
        {
          curPos++;
          if (curPos >= result.size())
          {
            curPos = 0;
            atEnd = true;
            done = true;
          }
        }
        if (atEnd) {
          result.add(offer);
        } else {
          result.add(curPos, offer);
        }
      }
    }
    this.offers = result;
  }
  
  /**
   * Pre-fills with nulls so set can write to any slot. By the end j + k equals the size, so every
   * slot is filled. Finite offers keep their order, while infinite ones come out reversed because
   * each lands one slot nearer the front: [F1, I1, F2, I2] becomes [F1, F2, I2, I1].
   */
  void sortByFiniteToInfinite()
  {
    ArrayList<Offer> result = new ArrayList();
    for (int i = 0; i < this.offers.size(); i++) {
      result.add(null);
    }
    // finite offers fill the list from the front, infinite ones from the back
    int j = 0;int k = 0;
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (offer.getAmount() == Offer.INFINITY)
      {
        k++;
        result.set(result.size() - k, offer);
      }
      else
      {
        j++;
        result.set(j - 1, offer);
      }
    }
    this.offers = result;
  }
  
  /**
   * Two infinite amounts are distance 0 apart. One infinite amount counts as 1000000000 away, so
   * it sorts after any finite amount that lies nearer than that. Otherwise the distance is the
   * absolute difference.
   */
  static int getAmountDistance(int amount1, int amount2)
  {
    if ((amount1 == Offer.INFINITY) && (amount2 == Offer.INFINITY)) {
      return 0;
    }
    if ((amount1 == Offer.INFINITY) || (amount2 == Offer.INFINITY)) {
      return 1000000000;
    }
    return Math.abs(amount1 - amount2);
  }
  
  void filterOutPlayer(Player p)
  {
    filterOutPlayer(p.getName());
  }
  
  /**
   * Drops offers owned by name, ignoring case; this is the opposite of
   * filterOutDifferentOwnerNames.
   */
  void filterOutPlayer(String name)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (offer.getOwner().equalsIgnoreCase(name))
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  void filterOutInfinite()
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (offer.getAmount() == Offer.INFINITY)
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  void filterOutZeroAmounts()
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (offer.getAmount() == 0)
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * Keeps only offers owned by name ignoring case, the same result as filterOwner(name).
   */
  void filterOutDifferentOwnerNames(String name)
  {
    for (int i = 0; i < this.offers.size(); i++)
    {
      Offer offer = this.offers.get(i);
      if (!offer.getOwner().equalsIgnoreCase(name))
      {
        this.offers.remove(i);
        i--;
      }
    }
  }
  
  /**
   * Replaces the list with whatever OfferManager.invertOffers returns for it.
   */
  void invert()
  {
    this.offers = OfferManager.invertOffers(this.offers);
  }
}
