/*
 * Lists bookings that clash with a given booking and lets the user open, edit or call about each
 * one. When the chosen booking is the one the screen was opened for, it finishes the host activity
 * with a result code instead. onCreateView inflates the binding, loadData reads the arguments and
 * builds an activity-scoped view model wired with this fragment's click listeners, and
 * observeViewModel reacts to that model's status and loading values. Several actions go through
 * the companion's dispatch, whose key pair picks a handler, so some private methods are reached
 * only by number. Child screens come back through onActivityResult, which either refetches the
 * list or closes the screen.
 */
package com.norvitix.android.ui.activity.profile.myBooking.doubleBooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import unnamed.SiftingAppenderBase
import unnamed.IndexableBuilder
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import unnamed.CharDecoder
import unnamed.DateTimeUtils
import unnamed.CommonUtils
import unnamed.DecodeCursor
import unnamed.DefaultRunnableScheduler
import unnamed.DoubleBookingListingViewModelFactory
import unnamed.FragmentDoubleBookingListingBinding

class DoubleBookingListingFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentDoubleBookingListingBinding

    private var viewModel: DoubleBookingListingViewModel? = null
    /**
     * Empty when the argument is missing, which normally makes every tapped booking differ from
     * it, so taps open detail or edit screens.
     */
    private var bookingId: String = ""
    /**
     * When true, taps always open detail or edit screens, even for the opened booking, instead of
     * closing with a result.
     */
    private var isFormIndex: Boolean = false

    /**
     * These four listeners are handed to the view model factory in loadData.
     */
    private val onBookingItemClickListener = View.OnClickListener { onBookingItemClick(it) }
    private val onRetryListener = View.OnClickListener { onRetryClick(it) }
    private val onBackListener = View.OnClickListener { onBackPressedClick(it) }
    private val onRetryDialogListener = View.OnClickListener { onRetryDialogClick(it) }

    companion object {
        const val IS_FORM_INDEX_KEY = "isFormIndex"
        /**
         * CODE_1 is the request code for both the detail and Sr2 screens, and onActivityResult
         * acts only on it; 5 to 8 match the values passed to setResult in this class.
         */
        const val CODE_1 = 1
        const val CODE_5 = 5
        const val CODE_6 = 6
        const val CODE_7 = 7
        const val RESULT_CODE_8 = 8
        const val REQUEST_CODE = 11111

        /**
         * Same value as RESULT_CODE_8, the result onActivityResult sets before closing.
         */
        @JvmField
        val DOUBLE_BOOKING_RESULT_CODE = 8

        /**
         * Read by decodeString from its offset onward; offset plus length must stay within these
         * ten entries or the read throws ArrayIndexOutOfBoundsException.
         */
        private val encodedChars = charArrayOf(
            '\uB73C', '\uCFFE', '\u46B8', '\uDD7A', '\u5460', '\uECC2', '\u6384', '\uFA26',
            '\u7131', '\u89F3'
        )
        private const val decodeKey = 2921655625775100358L

        /**
         * A null bundle leaves arguments null, so loadData falls back to an empty booking id and
         * false.
         */
        fun create(bundle: Bundle?): DoubleBookingListingFragment {
            val fragment =
                DoubleBookingListingFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Routes to a handler chosen by the sum of the two keys; the third argument does not affect the result.
        @JvmStatic
        fun dispatch(os: Array<Any?>, initialStatusBarColor: Int, initialSystemUiVisibility: Int, initialStatusBarColor1: Int): Any? {
            // Per bit, the two bitwise terms add up to 2 minus the bits of the first two keys, so
            // together they equal -2 minus both keys. 530·(a+b) + 1058 + 529·(-2-a-b) then leaves
            // a+b, wrapping on Int overflow; for example, -1017846668 + 1017846671 gives 3.
            val code: Int = initialStatusBarColor * 530 + 1058 + initialSystemUiVisibility * 530 +
                    (((initialStatusBarColor1.inv() or initialStatusBarColor).inv() or (initialStatusBarColor or initialSystemUiVisibility).inv()) * 529) +
                    (((initialStatusBarColor or initialStatusBarColor1).inv() or initialSystemUiVisibility.inv()) * 529)
            // Each handler expects os[0] to be the fragment, and code 2 and the fallback also
            // expect os[1] to be a View. Any code other than 1, 2 or 3, including the 0 from
            // onRetryDialogClick, reaches dispatchPoiClick.
            return when (code) {
                CODE_1 -> dispatchReload(os)
                2 -> dispatchBookingCard(os)
                3 -> dispatchLayout(os)
                else -> dispatchPoiClick(os)
            }
        }

        private fun dispatchReload(os: Array<Any?>): Any? {
            updateProgressVisibility(os[0] as DoubleBookingListingFragment)
            return null
        }

        private fun dispatchBookingCard(os: Array<Any?>): Any? {
            val fragment = os[0] as DoubleBookingListingFragment
            val view = os[1] as View
            fragment.onBookingCardClick(view)
            return null
        }

        private fun dispatchLayout(os: Array<Any?>): Any? {
            val fragment = os[0] as DoubleBookingListingFragment
            fragment.observeLayout()
            return null
        }

        private fun dispatchPoiClick(os: Array<Any?>): Any? {
            val fragment = os[0] as DoubleBookingListingFragment
            val view = os[1] as View
            (view.tag as? PoiModel)?.let { fragment.openPoi(it) }
            return null
        }

        // Shows the progress view only while the listing fits within the container (with a 60dp margin).
        private fun updateProgressVisibility(fragment: DoubleBookingListingFragment) {
            // A missing view model or count counts as 0, and with no bookings the progress view
            // keeps whatever visibility it already had.
            val count = fragment.viewModel?.bookingCount?.value ?: 0
            if (count > 0) {
                // Both the content view's height and the list's bottom edge, each plus the margin
                // value, must reach the container height; if either falls short, the view is
                // hidden.
                if (fragment.binding.rootContainer.height <= fragment.binding.contentView.height +
                    (CommonUtils.dispatch(arrayOf(fragment.context, 60), -1099337556, 1099337559, 60) as Int)
                    && fragment.binding.rootContainer.height <= fragment.binding.bookingList.bottom +
                    (CommonUtils.dispatch(arrayOf(fragment.context, 60), -1099337556, 1099337559, 60) as Int)
                ) {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    return
                }
                fragment.binding.progressView.visibility = View.GONE
            }
        }

        /**
         * Each value comes from passing the table entry at index plus offset, the index, decodeKey
         * and key through CharDecoder. The values are then narrowed to chars, and the string is
         * returned in out[0], which needs at least one slot.
         */
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                decoded[cursor.index] = CharDecoder.decode(
                    SiftingAppenderBase.D(encodedChars[cursor.index + offset]),
                    cursor.index,
                    decodeKey,
                    key
                )
                IndexableBuilder.B(cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                IndexableBuilder.B(cursor, cursor)
            }
            out[0] = String(chars)
        }

        @JvmStatic
        fun dispatchShow(fragment: DoubleBookingListingFragment) {
            // The keys sum to 1, which routes to dispatchReload and so to
            // updateProgressVisibility.
            dispatch(arrayOf(fragment), -530418338, 530418339, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun refreshData(fragment: DoubleBookingListingFragment) {
            // The keys sum to 3, so this registers the layout listener through observeLayout.
            dispatch(
                arrayOf(fragment),
                -1017846668,
                1017846671,
                System.currentTimeMillis().toInt()
            )
        }

        @JvmStatic
        fun onDialogButtonClick(fragment: DoubleBookingListingFragment, view: View) {
            // 281496021 + 1 is added first, so the keys sum to 2 and onBookingCardClick runs with
            // the view.
            dispatch(
                arrayOf(fragment, view),
                -281496020,
                281496021 + 1,
                System.currentTimeMillis().toInt()
            )
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so loadData, the observers and the companion handlers all rely on
        // this having run before they touch it.
        binding =
            DataBindingUtil.inflate(inflater, this.rootViewLayoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun loadData() {
        bookingId = arguments?.getString(Sr1Constant.BOOKING_ID) ?: ""
        isFormIndex = arguments?.getBoolean(IS_FORM_INDEX_KEY, false) ?: false
        // With no attached activity nothing is built, viewModel stays null, and every later
        // viewModel?. call does nothing.
        activity?.let { owner ->
            val application = NorviTixApplication.dispatch(
                arrayOf<Any?>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            // The view model is scoped to the activity. If one already exists there, the factory
            // is not called, and the existing instance keeps the booking id and listeners it was
            // first built with.
            viewModel = ViewModelProvider(
                owner,
                DoubleBookingListingViewModelFactory(
                    application,
                    bookingId,
                    mRegionID,
                    onBookingItemClickListener,
                    onRetryListener,
                    onBackListener,
                    onRetryDialogListener
                )
            ).get(DoubleBookingListingViewModel::class.java)
            binding.viewModel = viewModel
            observeViewModel()
            viewModel?.fetchData()
        }
    }

    private fun onBackPressedClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel?.run {
            // Status 2 shows the empty-list dialog, and both listeners passed to it set result 5
            // and go back; any other non-null status goes to showErrorDialog.
            status.observe(
                this@DoubleBookingListingFragment,
                androidx.lifecycle.Observer { integer ->
                    integer?.run {
                        when (this) {
                            2 -> showSingleConfirmButtonDialog(
                                getString(R.string.booking_double_booking_empty_message),
                                getString(R.string.booking_double_booking_empty_button), View.OnClickListener
                                { _ ->
                                    activity?.run {
                                        setResult(5)
                                        onBackPressed()
                                    }
                                }, { _ ->
                                    activity?.run {
                                        setResult(5)
                                        onBackPressed()
                                    }
                                }, false

                            )
                            else -> showErrorDialog(this)
                        }
                    }
                }
            )
            // The indicator is hidden while loading; once loaded, code 3 (dispatchLayout) watches
            // the content view's layout.
            loading.observe(this@DoubleBookingListingFragment, androidx.lifecycle.Observer { value ->
                if (value == true) binding.progressView.visibility = View.GONE
                else dispatch(
                    arrayOf(this@DoubleBookingListingFragment),
                    -1017846668,
                    1017846671,
                    System.currentTimeMillis().toInt()
                )
            })
        }

    }

    /**
     * Also serves as the error dialog's retry action through showErrorDialog.
     */
    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel?.fetchData()
    }

    private fun onRetryDialogClick(view: View) {
        // The keys sum to 0, which matches no numbered case, so the fallback dispatchPoiClick
        // handles the PoiModel in the view's tag.
        dispatch(arrayOf(this, view), 1774645117, -1774645117, System.currentTimeMillis().toInt())
    }

    private fun observeLayout() {
        // Called whenever loading turns false or refreshData runs.
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(DefaultRunnableScheduler(this))
    }

    /**
     * Example: opened for booking 123 from outside the index, tapping card 123 sets result 7 and
     * goes back, while card 456 opens BookingEditActivity. With isFormIndex true, card 123 opens
     * the edit screen too; views without a BookingModel tag are ignored.
     */
    private fun onBookingCardClick(view: View) {
        (view.tag as? BookingModel)?.let { booking ->
            if (bookingId != booking.bookingId.toString() || isFormIndex) openBookingEdit(booking)
            else activity?.run {
                setResult(7)
                onBackPressed()
            }
        }
    }

    /**
     * Follows the same rule as onBookingCardClick, but opens BookingDetailActivity and closes with
     * result 6.
     */
    private fun onBookingItemClick(view: View) {
        (view.tag as? BookingModel)?.let { booking ->
            if (bookingId != booking.bookingId.toString() || isFormIndex) {
                openBookingDetail(booking.bookingId.toString())
            } else activity?.run {
                setResult(6)
                onBackPressed()
            }
        }
    }

    override fun initView() {
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_double_booking_listing
    }

    /**
     * The status code is passed through, and the retry action refetches via onRetryClick.
     */
    private fun showErrorDialog(error: Int) {
        showConnectionError(error) {
            onRetryClick(it)
        }
    }

    /**
     * Started with CODE_1, so on RESULT_OK onActivityResult refetches or closes this screen.
     */
    private fun openBookingDetail(bookingId: String) {
        activity?.let { base ->
            Intent(base, BookingDetailActivity::class.java).run {
                putExtra("bookingId", bookingId)
                putExtra("countryId", mCountryId)
                putExtra("actionType", "cancelBooking")
                putExtra("gaTagLabelName", "Sr:doubleBookingListing")
                startActivityForResult(this, CODE_1)
            }
        }
    }

    /**
     * The edit screen uses request 2000, which onActivityResult does not handle, so its result
     * reaches only super.
     */
    private fun openBookingEdit(booking: BookingModel) {
        activity?.let { base ->
            val intent = Intent(base, BookingEditActivity::class.java)

            val bundle = Bundle().apply {
                putInt("timeSlotId", booking.timeSlotId)
                putInt("seat", booking.seat)
                putString("timeSlot", booking.timeSlot)

                // poi_id and the POI parcelable are added only when the booking has a POI.
                booking.poi?.run {
                    putInt("poi_id", poiId)
                    putParcelable("PARAM_POI_MODEL_KEY", booking.poi)
                }

                val bookingDate = booking.bookingDate
                // resolveSize with size 0 and a zero (unspecified) spec returns 0, so decoding
                // starts at the table's first entry.
                val offset = View.resolveSize(0, 0)
                val key = (AndroidCharacter.getMirror('0').code + 32273).toChar()
                // decodeString reads length entries from offset, so offset plus length has to stay
                // within the ten-entry table.
                val length = TextUtils.getTrimmedLength("") + 10
                val decoded = arrayOfNulls<Any>(1)
                decodeString(offset, key, length, decoded)
                // The decoded string is interned and passed as formatDate's second argument,
                // alongside the booking date.
                putString("booking_date", DateTimeUtils.formatDate(bookingDate, (decoded[0] as String).intern()))
                putBoolean("is_edit_booking", true)
                putString("bookingId", booking.bookingId)
                putString("regionId", booking.regionId.toString())
                putInt("countryId", mCountryId)
                putString("referenceId", booking.bookingRefId)
            }

            intent.putExtras(bundle)
            startActivityForResult(intent, 2000)
        }
    }

    private fun openPoi(poi: PoiModel) {
        // A POI with at least one phone goes to Sr2Activity.dialPhone, which runs only while the
        // host super-activity is present. A POI whose phone list is null or empty opens
        // Sr2Activity instead.
        if (poi.phones != null && poi.phones.size > 0) {
            norviTixSuperActivity?.let {
                Sr2Activity.dialPhone(poi, it, mRegionID, poi.toSearchConditionObject(""), true)
            }
        } else openSr2(poi)
    }

    private fun openSr2(poi: PoiModel) {
        synchronized(this) {
            Intent(activity, Sr2Activity::class.java).run {
                putExtra("TEMP_REGION_ID_KEY", mRegionID)
                putExtras(Sr2Activity.buildArguments(poi))
                startActivityForResult(this, CODE_1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only CODE_1 with RESULT_OK is handled here, and both the detail and Sr2 screens use it.
        if (requestCode == CODE_1 && resultCode == Activity.RESULT_OK) {
            val bookings = viewModel?.listingResponse?.value?.bookings
            // With more than two bookings the list is refetched; with two or fewer, or no loaded
            // response, result 8 is set and the screen closes, so a list of exactly 2 closes.
            if (bookings != null && bookings.size > 2) viewModel?.fetchData()
            else activity?.run {
                setResult(8)
                onBackPressed()
            }
        }

        // super runs for every request, whether handled above or not.
        super.onActivityResult(requestCode, resultCode, data)
    }


}
