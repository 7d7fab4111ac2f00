package unnamed;

/**
 * Read-only iterator over an UnmodifiableLazyStringList's delegate, from its start; remove() throws.
 */
public final class LazyStringIterator extends LazyStringListIterator {

    public LazyStringIterator(UnmodifiableLazyStringList list) {
        super(list, 0);
    }
}
