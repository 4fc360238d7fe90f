/*
 * Single callback receiving an activity result with a non-null Intent and returning a Boolean.
 */
package unnamed

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
