/*
 * Shows a selection overlay with delete, edit, copy, flip and scale-rotate buttons over the
 * selected sticker or text slot in the editor preview. attachToActivity must run first: it binds
 * the container, keeps the activity and fetches the shared PreviewStickerViewModel. Each bindSlot
 * then inflates the overlay view once, picks the buttons from the slot kind, sizes and places the
 * view over the slot's MaterialRect, wires the buttons and plays a pop animation when the slot
 * uuid changes. Playback-time callbacks show or hide the overlay through isStickerVisible. Button
 * clicks post events or gesture calls to the view model instead of editing slots directly.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.fragment.app.FragmentActivity

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.event.InfoStickerOperationType
import com.ss.ugc.android.editor.base.event.TextOperationType
import com.ss.ugc.android.editor.base.viewmodel.PreviewStickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.main.previewmaterial.StickerType
import com.ss.ugc.android.editor.main.widget.ScaleButton
import com.ss.ugc.android.editor.main.widget.SelectFrameLayout
import com.ss.ugc.android.editor.preview.RefreshLevel
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateRotateMode
import com.ss.ugc.android.editor.preview.model.MaterialRect

/**
 * 贴纸覆盖层：
 * - 负责与 PreviewStickerViewModel 交互（删除/复制/翻转/编辑）
 * - 绑定并渲染 select_frame_layout（删除/编辑/复制/翻转/缩放）
 */
open class StickerOverlayController : StickerContainerBase() {
    /**
     * Set in attachToActivity; while it is null, delete, copy and flip clicks do nothing.
     */
    private var previewViewModel: PreviewStickerViewModel? = null
    /**
     * Read lazily by the refresh callback in init and by applyGestureToSubtitles, so both see the
     * activity stored later by attachToActivity.
     */
    private var activity: FragmentActivity? = null

    // 视图
    private var stickerView: View? = null

    // 动画状态
    private var lastSlotUuid: String? = null
    private var isAnimated = false

    // 按钮显隐
    private var showDelete = true
    /**
     * These flags persist between binds; bindSlot overwrites all five only when the slot matches
     * one of the four known kinds.
     */
    private var showEdit = true
    private var showCopy = true
    private var showFlip = true
    private var showScale = true

    // 图标
    private var deleteIcon: Bitmap? = null
    /**
     * A null icon leaves the button's layout image in place; setupButtons applies each non-null
     * icon again on every bind.
     */
    private var editIcon: Bitmap? = null
    private var copyIcon: Bitmap? = null
    private var flipIcon: Bitmap? = null
    private var scaleIcon: Bitmap? = null

    // 贴纸类型，用于决定显示哪些按钮以及点击行为
    private var stickerType: StickerType = StickerType.NONE

    /**
     * Shared by every instance and mutable; setupButtons reads the stroke width and corner on each
     * bind, so a change takes effect at the next bindSlot.
     */
    companion object {
        var rectStrokeWidth = DensityUtils.dpToPxFloat(1f)
        var rectCorner = DensityUtils.dpToPxFloat(0f)

        var iconAlpha: Int = 204

        var selectedIndex = -1

        var defaultScale = DensityUtils.dpToPxFloat(1f)
    }

    /**
     * Rotate, scale and drag are switched off in the base render params; in this class, scale and
     * rotation come only from the overlay's scale button through scaleSlot and rotateSlot.
     */
    init {
        applyRenderParams(
            RenderParams(
                enableRotate = false,
                enableScale = false,
                enableDrag = false,
                level = RefreshLevel.PREVIEW_PANEL_AND_VE_SEQUENCE,
                needRefresh = true
            ) {
                EditorContextHelper.getEditorContext(activity)
                    ?.SeparatorsKtinsertEventSeparatorsseparatorState1()
                    ?.refresh()
            }
        )
    }

    /**
     * If the overlay view exists but has no parent, this returns early and leaves stickerType and
     * lastSlotUuid unchanged. Otherwise it hides the view and clears both fields, so the next
     * bindSlot replays the pop animation even for the same slot.
     */
    override fun attachToContainer(container: FrameLayout?, renderer: SlotRenderer) {
        super.attachToContainer(container, renderer)
        if (stickerView != null) {
            if (stickerView?.parent == null) {
                return
            }
            stickerView?.visibility = View.GONE
        }
        stickerType = StickerType.NONE
        lastSlotUuid = null
    }

    /**
     * Same early return and clearing as attachToContainer, applied after the base reset.
     */
    override fun reset() {
        super.reset()
        if (stickerView != null) {
            if (stickerView?.parent == null) {
                return
            }
            stickerView?.visibility = View.GONE
        }
        stickerType = StickerType.NONE
        lastSlotUuid = null
    }

    /**
     * The base attach runs first. Then the container is bound before the view model is fetched,
     * because bindSlot and layoutStickerView later read that container.
     */
    override fun attachToActivity(
        activity: FragmentActivity, container: FrameLayout, renderer: SlotRenderer
    ) {
        super.attachToActivity(activity, container, renderer)
        bindContainer(container)
        this.activity = activity
        // 获取共享VM
        previewViewModel = EditViewModelFactory.viewModelProvider(activity)
            .get(PreviewStickerViewModel::class.java)
    }

    /**
     * The view is inflated with no parent; layoutStickerView attaches it to the container. Layout
     * runs after the button flags are set so that getScaleFactor sees the new stickerType.
     */
    override fun bindSlot(track: NLETrack, slot: NLETrackSlot, materialRect: MaterialRect) {
        super.bindSlot(track, slot, materialRect)
        // 显示与布局
        if (stickerView == null) {
            stickerView = View.inflate(
                container?.context, R.layout.stub_sticker_view, null
            )
        }
        stickerView?.visibility = View.VISIBLE

        // 决定显示哪些按钮
        stickerType = when {
            // Checks run in this order, and a slot that matches several kinds takes the first: a
            // text template gets no edit or flip, text gets edit but no flip, info and image get
            // flip but no edit.
            slot.isTextTemplate -> {
                showDelete = true // 删除
                showCopy = true // 复制
                showFlip = false // 翻转
                showEdit = false // 编辑
                showScale = true // 缩放
                StickerType.TEXT_TEMPLATE
            }

            slot.isText -> {
                showDelete = true // 删除
                showCopy = true // 复制
                showFlip = false // 翻转
                showEdit = true // 编辑
                showScale = true // 缩放
                StickerType.TEXT
            }

            slot.isInfo -> {
                showDelete = true // 删除
                showCopy = true // 复制
                showFlip = true // 翻转
                showEdit = false // 编辑
                showScale = true // 缩放
                StickerType.INFO
            }

            slot.isImage -> {
                showDelete = true // 删除
                showCopy = true // 复制
                showFlip = true // 翻转
                showEdit = false // 编辑
                showScale = true // 缩放
                StickerType.IMAGE
            }

            else -> {
                // Only stickerType becomes NONE here; the button flags keep the values from the
                // previous bind.
                StickerType.NONE
            }
        }

        updateButtonsVisibility(stickerView)
        layoutStickerView(stickerView)
        setupButtons()
        // updateVisibility may turn the just-shown view GONE again when isStickerVisible is false
        // at bind time.
        updateVisibility()
        updateTextBoxes()

        // The animation plays only when the slot uuid changes, so rebinding the same slot after a
        // gesture does not pop it again.
        if (lastSlotUuid != slot.uuid) {
            lastSlotUuid = slot.uuid
            // 播放动画
            playScaleAnimation()
        }
    }

    /**
     * Out of range, the overlay becomes INVISIBLE here, whereas updateVisibility uses GONE.
     * Visibility is written only when it differs.
     */
    override fun onPlaybackTime(timeUs: Long) {
        super.onPlaybackTime(timeUs)

        val isInTimelineRange = isStickerVisible()

        if (isInTimelineRange) {
            // This does something only for a TextSlotRenderer whose current slot is a text
            // template.
            updateTextBoxesFromSlot()
            if (stickerView?.visibility != View.VISIBLE) {
                stickerView?.visibility = View.VISIBLE
            }
        } else {
            if (stickerView?.visibility != View.INVISIBLE) {
                stickerView?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each slot change is copied to all subtitles when the StickerViewModel reports a subtitle
     * with apply-to-all set.
     */
    override fun onSlotChanged(
        slot: NLETrackSlot, x: Float, y: Float, level: RefreshLevel?
    ) {
        super.onSlotChanged(slot, x, y, level)
        applyGestureToSubtitles()
    }

    override fun refreshPreview(
        rotation: Boolean,
        rotatePanningDegree: Boolean,
        anchor: Boolean,
        boundingBox: Boolean,
        overlay: Boolean
    ): Boolean {
        // Subtitle gestures are applied before the base refresh, so the refresh includes them.
        applyGestureToSubtitles()
        return super.refreshPreview(rotation, rotatePanningDegree, anchor, boundingBox, overlay)
    }

    /**
     * Does nothing while activity is null.
     */
    private fun applyGestureToSubtitles() {
        val stickerViewModel = activity?.let { StickerViewModel.getInstance(it) }
        if (stickerViewModel?.isSubtitle == true && stickerViewModel.shouldApplyToAllSubtitle) {
            stickerViewModel.applyCurGestureParamsToAllSubtitleIfNeed()
        }
    }

    /**
     * In the visible case this repeats the button-visibility and layout passes so they match the
     * current flags and rect.
     */
    private fun updateVisibility() {
        if (isStickerVisible()) {
            stickerView?.visibility = View.VISIBLE
            updateButtonsVisibility(stickerView)
            // 重新布局
            layoutStickerView(stickerView)
        } else {
            stickerView?.visibility = View.GONE
        }
    }

    /**
     * Runs on every bind and replaces each listener. It returns quietly if the view or its
     * select_frame_layout is missing.
     */
    private fun setupButtons() {
        val selectFrameLayout =
            stickerView?.findViewById<SelectFrameLayout>(R.id.select_frame_layout) ?: return
        selectFrameLayout.setRectStrokeWidth(rectStrokeWidth)
        selectFrameLayout.setRectCorner(rectCorner)

        // 删除
        selectFrameLayout.findViewById<ImageButton>(R.id.delete)?.apply {
            deleteIcon?.let { setImageBitmap(it) }
            setOnClickListener { onDeleteClick(it) }
        }
        // 编辑
        val editButton = selectFrameLayout.findViewById<ImageButton>(R.id.edit)
        editIcon?.let { editButton?.setImageBitmap(it) }
        editButton.setOnClickListener { onEditClick(it) }
        // 复制
        selectFrameLayout.findViewById<ImageButton>(R.id.copy)?.apply {
            copyIcon?.let { setImageBitmap(it) }
            setOnClickListener { onCopyClick(it) }
        }
        // 翻转
        selectFrameLayout.findViewById<ImageButton>(R.id.flip)?.apply {
            flipIcon?.let { setImageBitmap(it) }
            setOnClickListener { onFlipClick(it) }
        }
        // 缩放
        selectFrameLayout.findViewById<ScaleButton>(R.id.scale)?.apply {
            scaleIcon?.let { setImageBitmap(it) }
            this.setOnOptionListener(object : ScaleButton.setCustomHttpHeaders {
                // For each callback, the track and slot pair comes from the panel view model;
                // nothing happens when it is absent. The scale is applied first, then the rotation
                // truncated to whole degrees and negated in ANTICLOCKWISE mode. Example: 30.7
                // becomes 30, then -30.
                override fun getPercentDownloaded(scaleFactor: Float, rotateDegree: Float) {
                    previewPanelViewModel()?.getAuthRequestContext()?.value?.let { (track, slot) ->
                        scaleSlot(track, slot, scaleFactor)
                        val f = if (slotRenderer?.rotateMode == CoordinateRotateMode.ANTICLOCKWISE)
                            -rotateDegree.toInt() else rotateDegree.toInt()
                        rotateSlot(track, slot, f)
                    }
                }

                // ecR_ refreshes the bounding box and overlay, logs onScaleRotateEnd, and shows
                // the keyframe toast only when the isActive check is true.
                override fun ecR_(event: MotionEvent) {
                    refreshPreview(boundingBox = true, overlay = true)
                    EditorLog.log("CkStickerMaterialEditor", "onScaleRotateEnd")
                    if (previewViewModel?.nleEditorContext
                            ?.SeparatorsKtinsertEventSeparatorsseparatorState1()?.isActive == true
                    ) {
                        previewViewModel?.nleEditorContext?.nleEditor?.apply {
                            EditorToast.show(
                                this, true, EditorResources.getString(R.string.ck_keyframe), false
                            )
                        }
                    }
                }

                override fun getAuthRequestContext() {}
            })
        }
    }

    /**
     * The kind is read before gestureViewModel.remove() is called. Info and image share one DELETE
     * event. Every other kind, NONE included, posts a text event: DELETE_TEXT_TEMPLATE for
     * templates, DELETE_TEXT_STICKER otherwise.
     */
    private fun onDeleteClick(view: View) {
        previewViewModel?.apply {
            val curType = stickerType
            gestureViewModel.remove()
            if (curType == StickerType.INFO || curType == StickerType.IMAGE) {
                stickerUIViewModel.infoStickerOperation.setValue(
                    InfoStickerOperationEvent(InfoStickerOperationType.DELETE)
                )
            } else {
                stickerUIViewModel.textOperation.setValue(
                    if (curType == StickerType.TEXT_TEMPLATE) {
                        TextOperationEvent(TextOperationType.DELETE_TEXT_TEMPLATE)
                    } else {
                        TextOperationEvent(TextOperationType.DELETE_TEXT_STICKER)
                    }
                )
            }
        }
    }

    /**
     * TEXT opens the text panel using the gesture view model's cover mode, INFO posts a
     * CopyStickerEvent, and any other kind does nothing.
     */
    private fun onEditClick(view: View) {
        val curType = stickerType
        when (curType) {
            StickerType.TEXT -> {
                previewViewModel!!.stickerUIViewModel.showTextPanelEvent.setValue(
                    ShowTextPanelEvent(isCoverMode = previewViewModel!!.gestureViewModel.coverMode)
                )
            }

            StickerType.INFO -> {
                previewViewModel!!.stickerUIViewModel.copyStickerOperation.setValue(
                    CopyStickerEvent()
                )
            }

            else -> {

            }
        }
    }

    /**
     * Copying goes entirely through gestureViewModel; this class tracks no copy state.
     */
    private fun onCopyClick(view: View) {
        previewViewModel?.apply {
            gestureViewModel.copy()
        }
    }

    private fun onFlipClick(view: View) {
        previewViewModel?.apply {
            gestureViewModel?.flip()
        }
    }

    /**
     * Hidden buttons use GONE.
     */
    private fun updateButtonsVisibility(root: View?) {
        val selectFrameLayout =
            root?.findViewById<SelectFrameLayout>(R.id.select_frame_layout) ?: return
        selectFrameLayout.findViewById<ImageButton>(R.id.delete)?.visibility =
            if (showDelete) View.VISIBLE else View.GONE
        selectFrameLayout.findViewById<ImageButton>(R.id.edit)?.visibility =
            if (showEdit) View.VISIBLE else View.GONE
        selectFrameLayout.findViewById<ImageButton>(R.id.copy)?.visibility =
            if (showCopy) View.VISIBLE else View.GONE
        selectFrameLayout.findViewById<ImageButton>(R.id.flip)?.visibility =
            if (showFlip) View.VISIBLE else View.GONE
        selectFrameLayout.findViewById<ScaleButton>(R.id.scale).visibility =
            if (showScale) View.VISIBLE else View.GONE
    }

    /**
     * Returns if either materialRect or root is null. Example: a 200x100 TEXT rect with 36 dp
     * buttons at density 3 (108 px) gives 308x208, scaled by 1.15 to 354x239. With centerX 500,
     * leftMargin is 500 - 354/2 = 323.
     */
    private fun layoutStickerView(root: View?) {
        val rect = materialRect
        val w = rect?.width ?: 0f
        val h = rect?.height ?: 0f
        val rotate = rect ?: return
        val view = root ?: return
        // The view is added to the current container when it is not already in it. Later calls
        // only update rotation and layoutParams.
        val target = container
        // The view is moved only when its parent is not the current container, so a container swap
        // re-parents it.
        if (target != null && view.parent !== target) {
            (view.parent as? ViewGroup)?.removeView(view)
            target.addView(view)
        }
        val btnSize = getButtonSize()
        // Rotation applies to the whole overlay around its pivot, which defaults to the view
        // centre.
        view.rotation = rotate.rotate
        val totalWidth = w + btnSize
        val totalHeight = h + btnSize
        val layoutParams = FrameLayout.LayoutParams(
            (totalWidth * getScaleFactor()).toInt(), (totalHeight * getScaleFactor()).toInt()
        )
        layoutParams.apply {
            // width and height are the integer layout sizes here, so these margins centre the
            // enlarged box on the rect centre. Integer division rounds odd sizes down.
            leftMargin = (rotate.centerX - width / 2).toInt()
            topMargin = (rotate.centerY - height / 2).toInt()
        }
        view.layoutParams = layoutParams
    }

    /**
     * A new animator is created on each call. It grows from 1.0 to 1.15 and back to 1.0 over 500
     * ms.
     */
    private fun playScaleAnimation() {
        val anim = ValueAnimator.ofFloat(1.0f, 1.15f, 1.0f)
        anim.duration = 500
        anim.addUpdateListener { onScaleAnimationUpdate(it) }
        anim.start()
    }

    /**
     * Both axes are set from one value, so the pop scales uniformly.
     */
    private fun onScaleAnimationUpdate(it: ValueAnimator) {
        isAnimated = true
        stickerView?.scaleX = it.animatedValue as Float
        stickerView?.scaleY = it.animatedValue as Float
    }

    /**
     * Only a TextSlotRenderer with bounding-box text boxes updates the frame; every other renderer
     * leaves it unchanged.
     */
    private fun updateTextBoxes() {
        val selectFrameLayout =
            stickerView?.findViewById<SelectFrameLayout>(R.id.select_frame_layout) ?: return
        val renderer = slotRenderer ?: return
        if (renderer !is TextSlotRenderer) return
        renderer.boundingBox?.textBoxes?.let {
            selectFrameLayout.setTextItemRect(it)
        }
    }

    /**
     * getSlotSize is called for the current slot before boundingBox is read, and its return value
     * is not used.
     */
    private fun updateTextBoxesFromSlot() {
        val selectFrameLayout =
            stickerView?.findViewById<SelectFrameLayout>(R.id.select_frame_layout)
        val renderer = slotRenderer ?: return
        if (renderer !is TextSlotRenderer) return
        val slot = previewViewModel?.nleEditorContext?.getPercentDownloaded() ?: return
        if (slot.isTextTemplate) {
            renderer.getSlotSize(slot)
            if (selectFrameLayout != null) {
                renderer.boundingBox?.textBoxes?.let {
                    selectFrameLayout.setTextItemRect(it)
                }
            }
        }
    }

    /**
     * One button size in pixels, added to each overlay dimension by layoutStickerView.
     */
    private fun getButtonSize(): Int {
        return SizeUtils.dpToPx(36f)
    }

    /**
     * IMAGE and NONE fall through to 1.0, so only text and info overlays are enlarged beyond their
     * rect plus button size.
     */
    private fun getScaleFactor(): Float {
        return when (stickerType) {
            StickerType.TEXT_TEMPLATE -> 1.0f
            StickerType.TEXT -> 1.15f
            StickerType.INFO -> 1.1f
            else -> 1.0f
        }
    }
}
