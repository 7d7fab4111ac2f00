/*
 * Forwards each navigation call to a ListIterator taken from the list's delegate at the given
 * index. It casts each element returned by next and previous to String, so an element of another
 * type raises ClassCastException there. Every method is final, so a subclass such as
 * LazyStringIterator can only choose the start index.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only list iterator over an UnmodifiableLazyStringList's delegate; remove, set and add throw.
 */
public class LazyStringListIterator implements ListIterator<String> {
    public final ListIterator<?> iter;

    public LazyStringListIterator(UnmodifiableLazyStringList list, int index) {
        // index follows the ListIterator rules: it must be from 0 to the delegate's size, or
        // listIterator throws IndexOutOfBoundsException.
        this.iter = list.delegate.listIterator(index);
    }

    @Override
    public final boolean hasNext() {
        return this.iter.hasNext();
    }

    @Override
    public final String next() {
        return (String) this.iter.next();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iter.hasPrevious();
    }

    @Override
    public final String previous() {
        return (String) this.iter.previous();
    }

    @Override
    public final int nextIndex() {
        return this.iter.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.iter.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(String s) {
        throw new UnsupportedOperationException();
    }
}
