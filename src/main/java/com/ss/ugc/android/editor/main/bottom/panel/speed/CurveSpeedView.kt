/*
 * Draws an editable speed curve and lets the user scrub a progress line and drag, add or remove
 * the curve's points. Points arrive through setPoints in data space, with x from 0 to 1 and y a
 * speed factor running from 0.1 at the bottom through 1 on the middle line to 10 at the top. They
 * are mapped into screenPoints, which the touch handling, insertPoint and removeSelectedPoint edit
 * directly. Edits are written back to dataPoints and reported through pointListChange only on drag
 * release, insertion or removal, while progressChange fires on every down and move. Selection goes
 * through selectPointIndex, whose setter reports END_POINT, MIDDLE_POINT or NONE to
 * editModeChange.
 */
package com.ss.ugc.android.editor.main.bottom.panel.speed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.ss.ugc.android.editor.main.R

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import unnamed.DeviceUtil

class CurveSpeedView : View {
    companion object {
        /**
         * 当前进度线距离起始点或者终点太近，选中起始点或者终点
         */
        const val END_POINT = 0x0003

        /**
         * 当前没有选中的点
         */
        const val NONE = 0x0001

        /**
         * 当前进度线处于一般点上，选中
         */
        const val MIDDLE_POINT = 0x0002
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Receives END_POINT, MIDDLE_POINT or NONE from notifySelectTypeChanged, and only when the
     * type differs from lastSelectType.
     */
    var editModeChange: ((selectType: Int) -> Unit)? = null

    // 点列表改变监听
    var pointListChange: ((progress: Float, pointList: List<PointF>) -> Unit)? = null

    // 进度改变监听
    var progressChange: ((progress: Float, index: Int) -> Unit)? = null

    // 变换曲线的点
    private val dataPoints = mutableListOf<PointF>()

    /**
     * Pixel positions of dataPoints, in the same order. Touch, insert and remove edit this list,
     * and notifyPointListChanged rebuilds dataPoints from it.
     */
    private val screenPoints = mutableListOf<PointF>()

    /**
     * Scratch output for slopeAt, so a query allocates no PointF.
     */
    private val tmpPoint = PointF()

    /**
     * selectPointIndex不为-1表示当前选中了一个曲线上的点
     */
    var selectPointIndex: Int = 0
        set(value) {
            field = value
            // Index 0 and the last index are end points. With 5 points, 0 and 4 give END_POINT, 1
            // to 3 give MIDDLE_POINT and -1 gives NONE. With an empty list, size - 1 is -1, so 0
            // still counts as an end point.
            if (value != -1 && (value == 0 || value == screenPoints.size - 1)) {
                // The listener fires only when the type changes, so moving the selection from
                // point 1 to point 2 notifies nothing.
                if (lastSelectType != END_POINT) {
                    notifySelectTypeChanged(END_POINT)
                }
            } else {
                if (selectPointIndex == -1) {
                    if (lastSelectType != NONE) {
                        notifySelectTypeChanged(NONE)
                    }
                } else {
                    if (lastSelectType != MIDDLE_POINT) {
                        notifySelectTypeChanged(MIDDLE_POINT)
                    }
                }
            }
        }

    /**
     * Starts at -1, which matches none of the constants, so the first assignment through the
     * setter always notifies.
     */
    var lastSelectType = -1
        private set

    /**
     * Shared scratch path: drawDashedLine and drawCurve each reset it before building, and onDraw
     * calls them one after the other, so their contents never mix.
     */
    private val curvePath = Path()

    /**
     * contentRect is the view inset by these margins, and toScreenPoint and toDataPoint offset by
     * them. Both conversions therefore assume contentRect.left equals insetX and contentRect.top
     * equals insetY.
     */
    private val insetX = DeviceUtil.dp2px(10f)
    private val insetY = DeviceUtil.dp2px(10f)

    private val gridPaint = Paint()
    private val dashPaint = Paint()
    /**
     * Filled in onSizeChanged from the sample label. Only its height is used, to place the top
     * label's baseline.
     */
    val textBounds = Rect()
    private val labelPaint = Paint()

    /**
     * These hold references into screenPoints, not copies. drawCurve reassigns them for each
     * segment so that segStart is the point lower on screen.
     */
    private var segStart = PointF()
    private var segEnd = PointF()
    private val ctrl1 = PointF()
    private val ctrl2 = PointF()

    private val curvePaint = Paint()
    private val pointRadius = DeviceUtil.dp2px(9f).toFloat()
    private val pointPaint = Paint()

    private val progressPaint = Paint()
    /**
     * X pixel of the progress line. Reported progress is (progressX - insetX) /
     * contentRect.width(), so contentRect.left maps to 0 and contentRect.right to 1.
     */
    private var progressX = 0F

    // 曲线绘制区域
    private val contentRect = RectF()

    init {
        gridPaint.color = resources.getColor(R.color.transparent_20p_white)
        gridPaint.strokeWidth = DeviceUtil.dp2px(1F).toFloat()
        gridPaint.style = Paint.Style.STROKE
        gridPaint.isAntiAlias = true

        dashPaint.color = resources.getColor(R.color.transparent_20p_white)
        dashPaint.strokeWidth = DeviceUtil.dp2px(1F).toFloat()
        dashPaint.style = Paint.Style.STROKE
        dashPaint.isAntiAlias = true

        labelPaint.color = resources.getColor(R.color.transparent_50p_white)
        labelPaint.textSize = DeviceUtil.dp2px(10f).toFloat()
        labelPaint.isAntiAlias = true

        curvePaint.color = resources.getColor(R.color.tab_red)
        curvePaint.strokeWidth = DeviceUtil.dp2px(1F).toFloat()
        curvePaint.style = Paint.Style.STROKE
        curvePaint.isAntiAlias = true

        pointPaint.color = 0xFFFFFFFF.toInt()
        pointPaint.strokeWidth = DeviceUtil.dp2px(2F).toFloat()
        pointPaint.style = Paint.Style.FILL_AND_STROKE
        pointPaint.isAntiAlias = true

        progressPaint.color = 0xFFFFFFFF.toInt()
        progressPaint.strokeWidth = DeviceUtil.dp2px(2F).toFloat()
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        progressPaint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        labelPaint.getTextBounds("10 x", 0, "10 x".length, textBounds)
        contentRect.set(insetX.toFloat(), insetY.toFloat(), (width - insetX).toFloat(), (height - insetY).toFloat())
        // Resets progress to the left edge and regenerates screenPoints from dataPoints for the
        // new size, so any screen edit not yet written back by notifyPointListChanged is replaced.
        progressX = contentRect.left
        rebuildScreenPoints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(contentRect, gridPaint)
        drawGrid(canvas)
        drawAxisLabels(canvas)
        drawCurve(canvas)
        drawPoints(canvas)
        drawProgressLine(canvas)
    }

    /**
     * 画曲线背溟的四等分的线
     */
    private fun drawGrid(canvas: Canvas) {
        // The dash count is the width divided by 6dp, truncated. The three lines sit at one, two
        // and three quarters of the height; the middle one marks speed 1.
        drawDashedLine(canvas, contentRect.left,
                insetY + contentRect.height() / 4F,
                contentRect.right,
                insetY + contentRect.height() / 4F,
                (contentRect.width() / DeviceUtil.dp2px(6F)).toInt(), DeviceUtil.dp2px(3F).toFloat(),
                curvePath, dashPaint
        )
        drawDashedLine(canvas, contentRect.left,
                insetY + contentRect.height() / 2F,
                contentRect.right,
                insetY + contentRect.height() / 2F,
                (contentRect.width() / DeviceUtil.dp2px(6F)).toInt(), DeviceUtil.dp2px(3F).toFloat(),
                curvePath, dashPaint
        )
        drawDashedLine(canvas, contentRect.left,
                insetY + contentRect.height() / 4F * 3,
                contentRect.right,
                insetY + contentRect.height() / 4F * 3,
                (contentRect.width() / DeviceUtil.dp2px(6F)).toInt(), DeviceUtil.dp2px(3F).toFloat(),
                curvePath, dashPaint
        )
    }

    // 封装绘制虚线的函数
    private fun drawDashedLine(
            canvas: Canvas,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            dashCount: Int,
            gap: Float,
            path: Path,
            paint: Paint
    ) {
        // Each dash spans dashLength and the next starts gap later. Example: width 300 and
        // dashCount 16 give dashLength 18.75; with gap 9 the stride is 27.75, so dash 10 runs from
        // 277.5 to 296.25, and i = 11 starts at 305.25, past endX.
        path.reset()
        val dashLength = (endX - startX) / dashCount
        var x = startX

        for (i in 0..dashCount) {
            x = startX + i * (gap + dashLength)
            if (x < endX) {
                path.moveTo(x, startY)
                x = (x + dashLength).coerceAtMost(endX)
                path.lineTo(x, startY)
            } else {
                x = endX
                path.lineTo(x, endY)
                break
            }
        }
        canvas.drawPath(path, paint)
    }

    /**
     * 画曲线左侧两个label的位置
     */
    private fun drawAxisLabels(canvas: Canvas) {
        // The baseline is 6dp below the top plus the text height, so the top of the text lands
        // about 6dp inside the rect.
        canvas.drawText(
                "10 X",
                contentRect.left + DeviceUtil.dp2px(6F),
                (contentRect.top + DeviceUtil.dp2px(6F)) + textBounds.height(),
                labelPaint
        )

        // insetY + height equals contentRect.bottom, so this baseline sits 6dp above the bottom
        // edge.
        canvas.drawText("0.1 X",
                contentRect.left + DeviceUtil.dp2px(6F),
                (insetY + contentRect.height() - DeviceUtil.dp2px(6F)),
                labelPaint
        )
    }

    // 画曲线
    private fun drawCurve(canvas: Canvas) {
        curvePath.reset()
        screenPoints.forEachIndexed { index, pointF ->
            if (index + 1 < screenPoints.size) {
                val a = pointF
                val b = screenPoints[index + 1]
                // Each segment runs from the lower point on screen (larger y) to the higher one.
                // Both control points sit at the middle x, at the heights of the two ends, which
                // gives flat tangents at both ends. insertPoint relies on the same ordering.
                if (a.y > b.y) {
                    // 当前点在下一个点的下面
                    segStart = a
                    segEnd = b
                } else {
                    segStart = b
                    segEnd = a
                }

                ctrl1.set((segStart.x + segEnd.x) / 2F, segStart.y)
                ctrl2.set((segStart.x + segEnd.x) / 2F, segEnd.y)

                // Each segment begins with moveTo, so the path is a set of separate cubics meeting
                // at shared points.
                curvePath.moveTo(segStart.x, segStart.y)
                curvePath.cubicTo(ctrl1.x, ctrl1.y, ctrl2.x, ctrl2.y, segEnd.x, segEnd.y)
            }
        }
        canvas.drawPath(curvePath, curvePaint)
    }

    // 画曲线上的点
    private fun drawPoints(canvas: Canvas) {
        // Selected or dragged points are drawn as a solid tab_red circle. Other points are a white
        // disc with a black disc 2dp smaller on top, forming a ring. Both branches share
        // pointPaint, so its color is set again for each point.
        screenPoints.forEachIndexed { index, pointF ->
            if (index == draggingIndex || index == selectPointIndex) {
                // 当前点被选中，或者当前正在拖动中
                pointPaint.color = resources.getColor(R.color.tab_red)
                canvas.drawCircle(pointF.x, pointF.y, pointRadius, pointPaint)
            } else {
                pointPaint.color = 0xFFFFFFFF.toInt()
                canvas.drawCircle(pointF.x, pointF.y, pointRadius, pointPaint)

                pointPaint.color = 0xFF000000.toInt()
                canvas.drawCircle(pointF.x, pointF.y, pointRadius - DeviceUtil.dp2px(2F), pointPaint)
            }
        }
    }

    // 画进度线
    private fun drawProgressLine(canvas: Canvas) {
        canvas.drawLine(
                progressX,
                contentRect.top,
                progressX,
                contentRect.bottom,
                progressPaint
        )
    }

    /**
     * Index in screenPoints being dragged. It is set on ACTION_DOWN and cleared on release; -1
     * means the gesture scrubs the progress line instead.
     */
    private var draggingIndex = -1 // 当前拖动的点索引
    /**
     * Reused by hitTestPoint for each point's touch box.
     */
    private val hitRect = RectF()

    /**
     * Returns true for every non-null event, consuming the whole gesture; a null event returns
     * false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false

        when (event.action) {
            // A hit within 1.5 * pointRadius starts a drag. The progress listener receives the
            // line position of this touch.
            MotionEvent.ACTION_DOWN -> {
                // 先检测是否击中曲线上的定点
                draggingIndex = hitTestPoint(event.x, event.y).also {
                    // A miss leaves selectPointIndex unchanged on down; selection is recomputed on
                    // move or release.
                    if (it >= 0) {
                        selectPointIndex = it
                    }
                }

                // 确保进度线位置不小于rect.left，不大于rect.right
                progressX = min(contentRect.right, max(contentRect.left, event.x))

                // Progress follows the touch x even on a hit, not the hit point's x. The index
                // passed is -1 when nothing was hit.
                progressChange?.invoke(
                        ((progressX - insetX) / contentRect.width()),
                        draggingIndex
                )

                // Keeps the parent from intercepting the gesture until ACTION_UP or ACTION_CANCEL
                // releases it.
                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                progressX = min(contentRect.right, max(contentRect.left, event.x))

                // Without a drag, the move scrubs. The first point whose x lies within pointRadius
                // of the line becomes selected, or -1 if none; y is ignored.
                if (draggingIndex < 0 || draggingIndex >= screenPoints.size) {
                    var hitIndex = -1
                    var index = 0
                    for (point in screenPoints) {
                        if (point.x - pointRadius <= progressX && point.x + pointRadius >= progressX) {
                            hitIndex = index
                            break
                        }
                        index++
                    }
                    selectPointIndex = hitIndex
                } else {
                    // The point is moved in place inside screenPoints and the line follows its
                    // clamped x. dataPoints stays unchanged until release.
                    val draggedPoint = screenPoints[draggingIndex]
                    clampDragPoint(event.x, event.y, draggedPoint)
                    progressX = draggedPoint.x
                }

                progressChange?.invoke(
                        ((progressX - insetX) / contentRect.width()),
                        draggingIndex
                )

                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 当前有选中的点
                if (draggingIndex >= 0) {
                    // Only a drag writes back, so a plain scrub never fires pointListChange.
                    notifyPointListChanged()
                }
                draggingIndex = -1

                var hitIndex = -1
                var index = 0
                // Uses the same x-only test as the scrub branch, so release selects the point
                // under the line or clears the selection.
                for (point in screenPoints) {
                    if (point.x - pointRadius <= progressX && point.x + pointRadius >= progressX) {
                        hitIndex = index
                        break
                    }
                    index++
                }
                selectPointIndex = hitIndex

                invalidate()
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return true
    }

    private fun clampDragPoint(
            x: Float,
            y: Float,
            point: PointF
    ) {
        // 限制在 grid 的矩形范围内
        point.x = min(max(x, contentRect.left), contentRect.right)
        point.y = min(max(y, contentRect.top), contentRect.bottom)
        // Index 0 is tested before the last index, so a lone point is pinned left. Middle points
        // keep at least pointRadius from each neighbor: with neighbors at 100 and 200 and
        // pointRadius 27, x stays between 127 and 173.
        when (draggingIndex) {
            0 -> point.x = contentRect.left // 起点固定 x 不变
            screenPoints.size - 1 -> point.x = contentRect.right // 最后一个点固定 x 不变
            else -> {
                // 不能跨过相邻点
                val prev = screenPoints[draggingIndex - 1]
                val next = screenPoints[draggingIndex + 1]
                // If the neighbors are less than 2 * pointRadius apart, min wins and the point
                // sits at next.x - pointRadius.
                point.x = min(next.x - pointRadius, max(prev.x + pointRadius, x))
            }
        }
    }

    /**
     * Tests a square reaching 1.5 * pointRadius from each point, in index order. The return inside
     * forEachIndexed leaves the whole function, so overlapping boxes resolve to the lower index.
     */
    private fun hitTestPoint(x: Float, y: Float): Int {
        // 判断是否命中曲线上的类点
        screenPoints.forEachIndexed { index, pointF ->
            hitRect.set(
                    pointF.x - pointRadius * 1.5F,
                    pointF.y - pointRadius * 1.5F,
                    pointF.x + pointRadius * 1.5F,
                    pointF.y + pointRadius * 1.5F
            )
            if (hitRect.contains(x, y)) {
                return index
            }
        }
        return -1
    }

    /**
     * Keeps the caller's PointF objects but sorts its own list by x, stably for equal x. Before
     * the first layout contentRect is empty, so every screen point lands at (insetX, insetY) until
     * onSizeChanged rebuilds them.
     */
    fun setPoints(points: List<PointF>) {
        // Runs before the rebuild, so the setter sees the old list size; index 0 reports END_POINT
        // either way.
        selectPointIndex = 0
        progressX = contentRect.left
        dataPoints.clear()
        dataPoints.addAll(points)
        if (dataPoints.size > 1) {
            dataPoints.sortBy {
                it.x
            }
        }
        rebuildScreenPoints()
        invalidate()
    }

    private fun rebuildScreenPoints() {
        screenPoints.clear()
        dataPoints.forEach {
            val screenPoint = PointF()
            toScreenPoint(it, screenPoint)
            screenPoints.add(screenPoint)
        }
    }

    /**
     * The upper half is linear from 1 at the middle to 10 at the top; the lower half is linear
     * from 1 down to 0.1 at the bottom. Example: with height 200 and insetY 30, y = 5.5 maps to 30
     * + 100 - 0.5 * 100 = 80, and y = 0.55 maps to 30 + 100 + 0.5 * 100 = 180.
     */
    private fun toScreenPoint(data: PointF, out: PointF) {
        val screenX = (insetX + data.x * contentRect.width()).toFloat()
        val screenY = if (data.y >= 1) {
            (insetY + contentRect.height() / 2.0 - (data.y - 1) / 9.0 * contentRect.height() / 2.0).toFloat()
        } else {
            (insetY + contentRect.height() / 2.0 + (1 - data.y) / 0.9 * contentRect.height() / 2.0).toFloat()
        }
        out.set(screenX, screenY)
    }

    /**
     * Replaces dataPoints with new PointF objects converted from screenPoints, then hands the live
     * dataPoints list to the listener. The next call clears and refills that same list.
     */
    private fun notifyPointListChanged() {
        dataPoints.clear()
        screenPoints.forEach {
            val dataPoint = PointF()
            toDataPoint(it, dataPoint)
            dataPoints.add(dataPoint)
        }
        pointListChange?.invoke(
                ((progressX - insetX) / contentRect.width()),
                dataPoints
        )
    }

    /**
     * Inverse of toScreenPoint. The distance from the middle line, as a fraction of half the
     * height, is scaled by 9 above the line or -0.9 below it and then added to 1. The top gives
     * 10, the middle 1 and the bottom 0.1.
     */
    private fun toDataPoint(screen: PointF, out: PointF) {
        val x = (screen.x - insetX) / contentRect.width()
        var offset = 0.0
        var multiplier = 9.0
        if (screen.y >= (insetY + contentRect.height() / 2.0)) {
            offset = screen.y - insetY - contentRect.height() / 2.0
            offset /= (contentRect.height() / 2.0)
            multiplier = -0.9
        } else {
            offset = insetY + contentRect.height() / 2.0 - screen.y
            offset /= (contentRect.height() / 2.0)
            multiplier = 9.0
        }

        val y = offset * multiplier + 1
        out.set(x, y.toFloat())
    }

    /**
     * Records the type before calling out, so a listener reading lastSelectType already sees the
     * new value.
     */
    private fun notifySelectTypeChanged(selectType: Int) {
        lastSelectType = selectType
        editModeChange?.invoke(selectType)
    }

    fun insertPoint() {
        // 插入新点
        val index = screenPoints.indexOfFirst {
            // Finds the first point at or right of the line. Index 0 (line at or before the first
            // point) and -1 (line after the last point) both make the method return without
            // inserting.
            it.x >= progressX
        }
        if (index <= 0 || index >= screenPoints.size) {
            return
        }
        val startPoint = screenPoints[index - 1] // 前一个点
        val endPoint = screenPoints[index] // 后一个点

        // 插值出新的点
        val t = if (startPoint.y > endPoint.y) {
            (progressX - startPoint.x) / (endPoint.x - startPoint.x)
        } else {
            (endPoint.x - progressX) / (endPoint.x - startPoint.x)
        } // 计算百分比

        // t is the x fraction measured from whichever end is lower on screen, matching drawCurve's
        // start point, and is used directly as the curve parameter. Example: from (100, 200) to
        // (200, 100) with the line at 150, t = 0.5 and y = 25 + 75 + 37.5 + 12.5 = 150.
        val y = interpolateBezier(max(startPoint.y, endPoint.y), min(startPoint.y, endPoint.y), t)

        // 插入点
        screenPoints.add(index, PointF(progressX, y))
        // The new index is never an end, so the setter reports MIDDLE_POINT if the type changed.
        // notifyPointListChanged then writes the insertion back to dataPoints.
        selectPointIndex = index
        notifyPointListChanged()

        invalidate()
    }

    fun removeSelectedPoint() {
        // Index 0 and the last index are never removed, and -1 means nothing is selected.
        if (selectPointIndex <= 0 || selectPointIndex >= screenPoints.size - 1) return
        screenPoints.removeAt(selectPointIndex)

        // After removal, the selection is recomputed from the progress line by x alone, giving -1
        // when no point lies within pointRadius of it.
        val index = screenPoints.indexOfFirst {
            it.x - pointRadius <= progressX && it.x + pointRadius >= progressX
        }
        selectPointIndex = index
        notifyPointListChanged()
        invalidate()
    }


    /**
     * 使用贝塞尔插值公式
     */
    private fun interpolateBezier(a: Float, b: Float, t: Float): Float {
        // A cubic Bezier with control values a, a, b, b, the same y profile drawCurve gives each
        // segment: t = 0 returns a and t = 1 returns b.
        val mt = 1 - t
        val c0 = mt.pow(3f) * a
        val c1 = 3 * mt.pow(2f) * t * a
        val c2 = 3 * mt * t.pow(2f) * b
        val c3 = t.pow(3f) * b
        return c0 + c1 + c2 + c3
    }

    /**
     * 获取指定点的斜率
     * @param index 需要get的点
     * @return [index]对应的斜率
     */
    fun slopeAt(index: Int): Float {
        // Despite the name, this returns the point's speed value in data space. An out-of-range
        // index gives 1F, the middle-line speed.
        if (index < 0 || index > screenPoints.size - 1) return 1F
        toDataPoint(screenPoints[index], tmpPoint)
        return tmpPoint.y
    }

    /**
     * 设置进度百分比，范围为0.0f 至 1.0f
     */
    fun setPlayProgress(progress: Float) {
        // project 播放 progress
        progressX = insetX + progress * contentRect.width()
        // progress is not clamped here and progressChange is not invoked. The point within
        // pointRadius of the line, measured on x, becomes selected, or -1 if none.
        val index = screenPoints.indexOfFirst {
            it.x - pointRadius <= progressX && it.x + pointRadius >= progressX
        }
        selectPointIndex = index
        invalidate()
    }
}
