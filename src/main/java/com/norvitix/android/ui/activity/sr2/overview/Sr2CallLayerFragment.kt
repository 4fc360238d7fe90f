/*
 * Shows a point of interest's call options in a bottom sheet that opens fully expanded, with
 * buttons to call, open the ordering screen or jump back to booking. The companion's newInstance
 * packs the point of interest, search condition and two flags into the arguments bundle and adds
 * the fragment. onCreateView reads them back into a view model whose click listeners route to the
 * private helpers, and may insert a compact ad. Each helper that leaves the layer dismisses it
 * with state loss allowed, so it can run after state has been saved.
 */
package com.norvitix.android.ui.activity.sr2.overview

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ad.GaAppLifecycleObserver
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log

import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.BaseActivity
import unnamed.PoiAddressCallLayoutPagerBinding

/**
 * [BottomSheetDialog] fragment for the call layer.
 */
class Sr2CallLayerFragment : NorviTixSuperBottomSheetDialogFragment() {

    /**
     * Set only in onCreateView; the helpers read it through the fragment parameter, and it stays
     * null before the view exists.
     */
    private var binding: PoiAddressCallLayoutPagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.CallLayerBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Giving the binding the view lifecycle owner lets LiveData values such as poi update the
        // layout while the view is alive.
        val binder = PoiAddressCallLayoutPagerBinding.inflate(inflater, container, false)
        binder.lifecycleOwner = viewLifecycleOwner
        val application = NorviTixApplication.dispatch(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // The view model is constructed directly, so a new one, with fresh listeners, is built
        // each time the view is created.
        val viewModel = Sr2CallLayerViewModel(application)
        // If the argument is missing, poi stays null: no ad is requested, and the menu button
        // passes a null poi to the ordering screen.
        viewModel.poi.value = arguments?.getParcelable(POI_MODEL_KEY)
        viewModel.callClickListener = View.OnClickListener { showPhoneOptions(viewModel, this) }
        viewModel.menuClickListener = View.OnClickListener { openScan2Order(this, viewModel) }
        viewModel.bookClickListener = View.OnClickListener { sendGaAndScrollToTop(viewModel, this) }
        binder.viewModel = viewModel
        binding = binder
        // The dialog already exists at this point, so the listener runs expandBottomSheet once the
        // sheet is shown.
        dialog?.setOnShowListener { expandBottomSheet(this, it) }
        // The ad is skipped for ad-free points of interest; the bookable flag chooses which of the
        // two placement fields is read.
        binding?.viewModel?.poi?.value?.let { poi ->
            if (!poi.isAdFreeInCallFunction) {
                // The placement id is read from a class resolved at runtime.
                AdsManager.getInstance().showCompact(
                    context,
                    binding?.contentLayout,
                    if (arguments?.getBoolean(EXTRA_IS_BOOKABLE_POI) == true) {
                        (BaseActivity.resolveClass(
                            36 - ExpandableListView.getPackedPositionType(0L),
                            Color.argb(0, 0, 0, 0).toChar(),
                            ViewConfiguration.getJumpTapTimeout() shr 16
                        ) as Class<*>).getField("interceptFallbackRetry").get(null) as String
                    } else {
                        (BaseActivity.resolveClass(
                            36 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.argb(0, 0, 0, 0).toChar(),
                            View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getField("consumeChangedTouchesPayload").get(null) as String
                    },
                    arguments?.get(SEARCH_CONDITION_KEY) as? SearchConditionObject,
                    0,
                    ProfileStore.isEnableNonPersonalAds(),
                    GaAppLifecycleObserver.getInstance()
                )
            }
        }
        // The close button only dismisses; it sends no analytics event.
        binding?.closeButton?.setOnClickListener {
            dismissFragment(this)
        }
        return binding?.root
    }

    /**
     * Show phone options layer fragment.
     */
    private fun showPhoneOptions(viewModel: Sr2CallLayerViewModel, fragment: Sr2CallLayerFragment) {
        // With no phone list loaded, the tap does nothing; the options layer is nested under this
        // fragment's child manager.
        viewModel.phones.value?.let {
            Sr2PhoneOptionsLayerFragment.newInstance(fragment.childFragmentManager, it)
        }
    }

    private fun openScan2Order(fragment: Sr2CallLayerFragment, viewModel: Sr2CallLayerViewModel) {
        // The layer is dismissed before the ordering activity starts, so it is not left behind
        // when the user returns.
        fragment.dismissAllowingStateLoss()
        val intent = Intent(fragment.activity, Scan2OrderActivity::class.java)
        val params = Scan2OrderActivity.createArguments(viewModel.poi.value, 1)
        // This key must match the literal written in newInstance. When true, an existing ordering
        // activity is brought forward and is told it came from this screen in takeaway mode.
        if (fragment.arguments?.getBoolean("isFromThemeListing", false) == true) {
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            params.putBoolean("IS_FROM_SR2", true)
            params.putBoolean("IS_TAKEAWAY", true)
        }
        intent.putExtras(params)
        intent.putExtra("HIDE_DELIVERY", true)
        fragment.startActivity(intent)
    }

    /**
     * Sends the GA event, scrolls the overview list to the top and then opens the time picker.
     */
    private fun sendGaAndScrollToTop(
        viewModel: Sr2CallLayerViewModel,
        fragment: Sr2CallLayerFragment
    ) {
        // Tracking errors are caught and logged so the scroll and time-picker steps still run.
        try {
            viewModel.poi.value?.run {
                // The label reads, for example, "CityID:5;POIID:12;Login:true" for region 5, point
                // 12 and a signed-in user.
                AnalyticsTracker.getInstance().trackEvent(
                    fragment.activity,
                    GAActionGroupEnum.TableMapRelated.gaTagName,
                    GAActionNameEnum.TMPHONE.gaTagName,
                    "CityID:$regionId;POIID:$poiId;Login:${!AuthStore.getIsGuest()}",
                )
            }
        } catch (e: Exception) {
            Log.e("Error on send GA", e)
        }
        // If the host activity has no such view, or it is not a RecyclerView, the block is skipped
        // and the layer stays open.
        fragment.activity?.findViewById<View>(R.id.sr2_overview_recycler_view)
            .let { it as? RecyclerView }
            ?.apply {
                smoothScrollToPosition(0)
                // The 500 ms delay gives the smooth scroll time to move before the time picker is
                // clicked; the layer is dismissed whether or not the click happens.
                postDelayed({
                    // Clicking is skipped while the activity is finishing.
                    if (fragment.activity?.isFinishing == false) {
                        fragment.activity?.findViewById<View>(R.id.time_pick_layout)?.performClick()
                    }
                    fragment.dismissAllowingStateLoss()
                }, 500)
            }
    }

    /**
     * Makes the bottom sheet fill the screen and start expanded.
     */
    private fun expandBottomSheet(fragment: Sr2CallLayerFragment, di: DialogInterface) {
        // Clearing the container's background leaves only the inflated layout's own background
        // visible.
        fragment.binding?.root?.parent?.let {
            if (it is ViewGroup) {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // The sheet view is looked up by the Material design_bottom_sheet id; if it is absent, no
        // resizing happens.
        val bottomSheet = (di as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheet != null) {
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics = Resources.getSystem().displayMetrics
            // The peek height is the full display height from system metrics, e.g. 2400 px on a
            // 2400 px tall screen, so a collapsed sheet still shows its whole height.
            behavior.peekHeight = displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Simple dismiss from X button clicked.
     */
    private fun dismissFragment(fragment: Sr2CallLayerFragment) {
        fragment.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * These keys tie newInstance to the reads in onCreateView.
         */
        private const val POI_MODEL_KEY = "poi_model"
        private const val SEARCH_CONDITION_KEY = "search_condition"
        private const val EXTRA_IS_BOOKABLE_POI = "EXTRA_IS_BOOKABLE_POI"

        /**
         * Creates the fragment and adds it to the given fragment manager.
         */
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            poi: PoiModel,
            isFromThemeListing: Boolean,
            searchCondition: SearchConditionObject?,
            isBookablePoi: Boolean
        ): Sr2CallLayerFragment {
            val sr2CallLayerFragment = Sr2CallLayerFragment()
            val bundle = Bundle()
            bundle.putParcelable(POI_MODEL_KEY, poi)
            bundle.putBoolean("isFromThemeListing", isFromThemeListing)
            bundle.putParcelable(SEARCH_CONDITION_KEY, searchCondition)
            bundle.putBoolean(EXTRA_IS_BOOKABLE_POI, isBookablePoi)
            sr2CallLayerFragment.arguments = bundle
            // Each call adds a new instance under the same class-name tag; state loss is allowed,
            // so adding works after the host has saved state.
            fragmentManager.beginTransaction()
                .add(sr2CallLayerFragment, Sr2CallLayerFragment::class.java.name)
                .commitAllowingStateLoss()
            return sr2CallLayerFragment
        }
    }
}
