/*
 * Shows a coupon list, either all coupons or only bookmarked ones, built on a CouponListViewModel
 * that onCreateView fills from the fragment arguments and binds to the layout. The view model's
 * openDetail and filterIntent events start other screens. Filter results replace its search keys
 * and reload the list, and a returned detail result with a position and coupon updates that single
 * item. Title and visibility values go into an activity-scoped VoucherListActivityViewModel, which
 * the scroll listener also updates.
 */
package com.norvitix.android.ui.activity.offers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivityViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlin.reflect.KClass
import unnamed.FragmentCouponListBinding
import unnamed.AnalyticsTracker
import unnamed.SessionTracker

class CouponListFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentCouponListBinding

    /**
     * Scoped to the host activity, so any other holder of the same activity's
     * VoucherListActivityViewModel shares it; lazy, and null if read while no activity is
     * attached.
     */
    private val voucherViewModel: VoucherListActivityViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(VoucherListActivityViewModel::class.java) }
    }

    /**
     * Registered during construction, as AndroidX requires registration before the fragment is
     * created.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onFilterResult(result)
    }

    private fun onFilterResult(result: ActivityResult) {
        // The transition runs for every result, including cancelled ones, before the result code
        // is checked.
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)

        if (result.resultCode != Activity.RESULT_OK) return

        // track filter
        binding.vm?.gaSource = "coupon_filter"

        // get filter key
        result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")?.let {
            // The returned keys replace the current search keys rather than merging with them, and
            // a reload happens only when the "searchKey" extra is present.
            binding.vm?.searchParams?.clear()
            binding.vm?.searchParams?.addAll(it)
            binding.vm?.reload(this)
        }
    }

    override fun loadData() {
        binding.vm?.loadCoupons(this)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_coupon_list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated from the context without a parent, so the container passed in is not used.
        binding = FragmentCouponListBinding.inflate(LayoutInflater.from(context))
        val app = NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication
        val vm = CouponListViewModel(app)

        // intent
        vm.bookmarkedOnly = arguments?.getBoolean("bookmarkedOnly", false) ?: false
        vm.couponId = arguments?.getInt("couponId", -1) ?: -1
        vm.poiId = arguments?.getInt("PoiID", -1) ?: -1
        vm.regionId = arguments?.getInt("regionId", mRegionID) ?: mRegionID
        vm.hasMore = arguments?.getBoolean("isDisplayAd", false) ?: false
        vm.gaSource = arguments?.getString("GASource")
        // The search params are built from the values above on first read, so the arguments'
        // keys are added after them.
        vm.searchParams.also { filterList ->
            arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")?.let {
                filterList.addAll(it)
            }
        }

        // view model
        voucherViewModel?.pageSize?.value = if (vm.bookmarkedOnly) View.GONE else 0
        voucherViewModel?.errorMessage?.value = getString(if (vm.bookmarkedOnly) R.string.button_bookmarked else R.string.coupon_sr1_title)
        if (vm.bookmarkedOnly) {
            voucherViewModel?.itemLimit?.value = View.VISIBLE
        }

        // Each openDetail value is destructured into request code, activity class and extras
        // bundle.
        vm.openDetail.observe(viewLifecycleOwner, { (requestCode, activityClass, bundle) ->
            launchForResult(activityClass, bundle, requestCode)
        })

        vm.filterIntent.observe(viewLifecycleOwner, { intent ->
            filterLauncher.launch(intent)
        })

        vm.pageCallback = { errorCode -> showConnectionError(R.id.container, errorCode) { vm.reload(this) } }
        vm.pageCallback = { errorCode -> showConnectionError(R.id.container, errorCode) { vm.reload(this) } }

        binding.apply {
            this.vm = vm
            lifecycleOwner = viewLifecycleOwner
        }
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, false)
        binding.couponRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Returns when vm is null or bookmarkedOnly is true, so only the all-coupons list
                // drives itemLimit.
                if (binding.vm?.bookmarkedOnly != false) return
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    // VISIBLE whenever the first visible item is not index 0. For example, index 3
                    // gives VISIBLE, index 0 gives GONE, and an empty list (position -1) also
                    // gives VISIBLE.
                    voucherViewModel?.itemLimit?.value = if (it.findFirstVisibleItemPosition() != 0) View.VISIBLE else View.GONE
                }
            }
        })
    }

    override fun onDestroy() {
        // The SessionTracker is reset before the superclass teardown runs.
        SessionTracker.getInstance().reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun trackScreen() {
        // The screen name is the tag, a dot, then the region id, so regionId 12 gives "<tag>.12".
        // A null vm gives "null" after the dot.
        AnalyticsTracker.getInstance().trackScreen(
                this.context,
                "${if (binding.vm?.bookmarkedOnly == true) GAScreenNameEnum.MyBookmarkedOffer.gaTagName else GAScreenNameEnum.CouponList.gaTagName}.${binding.vm?.regionId}"
        )
    }

    private fun launchForResult(activityClass: KClass<*>, bundle: Bundle?, requestCode: Int) {
        // Request code 2412 also logs a filter-open event with mRegionID before the activity
        // starts.
        if (requestCode == 2412) {
            AnalyticsTracker.getInstance().trackEvent(this.context, GAActionGroupEnum.CouponRelated.gaTagName,
                    GAActionNameEnum.COUPONOPENFILTER.gaTagName,
                    "cityID:$mRegionID; sr:couponSR1")
        }

        Intent(this.context, activityClass.java).apply {
            bundle?.let { putExtras(it) }
        }.let {
            // The result for these launches comes back through onActivityResult, not through
            // filterLauncher.
            startActivityForResult(it, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 with result code 2 is handled. The position defaults to -1, and the
        // item is updated only when the position is 0 or above and a coupon is present.
        if (requestCode == 2 && resultCode == 2) {
            val position = data?.getIntExtra("position", -1) ?: -1
            if (position >= 0) {
                val couponModel = data?.getParcelableExtra<CouponModel>("coupon")
                if (couponModel != null) {
                    binding.vm?.bindCouponItem(this, position, couponModel)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val VISIBILITY_GONE = View.GONE
    }
}
