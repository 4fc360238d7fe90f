package unnamed

import android.app.Activity

/**
 * Stand-in for the video editor SDK's missing EditorSdkListener (outside code, not served by any
 * registry): the SDK's listener made by the editor screen that first opens it; no caller reads any
 * of its events.
 */
open class EditorSdkListener(val activity: Activity)
