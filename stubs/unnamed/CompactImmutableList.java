// Stand-in for outside code: an immutable array-backed list whose sub-lists are views
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class CompactImmutableList extends AbstractList<Object> {
    private final Object[] elements;

    public CompactImmutableList(Object... elements) {
        this.elements = elements.clone();
    }

    /** Called with bounds already checked; returns a view, not a copy. */
    public CompactImmutableList slice(int fromIndex, int toIndex) {
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }

    public Object[] backingArray() {
        return elements;
    }

    public int getStartIndex() {
        return 0;
    }

    public int getEndIndex() {
        return elements.length;
    }

    public boolean isPartialView() {
        return false;
    }

    @Override
    public Object get(int index) {
        Assertions.checkElementIndex(index, elements.length);
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        Assertions.checkPositionIndexes(fromIndex, toIndex, size());
        return slice(fromIndex, toIndex);
    }
}
