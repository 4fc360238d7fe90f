package unnamed

import android.app.Activity

/**
 * What a launcher of the album asks for (CameraPageLauncher): camera on/only, videos, several
 * picks, and the screen that takes a camera-only launch. AlbumLauncher turns the rest into an
 * AlbumConfig for the album screen.
 */
data class AlbumLaunchConfig(
    val enableCamera: Boolean = false,
    val onlyCamera: Boolean = false,
    val enableVideo: Boolean = true,
    val multiSelect: Boolean = true,
    val targetActivity: Class<out Activity>? = null
)
