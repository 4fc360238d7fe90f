/*
 * Resolves the source key to find its registered effect, then either runs a timed effect with the
 * timing offset and forwarded progress, or passes an archive path to any other implementation.
 */
package unnamed

class DiskEffectWriter(val source: EffectSource) : EffectWriter {

    companion object {
        private const val writeTag = "EffectWriteDisk"
    }

    override fun write(
        impl: EffectContext,
        time: Long,
        listener: ProgressListener?
    ): String? {
        // An unresolvable key ends the write with null.
        val effectKey = PathResolver.resolve(source.key()) ?: return null
        val implementation = EffectRegistry.find(effectKey)

        return if (implementation is TimedEffect) {
            implementation.applyTo(source, impl, source.timing().offset(), time) { idx, total ->
                listener?.onProgress(idx, total)
            }
        } else {
            val archivePath = ArchiveRegistry.pathFor(source.id() + ".zip")
            implementation?.handle(archivePath, impl)
            source.key()
        }
    }
}
