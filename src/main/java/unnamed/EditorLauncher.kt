/*
 * Declares a suspending call that opens an editor for given media items.
 */
package unnamed

import android.app.Activity

interface EditorLauncher {
    suspend fun launchEditor(activity: Activity, keys: List<MediaItem>, state: AlbumConfig)
}
