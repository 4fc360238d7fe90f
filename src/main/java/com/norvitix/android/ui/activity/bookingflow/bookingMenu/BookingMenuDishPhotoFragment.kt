/*
 * Shows one dish photo, picked from the list PhotoManager keeps under a menu hash code by the
 * "position" argument, along with its caption. onCreateView inflates the binding and calls
 * initView, which sends every touch on photoView through gestureDetector. loadData reads the
 * arguments, loads the image and sets the caption. When the host is a PoiDishEnlargePhotoActivity,
 * caption changes also show or hide its close button.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.NetworkImageView
import unnamed.FragmentBookingMenuDishPhotoBinding
import unnamed.PhotoManager

class BookingMenuDishPhotoFragment : NorviTixSuperFragment() {

    /**
     * Set in onCreateView; the gesture callbacks, loadData and onDestroyView all assume it has
     * already been inflated.
     */
    private lateinit var binding: FragmentBookingMenuDishPhotoBinding

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_menu_dish_photo
    }

    private var position = 0
    /**
     * Both are filled from the arguments in loadData; a missing "position" falls back to 0, the
     * first photo.
     */
    private var menuHashCode = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        // Lets binding expressions that observe LiveData follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // rootView is set before initView runs.
        rootView = binding.root
        initView()
        return binding.root
    }

    // A tap toggles the caption; an upward fling closes the screen when the photo cannot scroll
    private val gestureDetector: GestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // INVISIBLE rather than GONE keeps the caption's space in the layout, so the photo does
        // not shift when the caption is toggled.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (binding.captionLayout.visibility == View.VISIBLE) {
                binding.captionLayout.visibility = View.INVISIBLE
                notifyCaptionVisibility(false)
            } else {
                binding.captionLayout.visibility = View.VISIBLE
                notifyCaptionVisibility(true)
            }
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (!binding.photoView.canScroll()) {
                // A fling from y=500 up to y=350 gives 150, which is over 120, so the activity
                // closes; a downward fling gives a negative value and is ignored. A null e1 counts
                // as 0.
                if ((e1?.y ?: 0F) - e2.y > 120 && isActive()) {
                    activity?.finish()
                }
            }
            return false
        }
    })

    override fun initView() {
        binding.photoView.setOnTouchListener { v, event -> onPhotoTouch(v, event) }
    }

    private fun onPhotoTouch(view: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true consumes every event, so photoView's own onTouchEvent does not run and
        // only gestureDetector sees the touches.
        return true
    }

    override fun loadData() {
        arguments?.let { bundle ->
            menuHashCode = bundle.getInt("hashcode")
            position = bundle.getInt("position", 0)

            // The size check turns an out-of-range index into null: with 3 photos, position 3
            // loads nothing and sets no caption.
            val photoModel: PhotoModel? = if (PhotoManager.getInstance().getPhotos(menuHashCode).size > position)
                PhotoManager.getInstance().getPhotos(menuHashCode)[position] as PhotoModel? else null

            photoModel?.let {
                // A urls set takes precedence over the single url; if both are null, no image is
                // loaded, but the caption is still set.
                if (it.urls != null) {
                    binding.photoView.load(it.urls, NetworkImageView.ORImageType.Enlarge_Photo_Photo)
                } else if (it.url != null) {
                    binding.photoView.loadImageUrl(it.url)
                }
                binding.setCaption(it.caption)
            }

        }
    }


    private fun notifyCaptionVisibility(isChecked: Boolean) {
        val fragment = activity
        // Any other host activity simply gets no close-button update.
        if (fragment is PoiDishEnlargePhotoActivity) {
            fragment.setCloseButtonVisible(isChecked)

        }
    }

    override fun onDestroyView() {
        // Drops the photo view's reference to the loaded drawable before the view goes away.
        binding.photoView.setImageDrawable(null)
        super.onDestroyView()
    }
}
