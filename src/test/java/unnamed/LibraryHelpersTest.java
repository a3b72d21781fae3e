/*
 * Tests three small helpers. A registry files load jobs under one key in separate maps according
 * to their cache-only flag. A Parcel reader builds StringPair while skipping fields it does not
 * read. A builder keeps map keys in first-insertion order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void callbackRegistryKeepsFullAndCacheOnlyJobsApart() {
        CallbackRegistry registry = new CallbackRegistry();
        CacheKey key = new CacheKey();
        LoadJob<?> full = new LoadJob<>();
        LoadJob<?> cacheOnly = new LoadJob<>();
        cacheOnly.cacheOnly = true;
        registry.add(key, full);
        // Both jobs share one key, but the cacheOnly flag picks which map holds each, so neither
        // overwrites the other.
        registry.add(key, cacheOnly);
        assertSame(full, registry.getMap(false).get(key));
        assertSame(cacheOnly, registry.getMap(true).get(key));

        // A fresh job under the same key is not the stored full job, so the primary entry must
        // survive its removal; only the matching cache-only job clears the secondary map.
        registry.remove(key, new LoadJob<>());
        registry.remove(key, cacheOnly);
        assertFalse(registry.secondaryMap.containsKey(key));
        assertSame(full, registry.primaryMap.get(key));
    }

    /** Writes a field header (size << 16 | id) and patches its size in after the body. */
    private static void field(Parcel parcel, int id, Runnable body) {
        // The header slot is remembered and filled with 0 first, so the body follows it and its
        // byte length can be measured afterwards.
        int header = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        body.run();
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        // Size goes in the upper 16 bits and id in the lower ones; a lone writeInt body is 4
        // bytes, so field 1 gets 4 << 16 | 1 = 0x40001.
        parcel.writeInt((end - start) << 16 | id);
        // Jumping back to the end lets the next write follow the body instead of overwriting it.
        parcel.setDataPosition(end);
    }

    @Test
    public void stringPairIsReadPastAnUnknownField() {
        Parcel parcel = Parcel.obtain();
        field(parcel, 0x4F45, () -> {
            field(parcel, 1, () -> parcel.writeInt(7));
            // The creator does not read field 9, so it must skip it by the size in its header to
            // reach fields 2 and 3.
            field(parcel, 9, () -> parcel.writeString("unknown"));
            field(parcel, 2, () -> parcel.writeString("key"));
            field(parcel, 3, () -> parcel.writeString("value"));
        });
        // This trailing int shows that the reader stops exactly at the end of the outer field.
        parcel.writeInt(123);
        parcel.setDataPosition(0);

        StringPair pair = (StringPair) new StringPairCreator().createFromParcel(parcel);
        assertEquals(7, pair.versionCode);
        assertEquals("key", pair.key);
        assertEquals("value", pair.value);
        assertEquals(123, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void providerMapKeepsAReplacedKeyInItsFirstPlace() {
        Provider<String> first = () -> "1", second = () -> "2", replacement = () -> "3";
        Map map = new ProviderMapBuilder(2, null)
                .put("b", first).put("a", second).put("b", replacement).build().get();
        // Putting b again replaces its provider but keeps b in its first position, ahead of a.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));
        assertSame(replacement, map.get("b"));
        assertSame(second, map.get("a"));
    }
}
