/*
 * Backs one credit-card promotion row at checkout. Setting selectedPromotion drives the derived
 * LiveData for visibility, selected state and label text, while the type LiveData picks the row's
 * colour and checkbox icon. Item clicks go through the companion. It marks the matching entry in
 * the shared promotions list as selected, tags the view with the promotion and forwards to the
 * outer listener. Link clicks open the promotion url in WebViewActivity. The derived values read
 * selectedCard, exclusiveOfferAddCard and type only when selectedPromotion emits, so set those
 * first.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.CreditCardPromotionModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.ui.activity.webview.WebViewActivity

class CheckoutPaymentMethodPromotionItemViewModel(
    application: Application,
    itemOnClickListener: View.OnClickListener?,
    type: MutableLiveData<Int>,
    promotions: List<CreditCardPromotionModel?>?,
    exclusiveOfferAddCard: MutableLiveData<Boolean>
) : AndroidViewModel(application) {
    companion object {
        private fun onLinkClick(vm: CheckoutPaymentMethodPromotionItemViewModel, view: View) {
            // Nothing happens for a null or empty url, so rows without a link ignore the click.
            vm.selectedPromotion.value?.url?.let {
                if (it.isNotEmpty()) {
                    val intent = Intent(view.context, WebViewActivity::class.java)
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                    intent.putExtra("url", it)
                    view.context.startActivity(intent)
                }
            }
        }

        private fun onItemClick(
            vm: CheckoutPaymentMethodPromotionItemViewModel,
            promotions: List<CreditCardPromotionModel?>?,
            onClickListener: View.OnClickListener?,
            view: View
        ) {
            // A null value also skips the click, as does an already-selected row. A map LiveData
            // that nobody observes has no value, so the click does nothing then.
            if (vm.isSelectedPromotion.value == false) {
                promotions?.forEach {
                    it?.let {
                        // Only the list entry equal to this row's promotion keeps isSelected true.
                        // The flags are changed in place, so every row sharing the list sees the
                        // new choice.
                        it.isSelected = (vm.selectedPromotion.value == it)
                    }
                }
                // The outer listener reads the chosen promotion back from this tag.
                view.setTag(R.id.promotion_model, vm.selectedPromotion.value)
                if (onClickListener != null) {
                    onClickListener.onClick(view)
                }
            }
        }
    }

    val itemClickListener = View.OnClickListener {
        onItemClick(this@CheckoutPaymentMethodPromotionItemViewModel, promotions, itemOnClickListener, it)
    }

    val linkClickListener = View.OnClickListener {
        onLinkClick(this@CheckoutPaymentMethodPromotionItemViewModel, it)
    }

    val selectedCard: MutableLiveData<GatewayModel.CardInfoModel> = MutableLiveData()

    val selectedPromotion: MutableLiveData<CreditCardPromotionModel> = MutableLiveData()

    // Invisible while a card is being added for an exclusive offer
    val selectionState: LiveData<Int> = selectedPromotion.map {
        // Changing exclusiveOfferAddCard alone does not re-run this; only a new selectedPromotion
        // value does.
        if (exclusiveOfferAddCard.value == true) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    val isSelectedPromotion: LiveData<Boolean> = selectedPromotion.map {
        // Elvis binds tighter than &&, so the row is selected only when both the card and the
        // promotion report isSelected.
        selectedCard.value?.isSelected ?: false && it?.isSelected ?: false
    }

    val promotionText = selectedPromotion.map {
        if (it?.url?.isNotEmpty() == true) {
            // The type groups match getIcon. A null or unlisted type falls back to R.color.o.
            val color1Resource = when (type.value) {
                2, 7 -> {
                    R.color.o
                }
                1, 10 -> {
                    R.color.or
                }
                3, 4, 6 -> {
                    R.color.dgr
                }
                else -> {
                    R.color.o
                }
            }
            // The trailing "@" is a placeholder that the arrow image covers. For example, the name
            // "Bonus" gives "Bonus @", length 7, so the span covers index 6 to 7.
            val str ="${it?.name} @"
            val spannableString = SpannableString(str)
            val drawable = ContextCompat.getDrawable(application, R.drawable.arrow_r)
            if (drawable != null) {
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                // An image span draws with the drawable's bounds, so without them the arrow would
                // have zero size.
                wrappedDrawable.setBounds(0, 0, wrappedDrawable.intrinsicWidth, wrappedDrawable.intrinsicHeight)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(application, color1Resource)
                )
                val arrowStartIndex = spannableString.length - 1
                spannableString.setSpan(BetterImageSpan(wrappedDrawable, BetterImageSpan.ALIGN_CENTER), arrowStartIndex, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            spannableString
        } else {
            // With no url the label is the bare name with no arrow, and it may be null.
            it?.name
        }
    }

    /**
     * The icon is recomputed on each type change, independently of the promotion text.
     */
    val promotionIcon = type.map {
        getIcon(it)
    }

    private fun getIcon(type: Int?): Drawable? {
        return if (type == 2 || type == 7) {
            ContextCompat.getDrawable(getApplication(), R.drawable.checkbox_cycler_o)
        } else if (type == 1 || type == 10) {
            ContextCompat.getDrawable(getApplication(), R.drawable.checkbox_cycler_or)
        } else if (type == 3 || type == 4 || type == 6) {
            ContextCompat.getDrawable(getApplication(), R.drawable.checkbox_cycler_g)
        } else {
            ContextCompat.getDrawable(getApplication(), R.drawable.checkbox_cycler_o)
        }
    }
}
