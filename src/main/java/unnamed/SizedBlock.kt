/*
 * Pairs an optional size, null by default, with a BitString-producing function.
 */
package unnamed

class SizedBlock(
    val size: Long? = null,
    val block: () -> BitString
)
