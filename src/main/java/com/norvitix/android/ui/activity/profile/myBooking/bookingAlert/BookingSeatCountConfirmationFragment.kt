/*
 * Shows a booking confirmation screen inside a bottom sheet, backed by a view model that loadData
 * builds from the booking ID argument. Click handlers are handed to the view model factory.
 * Confirm asks the view model to dismiss the appeal. A message click either opens a login URL for
 * a result or closes the screen. Cancel simply goes back. LiveData observers then draw the
 * thumbnail, run the loading animation, handle load and dismiss errors, and close the screen
 * through one shared exit path that sets RESULT_OK and goes back.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.BookingSeatCountConfirmationViewModelFactory
import unnamed.DisplayUtils
import unnamed.FragmentBookingSeatCountConfirmationBinding
import unnamed.UrlOpener
import unnamed.ToastUtils

class BookingSeatCountConfirmationFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentBookingSeatCountConfirmationBinding
    /**
     * Stays null unless loadData finds a booking ID, so every use goes through a safe call.
     */
    private var viewModel: BookingSeatCountConfirmationViewModel? = null
    private var bookingId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from getRootViewLayoutId. It is inflated without attaching, because the
        // fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        // Using the view's lifecycle stops bound LiveData from updating views after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        return binding.root
    }

    override fun initView() {
        rootView = binding.rootLayout
        // Strike-through is added on top of the existing paint flags.
        binding.priceText.paint.flags = binding.priceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Content is visible only in the collapsed state; expanded, dragging, settling and
                // hidden states all hide it.
                binding.sheetContent.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else VISIBILITY_GONE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // The collapsed sheet peeks half the screen height, so a 1920 px tall screen gives 960 px.
        bottomSheetBehavior.peekHeight = DisplayUtils.getScreenHeight(context) / 2
        // Re-expands the sheet after the user drags it down to its peek height.
        binding.expandButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun loadData() {
        // Without a booking ID, no view model is created and the screen stays unbound.
        bookingId = arguments?.getString(Sr1Constant.BOOKING_ID)
        bookingId?.let {
            val myApp = NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            // The listeners are passed into the view model, so the bound layout can fire them.
            val factory = BookingSeatCountConfirmationViewModelFactory(myApp, mRegionID, it, onConfirmClick = View.OnClickListener {
                confirm()
            }, onMessageClick = View.OnClickListener {
                // A String tag on the clicked view is used as the redirect URL for login. Any
                // other tag, or no tag, closes the screen with a toast.
                val result = it?.tag
                if (it?.tag != null && result is String) {
                    startLogin(result)
                } else {
                    finishWithToast(getString(R.string.booking_seat_count_confirmation_toast))
                }
            }, onCancelClick = View.OnClickListener {
                activity?.onBackPressed()
            })
            // The factory is used only when no view model exists yet for this fragment; later
            // calls return the stored instance.
            viewModel = ViewModelProvider(this, factory).get(BookingSeatCountConfirmationViewModel::class.java)
            binding.viewModel = viewModel
            observeViewModel()
            viewModel?.loadBookingAppeal()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for the login request closes this screen with RESULT_OK, whatever resultCode
        // the login screen returned.
        if (requestCode == REQUEST_LOGIN) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.onBackPressed()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_seat_count_confirmation
    }

    private fun confirm() {
        viewModel?.dismissBookingAppeal()
    }

    private fun startLogin(redirectUrl: String) {
        activity?.let {
            // The outcome comes back through onActivityResult under REQUEST_LOGIN.
            UrlOpener.openUrlForResult(this, redirectUrl, "", REQUEST_LOGIN)
        }
    }

    /**
     * This is the shared exit path for load error code 1, a non-String message tag and a
     * successful dismiss.
     */
    private fun finishWithToast(message: String) {
        ToastUtils.showToast(context, message)
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Loads whatever thumbnail is already present; the observer below only reloads on non-null
        // values.
        Glide.with(binding.photoImage.context).load(viewModel?.thumbnailLiveData?.value)
            .error(R.drawable.sr_1_placeholder_doorphoto)
            .into(binding.photoImage)
        binding.photoImage.scaleType = ImageView.ScaleType.CENTER_CROP

        viewModel?.thumbnailLiveData?.observe(this@BookingSeatCountConfirmationFragment) {
            it?.let {
                Glide.with(binding.photoImage.context).load(it)
                    .error(R.drawable.sr_1_placeholder_doorphoto)
                    .into(binding.photoImage)
            }
        }

        viewModel?.loadingLiveData?.observe(this@BookingSeatCountConfirmationFragment) {

                // This assumes the loading image's drawable is an AnimationDrawable; any other
                // drawable makes this cast throw.
                val loadingAnimation = binding.loadingImage.drawable as AnimationDrawable
                if (it) {
                    loadingAnimation.start()
                } else {
                    loadingAnimation.stop()
                }
        }

        viewModel?.loadErrorCodeLiveData?.observe(this@BookingSeatCountConfirmationFragment) {
            it?.let {
                // Code 1 closes the screen like a successful dismiss. Every other code shows a
                // connection error whose retry action calls loadBookingAppeal again.
                when (it.toInt()) {
                    1 -> finishWithToast(getString(R.string.booking_seat_count_confirmation_toast))
                    else -> {
                        showConnectionError(it.toInt(), { viewModel?.loadBookingAppeal() }, R.color.w, Gravity.CENTER)
                    }
                }
            }
        }

        viewModel?.dismissErrorCodeLiveData?.observe(this) {
            it?.let {
                when (it.toInt()) {
                    else -> {
                        // Every dismiss error code gets the same generic toast, and the screen
                        // stays open so confirm can be pressed again.
                        ToastUtils.showIconToast(context, Gravity.BOTTOM, getString(R.string.empty_general_api_error_message), R.drawable.common_toast_error)
                    }
                }
            }

        }

        viewModel?.dismissedLiveData?.observe(this@BookingSeatCountConfirmationFragment) {
            // Only true closes the screen; false and null are ignored.
            if (it == true) finishWithToast(getString(R.string.booking_seat_count_confirmation_toast))
        }
    }
    companion object {
        const val VISIBILITY_GONE = View.GONE
        /**
         * Matched in onActivityResult to recognise the return from the login URL.
         */
        const val REQUEST_LOGIN = 2

        /**
         * The bundle is expected to carry BOOKING_ID; a null bundle gives a fragment that loads
         * nothing.
         */
        fun newInstance(bundle: Bundle?): BookingSeatCountConfirmationFragment {
            val fragment = BookingSeatCountConfirmationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
