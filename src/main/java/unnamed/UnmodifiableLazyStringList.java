/*
 * Read-only wrapper over a LazyStringList. Reads, size and raw access go to the delegate, so later
 * changes to the delegate show through. addByteString throws, and the AbstractList mutators, which
 * are not overridden, throw UnsupportedOperationException as well.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements LazyStringList, RandomAccess {
    public final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    @Override
    public final Object get(int i) {
        // The cast makes a non-String element fail here with ClassCastException rather than at the
        // caller.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new LazyStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new LazyStringListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final void addByteString(ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getByteString(int i) {
        return this.delegate.getByteString(i);
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    /**
     * The view is already read-only, so it returns itself instead of wrapping again.
     */
    @Override
    public final LazyStringList getUnmodifiableView() {
        return this;
    }
}
