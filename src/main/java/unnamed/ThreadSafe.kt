/*
 * Declares one operation that turns a ResolveSpec into a Resolution wrapping a ResolvedValue.
 */
package unnamed

interface ThreadSafe {
    fun resolve(spec: ResolveSpec): Resolution<ResolvedValue>
}
