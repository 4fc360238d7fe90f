/*
 * Context snapshot lookup that always returns null, so callers must handle absence.
 */
package unnamed

fun currentContextSnapshot(): ContextSnapshot? {
    return null
}
