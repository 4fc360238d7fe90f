/*
 * Holds the preview panel's state (model, playback time, canvas size, selected track and slot) as
 * LiveData, and applies scale, move and rotate edits to an NLETrackSlot. Each edit mutates the
 * slot first, then chooses by RefreshLevel between republishing the model to observers and
 * committing through the editor, throttled or not. The canvas size is fitted once to the preview
 * view and the model's aspect ratio, then cached; computeMaterialRect uses it to turn a slot's
 * transform into pixel coordinates inside the view. The edit methods do nothing until editor is
 * set, and throttleCommit and clearPendingCommit share lastCommitTime and the main-thread handler.
 */
package com.ss.ugc.android.editor.preview

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SizeF
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateRotateMode
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateXTypeEnum
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateYTypeEnum
import com.ss.ugc.android.editor.preview.model.MaterialRect

import unnamed.CoordinateProxy
import unnamed.enableDefaultParams
import unnamed.erro
import unnamed.logWithTag
import unnamed.prepareVeSequenceRefresh
import unnamed.reportWithTag

class PreviewPanelViewModel : ViewModel() {
    /**
     * Delayed commits are posted here, so they run on the main thread; clearPendingCommit removes
     * every callback queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Zero means throttleCommit has not committed yet, so its next call commits at once; after
     * that it holds the time of the last commit or the next reserved commit slot.
     */
    private var lastCommitTime:Long = 0

    val modelLiveData: MutableLiveData<NLEModel> = MutableLiveData()
    val timeLiveData: MutableLiveData<Long> = MutableLiveData()
    val canvasSizeLiveData: MutableLiveData<SizeF> = MutableLiveData()

    private val _refreshLiveData: MutableLiveData<Unit> = MutableLiveData()
    val refreshLiveData: LiveData<Unit> = _refreshLiveData

    private val _trackSlotLiveData: MutableLiveData<Pair<NLETrack, NLETrackSlot>> = MutableLiveData()
    val trackSlotLiveData: LiveData<Pair<NLETrack, NLETrackSlot>> = _trackSlotLiveData

    fun setTrackSlot(trackSlot: Pair<NLETrack, NLETrackSlot>?) {
        _trackSlotLiveData.value = trackSlot
    }

    /**
     * Computes the size only while canvasSizeLiveData is empty, so later calls return the cached
     * size even if the view or the ratio changes. With no model the ratio defaults to 9/16.
     */
    fun getCanvasSize(previewView: View): SizeF {
        val sizeF = canvasSizeLiveData.value ?: run {
            val ratio = modelLiveData.value?.canvasRatio ?: (9F/16F)
            val baseWidth = previewView.measuredWidth
            val baseHeight = previewView.measuredHeight
            fitCanvasSize(ratio, baseWidth.toFloat(), baseHeight.toFloat()).apply {
                canvasSizeLiveData.value = this
            }
        }

        return sizeF
    }

    var ratioOverride: Float? = null
    /**
     * While null, scaleSlot, translateSlot, moveSlot and rotateSlot return before touching the
     * slot, and clearPendingCommit does nothing.
     */
    var editor: NLEEditor? = null

    /**
     * Scale is multiplied, so a factor of 1.1 applied twice gives 1.21 times the starting scale.
     * PREVIEW_PANEL_INTERNAL only republishes the model and never calls before. The VE-sequence
     * level runs prepareVeSequenceRefresh ahead of the commit. Any other level leaves the slot
     * changed but not committed.
     */
    fun scaleSlot(trackSlot: NLETrackSlot, scale: Float, refreshLevel: RefreshLevel = RefreshLevel.ALL, enableThrottleCommit: Boolean = false , before: (() -> Unit)? = null) {
        val nleEditor = editor ?: return
        trackSlot.scale *= scale
        when (refreshLevel) {
            RefreshLevel.PREVIEW_PANEL_INTERNAL -> {
                modelLiveData.value = editor?.model
            }
            RefreshLevel.PREVIEW_PANEL_AND_VE_SEQUENCE -> {
                nleEditor.prepareVeSequenceRefresh()
                if (enableThrottleCommit){
                    throttleCommit(nleEditor,before = { before?.invoke() }, dur =  64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            RefreshLevel.ALL -> {
                if (enableThrottleCommit){
                    throttleCommit(nleEditor,before = { before?.invoke() }, dur =  64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            else -> {

            }
        }

    }

    /**
     * Adds the deltas to the current transform. At the VE-sequence level the throttle window is 16
     * ms instead of 64.
     */
    fun translateSlot(trackSlot: NLETrackSlot, canvasX: Float, canvasY: Float, refreshLevel: RefreshLevel = RefreshLevel.ALL, enableThrottleCommit: Boolean = false, before: (() -> Unit)? = null) {
        val nleEditor = editor ?: return
        trackSlot.transformX += canvasX
        trackSlot.transformY += canvasY
        "updateSlotTransformXY: transformX:${trackSlot.transformX} transformY:${trackSlot.transformY} deltaCanvasX:$canvasX  deltaCanvasY:$canvasY".erro()
        when (refreshLevel) {
            RefreshLevel.PREVIEW_PANEL_INTERNAL -> {
                modelLiveData.value = editor?.model
            }
            RefreshLevel.PREVIEW_PANEL_AND_VE_SEQUENCE -> {
                nleEditor.prepareVeSequenceRefresh()
                if (enableThrottleCommit){
                    throttleCommit(nleEditor, before = { before?.invoke() }, dur = 16)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            RefreshLevel.ALL -> {
                if (enableThrottleCommit){
                    throttleCommit(nleEditor, before = { before?.invoke() }, dur = 64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sets an absolute position rather than a delta. Only the ALL level calls enableDefaultParams
     * before committing.
     */
    fun moveSlot(trackSlot: NLETrackSlot, canvasX: Float, canvasY: Float, refreshLevel: RefreshLevel = RefreshLevel.ALL, enableThrottleCommit: Boolean = false, before: (() -> Unit)? = null) {
        val nleEditor = editor ?: return
        trackSlot.transformX = canvasX
        trackSlot.transformY = canvasY

        "updateSlotPosition: transformX:${trackSlot.transformX} transformY:${trackSlot.transformY} ".erro()

        when (refreshLevel) {
            RefreshLevel.PREVIEW_PANEL_INTERNAL -> {
                modelLiveData.value = editor?.model
            }
            RefreshLevel.PREVIEW_PANEL_AND_VE_SEQUENCE -> {
                nleEditor.prepareVeSequenceRefresh()
                if (enableThrottleCommit){
                    throttleCommit(nleEditor,before = { before?.invoke() }, dur = 64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            RefreshLevel.ALL -> {
                nleEditor.enableDefaultParams()
                if (enableThrottleCommit){
                    throttleCommit(nleEditor,before = { before?.invoke() }, dur = 64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            else -> {
            }
        }
    }


    /**
     * Adds the degrees to the slot's current rotation; refresh handling is the same as in
     * scaleSlot.
     */
    fun rotateSlot(trackSlot: NLETrackSlot, degree: Int, refreshLevel: RefreshLevel = RefreshLevel.ALL, enableThrottleCommit: Boolean = false, before: (() -> Unit)? = null) {
        val nleEditor = editor ?: return
        trackSlot.rotation += degree
        when (refreshLevel) {
            RefreshLevel.PREVIEW_PANEL_INTERNAL -> {
                modelLiveData.value = editor?.model
            }
            RefreshLevel.PREVIEW_PANEL_AND_VE_SEQUENCE -> {
                nleEditor.prepareVeSequenceRefresh()
                if (enableThrottleCommit){
                    throttleCommit(nleEditor,before = { before?.invoke() }, dur = 64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            RefreshLevel.ALL -> {
                if (enableThrottleCommit){
                    throttleCommit(nleEditor,before = { before?.invoke() }, dur = 64)
                }else{
                    before?.invoke()
                    nleEditor.commit()
                }
            }
            else -> {
            }
        }
    }

    fun refresh() {
        _refreshLiveData.value = Unit
    }

    /**
     * Returns null when the slot, the view or the model's ratio is missing. A zero ratio is only
     * reported, and the computation goes on. For example, if coordinateScope returns 2, a
     * transformX of 0.5 on a canvas 1080 wide inside a view 1080 wide gives a centre x of
     * 0.5*1080/2 + 540 = 810.
     */
    fun computeMaterialRect(proxy: CoordinateProxy, previewView: View?, slot: NLETrackSlot?): MaterialRect? {
        val canvasRatio = modelLiveData.value?.canvasRatio
        if (slot == null || previewView == null || canvasRatio == null) {
            return null
        }
        if (canvasRatio == 0f) {
            reportWithTag("preview", "ratio error")
        }
        val canvasSize = getCanvasSize(previewView)
        val realWidth = canvasSize.width
        val realHeight = canvasSize.height

        // The sign is flipped when the proxy's axes run left or up, so the pixel offsets below
        // always grow rightward and downward from the view centre.
        val canvasRealX = if (proxy.xType() == CoordinateXTypeEnum.RIGHT) slot.transformX else -slot.transformX
        val canvasRealY = if (proxy.yType() == CoordinateYTypeEnum.DOWN) slot.transformY else -slot.transformY

        // 预览view左上角为原点
        val rectCenterX = canvasRealX * realWidth / proxy.coordinateScope() + previewView.measuredWidth * 0.5f
        val rectCenterY = canvasRealY * realHeight / proxy.coordinateScope() + previewView.measuredHeight * 0.5f
        logWithTag("Test", " tranX : $canvasRealX tranY:$canvasRealY  coordinateScope:${proxy.coordinateScope()}")
        // 数据层提供slot宽高
        val slotSize = proxy.getSlotSize(slot)
        // 数据层提供slot旋转方向
        val rotation = if (proxy.rotateMode() == CoordinateRotateMode.ANTICLOCKWISE) -slot.rotation else slot.rotation

        // Width and height include the slot's scale. The last two arguments are the gaps between
        // the view and the fitted canvas: a 1080x1080 canvas in a 1080x1920 view gives 0 and 420.
        return MaterialRect(slotSize.width * slot.scale, slotSize.height * slot.scale, rectCenterX, rectCenterY, rotation.toInt(), canvasSize,  (previewView.measuredWidth.toFloat() - realWidth) * 0.5f ,  (previewView.measuredHeight.toFloat() - realHeight) * 0.5f )
    }

    /**
     * Commits at most once per [dur] milliseconds; a commit requested sooner is posted to run later.
     */
    fun throttleCommit(
        nleEditor: NLEEditor,before: (() -> Unit)? = null, after: (() -> Unit)? = null, dur: Int = 64) {
        // The first call ever commits at once and starts the timing.
        if (lastCommitTime == 0L) {
            lastCommitTime = SystemClock.elapsedRealtime()
            before?.invoke()
            nleEditor.commit()
            after?.invoke()
        } else {
           val timeNow = SystemClock.elapsedRealtime()
           val timeDelta = (timeNow-lastCommitTime)
            // A negative delta means a later slot was already reserved by the branch below, so
            // this request returns and leaves committing to the posted callback.
            if (timeDelta < 0 ){
                return
            }
            // At least dur ms have passed since the last commit or reserved slot, so the commit
            // runs now.
            if (timeDelta >= dur){
                lastCommitTime = timeNow
                before?.invoke()
                nleEditor.commit()
                after?.invoke()
            }else{
                // Reserves the next slot and posts the commit for the rest of the window. With dur
                // 64, a last commit at 1000 and now at 1020, the commit is posted 44 ms later and
                // lastCommitTime becomes 1064. A call at 1030 then sees a delta of -34 and
                // returns.
                lastCommitTime += dur.toLong()
                handler.postDelayed({
                    before?.invoke()
                    nleEditor.commit()
                    after?.invoke()
                }, dur - timeDelta)
            }
        }
    }

    /**
     * Cancels every posted commit and commits now with default params. Resetting lastCommitTime to
     * now makes a throttleCommit within the next dur ms post its commit instead of running it at
     * once.
     */
    fun clearPendingCommit() {
        editor?.apply {
            handler.removeCallbacksAndMessages(null)
            lastCommitTime = SystemClock.elapsedRealtime()
            enableDefaultParams()
            commit()
        }
    }

    /**
     * Returns the largest box of the given width/height ratio that fits the base size. For
     * example, a 1080x1920 base with ratio 16/9 gives 1080x607.5.
     */
    fun fitCanvasSize(ratio: Float, baseWidth: Float, baseHeight: Float): SizeF {
        return if (baseWidth / baseHeight > ratio) {
            val realWidth = baseHeight * ratio
            // When a dimension comes out infinite or NaN, the size falls back to 720x1280. For
            // example, ratio 0 with base width 0 makes 0/0 in the else branch.
            if (realWidth.isInfinite() || realWidth.isNaN() || baseHeight.isInfinite() || baseHeight.isNaN()){
                SizeF(720F,1280F)
            }else{
                SizeF(realWidth, baseHeight)
            }
        } else {
            val realHeight = baseWidth / ratio
            if (baseWidth.isInfinite() || baseWidth.isNaN() || realHeight.isInfinite() || realHeight.isNaN()){
                SizeF(720F,1280F)
            }else{
                SizeF(baseWidth, realHeight)
            }
        }
    }
}
