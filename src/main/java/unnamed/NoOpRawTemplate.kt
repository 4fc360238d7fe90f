/*
 * A RawTemplate whose start and stop do nothing.
 */
package unnamed

object NoOpRawTemplate : RawTemplate {
    override fun start() {}

    override fun stop() {}
}
