package com.microsoft.codepush.react

import android.content.Context
import android.content.res.AssetManager
import java.io.InputStream
import kotlin.jvm.JvmStatic

class CodePushManager(context: Context) {

    private val mContext: Context = context

    /**
     * Returns true for a non-empty asset directory or for an asset file that opens; a failed list
     * falls through to the open attempt.
     */
    private fun existsAssets(assetURL: String): Boolean {
        var url = assetURL
        if (url.startsWith(ASSETS_BUNDLE_PREFIX)) {
            url = url.substring(ASSETS_BUNDLE_PREFIX.length)
        }
        val assetManager: AssetManager
        try {
            assetManager = mContext.assets
        } catch (t: Exception) {
            t.printStackTrace()
            return false
        }

        try {
            val files = assetManager.list(url)
            if (files != null && files.isNotEmpty()) {
                return true
            }
        } catch (e: Exception) {
            // Ignored.
        }

        // Reached for files and for empty or missing directories; open succeeds only for an
        // existing file.
        var `is` : InputStream? = null
        try {
            `is` = assetManager.open(url)
        } catch (t: Exception) {
            return false
        }
        try {
            `is`?.close()
        } catch (t: Exception) {
            // Ignored.
        }
        return true

    }

    fun loadWithAppId(appId: String, publicKey: String?, notifyProgress: Boolean, listener: UpdateProgressListener) {
        val bundleFile = StringBuilder().append(ASSETS_BUNDLE_PREFIX).append(appId).append("/").append(DEFAULT_JS_BUNDLE_NAME).toString()
        if (existsAssets(bundleFile)) {
            listener.complete(bundleFile)
        } else {
            listener.complete(null)
        }

    }

    /**
     * Only adds the prefix; existence isn't checked.
     */
    fun getJSBundleFile(assetsBundleFileName: String): String {
        return ASSETS_BUNDLE_PREFIX + assetsBundleFileName
    }

    companion object {
        private var instance: CodePushManager? = null
        private val ASSETS_BUNDLE_PREFIX = "assets://"
        private val DEFAULT_JS_BUNDLE_NAME = "index.android.bundle"

        @JvmStatic
        fun getInstance(context: Context): CodePushManager {
            // Once instance is set, Context arguments from later calls are ignored.
            if (instance == null) {
                synchronized(CodePushManager::class.java) {
                    if (instance == null) {
                        instance = CodePushManager(context)
                    }
                }
            }
            return instance!!
        }
    }
}
