/*
 * Iterates a SortedArrayMap's entries list first and then its overflow map's entries, tracking a
 * list position and creating the overflow iterator only on first need. remove() deletes from
 * whichever part the last returned entry came from.
 */
package ads.container;

import java.util.Iterator;
import java.util.Map;

public final class MixedIterator implements Iterator {
   public boolean canRemove;
   public int position;
   public Iterator mapIterator;
   public final SortedArrayMap owner;

   public MixedIterator(SortedArrayMap owner) {
      this.owner = owner;
      // Starts at -1 so the first next() moves to index 0.
      this.position = -1;
   }

   public final Iterator getMapIterator() {
      if (this.mapIterator == null) {
         this.mapIterator = this.owner.overflow.entrySet().iterator();
      }

      return this.mapIterator;
   }

   @Override
   public final boolean hasNext() {
      // The overflow is consulted only once the list is exhausted; an empty overflow ends
      // iteration without creating its iterator.
      int current = this.position;
      boolean hasMore = true;
      if (current + 1 >= this.owner.entries.size()) {
         if (!this.owner.overflow.isEmpty()) {
            if (!this.getMapIterator().hasNext()) {
               return false;
            }
         } else {
            hasMore = false;
         }
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      this.canRemove = true;
      // Past the list size, entries come from the overflow iterator, and position keeps growing,
      // so it stays at or above the list size.
      return (Map.Entry)(++this.position < this.owner.entries.size() ? this.owner.entries.get(this.position) : this.getMapIterator().next());
   }

   @Override
   public final void remove() {
      if (!this.canRemove) {
         throw new IllegalStateException("remove() was called before next()");
      } else {
         this.canRemove = false;
         SortedArrayMap map = this.owner;
         int sizeHint = SortedArrayMap.sizeHint;
         map.checkMutable();
         if (this.position < this.owner.entries.size()) {
            // Post-decrement makes the following next() read the same index again.
            this.owner.removeEntryAt(this.position--);
         } else {
            this.getMapIterator().remove();
         }
      }
   }
}
