/*
 * Applies export settings and runs video compilation for an editor handle. A resolution or
 * frame-rate change maps the enum to a number, posts it as an editor event and stores it in
 * ExportSettings. It then passes a display label to the optional callback. compileVideo marks the
 * compile state as started and reports the start. It wraps the caller's listener so that each
 * error or completion is reported and ends the compile state before the caller is told. Progress
 * is forwarded, then logged.
 */
package unnamed

import com.ss.ugc.android.editor.base.controller.FPS
import com.ss.ugc.android.editor.base.controller.RESOLUTION

class CompileController(private val editor: EditorHandle) :
    CompileHandler {

    override fun changeResolution(
        resolution: RESOLUTION,
        op: ((String) -> Unit)?
    ) {
        val res = resolution.toResolutionValue()
        EditorEvents.postEvent(
            editor,
            "change_resolution_event",
            res,
            false
        )
        ExportSettings.setResolution(res)
        // For VAL_4K the stored value is 2160 while the callback receives "4K".
        op?.invoke(resolution.getResolutionLabel())
    }

    override fun changeFps(
        fps: FPS,
        op: ((String) -> Unit)?
    ) {
        val fpsLabel = fps.toFpsValue()
        EditorEvents.sendEvent(
            editor,
            "change_fps_event",
            fpsLabel
        )
        ExportSettings.setFps(fpsLabel)
        // For FPS.VAL_50 the stored value is 50 and the callback receives "50FPS".
        op?.invoke("${fpsLabel}FPS")
    }

    override fun compileVideo(
        jsonPath: String?,
        listener: ExportListener?
    ) {
        editor.getCompileState()
            .onCompileStart()
        ExportReporter.reportStart()
        editor.getCompiler().compile(jsonPath,
            object : ExportListener {
                override fun onExportError(
                    code: Int,
                    errorType: Int,
                    progress: Float,
                    msg: String?
                ) {
                    ExportReporter.reportResult(
                        isSuccess = false,
                        errorType = code,
                        errorMsg = msg ?: ""
                    )
                    // The compile state is ended before the caller's listener runs, so the caller
                    // already sees compilation as finished.
                    editor.getCompileState().onCompileEnd()
                    listener?.onExportError(code, errorType, progress, msg)
                    EditorLogger.log(
                        moduleName = "CKEditor",
                        log = "CompileController->onExportError::" +
                                "msg=$msg"
                    )
                }

                override fun onExportDone() {
                    ExportReporter.reportResult(
                        isSuccess = true,
                        errorType = 0,
                        errorMsg = ""
                    )
                    // Success is reported with error type 0 and an empty message, then the state
                    // ends before the caller's onExportDone.
                    editor.getCompileState().onCompileEnd()
                    listener?.onExportDone()
                    EditorLogger.log(
                        moduleName = "CKEditor",
                        log = "CompileController->onExportDone"
                    )
                }

                override fun onExportProgress(progress: Float) {
                    listener?.onExportProgress(progress)
                    EditorLogger.log(
                        moduleName = "CKEditor",
                        log = "CompileController->onExportProgress::" +
                                "progress=$progress, listener=$listener"
                    )
                }
            })
    }

    /**
     * An exhaustive when used as a value, so adding a new FPS constant makes this fail to compile
     * until it is mapped.
     */
    private fun FPS.toFpsValue(): Int {
        return when (this) {
            FPS.VAL_25 -> 25
            FPS.VAL_30 -> 30
            FPS.VAL_50 -> 50
            FPS.VAL_60 -> 60
        }
    }

    private fun RESOLUTION.toResolutionValue(): Int {
        return when (this) {
            RESOLUTION.VAL_540P -> 540
            RESOLUTION.VAL_720P -> 720
            RESOLUTION.VAL_1080P -> 1080
            // 4K maps to 2160, its line count, in line with the other P values.
            RESOLUTION.VAL_4K -> 2160
        }
    }

    private fun RESOLUTION.getResolutionLabel(): String {
        return when (this) {
            RESOLUTION.VAL_540P -> "540P"
            RESOLUTION.VAL_720P -> "720P"
            RESOLUTION.VAL_1080P -> "1080P"
            RESOLUTION.VAL_4K -> "4K"
        }
    }
}
