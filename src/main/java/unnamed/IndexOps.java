/*
 * Holds a fixed index and steps any index back by one, clamping every result below zero to -1.
 */
package unnamed;

public interface IndexOps {
	public static final class PreviousIndex implements IndexOps {
		public PreviousIndex(final int i) {
			index = i;
		}
		
		public int previous(final int i) {
			return i - 1 < 0 ? -1 : i - 1;
		}
		
		public final int index;
	}
}
