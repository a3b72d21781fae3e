/*
 * Immutable value made from a list of longs: the constructor copies them, keeps their count in a
 * and gives each one a fresh, empty AdGroup, and equals and hashCode cover every field. AdGroup
 * keeps a count and three arrays, and hasUnplayedAds relies on getNextAdIndexToPlay, which scans
 * the state array c for the next entry equal to 0 or 1.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class AdPlaybackState {

    /**
     * Built with no arguments, so a is 0 and b and c are empty arrays.
     */
    public static final AdPlaybackState NONE = new AdPlaybackState();
    public final long[] b;
    public final int a;
    public final AdGroup[] c;
    public final long d;
    public final long e;

    /**
     * Arrays.copyOf detaches b from the caller's array, so later writes to that array do not
     * change this state; d is always 0 and e always C.TIME_UNSET here.
     */
    public AdPlaybackState(long... jArr) {
        this.a = jArr.length;
        this.b = Arrays.copyOf(jArr, this.a);
        this.c = new AdGroup[this.a];
        for (int i = 0; i < this.a; i++) {
            this.c[i] = new AdGroup();
        }
        this.d = 0;
        this.e = C.TIME_UNSET;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState other = (AdPlaybackState) obj;
        return this.a == other.a && this.d == other.d && this.e == other.e && Arrays.equals(this.b, other.b) && Arrays.equals(this.c, other.c);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal states hash alike; d and e are cast to int,
        // which keeps only their low 32 bits.
        return (Arrays.hashCode(this.c) + ((Arrays.hashCode(this.b) + (((((this.a * 31) + ((int) this.d)) * 31) + ((int) this.e)) * 31)) * 31));
    }

    public static final class AdGroup {
        public final int a;
        public final int[] c;
        public final Uri[] b;
        public final long[] d;

        /**
         * Both arrays are empty, so the length check passes, and with a set to C.LENGTH_UNSET
         * every group built here reports unplayed ads.
         */
        public AdGroup() {
            int[] states = new int[0];
            Uri[] uris = new Uri[0];
            long[] durations = new long[0];
            Assertions.checkArgument(states.length == uris.length);
            this.a = C.LENGTH_UNSET;
            this.c = states;
            this.b = uris;
            this.d = durations;
        }

        /**
         * Returns the first index after i whose state is 0 or 1, or the array length if there is
         * none. Example: c = {2, 0} and getNextAdIndexToPlay(-1) gives 1.
         */
        public final int getNextAdIndexToPlay(int i) {
            int next = i + 1;
            while (true) {
                int[] iArr = this.c;
                if (next >= iArr.length || iArr[next] == 0 || iArr[next] == 1) {
                    return next;
                }
                next++;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup other = (AdGroup) obj;
            return this.a == other.a && Arrays.equals(this.b, other.b) && Arrays.equals(this.c, other.c) && Arrays.equals(this.d, other.d);
        }

        @Override
        public final int hashCode() {
            return (((((this.a * 31) + Arrays.hashCode(this.b)) * 31) + Arrays.hashCode(this.c)) * 31) + Arrays.hashCode(this.d);
        }

        public final boolean hasUnplayedAds() {
            // Example: a = 2 and c = {2, 2} gives next index 2, which is not below 2, so the
            // result is false.
            return this.a == C.LENGTH_UNSET || getNextAdIndexToPlay(-1) < this.a;
        }
    }
}
