/*
 * Two singleton cases, so a when over Priority is exhaustive.
 */
package unnamed

sealed class Priority {
    object Primary : Priority()

    object Secondary : Priority()
}
