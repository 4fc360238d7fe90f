/*
 * Renders one row of a checkout payment-method list, built from a gateway model, optional
 * saved-card info, two click listeners and the owning PaymentMethodsFragment. The base item's
 * hooks onCreateViewHolder and onBindViewHolder delegate to createViewHolder and bind. bind asks
 * PaymentMethodResources for the title and icon using gateway, card type and wallet region, and
 * sets the check state and view tags used by click handling. It then decorates the row with a card
 * display name, the last four card digits, an expiry marker and the first card offer. An expired
 * card that was selected also clears the fragment's payment state.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;

public class PaymentMethodItem extends NorviTixRecyclerViewItem
{


    /**
     * Builds the concrete holder type that onBindViewHolder later casts back to, so the two must
     * stay in step.
     */
    protected PaymentMethodViewHolder createViewHolder(View view)
    {
        return new PaymentMethodViewHolder(view);
    }

    /**
     * The holder may be recycled from another row, so every view this method changes only in some
     * branches is first reset to a default further down.
     */
    protected void bind(final PaymentMethodViewHolder holder)
    {
        int j = 0;
        holder.checkbox.setBackgroundResource(backgroundResId);
        final GatewayModel.CardInfoModel cardInfo = this.cardInfo;
        CheckBox checkbox = holder.checkbox;
        boolean flag;
        // The box starts checked only when saved-card info exists and is marked selected; gateway
        // rows without card info always start unchecked.
        if (cardInfo != null && cardInfo.isSelected)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        checkbox.setChecked(flag);
        // Tagging the row with the gateway, and the card under R.id.tag, lets onSelectListener,
        // which receives this view, recover both models.
        holder.itemView.setTag(gatewayModel);
        if (cardInfo != null)
        {
            holder.itemView.setTag(com.norvitix.android.R.id.tag, cardInfo);
        }
        // Taps on an already checked row do nothing. Card rows hand the tap to onSelectListener
        // without checking their own box, while gateway-only rows simply check their box.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                if (holder.checkbox.isChecked())
                {
                    return;
                }
                if (cardInfo != null)
                {
                    onSelectListener.onClick(view);
                    return;
                } else
                {
                    holder.checkbox.setChecked(true);
                    return;
                }
            }
        });
        GatewayModel gatewaymodel = gatewayModel;
        // Gateway and card type are boxed so that a missing gateway model reaches the resource
        // lookups as null rather than as a number.
        Integer integer = null;
        Integer integer1;
        if (gatewaymodel != null)
        {
            integer1 = gatewayModel.gateway;
        } else
        {
            integer1 = null;
        }
        gatewaymodel = gatewayModel;
        if (gatewaymodel != null)
        {
            integer = gatewaymodel.cardType;
        }
        String s;
        if (cardInfo == null)
        {
            s = null;
        } else
        {
            s = cardInfo.walletRegion;
        }
        // Gateway, card type and wallet region together select the title and icon; a lookup that
        // finds nothing yields null, turned into 0 just below.
        Integer titleRes = PaymentMethodResources.getInstance().getTitleResId(integer1, integer, s);
        Integer iconRes = PaymentMethodResources.getInstance().getIconResId(integer1, integer, s);
        int i;
        if (titleRes == null)
        {
            i = 0;
        } else
        {
            i = titleRes.intValue();
        }
        if (iconRes == null)
        {
            j = 0;
        } else
        {
            j = iconRes.intValue();
        }
        // The Alipay, BoCPay, PayMe and OctopusApp gateways share one branch that shows alipayTag;
        // every other gateway hides it.
        if (gatewayModel.gateway == PaymentGateway.Alipay.value())
        {
            holder.icon.setImageResource(j);
            holder.title.setText(i);
            holder.alipayTag.setVisibility(View.VISIBLE);
        } else
        {
            if (gatewayModel.gateway == PaymentGateway.BoCPay.value())
            {
                holder.icon.setImageResource(j);
                holder.title.setText(i);
                holder.alipayTag.setVisibility(View.VISIBLE);
            } else
            {
                if (gatewayModel.gateway == PaymentGateway.PayMe.value())
                {
                    holder.icon.setImageResource(j);
                    holder.title.setText(i);
                    holder.alipayTag.setVisibility(View.VISIBLE);
                } else
                {
                    if (gatewayModel.gateway == PaymentGateway.OctopusApp.value())
                    {
                        holder.icon.setImageResource(j);
                        holder.title.setText(i);
                        holder.alipayTag.setVisibility(View.VISIBLE);
                    } else
                    {
                        // Mastercard, American Express and all other card types run identical
                        // steps here; the card type only matters through the resource lookups
                        // above.
                        if (gatewayModel.cardType == PaymentCardType.Mastercard.getId())
                        {
                            holder.alipayTag.setVisibility(View.GONE);
                            holder.icon.setImageResource(j);
                            holder.title.setText(i);
                            if (cardInfo != null)
                            {
                                // A non-blank display name on the saved card replaces the resource
                                // title; a blank one falls back to title resource i.
                                if (!StringUtils.isEmpty(cardInfo.metaData.cardDisplayName))
                                {
                                    holder.title.setText(cardInfo.metaData.cardDisplayName);
                                } else
                                {
                                    holder.title.setText(i);
                                }
                            }
                        } else
                        {
                            if (gatewayModel.cardType == PaymentCardType.AmericanExpress.getId())
                            {
                                holder.alipayTag.setVisibility(View.GONE);
                                holder.icon.setImageResource(j);
                                holder.title.setText(i);
                                if (cardInfo != null)
                                {
                                    if (!StringUtils.isEmpty(cardInfo.metaData.cardDisplayName))
                                    {
                                        holder.title.setText(cardInfo.metaData.cardDisplayName);
                                    } else
                                    {
                                        holder.title.setText(i);
                                    }
                                }
                            } else
                            {
                                holder.alipayTag.setVisibility(View.GONE);
                                holder.icon.setImageResource(j);
                                holder.title.setText(i);
                                if (cardInfo != null)
                                {
                                    if (!StringUtils.isEmpty(cardInfo.metaData.cardDisplayName))
                                    {
                                        holder.title.setText(cardInfo.metaData.cardDisplayName);
                                    } else
                                    {
                                        holder.title.setText(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Clears the trailing drawable and hides all offer views so a recycled row starts clean
        // before the card-specific decoration below.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.offerLayout.setVisibility(View.GONE);
        holder.offer.setVisibility(View.GONE);
        holder.discount.setVisibility(View.GONE);
        if (cardInfo != null)
        {
            // For an expired card the box is unchecked, and if the model was still selected the
            // fragment's payment state and the model flag are both cleared, so no expired card
            // stays chosen. The title then gets the error drawable at its end.
            if (cardInfo.metaData != null && cardInfo.metaData.isExpired)
            {
                holder.checkbox.setChecked(false);
                if (cardInfo.isSelected)
                {
                    fragment.clearPaymentState();
                    cardInfo.isSelected = false;
                }
                holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.common_error_or, 0);
            } else
            {
                holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.itemView.setTag(com.norvitix.android.R.id.tag, cardInfo);
            // Runs after the title is final because it appends to the title's current text. For
            // example, a ccn of 123456789012 and title "Card" gives "Card (9012)". A ccn shorter
            // than four characters gives "Card ()". Alipay rows never get the suffix.
            if (cardInfo.metaData != null && !StringUtils.isEmpty(cardInfo.metaData.ccn) && gatewayModel.gateway != PaymentGateway.Alipay.value())
            {
                // Append the last four digits of the card number to the title
                String lastDigits = "";
                if (cardInfo.metaData.ccn != null)
                {
                    if (cardInfo.metaData.ccn.length() >= 4)
                    {
                        lastDigits = cardInfo.metaData.ccn.substring(cardInfo.metaData.ccn.length() - 4);
                    } else
                    {
                        lastDigits = "";
                    }
                }
                holder.title.setText((new StringBuilder()).append(holder.title.getText().toString()).append(" (").append(lastDigits).append(")").toString());
            }
            holder.offerLayout.setVisibility(View.GONE);
            holder.offer.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            // Only the first offer is shown. Binding marks that offer as selected on the model
            // every time the row is bound.
            if (cardInfo.offers != null && cardInfo.offers.size() > 0)
            {
                final TakeAwayCheckOutModel.BillingModel.OfferModel offer = cardInfo.offers.get(0);
                if (offer != null)
                {
                    offer.isSelected = true;
                    // The discount label shows only when the offer has a non-blank tag and a
                    // discountValue that is not exactly 0.0.
                    if (StringUtils.isEmpty(offer.tag) || offer.discountValue == 0.0D)
                    {
                        holder.discount.setVisibility(View.GONE);
                    } else
                    {
                        holder.discount.setText(offer.tag);
                        holder.discount.setVisibility(View.VISIBLE);
                    }
                    // Without a url the offer line is just the name. With one it becomes the name,
                    // a space and the localized detail text, and only the detail text is
                    // clickable. For example, the name "Promo" makes length 6, so the span runs
                    // from 6 to the end of the builder.
                    if (TextUtils.isEmpty(offer.url))
                    {
                        holder.offer.setText(offer.name);
                    } else
                    {
                        SpannableStringBuilder builder = new SpannableStringBuilder(offer.name);
                        builder.append(' ');
                        int length = builder.length();
                        builder.append(holder.itemView.getContext().getResources().getString(com.daltelor.R.string.paymentpage_detail));
                        // Tapping the detail text opens WebViewActivity in COMMON mode on the
                        // offer url; updateDrawState drops the underline and applies the color
                        // resource.
                        builder.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View view)
                            {
                                Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                intent.putExtra("url", offer.url);
                                view.getContext().startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint textpaint)
                            {
                                super.updateDrawState(textpaint);
                                textpaint.setUnderlineText(false);
                                textpaint.setColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.or));
                            }
                        }, length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod the TextView would not pass taps to the
                        // ClickableSpan.
                        holder.offer.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.offer.setText(builder);
                    }
                    // The offer area becomes visible for any non-null first offer, whether or not
                    // it has a url or a discount.
                    holder.offerLayout.setVisibility(View.VISIBLE);
                    holder.offer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return com.norvitix.android.R.layout.checkout_payment_method_item;
    }

    /**
     * The cast holds because onCreateViewHolder always creates a PaymentMethodViewHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder)
    {
        bind((PaymentMethodViewHolder)viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view)
    {
        return createViewHolder(view);
    }

    /**
     * Arguments are positional: i is the checkbox background, j is stored as iconResId, the first
     * listener becomes checkListener and the second becomes onSelectListener, the one card rows
     * call on tap.
     */
    public PaymentMethodItem(int i, int j, GatewayModel gatewaymodel, GatewayModel.CardInfoModel cardinfomodel, android.view.View.OnClickListener onclicklistener, android.view.View.OnClickListener onclicklistener1, PaymentMethodsFragment paymentmethodsfragment)
    {
        backgroundResId = i;
        iconResId = j;
        gatewayModel = gatewaymodel;
        cardInfo = cardinfomodel;
        checkListener = onclicklistener;
        onSelectListener = onclicklistener1;
        fragment = paymentmethodsfragment;
    }

    /**
     * Receives clearPaymentState when a selected saved card turns out to be expired.
     */
    private PaymentMethodsFragment fragment;
    private int backgroundResId;
    private GatewayModel.CardInfoModel cardInfo;
    private android.view.View.OnClickListener checkListener;
    private GatewayModel gatewayModel;
    private int iconResId;
    private android.view.View.OnClickListener onSelectListener;


    /**
     * Resolves each child view of the row layout once, so bind can reuse them each time the holder
     * is recycled; the checkbox id comes from a different R class than the others.
     */
    public static class PaymentMethodViewHolder extends NorviTixRecyclerViewHolder
    {

        private final ImageView icon;
        private final TextView title;
        private final View alipayTag;
        private final CheckBox checkbox;
        private final View space;
        private final TextView offer;
        private final TextView discount;
        private final View offerLayout;

        public PaymentMethodViewHolder(View view)
        {
            super(view);
            icon = (ImageView)view.findViewById(com.norvitix.android.R.id.payment_method_icon);
            title = (TextView)view.findViewById(com.norvitix.android.R.id.payment_method_title);
            alipayTag = view.findViewById(com.norvitix.android.R.id.alipay_tag);
            checkbox = (CheckBox)view.findViewById(com.lihang.R.id.checkbox);
            space = view.findViewById(com.norvitix.android.R.id.space);
            offer = (TextView)view.findViewById(com.norvitix.android.R.id.offer);
            discount = (TextView)view.findViewById(com.norvitix.android.R.id.discount);
            offerLayout = view.findViewById(com.norvitix.android.R.id.offer_layout);
        }
    }

}
