/*
 * Copies a collection's elements into an array by walking its iterator, using size only as the
 * first guess. If the iterator yields more elements than expected, the array grows by about half.
 * If it yields fewer, the result is trimmed or null-terminated, so the array matches what was
 * actually read.
 */
package unnamed

import java.util.Arrays

// Helpers that copy the elements of a collection into an array

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val it = iterator()
    if (!it.hasNext()) {
        return EMPTY_ARRAY
    }
    var r = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext())
                return r;
            // Collection grew while iterating: enlarge by about half
            var cap = (i * 3 + 1) ushr 1
            // When i*3+1 overflows, the unsigned shift can leave cap at or below i, so cap clamps
            // to MAX_ARRAY_SIZE or fails once i has reached it; for example, i=4 gives 13 ushr 1 =
            // 6.
            if (cap <= i) {
                if (i >= MAX_ARRAY_SIZE) {
                    throw OutOfMemoryError()
                }
                cap = MAX_ARRAY_SIZE
            }
            r = Arrays.copyOf(r, cap)
        } else if (!it.hasNext()) {
            // Fewer elements than size were read, so the result is trimmed to the i slots filled.
            return Arrays.copyOf(r, i)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = this.size
    if (size == 0) {
        // An empty collection marks the end of the caller's array with null at index 0 and returns
        // it unchanged otherwise.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // A large enough caller array is filled in place; otherwise reflection creates a new array
    // with the same runtime component type.
    var r = if (size <= array.size)
        array
    else
        java.lang.reflect.Array.newInstance(
                array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) {
                return r
            }
            // Collection grew while iterating: enlarge by about half
            var cap = (i * 3 + 1) ushr 1
            if (cap <= i) {
                if (i >= MAX_ARRAY_SIZE) {
                    throw OutOfMemoryError()
                }
                cap = MAX_ARRAY_SIZE
            }
            r = Arrays.copyOf(r, cap)
        } else if (!it.hasNext()) {
            // A partly filled caller array gets null right after the last element; slots beyond
            // keep their old contents.
            if (r === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(r, i)
        }
    }
}
