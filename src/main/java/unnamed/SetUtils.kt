package unnamed

import java.util.Collections

/**
 * Returns an unmodifiable view of the specified Set.
 *
 * @param <T> The type of object stored in the set
 * @param set the set to transform
 * @return unmodifiable set
 */
fun <T> asUnmodifiableSet(
    set: Set<T>
): Set<T> {
    // A view, not a copy: later changes to set show through it.
    return Collections.unmodifiableSet(set)
}
