/*
 * Shows a full-height, non-draggable bottom sheet for appealing a cancelled booking. The booking
 * and region ids come from the fragment's arguments into a lazily created view model, which also
 * gets this fragment's cancel and submit click handlers. Once the view exists, the fragment
 * watches three live-data streams and then calls loadBookingAppeal. A successful dismiss or a
 * Submitted, Rejected or Accept status shows a toast, reports true to resultCallback and closes
 * the sheet; any other status shows a retryable error page. Submitting opens the appeal URL in
 * WebViewActivity, and an OK result from that page also reports true and closes the sheet.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import unnamed.DateTextUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum
import unnamed.BookingCancelAppealBottomSheetBinding
import unnamed.ImageLoadingTimeControllerListener
import unnamed.CommonUtils
import unnamed.ToastUtils

class BookingCancelAppealBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private const val IS_FROM_BOOKING_DETAIL_PAGE = "isFromBookingDetailPage"
        const val FLAG = 8

        /**
         * Stores the inputs as arguments, so they are still there when the fragment is recreated;
         * regionId goes under a literal key, and the view model setup reads it back with the same
         * literal.
         */
        fun newInstance(
                bookingId: String,
                regionId: Int,
                isFromBookingDetailPage: Boolean
        ): BookingCancelAppealBottomSheetFragment {
            val fragment = BookingCancelAppealBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString(Sr1Constant.BOOKING_ID, bookingId)
            bundle.putInt("regionId", regionId)
            bundle.putBoolean(IS_FROM_BOOKING_DETAIL_PAGE, isFromBookingDetailPage)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NormalBottomSheetDialog)
    }

    private var binding: BookingCancelAppealBottomSheetBinding? = null
    /**
     * Created on first access, which happens in onCreateView, after the arguments are set.
     * ViewModelProvider(this) can hand back a retained instance, and the apply block then points
     * its click listeners at the current fragment again. getInt gives 0 when regionId is missing
     * but arguments exist, and null only when arguments are null.
     */
    private val viewModel: BookingCancelAppealViewModel by lazy {
        ViewModelProvider(this).get(BookingCancelAppealViewModel::class.java).apply {
            bookingIdData.value = arguments?.getString(Sr1Constant.BOOKING_ID)
            regionIdData.value = arguments?.getInt("regionId")
            cancelClickListener = View.OnClickListener(::onDismissClicked)
            submitClickListener = View.OnClickListener(::onAppealClicked)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding gets the view model and the view lifecycle owner, so the layout can observe
        // live data. It is also kept in binding so the error container can be reached later.
        return DataBindingUtil.inflate<BookingCancelAppealBottomSheetBinding>(inflater, R.layout.booking_cancel_appeal_bottom_sheet, container, false).apply {
            setViewModel(this@BookingCancelAppealBottomSheetFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
        }.also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips the sheet setup unless the view already sits in its bottom-sheet parent, because
        // BottomSheetBehavior.from throws when the parent has no such behavior.
        if (isAdded && !isDetached && view.parent != null) {
            val layoutParams = BottomSheetBehavior.from(view.parent as View)
            layoutParams.isDraggable = false
            // The sheet fills the screen height minus the status bar
            (view.parent as View).layoutParams.height = CommonUtils.getScreenHeight(view.context) - DateTextUtils.getStatusBarHeight(view.context)
            // With a peek height of 0 and the state EXPANDED, the sheet opens fully at once, and
            // with dragging off it cannot be pulled down to a collapsed state.
            layoutParams.peekHeight = 0
            layoutParams.state = BottomSheetBehavior.STATE_EXPANDED
        }
        observeViewModel()
        // Runs each time a view is created, so a recreated view asks for the appeal again.
        viewModel.loadBookingAppeal()
    }

    fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers are removed with the view and are not
        // added twice when the view is recreated.
        viewModel.dismissSuccessData.observe(viewLifecycleOwner) { event ->
            if (event) {
                dismissAllowingStateLoss()
                val message = getString(R.string.booking_poi_cancel_confirmation_toast)
                showMessageAndDismiss(message)
            }
        }
        // Compares status with the enum's int values; any other non-null value goes to the else
        // branch and becomes the status shown by ConnectionErrorFragment.
        viewModel.statusData.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                when (status) {
                    BookingAppealResponseStatusEnum.Submitted.value -> {
                        val message = getString(R.string.my_booking_no_show_appeal_submitted)
                        showMessageAndDismiss(message)
                    }
                    BookingAppealResponseStatusEnum.Rejected.value -> {
                        val firstLine = getString(R.string.my_booking_poi_cancel_appeal_rejected1)
                        val secondLine = getString(R.string.my_booking_poi_cancel_appeal_rejected2)
                        // The two rejection strings are joined with no separator, so any space
                        // between them must be inside the resources.
                        showMessageAndDismiss(firstLine + secondLine)
                    }
                    BookingAppealResponseStatusEnum.Accept.value -> {
                        val message = getString(R.string.my_booking_poi_cancel_appeal_accepted)
                        showMessageAndDismiss(message)
                    }
                    else -> showErrorFragment(status, ::onRetryClicked, R.color.w, 17)
                }
            }
        }
        // Any non-null event shows the generic error toast and leaves the sheet open.
        viewModel.dismissErrorData.observe(viewLifecycleOwner) { event ->
            event?.let {
                ToastUtils.showIconToast(context, Gravity.BOTTOM, getString(R.string.empty_general_api_error_message), R.drawable.common_toast_error)
            }
        }
    }

    private fun onDismissClicked(view: View) {
        viewModel.dismissAppeal()
    }

    /**
     * A missing or empty appeal URL counts as null, and then the sheet just closes. Otherwise
     * "#opensafari" is removed from the URL before it loads, and request code 6754 links the
     * page's result to onActivityResult.
     */
    private fun onAppealClicked(view: View) {
        val intent = Intent(view.context, WebViewActivity::class.java)
        val bookingModel: BookingModel? = viewModel.bookingData.value
        val appealUrl: String? = bookingModel?.appeal?.appealUrl
        var appealUrlStr: String? = appealUrl
        if (appealUrlStr == null || appealUrlStr.isEmpty()) {
            appealUrlStr = null
        }
        var validUrl = false
        if (appealUrlStr != null) {
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            intent.putExtra("url", appealUrlStr.replace("#opensafari", ""))
            startActivityForResult(intent, 6754)
            validUrl = true
        }
        if (!validUrl) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Hides the error area and repeats the first load; another unmatched status shows it again.
     */
    private fun onRetryClicked(view: View) {
        binding?.errorContainer?.visibility = View.GONE
        viewModel.loadBookingAppeal()
    }

    /**
     * Each call adds a new ConnectionErrorFragment to error_page. commitAllowingStateLoss lets
     * this run from an observer even after state is saved, but the transaction is lost if that
     * state is later restored.
     */
    private fun showErrorFragment(status: Int, listener: View.OnClickListener, color: Int, textSize: Int) {
        binding?.errorContainer?.visibility = View.VISIBLE
        val error = ConnectionErrorFragment.newInstance(0, status, null)
        error.setOnRetryClickListener(listener)
        error.setColorRes(color)
        error.setTextSize(textSize)
        childFragmentManager.beginTransaction()
                .add(R.id.error_page, error, ConnectionErrorFragment::class.java.name).commitAllowingStateLoss()
    }

    /**
     * The common exit for each success case: show the toast, report true to the host, then close
     * without throwing if state is already saved.
     */
    private fun showMessageAndDismiss(message: String) {
        ToastUtils.showToast(context, message)
        resultCallback?.onCallback(true)
        dismissAllowingStateLoss()
    }

    /**
     * Returns null and shows nothing when the fragment has no activity. Otherwise it adds the
     * dialog to childFragmentManager, so the dialog belongs to this sheet, and returns it to the
     * caller.
     */
    private fun showConfirmDialog(title: String, message: String, positiveBtnString: String, negativeBtnString: String, positiveClick: View.OnClickListener, negativeClick: View.OnClickListener): CommonConfirmDialogFragment? {
        activity ?: return null
        val fragment = CommonConfirmDialogFragment()
        val bundle = Bundle()

        bundle.apply {
            putString("title", title)
            putString("message", message)
            putString("positiveBtnString", positiveBtnString)
            putString("negativeBtnString", negativeBtnString)
        }

        fragment.apply {
            arguments = bundle
            setPositiveClickListener(positiveClick)
            setNegativeClickListener(negativeClick)
        }

        val fm = childFragmentManager
        fm.beginTransaction().add(fragment, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
        return fragment
    }

    private fun openBookingDetail() {
        val bookingDetailIntent = Intent(context, BookingDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("bookingId", viewModel.bookingIdData.value)
        val application = NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        // The country id comes from the region id through RegionManager; the region defaults to 0
        // when it is not set.
        val countryId: Int = RegionManager.getInstance(application.applicationContext)
                .getCountryId(viewModel.regionIdData.value ?: 0)
        bundle.putInt("countryId", countryId)
        bookingDetailIntent.putExtras(bundle)
        startActivity(bookingDetailIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the appeal page counts as success; a cancel or another request
        // code goes to the default handling and the sheet stays open.
        if (requestCode == 6754 && resultCode == Activity.RESULT_OK) {
            resultCallback?.onCallback(true)
            dismissAllowingStateLoss()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The host sets this after newInstance. It is not kept in the arguments, so a recreated sheet
     * reports nothing until the host sets it again.
     */
    var resultCallback: ImageLoadingTimeControllerListener<Boolean>? = null
}
