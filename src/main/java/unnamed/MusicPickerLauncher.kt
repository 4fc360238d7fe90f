package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the device's own audio picker from a music panel (missing in the tree, written from its
 * callers).
 */
class MusicPickerLauncher {
    fun open(fragment: Fragment) {
        fragment.startActivity(Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"))
    }
}
