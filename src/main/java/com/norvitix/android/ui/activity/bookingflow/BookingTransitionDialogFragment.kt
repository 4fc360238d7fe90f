/*
 * Shows a full-screen loading dialog that asks for seat availability as soon as its view exists,
 * then closes itself once a response arrives. newInstance puts only the non-null arguments into a
 * Bundle, requestAvailability reads them back into the activity-scoped view model, and
 * observeViewModel reacts to the view model's loading and availability data. The outcome reaches
 * the caller only through the callback given to setBookingTransitionCallback, so it must be set
 * before a response comes back or the result is lost.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment
import com.norvitix.android.viewmodel.BookingTransitionViewModel
import unnamed.FragmentBookingTransitionDialogBinding

class BookingTransitionDialogFragment : NorviTixSuperDialogFragment() {
    companion object {
        private const val TIMESLOT_KEY = "TIMESLOT"
        private const val SEAT_KEY = "SEAT"
        private const val REGION_ID_KEY = "REGIONID"
        private const val ADULT_KEY = "adult"
        private const val CHILD_KEY = "child"
        private const val POI_ID_KEY = "POIID"
        private const val BOOKING_DATE_KEY = "BOOKINGDATE"

        @JvmStatic
        fun newInstance(seat: Int?, timeSlot: String?, bookingDate: String?, poiId: Int?, regionId: Int?, child: Int?): BookingTransitionDialogFragment {
            val bookingTransitionDialogFragment = BookingTransitionDialogFragment()
            val args = Bundle()
            seat?.let {
                args.putInt(SEAT_KEY, it)
            }
            timeSlot?.let {
                args.putString(TIMESLOT_KEY, it)
            }
            bookingDate?.let {
                args.putString(BOOKING_DATE_KEY, it)
            }
            poiId?.let {
                args.putInt(POI_ID_KEY, it)
            }
            regionId?.let {
                args.putInt(REGION_ID_KEY, it)
            }
            child?.let {
                args.putInt(CHILD_KEY, it)
            }
            bookingTransitionDialogFragment.arguments = args
            return bookingTransitionDialogFragment
        }
    }

    private var binding: FragmentBookingTransitionDialogBinding? = null
    /**
     * Scoped to the hosting activity, so the same view model instance is shared with anything else
     * in that activity using this class; it is null when the fragment has no activity, and is
     * first created in onViewCreated.
     */
    private val viewModel: BookingTransitionViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it)[BookingTransitionViewModel::class.java]
        }
    }
    private var callback: BookingTransitionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.NorviTixTmFullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root takes no layout params from a container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_transition_dialog, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        requestAvailability()
    }

    private fun requestAvailability() {
        // A key newInstance left out reads back as 0 for the Int values, because Bundle.getInt
        // defaults to 0, and as null for the Strings; for example a null seat arrives here as 0.
        viewModel?.loadAvailability(arguments?.getInt(SEAT_KEY),
                arguments?.getString(TIMESLOT_KEY),
                arguments?.getString(BOOKING_DATE_KEY),
                arguments?.getInt(POI_ID_KEY),
                arguments?.getInt(REGION_ID_KEY),
                arguments?.getInt(CHILD_KEY))
    }

    private fun observeViewModel() {
        viewModel?.loading?.observe(viewLifecycleOwner) { isLoading ->
            val animationDrawable = binding?.imageView?.background as? AnimationDrawable
            animationDrawable?.let {
                // A null loading value counts as not loading and hides the root.
                if (isLoading == true) {
                    binding?.rootLayout?.visibility = View.VISIBLE
                    animationDrawable.start()
                } else {
                    binding?.rootLayout?.visibility = View.GONE
                    animationDrawable.stop()
                }
            }
        }

        viewModel?.availability?.observe(viewLifecycleOwner) {
            // Null responses are ignored; any non-null response closes the dialog, and a success
            // value of null or false is reported as a failure with the response's reason code.
            it?.let { response ->
                if (response.success == true) {
                    dismiss()
                    callback?.onSuccess()
                } else {
                    dismiss()
                    callback?.onFailure(response.reasonCode)
                }
            }
        }
    }

    fun setBookingTransitionCallback(callback: BookingTransitionCallback?) {
        this.callback = callback
    }

    interface BookingTransitionCallback {
        fun onSuccess()
        fun onFailure(reasonCode: Int?)
    }
}
