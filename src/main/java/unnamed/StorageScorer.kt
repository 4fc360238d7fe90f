/*
 * Declares one check that takes a spans string and returns a boolean result.
 */
package unnamed

interface StorageScorer {

    fun score(spans: String): Boolean
}
