package unnamed

import androidx.fragment.app.Fragment
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * The gallery picker's camera tab (written from its caller, GalleryPickerViewModel; a plain
 * stand-in, as the camera is a device): it keeps the config, the slot it previews and whether
 * touch is on, and its tab is an empty fragment. It is ready once a slot has been previewed.
 */
class CameraComponent {
    private var config: CameraSettings.Config? = null
    private var currentMedia: MediaItem? = null
    private var touchEnabled = true

    fun setConfig(config: CameraSettings.Config) {
        this.config = config
    }

    fun updatePreview(media: MediaItem?, mediaList: List<MediaItem>, rootPath: String, force: Boolean) {
        currentMedia = media
    }

    fun createFragment(): Fragment = Fragment()

    fun isReady(): Boolean = currentMedia != null

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }
}
