/*
 * Looks up the video editor's services by interface class through ServiceManager. Each getter
 * performs a new lookup on every call, so it returns whatever is registered at that moment. The
 * three nested interfaces cover crop results, game-play function-bar handlers and full-screen
 * preview dialogs. They are found the same way as the SDK's own service interfaces.
 */
package unnamed

import android.content.Intent
import android.view.SurfaceView
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService
import com.ss.ugc.android.editor.components.base.api.IFunctionBarService
import com.ss.ugc.android.editor.components.base.api.IPreviewService
import com.ss.ugc.android.editor.components.base.api.ITemplateService
import com.ss.ugc.android.editor.components.base.api.ITrackService
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing ComponentServices (outside code, not served by any
 * registry): the editor's component services, each the one registered in the ServiceManager or
 * null (the SDK's modules register them; none of them is built).
 */
object ComponentServices {
    /**
     * The return types are inferred from ServiceManager.getService, so they follow that method's
     * signature.
     */
    fun getFunctionBarService() = ServiceManager.getService(IFunctionBarService::class.java)
    fun getPreviewService() = ServiceManager.getService(IPreviewService::class.java)
    fun getTrackService() = ServiceManager.getService(ITrackService::class.java)
    fun getConsoleBarService() = ServiceManager.getService(IConsoleBarService::class.java)
    fun getTemplateService() = ServiceManager.getService(ITemplateService::class.java)
    /**
     * This lookup and the two after it are keyed by the interfaces declared inside this object.
     */
    fun getVideoCropService() = ServiceManager.getService(VideoCropService::class.java)
    fun getGamePlayService() = ServiceManager.getService(GamePlayService::class.java)
    fun getFullScreenPreviewService() = ServiceManager.getService(FullScreenPreviewService::class.java)

    interface VideoCropService {
        fun processCropResult(activity: FragmentActivity, data: Intent)
    }

    interface GamePlayService {
        /**
         * Implementations receive the FuncBarController so they can attach their handlers to it
         * for the given activity.
         */
        fun addFunctionHandler(activity: FragmentActivity, controller: FuncBarController)
    }

    interface FullScreenPreviewService {
        /**
         * The bar views are typed Any?, so an implementation must check their types itself. The
         * nullable result means callers must handle getting no dialog.
         */
        fun getDialogWithCustomControlBar(
            activity: FragmentActivity,
            surfaceView: SurfaceView,
            editorContext: NLEEditorContext,
            topBar: FullScreenTopBarDelegate,
            bottomBar: FullScreenBottomBarDelegate,
            topBarView: Any?,
            bottomBarView: Any?
        ): FullScreenPreviewDialog?
    }
}
