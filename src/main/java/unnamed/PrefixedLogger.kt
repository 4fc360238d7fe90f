/*
 * Routes log calls through a swappable service holder and prefixes each tag. info is dropped while
 * the held service reports disabled. report always logs: as a warning without a throwable, or as
 * an error with one.
 */
package unnamed

/**
 * 带前缀的日志工具
 */
object PrefixedLogger {

    private const val PREFIX = "EPKN."

    var enabled : Boolean
        get() = holder.get().isEnabled()
        set(value) {
            holder.update { service -> service.setEnabled(value) }
        }

    private var holder: StarterHolder<ServiceStarter> = StarterHolder(DefaultServiceStarter())

    fun bindStarter(starter: ServiceStarter) {
        StarterBinder.bind(holder, starter)
    }

    /**
     * 打印日志
     */
    fun info(
        tag : String,
        msg : String
    ) {
        if (enabled) {
            holder.get().info(prefixed(tag), msg)
        }
    }

    /**
     * 记录错误
     */
    fun report(
        tag: String,
        msg: String,
        e : Throwable? = null
    ) {
        if (e == null) {
            holder.get().warn(prefixed(tag), msg)
        } else {
            holder.get().error(prefixed(tag), msg, e)
        }
    }

    /**
     * A tag "Save" becomes "EPKN.-Save", with the dash added after the prefix's own dot.
     */
    private fun prefixed(tag: String) = "$PREFIX-$tag"

}
