/*
 * Wraps delegate and casts each element to String in next, so a non-String element throws
 * ClassCastException there. remove always throws, and delegate must be set before any call.
 */
package app.measurement.tasks;

import java.util.Iterator;

public final class StringIterator implements Iterator {
   public Iterator delegate;

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final Object next() {
      return (String)this.delegate.next();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Remove not supported");
   }
}
