/*
 * A class with no members except a private constant of 5.
 */
package unnamed

class writeDeterministicLongMap {
    private companion object {
        private const val isCompatVectorFromResourcesEnabled = 5
    }
}
