/*
 * Sets up a tab strip with fixed selected and unselected colors from resources, no overscroll
 * glow, and a default tab margin, all applied once at construction. Tab events reach outside code
 * through one forwarding listener that is registered with the base class at construction. Calls to
 * addOnTabSelectedListener only swap the forwarder's target, so only the most recently added
 * listener receives callbacks.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.cukaie.runtime.R
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout

class StyleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_TAB_MARGIN = 14
    }

    /**
     * Target of the forwarding listener; while null, tab events are received but dropped.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private var selectColor: Int = 0

    private var unSelectColor: Int = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        selectColor = context.resources.getColor(R.color.tools_styleview_text_selected)
        unSelectColor = context.resources.getColor(R.color.tools_styleview_text_unselected)
        overScrollMode = View.OVER_SCROLL_NEVER
        // The unselected color comes first, then the selected one, and the indicator reuses the
        // selected color so text and indicator match.
        setTabTextColors(unSelectColor, selectColor)
        setSelectedTabIndicatorColor(selectColor)
        setTabMargin(DEFAULT_TAB_MARGIN)
        // Register a single forwarding listener; external listeners replace the forwarding target.
        super.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab, isFromViewPager: Boolean) {
                tabSelectedListener?.onTabSelected(tab, isFromViewPager)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabSelectedListener?.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tabSelectedListener?.onTabReselected(tab)
            }

        })
    }

    /**
     * This replaces rather than adds, so after two calls only the second listener receives events.
     */
    override fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.tabSelectedListener = listener
    }
}
