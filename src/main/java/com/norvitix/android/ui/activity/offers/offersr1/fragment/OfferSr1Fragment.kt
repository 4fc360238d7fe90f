/*
 * Shows a paged offer list with a filter bar, swipe-to-refresh and a load-state footer, built
 * through newInstance. The arguments bundle acts as shared state: newInstance writes its keys,
 * onResume reads the source key, and onDismiss and the register result overwrite keys later. Three
 * activity-result launchers send returned results to handlers that act on the view model and the
 * adapter. onCreateView binds the layout and runs initView, and onResume then decides whether to
 * push search keys to the view model.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.ui.activity.offers.offersr1.viewmodel.OfferSr1ViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.belritec.util.Log
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.FragmentOfferSr1Binding
import unnamed.LoadStateFooterAdapter
import unnamed.OfferSr1Adapter

@AndroidEntryPoint
class OfferSr1Fragment : Hilt_OfferSr1Fragment() {

    internal var filterView: View? = null
    internal var offerBinding: FragmentOfferSr1Binding? = null

    /**
     * Read once, on first use; missing arguments or a missing key both give false.
     */
    private val isSr1 by lazy { arguments?.getBoolean("EXTRA_IS_SR1") ?: false }

    internal val offerViewModel: OfferSr1ViewModel by viewModels()

    /**
     * Created with the fragment, so it outlives each view; the RecyclerView receives it wrapped
     * with a footer adapter.
     */
    private val adapter = OfferSr1Adapter()

    internal fun getOffersAdapter(): OfferSr1Adapter = adapter

    /**
     * AndroidX requires these registrations before the fragment is created, which is why the
     * launchers are property initialisers rather than being set up in a lifecycle method.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFilterResult(this, result)
    }

    private val bookmarkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onBookmarkResult(this, result)
    }

    private val registerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onRegisterResult(this, result)
    }

    companion object {
        const val REQUEST_CODE = 8
        fun newInstance(
            isGuest: Boolean, regionId: Int, isSr1: Boolean, searchKeys: ArrayList<SearchKeyInfo>?,
            source: String?
        ): OfferSr1Fragment {
            // Keys written here are read elsewhere: for example, newInstance(false, 3, true, null,
            // "home") makes isSr1 true, and the next onResume passes "home" to updateGaSource.
            val bundle = Bundle().apply {
                putBoolean("EXTRA_IS_GUEST", isGuest)
                putInt("regionId", regionId)
                putBoolean("EXTRA_IS_SR1", isSr1)
                putParcelableArrayList("searchKey", searchKeys)
                putString("GASource", source)
            }

            return OfferSr1Fragment().apply { arguments = bundle }
        }
    }

    override fun getListView(): RecyclerView? {
        return offerBinding?.recyclerView
    }

    override fun getTotalCount(): Int {
        return adapter.itemCount
    }

    override fun onDismiss() {
        // Overwrites the source so that every later onResume reports "biz" instead of the value
        // passed to newInstance.
        arguments?.putString("GASource", "biz")
        Log.d("OfferSr1", "onFilter: ${getSearchKeys()}")
        // The summary is refreshed before the keys go to the view model.
        refreshFilterSummary()
        offerViewModel.updateSearchKeys(getSearchKeys())
    }

    private fun onFilterResult(fragment: OfferSr1Fragment, result: androidx.activity.result.ActivityResult) {
        // Any result other than RESULT_OK leaves the list untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        fragment.offerViewModel.clearGuest()
        fragment.adapter.refresh()
        // Re-fires the filter view's own click handler; nothing happens while filterView is null.
        fragment.filterView?.performClick()
    }

    private fun onBookmarkResult(fragment: OfferSr1Fragment, result: androidx.activity.result.ActivityResult) {
        // This flow expects result code 2, so RESULT_OK (-1) is ignored, as are a missing intent
        // or a missing coupon extra.
        if (result.resultCode != 2) return
        val data = result.data ?: return

        val selectedCoupon = data.getParcelableExtra<CouponModel>("coupon")
            ?: return

        // A bookmarked coupon goes to observeStatus, and any other coupon goes to observeFlag,
        // both keyed by coupon and region.
        if (selectedCoupon.isBookmarked) {
            fragment.offerViewModel.observeStatus(selectedCoupon.couponId, selectedCoupon.regionId)
        } else {
            fragment.offerViewModel.observeFlag(selectedCoupon.couponId, selectedCoupon.regionId)
        }
    }

    /**
     * Runs for every result code and needs only a data intent; an absent extra is stored as false,
     * which overwrites an earlier true.
     */
    private fun onRegisterResult(fragment: OfferSr1Fragment, result: androidx.activity.result.ActivityResult) {
        val data: Intent? = result.data
        data?.let { intent ->
            fragment.arguments?.apply {
                putBoolean(
                    "isBizRegister",
                    intent.getBooleanExtra("isBizRegister", false)
                )
                putBoolean("isNewUser", intent.getBooleanExtra("isNewUser", false))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind below works on rootView, so this call has to come first.
        super.onCreateView(inflater, container, savedInstanceState)
        offerBinding = FragmentOfferSr1Binding.bind(rootView).also { it?.setLifecycleOwner(viewLifecycleOwner) }
        rootView = bindingValue?.root
        initView()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // A missing source is sent as an empty string.
        val source = arguments?.getString("GASource") ?: ""
        offerViewModel.updateGaSource(source)

        // The first resume always loads. Later resumes reload only for SR1, and only when the base
        // has handled a region change (isRegionChangedHandled, as NewsSr1Fragment does).
        if (!isFilterUpdated()) {
            // Set before loading so that every later resume takes the else branch.
            markFilterUpdated(true)
            if (isSr1){
                offerViewModel.updateSearchKeys(getSearchKeys())
            } else {
                offerViewModel.syncSearchKeys()
            }
        } else if (isSr1 && isRegionChangedHandled()) {
            onDismiss()
        }
    }

    override fun loadData() {

    }

    override fun initView() {
        offerBinding ?: return
        attachScrollListener(getListView())
        setupSwipeRefresh()
        setupRecyclerView()
        setupFilterView()
    }

    private fun setupSwipeRefresh() {
        setupSwipeRefreshLayout(offerBinding?.swipeRefresh, false, true)
        offerBinding?.swipeRefresh?.setOnRefreshListener {
            adapter.refresh()
        }
    }

    private fun setupRecyclerView() {

        offerBinding?.recyclerView?.let {
            it.itemAnimator = null
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!isActive) return
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // The count is shown only while the first visible item is tagged with true
                    val isCardVisible = layoutManager?.run {
                        // An empty list yields NO_POSITION, which makes isCardVisible false and
                        // hides the count.
                        val firstVisiblePosition = findFirstVisibleItemPosition()
                            .takeIf { it != RecyclerView.NO_POSITION }
                        firstVisiblePosition?.let { position -> findViewByPosition(position) }
                            ?.getTag() == true
                    } ?: false
                    // The text is rewritten on every scroll event, even when the view is about to
                    // be hidden.
                    offerBinding?.countText?.text = offerViewModel.emptyMessage
                    offerBinding?.countText?.visibility = if (isCardVisible) View.VISIBLE else View.GONE
                }
            })

            // The footer's retry action retries the same paging adapter.
            it.adapter = adapter.withLoadStateFooter(
                footer = LoadStateFooterAdapter { adapter.retry() }
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Observers start once the view lifecycle reaches CREATED and are cancelled when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                LoadStateLauncher(this@OfferSr1Fragment).launchObservers(this)
            }
        }
    }

    private fun setupFilterView() {
        offerBinding?.filterButton?.setOnClickListener { onFilterClick(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view stops and starts again on each start, so any
            // collection work after a restart begins anew.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectFilterSearch()
            }
        }

    }

    // Intentionally does nothing
    private fun onFilterClick(anchorView: View) {

    }

    override fun getFilterBarType(): Int {
        return 1
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_offer_sr1
    }
}
