/*
 * Output for raw media data whose configure, start and write calls return Int results.
 */
package unnamed

interface MediaSink {
    fun release()

    fun setEnabled(enabled: Boolean)

    // No-op unless an implementation overrides it.
    fun flush() {}

    fun configure(sampleRate: Int, channelCount: Int, speed: Double): Int

    fun start(restart: Boolean): Int

    fun write(data: ByteArray, size: Int, timestampUs: Long): Int
}
