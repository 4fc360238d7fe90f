/*
 * Shows a payment-methods popup inside a parent PaymentMethodsFragment and shares an
 * activity-scoped PaymentMethodsViewModel with that parent. loadData binds the existing view and
 * attaches the parent's adapter to the main list. It also fills a wrapping, centred icon strip
 * from the view model's gateway icons and observes the ad list to build an auto-scrolling ad
 * pager. Last, it asks the parent to load or refresh payment info and to mark the popup visible.
 * initView adds fullscreen and layout-stable system UI flags to the activity window, and onDestroy
 * clears those same two flags.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R
import com.norvitix.android.network.models.PaymentAdModel
import com.norvitix.android.network.models.SupportPaymentGatewayIcon
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.UrlOpener
import unnamed.Marker2
import unnamed.FragmentPopupPaymentMethodsBinding
import unnamed.HeaderItem
import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import unnamed.ImageViewItem
import unnamed.AdPhotoPagerAdapter
import unnamed.SpacingItemDecoration
import unnamed.StringUtils
import unnamed.MultiTypeAdapter

class PopupPaymentMethodsFragment : NorviTixSuperFragment(), Marker2 {

    private var binding: FragmentPopupPaymentMethodsBinding? = null

    /**
     * Resolved once on first access and scoped to the parent's activity, so the parent and this
     * popup share one instance; it is null when the parent is not a PaymentMethodsFragment, and
     * every use below goes through ?. so nothing view-model driven is shown then.
     */
    private val paymentMethodsViewModel: PaymentMethodsViewModel? by lazy {
        val paymentMethodsFragment = parentFragment
        if (paymentMethodsFragment is PaymentMethodsFragment) {
            ViewModelProvider(paymentMethodsFragment.activity!!).get<PaymentMethodsViewModel>(
                PaymentMethodsViewModel::class.java
            )
        } else {
            null
        }
    }
    private var adapter: MultiTypeAdapter? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_popup_payment_methods
    }

    override fun loadData() {
        if (activity == null) {
            return
        }
        // Binds to the view already created from getRootViewLayoutId instead of inflating; if view
        // is null, binding stays null and every binding?. call below is skipped.
        binding = view?.let { DataBindingUtil.bind<FragmentPopupPaymentMethodsBinding>(it) }
        binding?.lifecycleOwner = viewLifecycleOwner

        val paymentMethodsFragment = parentFragment
        if (paymentMethodsFragment is PaymentMethodsFragment) {
            // The adapter belongs to the parent and is only attached here, so the list's rows come
            // from the parent's own loading calls made at the end of this method.
            adapter = paymentMethodsFragment.paymentExceptionHandler

            binding?.viewModel = paymentMethodsViewModel
        } else {
            adapter = null
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            // 7dp converted to whole pixels for the screen density, e.g. 21px at density 3.0,
            // applied as top and bottom spacing for each row.
            val itemMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics)
                    .toInt()
            it.addItemDecoration(SpacingItemDecoration(0, itemMargin, 0, itemMargin, false, null))
            it.setHasFixedSize(true)
            it.adapter = adapter
            adapter?.notifyDataSetChanged()
        }

        // Despite its name this holds the view model's payment gateway icon list; it is read once,
        // so later changes are not shown until loadData runs again.
        val languageIsoCode = paymentMethodsViewModel?.paymentGatewayIcons?.value
        if (languageIsoCode != null && languageIsoCode.isNotEmpty()) {
            binding?.tagsRecyclerView?.visibility = View.VISIBLE
            val layoutManager = FlexboxLayoutManager(getContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.CENTER
            binding?.tagsRecyclerView?.layoutManager = layoutManager
            val tagAdapter = NorviTixRecyclerViewAdapter()
            // The HeaderItem goes first, so adapter position 0 is the header and icon i sits at
            // position i+1.
            tagAdapter.add(HeaderItem())
            for (item in languageIsoCode) {
                tagAdapter.add(ImageViewItem(item))
            }
            binding?.tagsRecyclerView?.adapter = tagAdapter
            tagAdapter.notifyDataSetChanged()
        } else {
            binding?.tagsRecyclerView?.visibility = View.GONE
        }

        // Clearing the value first means the new observer receives null right away, which
        // observeAdModels drops, so only ads posted after this point build the pager.
        paymentMethodsViewModel?.adList?.value = null
        paymentMethodsViewModel?.adList?.let { observeShown ->
            observeShown.observe(this) {
                observeAdModels(
                    this,
                    it
                )
            }
        }
        parentFragment?.let {
            if (it is PaymentMethodsFragment) {
                // The first popup does a full loadPaymentInfo(true) and later ones only refresh;
                // the flag is cleared before the call.
                if (it.isFirstLoad) {
                    it.isFirstLoad = false
                    it.loadPaymentInfo(true)
                } else {
                    it.refreshPaymentMethods()
                }
                it.setPopupVisible(true)
            }
        }
    }

    fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun initView() {
        // Without an arguments bundle the window flags are left unchanged.
        if (arguments == null) {
            return
        }
        // OR-ing keeps any flags already set; onDestroy removes only these two.
        norviTixSuperActivity?.window?.decorView?.let { decorView ->
            norviTixSuperActivity?.window?.decorView?.let { curDecorView ->
                decorView.systemUiVisibility =
                    curDecorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    private fun showAdPages(adModels: List<PaymentAdModel.AdModel>?) {
        val activity = activity ?: return
        val context = context ?: return

        if (adModels == null) {
            binding?.adContainer?.visibility = View.GONE
            return
        }

        // Each page click passes its view to onAdClicked along with this same list, so the view's
        // tag must be that ad's index in adModels.
        val pagerAdapter = AdPhotoPagerAdapter(context, adModels) { onAdClicked(this, adModels, activity, it) }
        // Keeps every ad page alive instead of recreating pages as the pager moves.
        binding?.adViewPager?.offscreenPageLimit = adModels.size
        // Pages change every 4000 ms, and auto-scroll resumes after the same interval.
        binding?.adViewPager?.setInterval(4000)
        binding?.adViewPager?.setResumeAutoScrollInterval(4000)
        binding?.adViewPager?.setStopScrollWhenTouch(false)
        binding?.adViewPager?.setStartAfterTouch(true)
        binding?.adViewPager?.adapter = InfinitePagerAdapter(pagerAdapter)
        binding?.pageIndicator?.setViewPager(binding?.adViewPager)
        binding?.adContainer?.visibility = View.VISIBLE

        // One ad disables scrolling and hides the indicator; several ads start auto-scroll; an
        // empty list shows the container with neither branch taken.
        if (adModels.size == 1) {
            binding?.adViewPager?.setNoScroll(true)
            binding?.pageIndicator?.visibility = View.GONE
        } else if (adModels.size > 1) {
            binding?.adViewPager?.startAutoScroll()
        }

        binding?.adContainer?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        norviTixSuperActivity?.window?.decorView?.let { decorView ->
            norviTixSuperActivity?.window?.decorView?.let { curDecorView ->
                decorView.systemUiVisibility =
                    curDecorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
            }
        }
    }

    companion object {

        const val TAG = "PopupPaymentMethodsFragment"

        private const val AD_MODEL_LIST_KEY = "AD_MODEL_LIST"

        @JvmStatic
        fun newInstance(): PopupPaymentMethodsFragment {
            return PopupPaymentMethodsFragment()
        }

        /**
         * Handle retrieved Ad models.
         *
         * @param adModels the retrieved list of ad models
         */
        private fun observeAdModels(
            instance: PopupPaymentMethodsFragment,
            adModels: List<PaymentAdModel.AdModel>?
        ) {
            // Null values, including the one set in loadData, are ignored, so the pager keeps
            // whatever it showed last.
            if (adModels != null) {
                instance.showAdPages(adModels)
            }
        }

        /**
         * Handle click on an Ad.
         *
         * @param adModels the current list of Ad models
         * @param activity the parent Activity
         * @param view     the clicked view
         */
        private fun onAdClicked(
            instance: PopupPaymentMethodsFragment,
            adModels: List<PaymentAdModel.AdModel>?, activity: androidx.fragment.app.FragmentActivity,
            view: View
        ) {

            // Auto-scroll stays stopped after any ad tap, even if no URL opens, because nothing
            // here restarts it.
            instance.binding?.adViewPager?.stopAutoScroll()

            // The page view's tag must be an Int index; any other tag type throws
            // ClassCastException.
            val position = view.tag as Int

            // A negative or out-of-range index, or a null list (its size counted as 0), opens
            // nothing.
            if (position >= 0 && position < (adModels?.size ?: 0)) {
                val model = adModels?.get(position)
                // Ads whose URL StringUtils.isEmpty reports as empty are skipped.
                if (model != null && !StringUtils.isEmpty(model.url)) {
                    UrlOpener.openUrl(activity, model.url)
                }
            }
        }
    }
}
