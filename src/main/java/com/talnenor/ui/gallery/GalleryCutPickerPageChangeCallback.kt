/*
 * Reacts to ViewPager2 page changes by looking up the page's TabType, telling the activity's view
 * model whether camera mode is on, and recolouring the activity's selected-tab text. Entering the
 * camera page also pushes a TemplateInfo built from the activity's current template into the view
 * model. The scroll callbacks are left empty.
 */
package com.talnenor.ui.gallery

import androidx.viewpager2.widget.ViewPager2
import com.talnenor.ui.R
import com.talnenor.ui.gallery.data.TabType
import unnamed.TemplateInfo

class GalleryCutPickerPageChangeCallback(private val tabs: List<TabType>, private val activity: GalleryCutPickerActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Positions index tabs directly, so the list must hold one entry per pager page in the
        // same order, or this throws.
        val cameraTab = tabs[position]
        val isCameraMode = cameraTab == TabType.Camera
        activity.viewModel.setCameraMode(isCameraMode)
        if (isCameraMode) {
            activity.selectedTabText.setTextColor(activity.resources.getColor(R.color.white))
            activity.viewModel.setTemplateInfo(
                TemplateInfo(activity.template.templateUrl, activity.template.templateId, activity.template.templateType)
            )
        } else {
            activity.selectedTabText.setTextColor(activity.resources.getColor(R.color.white_50))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
