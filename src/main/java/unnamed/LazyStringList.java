/*
 * List contract that also accepts ByteString entries, exposes its raw elements and offers an
 * unmodifiable view.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface LazyStringList extends List {
    void addByteString(ByteString bytes);

    Object getByteString(int i);

    List<?> getUnderlyingElements();

    LazyStringList getUnmodifiableView();
}
