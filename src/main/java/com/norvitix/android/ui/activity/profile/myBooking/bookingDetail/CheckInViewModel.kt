/*
 * Holds one booking in LiveData and derives from it the QR payload and whether any booking menu is
 * premium. The expanded flag starts from the check-in info's default and is switched on by the QR
 * click listener. The companion binding adapter draws the derived QR string into an ImageView
 * whenever it is non-empty.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.BookingModel
import unnamed.DensityUtils
import unnamed.QrCodeLoader

class CheckInViewModel(bookingModel: BookingModel) : ViewModel() {

    private val bookingLiveData: MutableLiveData<BookingModel?> = MutableLiveData(bookingModel)
    val expanded: MutableLiveData<Boolean> = MutableLiveData(false).apply {
        // The apply block replaces the initial false. A missing check-in info or a null
        // defaultExpand still leaves it false.
        value = bookingModel.checkInInfo?.defaultExpand ?: false
    }
    /**
     * Yields an empty string when the booking or its check-in info is missing, which renderQrCode
     * treats as nothing to draw.
     */
    val qrContent: LiveData<String> = bookingLiveData.map { it?.checkInInfo?.qrCode ?: "" }
    /**
     * A null booking or a null menu list gives false, and an empty list also gives false because
     * any() finds no match.
     */
    val hasPremiumMenu: LiveData<Boolean> = bookingLiveData.map { booking ->
        booking?.bookingMenu?.any { menu ->
            menu.isPremiumMenu
        } ?: false
    }

    val qrClickListener = View.OnClickListener {
        // postValue hands the change to the main thread, so observers see true on a later pass
        // rather than right away. Nothing in this class sets the flag back to false.
        expanded.postValue(true)
    }

    companion object {

        /**
         * Draws [content] as a 118dp QR code into [view]; does nothing when the content is empty.
         */
        @BindingAdapter("qrContent", requireAll = false)
        @JvmStatic
        fun renderQrCode(view: ImageView, content: String?) {
            // Both null and "" skip drawing, so the view keeps whatever image it already had.
            if (content?.isNotEmpty() == true) {
                val app = NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication
                // A background of 0 is a fully transparent ARGB colour. The pixel size comes from
                // the application's resources rather than the view's context.
                QrCodeLoader.showQrCodeSized(
                    view,
                    content,
                    backgroundColor = 0,
                    foregroundColor = Color.BLACK,
                    width = DensityUtils.dpToPx(app.resources, 118f),
                    height = DensityUtils.dpToPx(app.resources, 118f)
                )
            }
        }
    }
}
