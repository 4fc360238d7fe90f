package unnamed

import android.app.Application
import com.ss.ugc.android.editor.components.base.album.DefaultAlbumService
import com.ss.ugc.android.editor.components.base.api.IAlbumService
import com.ss.ugc.android.editor.components.base.api.ITrackService
import com.ss.ugc.android.editor.components.base.impl.TrackServiceImpl
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor
import com.ss.ugc.android.editor.components.texteditor.CKStyleTextEditor
import com.talnenor.ui.init.TalnenorExternalServiceImpl
import com.volcengine.ckbase.service.ITalneNorService

/**
 * Starts the video modules at app start: when enabled, init registers each module's service with
 * ServiceManager, where the app and the CK shell look them up (the template module's
 * ITalneNorService, the editor's album IAlbumService, text editor ICKStyleTextEditor and track
 * ITrackService).
 */
object ModuleManager {
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun init(application: Application, config: Any?) {
        if (!enabled) return
        ServiceManager.registerService(ITalneNorService::class.java, TalnenorExternalServiceImpl())
        ServiceManager.registerService(IAlbumService::class.java, DefaultAlbumService())
        ServiceManager.registerService(ICKStyleTextEditor::class.java, CKStyleTextEditor())
        ServiceManager.registerService(ITrackService::class.java, TrackServiceImpl())
    }
}
