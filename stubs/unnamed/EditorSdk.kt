package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorSdk (outside code, not served by any registry):
 * the SDK's state as the editor screen reads it. isInitialized is set by the SDK's own init
 * (NLE licence, engines), which the app does not build, so it stays false and CKEditorActivity
 * closes with its "not initialized" message.
 */
class EditorSdk {
    @Volatile
    var isInitialized = false

    /** The host's listener of SDK events, set once by the first editor screen. */
    var listener: EditorSdkListener? = null
}
