/*
 * Tests small helpers. toArray is checked on collections whose reported size and iteration
 * disagree, KeyedReferenceMap on returning one reference per key, and IndexOps.PreviousIndex on
 * clamping.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class HelpersTest {

    /** Reports one size but iterates over other elements, as a collection changed by another thread does. */
    private static Collection staleSize(int size, Object... elements) {
        return new Collection(size, Arrays.asList(elements));
    }

    /**
     * Size is stored apart from the element list, so size() can report any number;
     * AbstractCollection builds everything else from these two methods.
     */
    private static final class Collection extends AbstractCollection<Object> {
        private final int size;
        private final List<Object> elements;

        Collection(int size, List<Object> elements) {
            this.size = size;
            this.elements = elements;
        }

        @Override public Iterator<Object> iterator() {
            return elements.iterator();
        }

        @Override public int size() {
            return size;
        }
    }

    @Test
    public void toArrayFollowsTheIteratorWhenTheCollectionGrowsOrShrinks() {
        assertArrayEquals(new Object[]{1, 2, 3, 4, 5}, CollectionToArrayKt.toArray(staleSize(2, 1, 2, 3, 4, 5)));
        assertArrayEquals(new Object[]{1, 2}, CollectionToArrayKt.toArray(staleSize(5, 1, 2)));
        assertSame(CollectionToArrayKt.EMPTY_ARRAY, CollectionToArrayKt.toArray(staleSize(3)));
    }

    @Test
    public void toArrayReusesTheCallersArrayOnlyWhenItFits() {
        Object[] big = {"x", "x", "x", "x"};
        Object[] result = CollectionToArrayKt.toArray(staleSize(3, 1, 2), big);
        assertSame(big, result);
        assertArrayEquals(new Object[]{1, 2, null, "x"}, result);

        String[] small = new String[1];
        Object[] grown = CollectionToArrayKt.toArray(staleSize(2, "a", "b", "c"), small);
        assertNotSame(small, grown);
        assertEquals(String.class, grown.getClass().getComponentType());
        assertArrayEquals(new Object[]{"a", "b", "c"}, grown);
    }

    @Test
    public void getOrCreateGivesOneReferencePerKey() {
        KeyedReferenceMap<String> map = new KeyedReferenceMap<>();
        map.getOrCreate("a").set("value");
        assertSame(map.getOrCreate("a"), map.getOrCreate("a"));
        assertEquals("value", map.getOrCreate("a").get());
        assertNull(map.getOrCreate("b").get());
    }

    @Test
    public void previousIsClampedAtMinusOne() {
        IndexOps.PreviousIndex index = new IndexOps.PreviousIndex(0);
        assertEquals(4, index.previous(5));
        assertEquals(-1, index.previous(0));
        assertEquals(-1, index.previous(-7));
    }
}
