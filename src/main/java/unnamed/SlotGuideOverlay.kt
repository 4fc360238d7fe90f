/*
 * Draws selection guides over a preview container and turns drag, rotate and scale gestures on a
 * selected track slot into view-model edits, with snapping to guide lines and edges. Attaching by
 * activity stores the view model, container and proxy. The gesture callbacks and draw calls then
 * read those shared fields, and each returns early when any of them is missing. Selection sets the
 * slot's time range and rect, and playback-time updates recompute whether the guides are shown. A
 * gesture end marks the overlay as pending until the next gesture, and resets every snapping
 * helper.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.preview.PreviewPanelViewModel
import com.ss.ugc.android.editor.preview.RefreshLevel
import com.ss.ugc.android.editor.preview.model.MaterialRect
import kotlin.math.roundToInt

open class SlotGuideOverlay @JvmOverloads constructor(
    config: GuideConfig = GuideConfig()
) : PreviewGestureHandler {

    /**
     * Always replaced through applyConfig, so the helpers' thresholds and styles match this value.
     */
    var config: GuideConfig = config

    /**
     * True only while the value read from getPercentDownloaded() falls inside slotRange, and
     * drawOverlay paints guides only in that state.
     */
    protected var isHighlighted = false
    protected var viewModel: PreviewPanelViewModel? = null
    protected var proxy: PreviewProxy? = null
    protected var isAttached = false
    /**
     * Inclusive start and end of the selected slot, or null when nothing is selected, in which
     * case onPlayTimeChanged does nothing.
     */
    protected var slotRange: Pair<Long, Long>? = null
    protected var container: FrameLayout? = null
    /**
     * The setter copies every assignment into rectLiveData, so positionLiveData follows each
     * selection change without a separate update.
     */
    protected var rect: MaterialRect? = null
        set(value) {
            field = value
            rectLiveData.value = value
        }
    /**
     * Set by onGestureEnd and cleared when the next rotate, move or scale starts; while set,
     * drawOverlay keeps the border but skips crosshair and grid.
     */
    protected var isPending = false
    protected var gridDrawer = GridDrawer()
    protected var crosshairDrawer = CrosshairDrawer()
    protected var borderDrawer = BorderDrawer()
    protected var adsorptionHelper = MoveAdsorptionHelper()
    protected var adsorption = RotationAdsorptionHelper()
    protected var snapHelper = EdgeSnapTracker()

    private val rectLiveData = MutableLiveData<MaterialRect?>(null)
    /**
     * Emits the selected rect's center as whole percentages of the canvas size, or null once the
     * selection is cleared.
     */
    override val positionLiveData = Transformations.map(rectLiveData) { it.toPercentPoint() }

    /**
     * Runs after the helper fields above are initialized, because property initializers run in
     * declaration order before this block.
     */
    init {
        applyConfig(this.config)
    }

    override fun attachToActivity(
        activity: FragmentActivity,
        container: FrameLayout,
        proxy: PreviewProxy
    ) {
        viewModel = ViewModelProvider(activity)[PreviewPanelViewModel::class.java]
        isAttached = true
        this.container = container
        this.proxy = proxy
    }

    /**
     * Clears attachment and all selection state, so drawing and gestures return early until
     * attachToActivity runs again.
     */
    override fun attachToContainer(container: FrameLayout?, proxy: PreviewProxy) {
        isAttached = false
        this.container = null
        this.proxy = null
        isHighlighted = false
        slotRange = null
        this.rect = null
        viewModel?.canKeepMediaPeriodHolder()
    }

    override fun onSlotSelected(track: NLETrack, slot: NLETrackSlot, rect: MaterialRect) {
        val slotRange = slot.getMeasuredStartTime() to slot.getMeasuredEndTime()
        // The range check includes both ends: with a range of 1000 to 3000, a value of 3000
        // highlights and 3001 does not. A null view model or value gives false.
        val isHighlighted = viewModel?.getPercentDownloaded()?.value
            ?.let { LongRange(slotRange.first, slotRange.second).contains(it) } == true
        this.slotRange = slotRange
        // slotRange is always stored, but the view-model call happens only when the rect (compared
        // with equals) or the highlight state actually changed.
        if (this.rect != rect || this.isHighlighted != isHighlighted) {
            this.rect = rect
            this.isHighlighted = isHighlighted
            viewModel?.canKeepMediaPeriodHolder()
        }
    }

    override fun clearSelection() {
        isHighlighted = false
        slotRange = null
        rect = null
        viewModel?.canKeepMediaPeriodHolder()
    }

    override fun drawOverlay(canvas: Canvas) {
        if (isAttached && isHighlighted) {
            // Only the crosshair and grid depend on the in-progress gesture. The border below is
            // drawn even while pending.
            if (!isPending) {
                val container = this.container ?: return
                val viewModel = viewModel ?: return
                val canvasSize = viewModel.edc_(container) ?: return
                crosshairDrawer.drawCrosshair(
                    canvas,
                    adsorptionHelper.adsorbedLines(),
                    container
                )
                gridDrawer.drawGrid(
                    canvas,
                    container,
                    canvasSize.width,
                    canvasSize.height,
                    snapHelper.isLeftSnapped(),
                    snapHelper.isTopSnapped(),
                    snapHelper.isRightSnapped(),
                    snapHelper.isBottomSnapped()
                )
            }
            borderDrawer.drawBorder(canvas, rect)
        } else {
            // When hidden, the canvas still gets a draw call, but it paints only a fully
            // transparent point.
            canvas.drawPoint(0f, 0f, Paint().apply { color = Color.TRANSPARENT })
        }
    }

    override fun onRotate(
        track: NLETrack,
        slot: NLETrackSlot,
        action: Int
    ): Boolean {
        isPending = false
        // A touch-down has no rotation to snap yet, so the adsorption helper is not fed until
        // later actions.
        if (action == MotionEvent.ACTION_DOWN) return true
        val offset = container?.let {
            adsorption.applyAdsorption(it, slot.getRotation().toInt(), action)
        } ?: 0
        // A zero offset, including the case with no container, sends no rotation edit.
        if (offset == 0) return true
        viewModel?.isCompatVectorFromResourcesEnabled(
            slot,
            offset,
            config.refreshLevel(),
            config.recordHistory(),
            config.updateKeyframe()
        )
        return true
    }

    override fun onMove(
        track: NLETrack,
        slot: NLETrackSlot,
        action: Int,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ): Boolean {
        // Only action codes 0 and 1 (ACTION_DOWN and ACTION_UP) go past this check. Any higher
        // action code returns false, and false is the only result other than true.
        if (action > MotionEvent.ACTION_UP) return false
        isPending = false
        val container = this.container ?: return true
        val viewModel = viewModel ?: return true
        val canvasSize = viewModel.edc_(container) ?: return true
        val offset = adsorptionHelper.applyAdsorption(
            container,
            canvasSize.width,
            canvasSize.height,
            slot.getTransformX(),
            slot.getTransformY(),
            DragVector(startX, startY, endX, endY)
        )
        viewModel.getJSHierarchy(
            slot,
            offset.dx(),
            offset.dy(),
            config.refreshLevel(),
            config.recordHistory(),
            config.updateKeyframe()
        )
        // Snap state is measured from the rect currently stored, which is whatever the last
        // selection callback provided.
        this.rect?.apply {
            snapHelper.updateSnap(
                container,
                canvasSize.width,
                canvasSize.height,
                this
            )
        }
        return true
    }

    /**
     * A null refLevel falls back to the configured refresh level. Unlike the other gestures, this
     * leaves isPending and the snap state untouched.
     */
    override fun onTranslate(slot: NLETrackSlot, x: Float, y: Float, refLevel: RefreshLevel?) {
        viewModel?.getPercentDownloaded(
            slot, x, y,
            refLevel ?: config.refreshLevel(),
            config.recordHistory(), config.updateKeyframe()
        )
    }

    override fun onScale(
        track: NLETrack,
        slot: NLETrackSlot,
        rate: Float
    ): Boolean {
        isPending = false
        val container = this.container ?: return true
        val viewModel = viewModel ?: return true
        val canvasSize = viewModel.edc_(container) ?: return true
        // The scale rate goes through unchanged, with no adsorption; only the edge snap state is
        // refreshed afterwards.
        viewModel.isCompatVectorFromResourcesEnabled(
            slot, rate,
            config.refreshLevel(),
            config.recordHistory(),
            config.updateKeyframe()
        )
        this.rect?.apply {
            snapHelper.updateSnap(
                container,
                canvasSize.width,
                canvasSize.height,
                this
            )
        }
        return true
    }

    override fun onModelChanged(model: NLEModel) {}
    override fun onGestureEnd(
        _volume: Boolean,
        _rotation: Boolean,
        _start: Boolean,
        _speed: Boolean,
        _crop: Boolean
    ): Boolean {
        // Resetting all three helpers here means snapping from one gesture never carries into the
        // next.
        isPending = true
        adsorptionHelper.reset()
        adsorption.reset()
        snapHelper.reset()
        viewModel?.getJSHierarchy()
        viewModel?.canKeepMediaPeriodHolder()
        return true
    }

    override fun onPlayTimeChanged(time: Long) {
        // Returns without any work when no slot is selected. The time argument is not used;
        // highlighting comes from the view model's value instead.
        val slotRange = slotRange ?: return
        val isHighlighted = viewModel?.getPercentDownloaded()?.value
            ?.let { LongRange(slotRange.first, slotRange.second).contains(it) } == true
        if (isHighlighted != this.isHighlighted) {
            this.isHighlighted = isHighlighted
            viewModel?.canKeepMediaPeriodHolder()
        }
    }

    /**
     * Can be called at any time to restyle. Each threshold and style is pushed straight into its
     * helper, so the next gesture or draw uses the new values.
     */
    fun applyConfig(config: GuideConfig) {
        this.config = config
        adsorptionHelper.setThreshold(config.moveAdsorptionThreshold())
        adsorption.setThreshold(config.rotationAdsorptionThreshold())
        snapHelper.setThreshold(config.edgeSnapThreshold())
        gridDrawer.setStyle(config.gridLineColor())
        gridDrawer.setStyle(config.gridLineWidth())
        crosshairDrawer.setColor(config.crosshairColor())
        crosshairDrawer.setWidth(config.crosshairWidth())
        crosshairDrawer.setLength(config.crosshairLength())
        borderDrawer.setColor(config.borderColor())
        borderDrawer.setWidth(config.borderWidth())
        borderDrawer.setCornerRadius(config.borderCornerRadius())
    }

    companion object {
        private fun MaterialRect?.toPercentPoint(): Point? {
            this ?: return null
            // Offsets the center and divides by the canvas size: a centerX of 540, an xOffset of 0
            // and a width of 1080 give 0.5, which becomes 50.
            val x = (centerX - xOffset) / canvasSize.width
            val y = (centerY - yOffset) / canvasSize.height
            // A NaN ratio, such as zero divided by zero, maps to 0 rather than reaching
            // roundToInt, which throws on NaN.
            return Point(
                if (x.isNaN()) 0 else (x * 100).roundToInt(),
                if (y.isNaN()) 0 else (y * 100).roundToInt()
            )
        }
    }

}
