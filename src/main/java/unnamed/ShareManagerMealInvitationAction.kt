/*
 * Callback that receives a loaded Bitmap along with its requestFailed request.
 */
package unnamed

import android.graphics.Bitmap

interface ShareManagerMealInvitationAction {
    fun onImageLoaded(request: requestFailed, bitmap: Bitmap)
}
