package unnamed

import android.app.Application

import java.io.File

/**
 * Holds the application instance and provides the cache directory derived from it.
 */
object AppContextHolder {
    private var application: Application? = null

    /**
     * Throws UninitializedPropertyAccessException until initApplication or setApplication has run.
     */
    internal fun getApplication(): Application =
        application
            ?: throw        UninitializedPropertyAccessException("")

    internal fun setApplication(app: Application) {
        application = app
    }

    /**
     * Stores [application] for later use.
     */
    fun initApplication(application: Application) {
        setApplication(application)
    }

    internal fun cacheDir(): File? {
        return if (application != null) {
            // Uses the external "cache" dir; when getExternalFilesDir returns null, falls back to
            // filesDir/cache.
            val externalFilesDir = getApplication().getExternalFilesDir("cache") ?: File(
                getApplication().filesDir.absolutePath,
                "cache",
            )
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs()
            }
            externalFilesDir
        } else {
            null
        }
    }

    /**
     * Empty before initialization, otherwise exactly one directory.
     */
    internal fun cacheDirs(): List<File> {
        return mutableListOf<File>().apply {
            cacheDir()?.let { add(it) }
        }
    }
}
