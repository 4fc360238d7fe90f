/*
 * Routes preview-panel gestures to EncodedDestination targets and an optional TouchDelegate. Up
 * and move events go through findTargetInTracks, which collects the slots live at the current
 * time, orders them stickers first and then by layer, and asks each matching target, delegate
 * first, whether the touch lands inside its rotated rectangle and is consumed. Scale, rotate and
 * drag act only on the slot currently selected in the view model. Per-target flags and the
 * delegate's pendingFlags build up across one gesture; onGestureEnd commits the view model,
 * reports them and clears them, and onGestureReset also clears them.
 */
package unnamed

import android.graphics.Matrix
import android.util.SparseIntArray
import android.view.MotionEvent
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.preview.PreviewPanelViewModel
import com.ss.ugc.android.editor.preview.gesture.CommonGestureLayout
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateRotateMode
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateXTypeEnum
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateYTypeEnum
import com.ss.ugc.android.editor.preview.model.MaterialRect
import java.util.Comparator

/**
 * 触摸事件仲裁器
 * 通过共享 TrackSlot 选中状态在多个独立的 EditTarget 之间进行互斥协调
 */
class TouchDispatcher(val gestureLayout: CommonGestureLayout, val viewModel: PreviewPanelViewModel) {

    // 编辑目标列表
    private val targetList = mutableListOf<EncodedDestination>()

    // 触摸事件代理
    private var touchDelegate: TouchDelegate? = null

    // 当前活跃的 EditTarget
    var activeTarget: EncodedDestination? = null

    /**
     * 获取当前编辑目标列表
     */
    fun getTargets(): List<EncodedDestination> {
        // When activeTarget is set, it is the only target that hit tests, scale, rotate, drag and
        // the end-of-gesture report see; otherwise the whole list from setTargets is used.
        return activeTarget?.let { listOf(it) } ?: targetList
    }

    /**
     * 设置编辑目标列表
     */
    fun setTargets(targets: List<EncodedDestination>) {
        // Replaces rather than appends, so targets from an earlier call are dropped; the elements
        // are copied in, so later changes to the caller's list are not seen.
        targetList.clear()
        targetList.addAll(targets)
    }

    /**
     * 设置触摸事件代理
     */
    fun setTouchDelegate(delegate: TouchDelegate) {
        // Only one delegate is kept; a later call replaces the earlier one.
        touchDelegate = delegate
    }

    /**
     * Returns the first target that consumes the event, searching sticker tracks before all other
     * tracks, or null when nothing consumes it.
     */
    private fun findTargetInTracks(event: MotionEvent, isDown: Boolean): EncodedDestination? {
        // Gives up with null when there is no model or its canvas ratio is null or zero; a missing
        // current time counts as 0.
        val nleModel = viewModel.nleModel.value ?: return null
        val time = viewModel.currentTime.value ?: 0L
        val canvasRatio = viewModel.nleModel.value?.canvasRatio?.takeIf { it != 0f } ?: return null

        // === 封面 ===
        val allTracks = HashMap<NLETrack, List<NLETrackSlot>>()
        (if (viewModel.nleModel.value?.cover?.enable == true) nleModel.cover.tracks else nleModel.tracks).forEach { track ->
            val slots = track.slots.filter {
                val pts = time
                // A slot is live when startTime <= time < endTime + 1, so one ending exactly at
                // the current time still counts: at time 500, a slot spanning 200 to 500 qualifies
                // and one starting at 501 does not.
                pts < it.endTime + 1 && it.startTime <= pts
            }
            // Tracks with no live slot are left out, so they are never sorted or tested.
            if (slots.isEmpty() == false) {
                allTracks[track] = slots
            }
        }

        // === 处理所有的 Sticker ===
        allTracks.filterKeys { it.trackType == NLETrackType.STICKER }.keys.sortedWith((Comparator { o1, o2 ->
            val o1Z = if (o2.mainTrack) {
                Int.MIN_VALUE
            } else {
                o2.layer
            }

            val o2Z = if (o1.mainTrack) {
                Int.MIN_VALUE
            } else {
                o1.layer
            }
            // o1Z is read from o2 and o2Z from o1, which reverses the order: higher layers sort
            // first and main tracks, whose z is Int.MIN_VALUE, sort last. With layers 1 and 3,
            // compare(layer 1, layer 3) is 3.compareTo(1) > 0, so the layer 3 track is tested
            // first.
            o1Z.compareTo(o2Z)
        })).forEach {
            allTracks[it]?.forEach { trackSlot ->

                val edit = hitTestSlot(it, trackSlot, event, isDown)
                // Returning from inside forEach leaves findTargetInTracks at once, so the first
                // consuming slot wins and lower tracks are not tested.
                if (edit != null) return edit
            }
        }

        // === 处理其他 Tracks ===
        allTracks.filterKeys { it.trackType != NLETrackType.STICKER }.keys.sortedWith((Comparator { o1, o2 ->
            val o1Z = if (o2.mainTrack) {
                Int.MIN_VALUE
            } else {
                o2.layer
            }

            val o2Z = if (o1.mainTrack) {
                Int.MIN_VALUE
            } else {
                o1.layer
            }
            // Same ordering as the sticker pass; sortedWith is stable, so tracks with equal z keep
            // the HashMap's iteration order.
            o1Z.compareTo(o2Z)
        })).forEach {
            allTracks[it]?.forEach { trackSlot ->
                val edit = hitTestSlot(it, trackSlot, event, isDown)
                if (edit != null) return edit
            }
        }

        return null
    }

    /**
     * Tests every target that matches this slot, in getTargets order, and returns the first whose
     * rectangle contains the event point and that consumes the event.
     */
    private fun hitTestSlot(track: NLETrack, trackSlot: NLETrackSlot, event: MotionEvent, isDown: Boolean): EncodedDestination? {
        // Get all targets associated with this slot
        getTargets().filter {
            it.matchesSlot(track = track, slot = trackSlot)
        }.forEach { target ->
            val materialRect = viewModel.computeMaterialRect(target, gestureLayout, trackSlot)
            // A null rectangle, or a point outside it, skips the target without calling any
            // handler.
            if (materialRect != null && isPointInsideRect(materialRect, event.x, event.y, trackSlot)) {
                val consumed = if (isDown) {
                    // The delegate gets the first chance; if it claims the touch, the target's own
                    // onSlotTouchDown is not called.
                    if (touchDelegate?.onTrackSlotTouchDown(target, track, trackSlot, event) == true) {
                        return target
                    }
                    target.onSlotTouchDown(track, trackSlot, event)
                } else {
                    if (touchDelegate?.onTrackSlotTouchUp(target, track, trackSlot, event) == true) {
                        return target
                    }
                    target.onSlotTouchUp(track, trackSlot, event)
                }

                // A target whose handler returns false lets the loop go on to the next matching
                // target.
                if (consumed) {
                    return target
                }
            }
        }
        return null
    }

    /**
     * 判断点是否在矩形内（考虑旋转）
     */
    private fun isPointInsideRect(rect: MaterialRect, x: Float, y: Float, selectedSlot: NLETrackSlot?): Boolean {
        // Without a slot, no point counts as inside.
        if (selectedSlot == null) {
            return false
        }
        // 计算点相对于矩形的位置（考虑旋转）
        val centerX = rect.centerX
        val centerY = rect.centerY
        // 将点坐标转换到矩形的局部坐标系（无旋转）
        val matrix = Matrix()
        // Matrix.setRotate takes degrees; rotating the offset by the negative angle undoes the
        // rectangle's rotation. Example: center (100,100), width 40, height 20, rotate 90, touch
        // (100,115): offset (0,15) maps to (15,0), inside the half sizes 20 and 10, although
        // unrotated its 15 exceeds the half height 10.
        matrix.setRotate(-rect.rotate.toFloat())
        val points = floatArrayOf(x - centerX, y - centerY)
        matrix.mapPoints(points)

        val localX = points[0]
        val localY = points[1]
        // 在无旋转的局部坐标系中，判断点是否在原始矩形内
        val halfWidth = rect.width / 2f
        val halfHeight = rect.height / 2f
        // Edges count as inside because every comparison is inclusive.
        return localX >= -halfWidth && localX <= halfWidth && localY >= -halfHeight && localY <= halfHeight

    }

    /**
     * 处理单个 slot 的旋转
     * 返回 true 表示该 slot 处理了此手势
     */
    private fun handleSlotRotation(target: EncodedDestination, track: NLETrack, selectedTrackSlot: NLETrackSlot, rotate: Float): Boolean {
        // Anticlockwise targets receive the angle negated; the value is then truncated toward
        // zero, so 2.7 becomes 2 and -2.7 becomes -2.
        val value = if (target.rotateMode == CoordinateRotateMode.ANTICLOCKWISE) {
            -rotate
        } else {
            rotate
        }
        // The delegate is asked first; canRotate runs only if the delegate does not claim the
        // rotation.
        if (touchDelegate?.onRotateTarget(target, track, selectedTrackSlot, value.toInt()) == true) {
            return true
        }
        return target.canRotate(track, selectedTrackSlot, value.toInt())
    }

    /**
     * 处理单个 EditTarget 的拖动
     * 返回 true 表示该目标处理了此手势
     */
    private fun handleSlotTransform(
        target: EncodedDestination,
        track: NLETrack,
        selectedTrackSlot: NLETrackSlot,
        pointerId: Int,
        dx: Float,
        dy: Float,
    ): Boolean {
        val size = viewModel.getCanvasSize(gestureLayout)
        // slot 矩阵变换由画布像素定义，用 CanvasSize 归一化
        val canvasWidth = size.width
        val canvasHeight = size.height
        var adjustedDx = dx
        var adjustedDy = dy
        // Only the normalized values are scaled by the target's size factor; adjustedDx and
        // adjustedDy keep the raw delta magnitude.
        var pxX = dx * target.getSizeFactor()
        var pxY = dy * target.getSizeFactor()
        // Both axes flip sign unless x is RIGHT and y is DOWN. Example: dx 10, size factor 2,
        // canvas width 1000: with RIGHT, dxNormal is 0.02; with any other x type, adjustedDx is
        // -10 and dxNormal is -0.02.
        if (target.coordinateX != CoordinateXTypeEnum.RIGHT) {
            adjustedDx *= -1f
            pxX *= -1f
        }
        if (target.coordinateY != CoordinateYTypeEnum.DOWN) {
            adjustedDy *= -1f
            pxY *= -1f
        }
        val dxNormal = pxX / canvasWidth
        val dyNormal = pxY / canvasHeight
        // The delegate is asked first; canTransform runs only if the delegate does not claim the
        // drag.
        if (touchDelegate?.onTransformTarget(
                target,
                track,
                selectedTrackSlot,
                pointerId,
                adjustedDx,
                adjustedDy,
                dxNormal,
                dyNormal
            ) == true
        ) {
            return true
        }
        return target.canTransform(track, selectedTrackSlot, pointerId, adjustedDx, adjustedDy, dxNormal, dyNormal)

    }

    init {

        // All per-gesture state lives in this listener object, so it is shared by every callback
        // below.
        gestureLayout.setOnGestureListener(object : OnGestureListener {
            // 本次手势中各 EditTarget 记录的标志位，以 hashCode 为键
            private val targetFlags = SparseIntArray()
            // Each flag is a separate bit, so a target's entry ORs several together; a target that
            // moved and then lifted holds 0x11.
            private val upFlag = 0x1
            private val moveFlag = 0x10
            private val dragFlag = 0x100
            private val scaleFlag = 0x1000
            private val rotateFlag = 0x10000

            // 由触摸事件代理处理的标志位
            private var pendingFlags = 0

            override fun onGestureStart(event: MotionEvent?) {
                super.onGestureStart(event)
            }

            override fun onScaleStart() {
                super.onScaleStart()

            }

            override fun onRotateStart() {
                super.onRotateStart()

            }

            // The delegate is asked first; otherwise any stops at the first target whose
            // onTouchEvent returns true, so later targets do not see the event.
            override fun onInterceptTouch(event: MotionEvent): Boolean {
                if (touchDelegate?.onTouchDown(event) == true) {
                    return true
                }
                return getTargets()

                    .any {
                        it.onTouchEvent(event)
                    }
            }

            override fun onGestureReset(event: MotionEvent) {
                targetFlags.clear()
                pendingFlags = 0
            }

            override fun onGestureUp(event: MotionEvent?): Boolean {
                event?.let {
                    // Up events hit-test with isDown false, so they reach onTrackSlotTouchUp and
                    // onSlotTouchUp.
                    val target = findTargetInTracks(it, false)
                    if (target != null) {
                        addFlag(target, upFlag)
                        return true
                    } else if (touchDelegate?.onTouchUp(it) == true) {
                        pendingFlags = pendingFlags or upFlag
                        return false
                    }

                }
                return false
            }

            private fun addFlag(target: EncodedDestination, flag: Int) {
                // -1 marks a target with no entry yet; every flag is positive, so a stored value
                // is never -1.
                val old = targetFlags.get(target.hashCode(), -1)
                if (old == -1) {
                    targetFlags.put(target.hashCode(), flag)
                } else {
                    targetFlags.put(target.hashCode(), old or flag)
                }

            }

            override fun onGestureMove(event: MotionEvent?): Boolean {
                event?.let {
                    // Move events hit-test with isDown true, so each move goes through the
                    // touch-down handlers again.
                    val target = findTargetInTracks(it, true)
                    if (target != null) {
                        addFlag(target, moveFlag)
                        return true
                    } else if (touchDelegate?.onTouchMove(it) == true) {
                        pendingFlags = pendingFlags or moveFlag
                        return false
                    }
                }
                return false
            }

            override fun onScale(scale: Float) {
                val selectedTrack = viewModel.selectedSlot.value?.first
                val selectedSlot = viewModel.selectedSlot.value?.second
                // Scaling needs a slot selected in the view model and at least one target; without
                // them only the delegate's onScale is tried.
                if (selectedTrack == null || selectedSlot == null || getTargets().isEmpty()) {
                    if (touchDelegate?.onScale(scale) == true) pendingFlags = pendingFlags or scaleFlag
                    return
                }

                // The first matching target claimed by onScaleTarget or canScale gets the flag and
                // ends the call; canScale is not asked when the delegate claims it.
                getTargets().forEach { target ->
                    if (target.matchesSlot(track = selectedTrack, slot = selectedSlot) && (touchDelegate?.onScaleTarget(
                            target,
                            selectedTrack,
                            selectedSlot,
                            scale
                        ) == true || target.canScale(selectedTrack, selectedSlot, scale))
                    ) {
                        addFlag(target, scaleFlag)
                        return
                    }
                }
                // Reached only when no matching target took the scale.
                if (touchDelegate?.onScale(scale) == true) pendingFlags = pendingFlags or scaleFlag
            }

            override fun onRotate(rotate: Float) {
                val selectedTrack = viewModel.selectedSlot.value?.first
                val selectedSlot = viewModel.selectedSlot.value?.second

                if (selectedTrack == null || selectedSlot == null || getTargets().isEmpty()) {
                    // The delegate gets the angle truncated to an Int, without the anticlockwise
                    // negation applied for targets.
                    if (touchDelegate?.onRotate(rotate.toInt()) == true) {
                        pendingFlags = pendingFlags or rotateFlag
                    }
                    return
                }


                getTargets().forEach { target ->
                    if (target.matchesSlot(selectedTrack, selectedSlot)) {
                        if (handleSlotRotation(target, selectedTrack, selectedSlot, rotate)) {
                            addFlag(target, rotateFlag)
                            return
                        }
                    }
                }
                if (touchDelegate?.onRotate(rotate.toInt()) == true) {
                    pendingFlags = pendingFlags or rotateFlag
                }


            }

            override fun onDrag(pointerId: Int, dx: Float, dy: Float) {
                val selectedTrack = viewModel.selectedSlot.value?.first
                val selectedSlot = viewModel.selectedSlot.value?.second

                if (selectedTrack == null || selectedSlot == null || getTargets().isEmpty()) {
                    // The delegate's onDrag gets the raw deltas, with no pointer id, size factor
                    // or axis flips.
                    if (touchDelegate?.onDrag(dx, dy) == true) {
                        pendingFlags = pendingFlags or dragFlag
                    }
                    return
                }

                getTargets().forEach {
                    if (it.matchesSlot(selectedTrack, selectedSlot)) {
                        if (handleSlotTransform(it, selectedTrack, selectedSlot, pointerId, dx, dy)) {
                            addFlag(it, dragFlag)
                            return
                        }
                    }
                }
                if (touchDelegate?.onDrag(dx, dy) == true) {
                    pendingFlags = pendingFlags or dragFlag
                }
            }

            override fun onGestureEnd(event: MotionEvent) {
                // Changes are committed before any flags are reported, even when nothing handled
                // the gesture.
                viewModel.commitChanges()

                var anyMatching = false
                getTargets().filter {
                    val get = targetFlags.get(it.hashCode(), -1)
                    get != -1
                }.forEach {
                    // The filter guarantees an entry, so the default of 0 never applies here.
                    val get = targetFlags.get(it.hashCode())
                    // The infix and binds tighter than !=, so each test reads one bit: 0x11 gives
                    // up and move true and the rest false.
                    val up = get and upFlag != 0
                    val move = get and moveFlag != 0
                    val drag = get and dragFlag != 0
                    val scale = get and scaleFlag != 0
                    val rotate = get and rotateFlag != 0
                    // A target counts only when the delegate does not claim its flags through
                    // onTargetFlags and the target's hasFlags returns true.
                    if (touchDelegate?.onTargetFlags(it, up, move, drag, scale, rotate) != true &&
                        it.hasFlags(up, move, drag, scale, rotate)
                    ) {
                        anyMatching = true
                    }
                }

                // The delegate's own pendingFlags are reported only when no target counted.
                if (anyMatching == false) {
                    touchDelegate?.let {
                        it.onFlagsCommitted(
                            pendingFlags and upFlag != 0,
                            pendingFlags and moveFlag != 0,
                            pendingFlags and dragFlag != 0,
                            pendingFlags and scaleFlag != 0,
                            pendingFlags and rotateFlag != 0
                        )
                    }
                }

                // Clearing here readies both flag stores for the next gesture.
                targetFlags.clear()
                pendingFlags = 0
            }

        })
    }
}
