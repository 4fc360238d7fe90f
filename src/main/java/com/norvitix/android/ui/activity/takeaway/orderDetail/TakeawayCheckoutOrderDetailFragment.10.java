package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import unnamed.FormatUtil;
import unnamed.LinkSpanHelper;
import unnamed.ModelCallback;
import unnamed.StringUtils;

public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    // Counters that drive the parity checks spread through this class.
    static int stateCounter = 1;
    static int stateToggle;
    private LinearLayout itemsLayout;
    private TextView billingRemarkText;
    private TextView remarkText;
    private TextView paymentTimeText;
    private TextView finalPriceText;
    private View pickupAlertView;
    private ImageView iconView;
    private TextView pickupAlertTitle;
    private TextView subTotalText;
    private ImageView imageView;
    private TakeawayOrderDetailModel orderDetail;
    private TextView pickupAlertText;
    private TextView headerText;
    private TextView contactPersonText;
    private TakeawayCheckoutOrderDetailViewModel viewModel;
    private NetworkImageView networkImageView;
    private TextView refNoText;
    private String pickupAlert;
    private String currencySymbol;
    private ModelCallback<PartnerPromotionModel> partnerPromotionCallback;

    /**
     * Fills the order info rows from orderDetail, which must be non-null. It also reads
     * getArguments(), which must hold "orderType".
     */
    private void bindOrderInfo() {
        int i = 2 % 2;
        if (StringUtils.isEmpty(this.orderDetail.orderRefId)) {
            this.refNoText.setVisibility(View.GONE);
        } else {
            stateToggle = (stateCounter + 11) % 128;
            this.refNoText.setVisibility(View.VISIBLE);
            this.refNoText.setText(getString(R.string.takeaway_detail_ref_no, this.orderDetail.orderRefId));
        }
        if (this.orderDetail.detail != null) {
            contactBlock:
            {
                if (this.orderDetail.detail.contactPerson != null) {
                    int i1 = stateCounter + 5;
                    stateToggle = i1 % 128;
                    if (i1 % 2 != 0) {
                        int orderType = getArguments().getInt("orderType");
                        int dineInOrdinal = MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal();
                        int i3 = 27 / 0;
                        if (orderType == dineInOrdinal) {
                            this.contactPersonText.setVisibility(View.GONE);
                            break contactBlock;
                        }
                    } else if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                        this.contactPersonText.setVisibility(View.GONE);
                        break contactBlock;
                    }
                    StringBuilder sb = new StringBuilder();
                    if (!StringUtils.isEmpty(this.orderDetail.detail.contactPerson.name)) {
                        sb.append(this.orderDetail.detail.contactPerson.name);
                    }
                    if (!StringUtils.isEmpty(this.orderDetail.detail.contactPerson.phone)) {
                        sb.append("(");
                        // The phone is printed as "(+areaCode phone)" right after the name, with
                        // no space between them. For example, name "Chan", area code 852 and phone
                        // "12345678" give "Chan(+852 12345678)". Without a phone, only the name is
                        // shown; without a name, only the bracketed phone is shown.
                        sb.append("+" + this.orderDetail.detail.contactPerson.phoneAreaCode + " ");
                        sb.append(this.orderDetail.detail.contactPerson.phone);
                        sb.append(")");
                    }
                    // When neither a name nor a phone is present, the row is hidden rather than
                    // shown empty.
                    if (sb.length() > 0) {
                        this.contactPersonText.setVisibility(View.VISIBLE);
                        this.contactPersonText.setText(sb.toString());
                    } else {
                        this.contactPersonText.setVisibility(View.GONE);
                    }
                } else {
                    // 8 is View.GONE and 0 is View.VISIBLE; both forms appear in this class.
                    this.contactPersonText.setVisibility(8);
                }
            }
            if (!StringUtils.isEmpty(this.orderDetail.detail.remark)) {
                this.remarkText.setVisibility(View.VISIBLE);
                this.remarkText.setText(getString(R.string.takeaway_checkout_special_requests) + ": " + this.orderDetail.detail.remark);
            } else {
                this.remarkText.setVisibility(8);
            }
        } else {
            this.contactPersonText.setVisibility(8);
            this.remarkText.setVisibility(8);
        }
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            stateCounter = (stateToggle + 79) % 128;
            this.rootView.findViewById(R.id.contact_us).setVisibility(0);
            if (StringUtils.isEmpty(this.orderDetail.paymentTime)) {
                this.paymentTimeText.setVisibility(View.GONE);
            } else {
                this.paymentTimeText.setVisibility(View.VISIBLE);
                String paymentTime = this.orderDetail.paymentTime;
                Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
                int key = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                byte[] data = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decode(null, key, data, null, result);
                // paymentTime is parsed with "yyyy-MM-dd HH:mm" and rewritten with the decoded
                // format in the app locale. The row appears only for dine-in orders.
                this.paymentTimeText.setText(getString(R.string.voucher_pay_at, FormatUtil.convertDateFormat(paymentTime, "yyyy-MM-dd HH:mm", ((String) result[0]).intern(), locale)));
            }
        } else {
            this.rootView.findViewById(R.id.contact_us).setVisibility(View.GONE);
            this.paymentTimeText.setVisibility(View.GONE);
        }
        // This runs after the dine-in branch, so an order with no reference id hides contact_us
        // even for dine-in orders.
        if (StringUtils.isEmpty(this.orderDetail.orderRefId)) {
            this.rootView.findViewById(R.id.contact_us).setVisibility(View.GONE);
        }
        // The contact block's parent is hidden only when the payment time, contact person,
        // reference number and remark rows and the contact_us view are all GONE. It reads the
        // visibilities set above, so it must stay the last step of this method.
        if (this.paymentTimeText.getVisibility() == View.GONE && this.contactPersonText.getVisibility() == View.GONE && this.refNoText.getVisibility() == View.GONE) {
            stateCounter = (stateToggle + 43) % 128;
            if (this.remarkText.getVisibility() == View.GONE) {
                int i3 = stateCounter + 45;
                stateToggle = i3 % 128;
                if (i3 % 2 != 0 ? this.rootView.findViewById(R.id.contact_us).getVisibility() == 74
                        : this.rootView.findViewById(R.id.contact_us).getVisibility() == View.GONE) {
                    ((View) this.rootView.findViewById(R.id.contact_us).getParent()).setVisibility(8);
                    return;
                }
            }
        }
        ((View) this.rootView.findViewById(R.id.contact_us).getParent()).setVisibility(0);
    }

    /**
     * Builds one row per ordered item plus the billing summary. Each row's price is recomputed on
     * the client from unit, modifier and combo prices, not taken from billing.
     */
    private void bindItemsAndBilling() {
        int i = 2 % 2;
        if (this.orderDetail != null) {
            // With no items, itemsLayout keeps whatever visibility and rows it already had.
            if (this.orderDetail.items != null && !this.orderDetail.items.isEmpty()) {
                LayoutInflater from = LayoutInflater.from(getContext());
                this.itemsLayout.setVisibility(0);
                // Clearing first keeps a rebind from stacking duplicate rows.
                this.itemsLayout.removeAllViews();
                for (MenuCateGoryModel.MenuItemModel menuItemModel : this.orderDetail.items) {
                    // With a null root, LayoutInflater ignores the layout params of the inflated
                    // root; the row gets the container's defaults when it is added.
                    View inflate = from.inflate(R.layout.takeaway_checkout_combol_set_item_layout, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.combol_count);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.combol_price);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.combol_items_layout);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.combol_title);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.combol_set_modifier);
                    List<MenuCateGoryModel.ComboSetModel> list = menuItemModel.comboSet;
                    textView.setText(menuItemModel.quantity + "x");
                    String str = "";
                    double d2 = 0.0d;
                    // A zero or negative unit price is neither shown nor counted, so such an
                    // item's row price comes only from its modifiers and combo items.
                    if (menuItemModel.unitPrice > 0.0d) {
                        str = this.currencySymbol + FormatUtil.formatPrice(menuItemModel.unitPrice);
                        d2 = menuItemModel.unitPrice;
                    }
                    if (!StringUtils.isEmpty(str)) {
                        String str2 = menuItemModel.name + " " + str;
                        Spannable spannable4 = new SpannableString(str2);
                        spannable4.setSpan(new TextAppearanceSpan(getContext(), R.style.BR18N), 0, spannable4.length(), 17);
                        // The whole title uses BR18N, then the price substring is restyled with
                        // DGY15N. indexOf takes the first match of the price text in "name price".
                        int indexOf = str2.indexOf(str);
                        spannable4.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), indexOf, indexOf + str.length(), 17);
                        textView3.setText(spannable4);
                    } else {
                        textView3.setText(menuItemModel.name);
                    }
                    if (menuItemModel.modifiers != null && !menuItemModel.modifiers.isEmpty()) {
                        textView4.setVisibility(0);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        double d3 = 0.0d;
                        int i3 = 0;
                        int i4 = 0;
                        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel : menuItemModel.modifiers) {
                            if (modifierModel.modifierItems != null && !modifierModel.modifierItems.isEmpty()) {
                                Iterator<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel> it = modifierModel.modifierItems.iterator();
                                while (it.hasNext()) {
                                    stateToggle = (stateCounter + 97) % 128;
                                    MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel2 = it.next();
                                    if (modifierItemModel2 != null) {
                                        int length = spannableStringBuilder.length();
                                        if (spannableStringBuilder.length() != 0) {
                                            int i5 = stateCounter + 1;
                                            stateToggle = i5 % 128;
                                            if (i5 % 2 != 0) {
                                                spannableStringBuilder.append(", ");
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            spannableStringBuilder.append(", ");
                                        }
                                        spannableStringBuilder.append(modifierItemModel2.name);
                                        if (modifierItemModel2.unitPrice != 0.0d) {
                                            int i6 = stateCounter + 119;
                                            stateToggle = i6 % 128;
                                            if (i6 % 2 != 0) {
                                                d3 *= modifierItemModel2.unitPrice;
                                            } else {
                                                d3 += modifierItemModel2.unitPrice;
                                            }
                                            if (modifierItemModel2.unitPrice > 0.0d) {
                                                spannableStringBuilder.append(" (+");
                                            } else {
                                                // Negative prices are shown as " (-" plus the
                                                // absolute value, so the sign is never printed
                                                // twice.
                                                spannableStringBuilder.append(" (-");
                                            }
                                            StringBuilder sb = new StringBuilder();
                                            sb.append(this.currencySymbol);
                                            sb.append(FormatUtil.formatPrice(modifierItemModel2.unitPrice > 0.0d ? modifierItemModel2.unitPrice : Math.abs(modifierItemModel2.unitPrice)));
                                            sb.append(")");
                                            spannableStringBuilder.append(sb.toString());
                                        }
                                        if (modifierItemModel2.applyStrikethrough) {
                                            i3++;
                                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                                            // appended later does not inherit this strikethrough.
                                            // That is why each modifier keeps its own span.
                                            spannableStringBuilder.setSpan(new StrikethroughSpan(), length, spannableStringBuilder.length(), 33);
                                        }
                                        i4++;
                                    }
                                }
                            }
                        }
                        d2 += d3;
                        if (spannableStringBuilder.length() > 0) {
                            // If the item is struck or every non-null modifier is struck (i3 ==
                            // i4), the per-modifier spans are replaced by one span over the whole
                            // text.
                            if (menuItemModel.applyStrikethrough || i3 == i4) {
                                spannableStringBuilder.clearSpans();
                                spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(), 33);
                            }
                            textView4.setText(spannableStringBuilder);
                            textView4.setVisibility(0);
                        } else {
                            textView4.setVisibility(8);
                        }
                    } else {
                        textView4.setVisibility(8);
                    }
                    if (list != null && !list.isEmpty()) {
                        int i7 = stateToggle + 99;
                        stateCounter = i7 % 128;
                        if (i7 % 2 == 0) {
                            list.iterator();
                            throw null;
                        }
                        for (MenuCateGoryModel.ComboSetModel comboSetModel : list) {
                            if (comboSetModel != null && comboSetModel.comboItems != null && !comboSetModel.comboItems.isEmpty()) {
                                for (MenuCateGoryModel.ComboItemModel comboItemModel2 : comboSetModel.comboItems) {
                                    if (comboItemModel2 != null) {
                                        View inflate2 = from.inflate(R.layout.takeaway_combol_item, null);
                                        TextView textView5 = (TextView) inflate2.findViewById(R.id.subItemName);
                                        TextView textView6 = (TextView) inflate2.findViewById(R.id.subItemDesc);
                                        textView5.append("- ");
                                        textView5.append(comboItemModel2.name);
                                        double d4 = 0.0d;
                                        if (comboItemModel2.unitPrice > 0.0d) {
                                            textView5.append(" (+");
                                            textView5.append(this.currencySymbol);
                                            textView5.append(FormatUtil.formatPrice(comboItemModel2.unitPrice));
                                            textView5.append(") ");
                                            d4 = comboItemModel2.unitPrice + 0.0d;
                                        }
                                        if (comboItemModel2.quantity > 1) {
                                            stateCounter = (stateToggle + 123) % 128;
                                            textView5.append(" x ");
                                            textView5.append(String.valueOf(comboItemModel2.quantity));
                                        }
                                        if (menuItemModel.applyStrikethrough) {
                                            // This writes into the model itself: combo items
                                            // inherit the parent's strikethrough, and a later bind
                                            // of the same orderDetail sees the flag already set.
                                            comboItemModel2.applyStrikethrough = true;
                                        }
                                        if (comboItemModel2.applyStrikethrough) {
                                            // The text is rebuilt from a plain string, so any
                                            // earlier styling on it is dropped before the
                                            // strikethrough is applied.
                                            SpannableString spannableString = new SpannableString(textView5.getText().toString());
                                            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 33);
                                            textView5.setText(spannableString);
                                        }
                                        if (comboItemModel2.modifiers != null && !comboItemModel2.modifiers.isEmpty()) {
                                            textView6.setVisibility(0);
                                            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                                            int i8 = 0;
                                            int i9 = 0;
                                            for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel2 : comboItemModel2.modifiers) {
                                                if (modifierModel2.modifierItems != null && !modifierModel2.modifierItems.isEmpty()) {
                                                    for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel3 : modifierModel2.modifierItems) {
                                                        if (modifierItemModel3 != null) {
                                                            i8++;
                                                            int length3 = spannableStringBuilder2.length();
                                                            if (spannableStringBuilder2.length() != 0) {
                                                                spannableStringBuilder2.append(", ");
                                                            }
                                                            spannableStringBuilder2.append(modifierItemModel3.name);
                                                            if (modifierItemModel3.unitPrice != 0.0d) {
                                                                d4 += modifierItemModel3.unitPrice;
                                                                if (modifierItemModel3.unitPrice > 0.0d) {
                                                                    stateCounter = (stateToggle + 123) % 128;
                                                                    spannableStringBuilder2.append(" (+");
                                                                } else {
                                                                    spannableStringBuilder2.append(" (-");
                                                                }
                                                                StringBuilder sb2 = new StringBuilder();
                                                                sb2.append(this.currencySymbol);
                                                                sb2.append(FormatUtil.formatPrice(modifierItemModel3.unitPrice > 0.0d ? modifierItemModel3.unitPrice : Math.abs(modifierItemModel3.unitPrice)));
                                                                sb2.append(")");
                                                                spannableStringBuilder2.append(sb2.toString());
                                                            }
                                                            if (modifierItemModel3.applyStrikethrough) {
                                                                i9++;
                                                                spannableStringBuilder2.setSpan(new StrikethroughSpan(), length3, spannableStringBuilder2.length(), 33);
                                                            }
                                                        }
                                                    }
                                                }
                                                // This check runs after each modifier group using
                                                // the running counts i8 and i9. A group whose items
                                                // were all struck can therefore stay fully struck
                                                // even if a later group is not.
                                                if (comboItemModel2.applyStrikethrough || i9 == i8) {
                                                    spannableStringBuilder2.clearSpans();
                                                    spannableStringBuilder2.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder2.length(), 33);
                                                }
                                                textView6.setText(spannableStringBuilder2);
                                            }
                                        } else {
                                            textView6.setVisibility(8);
                                        }
                                        linearLayout.addView(inflate2);
                                        // d4 is one unit of the combo item, its price plus its
                                        // modifiers, so the quantity multiplies both.
                                        d2 += d4 * comboItemModel2.quantity;
                                    }
                                }
                            }
                            stateCounter = (stateToggle + 55) % 128;
                        }
                    }
                    textView2.setVisibility(0);
                    // Row price = (unitPrice if > 0, plus the item's modifier prices, plus each
                    // combo item's (unit + its modifier prices) × its quantity) × item quantity.
                    // For example, unit 30, a +5 modifier and a combo item at +3 with a +2
                    // modifier and quantity 2 give 30 + 5 + (3 + 2) × 2 = 45. With quantity 2 the
                    // row shows 90. Negative modifier prices lower the total.
                    textView2.setText(this.currencySymbol + FormatUtil.formatPrice(d2 * menuItemModel.quantity));
                    // Count, price and title are rebuilt as plain strings before striking through,
                    // which drops their earlier spans. Only the price's DGY15N style is reapplied
                    // below; BR18N is not.
                    if (menuItemModel.applyStrikethrough) {
                        CharSequence text = textView.getText();
                        Spannable spannable5 = new SpannableString(text.toString());
                        spannable5.setSpan(new StrikethroughSpan(), 0, spannable5.length(), 33);
                        textView.setText(spannable5);
                        CharSequence text2 = textView2.getText();
                        Spannable spannable6 = new SpannableString(text2.toString());
                        spannable6.setSpan(new StrikethroughSpan(), 0, spannable6.length(), 33);
                        textView2.setText(spannable6);
                        CharSequence text3 = textView3.getText();
                        Spannable spannable7 = new SpannableString(text3.toString());
                        spannable7.setSpan(new StrikethroughSpan(), 0, spannable7.length(), 33);
                        if (!StringUtils.isEmpty(str)) {
                            spannable7.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), spannable7.toString().indexOf(str), spannable7.toString().indexOf(str) + str.length(), 17);
                        }
                        textView3.setText(spannable7);
                    }
                    this.itemsLayout.addView(inflate);
                }
            }
            TakeAwayCheckOutModel.BillingModel billingModel = this.orderDetail.billing;
            if (billingModel != null) {
                int i1 = stateToggle + 49;
                stateCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                TakeawayCheckoutOrderDetailViewModel takeawayCheckoutOrderDetailViewModel = this.viewModel;
                if (takeawayCheckoutOrderDetailViewModel != null) {
                    // postValue hands the delivery code to observers on the main thread and may be
                    // called from any thread. It is skipped when no view model is attached.
                    takeawayCheckoutOrderDetailViewModel.getDeliveryCode().postValue(billingModel.deliveryCode);
                }
                // Subtotal and final price come from billing as given, not from the row totals
                // computed above.
                this.subTotalText.setText(this.currencySymbol + FormatUtil.formatPrice(billingModel.subTotalPrice));
                this.finalPriceText.setText(this.currencySymbol + FormatUtil.formatPrice(billingModel.finalPrice));
                if (!TextUtils.isEmpty(billingModel.remark)) {
                    stateCounter = (stateToggle + 67) % 128;
                    this.billingRemarkText.setText(billingModel.remark);
                    this.billingRemarkText.setVisibility(View.VISIBLE);
                    // The return leaves the remark visible. Otherwise the remark is hidden, so an
                    // earlier remark never lingers.
                    return;
                }
                this.billingRemarkText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the pickup alert inside the pickup alert template. With no alert text, the title, text
     * and alert view are all hidden.
     */
    private void bindPickupAlert() {
        int i = 2 % 2;
        stateCounter = (stateToggle + 113) % 128;
        if (StringUtils.isEmpty(this.pickupAlert)) {
            stateCounter = (stateToggle + 125) % 128;
            this.pickupAlertView.setVisibility(View.GONE);
            this.pickupAlertTitle.setVisibility(View.GONE);
            this.pickupAlertText.setVisibility(View.GONE);
            stateToggle = (stateCounter + 21) % 128;
        } else {
            // pickupAlertView is hidden in the empty branch but not made visible here. Its
            // visibility is left as it was.
            this.pickupAlertTitle.setVisibility(View.VISIBLE);
            this.pickupAlertText.setVisibility(View.VISIBLE);
            List<LinkSpanHelper.LinkSpec> arrayList = new ArrayList<>();
            // The alert text is registered as a link so it is drawn in the bgy colour. The click
            // handler does nothing, so the span only changes its appearance.
            arrayList.add(new LinkSpanHelper.LinkSpec(this.pickupAlert, R.color.bgy, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }
            }, 1));
            LinkSpanHelper.applyLinks(this.pickupAlertText, getString(R.string.takeaway_status_pickup_alert, this.pickupAlert), arrayList);
        }
    }
}
