/*
 * Shows a list of home showcase items, sends taps to navigation and analytics, and offers a
 * control that stores the current region and country and then restarts the home screen.
 * onCreateView inflates the binding, creates a HomeShowcaseViewModel, observes its selectedItem
 * and sets its click listener, then calls initView. initView clips the list's bottom corners and
 * pads the title once it has been laid out, and onResume gives the root negative margins. Items
 * arrive only through updateItems, which writes them into the view model's itemList.
 */
package com.norvitix.android.ui.activity.home

import android.graphics.Outline
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.controller.NavigationController
import com.norvitix.android.ui.activity.home.viewmodel.HomeShowcaseViewModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import unnamed.AnalyticsTracker
import unnamed.FragmentHomeShowcaseLayoutBinding
import unnamed.CommonUtils

class HomeShowcaseFragment : NorviTixSuperFragment() {

    /**
     * Null until onCreateView runs, so every later access goes through a safe call.
     */
    private var binding: FragmentHomeShowcaseLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeShowcaseLayoutBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = HomeShowcaseViewModel(
                NorviTixApplication.getInstance(
                    arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication
            ).also {
                // The observer is bound to viewLifecycleOwner, so it is removed with the view.
                // Each emitted item is opened first and logged afterwards.
                it.selectedItem.observe(viewLifecycleOwner, Observer { item ->
                    NavigationController.openHomeBlockItem(item!!, norviTixSuperActivity)

                    // Only Travel and OpenJobs have tag names. Any other type gives an empty
                    // string, which the blank check below uses to skip tracking.
                    val categoryName = when (item.type) {
						NavigationController.QuickActionType.Travel.id -> GAActionGroupEnum.Others.gaTagName
						NavigationController.QuickActionType.OpenJobs.id -> GAActionGroupEnum.JobRelated.gaTagName
						else -> ""
					}
                    val actionName = when (item.type) {
                        NavigationController.QuickActionType.Travel.id -> GAActionNameEnum.QUICKCTIONTRAVEL.gaTagName
                        NavigationController.QuickActionType.OpenJobs.id -> GAActionNameEnum.QUICKACTIONJOB.gaTagName
                        else -> ""
                    }

					// Both names come from the same type, so they are either both set or both
					// blank. The label carries mRegionID and the fixed showcase source.
					if (categoryName!!.isNotBlank() && actionName!!.isNotBlank()) {
						AnalyticsTracker.getInstance()
							.trackEvent(
								context,
								categoryName,
								actionName,
								"CityId:${mRegionID}; Sr:Showcase"
							)
					}
                })

                it.clickListener = View.OnClickListener { view ->
                    onRegionChanged(this@HomeShowcaseFragment, view)
                }
            }
        }

        // Runs after binding is assigned, because initView reads views from it.
        initView()
        return binding?.root
    }

    override fun initView() {
        // Only apply custom outline to the RecyclerView
        binding?.recyclerView?.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // 20 dp is converted to pixels by screen density, for example 40 px at density
                    // 2.0.
                    val cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, view.resources.displayMetrics
                    )
                    // Top edge starts one radius above the view, so only the bottom corners look rounded
                    val topOffset = -1 * cornerRadius
                    // setRoundRect takes integer bounds, so the offset is truncated while the
                    // radius stays a float.
                    outline.setRoundRect(0, topOffset.toInt(), view.width, view.height, cornerRadius)
                }
            }

            // Without this, the outline shapes only the shadow and does not clip the list's
            // content.
            clipToOutline = true
        }

        binding?.titleView?.let { titleView ->
            titleView.post {
                titleView.applyTitlePadding(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (binding?.root?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // -8 dp gives -24 px at density 3.0, pulling the root outward on the left, top and
            // right, while the bottom margin is 0.
            val sideMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -8f,
                resources.displayMetrics
            ).toInt()

            setMargins(sideMargin, sideMargin, sideMargin, 0)
            // Editing layoutParams in place does not trigger a layout pass by itself.
            binding?.root?.requestLayout()
        }
    }

    fun updateItems(pageModel: HomePagePoiModelRoot.HomePagePoiModel) {
        // Before onCreateView, binding is null and the items are dropped.
        binding?.viewModel?.itemList?.value = pageModel.items
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_showcase_layout
    }

    override fun loadData() {

    }

    private fun TextView.applyTitlePadding(fragment: HomeShowcaseFragment) {
        val textView = this
        val linesCount = textView.lineCount
        // Single-line titles keep their layout padding. Wrapped titles get equal top and bottom
        // padding, with left and right unchanged.
        if (linesCount > 1) {
            val verticalPadding = CommonUtils.dispatch(
                arrayOf<Any?>(fragment.context, 4), -1099337556, 1099337559, 4
            ) as Int
            textView.setPadding(
                textView.paddingLeft,
                verticalPadding,
                textView.paddingRight,
                verticalPadding)
        }
    }

    private fun onRegionChanged(fragment: HomeShowcaseFragment, view: View) {
        val appSettings = (NorviTixApplication.getInstance(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).getAppSettings()

        // The region id comes from RegionManager for the view's context and is written to the app
        // settings.
        val regionId = RegionManager.getInstance(view.context).regionId
        appSettings.setRegionId(regionId)
        val currentSettings = (NorviTixApplication.getInstance(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).getAppSettings()
        val activity = fragment.norviTixSuperActivity
        // The country id is stored only while the fragment is attached to an activity, and the
        // restart happens only when that activity is a HomeActivity.
        if (activity != null) {
            currentSettings.setCountryId(activity.countryId)
            (fragment.norviTixSuperActivity as? HomeActivity)?.restartActivity()
        }
    }
}
