package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BillingItemTypeEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.AdBannerItem;
import unnamed.AdConfig;
import unnamed.AtomParsersTkhdData;
import unnamed.BannerWithDescriptionAdapter;
import unnamed.BillingDetailItem;
import unnamed.BookingOfferItem;
import unnamed.BookingResultHeaderItem;
import unnamed.ContactUsItem;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.LogUploadInfo;
import unnamed.LoyaltyPointItem;
import unnamed.LoyaltyPointSectionItem;
import unnamed.NewInstanceSchemas;
import unnamed.PartnerPromotionManager;
import unnamed.PaymentExtraData;
import unnamed.PoiGroupItem;
import unnamed.RNViewConfigurationHelper;
import unnamed.RuntimeExecutionException;
import unnamed.SQLiteCopyOpenHelper;
import unnamed.TextLayoutAlgorithm1;
import unnamed.VerticalAlignmentLine;

/**
 * Booking result screen. bindBookingData rebuilds its list from bookingModel in a fixed order:
 * header, POI group, offers, payment, loyalty points, contact us, NewInstanceSchemas, the ad
 * banner and the optional OR pay item. A partner promotion fetched afterwards is placed into that
 * list.
 */
public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdListener, TimePicker.TimePickerCallback {
    static int counter;
    private static long crypto = -1829356598426049462L;
    public static final int getAuthRequestContext = 1001;
    public static final int getJSHierarchy = 5;
    public static final int getPercentDownloaded = 10;
    public static final int isCompatVectorFromResourcesEnabled = 3;
    static int counterState = 1;
    private PoiModel poi;
    protected RuntimeExecutionException adapter;
    protected RecyclerView recyclerView;
    private BookingModel bookingModel;
    private boolean isNew;
    private Bundle arguments;
    private MutableLiveData<PaymentExtraData> recordTimeStampLiveData = new MutableLiveData<>();
    private MutableLiveData<RuntimeExecutionException> recycleViewTypeLiveData = new MutableLiveData<>();
    private boolean isPromotionShown = false;
    private MutableLiveData<BookingModel> bookingLiveData = new MutableLiveData<>();
    /**
     * Given to the header item as its refresh action.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookingFlowResultFrament.access$11000(BookingFlowResultFrament.this, true);
        }
    };
    /**
     * Given to the header item as its edit action.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookingFlowResultFrament.access$10900(BookingFlowResultFrament.this);
        }
    };

    /**
     * Rebuilds every row from bookingModel. The adapter is reset and notified first, so calling
     * this again does not leave rows from the previous booking. When bookingModel is null, it
     * returns right after that reset.
     */
    private void bindBookingData() {
        int i = 2 % 2;
        adapter.getPercentDownloaded();
        adapter.notifyDataSetChanged();
        // Clears the fragment's ViewModels before the rows are created again.
        getViewModelStore().clear();
        if (this.bookingModel == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A booking without its own POI keeps the POI that was already held.
        if (this.bookingModel.getPoi() != null) {
            poi = this.bookingModel.getPoi();
        }
        // A failure here is only logged, and binding goes on with the remaining sections.
        try {
            getValueOfTouchPositionAbsolute();
        } catch (Exception e) {
            Log.e("Error", e);
        }
        // Payment items receive bookingLiveData, so they see this booking through it.
        this.bookingLiveData.setValue(this.bookingModel);
        // Set when any booking menu is premium. At the end it switches the pay bill button to the
        // gold style.
        boolean hasPremiumMenu = false;
        if (this.bookingModel.getBookingMenu() != null && this.bookingModel.getBookingMenu().size() > 0) {
            for (BookingMenuModel model : this.bookingModel.getBookingMenu()) {
                if (model.isPremiumMenu()) {
                    int i2 = counter + 83;
                    counterState = i2 % 128;
                    int i3 = i2 % 2;
                    hasPremiumMenu = true;
                }
            }
        }
        // Both values are cleared first, so a booking without billing details does not show values
        // left from an earlier binding.
        this.recordTimeStampLiveData.setValue(null);
        this.recycleViewTypeLiveData.setValue(null);
        if (this.bookingModel.getPaymentMethod() != null && this.bookingModel.getPaymentMethod().billingDetails != null
                && this.bookingModel.getPaymentMethod().billingDetails.size() > 0) {
            RuntimeExecutionException billingAdapter = new RuntimeExecutionException();
            List list = new ArrayList<>();
            for (VoucherModel.PaymentInfoModel.BillingDetailModel model : this.bookingModel.getPaymentMethod().billingDetails) {
                // A billing line is kept only when it is non-null,
                // RNViewConfigurationHelper.getJSHierarchy rejects its tag, and the tag contains
                // no "-".
                if (model != null && !RNViewConfigurationHelper.getJSHierarchy(model.tag) && !model.tag.contains("-")) {
                    int i2 = counterState + 77;
                    counter = i2 % 128;
                    if (i2 % 2 != 0) {
                        list.add(model);
                        throw null;
                    }
                    list.add(model);
                }
            }
            for (VoucherModel.PaymentInfoModel.BillingDetailModel model : (List<VoucherModel.PaymentInfoModel.BillingDetailModel>) list) {
                // Only the premium booking menu type sets the premium flag on the line.
                model.isPremiumMenu = model.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue();
                // Each line receives the index of the last kept line; three kept lines give 2.
                billingAdapter.setCustomHttpHeaders(new BillingDetailItem(model, list.size() - 1, (model2, position, view) -> {
                    int i7 = 2 % 2;
                    int i8 = counterState + 83;
                    counter = i8 % 128;
                    // only regular and premium booking menus open a menu
                    l3: {
                        if (i8 % 2 != 0) {
                            int type = model2.type;
                            int value = BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue();
                            int i9 = 20 / 0;
                            if (type == value) {
                                break l3;
                            }
                        } else if (model2.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()) {
                            break l3;
                        }
                        if (model2.type != BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                            return;
                        }
                    }
                    // Without a menu URL, the menu is looked up in the booking by matching
                    // getBookingMenuId against itemId. When no menu matches, the tap does nothing.
                    if (TextUtils.isEmpty(model2.menuUrl)) {
                        Iterator<BookingMenuModel> iterator = this.bookingModel.getBookingMenu().iterator();
                        BookingMenuModel model3;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            int i9 = counterState + 77;
                            counter = i9 % 128;
                            if (i9 % 2 != 0) {
                                iterator.next().getBookingMenuId();
                                int itemId = model2.itemId;
                                throw null;
                            }
                            model3 = iterator.next();
                        } while (model3.getBookingMenuId() != model2.itemId);
                        int i9 = counter + 5;
                        counterState = i9 % 128;
                        int i10 = i9 % 2;
                        getJSHierarchy(new Object[]{this, model3}, 403985470, -403985466, System.identityHashCode(this));
                        return;
                    }
                    int i9 = counter + 121;
                    counterState = i9 % 128;
                    int i10 = i9 % 2;
                    // With a menu URL, that URL is opened directly.
                    AtomParsersTkhdData.getAuthRequestContext(this, model2.menuUrl, null, 12);
                }));
                int i2 = counter + 83;
                counterState = i2 % 128;
                int i3 = i2 % 2;
            }
            // Published only when the booking's payment method has billing details; otherwise it
            // stays null from the reset above.
            this.recycleViewTypeLiveData.setValue(billingAdapter);
        }
        RuntimeExecutionException mainAdapter = adapter;
        BookingModel booking = this.bookingModel;
        View.OnClickListener listener = headerClickListener;
        // The "booking_result_title" argument must be present. A title equal to the success title
        // picks header mode 3, and any other title picks mode 4.
        int headerMode = arguments.getString("booking_result_title")
                .equals(getString(com.norvitix.android.R.string.tablemap_booking_success_title)) ? 3 : 4;
        mainAdapter.setCustomHttpHeaders(new BookingResultHeaderItem(booking, listener, headerMode, isNew, headerActionListener,
                refreshClickListener, SubSequence, isLayoutRequested, headerLinkListener, createAesCtrHmacAeadKeyTemplate,
                whenAvailable, indexOfKeyframe, ViewTransitionController1, setResetBlock, editClickListener, lookAheadTest,
                updateFilterSuggestion, headerMoreListener));
        // The POI group row needs both a group name and a non-empty group id.
        if (this.bookingModel.getPoiGroupName() != null) {
            int i3 = counterState + 73;
            counter = i3 % 128;
            int i4 = i3 % 2;
            if (this.bookingModel.getPoiGroupId() != null && !this.bookingModel.getPoiGroupId().isEmpty()) {
                adapter.setCustomHttpHeaders(new PoiGroupItem(this.bookingModel));
            }
        }
        // the offer section is added when the booking has offers, or when it has neither offers nor menus
        l1: {
            l2: {
                // Non-empty market campaign offers go straight to adding the offer section.
                if (this.bookingModel.getMarketCampaignOffers() != null) {
                    int i3 = counter + 23;
                    counterState = i3 % 128;
                    int i4 = i3 % 2;
                    if (!this.bookingModel.getMarketCampaignOffers().isEmpty()) {
                        break l2;
                    }
                }
                if (this.bookingModel.getPromotionCampaignOffers().isEmpty()
                        && !!this.bookingModel.getPaymentOffers().isEmpty()) {
                    int i3 = counter + 25;
                    counterState = i3 % 128;
                    int i4 = i3 % 2;
                    if ((this.bookingModel.getOffers() == null || this.bookingModel.getOffers().isEmpty())
                            && (this.bookingModel.getPromoCodes() == null || this.bookingModel.getPromoCodes().size() == 0)) {
                        if (this.bookingModel.getPartnerBookingMenu().isEmpty()
                                && this.bookingModel.getBookingMenu().isEmpty()) {
                            adapter.setCustomHttpHeaders(new BookingOfferItem(this.bookingModel,
                                    offerClickListener, offerDetailListener, offerTermsListener, getRecordSlotList,
                                    scheduleImpl, offerPromoCodeListener, PrepareContext,
                                    getValueOfTouchPositionAbsolute, promotionActionListener));
                        }
                        break l1;
                    }
                }
            }
            adapter.setCustomHttpHeaders(new BookingOfferItem(this.bookingModel, offerClickListener, offerDetailListener,
                    offerTermsListener, getRecordSlotList, scheduleImpl, offerPromoCodeListener, PrepareContext,
                    getValueOfTouchPositionAbsolute, promotionActionListener));
        }
        // position at which a partner promotion banner is placed later
        int bannerPosition = adapter.setCustomHttpHeaders();
        // Holds the billing lines of a pay-a-table payment. It is filled only in the single
        // pay-a-table case below.
        RuntimeExecutionException payBillingAdapter = new RuntimeExecutionException();
        // Three payment layouts. Exactly one pay-a-table method with no regular payment method
        // gives LogUploadInfo built from that method. Any other pay-a-table case gives
        // TextLayoutAlgorithm1 with both kinds. No pay-a-table method but a regular one gives
        // LogUploadInfo built from the regular method.
        if (!this.bookingModel.getPayATablePaymentMethod().isEmpty()) {
            // Since the list is non-empty here, size <= 1 means exactly one entry, so get(0) is in
            // range.
            if (this.bookingModel.getPayATablePaymentMethod().size() <= 1 && this.bookingModel.getPaymentMethod() == null) {
                VoucherModel.PaymentInfoModel model = (VoucherModel.PaymentInfoModel) this.bookingModel.getPayATablePaymentMethod()
                        .get(0);
                if (model.billingDetails != null && model.billingDetails.size() > 0) {
                    List list = new ArrayList<>();
                    for (VoucherModel.PaymentInfoModel.BillingDetailModel model1 : model.billingDetails) {
                        if (model1 != null && !RNViewConfigurationHelper.getJSHierarchy(model1.tag)) {
                            int i3 = counter + 23;
                            counterState = i3 % 128;
                            int i4 = i3 % 2;
                            if (!model1.tag.contains("-")) {
                                int i5 = counter + 85;
                                counterState = i5 % 128;
                                if (i5 % 2 == 0 ? model1.type != 0 : model1.type != 1) {
                                    list.add(model1);
                                }
                            }
                        }
                    }
                    for (VoucherModel.PaymentInfoModel.BillingDetailModel model1 : (List<VoucherModel.PaymentInfoModel.BillingDetailModel>) list) {
                        model1.isPremiumMenu = model1.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue();
                        payBillingAdapter.setCustomHttpHeaders(new BillingDetailItem(model1, list.size() - 1,
                                (model2, position, view) -> {
                            int i7 = 2 % 2;
                            if (model2.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()
                                    || model2.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                                if (TextUtils.isEmpty(model2.menuUrl)) {
                                    Iterator<BookingMenuModel> iterator = this.bookingModel.getBookingMenu().iterator();
                                    BookingMenuModel model3;
                                    do {
                                        if (!iterator.hasNext()) {
                                            int i8 = counterState + 103;
                                            counter = i8 % 128;
                                            int i9 = i8 % 2;
                                            return;
                                        }
                                        model3 = iterator.next();
                                    } while (model3.getBookingMenuId() != model2.itemId);
                                    int i8 = counterState + 71;
                                    counter = i8 % 128;
                                    int i9 = i8 % 2;
                                    getJSHierarchy(new Object[]{this, model3}, 403985470, -403985466,
                                            System.identityHashCode(this));
                                    int i10 = counterState + 57;
                                    counter = i10 % 128;
                                    int i11 = i10 % 2;
                                } else {
                                    int i8 = counter + 35;
                                    counterState = i8 % 128;
                                    String menuUrl;
                                    int i9;
                                    if (i8 % 2 == 0) {
                                        menuUrl = model2.menuUrl;
                                        i9 = 30;
                                    } else {
                                        menuUrl = model2.menuUrl;
                                        i9 = 12;
                                    }
                                    AtomParsersTkhdData.getAuthRequestContext(this, menuUrl, null, i9);
                                }
                            }
                            int i8 = counterState + 103;
                            counter = i8 % 128;
                            int i9 = i8 % 2;
                        }));
                    }
                    // This branch runs only when getPaymentMethod() is null, so the earlier
                    // billing adapter was never published and this one is the only value.
                    this.recycleViewTypeLiveData.setValue(payBillingAdapter);
                }
                // The payment section receives the single pay-a-table method as its payment data.
                MutableLiveData data = new MutableLiveData<>(model);
                RuntimeExecutionException paymentSectionAdapter = adapter;
                MutableLiveData<BookingModel> bookingData = this.bookingLiveData;
                // A new, empty holder, so this section does not share recordTimeStampLiveData.
                MutableLiveData<PaymentExtraData> extraData = new MutableLiveData<>();
                MutableLiveData<RuntimeExecutionException> billingData = this.recycleViewTypeLiveData;
                View.OnClickListener paymentListener = this.paymentClickListener;
                View.OnClickListener receiptListener;
                // The receipt action is offered only when this check passes and readMicros() is
                // true. Otherwise the item gets null and has no receipt action.
                if ((Boolean) getJSHierarchy(new Object[]{this}, -1022244611, 1022244619, System.identityHashCode(this))) {
                    int i3 = counter + 47;
                    counterState = i3 % 128;
                    if (i3 % 2 == 0) {
                        readMicros();
                        throw null;
                    }
                    if (readMicros()) {
                        receiptListener = paymentReceiptListener;
                    } else {
                        receiptListener = null;
                    }
                } else {
                    receiptListener = null;
                }
                paymentSectionAdapter.setCustomHttpHeaders(new LogUploadInfo(bookingData, data, extraData, billingData,
                        paymentListener, receiptListener));
            } else {
                MutableLiveData<VoucherModel.PaymentInfoModel> data = new MutableLiveData<>();
                if (this.bookingModel.getPaymentMethod() != null) {
                    data.setValue(this.bookingModel.getPaymentMethod());
                }
                BookingModel currentBooking = this.bookingModel;
                // This item receives the whole pay-a-table list, together with the regular payment
                // method when one exists.
                MutableLiveData data1 = new MutableLiveData<>(currentBooking.getPayATablePaymentMethod());
                RuntimeExecutionException paymentSectionAdapter = adapter;
                View.OnClickListener payATableListener = this.contactView;
                View.OnClickListener flip = this.flip;
                View.OnClickListener paymentListener = this.paymentClickListener;
                // Same two conditions as the single pay-a-table case.
                View.OnClickListener receiptListener = ((Boolean) getJSHierarchy(new Object[]{this}, -1022244611, 1022244619,
                        System.identityHashCode(this))).booleanValue() && readMicros() ? paymentReceiptListener : null;
                paymentSectionAdapter.setCustomHttpHeaders(new TextLayoutAlgorithm1(data, data1, payATableListener, flip,
                        paymentListener, receiptListener));
            }
        } else if (this.bookingModel.getPaymentMethod() != null) {
            BookingModel currentBooking = this.bookingModel;
            MutableLiveData data = new MutableLiveData<>(currentBooking.getPaymentMethod());
            RuntimeExecutionException paymentSectionAdapter = adapter;
            MutableLiveData<BookingModel> bookingData = this.bookingLiveData;
            MutableLiveData<PaymentExtraData> extraData = this.recordTimeStampLiveData;
            MutableLiveData<RuntimeExecutionException> billingData = this.recycleViewTypeLiveData;
            View.OnClickListener paymentListener = this.paymentClickListener;
            // For a regular payment method only the first check is applied; readMicros() is not
            // consulted.
            View.OnClickListener receiptListener = ((Boolean) getJSHierarchy(new Object[]{this}, -1022244611, 1022244619,
                    System.identityHashCode(this))).booleanValue() ? paymentReceiptListener : null;
            paymentSectionAdapter.setCustomHttpHeaders(new LogUploadInfo(bookingData, data, extraData, billingData,
                    paymentListener, receiptListener));
        }
        // The loyalty section is added only when there is at least one point entry.
        if (this.bookingModel.getPointInfo() != null && this.bookingModel.getPointInfo().loyaltyPoint != null
                && this.bookingModel.getPointInfo().loyaltyPoint.size() > 0) {
            RuntimeExecutionException pointAdapter = new RuntimeExecutionException();
            // One row per point. Every row shares the booking's earn-inactive flag and dollar
            // sign.
            for (LoyaltyPoint point : this.bookingModel.getPointInfo().loyaltyPoint) {
                boolean isLoyaltyPointEarnInactive = this.bookingModel.getPointInfo().isLoyaltyPointEarnInactive;
                BookingModel currentBooking = this.bookingModel;
                pointAdapter.setCustomHttpHeaders(new LoyaltyPointItem(isLoyaltyPointEarnInactive,
                        currentBooking.getPointInfo().dollarSign, point, loyaltyClickListener, delete_NLEAIMatting,
                        this.mRegionID, ""));
            }
            RuntimeExecutionException sectionAdapter = adapter;
            BookingModel currentBooking = this.bookingModel;
            // The section wraps pointAdapter, so all point rows appear inside this single item.
            sectionAdapter.setCustomHttpHeaders(new LoyaltyPointSectionItem(currentBooking.getPointInfo().isLoyaltyPointEarnInactive,
                    pointAdapter, loyaltySectionListener));
        }
        adapter.setCustomHttpHeaders(new ContactUsItem(this.bookingModel, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The user info is used when the booking has no diner info.
                BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = BookingFlowResultFrament.access$9100(BookingFlowResultFrament.this)
                        .getDinerInfo();
                if (dinerInfo == null) {
                    dinerInfo = BookingFlowResultFrament.access$9100(BookingFlowResultFrament.this).getUserInfo();
                }
                android.content.Intent intent = new android.content.Intent(BookingFlowResultFrament.this.getActivity(),
                        ContactUsActivity.class);
                intent.putExtra("dinerName", dinerInfo.name);
                intent.putExtra("email", dinerInfo.email);
                // The contact form is opened with type 19 and the booking id as its content.
                intent.putExtra("typeId", 19);
                intent.putExtra("content",
                        BookingFlowResultFrament.access$9100(BookingFlowResultFrament.this).getBookingId());
                BookingFlowResultFrament.this.startActivity(intent);
            }
        }));
        adapter.setCustomHttpHeaders(new NewInstanceSchemas(this, this.bookingModel));
        // The first entry is used as the ad slot, or "" when the list is empty.
        String adSlot = isCompatVectorFromResourcesEnabled().size() > 0
                ? (String) isCompatVectorFromResourcesEnabled().get(0) : "";
        SearchConditionObject searchCondition = getSearchCondition();
        int regionId = this.mRegionID;
        boolean enableNonPersonalAds = ProfileStore.isEnableNonPersonalAds();
        AdConfig.Companion adConfig = AdConfig.Companion;
        AdBannerItem adItem = new AdBannerItem(adSlot, 0, searchCondition, regionId,
                enableNonPersonalAds, adConfig.getAuthRequestContext());
        adapter.setCustomHttpHeaders(adItem);
        // The OR pay layout is hidden explicitly, so binding a booking that does not allow it
        // clears what an earlier binding showed.
        if (this.bookingModel.getAllowORPay()) {
            adapter.setCustomHttpHeaders(new SQLiteCopyOpenHelper(66, true));
            rootView.findViewById(com.norvitix.android.R.id.or_payment_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(com.norvitix.android.R.id.or_payment_layout).setVisibility(View.GONE);
        }
        // A single full refresh after all rows are appended.
        adapter.notifyDataSetChanged();
        PartnerPromotionManager.Companion promotionManager = PartnerPromotionManager.Companion;
        String bookingId = String.valueOf(this.bookingModel.getBookingId());
        int promotionRegionId = this.mRegionID;
        String serviceType = PartnerPromotionServiceEnum.Booking.toString();
        // Runs when the partner promotion arrives, which can be after this method has returned. It
        // only changes the row at the chosen position.
        ImageLoadingTimeControllerListener promotionListener = (ImageLoadingTimeControllerListener<PartnerPromotionModel>) model2 -> {
            // Starts at bannerPosition, which was recorded right after the offer section and
            // before the payment rows.
            int i6 = bannerPosition;
            int i7 = 2 % 2;
            int i8 = counterState + 25;
            counter = i8 % 128;
            int i9 = i8 % 2;
            if (model2 != null) {
                if (!TextUtils.isEmpty(model2.url)) {
                    int i10 = counterState + 77;
                    counter = i10 % 128;
                    int i11 = i10 % 2;
                    // The URL promotion is opened at most once per fragment, and never for
                    // template type 5.
                    if (!isPromotionShown && model2.templateTypeId != 5) {
                        isPromotionShown = true;
                        String url = model2.url;
                        boolean z;
                        // The flag passed with the URL is true only for the DBS template.
                        if (model2.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()) {
                            int i12 = counter + 121;
                            counterState = i12 % 128;
                            int i13 = i12 % 2;
                            z = true;
                        } else {
                            z = false;
                        }
                        getPercentDownloaded(url, z);
                    }
                }
                // A banner row is placed when the promotion has a binding status or at least one
                // banner.
                if (model2.bindingStatus != null || model2.banners != null && model2.banners.size() > 0) {
                    if (model2.templateTypeId == 5) {
                        // Template 5 goes just after the row returned by initRecordTimeStamp(); a
                        // result of 4 places it at 5. When that returns -1, bannerPosition is
                        // used.
                        int recordPosition = initRecordTimeStamp();
                        if (recordPosition != -1) {
                            i6 = recordPosition + 1;
                        }
                        BannerWithDescriptionAdapter bannerItem = new BannerWithDescriptionAdapter(model2, view -> {
                            int i14 = 2 % 2;
                            int i15 = counterState + 75;
                            counter = i15 % 128;
                            int i16 = i15 % 2;
                            setCustomHttpHeaders(model2);
                            if (i16 != 0) {
                                throw null;
                            }
                            int i17 = counter + 99;
                            counterState = i17 % 128;
                            if (i17 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        });
                        // Puts the item at i6 and refreshes only that position instead of the
                        // whole list.
                        adapter.getPercentDownloaded(i6, bannerItem);
                        adapter.notifyItemChanged(i6);
                    } else {
                        VerticalAlignmentLine line = new VerticalAlignmentLine(model2, this, partnerPromotionListener,
                                promotionActionListener, 10);
                        adapter.getPercentDownloaded(i6, line);
                        adapter.notifyItemChanged(i6);
                    }
                }
            }
        };
        promotionManager.fetchPartnerPromotion(bookingId, String.valueOf(promotionRegionId), serviceType, this, null,
                promotionListener);
        // Applied after the whole list is bound; the button is looked up in rootView, not in the
        // list.
        if (hasPremiumMenu) {
            Button button = (Button) rootView.findViewById(com.norvitix.android.R.id.pay_bill_button);
            button.setTextColor(getResources().getColor(com.norvitix.android.R.color.premium_gold_text));
            button.setBackgroundResource(com.norvitix.android.R.drawable.shape_premium_radius8);
        }
    }
}
