/*
 * Declares the contract for an overlay on a video-editing preview built on NLE types. An
 * implementation is attached to a container or an activity and bound to an NLEModel. It is told
 * when a slot's material or coordinates change, draws onto a Canvas, and follows seekTo. It
 * publishes a position as LiveData, and release ends its use.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Point
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.preview.RefreshLevel
import com.ss.ugc.android.editor.preview.model.MaterialRect

/**
 * 画布操作监听器
 */
interface PreviewOverlay : EncodedDestination {

    fun release()

    fun onMaterialChanged(track: NLETrack, slot: NLETrackSlot, materialRect: MaterialRect)
    /**
     * 轨道,片段信息已改变
     */
    fun onMaterialCoordinateChanged(slot: NLETrackSlot, x: Float, y: Float, refreshLevel: RefreshLevel? = null)

    /**
     * 关联UI容器
     */
    fun attachToContainer(container: FrameLayout, model: PreviewAttachOptions)

    /**
     * 关联视图到activity
     */
    fun attachToActivity(activity: FragmentActivity, container: FrameLayout, model: PreviewAttachOptions)

    /**
     * 绑定视频模型
     */
    fun bindModel(nleModel: NLEModel)

    fun seekTo(positionMs: Long)

    fun drawOverlay(canvas: Canvas)

    /**
     * Point carries integer coordinates, unlike the Float x and y given to
     * onMaterialCoordinateChanged.
     */
    val positionLiveData : LiveData<Point>
}
