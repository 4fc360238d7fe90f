package unnamed

import android.app.Activity
import android.content.Intent
import com.ss.ugc.android.editor.base.resource.base.IResourceProvider
import com.ss.ugc.android.editor.core.api.params.EditMedia

/**
 * Stand-in for the video editor SDK's missing EditorSdk (outside code, not served by any registry):
 * the SDK's state as the editor screen reads it. isInitialized is set by the SDK's own init
 * (NLE licence, engines), which the app does not build, so it stays false and CKEditorActivity
 * closes with its "not initialized" message. It is the one owner of the editor's resource provider
 * (the host's IResourceProvider; none is set while the SDK is not built). It lives in src/main/java
 * because IResourceProvider is not in compile-list.
 */
class EditorSdk {
    @Volatile
    var isInitialized = false

    /** The host's listener of SDK events, set once by the first editor screen. */
    var listener: EditorSdkListener? = null

    /** The host's resource provider; null: none given (the editor then counts on built-in resources). */
    var resourceProvider: IResourceProvider? = null

    /** The host's editor options; no host sets them here, so the SDK's defaults apply. */
    val config = Config()

    class Config {
        /** The host's own picker of local sticker images; null: the album. */
        var localStickerPicker: LocalStickerPicker? = null
        /** Authority of the host's FileProvider; null: picked images are not cropped. */
        var fileProviderAuthority: String? = null
        /** The host's reader of its picker's result; null: the album's result is read. */
        var localStickerResultParser: LocalStickerResultParser? = null
    }

    fun interface LocalStickerPicker {
        fun openPicker(activity: Activity)
    }

    fun interface LocalStickerResultParser {
        fun parseMedia(data: Intent?, requestCode: Int): List<EditMedia>?
    }

    companion object {
        /** The process-wide SDK, the one EditorSdkHolder holds. */
        val instance: EditorSdk
            get() = EditorSdkHolder.instance.sdk
    }
}

/** The SDK's callers spell it EditorSdk and EditorSDK: one class. */
typealias EditorSDK = EditorSdk
