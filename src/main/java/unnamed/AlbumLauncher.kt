/*
 * Starts the local album screen for a result, attaching an AlbumConfig extra only when one is
 * given. The AlbumLaunchConfig overload either opens a camera-only target screen or maps its flags
 * onto that album path.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.volcengine.ck.album.LocalAlbumActivity

object AlbumLauncher {
	fun launchAlbum(activity: Activity, requestCode: Int, config: AlbumConfig? = null) {
		val intent = Intent(activity, LocalAlbumActivity::class.java)
		config?.let {
			intent.putExtra("album_config_key", it)
		}
		activity.startActivityForResult(intent, requestCode)
	}

	/** A camera-only launch opens its target screen; any other opens the album with the matching AlbumConfig. */
	fun launchAlbum(activity: Activity, requestCode: Int, config: AlbumLaunchConfig) {
		val target = config.targetActivity
		if (config.onlyCamera && target != null) {
			activity.startActivityForResult(Intent(activity, target), requestCode)
			return
		}
		// multiSelect is inverted into singleSelect. A launch with onlyCamera set but no target
		// also falls through to the album.
		launchAlbum(activity, requestCode, AlbumConfig(singleSelect = !config.multiSelect, videoEnable = config.enableVideo))
	}
}
