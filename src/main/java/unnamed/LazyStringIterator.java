package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator over an UnmodifiableLazyStringList's delegate; remove() throws.
 */
public final class LazyStringIterator implements Iterator<String> {
    public final Iterator<?> iter;

    public LazyStringIterator(UnmodifiableLazyStringList list) {
        this.iter = list.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iter.hasNext();
    }

    @Override
    public final String next() {
        return (String) this.iter.next();
    }
}
