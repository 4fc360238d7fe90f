/*
 * A process-wide switch, off by default, read from Java as a static field.
 */
package unnamed

object TopicsSyncFlags {
    @JvmField
    var enabled: Boolean = false
}
