/*
 * Shows the loyalty-point redeem list and an ad pager inside a PaymentMethodsFragment parent,
 * sharing activity-scoped view models with that parent. loadData binds the view, wires LiveData
 * observers and asks the parent to load banners and the loyalty preview, whose results come back
 * through those observers. A click passed through the loyalty view model grows the list, then
 * after 150 ms scrolls to the title, then after another 150 ms tells the first redeem item's
 * holder. When the keyboard hides, the list height goes back to WRAP_CONTENT after 200 ms.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.PaymentAdModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log
import java.net.SocketTimeoutException
import unnamed.AdPhotoPagerAdapter
import unnamed.FragmentLoyaltyRedeemLayerBinding
import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter
import unnamed.LoyaltyRedeemItem
import unnamed.Marker2
import unnamed.KeyboardVisibilityListener
import unnamed.ScreenUtils
import unnamed.SpacingItemDecoration
import unnamed.StringUtils
import unnamed.UrlOpener
import unnamed.KeyboardVisibilityHelper

class LoyaltyRedeemLayerFragment : NorviTixSuperFragment(), Marker2 {

    /**
     * Stays null until loadData binds the inflated view, so every access goes through safe calls.
     */
    private var binding: FragmentLoyaltyRedeemLayerBinding? = null
    /**
     * This class only reads it: it is made visible on each resume and hidden on destroy.
     */
    var contentView: View? = null

    companion object {
        const val TAG = "LoyaltyRedeemLayerFragment"

        @JvmStatic
        fun newInstance(): LoyaltyRedeemLayerFragment {
            return LoyaltyRedeemLayerFragment()
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_loyalty_redeem_layer

    /**
     * Resolved on first use, and only when the parent is a PaymentMethodsFragment. Otherwise it
     * stays null, so every use is a safe call. It is scoped to the parent's activity, so it is the
     * same instance the parent sees.
     */
    private val paymentPreviewViewModel: PaymentPreviewViewModel? by lazy {
        val parent = parentFragment
        if (parent is PaymentMethodsFragment) {
            ViewModelProvider(parent.activity!!).get(PaymentPreviewViewModel::class.java)
        } else null
    }

    private val paymentMethodsViewModel: PaymentMethodsViewModel? by lazy {
        val parent = parentFragment
        if (parent is PaymentMethodsFragment) {
            ViewModelProvider(parent.activity!!).get(PaymentMethodsViewModel::class.java)
        } else null
    }

    /**
     * The first read installs the click listener that drives updateRecyclerHeight. A read before
     * the fragment is attached yields null, and lazy caches that null as well, so the first read
     * must come after attachment.
     */
    private val loyaltyViewModel: LoyaltyRedeemLayerViewModel? by lazy {
        val act = activity ?: return@lazy null
        val vm: LoyaltyRedeemLayerViewModel = ViewModelProvider(act).get(LoyaltyRedeemLayerViewModel::class.java)
        vm.clickListener = View.OnClickListener { _ -> updateRecyclerHeight() }
        vm
    }

    override fun initView() {
        activity?.let { act ->
            KeyboardVisibilityHelper.register(act, object : KeyboardVisibilityListener {
                override fun onVisibilityChanged(context: KeyboardVisibilityHelper.KeyboardState) {
                    // Only the first LoyaltyRedeemItem in the adapter gets the keyboard state; the
                    // break skips any later ones.
                    loyaltyViewModel?.adapter?.let { adapter ->
                        adapter.getAllItems()?.let { list ->
                            for (item in list) {
                                if (item is LoyaltyRedeemItem) {
                                    val vh = item.getViewHolder() as LoyaltyRedeemItem.ViewHolder
                                    vh.updateVisibility(context.isVisible(), item.data)
                                    break
                                }
                            }
                        }
                    }
                    // Rechecking the state after 200 ms means a quick hide-then-show does not
                    // collapse the list. WRAP_CONTENT undoes the enlarged height set by
                    // updateRecyclerHeight.
                    if (!context.isVisible()) {
                        binding?.getRoot()?.postDelayed({
                            if (!context.isVisible()) {
                                binding?.recyclerView?.let { rv ->
                                    val lp = rv.layoutParams
                                    lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    rv.requestLayout()
                                }
                            }
                        }, 200)
                    }
                }
            }, true)
        }

        // Fires on every layout pass of the tree, so the height is logged each time the list is
        // measured.
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener {
            logRecyclerHeight()
        }
    }

    private fun logRecyclerHeight() {
        val h = binding?.recyclerView?.height ?: 0
        Log.d("recyclerViewHeight", h.toString())
    }

    // Enlarges the list, then scrolls the title into view
    private fun updateRecyclerHeight() {
        // Index 1 receives the title's y position in the window and stays 0 if the binding is
        // missing.
        val titlePos = IntArray(2)
        binding?.titleText?.getLocationInWindow(titlePos)
        binding?.recyclerView?.let { rv ->
            val lp = rv.layoutParams
            // For example, a 2000 px screen with the title at y = 300 gives 2000 + 300 × 5 = 3500
            // px, which leaves the scroll view room to bring the title to the top.
            lp?.height = ScreenUtils.getScreenHeight(binding?.getRoot()?.context) + titlePos[1] * 5
            rv.requestLayout()
        }
        binding?.scrollView?.requestLayout()
        binding?.getRoot()?.requestLayout()
        // The delay lets the layout requests above finish before the scroll target is read.
        binding?.getRoot()?.postDelayed({ scrollToTitle() }, 150)
    }

    private fun scrollToTitle() {
        // These runs are posted and delayed, so the fragment may no longer be active when they
        // execute.
        if (!isActive()) return
        binding?.scrollView?.let { sv ->
            sv.smoothScrollTo(0, binding?.titleText?.top ?: 0)
        }
        // A second 150 ms wait gives the smooth scroll time to run before the holder is told it
        // finished.
        binding?.getRoot()?.postDelayed({ notifyHolderAfterLayout() }, 150)
    }

    private fun notifyHolderAfterLayout() {
        if (!isActive()) return
        val adapter = loyaltyViewModel?.adapter ?: return
        val list = adapter.getAllItems() ?: return
        for (item in list) {
            if (item is LoyaltyRedeemItem) {
                val vh = item.getViewHolder() as LoyaltyRedeemItem.ViewHolder
                vh.onScrollFinished()
                break
            }
        }
    }

    override fun loadData() {
        if (activity == null) return

        // Binds to the view that was already inflated from getRootViewLayoutId rather than
        // inflating a new one.
        binding = view?.let { DataBindingUtil.bind<FragmentLoyaltyRedeemLayerBinding>(it) }
        binding?.setLifecycleOwner(viewLifecycleOwner)

        val dp8 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        if (binding?.recyclerView?.itemDecorationCount == 0) {
            binding?.recyclerView?.addItemDecoration(
                SpacingItemDecoration(0, dp8, 0, dp8, false, null))
        }

        binding?.setViewModel(loyaltyViewModel)
        // Only the key equal to the chosen code is set true in rewardTypes. Items of any other
        // point type are deselected. For example, choosing "A" clears items of type "B", while
        // items of type "A" keep their state.
        loyaltyViewModel?.onCodeChanged = { string ->
            loyaltyViewModel?.rewardTypes?.let { map ->
                for (key in map.keys) {
                    map[key] = (key == string)
                }
            }
            loyaltyViewModel?.items?.let { list ->
                for (vm in list) {
                    val type = vm.redeemItem.membershipPointType
                    if (type != string) vm.isSelected.setValue(false)
                }
            }
        }

        loyaltyViewModel?.let { loyalty ->
            val parent = parentFragment
            if (parent is PaymentMethodsFragment) {
                loyalty.paymentFragment = parent
            }
            // A timeout shows only the timeout text. Any other error shows the action text with
            // the error's first value as the sub-message. Retry repeats the same two parent loads
            // that loadData starts.
            loyalty.previewError.observe(viewLifecycleOwner, androidx.lifecycle.Observer { data ->
                if (data == null) return@Observer
                val message: String
                val subMessage: String?
                if (data.second is SocketTimeoutException) {
                    message = getString(R.string.empty_api_timeout_message)
                    subMessage = null
                } else {
                    message = getString(R.string.empty_api_timeout_action)
                    subMessage = getString(R.string.empty_api_error_message, data.first)
                }
                // Clearing first keeps a repeated error from stacking a second error view.
                removeConnectionError()
                showConnectionError(R.drawable.common_emptypage_error, message, subMessage, getString(R.string.alert_retry)) { _ ->
                    removeConnectionError()
                    val p = parentFragment
                    if (p is PaymentMethodsFragment) {
                        p.loadBannerList(p.extraInfo)
                        p.loadLoyaltyPreview(true)
                    }
                }
            })

            loyalty.redeemItems.observe(viewLifecycleOwner, androidx.lifecycle.Observer { items ->
                loyaltyViewModel?.adapter?.let { adapter ->
                    adapter.clearItems()
                    // A null list throws here, because the value is force-unwrapped.
                    adapter.addItems(items!! as ArrayList<*>)
                    adapter.notifyDataSetChanged()
                }
            })

            // Copies the loyalty validity into the parent's view model on every change.
            loyalty.isValid.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isValid ->
                paymentMethodsViewModel?.loyaltyValid?.setValue(isValid)
            })
        }

        binding?.let { b ->
            val dp7 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics).toInt()
            if (b.recyclerView.itemDecorationCount == 0) {
                b.recyclerView.addItemDecoration(
                    SpacingItemDecoration(0, dp7, 0, dp7, false, null))
            }
            b.recyclerView.setHasFixedSize(true)
        }

        // LiveData hands its latest value to a new observer. Resetting to null first means a stale
        // ad list is skipped instead of building the pager again.
        paymentMethodsViewModel?.adList?.setValue(null)

        paymentMethodsViewModel?.adList?.let { ad ->
            ad.observe(viewLifecycleOwner, androidx.lifecycle.Observer { adList ->
                if (adList != null) setupAdPager(adList)
            })
        }

        val parent = parentFragment
        if (parent is PaymentMethodsFragment) {
            // Marks the state valid before the loads start. Their results arrive through the
            // observers registered above.
            loyaltyViewModel?.isValid?.setValue(true)
            parent.loadBannerList(parent.extraInfo)
            parent.loadLoyaltyPreview(true)
        }

        loyaltyViewModel?.adapter?.notifyDataSetChanged()
    }

    private fun setupAdPager(adModels: List<PaymentAdModel.AdModel>) {
        val act = activity ?: return
        val ctx = context ?: return
        val adapter = AdPhotoPagerAdapter(ctx, adModels) { v ->
            onAdClicked(adModels, act, v)
        }

        // Setting the limit to the ad count keeps every page alive while it cycles.
        binding?.adViewPager?.setOffscreenPageLimit(adModels.size)
        binding?.adViewPager?.setInterval(4000L)
        binding?.adViewPager?.setResumeAutoScrollInterval(4000)
        binding?.adViewPager?.setStopScrollWhenTouch(false)
        binding?.adViewPager?.setStartAfterTouch(true)
        binding?.adViewPager?.setAdapter(InfinitePagerAdapter(adapter))
        binding?.pageIndicator?.setViewPager(binding?.adViewPager)
        binding?.adContainer?.setVisibility(View.VISIBLE)

        // One ad disables swiping and hides the indicator. Two or more ads auto-scroll every 4000
        // ms. An empty list gets neither, but the container is still shown.
        if (adModels.size == 1) {
            binding?.adViewPager?.setNoScroll(true)
            binding?.pageIndicator?.setVisibility(View.GONE)
        } else if (adModels.size > 1) {
            binding?.adViewPager?.startAutoScroll()
        }
        binding?.adContainer?.setVisibility(View.VISIBLE)
    }

    private fun onAdClicked(adModels: List<PaymentAdModel.AdModel>, activity: FragmentActivity, v: View) {
        // Any ad tap stops auto-scroll, even when no URL is opened.
        binding?.adViewPager?.stopAutoScroll()
        // The tag is read as the page index. Out-of-range indexes and ads with an empty URL are
        // ignored.
        val tag = v.tag as Int
        if (tag in adModels.indices) {
            val ad = adModels[tag]
            if (!StringUtils.isEmpty(ad.url)) {
                UrlOpener.open(activity, ad.url)
            }
        }
    }

    /**
     * Only acts under a PaymentMethodsFragment. It promotes the pending reward to confirmed,
     * publishes the same value to the preview view model, recomputes the redeem flag, and then
     * toggles the parent's payment popup.
     */
    fun updateRedeemTotals() {
        val parent = parentFragment
        if (parent is PaymentMethodsFragment) {
            loyaltyViewModel?.confirmedReward?.setValue(
                loyaltyViewModel?.pendingReward?.value
            )
            paymentPreviewViewModel?.rewardResponse?.setValue(
                loyaltyViewModel?.pendingReward?.value
            )
            // Sums the redeem prices, treating null as 0. The flag is true only when the total is
            // positive.
            var total = 0f
            loyaltyViewModel?.confirmedReward?.value?.loyaltyPointRedeem?.forEach { redeem ->
                total += redeem.redeemPrice ?: 0f
            }
            // For example, redeem prices 50, null and 30 give 80, so the flag is true. A missing
            // or empty list gives 0, so it is false.
            paymentMethodsViewModel?.hasLoyaltyRedeem?.setValue(total > 0f)
            (parentFragment as PaymentMethodsFragment).togglePaymentPopup()
        }
    }

    override fun onResume() {
        super.onResume()
        contentView?.setVisibility(View.VISIBLE)
    }

    override fun onDestroy() {
        // Hidden before super.onDestroy, matching the show in onResume.
        contentView?.setVisibility(View.GONE)
        super.onDestroy()
    }
}
