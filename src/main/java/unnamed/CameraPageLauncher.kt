/*
 * Opens the album picker in camera-only mode for a single photo, without video, and delivers the
 * result to CameraCaptureActivity under one fixed request code.
 */
package unnamed

import android.app.Activity

object CameraPageLauncher {

    private const val requestCode = 10000

    fun openCamera(activity: Activity) {
        AlbumLauncher.launchAlbum(
            activity,
            requestCode,
            AlbumLaunchConfig(
                enableCamera = true,
                onlyCamera = true,
                enableVideo = false,
                multiSelect = false,
                targetActivity = CameraCaptureActivity::class.java
            )
        )
    }
}
