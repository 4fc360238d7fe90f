package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

/**
 * The camera-only screen of the album (CameraPageLauncher: one photo, no video). Device
 * stand-in: the photo is taken by the system camera app, whose result is handed back as is;
 * with no camera app the launch ends cancelled.
 */
class CameraCaptureActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        try {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        setResult(resultCode, data)
        finish()
    }

    private companion object {
        const val REQUEST_CAPTURE = 1
    }
}
