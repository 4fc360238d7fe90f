/*
 * Draws over every visible RecyclerView child after the items are drawn. Below each child it
 * places a divider drawable, and over each child's left padding it paints a solid colour strip.
 * Both passes are skipped when the divider drawable could not be loaded. Dividers start where a
 * child's padded content begins, and the strip covers the space from the child's left edge up to
 * that point.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R

/**
 * 描述：分割线装饰
 */
class LineDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * This can be null, and then neither dividers nor backgrounds are drawn.
     */
    private val divider = ContextCompat.getDrawable(context, R.drawable.line_divider)
    private val background =
        ColorDrawable(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.w))

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        drawDividers(c, parent)
        //设置绘制背景
        drawBackgrounds(c, parent)
    }

    /**
     * 绘制间隔
     */
    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        val dividerDrawable = this.divider ?: return
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left + child.paddingLeft
            // The divider reaches past the child's right edge by the drawable's intrinsic width,
            // and its thickness is the intrinsic height. For example, left 0, paddingLeft 16,
            // right 300, bottom 100, no margin and a 1x1 drawable give bounds (16,100,301,101).
            val right = child.right + dividerDrawable.intrinsicWidth
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
    }

    /**
     * 绘制背景
     */
    private fun drawBackgrounds(canvas: Canvas, parent: RecyclerView) {
        //分割线不可用时不绘制背景
        if (divider == null) return
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            //背景顶部
            val top = child.top - params.topMargin
            //背景底部
            val bottom = child.bottom + params.bottomMargin
            //背景左边
            val left = child.left
            //背景右边
            val right = left + child.paddingLeft
            background.setBounds(left, top, right, bottom)
            background.draw(canvas)
        }
    }
}
