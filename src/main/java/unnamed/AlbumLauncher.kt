package unnamed

import android.app.Activity
import android.content.Intent
import com.volcengine.ck.album.LocalAlbumActivity

object AlbumLauncher {
	fun launchAlbum(activity: Activity, requestCode: Int, config: AlbumConfig? = null) {
		val intent = Intent(activity, LocalAlbumActivity::class.java)
		// The extra is added only when a config is given.
		config?.let {
			intent.putExtra("album_config_key", it)
		}
		activity.startActivityForResult(intent, requestCode)
	}
}
