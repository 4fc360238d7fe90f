package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BillingItemTypeEnum;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.List;
import unnamed.AdBannerItem;
import unnamed.AdConfig;
import unnamed.BannerWithDescriptionAdapter;
import unnamed.BillingDetailItem;
import unnamed.BookingHeaderItem;
import unnamed.BookingOfferItem;
import unnamed.BookingRemarkItem;
import unnamed.ClassDecoder;
import unnamed.CommonUtils;
import unnamed.EmptyViewItem;
import unnamed.ItemListAdapter;
import unnamed.ItemViewHolder;
import unnamed.ListItem;
import unnamed.LoyaltyPointItem;
import unnamed.LoyaltyPointSectionItem;
import unnamed.OnItemClickListener;
import unnamed.PartnerPromotionItem;
import unnamed.PartnerPromotionManager;
import unnamed.PayATablePaymentItem;
import unnamed.PaymentInfoItem;
import unnamed.PaymentState;
import unnamed.PoiGroupItem;
import unnamed.ResultListener;
import unnamed.StringHelper;
import unnamed.WebPageLauncher;

/**
 * Shows one booking as a list of rows (header, offers, payment, loyalty points, remarks, ad,
 * partner promotion). The rows are rebuilt from bookingModel on every call to loadBookingDetail.
 */
public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdListener {

    // Counters that drive the opaque branch checks throughout the class
    static int branchState;
    static int branchSeed = 1;
    /**
     * Values of ACTION_TYPE_KEY in the fragment arguments. Each is acted on at most once, because
     * loadBookingDetail removes the key after handling it.
     */
    public static final String ACTION_EDIT_BOOKING = "editBooking";
    public static final String ACTION_TYPE_KEY = "actionType";
    public static final String ACTION_CANCEL_BOOKING = "cancelBooking";

    private MutableLiveData<ItemListAdapter> billingLiveData;
    private RecyclerView recyclerView;
    BookingModel bookingModel;
    SwipeRefreshLayout swipeRefreshLayout;
    private DropDownNotification dropDownNotification;
    ItemListAdapter adapter;
    private MutableLiveData<PaymentState> paymentLiveData;
    private boolean isLoaded;
    private int requestCode = 57231;

    /**
     * The int is copied once when the fragment is constructed, so later changes to mRegionID do
     * not reach the ads, loyalty points or partner promotion lookups that use this copy.
     */
    private int mRegionID1 = mRegionID;
    private boolean mIsFirstShowBanner = true;

    /**
     * Header click handler that opens the edit-booking page.
     */
    private View.OnClickListener keyframeClickListener = view -> {
        int i = 2 % 2;
        int i1 = BookingDetailFragment.branchSeed + 49;
        BookingDetailFragment.branchState = i1 % 128;
        int i2 = i1 % 2;
        showEditBookingPage();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private View.OnClickListener accessClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBookingActionClicked();
        }
    };
    /**
     * Header click handler that opens the restaurant page.
     */
    private View.OnClickListener spanStyleClickListener = view -> {
        int i = 2 % 2;
        int i1 = BookingDetailFragment.branchState + 19;
        BookingDetailFragment.branchSeed = i1 % 128;
        int i2 = i1 % 2;
        openPoiPage();
        if (i2 == 0) {
            int i3 = 91 / 0;
        }
    };
    /**
     * Stays 0 until a booking with an appeal is loaded. A later booking without an appeal keeps
     * the previous value.
     */
    private int currentStatus = 0;


    /**
     * Rebuilds every row from bookingModel. It does nothing while the fragment is inactive, and it
     * stops the refresh spinner before checking the model, so a null booking still ends a
     * pull-to-refresh. Any Throwable is passed to rethrow.
     */
    final void loadBookingDetail() {
        try {
            int i = 2 % 2;
            if (!isActive()) {
                return;
            }

            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    int i6 = 2 % 2;
                    int i7 = branchSeed + 33;
                    branchState = i7 % 128;
                    int i8 = i7 % 2;
                    swipeRefreshLayout.setRefreshing(false);
                    int i9 = branchSeed + 77;
                    branchState = i9 % 128;
                    if (i9 % 2 != 0) {
                        int i10 = 97 / 0;
                    }
                }
            });

            if (bookingModel == null) {
                return;
            }

            // Only overwritten when an appeal exists, otherwise the earlier status is kept.
            if (bookingModel.getAppeal() != null) {
                this.currentStatus = bookingModel.getAppeal().getCurrentStatus();
            }
            final Bundle bundle = getArguments();
            // The options menu is shown when the screen was opened after a successful booking,
            // when the booking was replaced, or when it is in one of the four not-yet-final
            // statuses. All other statuses hide it.
            if ((bundle != null && "Sr:bookingSuccess".equals(bundle.getString("gaTagLabelName")))
                    || bookingModel.getStatus() == BookingStatusEnum.Replaced.value()) {
                setHasOptionsMenu(true);
            } else if (bookingModel.getStatus() == BookingStatusEnum.Pending.value()
                    || bookingModel.getStatus() == BookingStatusEnum.WaitingDeposit.value()
                    || bookingModel.getStatus() == BookingStatusEnum.AwaitingConfirm.value()
                    || bookingModel.getStatus() == BookingStatusEnum.PendingEdit.value()) {
                setHasOptionsMenu(true);
            } else {
                setHasOptionsMenu(false);
            }
            // Clear the rows first so that repeated loads, such as a pull-to-refresh, do not
            // append a second copy of every row.
            adapter.clearItems();
            adapter.notifyDataSetChanged();

            try {
                // A failure here is only logged, and the list is still rebuilt.
                getViewModelStore().clear();
            } catch (Exception exception) {
                Log.e("Error on getViewModelStore", exception);
            }

            MutableLiveData<BookingModel> bookingLiveData = new MutableLiveData<>();
            bookingLiveData.setValue(bookingModel);

            boolean hasPremiumMenu = false;
            // True if any menu is premium. It is used at the end to restyle the pay-the-bill
            // button.
            if (bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                    if (bookingMenuModel.isPremiumMenu()) {
                        hasPremiumMenu = true;
                    }
                }
            }

            // Existing LiveData objects are reused but reset to null. Observers bound during an
            // earlier load then see an empty value instead of the previous booking's payment or
            // billing data.
            if (paymentLiveData == null) {
                paymentLiveData = new MutableLiveData<>();
            } else {
                paymentLiveData.setValue(null);
            }

            if (billingLiveData == null) {
                billingLiveData = new MutableLiveData<>();
            } else {
                billingLiveData.setValue(null);
            }

            if (bookingModel.getPaymentMethod() != null) {
                int i2 = branchState + 25;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                if (bookingModel.getPaymentMethod().billingDetails != null
                        && bookingModel.getPaymentMethod().billingDetails.size() > 0) {
                    List<BookingMenuModel> list1 = new ArrayList<>();
                    final ItemListAdapter billingAdapter = new ItemListAdapter();
                    List<VoucherModel.PaymentInfoModel.BillingDetailModel> list = new ArrayList<>();
                    for (VoucherModel.PaymentInfoModel.BillingDetailModel detail : bookingModel.getPaymentMethod().billingDetails) {
                        // Kept only when the detail is non-null, has a non-empty tag and the tag
                        // has no "-" in it.
                        if (detail != null && !StringHelper.isNullOrEmpty(detail.tag) && !detail.tag.contains("-")) {
                            list.add(detail);
                        }
                    }

                    for (VoucherModel.PaymentInfoModel.BillingDetailModel billingDetailModel : list) {
                        final boolean isPremiumMenu;
                        if (billingDetailModel.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                            int i4 = branchSeed + 17;
                            branchState = i4 % 128;
                            int i5 = i4 % 2;
                            isPremiumMenu = true;
                        } else {
                            isPremiumMenu = false;
                        }
                        billingDetailModel.isPremiumMenu = isPremiumMenu;
                        // Every row gets the same value, the index of the last kept detail. For
                        // example, three kept details each receive 2.
                        billingAdapter.addItem(new BillingDetailItem(billingDetailModel, list.size() - 1, new OnItemClickListener() {
                            @Override
                            public void onItemClicked(Object obj, int i, View view) {
                                handleBillingItemClick((VoucherModel.PaymentInfoModel.BillingDetailModel) obj, i, view);
                            }

                            public void handleBillingItemClick(VoucherModel.PaymentInfoModel.BillingDetailModel model, int position, View view) {
                                // Only regular and premium menu rows react to clicks. A menu URL
                                // opens a web page with code 12. Without a URL, the first booking
                                // menu whose id equals itemId is shown.
                                if (model.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()
                                        || model.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                                    if (!TextUtils.isEmpty(model.menuUrl)) {
                                        WebPageLauncher.open(BookingDetailFragment.this, model.menuUrl, null, 12);
                                    } else {
                                        for (BookingMenuModel next : ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this},
                                                752377402, -752377396, (int) System.currentTimeMillis())).getBookingMenu()) {
                                            if (next.getBookingMenuId() == model.itemId) {
                                                showBookingMenu(next);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }));
                    }

                    billingLiveData.setValue(billingAdapter);
                    // When the booking has no menu, it is replaced by list1, so later menu lookups
                    // iterate a list instead of null.
                    if (bookingModel.getBookingMenu() != null && bookingModel.getBookingMenu().size() > 0) {
                        for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                            for (BookingMenuModel menuModel : list1) {
                                if (bookingMenuModel.getBookingMenuId() == menuModel.getBookingMenuId()) {
                                    bookingMenuModel.setQuantity(menuModel.getQuantity());
                                    bookingMenuModel.setTotalPriceTag(menuModel.getTotalPriceTag());
                                }
                            }
                        }
                    } else {
                        bookingModel.setBookingMenu(list1);
                    }
                }
            }

            // The header always comes first. The rows added before itemCount is read decide where
            // the partner promotion is inserted later.
            adapter.addItem(new BookingHeaderItem(bookingModel, restaurantClickListener, mapClickListener,
                    onOfferClickListener, phoneClickListener, shareClickListener, calendarClickListener,
                    qrCodeClickListener, keyframeClickListener, poiClickListener, remarkClickListener, accessClickListener,
                    contactClickListener, spanStyleClickListener, depositClickListener, termsClickListener,
                    editClickListener, waitlistClickListener));

            // The group row needs a name and a non-empty group id.
            if (bookingModel.getPoiGroupName() != null && bookingModel.getPoiGroupId() != null) {
                int i2 = branchSeed + 29;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    bookingModel.getPoiGroupId().isEmpty();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!bookingModel.getPoiGroupId().isEmpty()) {
                    adapter.addItem(new PoiGroupItem(bookingModel));
                }
            }

            // The offer section is shown when any offer source or promo code exists. With no
            // offers, it is still shown when the booking has neither partner nor regular menus.
            // Promotion-campaign offers, payment offers, partner menus and booking menus are
            // dereferenced without a null check, so they must be non-null lists.
            if ((bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty()) ||
                    !bookingModel.getPromotionCampaignOffers().isEmpty() || !bookingModel.getPaymentOffers().isEmpty() ||
                    (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty()) || bookingModel.getPromoCodes() != null && bookingModel.getPromoCodes().size() != 0) {
                adapter.addItem(new BookingOfferItem(bookingModel, offerSectionListener, onOfferClickListener,
                        onRedeemClickListener, onOfferTagClickListener, campaignClickListener, onPointUrlClickListener, offerTermsClickListener, onDealTitleClickListener, promotionClickListener));
            } else if (bookingModel.getPartnerBookingMenu().isEmpty() && bookingModel.getBookingMenu().isEmpty()) {
                adapter.addItem(new BookingOfferItem(bookingModel, offerSectionListener, onOfferClickListener,
                        onRedeemClickListener, onOfferTagClickListener, campaignClickListener, onPointUrlClickListener, offerTermsClickListener, onDealTitleClickListener, promotionClickListener));
            }

            // Index just after the header, group and offer rows. The partner-promotion callback
            // inserts its row here unless template 5 supplies another position.
            final int itemCount = adapter.getItemSize();

            final ItemListAdapter dineInTMAdapter = new ItemListAdapter();

            // A single pay-a-table method with no regular payment method is shown as one
            // payment-info row built from that entry. Otherwise, all pay-a-table methods go into
            // one pay-a-table row.
            if (bookingModel.getPayATablePaymentMethod() != null && !bookingModel.getPayATablePaymentMethod().isEmpty()) {
                if (bookingModel.getPayATablePaymentMethod().size() <= 1 && bookingModel.getPaymentMethod() == null) {
                    VoucherModel.PaymentInfoModel first = (VoucherModel.PaymentInfoModel) bookingModel.getPayATablePaymentMethod().get(0);
                    if (first != null) {
                        if (first.billingDetails != null && first.billingDetails.size() > 0) {
                            List<VoucherModel.PaymentInfoModel.BillingDetailModel> list = new ArrayList<>();
                            for (VoucherModel.PaymentInfoModel.BillingDetailModel detail : first.billingDetails) {
                                int i2 = branchSeed + 11;
                                branchState = i2 % 128;
                                if (i2 % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // Same filter as the regular billing list, but type 1 details are
                                // also left out.
                                if (detail != null && !StringHelper.isNullOrEmpty(detail.tag) &&
                                        !detail.tag.contains("-") && detail.type != 1) {
                                    list.add(detail);
                                }
                            }

                            for (VoucherModel.PaymentInfoModel.BillingDetailModel detail : list) {
                                int i2 = branchSeed + 35;
                                branchState = i2 % 128;
                                int i3 = i2 % 2;
                                detail.isPremiumMenu = (detail.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue());
                                dineInTMAdapter.addItem(new BillingDetailItem(detail, list.size() - 1, new OnItemClickListener() {
                                    @Override
                                    public void onItemClicked(Object o, int i, View view) {
                                        handleDineInItemClick((VoucherModel.PaymentInfoModel.BillingDetailModel) o, view);
                                    }

                                    private void handleDineInItemClick(VoucherModel.PaymentInfoModel.BillingDetailModel billingDetailModel, View view) {
                                        int i7 = 2 % 2;
                                        int i8 = branchSeed + 39;
                                        branchState = i8 % 128;
                                        checkType:
                                        {
                                            if (i8 % 2 != 0) {
                                                int type = billingDetailModel.type;
                                                int value = BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue();
                                                int i9 = 69 / 0;
                                                if (type == value) {
                                                    break checkType;
                                                }
                                            } else if (billingDetailModel.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.getValue()) {
                                                break checkType;
                                            }
                                            if (billingDetailModel.type != BillingItemTypeEnum.PREMIUM_BOOKING_MENU.getValue()) {
                                                return;
                                            }
                                        }
                                        if (TextUtils.isEmpty(billingDetailModel.menuUrl)) {
                                            for (BookingMenuModel bookingMenuModel : bookingModel.getBookingMenu()) {
                                                int i9 = branchSeed + 27;
                                                branchState = i9 % 128;
                                                if (i9 % 2 != 0) {
                                                    bookingMenuModel.getBookingMenuId();
                                                    int itemId = billingDetailModel.itemId;
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                if (bookingMenuModel.getBookingMenuId() == billingDetailModel.itemId) {
                                                    showBookingMenu(bookingMenuModel);
                                                    return;
                                                }
                                            }
                                        } else {
                                            int i9 = branchSeed + 5;
                                            branchState = i9 % 128;
                                            int i10 = i9 % 2;
                                            WebPageLauncher.open(BookingDetailFragment.this, billingDetailModel.menuUrl, null, 12);
                                        }
                                    }
                                }));
                            }
                            // Replaces whatever billing adapter was set earlier, so the payment
                            // row shows the dine-in details.
                            billingLiveData.setValue(dineInTMAdapter);
                        }
                        MutableLiveData<VoucherModel.PaymentInfoModel> paymentInfoData = new MutableLiveData<>(first);
                        // This row gets its own PaymentState LiveData, not paymentLiveData, so
                        // resetting paymentLiveData on reload does not reach it.
                        adapter.addItem(new PaymentInfoItem(bookingLiveData, paymentInfoData, new MutableLiveData<PaymentState>(),
                                billingLiveData, payATableListener, null));
                    }
                } else {
                    MutableLiveData<VoucherModel.PaymentInfoModel> paymentMethodData = new MutableLiveData<>();
                    if (bookingModel.getPaymentMethod() != null) {
                        paymentMethodData.setValue(bookingModel.getPaymentMethod());
                        int i2 = branchSeed + 9;
                        branchState = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    adapter.addItem(new PayATablePaymentItem(paymentMethodData, new MutableLiveData<>(bookingModel.getPayATablePaymentMethod()), paymentInfoListener,
                            paymentDetailListener, payATableListener, null));
                }
            } else if (bookingModel.getPaymentMethod() != null) {
                // Only reached when there is no pay-a-table method. This row shares
                // paymentLiveData, which is reset on every reload.
                MutableLiveData<VoucherModel.PaymentInfoModel> paymentMethodData = new MutableLiveData<>(bookingModel.getPaymentMethod());
                adapter.addItem(new PaymentInfoItem(bookingLiveData, paymentMethodData, this.paymentLiveData,
                        billingLiveData, payATableListener, null));
            }

            if (bookingModel.getPointInfo() != null) {
                int i2 = branchState + 29;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                // The section is added only when at least one point exists. Every point row shares
                // the same dollar sign and inactive flag.
                if (bookingModel.getPointInfo().loyaltyPoint != null && bookingModel.getPointInfo().loyaltyPoint.size() > 0) {
                    final ItemListAdapter loyaltyAdapter = new ItemListAdapter();
                    final String dollarSign = bookingModel.getPointInfo().dollarSign;
                    for (LoyaltyPoint loyaltyPoint : bookingModel.getPointInfo().loyaltyPoint) {
                        loyaltyAdapter.addItem(new LoyaltyPointItem(bookingModel.getPointInfo().isLoyaltyPointEarnInactive, dollarSign, loyaltyPoint, this.loyaltyPointClickListener, this.loyaltyPointInfoListener, mRegionID1, ""));
                    }
                    adapter.addItem(new LoyaltyPointSectionItem(bookingModel.getPointInfo().isLoyaltyPointEarnInactive, loyaltyAdapter, loyaltySectionListener));
                }
            }

            adapter.addItem(new BookingRemarkItem(bookingModel, termsClickListener, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onRemarkLinkClicked();
                }
            }));

            // The first ad keyword is used, or "" when there are none.
            String name = "";
            if (getAdKeywords().size() > 0) {
                name = (String) getAdKeywords().get(0);
            }

            adapter.addItem(new AdBannerItem(name, 0,
                    getSearchCondition(), mRegionID1, ProfileStore.isEnableNonPersonalAds(),
                    AdConfig.Companion.getDefault()));

            this.updateBookMeService();
            // When in-app payment is allowed, the payment layout is shown and a blank row is
            // appended to the end of the list.
            if (bookingModel.getAllowORPay()) {
                ListItem emptyItem = new ListItem() {
                    @Override
                    public ItemViewHolder onCreateViewHolder(View view) {
                        return new EmptyViewItem.ViewHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(ItemViewHolder viewHolder) {
                        viewHolder.itemView.getLayoutParams().height = (int) CommonUtils.dispatch(new Object[]{BookingDetailFragment.this.getContext(), 66}, -1099337556, 1099337559, 66);
                        viewHolder.itemView.requestLayout();
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.view_recyclerview_empty;
                    }
                };
                adapter.addItem(emptyItem);
                rootView.findViewById(R.id.or_payment_layout).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.or_payment_layout).setVisibility(View.GONE);
            }
            // All rows added synchronously are now in place. The refresh spinner is stopped again
            // and the list scrolls back to the top.
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    int i6 = 2 % 2;
                    int i7 = branchState + 13;
                    branchSeed = i7 % 128;
                    int i8 = i7 % 2;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            recyclerView.scrollToPosition(0);

            // The campaign offer is skipped when the arguments ask for the cancel dialog: either
            // ShowCancelDialog is true, or the action is cancel and the booking can be cancelled.
            // This check must run before the action key is removed below.
            if (!(bookingModel == null || bookingModel.getPartnerPromotion() == null)) {
                if (bundle != null) {
                    if (!bundle.getBoolean("ShowCancelDialog")) {
                        if (!ACTION_CANCEL_BOOKING.equals(bundle.getString(ACTION_TYPE_KEY))) {
                            this.showCampaignOffer();
                        } else {
                            int i3 = branchState + 65;
                            branchSeed = i3 % 128;
                            if (i3 % 2 == 0) {
                                bookingModel.isCancellable();
                                throw null;
                            }
                            if (!bookingModel.isCancellable()) {
                                this.showCampaignOffer();
                            } else {
                                Log.i("Show cancel dialog. Not showing campaign offer");
                            }
                        }
                    } else {
                        Log.i("Show cancel dialog. Not showing campaign offer");
                    }
                } else {
                    this.showCampaignOffer();
                }
            } else if (this.mIsFirstShowBanner) {
                if (bookingModel != null && bookingModel.getShowAsiaMilesBanner()) {
                    showAsiaMilesBanner(2000);
                }
                this.mIsFirstShowBanner = false;
            }

            // Asynchronous, so its row arrives after the list above is already displayed. It is
            // inserted at the index captured in itemCount.
            PartnerPromotionManager.Companion.loadPartnerPromotion(String.valueOf(bookingModel.getBookingId()),
                    String.valueOf(mRegionID1), PartnerPromotionServiceEnum.Booking.toString(), this, null,
                    (ResultListener<PartnerPromotionModel>) it -> {
                        int i6 = itemCount;
                        int i7 = 2 % 2;
                        int i8 = branchSeed + 21;
                        branchState = i8 % 128;
                        if (i8 % 2 != 0) {
                            throw null;
                        }
                        // Nothing is added when the result is null, or when it has no binding
                        // status and no banners.
                        if (it == null || it.bindingStatus == null) {
                            if (it == null || it.banners == null) {
                                return;
                            }
                            int i9 = branchSeed + 7;
                            branchState = i9 % 128;
                            int i10 = i9 % 2;
                            if (it.banners.isEmpty()) {
                                return;
                            }
                        }
                        // For template 5 the row goes one past the position returned by dispatch,
                        // or stays at itemCount when that call returns -1.
                        if (it.templateTypeId == 5) {
                            int intValue = ((Integer) dispatch(new Object[]{this}, -1003687153, 1003687164, System.identityHashCode(this))).intValue();
                            if (intValue != -1) {
                                i6 = intValue + 1;
                            }

                            BannerWithDescriptionAdapter bannerWithDescriptionAdapter = new BannerWithDescriptionAdapter(it, view -> {
                                int i11 = 2 % 2;
                                int i12 = branchSeed + 15;
                                branchState = i12 % 128;
                                int i13 = i12 % 2;
                                onPartnerPromotionClicked(it);
                                if (i13 != 0) {
                                    throw null;
                                }
                            });

                            adapter.insertItem(i6, bannerWithDescriptionAdapter);
                            adapter.notifyItemChanged(i6);
                        } else {
                            PartnerPromotionItem promotionItem = new PartnerPromotionItem(it, this, partnerPromotionListener, promotionClickListener, 10);
                            adapter.insertItem(i6, promotionItem);
                            adapter.notifyItemChanged(i6);
                            int i9 = branchState + 59;
                            branchSeed = i9 % 128;
                            int i10 = i9 % 2;
                        }
                    });

            // The action key is removed before acting, because these are the fragment's own
            // arguments. Without the removal, every reload would reopen the cancel dialog or the
            // edit page.
            if (bundle != null && ACTION_CANCEL_BOOKING.equals(bundle.getString(ACTION_TYPE_KEY))) {
                bundle.remove(ACTION_TYPE_KEY);
                this.showCancelBookingDialog();
            } else if (bundle != null && ACTION_EDIT_BOOKING.equals(bundle.getString(ACTION_TYPE_KEY))) {
                int i4 = branchState + 103;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                bundle.remove(ACTION_TYPE_KEY);
                this.showEditBookingPage();
            }

            if (hasPremiumMenu) {
                // Set premium gold color to Pay the bill button text color and background
                Button payTheBillBtn = (Button) rootView.findViewById(R.id.pay_bill_button);
                payTheBillBtn.setTextColor(getResources().getColor(R.color.premium_gold_text));
                payTheBillBtn.setBackgroundResource(R.drawable.shape_premium_radius8);
            }
            // With no arguments, or when the flag is absent or false, the drop-down notification
            // is not shown.
            if (getArguments() != null) {
                int i4 = branchSeed + 125;
                branchState = i4 % 128;
                int i5 = i4 % 2;
                // The argument key is looked up through reflection
                if (getArguments().getBoolean((String) ((Class) ClassDecoder.decode(View.MeasureSpec.getMode(0) + 12,
                        ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (ImageFormat.getBitsPerPixel(0) + 13490)))
                        .getField("setSpanStyles").get(null), false)) {
                    showDropDownNotification();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
