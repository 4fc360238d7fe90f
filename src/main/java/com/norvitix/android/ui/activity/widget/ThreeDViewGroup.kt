/*
 * A ShadowLayout that draws with a slight tilt. onDraw rotates the canvas -4 degrees about the X
 * axis using a Camera-built matrix centred on the view, and dispatchDraw enables anti-aliasing and
 * bitmap filtering.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import com.lihang.ShadowLayout

/**
 * ThreeDViewGroup
 *
 *
 * 一个在3D旋转的ViewGroup，基于ShadowLayout
 */
class ThreeDViewGroup : ShadowLayout {
    private val camera: Camera = Camera()

    /**
     * Reused and reset on each draw, so onDraw allocates nothing.
     */
    private val m = Matrix()
    private val paintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // A ViewGroup skips onDraw by default; clearing this flag lets the tilt run.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) { //去除影响
        canvas.drawFilter = paintFlagsDrawFilter
        super.dispatchDraw(canvas)
    }

    public override fun onDraw(canvas: Canvas) {
        val halfWidth = width / 2
        val halfHeight = height / 2

        m.reset()
        camera.save()
        camera.rotateX(-4f)
        camera.rotateY(0f)
        camera.getMatrix(m)
        camera.restore()
        // Moving the centre to the origin before the rotation and back afterwards pivots the tilt
        // on the centre; a 200x100 view shifts by -100,-50 and then by +100,+50.
        m.preTranslate(-halfWidth.toFloat(), -halfHeight.toFloat())
        m.postTranslate(halfWidth.toFloat(), halfHeight.toFloat())
        canvas.concat(m)
        super.onDraw(canvas)
    }
}
