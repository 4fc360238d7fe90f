/*
 * Turns one BookingModel into display state for a double-booking entry: setting bookingModel
 * drives two LiveData maps. One map yields the poi and, as side effects, fills thumbnailUrl,
 * addressText and the two flags; the other builds the styled date, time and seat line. Both are
 * LiveData transformations, so they only run while something observes poi or bookingText, and
 * without a poi observer the thumbnail, address and flags keep their old values. The owner sets
 * the click listeners as plain fields, and bindView passes the current poi to bindClickListener
 * through the view tag.
 */
package com.norvitix.android.ui.activity.profile.myBooking.doubleBooking

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.FacebookSdk
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PoiModel
import unnamed.DrawableUtil
import unnamed.UiUtil
class DoubleBookingViewModel(application: Application) : AndroidViewModel(application) {

    // LiveData
    val bookingModel = MutableLiveData<BookingModel>()
    val poi : LiveData<PoiModel?> = bookingModel.map{
        populateFromPoi(it.poi)
        // This is set before the next line, which reads it; for example, an editable and
        // cancellable booking gives true here, so hasPoiAndNotEditable becomes false even when a
        // poi exists.
        editableCancellable.value = it.isEditable && it.isCancellable
        hasPoiAndNotEditable.value = it.poi != null && editableCancellable.value == false
        it.poi

    }
    val thumbnailUrl = MutableLiveData<String>()
    val addressText = MutableLiveData<String>()
    val editableCancellable = MutableLiveData(false)
    val hasPoiAndNotEditable = MutableLiveData(false)
    var bookingText : LiveData<SpannableStringBuilder> = bookingModel.map{
        buildBookingText(it,application)
    }

    // Onclick
    var bindClickListener : View.OnClickListener? =null
    var primaryClickListener : View.OnClickListener? =null
    var secondaryClickListener : View.OnClickListener? =null

    /**
     * Tags the view with the current poi and passes it to the bind click listener
     */
    fun bindView(root:View){
        // The tag is the last value computed by the poi map, so it is null when the booking has no
        // poi or when poi has not been observed yet.
        root.setTag(poi.value)
        bindClickListener?.onClick(root)
    }

    /**
     * Fills the thumbnail and address from the poi
     */
    private fun populateFromPoi(poi: PoiModel?) {
        val context : Context = getApplication<Application>().applicationContext

        // With a null poi nothing is written, so the thumbnail and address keep whatever an
        // earlier booking left there.
        if (poi != null) {
            thumbnailUrl.value = poi.doorPhoto?.urls?.thumbnail

            if (TextUtils.isEmpty(poi.districtName)) {
                addressText.value = poi.address

            } else {
                // Languages that put the district directly before the address
                val langList = listOf(context.getString(R.string.language_zh_tw),context.getString(R.string.language_zh_cn),context.getString(R.string.language_ja),context.getString(R.string.language_zh_hk))
                val sysLang = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettingManager().getLanguage()

                // For example, district "Central" and address "1 Main St" give "Central1 Main St"
                // for these languages and "1 Main St, Central" for any other language.
                if(langList.contains(sysLang)){
                    addressText.value = poi.districtName + poi.address

                }else{
                    addressText.value = poi.address  + ", " + poi.districtName
                }
            }
        }

    }

    private fun buildBookingText(model:BookingModel,appliactioncontext: Application): SpannableStringBuilder {
        val context = appliactioncontext.applicationContext
        val ssb = SpannableStringBuilder()

        // This converts 6dp to pixels for the screen density, for example 12px at density 2.0, and
        // is used as the left and right inset so the dot has space on both sides.
        val dotPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, FacebookSdk.getApplicationContext().resources.displayMetrics).toInt()
        val dotDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.sr2_sub_yellow_dot)
        dotDrawable?.setBounds(0, 0, dotDrawable.intrinsicWidth, dotDrawable.intrinsicHeight)
        val dotDrawableInset = DrawableUtil.insetDrawable(dotDrawable, dotPadding, 0, dotPadding, 0)

        // Date
        model?.bookingDate?.let {
            ssb.append(UiUtil.dispatch(arrayOf<Any>(context, it), -1855290407, 1855290430, System.currentTimeMillis().toInt()) as String) }

        // Time
        model?.timeSlot?.let {
            // The image span below covers these literal placeholder characters, so the dot image
            // appears in their place just before the time slot.
            ssb.append("dot").append(it)
            ssb.setSpan(BetterImageSpan(dotDrawableInset, BetterImageSpan.ALIGN_CENTER),
                    ssb.toString().indexOf("dot"), ssb.toString().indexOf("dot") + "dot".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // people separator dot
        ssb.append("dotseat")
        ssb.setSpan(BetterImageSpan(dotDrawableInset, BetterImageSpan.ALIGN_CENTER),
                ssb.toString().indexOf("dotseat"), ssb.toString().indexOf("dotseat") + "dotseat".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The plural resource is used only for more than one seat, so both 0 and 1 use the
        // singular text.
        if(model.seat > 1){
            ssb.append(context.getString(R.string.tablemap_booking_seats_number, model.seat))
        }else{
            ssb.append(context.getString(R.string.tablemap_booking_seat_number, model.seat))
        }

        return ssb
    }

}
