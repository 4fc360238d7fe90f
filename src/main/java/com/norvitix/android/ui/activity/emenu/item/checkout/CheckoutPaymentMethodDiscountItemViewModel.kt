/*
 * Builds the display state for one checkout row that pairs a payment card with an offer. Derived
 * LiveData turn the selected offer, the card info and the order type and theme into label text,
 * visibility flags, colors and drawables, and two click listeners handle choosing the offer and
 * opening its link. Most values are mapped from selectedOffer, or from cardDisabled, which is
 * mapped from cardInfo. Several lambdas also read the current value of another LiveData, so they
 * refresh only when their own source emits, which means cardInfo should be set before
 * selectedOffer.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.GatewayModel.CardInfoModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.OfferModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import unnamed.combine

class CheckoutPaymentMethodDiscountItemViewModel(
    application: Application,
    itemOnClickListener: OnClickListener?,
    type: MutableLiveData<Int>,
    themeMode: MutableLiveData<out String?>,
    offers: List<OfferModel?>?,
    isOfferEnabled: MutableLiveData<out Boolean?>,
    createSource: Int?
) : AndroidViewModel(application) {

    val cardInfo: MutableLiveData<CardInfoModel?> = MutableLiveData<CardInfoModel?>()
    /**
     * Reads selectedOffer's current value only when cardInfo emits. Yields null when there is no
     * card info or it has no disabledOffers list.
     */
    val cardDisabled: LiveData<Boolean?> = cardInfo.map { cardInfoModel: CardInfoModel? ->
        cardInfoModel?.disabledOffers?.contains(selectedOffer.value)
    }
    val selectedOffer: MutableLiveData<OfferModel?> = MutableLiveData<OfferModel?>()
    val offerThumbnail: LiveData<String?> = selectedOffer.map { offer: OfferModel? ->
        offer?.doorPhoto?.urls?.thumbnail
    }
    val offerThumbnailVisibility: LiveData<Int> = offerThumbnail.map { offerThumbnail: String? ->
        if (offerThumbnail.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    /**
     * Appended after the offer name so the arrow image span can cover exactly these trailing
     * characters.
     */
    val offerTagPlaceholder = "@"

    val offerLabel: LiveData<CharSequence?> = selectedOffer.map { offer: OfferModel? ->
        if (!offer?.url.isNullOrEmpty()) {
            // Type groups pick the tint, for example type 10 with themeMode "dinein" gives
            // R.color.o and type 4 with createSource 201 gives R.color.red_aia. The same table is
            // repeated in offerStroke and textColor, so change all three together.
            @ColorRes val arrowColor: Int = when {
                type.value == 2 ||
                    type.value == 7 -> R.color.o

                type.value == 1 ||
                    type.value == 10 -> if (themeMode.value == "dinein") R.color.o else R.color.or

                type.value == 3 ||
                    type.value == 4 ||
                    type.value == 6 -> if (createSource == 201) R.color.red_aia else R.color.dgr

                else -> R.color.o
            }

            // For the name "Promo" this gives "Promo @", length 7, and the span below covers index
            // 6 to 7.
            val charSequence = SpannableString("${offer?.name} @")
            val drawable = ContextCompat.getDrawable(application, R.drawable.arrow_r)
            if (drawable != null) {
                // Bounds must be set because an image span draws the drawable at its bounds. The
                // tint is applied to the wrapped drawable.
                val drawableCompat = DrawableCompat.wrap(drawable)
                drawableCompat.setBounds(0, 0, drawableCompat.intrinsicWidth, drawableCompat.intrinsicHeight)
                DrawableCompat.setTint(
                    drawableCompat,
                    ContextCompat.getColor(application, arrowColor)
                )
                charSequence.setSpan(
                    BetterImageSpan(drawableCompat, BetterImageSpan.ALIGN_CENTER),
                    charSequence.length - offerTagPlaceholder.length,
                    charSequence.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            charSequence
        } else {
            offer?.name
        }
    }
    /**
     * A null cardDisabled is treated as enabled.
     */
    val fallbackTextColor: LiveData<Int> = cardDisabled.map { cardDisabled: Boolean? ->
        ContextCompat.getColor(
            application,
            if (cardDisabled == true) R.color.dgy else R.color.bgy
        )
    }
    /**
     * Shown only for a tagged offer with a positive discount that the current card disables.
     * enabledOfferVisibility applies the same tag and discount tests with the opposite card check,
     * so at most one of the two is VISIBLE.
     */
    val disabledOfferVisibility: LiveData<Int> = selectedOffer.map { offer: OfferModel? ->
        if (offer != null &&
            cardInfo.value?.disabledOffers?.contains(offer) == true &&
            !offer.tag.isNullOrEmpty() &&
            offer.discountValue > 0
        ) View.VISIBLE
        else View.GONE
    }
    val enabledOfferVisibility: LiveData<Int> = selectedOffer.map { offer: OfferModel? ->
        if ((cardInfo.value?.disabledOffers?.contains(offer) != true) &&
            offer != null &&
            !offer.tag.isNullOrEmpty() &&
            offer.discountValue > 0
        ) View.VISIBLE
        else View.GONE
    }
    val offerStroke: LiveData<GradientDrawable?> = cardDisabled.map { cardDisabled: Boolean? ->
        @ColorRes val strokeColor: Int = when {
            type.value == 2 ||
                type.value == 7 -> R.color.o

            type.value == 1 ||
                type.value == 10 -> if (themeMode.value == "dinein") R.color.o else R.color.or

            type.value == 3 ||
                type.value == 4 ||
                type.value == 6 -> if (createSource == 201) R.color.red_aia else R.color.dgr

            else -> R.color.o
        }

        // mutate() keeps the stroke change from affecting other drawables loaded from the same
        // resource. The cast yields null if the resource is not a GradientDrawable, and the stroke
        // step is then skipped.
        val drawable = ContextCompat.getDrawable(
            application,
            R.drawable.bg_booking_menu_payment_offer_discount
        )?.mutate() as? GradientDrawable
        // The width is 1dp converted to pixels for the current display, truncated to an int.
        drawable?.setStroke(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                application.resources.displayMetrics
            ).toInt(),
            ContextCompat.getColor(
                application,
                if (cardDisabled == true) R.color.dgy else strokeColor
            )
        )
        drawable
    }
    val textColor: LiveData<Int> = cardDisabled.map { cardDisabled: Boolean? ->
        @ColorRes val colorRes: Int = when {
            type.value == 2 ||
                type.value == 7 -> R.color.o

            type.value == 1 ||
                type.value == 10 -> if (themeMode.value == "dinein") R.color.o else R.color.or

            type.value == 3 ||
                type.value == 4 ||
                type.value == 6 -> if (createSource == 201) R.color.red_aia else R.color.dgr

            else -> R.color.o
        }

        ContextCompat.getColor(
            application,
            if (cardDisabled == true) R.color.dgy else colorRes
        )
    }
    /**
     * Picks the checkbox background from the same type groups as the colors: orange, the alternate
     * orange outside dine-in, red for createSource 201, and otherwise green.
     */
    val offerBackground: LiveData<Drawable?> =
        combine(type, themeMode) { type: Int?, themeMode: String? ->
            when {
                type == 2 ||
                    type == 7 ->
                    ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_o)

                type == 1 ||
                    type == 10 ->
                    if (themeMode == "dinein") {
                        ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_o)
                    } else {
                        ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_or)
                    }

                type == 3 ||
                    type == 4 ||
                    type == 6 ->
                    ContextCompat.getDrawable(
                        application,
                        if (createSource == 201) {
                            R.drawable.checkbox_cycler_r
                        } else {
                            R.drawable.checkbox_cycler_g
                        }
                    )

                else ->
                    ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_o)
            }
        }
    val selectVisibility: LiveData<Int> = selectedOffer.map {
        // INVISIBLE rather than GONE keeps the selector's space in the layout. The check uses the
        // current values of cardDisabled and isOfferEnabled.
        if (cardDisabled.value == true || isOfferEnabled.value == true) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
    val offerSelected: LiveData<Boolean?> = selectedOffer.map {
        // True only when both the card and this offer are marked selected.
        cardInfo.value?.isSelected == true && it?.isSelected == true
    }
    val selectListener: OnClickListener = OnClickListener { view: View ->
        if (selectVisibility.value != View.VISIBLE || offerSelected.value != false) {
            return@OnClickListener
        }
        // Selection lives in the shared offer models, so every other offer is cleared first.
        // offerSelected does not change until selectedOffer emits again.
        offers?.forEach { offerModel ->
            offerModel?.isSelected = false
        }
        selectedOffer.value?.isSelected = true
        itemOnClickListener?.onClick(view)
    }
    val linkListener: OnClickListener = OnClickListener { view: View ->
        selectedOffer.value?.url?.takeIf { it.isNotEmpty() }?.let { url ->
            val context = view.context
            val webViewIntent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("type", WebViewActivity.WebViewType.COMMON)
                putExtra("url", url)
            }
            context.startActivity(webViewIntent)
        }
    }
}
