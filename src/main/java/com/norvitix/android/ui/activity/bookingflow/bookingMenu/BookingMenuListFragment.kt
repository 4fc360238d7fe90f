/*
 * Lists the booking menus for a point of interest. newInstance packs the booking details into the
 * arguments. On first use, viewModel fetches the activity-scoped view model and seeds it from
 * those arguments. onCreateView binds that view model, and initView sets up the list, the
 * load-failure observer and the empty-view button. loadData asks the view model to load menus, and
 * a failure shows a connection error whose retry calls refresh.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuListViewModel
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.AnalyticsTracker
import unnamed.FragmentBookingMenuListBinding

class BookingMenuListFragment : NorviTixSuperFragment() {

    companion object {
        fun newInstance(
            models: List<BookingMenuModel>?,
            poi: PoiModel?,
            bookingDate: String?,
            timeSlot: String?,
            period: Int?,
            seat: Int?,
            bookingMenuId: Int,
            regionId: Int,
            seatZoneId: String?,
            specialOccasionIds: ArrayList<Int>?,
            remark: String?
        ): BookingMenuListFragment {
            val fragment = BookingMenuListFragment()
            val bundle = Bundle()
            // A null models list leaves the key out entirely. Otherwise, the list must be a
            // java.util.ArrayList at runtime for the cast to succeed.
            models?.let { list ->
                bundle.putParcelableArrayList("EXTRA_BOOKING_MENU_MODEL_LIST", list as java.util.ArrayList<out Parcelable>?)
            }
            bundle.putParcelable("EXTRA_POI_MODEL", poi)
            bundle.putString("bookingDate", bookingDate)
            bundle.putString("timeSlot", timeSlot)
            // A null period or seat skips its key, so the getInt(key, -1) reads below fall back to
            // -1.
            period?.let { intValue ->
                bundle.putInt("period", intValue)
            }
            seat?.let { intValue ->
                bundle.putInt("seat", intValue)
            }
            // These two ints are always written, even when the caller passed -1.
            bundle.putInt("bookingMenuId", bookingMenuId)
            bundle.putInt("TEMP_REGION_ID_KEY", regionId)
            bundle.putString("seatZoneId", seatZoneId)
            bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds)
            bundle.putString("remark", remark)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: FragmentBookingMenuListBinding? = null

    // Activity-scoped view model, filled from the fragment arguments; some values go through the view model's dispatcher
    private val viewModel: BookingMenuListViewModel? by lazy {
        // Lazy runs this block once per fragment instance. If the activity is null at first
        // access, the cached value stays null for good. A new fragment on the same activity
        // re-seeds the same shared view model from its own arguments.
        activity?.let { fragmentActivity ->
            ViewModelProvider(fragmentActivity).get(BookingMenuListViewModel::class.java)
        }?.apply {
            this.setPoiModel(arguments?.getParcelable("EXTRA_POI_MODEL"))
            BookingMenuListViewModel.dispatch(arrayOf<Any?>(this, arguments?.getString("bookingDate")), 1032895773, -1032895766, System.identityHashCode(this))
            BookingMenuListViewModel.dispatch(arrayOf<Any?>(this, arguments?.getString("timeSlot")), 1237186041, -1237186037, System.identityHashCode(this))
            // With null arguments this passes null, not -1.
            this.setPeriod(arguments?.getInt("period", -1))
            BookingMenuListViewModel.dispatch(arrayOf<Any?>(this, arguments?.getInt("seat", -1)), 1689886379, -1689886374, System.identityHashCode(this))
            this.setSeatZoneId(arguments?.getString("seatZoneId"))
            this.setSpecialOccasionIds(arguments?.getIntegerArrayList("specialOccasionIds"))
            this.setRemark(arguments?.getString("remark"))
            // Only called when arguments exist, so with no arguments the view model keeps its own
            // bookingMenuId.
            arguments?.let { this.setBookingMenuId(it.getInt("bookingMenuId", -1)) }
            // A missing key gives 0 from getInt, not -1; -1 appears only when arguments itself is
            // null.
            val regionId = arguments?.getInt("TEMP_REGION_ID_KEY") ?: -1
            BookingMenuListViewModel.dispatch(arrayOf<Any?>(this, regionId), 1961041211, -1961041208, regionId)
        }
    }

    override fun onResume() {
        super.onResume()
        // When the POI is missing, string concatenation appends "null" to the screen tag.
        AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.BookingMenuList.gaTagName + viewModel?.getPoiModel()?.poiId)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_menu_list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentBookingMenuListBinding>(inflater, getRootViewLayoutId(), container, false).apply {
            // May bind a null view model if no activity was attached at first access.
            this.setViewModel(viewModel)
            this.lifecycleOwner = this@BookingMenuListFragment
        }
        rootView = binding?.root
        initView()
        return binding?.root
    }

    override fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. None are registered when viewModel is null.
        viewModel?.let { viewModel ->
            viewModel.getLoadFailed().observe(viewLifecycleOwner, Observer { showError ->
                onConnectionErrorChanged(this, viewModel, showError)
            })

            binding?.emptyItemView?.setButtonAction {
                // Passes the empty-item view itself along with the view model.
                binding?.emptyItemView?.let { emptyItem ->
                    BookingMenuListViewModel.dispatch(arrayOf<Any?>(viewModel, emptyItem), 1834142883, -1834142883, System.identityHashCode(viewModel))
                }
            }
        }
    }

    override fun loadData() {
        viewModel?.loadBookingMenus()
    }

    private fun onRetryClick(viewModel: BookingMenuListViewModel, view: View) {
        viewModel.refresh()
    }

    private fun onConnectionErrorChanged(fragment: BookingMenuListFragment, viewModel: BookingMenuListViewModel, it: Boolean) {
        // Only a true value shows the error; false leaves any visible error view in place.
        if (it) {
            // The error view goes into R.id.container, uses the view model's last status code, and
            // retries through refresh.
            fragment.showConnectionError(R.id.container, viewModel.getStatusCode()) { v ->
                onRetryClick(viewModel, v)
            }
        }
    }
}
