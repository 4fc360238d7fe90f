package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorSdkHolder (outside code, not served by any
 * registry): the process-wide holder of the editor SDK.
 */
class EditorSdkHolder private constructor() {
    val sdk = EditorSdk()

    companion object {
        val instance = EditorSdkHolder()
    }
}
