/*
 * Immutable width and height pair with value equality and copy support.
 */
package unnamed

data class CompileSize(
    val width: Int,
    val height: Int,
)
