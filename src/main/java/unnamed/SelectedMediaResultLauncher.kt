/*
 * Returns the selected media to the caller as an extra with RESULT_OK and closes the activity;
 * editorOptions is not used.
 */
package unnamed

import android.app.Activity
import android.content.Intent

/**
 * 將選取的媒體回傳給呼叫端並結束頁面
 */
class SelectedMediaResultLauncher : EditorLauncher {

    override suspend fun launchEditor(
        activity: Activity,
        it: List<MediaItem>,
        editorOptions: AlbumConfig
    ) {
        val pickedIntent = Intent()
        // The list is copied into an ArrayList, because the intent extra requires that type.
        pickedIntent.putParcelableArrayListExtra(
            "album_page_selected_media_list",
            ArrayList(it)
        )
        activity.setResult(Activity.RESULT_OK, pickedIntent)
        activity.finish()
    }
}
