package unnamed

import android.app.Application
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.dalrivio.VERecorder
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * The gallery picker's link to the template editor (written from its caller,
 * GalleryPickerViewModel; a plain stand-in for the editing engine): it keeps the work folder, the
 * selected slot and the slot list, holds the recorder it is given, ends each process request at
 * once and loads an empty model.
 */
class EditorBridge {
    private var rootPath = ""
    private var currentMedia: MediaItem? = null
    private var mediaList: List<MediaItem> = emptyList()
    private var recorder: VERecorder? = null

    fun init(application: Application, cacheDir: String) {
        rootPath = cacheDir
    }

    fun selectItem(item: MediaItem, list: List<MediaItem>, durationEnabled: Boolean) {
        currentMedia = item
        mediaList = list
    }

    fun getCurrentMedia(): MediaItem? = currentMedia

    fun getMediaList(): List<MediaItem> = mediaList

    fun getRootPath(): String = rootPath

    fun attachRecorder(recorder: VERecorder, lifecycle: Lifecycle, surfaceView: SurfaceView?) {
        this.recorder = recorder
    }

    fun process(option: ProcessOption, onDone: () -> Unit) {
        onDone()
    }

    fun loadModel(rootPath: String, isSingle: Boolean): NLEModel = NLEModel()
}
