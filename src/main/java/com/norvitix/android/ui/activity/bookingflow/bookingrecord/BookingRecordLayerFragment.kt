/*
 * Runs a payment flow that starts from a deep link passed in the fragment arguments, on top of a
 * host activity that it finishes with a result. Guests first pass phone verification; then either
 * the view model fetches bookings and calls back onClickBookingItem, or onClickDirectPay opens the
 * payment methods screen at once. A successful payment methods result opens the payment detail
 * screen, whose result is handed unchanged to the host's caller. The pendingRequests set is the
 * shared state: it stops the same screen being launched twice, and it is saved and restored so
 * that a recreated fragment waits for results instead of starting over.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsActivity
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity
import com.belritec.util.Log
import java.util.Collections
import java.util.HashSet
import unnamed.RegisterPhoneHelper
import unnamed.FragmentBookingRecordLayerBinding
import unnamed.QuickLoginModel

class BookingRecordLayerFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentBookingRecordLayerBinding
    /**
     * Set only from a successful login or phone verification result, and forwarded only by
     * onClickDirectPay.
     */
    private var quickLoginModel: QuickLoginModel? = null
    private var bookingModel: BookingModel? = null

    // Request codes of activities started and not yet returned
    private val pendingRequests = Collections.synchronizedSet(HashSet<Int>())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from getRootViewLayoutId below, so it is always
        // fragment_booking_record_layer.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The factory hands the view model three of this fragment's methods as callbacks, and the
        // view model calls them back. Asking this factory for any other ViewModel class throws.
        val viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(BookingRecordLayerViewModel::class.java)) {
                        return BookingRecordLayerViewModel(
                            NorviTixApplication.getInstance(
                                arrayOfNulls<Any>(0),
                                -2146534999,
                                2146535001,
                                System.currentTimeMillis().toInt()
                            ) as NorviTixApplication,
                            this@BookingRecordLayerFragment::onClickBookingItem,
                            this@BookingRecordLayerFragment::onClickDirectPay,
                            this@BookingRecordLayerFragment::finishActivityAndKeepScanner
                        ) as T
                    } else {
                        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
                    }
                }
            }).get(BookingRecordLayerViewModel::class.java)

        // A non-null job means work is running, so the loading dialog shows. It is dismissed only
        // when the value returns to null.
        viewModel.loadingJob.observe(viewLifecycleOwner) {
            if (it == null) {
                dismissLoadingDialog()
            } else {
                showLoadingDialog(false)
            }
        }
        // With no bookings the whole layer is hidden and the window background is transparent.
        // With bookings the host window is dimmed with black_80_transparent behind the list.
        viewModel.mutableHasBookings.observe(viewLifecycleOwner) {
            binding.root.visibility = if (it) View.VISIBLE else View.GONE

            activity?.window?.decorView?.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (it) R.color.black_80_transparent else R.color.transparent
                )
            )
        }

        binding.viewModel = viewModel
        rootView = binding.root

        initView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a deep link there is nothing to pay for, so the host activity is closed before
        // any state is set.
        val deepLinkModel = arguments?.getParcelable<DeepLinkModel>(DEEP_LINK_MODEL_KEY)
        if (deepLinkModel == null) {
            Log.e("No deep link model")
            activity?.finish()
            return
        }
        // Kept in the view model so that onActivityResult can read it again after login or
        // verification returns.
        binding.viewModel?.currentDeepLink?.value = deepLinkModel
        // A recreated layer keeps the screens it had started: their results come back here, so
        // the flow is not started again.
        savedInstanceState?.getIntegerArrayList(PENDING_REQUESTS_KEY)?.let { pendingRequests.addAll(it) }
        if (pendingRequests.isNotEmpty()) {
            return
        }
        // Guests must verify a phone number first (a recreated layer with nothing pending has). The
        // flow resumes in onActivityResult under REQUEST_PHONE_VERIFICATION.
        if (AuthStore.getIsGuest() && savedInstanceState == null) {
            launchPhoneVerification()
        } else {
            // checkUpcomingService chooses between listing bookings first and going straight to
            // payment with the deep link's session.
            if (deepLinkModel.checkUpcomingService) {
                binding.viewModel?.fetchBookings()
            } else {
                onClickDirectPay(deepLinkModel)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.unbind()
        // The view model calls this fragment's handlers, so a recreated fragment builds its own.
        viewModelStore.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The set is copied because the Bundle needs an ArrayList. The copy is taken from the
        // synchronized set at save time.
        outState.putIntegerArrayList(PENDING_REQUESTS_KEY, ArrayList(pendingRequests))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The code is removed before any branch runs, so even unknown codes free their slot. For
        // example, when 1001 returns OK, 1001 is removed and 1004 is added, leaving {1004} while
        // the detail screen is open.
        pendingRequests.remove(requestCode)
        when (requestCode) {
            REQUEST_PAYMENT_METHODS -> {
                // The flag is written into the returned extras before they are copied into the
                // detail intent. If data is null, the detail screen gets no extras. A result code
                // other than OK or CANCELED leaves the host open with nothing pending.
                data?.putExtra("goToPaymentList", true)
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent(activity, PaymentDetailActivity::class.java)
                    data?.extras?.let { intent.putExtras(it) }
                    // Added before starting, so a save that happens while the detail screen is
                    // open records it.
                    pendingRequests.add(REQUEST_PAYMENT_DETAIL)
                    startActivityForResult(intent, REQUEST_PAYMENT_DETAIL)
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    activity?.setResult(Activity.RESULT_CANCELED)
                    activity?.finish()
                }
            }
            // Both screens resume the same way. The deep link is read back from the view model
            // rather than from the arguments.
            REQUEST_LOGIN, REQUEST_PHONE_VERIFICATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    quickLoginModel =
                        data?.getParcelableExtra<QuickLoginModel>("ARG_QUICK_LOGIN_MODEL")
                    val deepLinkModel = binding.viewModel?.currentDeepLink?.value
                    if (deepLinkModel?.checkUpcomingService == true) {
                        binding.viewModel?.fetchBookings()
                    } else {
                        deepLinkModel?.let { onClickDirectPay(it) }
                    }
                } else {
                    // Any result other than OK, including a cancel, ends the flow with a
                    // not-logged-in message.
                    activity?.run {
                        Toast.makeText(
                            this,
                            R.string.my_not_log_in_message,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    }
                }
            }
            REQUEST_PAYMENT_DETAIL -> {
                activity?.run {
                    // The detail screen's result code and data pass straight through as the host's
                    // result.
                    setResult(resultCode, data)
                    finish()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The flow is closed only when the base class did not handle the press. Returning true
        // always consumes the back event.
        if (!super.onBackPressed()) {
            finishActivityAndKeepScanner()
        }
        return true
    }

    private fun launchLogin() {
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_LOGIN)) {
                pendingRequests.add(REQUEST_LOGIN)
            } else {
                Log.w("Another request is under going: 1002")
                return
            }
        }
        val intent =
            Intent(activity, ORLoginActivity::class.java)
        intent.putExtra("registerPhoneOnly", true)
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    /**
     * Uses the same guard as the payment launchers, so a repeated call while verification is open
     * only logs a warning.
     */
    private fun launchPhoneVerification() {
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_PHONE_VERIFICATION)) {
                pendingRequests.add(REQUEST_PHONE_VERIFICATION)
            } else {
                Log.w("Another request is under going: 1003")
                return
            }
        }
        val intent =
            Intent(activity, PhoneVerificationActivity::class.java)
        val bundle = Bundle()
        bundle.putString("ARG_BIZSERVICE", RegisterPhoneHelper.TABLE_BOOKING_METHOD)
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_PHONE_VERIFICATION)
    }

    /**
     * Used both by the view model callback and by back presses. It reports a cancel while telling
     * the caller, through CloseScanner false, to keep its scanner open.
     */
    private fun finishActivityAndKeepScanner() {
        activity?.run {
            val intent = Intent()
            intent.putExtra("CloseScanner", false)

            setResult(Activity.RESULT_CANCELED, intent)
        }
        activity?.finish()
    }

    private fun onClickBookingItem(deepLinkModel: DeepLinkModel, bookingModel: BookingModel) {
        // The check and the add happen together under the lock, so two quick taps start only one
        // payment methods screen. Both this method and onClickDirectPay use code 1001, so each
        // blocks the other as well.
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_PAYMENT_METHODS)) {
                pendingRequests.add(REQUEST_PAYMENT_METHODS)
            } else {
                Log.w("Another request is under going: 1001")
                return
            }
        }
        this.bookingModel = bookingModel
        val intent =
            Intent(activity, ORPaymentMethodsActivity::class.java)
        intent.putExtra("checkout_type", "orpay")
        // The booking and POI ids come from the chosen booking, while the payment session and
        // source come from the deep link.
        intent.putExtra("EXTRA_BOOKING_ID", bookingModel.bookingId)
        intent.putExtra("EXTRA_POI_ID", bookingModel.poiId)
        intent.putExtra("EXTRA_PAYMENT_SESSION_ID", deepLinkModel.paymentSessionId)
        intent.putExtra("createSource", deepLinkModel.createSource)
        deepLinkModel.poi?.run {
            intent.putExtra("poiModel", this as Parcelable)
        }
        startActivityForResult(intent, REQUEST_PAYMENT_METHODS)
    }

    private fun onClickDirectPay(deepLinkModel: DeepLinkModel) {
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_PAYMENT_METHODS)) {
                pendingRequests.add(REQUEST_PAYMENT_METHODS)
            } else {
                Log.w("Another request is under going: 1001")
                return
            }
        }
        val intent =
            Intent(activity, ORPaymentMethodsActivity::class.java)
        intent.putExtra("checkout_type", "orpay")
        intent.putExtra("EXTRA_PAYMENT_SESSION_ID", deepLinkModel.paymentSessionId)
        // The POI id is taken from the deep link's poi, so it is null when the link carries no
        // poi.
        intent.putExtra("EXTRA_POI_ID", deepLinkModel.poi?.poiId)
        intent.putExtra("createSource", deepLinkModel.createSource)
        quickLoginModel?.let { intent.putExtra("ARG_QUICK_LOGIN_MODEL", it as Parcelable) }
        deepLinkModel.poi?.run {
            intent.putExtra("poiModel", this as Parcelable)
        }
        startActivityForResult(intent, REQUEST_PAYMENT_METHODS)
    }

    companion object {
        /**
         * The four codes are distinct, and each also appears as the number in its guard's warning
         * log.
         */
        const val REQUEST_PAYMENT_METHODS = 1001
        const val REQUEST_LOGIN = 1002
        const val REQUEST_PHONE_VERIFICATION = 1003
        const val REQUEST_PAYMENT_DETAIL = 1004
        const val DEEP_LINK_MODEL_KEY = "DeeplinkModel"
        private const val PENDING_REQUESTS_KEY = "pendingRequests"

        /**
         * The bundle must hold a DeepLinkModel under DEEP_LINK_MODEL_KEY; otherwise onViewCreated
         * finishes the host activity.
         */
        fun newInstance(bundle: Bundle?): BookingRecordLayerFragment {
            val fragment = BookingRecordLayerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_record_layer
    }

    /**
     * Called at the end of onCreateView, after the binding and view model are wired; nothing else
     * is set up here.
     */
    override fun initView() {
    }

    override fun loadData() {
    }
}
