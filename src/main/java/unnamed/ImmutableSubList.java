/*
 * Immutable view of length elements of another CompactImmutableList, starting at offset. Reads and
 * further slices shift their indexes by offset onto the delegate, and the view shares the
 * delegate's backing array.
 */
package unnamed;

import java.util.List;

public final class ImmutableSubList extends CompactImmutableList {
    public final transient int offset;
    public final transient int length;
    public final CompactImmutableList delegate;

    public ImmutableSubList(CompactImmutableList delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final CompactImmutableList slice(int i, int i2) {
        // Bounds are checked against this view's length, then shifted; with offset 5, slice(1, 3)
        // asks the delegate for 6 to 8.
        Assertions.checkPositionIndexes(i, i2, length);
        CompactImmutableList list = delegate;
        int start = offset;
        return (CompactImmutableList) list.subList(i + start, i2 + start);
    }

    @Override
    public final Object[] backingArray() {
        return delegate.backingArray();
    }

    @Override
    public final int getStartIndex() {
        // Positions refer to the shared backing array, so the delegate's own start is added to
        // offset.
        return delegate.getStartIndex() + offset;
    }

    @Override
    public final int getEndIndex() {
        // End minus start always equals length.
        return delegate.getStartIndex() + offset + length;
    }

    @Override
    public final Object get(int i) {
        Assertions.checkElementIndex(i, length);
        // Index checked against this view's size before shifting by offset.
        return delegate.get(i + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final List subList(int i, int i2) {
        return slice(i, i2);
    }

    @Override
    public final boolean isPartialView() {
        // Reports true, marking this list as a view onto part of the delegate's storage.
        return true;
    }
}
