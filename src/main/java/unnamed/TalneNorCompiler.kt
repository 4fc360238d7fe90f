/*
 * Exports an NLE model to a video file. compile loads the model into an editor and session that
 * are created lazily, then builds encoder settings from either 1080p defaults or the given
 * CompileParam. It starts an export whose done, error and progress callbacks are passed on to the
 * caller's listener. compile, cancelCompile and release all share the same editor and session.
 * release destroys the session's player, so calling release before any compile creates the session
 * only to destroy it.
 */
package unnamed

import com.bytedance.ies.talnenor.veadapter.CompileListener
import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.talnenor.solution.compile.ExportResolution
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VEVideoEncodeSettings

class TalneNorCompiler(private val workSpace: String) {

    /**
     * Created on first access; propertySet is built on top of it, so both stay tied to this
     * compiler instance.
     */
    private val nleEditor by lazy {
        NLEEditor()
    }

    /**
     * Built from workSpace and the editor on first use by compile, release or cancelCompile.
     */
    private val propertySet by lazy {
        EditSession.create(
            workSpace,
            null,
            nleEditor
        )
    }

    fun release() {
        LogUtil.i("TalneNorCompiler", "release")
        propertySet.playerApi.destroy()
    }

    /**
     * The model is committed to the editor and also set as the session's data source before
     * export. rotation.first and rotation.second are passed to EncodeConfig.outputSize together
     * with the base resolution to get the encoded width and height.
     */
    fun compile(model: NLEModel, outPath: String, compileParam: CompileParam?, rotation: PairIntInt, compileListener: CompileListener) {
        nleEditor.model = model
        nleEditor.commit()
        propertySet.dataSource = model
        val veVideoEncodeSettings: VEVideoEncodeSettings
        // With no compileParam, the 1080p width and height are used, along with the EncodeConfig
        // defaults for fps, GOP size and hardware encoding. The bit rate is derived from the
        // computed output size.
        if (compileParam == null) {
            val outSize = EncodeConfig
                .outputSize(
                    ExportResolution.V_1080P.width, ExportResolution.V_1080P.height,
                    rotation.first, rotation.second, "original"
                )
            veVideoEncodeSettings = VEVideoEncodeSettings.Builder(2)
                .setFps(EncodeConfig.defaultFps())
                .setBps(
                    EncodeConfig.bps(
                        outSize.width, outSize.height
                    )
                )
                .setGopSize(EncodeConfig.defaultGopSize())
                .setSupportHwEnc(EncodeConfig.isHwEncSupported())
                .setVideoRes(outSize.width, outSize.height)
                .build()

        } else {
            // Only the resolution goes through outputSize with the rotation here; fps, bit rate,
            // GOP size and hardware encoding are taken from compileParam as given.
            val outSize = EncodeConfig
                .outputSize(
                    compileParam.resolution().width, compileParam.resolution().height,
                    rotation.first, rotation.second, "original"
                )
            LogUtil.i("TalneNorCompiler", "compileinfo compileParam: $compileParam, width: ${outSize.width}, height: ${outSize.height}")
            veVideoEncodeSettings = VEVideoEncodeSettings.Builder(2)
                .setFps(compileParam.fps())
                .setBps(compileParam.bps())
                .setGopSize(compileParam.gopSize())
                .setSupportHwEnc(compileParam.supportHwEnc())
                .setVideoRes(outSize.width, outSize.height)
                .build()
        }
        // Callbacks forward their arguments unchanged to compileListener; done and error are also
        // logged, progress is not.
        propertySet.exporterApi.compile(outPath, veVideoEncodeSettings.toExportSettings(), object :
            INLEListenerCompile {
            override fun onCompileDone() {
                LogUtil.i("TalneNorCompiler", "onCompileDone outFilePath: $outPath")
                compileListener.onCompileDone()
            }

            override fun onCompileError(errorCode: Int, errorArgN1: Int, errorArgN2: Float, errorArgS: String?) {
                LogUtil.e("TalneNorCompiler", "onCompileError msg=$errorArgS")
                compileListener.onCompileError(errorCode, errorArgN1, errorArgN2, errorArgS)
            }

            override fun onCompileProgress(progress: Float) {
                compileListener.onCompileProgress(progress)
            }
        })
    }

    /**
     * Cancels the export started by compile, through the same session.
     */
    fun cancelCompile() {
        propertySet.exporterApi.cancelCompile()
    }
}
