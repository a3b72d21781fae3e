package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class bz {

    /**
     * Instance with no elements.
     */
    public static final bz f = new bz();
    public final long[] b;
    public final int a;
    public final a[] c;
    public final long d;
    public final long e;

    /**
     * Copies the input so later changes to the caller's array do not show here. One default entry
     * is made per element. e is Long.MIN_VALUE + 1.
     */
    public bz(long... jArr) {
        this.a = jArr.length;
        this.b = Arrays.copyOf(jArr, this.a);
        this.c = new a[this.a];
        for (int i = 0; i < this.a; i++) {
            this.c[i] = new a();
        }
        this.d = 0;
        this.e = -9223372036854775807L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || bz.class != obj.getClass()) {
            return false;
        }
        bz other = (bz) obj;
        return this.a == other.a && this.d == other.d && this.e == other.e && Arrays.equals(this.b, other.b) && Arrays.equals(this.c, other.c);
    }

    @Override
    public final int hashCode() {
        // d and e enter the hash as their low 32 bits.
        return (Arrays.hashCode(this.c) + ((Arrays.hashCode(this.b) + (((((this.a * 31) + ((int) this.d)) * 31) + ((int) this.e)) * 31)) * 31));
    }

    /**
     * A default entry has empty arrays and a set to -1.
     */
    public static final class a {
        public final int a;
        public final int[] c;
        public final Uri[] b;
        public final long[] d;

        public a() {
            int[] states = new int[0];
            Uri[] uris = new Uri[0];
            long[] durations = new long[0];
            // Both arrays are empty here, so this check always passes.
            Assertions.checkArgument(states.length == uris.length);
            this.a = -1;
            this.c = states;
            this.b = uris;
            this.d = durations;
        }

        /**
         * Returns the first index after i whose state is 0 or 1, or the array length if there is
         * none. Example: c = {2, 0} and a(-1) gives 1.
         */
        public final int a(int i) {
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
            if (obj == null || a.class != obj.getClass()) {
                return false;
            }
            a other = (a) obj;
            return this.a == other.a && Arrays.equals(this.b, other.b) && Arrays.equals(this.c, other.c) && Arrays.equals(this.d, other.d);
        }

        @Override
        public final int hashCode() {
            return (((((this.a * 31) + Arrays.hashCode(this.b)) * 31) + Arrays.hashCode(this.c)) * 31) + Arrays.hashCode(this.d);
        }

        /**
         * True when a is -1, or when a state 0 or 1 occurs before index a.
         */
        public final boolean a() {
            return this.a == -1 || a(-1) < this.a;
        }
    }
}
