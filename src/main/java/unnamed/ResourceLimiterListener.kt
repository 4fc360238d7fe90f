/*
 * Forwards each limiter to previous and then, if it has prefixes, downloads every entry's archive
 * into a cache subdirectory. An entry name that would resolve outside that directory is reported
 * to previous1 as a failure before any download starts. EntryListener unpacks each downloaded
 * archive and reports its path. Limiter failures go only to previous.
 */
package unnamed

import java.io.File

/**
 * Downloads every entry of a [ResourceLimiter] into the "resource_ex" cache directory
 * and reports each unpacked entry to [previous1].
 */
internal class ResourceLimiterListener(
    private val outer: ResourceRepository,
    private val previous: Callback<ResourceLimiter>?,
    private val previous1: Callback<StateHolderValue>?
) : Callback<ResourceLimiter> {
    override fun process(value: ResourceLimiter?, done: Done) {
        onDone(value, done)
    }

    override fun accept(value: ResourceLimiter) {
        onLimiter(value)
    }

    fun onLimiter(limiter: ResourceLimiter) {
        // previous gets the limiter before any download, even when prefixes are null or empty.
        previous?.accept(limiter)
        limiter.prefixes?.let {
            if (it.isNotEmpty()) {
                var cacheName = "${asDirectory(outer.config().cacheDir())}resource_ex"
                if (!FileUtils.exists(cacheName)) {
                    FileUtils.createDir(cacheName, true)
                }
                limiter.entries?.forEach { entryTmp ->
                    var urlModel = asDirectory(cacheName) + "${entryTmp.name}_zip"
                    // Both the archive path and the unpack path must canonicalize to a strict
                    // child of the cache directory. For example, the name "../x" gives
                    // "resource_ex/../x_zip", which resolves beside resource_ex and is rejected.
                    if (!isInsideDirectory(cacheName, urlModel) ||
                        !isInsideDirectory(cacheName, "${asDirectory(cacheName)}${entryTmp.name}")
                    ) {
                        PlatformLog.log("effect_platform", "resourceRepository invalid entry name: ${entryTmp.name}")
                        // Only this entry is skipped; the remaining entries still download.
                        previous1?.process(StateHolderValue(entryTmp, ""), Done(1))
                        return@forEach
                    }
                    // Every request carries the limiter's whole prefix list, with the entry name
                    // as its uri.
                    val urlModelWithPrefix = UrlModelWithPrefix(it, entryTmp.name)
                    outer.downloader().download(
                        urlModelWithPrefix,
                        urlModel,
                        EntryListener(entryTmp, urlModel, cacheName, it, this, limiter)
                    )
                }
            }
        }
    }

    fun onDone(limiter: ResourceLimiter?, done: Done) {
        previous?.process(limiter, done)
    }

    internal class EntryListener(
        private val entry: ResourceLimiter.Entry,
        private val name: String,
        private val base: String,
        private val prefixes: List<String>,
        private val parent: ResourceLimiterListener,
        private val limiter: ResourceLimiter
    ) : Callback<Float> {
        override fun process(value: Float?, done: Done) {
            apply(value, done)
        }

        override fun accept(value: Float) {
            apply(value)
        }

        /**
         * Runs when a download succeeds; the progress value is not read.
         */
        fun apply(it: Float) {
            var urlModel = "${asDirectory(base)}${entry.name}"
            val path = name
            try {
                // Unzip with the configured unzipper if there is one, else with FileUtils, then drop the archive
                (parent.outer.config().unzipProvider().get() as Unzipper?)?.let {
                    it.unzip(path, urlModel)
                } ?: FileUtils.unzip(path, urlModel)
                FileUtils.delete(path)
            } catch (e: Exception) {
                PlatformLog.log("effect_platform", "resourceRepository unzip failed: $e")
                // If unzip or delete throws, previous1 gets the archive path instead of the
                // unpacked directory.
                urlModel = path
            }
            parent.previous1?.accept(StateHolderValue(entry, urlModel))
        }

        fun apply(it: Float?, done: Done) {
            // A failed download forwards its Done with an empty path.
            parent.previous1?.process(StateHolderValue(entry, ""), done)
        }
    }
}

/**
 * Canonical paths resolve "..". Path.startsWith matches whole name elements, so "resource_exx" is
 * not inside "resource_ex". The base itself, or any exception, gives false.
 */
private fun isInsideDirectory(base: String, path: String): Boolean {
    return try {
        val baseFile = File(base).canonicalFile
        val target = File(path).canonicalFile
        target != baseFile && target.toPath().startsWith(baseFile.toPath())
    } catch (e: Exception) {
        false
    }
}
