/*
 * Checks that ImmutableSubList shows a window of a CompactImmutableList while sharing its backing
 * array. Nested sub-lists and index checks count from the window, not from the delegate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ImmutableSubListTest {
    private final CompactImmutableList list = new CompactImmutableList("a", "b", "c", "d", "e");

    @Test
    public void subListShowsItsPartOfTheDelegate() {
        // With start 1 the window holds three elements, b to d, so getEndIndex reports the
        // exclusive end 4.
        ImmutableSubList sub = new ImmutableSubList(list, 1, 3);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertEquals(1, sub.getStartIndex());
        assertEquals(4, sub.getEndIndex());
        assertSame(list.backingArray(), sub.backingArray());
        // "e" is in the delegate but past the sub-list's end
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(-1));
    }

    @Test
    public void subListOfSubListCountsFromTheSubList() {
        ImmutableSubList sub = new ImmutableSubList(list, 1, 3);
        // subList takes a half-open range relative to sub, so (1, 3) is c and d, and its start
        // index is the delegate index 2.
        List inner = sub.subList(1, 3);
        assertEquals(Arrays.asList("c", "d"), inner);
        assertEquals(2, ((CompactImmutableList) inner).getStartIndex());
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(2));
        // (2, 4) runs past sub's size of 3 and (2, 1) is reversed, so both must throw.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(2, 4));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(2, 1));
    }
}
