/*
 * A horizontal RecyclerView that takes its background and item spacing from style attributes and
 * turns the spacing into one ItemDecoration. The constructor reads the attributes, then
 * syncItemDecoration removes any decoration it added before and installs a new one built from the
 * current margins. The public setters change a single field and rebuild the decoration the same
 * way. The start and end sides are swapped when the layout direction is right-to-left.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.cukaie.runtime.R
import com.ss.android.ugc.tools.utils.UIUtils

class StyleRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * The decoration this view added last, kept so the next sync can remove it before adding its
     * replacement.
     */
    private var itemDecoration: ItemDecoration? = null
    /**
     * When true, positive margins are cut by marginTax before they are applied.
     */
    private var itemShowBorder = false

    private var itemMargin = 0
    private var firstItemMargin = 0
    private var lastItemMargin = 0
    /**
     * Pixels taken off per bordered edge; it is 2dp both by default and when the attribute is
     * absent.
     */
    private var marginTax = 0

    init {
        // These are set before init so that a view built without attrs still has a 2dp tax and
        // borders on.
        marginTax = UIUtils.dip2Px(context, 2F).toInt()
        itemShowBorder = true
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val bg = StyleExtensions.parseStyleBackgroundAttr(context, attrs, false)
        // The background is replaced only when parsing yields a drawable, so otherwise the
        // inherited one stays.
        if (bg != null) {
            background = bg
        }
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolsStyleView)
            // Dimensions come back as float pixels and toInt truncates them, so 10.7px becomes 10.
            itemMargin = typedArray.getDimension(R.styleable.ToolsStyleView_ts_item_margin, 0F).toInt()
            firstItemMargin = typedArray.getDimension(R.styleable.ToolsStyleView_ts_first_item_margin, 0F).toInt()
            lastItemMargin = typedArray.getDimension(R.styleable.ToolsStyleView_ts_last_item_margin, 0F).toInt()
            marginTax = typedArray.getDimension(R.styleable.ToolsStyleView_ts_margin_tax,
                UIUtils.dip2Px(context, 2F)).toInt()
            itemShowBorder = typedArray.getBoolean(R.styleable.ToolsStyleView_ts_item_show_border, true)
            typedArray.recycle()
        }
        // This runs even when attrs is null; all margins are then zero and no decoration is added.
        syncItemDecoration()
    }

    private fun syncItemDecoration() {
        itemDecoration?.let {
            removeItemDecoration(it)
        }
        // Only positive margins shrink, and only in the offsets applied; the stored values are kept.
        // Each gap touches two bordered items, so it loses the tax twice; e.g. 20px with a 2px tax
        // gives 16px.
        val itemMargin = if (itemShowBorder && this.itemMargin > 0) this.itemMargin - marginTax * 2 else this.itemMargin
        val firstItemMargin = if (itemShowBorder && this.firstItemMargin > 0) this.firstItemMargin - marginTax else this.firstItemMargin
        val lastItemMargin = if (itemShowBorder && this.lastItemMargin > 0) this.lastItemMargin - marginTax else this.lastItemMargin
        // A decoration is added only if some adjusted margin is non-zero; e.g. a 4px gap with a
        // 2px tax nets 0.
        if (itemMargin != 0 || firstItemMargin != 0 || lastItemMargin != 0) {
            itemDecoration = object : ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                    val position = parent.getChildAdapterPosition(view)
                    // Views that are not bound to an adapter position get no offsets.
                    if (position == NO_POSITION) return
                    // The first item gets its leading gap on the start side: left in LTR, right in
                    // RTL.
                    if (position == 0) {
                        if (UIUtils.isRTL(this@StyleRecyclerView)) {
                            outRect.right = firstItemMargin
                        } else {
                            outRect.left = firstItemMargin
                        }
                    }
                    // The last item gets the trailing margin in place of the gap, and a
                    // single-item list gets both first and last margins. Every other item gets the
                    // gap on its end side only, so each pair of neighbours is separated once.
                    if (position == parent.adapter!!.itemCount - 1) {
                        if (UIUtils.isRTL(this@StyleRecyclerView)) {
                            outRect.left = lastItemMargin
                        } else {
                            outRect.right = lastItemMargin
                        }
                    } else {
                        if (UIUtils.isRTL(this@StyleRecyclerView)) {
                            outRect.left = itemMargin
                        } else {
                            outRect.right = itemMargin
                        }
                    }
                }
            }
            addItemDecoration(itemDecoration!!)
        }
    }

    /**
     * The value is raw pixels, and the border tax is still taken off during the rebuild.
     */
    fun setItemMargin(marginInPx: Int) {
        itemMargin = marginInPx
        syncItemDecoration()
    }

    /**
     * The rebuild is needed because turning borders on or off changes how much each margin is cut.
     */
    fun setItemShowBorder(itemShowBorder: Boolean) {
        this.itemShowBorder = itemShowBorder
        syncItemDecoration()
    }
}
