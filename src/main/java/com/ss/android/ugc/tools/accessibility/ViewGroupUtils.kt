/*
 * Maps a descendant view's bounds into an ancestor ViewGroup's coordinates. getDescendantRect
 * starts from the view's own size. offsetDescendantRect builds one matrix by walking up the parent
 * chain, maps the rect through it and rounds the result, reusing a matrix and float rect per
 * thread.
 */
package com.ss.android.ugc.tools.accessibility

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

object ViewGroupUtils {

    /**
     * Per-thread scratch objects, so a call allocates nothing after the first one on its thread
     * and threads never share one Matrix.
     */
    private val sMatrix = ThreadLocal<Matrix>()
    private val sRectF = ThreadLocal<RectF>()

    private fun offsetDescendantRect(group: ViewGroup, child: View, rect: Rect) {
        var m: Matrix? = sMatrix.get()
        if (m == null) {
            m = Matrix()
            sMatrix.set(m)
        } else {
            // Reset is needed because offsetDescendantMatrix only pre-concatenates onto m.
            m.reset()
        }
        offsetDescendantMatrix(group, child, m)
        var rectF: RectF? = sRectF.get()
        if (rectF == null) {
            rectF = RectF()
            sRectF.set(rectF)
        }
        rectF.set(rect)
        m!!.mapRect(rectF)
        // Round the mapped bounds to the nearest pixel.
        rect.set(
            (rectF.left + 0.5f).toInt(), (rectF.top + 0.5f).toInt(),
            (rectF.right + 0.5f).toInt(), (rectF.bottom + 0.5f).toInt()
        )
    }

    @JvmStatic
    fun getDescendantRect(parent: ViewGroup, descendant: View, out: Rect) {
        // Example: a 100x50 view at left 10, top 20 whose direct parent is the target, with no
        // transform, yields (10, 20, 110, 70).
        out.set(0, 0, descendant.width, descendant.height)
        offsetDescendantRect(parent, descendant, out)
    }

    // Builds the transform from the view's coordinates up to the target's coordinates.
    private fun offsetDescendantMatrix(target: ViewParent, view: View, m: Matrix) {
        val parent = view.parent
        // Recursing before translating places ancestor offsets outermost; the walk stops at
        // target, or where the parent is no longer a View.
        if (parent is View && parent !== target) {
            val vp = parent as View
            offsetDescendantMatrix(target, vp, m)
            m.preTranslate((-vp.scrollX).toFloat(), (-vp.scrollY).toFloat())
        }
        m.preTranslate(view.left.toFloat(), view.top.toFloat())
        if (!view.matrix.isIdentity) {
            m.preConcat(view.matrix)
        }
    }
}
