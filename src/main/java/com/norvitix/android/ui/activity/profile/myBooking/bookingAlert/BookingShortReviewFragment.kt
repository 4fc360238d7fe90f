/*
 * Shows a bottom sheet where the user rates a booking and may add a comment, with a
 * BookingShortReviewViewModel driving the screen. initView sets up the sheet's gradient mask and
 * the message link. loadData then reads the BookingModel from the arguments, builds the view model
 * with this fragment's click and rating handlers, binds it and loads the door photo. Submitting is
 * refused while the rating is zero, and a finishEvent of true closes the screen. The comment text
 * goes to ShortReviewCommentActivity and comes back from it under request code 1.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.review.shortreview.ShortReviewCommentActivity
import com.belritec.util.Log
import unnamed.AnalyticsTracker
import unnamed.BookingShortReviewViewModelFactory
import unnamed.FragmentBookingShortReviewBinding
import unnamed.ScreenUtils
import unnamed.SpanUtils

class BookingShortReviewFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentBookingShortReviewBinding
    private var viewModel: BookingShortReviewViewModel? = null
    private var bookingModel: BookingModel? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout id comes from getRootViewLayoutId, and LiveData in the binding follows the
        // view lifecycle; initView must run after this line because it reads binding.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_short_review
    }

    override fun initView() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // The mask is visible only while the sheet is collapsed and is hidden in every other
            // state, including dragging and expanded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.bottomGradientMask.visibility = View.VISIBLE
                    Log.d("bottomGradientMaskVISIBLE")
                } else {
                    binding.bottomGradientMask.visibility = View.GONE
                    Log.d("bottomGradientMaskGONE")
                }
            }
        })
        // The collapsed height is half the screen under integer division, for example 1920 px
        // gives a 960 px peek.
        bottomSheetBehavior.peekHeight = ScreenUtils.getScreenHeight(context) / 2

        // The appeal text becomes a clickable link inside the seat count message, and tapping it
        // only logs an analytics event.
        SpanUtils.setTextWithLink(binding.messageView,
                getString(R.string.short_review_seat_count_message),
                getString(R.string.short_review_seat_count_appeal_click),
                R.color.dgy,
                R.color.dgy,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AnalyticsHelper.logEvent(context, "short_review_seat_count_appeal_click")
                    }
                },
                false)
    }

    override fun loadData() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet opens fully expanded rather than at the half-screen peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bookingModel = arguments?.getParcelable(BOOKING_MODEL_KEY)

        // If no BookingModel is stored under BOOKING_MODEL_KEY, nothing below runs, viewModel
        // stays null, and the handlers' view-model updates do nothing.
        bookingModel?.let {
            // ViewModelProvider returns the instance already created for this fragment if one
            // exists; otherwise the factory builds one from the booking and these handlers.
            viewModel = ViewModelProvider(
                    this,
                    BookingShortReviewViewModelFactory(
                            NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                            it,
                            View.OnClickListener(::onBackClick),
                            View.OnClickListener(::onSubmitClick),
                            View.OnClickListener(::onAppealClick),
                            RatingBar.OnRatingBarChangeListener(::onRatingChanged)
                    )
            ).get(BookingShortReviewViewModel::class.java)

            // bindBooking runs before the binding receives the view model and before thumbnailUrl
            // is read for Glide below.
            viewModel!!.bindBooking()
            binding.viewModel = viewModel
            binding.doorPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            // If the image cannot be loaded, Glide shows the door photo placeholder instead.
            Glide.with(binding.doorPhoto.context).load(viewModel?.thumbnailUrl?.value).error(R.drawable.sr_1_placeholder_doorphoto).into(binding.doorPhoto)
            // Only a true value hides the loading view and closes the screen; false and null are
            // ignored.
            viewModel?.finishEvent?.observe(this, Observer {
                if (it == true) {
                    showLoadingView(LOADING_HIDDEN)
                    activity?.onBackPressed()
                }
            })
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed();
    }

    private fun onSubmitClick(view: View) {
        // A missing rating counts as 0, and a zero rating sets ratingError and returns before the
        // loading view or submit.
        val rating = viewModel?.rating?.value ?: 0f
        if (rating == 0f) {
            viewModel?.ratingError?.value = true
            return
        }

        showLoadingView(View.VISIBLE)
        AnalyticsHelper.logEvent(context, "submitShortReview")
        viewModel?.submit()
    }

    private fun onAppealClick(view: View) {
        openCommentEditor()
    }

    /**
     * Stores the new rating, clears any earlier error, and logs an event named after the value,
     * for example 3.5 gives rating3.5.
     */
    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        viewModel?.rating?.value = rating
        viewModel?.ratingError?.value = false
        AnalyticsHelper.logEvent(context, "rating$rating")
    }

    private fun openCommentEditor() {
        // Sends the current comment text so editing starts from it; the edited text returns under
        // request code 1.
        val i: Intent = Intent(activity, ShortReviewCommentActivity::class.java)
        i.putExtra("reviewComment", binding.commentEdit.text.toString())
        startActivityForResult(i, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_CODE_FINISH with RESULT_OK sets OK as the host activity's result and closes it;
        // request 1 with data replaces the comment with the edited text.
        if (requestCode == REQUEST_CODE_FINISH && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.onBackPressed()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel?.comment?.value = data.getStringExtra("reviewComment")
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val BOOKING_MODEL_KEY = "bookingModel"
        const val REQUEST_CODE_FINISH = 2
        const val LOADING_HIDDEN = View.GONE

        /**
         * Passes the activity's extras through unchanged as arguments; loadData expects a
         * BookingModel under BOOKING_MODEL_KEY.
         */
        fun newInstance(args: Bundle?): BookingShortReviewFragment {
            return BookingShortReviewFragment().apply {
                arguments = args
            }
        }
    }
}
