/*
 * Styles a TabLayout's custom tab views as the selection changes. The selected tab's text gets
 * full opacity and its indicator is shown, while a deselected tab drops to 0.6 opacity and hides
 * its indicator.
 */
package com.talnenor.ui.gallery

import android.view.View
import com.talnenor.ui.R
import com.google.android.material.tabs.TabLayout
import unnamed.invisible
import unnamed.visible

class GalleryCutPickerTabListener internal constructor() : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, a tab without a custom view, or missing child views are skipped without
        // error.
        tab?.customView?.let {
            it.findViewById<View>(R.id.tab_item_tv)?.alpha = 1f
            it.findViewById<View>(R.id.indicator)?.visible()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            it.findViewById<View>(R.id.tab_item_tv)?.alpha = 0.6f
            it.findViewById<View>(R.id.indicator)?.invisible()
        }
    }
}
