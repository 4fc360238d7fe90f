/*
 * Base class that finds a view from arbitrary data through the subclass's findView and reports
 * that view's rectangle. getVisibleRect builds it from the screen location plus the scaled size.
 * getGlobalVisibleRect asks the view for its visible part. Both return null when there is no view
 * or it is not attached to a window. The id, index, enabled and alpha getters return fixed
 * defaults and are not open to overriding.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat

/**
 * 视图容器接收方
 *
 */
abstract class ViewRectResolver {

    fun getIds(data: Any?): IntArray? {
        return null
    }

    fun getIndex(data: Any?): Int {
        return 0
    }

    fun isEnabled(data: Any?): Boolean = false

    /**
     * 屏幕坐标系内的矩形范围
     */
    fun getVisibleRect(data: Any?): Rect? {
        return computeScreenRect(findView(data))
    }

    fun getGlobalVisibleRect(data: Any?): Rect? {
        val view = findView(data)
        // A detached view has no valid position, so null is returned instead of an empty rect.
        return if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            null
        } else {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            rect
        }
    }

    /**
     * 可见状态下的透明度, 范围为0f~1f
     */
    fun getAlpha(data: Any?): Float = 0f

    /**
     * 找到对应的视图
     * @param data 数据请求结果类，可以作为视图查找的依据
     * @return View 返回view为null时, 则不做view上的任何处理
     */
    protected abstract fun findView(data: Any?): View?

    /**
     * 屏幕坐标系下，区域信息辅助类
     */
    companion object {

        private fun computeScreenRect(view: View?): Rect? {
            // A null view or one not attached to a window gives null.
            if (view != null && ViewCompat.isAttachedToWindow(view)) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                // Scale stretches the size from the on-screen origin: at x 100, width 50 and
                // scaleX 2 give a right edge of 200, truncated to an int.
                return Rect(
                    x,
                    y,
                    (x + view.width * view.scaleX).toInt(),
                    (y + view.height * view.scaleY).toInt()
                )
            }
            return null
        }
    }
}
