package com.norvitix.android.ui.activity.takeaway.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import unnamed.CheckoutSharedModel;
import unnamed.DeliverySharedModel;
import unnamed.DineInSharedModel;
import unnamed.OfferListAdapter;
import unnamed.ScreenUtil;
import unnamed.CommonUtils;
import unnamed.StringUtils;

/**
 * Checkout form shared by delivery, takeaway and dine-in orders. initView picks the mode and its
 * shared model from the fragment arguments.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {

    // Control-flow counters; their parity selects some of the branches below.
    static int flowCounter;
    static int flowSeed = 1;

    public static final String OFFER_MENU_MODEL_KEY = "menu_offer_model";
    private PoiModel poiModel;
    private LinearLayout checkoutContainer;
    private SwitchCompat asapSwitch;
    private SwitchCompat cutleryNumSwitch;
    private View buttonView;
    private TextView totalPriceView;
    private LinearLayout flexiblePriceLayout;
    private View promoCodeLayout;
    private TextView promoCodeView;
    private View titlePromoCodeEditRemoveView;
    private TextView specialRequestCountView;
    private TextView promoCodePriceView;
    private View offerReminderLayout;
    private TextView offerReminderTitle;
    private ProgressBar offerReminderProgressBar;
    private View specialRequestCountLayout;
    private TextInputEditText specialRequestEdit;
    View promoCodeErrorLayout;
    private TextView promoCodeErrorText;
    private View placeOrderButton;
    private TextView asapDescView;
    private TextView asapTitleView;
    private View asapSeparator;
    private ImageView pickUpTimeIcon;
    private RelativeLayout asapLayout;
    private TextView editItem;
    private View editOrderItemView;
    private NestedScrollView scrollView;
    private RecyclerView billingRecyclerView;
    private TextView orderType;
    private TextView deliveryPickUpTime;
    private TextView deliveryPickUpLocationView;
    private TextView deliveryPickUpLocationDec;
    private View specialRequestContainer;
    private RelativeLayout pickTimeLayout;
    private TextView pickTimeView;
    private View pickUpLocationView;
    private TextInputLayout userNameLayout;
    private TextInputEditText userNameEdit;
    private View collapsedPhoneView;
    private View phoneNumberEmptyError;
    private View contactDetailsView;
    private AppCompatSpinner phoneCodeSpinner;
    private View phoneCodeLayout;
    private TextInputEditText phoneNumberEdit;
    private View phoneErrorLayout;
    private TextView phoneErrorMessage;
    private View ageSeparator;
    private View ageWarningLayout;
    private View ageWarningCheckBoxLayout;
    private CheckBox ageWarningCheckBox;
    private TextView ageWarning;
    private TextView tncView;
    private View cutleryNumLayout;
    private Sr2VoteWidget voteWidget;
    private View voteWidgetTopMargin6;
    private View voteWidgetTopMargin13;
    private View voteWidgetTopMargin2;
    private TextView remarkView;


    Context context;
    TextView priceView;
    /**
     * Each mode branch in initView overwrites this default, so the value used for redeeming is
     * always the one set by the chosen mode.
     */
    private TakeAwayManager.TakeAwayApiMethod promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;

    private OfferListAdapter offerAdapter;


    CheckoutSharedModel checkoutConfig;


    /**
     * Does nothing when the fragment is not attached to an activity, because several views belong
     * to the host activity rather than this fragment's layout.
     */
    @Override
    public void initView() {
        int unusedRemainder = 2 % 2;
        int step = flowCounter + 67;
        flowSeed = step % 128;
        int stepParity = step % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The host activity's pay bar is hidden while this form is shown. The tnc, offer reminder,
        // pay and price views below are looked up on the activity, not on rootView.
        activity.findViewById(R.id.pay_layout).setVisibility(View.GONE);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);
        tncView = (TextView) activity.findViewById(R.id.tnc);
        offerReminderLayout = activity.findViewById(R.id.offer_reminder_layout);
        offerReminderTitle = (TextView) activity.findViewById(R.id.offer_reminder_title);
        remarkView = (TextView) activity.findViewById(R.id.remark);
        offerReminderProgressBar = (ProgressBar) activity.findViewById(R.id.offer_reminder_progress_bar);
        placeOrderButton = activity.findViewById(R.id.pay);
        priceView = (TextView) activity.findViewById(R.id.price);

        pickTimeLayout = (RelativeLayout) rootView.findViewById(R.id.pick_time_layout);
        pickTimeView = (TextView) rootView.findViewById(R.id.pick_time);

        asapLayout = (RelativeLayout) rootView.findViewById(R.id.relative_layout_asap);
        asapTitleView = (TextView) rootView.findViewById(R.id.text_view_asap_title);
        asapDescView = (TextView) rootView.findViewById(R.id.text_view_asap_desc);
        asapSeparator = rootView.findViewById(R.id.view_asap_separator);
        asapSwitch = (SwitchCompat) rootView.findViewById(R.id.switch_asap);
        pickUpTimeIcon = (ImageView) rootView.findViewById(R.id.image_view_pick_up_time_icon);

        orderType = (TextView) rootView.findViewById(R.id.order_type);
        editOrderItemView = rootView.findViewById(R.id.edit_order_item);
        editItem = (TextView) rootView.findViewById(R.id.edit_item);
        checkoutContainer = (LinearLayout) rootView.findViewById(R.id.combol_set_items_layout);
        pickUpLocationView = rootView.findViewById(R.id.layout_promo_code);

        userNameLayout = (TextInputLayout) rootView.findViewById(R.id.user_name_layout);
        userNameEdit = (TextInputEditText) rootView.findViewById(R.id.user_name);

        collapsedPhoneView = rootView.findViewById(R.id.applicant_phone_promat_layout);
        phoneNumberEmptyError = rootView.findViewById(R.id.phone_number_empty_error);
        contactDetailsView = rootView.findViewById(R.id.applicant_phone_input_layout);
        phoneCodeLayout = rootView.findViewById(R.id.phono_code_layout);
        phoneCodeSpinner = (AppCompatSpinner) rootView.findViewById(R.id.phono_code);
        // The spinner's drop-down is as wide as the screen less an amount ScreenUtil derives from
        // the context.
        phoneCodeSpinner.setDropDownWidth(CommonUtils.getScreenWidth(getContext()) - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(162)}, -1099337556, 1099337559, 162)).intValue());
        phoneNumberEdit = (TextInputEditText) rootView.findViewById(R.id.phono_num);
        phoneErrorLayout = rootView.findViewById(R.id.phone_error_layout);
        phoneErrorMessage = (TextView) rootView.findViewById(R.id.phone_error_message);

        specialRequestContainer = rootView.findViewById(R.id.special_request_container);
        specialRequestEdit = (TextInputEditText) rootView.findViewById(R.id.special_request);
        specialRequestCountLayout = rootView.findViewById(R.id.special_request_count_layout);
        specialRequestCountView = (TextView) rootView.findViewById(R.id.special_request_count);
        cutleryNumLayout = rootView.findViewById(R.id.culery_num_layout);
        cutleryNumSwitch = (SwitchCompat) rootView.findViewById(R.id.culery_num_switch);

        context = rootView.getContext();
        promoCodeErrorLayout = rootView.findViewById(R.id.promo_code_error_layout);
        promoCodeErrorText = (TextView) rootView.findViewById(R.id.promo_code_error_text);
        buttonView = rootView.findViewById(R.id.remove_promo_code);
        totalPriceView = (TextView) rootView.findViewById(R.id.total_price);
        flexiblePriceLayout = (LinearLayout) rootView.findViewById(R.id.flexible_price_layout);
        promoCodeLayout = rootView.findViewById(R.id.promo_code_layout);
        titlePromoCodeEditRemoveView = rootView.findViewById(R.id.title_promo_code_edit_remove);
        promoCodeView = (TextView) rootView.findViewById(R.id.promo_code);
        promoCodePriceView = (TextView) rootView.findViewById(R.id.promo_code_price);

        rootView.findViewById(R.id.container).setVisibility(View.GONE);
        billingRecyclerView = (RecyclerView) rootView.findViewById(R.id.offer_list);

        // Offers are listed vertically in a RecyclerView backed by OfferListAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billingRecyclerView.setLayoutManager(linearLayoutManager);

        offerAdapter = new OfferListAdapter();
        billingRecyclerView.setAdapter(offerAdapter);

        ageSeparator = rootView.findViewById(R.id.age_separate);
        ageWarningLayout = rootView.findViewById(R.id.age_warning_layout);
        ageWarningCheckBoxLayout = rootView.findViewById(R.id.age_warning_check_box_layout);
        ageWarningCheckBox = (CheckBox) rootView.findViewById(R.id.age_warning_check_box);
        ageWarningCheckBox.setBackgroundResource(R.drawable.checkbox_cycler_o);
        ageWarning = (TextView) rootView.findViewById(R.id.age_warning);
        ageWarning.setText(R.string.takeaway_form_age_declare);

        deliveryPickUpTime = (TextView) rootView.findViewById(R.id.delivery_pick_up_time);
        deliveryPickUpLocationView = (TextView) rootView.findViewById(R.id.delivery_pick_up_location);
        deliveryPickUpLocationDec = (TextView) rootView.findViewById(R.id.delivery_pick_up_location_dec);

        voteWidget = (Sr2VoteWidget) rootView.findViewById(R.id.vote_widget_layout);
        voteWidgetTopMargin6 = rootView.findViewById(R.id.vote_widget_layout_top_margin6);
        voteWidgetTopMargin13 = rootView.findViewById(R.id.vote_widget_layout_top_margin13);
        voteWidgetTopMargin2 = rootView.findViewById(R.id.vote_widget_layout_top_margin2);
        // Lets the vote widget start the login flow through this fragment's launcher.
        voteWidget.setGotoLoginLauncher(gotoLoginLauncher);
        // The vote widget's loading state is shown only while this fragment is still active, so a
        // late callback after leaving the screen does not touch the view.
        voteWidget.setShowLoading(loading -> {
            int unusedLoadingRemainder = 2 % 2;
            int loadingStep = flowSeed + 121;
            flowCounter = loadingStep % 128;
            if (loadingStep % 2 != 0) {
                isActive();
                throw null;
            }
            if (isActive()) {
                showLoadingView(loading);
                int shownStep = flowCounter + 107;
                flowSeed = shownStep % 128;
                int shownParity = shownStep % 2;
            }
            int endStep = flowSeed + 17;
            flowCounter = endStep % 128;
            if (endStep % 2 != 0) {
                int crash = 33 / 0;
            }
        });
        voteWidget.setGAScreenName(GAScreenNameEnum.TAKEAWAYCHECKOUT.getGaTagName());

        checkoutConfig = CheckoutSharedModel.getCheckoutShareModel();


        Bundle argument = getArguments();
        // The checkout mode comes only from the "checkout_type" argument and must match exactly.
        // Null arguments, a missing key or any other value fall through to the dine-in branch.
        if (argument != null && "takeaway/delivery".equals(argument.getString("checkout_type"))) {
            checkoutConfig = DeliverySharedModel.instance;
            // Delivery shows the delivery pick-up block instead of the pick-time row.
            rootView.findViewById(R.id.delivery_pick_up_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pick_time_layout).setVisibility(View.GONE);
            orderType.setText(R.string.delivery_checkout_deliveryorder);
            cutleryNumLayout.setVisibility(View.VISIBLE);
            specialRequestContainer.setVisibility(View.VISIBLE);
            // Each mode redeems promo codes through its own endpoint: delivery, party food, plain
            // takeaway or dine-in.
            promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemDeliveryPromoCode;
            offerReminderProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.takeaway_offer_reminder));
        } else if (argument != null && "takeaway".equals(argument.getString("checkout_type"))) {
            // Plain takeaway and party food both use the checkout shared model. Only the promo
            // endpoint differs between them.
            checkoutConfig = CheckoutSharedModel.getCheckoutShareModel();
            rootView.findViewById(R.id.delivery_pick_up_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.pick_time_layout).setVisibility(View.VISIBLE);
            orderType.setText(R.string.takeaway_checkout_takeaway_order);
            cutleryNumLayout.setVisibility(View.VISIBLE);
            specialRequestContainer.setVisibility(View.VISIBLE);

            // Party food is detected by comparing the shared takeaway model's type with the enum
            // ordinal, so reordering TakeawayTypeEnum changes which promo endpoint is used.
            if (CheckoutSharedModel.getCheckoutShareModel().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemPartyFoodPromoCode;
                int partyStep = flowCounter + 43;
                flowSeed = partyStep % 128;
                int partyParity = partyStep % 2;
            } else {
                promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
            }

            offerReminderProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.takeaway_offer_reminder));
        } else {
            // Dine-in hides both pick-up and pick-time rows, cutlery and special requests, which
            // the two takeaway modes show.
            checkoutConfig = DineInSharedModel.getInstance();
            rootView.findViewById(R.id.delivery_pick_up_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.pick_time_layout).setVisibility(View.GONE);
            orderType.setText(R.string.order_dine_in_order);
            cutleryNumLayout.setVisibility(View.GONE);
            specialRequestContainer.setVisibility(View.GONE);
            promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemDineinPromoCode;
            offerReminderProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dine_offer_reminder));

            // The table number replaces the generic dine-in label only when the QR result, its
            // poi, the poi's dineInInfo and a non-empty tableName are all present. Otherwise the
            // plain dine-in text stays.
            if (DineInSharedModel.getInstance().getDecodeDineQrCodeResult() != null) {
                DecodeDineQrCodeResultModel decodeDineQrCodeResultModel = DineInSharedModel.getInstance().getDecodeDineQrCodeResult();
                if (decodeDineQrCodeResultModel.poi != null) {
                    int poiStep = flowSeed + 7;
                    flowCounter = poiStep % 128;
                    if (poiStep % 2 != 0) {
                        PoiModel.TakeAwayInfo dineInInfo = decodeDineQrCodeResultModel.poi.dineInInfo;
                        throw null;
                    }
                    if (decodeDineQrCodeResultModel.poi.dineInInfo != null) {
                        int tableStep = flowSeed + 117;
                        flowCounter = tableStep % 128;
                        if (tableStep % 2 != 0) {
                            StringUtils.isEmpty(decodeDineQrCodeResultModel.poi.dineInInfo.tableName);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (!StringUtils.isEmpty(decodeDineQrCodeResultModel.poi.dineInInfo.tableName)) {
                            orderType.setText(getString(R.string.dinein_table_no, decodeDineQrCodeResultModel.poi.dineInInfo.tableName));
                        }
                    }
                }
            }
        }

        // The shared config of the chosen mode is the first source of the restaurant. The
        // "poiModel" parcelable argument is read only when that is null.
        poiModel = checkoutConfig.getPoiModel();
        if (poiModel == null && argument != null) {
            int poiArgStep = flowCounter + 17;
            flowSeed = poiArgStep % 128;
            int poiArgParity = poiArgStep % 2;
            poiModel = (PoiModel) argument.getParcelable("poiModel");
        }

        // finish() only asks the activity to close and does not return, so the styling and
        // updateOfferMenu() below still run with poiModel null.
        if (poiModel == null) {
            activity.finish();
        }
        if (argument != null) {
            int argStep = flowCounter + 19;
            flowSeed = argStep % 128;
            int argParity = argStep % 2;
            // Styling keys on the literal "dinein", but the mode setup above treats any missing or
            // unrecognised checkout_type as dine-in. Such a screen gets the dine-in setup with the
            // takeaway colours below.
            if ("dinein".equals(argument.getString("checkout_type"))) {
                int dineInStep = flowSeed + 85;
                flowCounter = dineInStep % 128;
                int dineInParity = dineInStep % 2;
                placeOrderButton.setBackgroundResource(R.drawable.dinein_selector);
                editItem.setTextColor(getResources().getColor(R.color.o));
                promoCodePriceView.setTextColor(getResources().getColor(R.color.o));
                promoCodeView.setTextColor(getResources().getColor(R.color.bgy));
                updateOfferMenu();
                // Returning here skips the takeaway styling below. Both paths end in
                // updateOfferMenu(), so each mode fills the offer menu exactly once.
                return;
            }
        }
        placeOrderButton.setBackgroundResource(R.drawable.semi_o_selector);
        editItem.setTextColor(getResources().getColor(R.color.or));
        promoCodePriceView.setTextColor(getResources().getColor(R.color.or));
        promoCodeView.setTextColor(getResources().getColor(R.color.bgy));
        updateOfferMenu();
    }
}
