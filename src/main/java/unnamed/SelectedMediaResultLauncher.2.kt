/*
 * Returns the selected media to the calling activity instead of opening an editor. The list is
 * copied into an ArrayList, as the parcelable extra requires, and is set in a RESULT_OK intent
 * before the activity finishes.
 */
package unnamed

import android.app.Activity
import android.content.Intent

class SelectedMediaResultLauncher : AlbumResultHandler {
    override suspend fun launchEditor(
            activity: Activity,
            selectedMediaList: List<MediaItem>,
            selectMode: AlbumSelectMode,
    ) {
        EditorSdkParams.getInstance()

        val intent = Intent().apply {
            putParcelableArrayListExtra(
                    "album_page_selected_media_list",
                    ArrayList(selectedMediaList))
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
