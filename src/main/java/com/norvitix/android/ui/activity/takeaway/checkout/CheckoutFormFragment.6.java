package com.norvitix.android.ui.activity.takeaway.checkout;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.UrgentOrderOption;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.enums.BillingDetailItemEnum;
import java.util.Iterator;
import java.util.List;
import unnamed.OfferAdapter;
import unnamed.OfferListAdapter;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.TakeAwayCartManager;

/**
 * Checkout form screen. A single click listener serves every tappable row, and each view is told
 * apart by its id in onClick.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {

    static int stepA, stepB = 1;
    private static final int DEFAULT_LIMIT = 10000;
    public static final String USER_NAME_EXTRA = "userName";
    public static final String PHONE_AREA_CODE_KEY = "phone_area_code";
    public static final String HIDE_USER_INFO_EXTRA = "is_hide_user_info";
    public static final String DELIVERY_CODE_EXTRA = "deliveryCode";
    public static final String CARD_INFO_MODEL_EXTRA = "cardInfoModel";
    public static final String WALKING_DISTANCE_MODEL_EXTRA = "walking_distance_model";
    public static final int REQUEST_LIMIT = 5;
    public static final int PROMO_REQUEST = 2;

    TakeAwayCheckOutModel.BillingModel billingModel;
    TakeAwayCheckOutModel checkoutModel;
    String currencySymbol;
    private TextView pickupTimeView;

    TakeAwayCartManager cartManager;
    TextView totalPriceView;

    private AppCompatSpinner phoneAreaSpinner;
    private boolean showPhoneAreaAfterLoad;
    private View contactDetailsView;
    private View collapsedPhoneView;
    private CheckBox ageWarningCheckBox;
    private TextView descriptionView;
    private List<PhoneAreaModel> phoneAreas;
    private LinearLayout checkoutContainer;
    private TextView titleView;
    private TextView subTotalView;
    private LinearLayout priceTableContainer;
    private SwitchCompat cutlerySwitch;
    private TextView deliveryPickUpTime;

    private OfferListAdapter offerAdapter;
    private RecyclerView billingRecyclerView;
    private int pendingRequestCode = -1;
    boolean promoLoginPending = false;
    private String deeplinkPromoCode = null;
    private boolean defaultShowTimePicker = false;

    private boolean loginRedirectPending = false;

    @Override
    public void onClick(View view) {
        // Holds the fragment's monitor for the whole dispatch, so other code that synchronizes on
        // this instance cannot run partway through a click.
        synchronized (this){
            switch (view.getId()) {
                case R.id.promo_code_layout:
                    // Only acts when an offer is already applied, and re-applies it by its own id.
                    // Without an applied offer the tap does nothing.
                    if (cartManager.getAppliedOffer() != null) {
                        applyOffer(cartManager.getAppliedOffer().offerId);
                    }
                    break;

                case R.id.layout_promo_code:
                    // A guest who has no promo login pending is sent to phone verification instead
                    // of the promo input. loginRedirectPending records that this redirect
                    // happened.
                    if (AuthStore.getIsGuest() && !promoLoginPending) {
                        loginRedirectPending = true;
                        openActivity(PhoneVerificationActivity.class);
                    } else {
                        openPromoCodeInput();
                    }
                    break;

                case R.id.title_promo_code_edit_remove:
                case R.id.remove_promo_code:
                    removePromoCode();
                    break;

                case R.id.pay:
                    dispatchGuarded(new Object[]{this}, 942431601, -942431598, System.identityHashCode(this));
                    break;

                case R.id.phono_code_layout:
                    // If the area codes are already loaded, the spinner opens at once. Otherwise
                    // showPhoneAreaAfterLoad is set before the load starts, so the flag is in
                    // place when the load completes.
                    if (phoneAreas != null && !phoneAreas.isEmpty()) {
                        phoneAreaSpinner.performClick();
                    } else {
                        showPhoneAreaAfterLoad = true;
                        loadPhoneAreaCodes();
                    }
                    break;

                case R.id.applicant_phone_promat_layout:
                    // Swaps the collapsed phone row for the full contact details. Nothing here
                    // swaps them back.
                    collapsedPhoneView.setVisibility(View.GONE);
                    contactDetailsView.setVisibility(View.VISIBLE);
                    break;

                case R.id.age_warning_check_box_layout:
                    // The whole row flips the checkbox, so a tap anywhere on the row counts and
                    // not just on the box.
                    ageWarningCheckBox.setChecked(!ageWarningCheckBox.isChecked());
                    break;

                case R.id.culery_num_layout:
                    // Same whole-row toggle, applied to the cutlery switch.
                    cutlerySwitch.setChecked(!cutlerySwitch.isChecked());
                    break;

                case R.id.delivery_pick_up_time_layout:
                    // The flag is set only on this path. Opening the picker from edit_order_item
                    // leaves it unchanged.
                    defaultShowTimePicker = true;
                    openPickUpTimePicker();
                    break;

                case R.id.delivery_pick_up_location_layout:
                    openDeliveryAddressMap();
                    break;

                case R.id.edit_order_item:
                    openPickUpTimePicker();
                    break;

                case R.id.btn_delivery_code:
                    showDeliveryCodeDialog();
                    break;
                case R.id.layout_delivery_code:
                    // Offers edit or delete for an existing delivery code. Edit reopens the entry
                    // dialog and delete removes the code.
                    showChooseOperationDialog2(getString(R.string.takeaway_deliverycode_editdelete), getString(R.string.takeaway_deliverycode_edit), getString(R.string.takeaway_deliverycode_delete),
                            v -> {
                                int i = 2 % 2;
                                int i1 = stepA + 9;
                                stepB = i1 % 128;
                                int i2 = i1 % 2;
                                showDeliveryCodeDialog();
                                int i3 = stepA + 59;
                                stepB = i3 % 128;
                                if (i3 % 2 == 0) {
                                    throw null;
                                }
                            }, v -> {
                                int i = 2 % 2;
                                int i1 = stepB + 115;
                                stepA = i1 % 128;
                                int i2 = i1 % 2;
                                removeDeliveryCode();
                                int i3 = stepB + 71;
                                stepA = i3 % 128;
                                if (i3 % 2 != 0) {
                                    throw null;
                                }
                            });
                    break;

                case R.id.btn_remove_delivery_code:
                    removeDeliveryCode();
                    break;
            }
        }
    }

    /**
     * Rebuilds the summary from checkoutModel: item rows, modifier and combo lines, fee rows and
     * totals. The price table is cleared first so repeated calls do not stack rows. With a null
     * model, only that clearing happens.
     */
    private void populateCheckoutDetails() {
        int i = 2 % 2;
        int i1 = stepB + 25;
        stepA = i1 % 128;
        int i2 = i1 % 2;
        priceTableContainer.removeAllViews();
        TakeAwayCheckOutModel checkoutModel = this.checkoutModel;
        if (checkoutModel != null) {
            int i3 = stepA + 9;
            stepB = i3 % 128;
            if (i3 % 2 == 0) {
                billingModel = checkoutModel.billing;
                pickupTimeView.setText(this.checkoutModel.pickupTimeText);
                UrgentOrderOption urgentOrderOption = this.checkoutModel.urgentOrderOption;
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            billingModel = checkoutModel.billing;
            pickupTimeView.setText(this.checkoutModel.pickupTimeText);
            // The urgent-order title and description are shown only when the option exists and its
            // status is true.
            if (this.checkoutModel.urgentOrderOption != null && this.checkoutModel.urgentOrderOption.getStatus()) {
                int i4 = stepA + 71;
                stepB = i4 % 128;
                if (i4 % 2 == 0) {
                    titleView.setText(this.checkoutModel.urgentOrderOption.getTitle());
                    descriptionView.setText(this.checkoutModel.urgentOrderOption.getDesc());
                    int i5 = 68 / 0;
                } else {
                    titleView.setText(this.checkoutModel.urgentOrderOption.getTitle());
                    descriptionView.setText(this.checkoutModel.urgentOrderOption.getDesc());
                }
            } else {
                dispatchGuarded(new Object[]{this}, -1637171470, 1637171478, System.identityHashCode(this));
            }
            // The same pickup text is written to both the pickup view and the delivery pickup
            // view.
            deliveryPickUpTime.setText(this.checkoutModel.pickupTimeText);
            if (this.checkoutModel.successfulItems != null) {
                int i4 = stepA + 97;
                stepB = i4 % 128;
                int i5 = i4 % 2;
                // A null or empty item list leaves checkoutContainer as it was. Only a non-empty
                // list shows it and clears out the old rows.
                if (!this.checkoutModel.successfulItems.isEmpty()) {
                    LayoutInflater from = LayoutInflater.from(getContext());
                    checkoutContainer.setVisibility(0);
                    checkoutContainer.removeAllViews();
                    for (MenuCateGoryModel.MenuItemModel next : this.checkoutModel.successfulItems) {
                        if (next == null) {
                            continue;
                        }
                        View inflate = from.inflate(R.layout.takeaway_checkout_combol_set_item_layout, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.combol_count);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.combol_price);
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.combol_items_layout);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.combol_title);
                        TextView textView4 = (TextView) inflate.findViewById(R.id.combol_set_modifier);
                        View findViewById = inflate.findViewById(R.id.error_layout);
                        List<MenuCateGoryModel.ComboSetModel> list = next.comboSet;
                        textView.setText(next.quantity + "x");
                        String str;
                        double unitPrice;
                        // A zero or negative unit price shows no price in the title and counts as
                        // 0 as the base. Modifiers and combo items are still added on top.
                        if (next.unitPrice > 0.0d) {
                            str = currencySymbol + FormatUtils.formatDecimalAuto(next.unitPrice);
                            unitPrice = next.unitPrice;
                        } else {
                            str = "";
                            unitPrice = 0.0d;
                        }
                        if (!StringUtils.isEmpty(str)) {
                            String str2 = next.name + " " + str;
                            SpannableString spannableString = new SpannableString(str2);
                            // The whole title gets the BR18N style, and the price part is then
                            // overlaid with DGY15N. The flag value 17 is
                            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BR18N), 0, spannableString.length(), 17);
                            int indexOf = str2.indexOf(str);
                            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), indexOf, str.length() + indexOf, 17);
                            textView3.setText(spannableString);
                        } else {
                            textView3.setText(next.name);
                        }
                        if (next.modifiers != null) {
                            int i6 = stepB + 33;
                            stepA = i6 % 128;
                            int i7 = i6 % 2;
                            if (!next.modifiers.isEmpty()) {
                                textView4.setVisibility(0);
                                StringBuilder sb = new StringBuilder();
                                Iterator<MenuCateGoryModel.MenuItemModel.ModifierModel> it = next.modifiers.iterator();
                                // d collects the signed total of this item's modifier prices.
                                // Negative prices lower it, but the text shows them as "(-" plus
                                // the absolute amount.
                                double d = 0.0d;
                                while (it.hasNext()) {
                                    int i8 = stepA + 71;
                                    stepB = i8 % 128;
                                    MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel;
                                    if (i8 % 2 == 0) {
                                        modifierModel = it.next();
                                        List<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel> modifierItems = modifierModel.modifierItems;
                                        int i9 = 51 / 0;
                                        if (modifierItems == null) {
                                            continue;
                                        }
                                    } else {
                                        modifierModel = it.next();
                                        if (modifierModel.modifierItems == null) {
                                            continue;
                                        }
                                    }
                                    if (!modifierModel.modifierItems.isEmpty()) {
                                        for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel : modifierModel.modifierItems) {
                                            if (modifierItemModel != null) {
                                                // Modifier names are joined with ", ". A zero-priced
                                                // modifier gets its name but no price suffix.
                                                if (sb.length() != 0) {
                                                    sb.append(", ");
                                                }
                                                sb.append(modifierItemModel.name);
                                                if (modifierItemModel.unitPrice != 0.0d) {
                                                    d += modifierItemModel.unitPrice;
                                                    double abs = modifierItemModel.unitPrice;
                                                    if (modifierItemModel.unitPrice > 0.0d) {
                                                        sb.append(" (+");
                                                    } else {
                                                        abs = Math.abs(abs);
                                                        sb.append(" (-");
                                                    }
                                                    sb.append(currencySymbol);
                                                    sb.append(FormatUtils.formatDecimalAuto(abs));
                                                    sb.append(")");
                                                }
                                            }
                                        }
                                    }
                                }
                                // Worked example: a base of 40 with modifiers +5 and -2 gives a
                                // unit price of 43.
                                unitPrice += d;
                                // If every modifier group is null or empty, no text is built and
                                // the line stays hidden.
                                if (sb.length() > 0) {
                                    textView4.setVisibility(0);
                                    textView4.setText(sb.toString());
                                } else {
                                    textView4.setVisibility(8);
                                }
                            } else {
                                textView4.setVisibility(8);
                            }
                        } else {
                            textView4.setVisibility(8);
                        }
                        if (list != null && !list.isEmpty()) {
                            int i6 = stepA + 103;
                            stepB = i6 % 128;
                            if (i6 % 2 == 0) {
                                list.iterator();
                                Object obj = null;
                                obj.hashCode();
                                throw null;
                            }
                            for (MenuCateGoryModel.ComboSetModel comboSetModel : list) {
                                // Null combo sets, and sets with no combo items, are skipped.
                                if (comboSetModel == null || comboSetModel.comboItems == null || comboSetModel.comboItems.isEmpty()) {
                                    continue;
                                }
                                for (MenuCateGoryModel.ComboItemModel comboItemModel : comboSetModel.comboItems) {
                                    if (comboItemModel == null) {
                                        continue;
                                    }
                                    View inflate2 = from.inflate(R.layout.takeaway_combol_item, null);
                                    TextView textView5 = (TextView) inflate2.findViewById(R.id.subItemName);
                                    TextView textView6 = (TextView) inflate2.findViewById(R.id.subItemDesc);
                                    textView5.append("- ");
                                    textView5.append(comboItemModel.name);
                                    double d;
                                    // Only a positive combo item price is shown and counted. Zero
                                    // or negative counts as 0, while its modifiers are still
                                    // counted with their signs.
                                    if (comboItemModel.unitPrice > 0.0d) {
                                        textView5.append(" (+");
                                        textView5.append(currencySymbol);
                                        textView5.append(FormatUtils.formatDecimalAuto(comboItemModel.unitPrice));
                                        textView5.append(") ");
                                        d = comboItemModel.unitPrice + 0.0d;
                                    } else {
                                        d = 0.0d;
                                    }
                                    if (comboItemModel.quantity > 1) {
                                        textView5.append(" x ");
                                        textView5.append(String.valueOf(comboItemModel.quantity));
                                    }
                                    if (comboItemModel.modifiers != null && !comboItemModel.modifiers.isEmpty()) {
                                        textView6.setVisibility(0);
                                        StringBuilder sb2 = new StringBuilder();
                                        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel2 : comboItemModel.modifiers) {
                                            if (modifierModel2.modifierItems != null && !modifierModel2.modifierItems.isEmpty()) {
                                                for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel2 : modifierModel2.modifierItems) {
                                                    if (modifierItemModel2 != null) {
                                                        int i7 = stepB + 9;
                                                        stepA = i7 % 128;
                                                        int i8 = i7 % 2;
                                                        if (sb2.length() != 0) {
                                                            sb2.append(", ");
                                                        }
                                                        sb2.append(modifierItemModel2.name);
                                                        if (modifierItemModel2.unitPrice != 0.0d) {
                                                            d += modifierItemModel2.unitPrice;
                                                            double abs2 = modifierItemModel2.unitPrice;
                                                            if (abs2 > 0.0d) {
                                                                sb2.append(" (+");
                                                            } else {
                                                                abs2 = Math.abs(abs2);
                                                                sb2.append(" (-");
                                                            }
                                                            sb2.append(currencySymbol);
                                                            sb2.append(FormatUtils.formatDecimalAuto(abs2));
                                                            sb2.append(")");
                                                        }
                                                    }
                                                }
                                            }
                                            // This runs once per modifier group, each time with
                                            // the text gathered so far, so the last group leaves
                                            // the full joined list.
                                            textView6.setText(sb2.toString());
                                        }
                                    } else {
                                        textView6.setVisibility(8);
                                    }
                                    linearLayout.addView(inflate2);
                                    // The combo item's own price plus its modifiers is counted
                                    // once per unit of combo quantity. For example, 10 plus a +2
                                    // modifier at quantity 2 adds 24, taking 43 to 67.
                                    unitPrice += d * comboItemModel.quantity;
                                }
                            }
                        }
                        textView2.setVisibility(0);
                        // The row price is the unit price times the item quantity. For example, 67
                        // × 2 shows 134. This is the client's own sum; the total shown below comes
                        // from the billing model.
                        textView2.setText(currencySymbol + FormatUtils.formatDecimalAuto(unitPrice * next.quantity));
                        // Looked up in the cart by referenceId. When the cart item is flagged as
                        // price-changed, the error layout takes the place of the separator.
                        TakeAwayCartItem cartItem = cartManager.getCartItem(next.referenceId);
                        if (cartItem != null && cartItem.isShowPriceChanged) {
                            inflate.findViewById(R.id.combol_items_layout_separate).setVisibility(8);
                            findViewById.setVisibility(0);
                        } else {
                            findViewById.setVisibility(8);
                            inflate.findViewById(R.id.combol_items_layout_separate).setVisibility(0);
                        }
                        checkoutContainer.addView(inflate);
                    }
                }
            }
            if (this.checkoutModel.billing != null) {
                if (this.checkoutModel.billing.billingDetails != null) {
                    Iterator<TakeAwayCheckOutModel.BillingModel.BillingDetailModel> it4 = this.checkoutModel.billing.billingDetails.iterator();
                    int i4 = stepB + 33;
                    stepA = i4 % 128;
                    int i5 = i4 % 2;
                    while (it4.hasNext()) {
                        TakeAwayCheckOutModel.BillingModel.BillingDetailModel next2 = it4.next();
                        // Promo-code and offer entries are left out of the fee table. Null entries
                        // are skipped. Each row shows the name and the tag text as given, not a
                        // formatted amount.
                        if (next2 != null && next2.type != BillingDetailItemEnum.BillingPriceTypePromoCode.value()
                                && next2.type != BillingDetailItemEnum.BillingPriceTypeOffer.value()) {
                            View inflate3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_flexible_price_table, priceTableContainer, false);
                            ((TextView) inflate3.findViewById(R.id.title)).setText(next2.name);
                            ((TextView) inflate3.findViewById(R.id.price)).setText(next2.tag);
                            priceTableContainer.addView(inflate3);
                        }
                    }
                }
                TakeAwayCheckOutModel.BillingModel billingModel2 = this.checkoutModel.billing;
                // Both the total and the subtotal come straight from the billing model and are not
                // derived from the rows above. With no billing, both views keep their previous
                // text.
                totalPriceView.setText(currencySymbol + FormatUtils.formatDecimalAuto(this.checkoutModel.billing.finalPrice));
                subTotalView.setText(currencySymbol + FormatUtils.formatDecimalAuto(billingModel2.subTotalPrice));
            }
        }
    }

    /**
     * Rebuilds the offer list from billingModel.offers. The argument must not be null, because it
     * is dereferenced at once. A null or empty list hides the list.
     */
    private void updateOfferList(final TakeAwayCheckOutModel.BillingModel billingModel) {
        int i = 2 % 2;
        if (billingModel.offers != null) {
            int i1 = stepB + 53;
            stepA = i1 % 128;
            if (i1 % 2 != 0) {
                int size = billingModel.offers.size();
                int i2 = 12 / 0;
                if (size <= 0) {
                    billingRecyclerView.setVisibility(View.GONE);
                    return;
                }
            } else if (billingModel.offers.size() <= 0) {
                billingRecyclerView.setVisibility(View.GONE);
                return;
            }
            // Cleared first, so calling this again replaces the offers rather than adding them a
            // second time.
            offerAdapter.clearItems();
            for (TakeAwayCheckOutModel.BillingModel.OfferModel offerModel : billingModel.offers) {
                // Every offer is wrapped with the same colour resource.
                offerAdapter.addItem(new OfferAdapter(offerModel, R.color.or));
                int i4 = stepB + 125;
                stepA = i4 % 128;
                int i5 = i4 % 2;
            }
            offerAdapter.notifyDataSetChanged();
            // Visibility follows the adapter's item count after the rebuild, not the size of the
            // offers list.
            if (offerAdapter.getItems().size() > 0) {
                int i6 = stepA + 9;
                stepB = i6 % 128;
                if (i6 % 2 == 0) {
                    billingRecyclerView.setVisibility(1);
                    return;
                }
                billingRecyclerView.setVisibility(View.VISIBLE);
                return;
            }
            billingRecyclerView.setVisibility(View.GONE);
            return;
        }
        billingRecyclerView.setVisibility(View.GONE);
    }

}
