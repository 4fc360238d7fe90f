/*
 * Shows a voucher list and sets values on a view model shared with the host activity. onCreateView
 * builds a new VoucherListViewModel from the fragment arguments and subscribes to its navigation,
 * intent, toast and page-error events. initView then sets up swipe refresh, the partner button and
 * scroll-driven visibility. Child screens report back in two ways: request codes handled in
 * onActivityResult, or the result launcher, whose callback replaces the search keys. The list
 * reloads through refresh in loadData, when the activity requests it, and after filter results.
 */
package com.norvitix.android.ui.activity.offers.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlin.reflect.KClass
import unnamed.AnalyticsTracker
import unnamed.FragmentVoucherListBinding
import unnamed.SessionTracker

class VoucherListFragment : NorviTixSuperFragment() {

    /**
     * Taken from the host activity's ViewModelProvider, so the activity and its other fragments
     * see the same instance. It is null if the fragment has no activity on first access, and then
     * every use below is skipped through ?.
     */
    private val activityViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(VoucherListActivityViewModel::class.java) }
    }
    private lateinit var binding: FragmentVoucherListBinding

    /**
     * The Activity Result API requires registration before the fragment is created, so this is
     * done at field initialization. The callback goes through the companion handleResult, passing
     * this fragment.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(this, result)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVoucherListBinding.inflate(LayoutInflater.from(context))
        // Built directly rather than through a ViewModelProvider, so a new instance, with empty
        // list state, is made each time the view is created.
        val viewModel = VoucherListViewModel(NorviTixApplication.getInstance())

        // Missing arguments fall back to defaults: false for flags, -1 for ids, and the inherited
        // mRegionID for the region. For example, with no "couponId" the view model gets -1.
        viewModel.setMainFlag(arguments?.getBoolean("isPromotional", false) ?: false)
        viewModel.setBookmarkedOnly(arguments?.getBoolean("bookmarkedOnly", false) ?: false)
        viewModel.setCouponId(arguments?.getInt("couponId", -1) ?: -1)
        viewModel.setPoiId(arguments?.getInt("PoiID", -1) ?: -1)
        viewModel.setRegionId(arguments?.getInt("regionId", mRegionID) ?: mRegionID)
        viewModel.setIsPoiVoucher(arguments?.getBoolean(KEY_SAME_POI, false) ?: false)
        viewModel.setHasDetailPage(arguments?.getBoolean(KEY_FROM_SR1, false) ?: false)
        viewModel.setDisplayAd(arguments?.getBoolean("isDisplayAd", false) == true)
        viewModel.setSrLabel(arguments?.getString("GASource"))
        // The search keys are built from the values above on first read, so the arguments' keys
        // are added after them.
        arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")?.let {
            viewModel.searchKeys.addAll(
                it
            )
        }

        // For bookmarked or POI lists, pageSize is GONE and itemLimit is set VISIBLE below; the
        // general list gets VISIBLE here.
        activityViewModel?.pageSize?.value = if (viewModel.bookmarkedOnlyValue || viewModel.isPoiVoucherValue) View.GONE else View.VISIBLE
        // Bookmarked wins over POI when both flags are true, so such a list shows
        // button_bookmarked as its header text.
        activityViewModel?.errorMessage?.value =
            when {
                viewModel.bookmarkedOnlyValue -> getString(R.string.button_bookmarked)
                viewModel.isPoiVoucherValue -> getString(R.string.organic_sr1_poi_vouchersr1)
                else -> getString(R.string.voucher_header_text)
            }
        if (viewModel.bookmarkedOnlyValue || viewModel.isPoiVoucherValue) {
            activityViewModel?.itemLimit?.value = View.VISIBLE
        }
        // Each event is a triple of request code, target class and optional bundle;
        // startActivityForTarget takes them in a different order.
        viewModel.navigationEventLive.observe(viewLifecycleOwner) {
            startActivityForTarget(it.second, it.third, it.first)
        }
        viewModel.intentEventLive.observe(viewLifecycleOwner) {
            activityLauncher.launch(it)
        }
        viewModel.textEventLive.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // On a page error, a connection error is shown in R.id.container, and its retry action
        // reruns refresh.
        viewModel.pageChangeListener = {
            showConnectionError(R.id.container, it) {
                viewModel.refresh(this)
            }
        }

        // Later code, initView included, reaches the view model only through binding.viewModel, so
        // this must come before initView.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        binding.swipeRefreshLayout.let {
            setupSwipeRefreshLayout(it, false, false)
        }

        binding.partnerButton.setType("type_voucher")

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up shows the partner button and scrolling down hides it; dy of 0
                // changes nothing.
                if (dy < 0) {
                    binding.partnerButton.show()
                } else if (dy > 0) {
                    binding.partnerButton.dismiss()
                }
                // On the general list only, itemLimit is GONE while item 0 is the first visible
                // item and VISIBLE otherwise. If item 3 is first it becomes VISIBLE, and so does
                // an empty list, where the position is -1.
                binding.viewModel?.let { viewModel ->
                    if (!viewModel.bookmarkedOnlyValue && !viewModel.isPoiVoucherValue) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                            activityViewModel?.itemLimit?.value = if (layoutManager.findFirstVisibleItemPosition() == 0) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        })

        // refreshRequested works as a one-shot flag: after one refresh it is set back to false,
        // and the false value that is then delivered is ignored.
        activityViewModel?.refreshRequested?.observe(viewLifecycleOwner) {
            if (it) {
                binding.viewModel?.refresh(this)
                activityViewModel?.refreshRequested?.value = false
            }
        }

        // Uses the same rule as pageSize: GONE for POI or bookmarked lists, VISIBLE for the
        // general list.
        activityViewModel?.countLimit?.apply {
            value =
                if (binding.viewModel?.isPoiVoucherValue == true) {
                    View.GONE
                } else {
                    if (binding.viewModel?.bookmarkedOnlyValue == true) View.GONE else View.VISIBLE
                }
        }
    }

    override fun loadData() {
        // Reloads through the same refresh path used by pull requests and filter results.
        binding.viewModel?.refresh(this)
    }

    override fun onDestroy() {
        // SessionTracker is a process-wide singleton, so this reset also affects any other code
        // that reads it.
        SessionTracker.getInstance().reset()
        super.onDestroy()
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_voucher_list
    }

    private fun startActivityForTarget(typeInfo: KClass<*>, bundle: Bundle?, requestCode: Int) {
        // Request code 2 opens a voucher detail. An event is logged first with a label such as
        // "CityID:5;VoucherID:12;sr:voucherSr1", and with a null bundle the id reads "null".
        if (requestCode == 2) {
            AnalyticsTracker.getInstance().trackEvent(context,
                GAActionGroupEnum.VoucherRelated.getGaTagName(),
                GAScreenNameEnum.VoucherDetail.getGaTagName(),
                "CityID:" + mRegionID + ";VoucherID:" + bundle?.getInt("couponId") + ";sr:" + if (binding.viewModel?.bookmarkedOnlyValue == true) "bookmarkedVoucher" else "voucherSr1")
        }
        val intent = Intent(context, typeInfo.java)
        bundle?.let { intent.putExtras(it) }
        // Results come back through onActivityResult under this request code, not through
        // activityLauncher.
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1118, 2 -> {
                // Accepts RESULT_OK or the custom code 2. If "position" is missing it reads -1 and
                // nothing is rebound; otherwise the returned coupon replaces the item at that
                // position.
                if (resultCode == Activity.RESULT_OK || resultCode == 2) {
                    val position = data?.getIntExtra("position", -1) ?: -1
                    if (position >= 0) {
                        data?.getParcelableExtra<CouponModel>("coupon")?.let { coupon ->
                            binding.viewModel?.bindCouponItem(this, position, coupon)
                        }
                    }
                }
            }
            124 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful 124 result opens the user's voucher screen for the current
                    // country.
                    Intent(context, MyVoucherActivity::class.java).apply {
                        putExtra("countryId", mCountryId)
                        startActivity(this)
                    }
                }
            }
            3 -> {
                // Any result code is taken as long as data is present; missing extras set both
                // flags to false.
                data?.let {
                    binding.viewModel?.bizRegister?.value = data.getBooleanExtra("isBizRegister", false)
                    binding.viewModel?.newUser?.value = data.getBooleanExtra("isNewUser", false)
                }
            }
        }
        // Called after the local handling, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from a child activity, so the screen view is
        // logged each time.
        context?.let { binding.viewModel?.trackScreenView(it) }
    }

    companion object {

        /**
         * Argument keys read in onCreateView for the POI and detail-page flags.
         */
        const val KEY_SAME_POI = "IS_SAME_POI"
        const val KEY_FROM_SR1 = "IS_FROM_SR1"

        /**
         * The transition is applied for every result, cancelled ones too. Only RESULT_OK with a
         * "searchKey" list replaces the keys and refreshes; without the list, the current keys are
         * kept.
         */
        private fun handleResult(activityFragment: VoucherListFragment, result: ActivityResult?) {
            activityFragment.activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)
            if (result?.resultCode == Activity.RESULT_OK) {
                val couponList = result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")
                if (couponList != null) {
                    activityFragment.binding.viewModel?.searchKeys?.clear()
                    activityFragment.binding.viewModel?.searchKeys?.addAll(couponList)
                    activityFragment.binding.viewModel?.refresh(activityFragment)
                }
            }
        }
    }
}
