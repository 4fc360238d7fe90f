/*
 * Returns the shared holder's id, created as 0L, as decimal text.
 */
package unnamed

object IdGenerator {
    private val holder = IdHolder(0L)
    fun idString() = holder.id.toString()
}
