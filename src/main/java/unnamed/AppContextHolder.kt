package unnamed

import android.app.Application
import android.content.Context

import java.io.File

/**
 * Holds the application context and the application instance, and provides the cache directory
 * derived from them. One class for what stood in AppContextHolder.java, AppContextHolder.2.java
 * and AppContextHolder.kt; Java callers reach it through INSTANCE and the static fields.
 */
class AppContextHolder {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        var appContext: Context? = null

        private var application: Application? = null

        val instance: Companion
            get() = this

        @get:JvmName("context")
        val context: Context
            get() = getContext()

        @JvmStatic
        fun getContext(): Context {
            return appContext!!
        }

        fun get(): Context = getContext()

        @JvmStatic
        fun getAppContext(): Context? {
            return appContext
        }

        fun setContext(context: Context?) {
            // Stores the application context rather than the given one. Null clears the stored value.
            appContext = context?.applicationContext
        }

        /**
         * Only the first non-null context is kept, stored as its application context.
         */
        @JvmStatic
        fun initAppContext(ctx: Context?) {
            if (ctx != null) {
                if (appContext == null) {
                    appContext = ctx.applicationContext
                }
            }
        }

        /** The start-up call of the app (NorviTixApplication) and of the track panel. */
        fun init(context: Context) = setContext(context)

        fun initialize(context: Context) = setContext(context)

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
}
