/*
 * Builds and runs a basket screen: it asks TakeAwayBasketManager to submit the basket, then
 * renders the answer as a RecyclerView list made of a header row, one row per cart item, an
 * optional age-check row, a section of unavailable items and a row of already submitted orders.
 * Row callbacks change quantities or modifiers through the shared basket manager and then rebuild
 * the list. Checkout opens CheckoutFormActivity after a debounce, a stock check and an age check.
 * A separate dine-in path posts the DineInBasketManager basket, scans and decodes table QR codes
 * and polls full-service order status, and maps each returned status or reason code to a dialog or
 * a navigation. The fields cartItems, submittedOrders, pendingCheckout and ageCheckPassed carry
 * state between these asynchronous steps, and every network callback first checks isActive before
 * it touches views.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.DineInFullServiceOrderModel;
import com.norvitix.android.network.models.FSOrderStatusModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.emenu.WalkingDistanceDialog;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity;
import com.norvitix.android.ui.activity.takeaway.itemDetail.TakeAwayItemDetailActivity;
import com.norvitix.android.ui.activity.takeaway.modifier.EmenuBasketModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.ModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.TakeAwayEditModifierFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment;
import com.norvitix.android.ui.activity.widget.OfferReminder;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.belritec.util.Log;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BasketAgeWarnAdapter;
import unnamed.AnalyticsTracker;
import unnamed.BasketAdapter;
import unnamed.BasketHeaderAdapter;
import unnamed.CheckOutCallback;
import unnamed.TakeAwayBasketManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.RegisterPhoneHelper;
import unnamed.PageTransition;
import unnamed.PermissionDialogHelper;
import unnamed.BasketOrderAdapter;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

/**
 * Subclasses must supply showTimePicker and getTakeAwayTheme. They may also override
 * getBasketType, getDeliveryAddress, createItemDetailIntent, trackScreenView and
 * handleSubmitResponse to change what is sent and shown. Views are looked up in initView, and
 * loadData starts the first load, so the view fields are null until the base fragment has called
 * initView.
 */
public abstract class BasketFragment extends NorviTixSuperFragment {
    /**
     * Placed as true in the extras of the phone verification intent that startPhoneVerification
     * launches.
     */
    public static final String FS_GLAG_KEY = "FS_GLAG";
    /**
     * loadData copies this argument into showDialogFlag. When it is true, handleOutOfStockItems
     * still scrolls to the first overflowing row but does not show the not-enough-stock dialog.
     */
    public static final String SHOW_DIALOG_KEY = "showDialog";
    public static final String DEFAULT_TIME_PICKER_KEY = "default_show_time_picker";
    /**
     * When this argument is true, loadData opens the time picker and renders from local basket
     * state instead of calling the server. It then sets the argument back to false, so the
     * shortcut runs on only one loadData call.
     */
    public static final String TIME_INVALID_KEY = "timeInvalid";
    /**
     * A delay in milliseconds for Handler.postDelayed in retryAfterDelay. It is used only after
     * the dine-in submit fails with code -1 or 504.
     */
    public static final int RETRY_DELAY = 5000; // 5 秒後重試

    /**
     * Disabled while loadBasket or submitBasket is waiting for a response, and enabled again in
     * their callbacks. disableCheckout and showSubmitFailedDialog also turn it off.
     */
    protected Button checkoutButton;
    private RecyclerView recyclerView;
    private BasketAdapter basketAdapter;
    private View checkoutBar;
    private View shadowView;
    private TextView totalPriceView;
    private TextView originalPriceView;
    private View bottomBarContainer;
    private OfferReminder offerReminder;

    /**
     * refreshCartCount replaces this list with whatever the basket manager returns, so it can
     * become null after the first load. Every reader here checks for null before reading the size.
     */
    private ArrayList<TakeAwayCartItem> cartItems = new ArrayList<>();
    /**
     * Set on each refreshBasketViews from the manager's pending items. These rows are drawn as
     * FailedBasketCartViewItem under a section row.
     */
    private ArrayList<TakeAwayCartItem> unavailableItems = new ArrayList<>();
    /**
     * The cart row count. The header row observes it, and updatePriceDisplay reads it to decide
     * whether the bottom bar is visible. A null value counts as zero.
     */
    private MutableLiveData<Integer> cartCount = new MutableLiveData<>();
    /**
     * Copied from the checkout model on each successful load. A non-empty list adds a
     * BasketOrderAdapter row and keeps the header visible even when the cart itself is empty.
     */
    private ArrayList<DineInFullServiceOrderModel> submittedOrders;

    /**
     * Groups row views by itemRefId, so that when the quantity of one row changes,
     * refreshItemViews can recompute the upper limit of the other rows for the same menu item.
     * Each refreshBasketViews call appends to the existing lists.
     */
    private HashMap<String, ArrayList> itemViewsByRefId = new HashMap<>();
    /**
     * SystemClock.elapsedRealtime value in milliseconds taken when goToCheckout last got past its
     * one-second debounce.
     */
    private long lastCheckoutClickTime = 0;
    private boolean showDialogFlag;

    /**
     * Exists only while the basket reports showAlcoholTnc. removeAgeCheckItem takes it out of the
     * adapter when the cart empties or when the alcohol item is removed.
     */
    protected BasketAgeWarnAdapter ageCheckRow;
    protected BasketHeaderAdapter checkoutRow;

    /**
     * Set to true when a full-service table QR code decodes correctly. While it is true, the
     * age-check row starts as passed, and the next successful loadBasket whose status matches none
     * of the listed cases calls goToCheckout and clears the flag. Status failures clear it
     * earlier.
     */
    protected boolean pendingCheckout;

    /**
     * Both values come from the phone verification result in onActivityResult and are later passed
     * on to FullServiceOrderRecordActivity by openOrderRecord.
     */
    private boolean isNewUser;
    private boolean isBizRegister;
    /**
     * Holds the delayed reload posted by retryAfterDelay. onDestroy removes every pending
     * callback, so no reload runs after the fragment is gone.
     */
    private final Handler retryHandler = new Handler();

    /**
     * Three states: null means there is no age row and no block; false makes goToCheckout stop
     * with a snackbar; true lets checkout go ahead. The age row is built on this same LiveData.
     */
    protected MutableLiveData<Boolean> ageCheckPassed = new MutableLiveData<>();

    /**
     * offerReminder is only assigned in initView, so this and setOfferModel must not be called
     * before the view exists.
     */
    public void setThemeColor(int color) {
        offerReminder.setThemeColor(color);
    }

    public void setOfferModel(MenuOffersModel menuOffersModel) {
        offerReminder.setModel(menuOffersModel);
    }

    /**
     * The flag is true only when the basket POI and its dineInInfo both exist and the service type
     * is not full service. A POI without dineInInfo, or with no POI at all, passes false.
     */
    public void updateOfferDiscount(double totalSpent) {
        boolean isNotFullService =
                getBasket().getPoi() != null &&
                        getBasket().getPoi().dineInInfo != null &&
                        getBasket().getPoi().dineInInfo.serviceType != DineInServiceEnum.fullService.value();
        offerReminder.updateDiscount(totalSpent, isNotFullService);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_take_away_basket;
    }

    @Override
    public void initView() {
        // cartItems is still the empty list from field initialisation here, so the count starts at
        // 0 until refreshCartCount runs after the first load.
        cartCount.setValue(cartItems != null ? cartItems.size() : 0);

        totalPriceView = rootView.findViewById(R.id.total_price);
        originalPriceView = rootView.findViewById(R.id.original_total_price);
        // The existing paint flags are ORed with STRIKE_THRU_TEXT_FLAG, so flags already set on
        // the text, such as anti-aliasing, are kept.
        int flags = originalPriceView.getPaint().getFlags();
        originalPriceView.getPaint().setFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        basketAdapter = new BasketAdapter();
        recyclerView.setAdapter(basketAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        checkoutButton = rootView.findViewById(R.id.btn_checkout);
        shadowView = rootView.findViewById(R.id.shadow);
        offerReminder = rootView.findViewById(R.id.offer_reminder);
        bottomBarContainer = rootView.findViewById(R.id.bottom_bar_container);

        setupClickListeners();
    }

    /**
     * checkoutBar is first assigned here, so setCheckoutBarVisible depends on initView having
     * called this method. The bar's listener runs the out-of-stock and walking-distance checks,
     * while the button's listener goes straight to goToCheckout and skips them.
     */
    private void setupClickListeners() {
        checkoutBar = rootView.findViewById(R.id.checkout_bar);
        checkoutBar.setOnClickListener(v -> {
            if (cartItems.size() <= 0) {
                return;
            }

            onCheckoutBarClicked();
        });

        checkoutButton.setOnClickListener(v -> goToCheckout());
    }

    /**
     * Steps run in this order. An overflowing stock row stops the click. When the screen was
     * opened from checkout, it only closes with RESULT_OK. Otherwise the walking-distance check
     * runs: for example, a walk of 1200 seconds is more than 900 (15 minutes), so if the per-POI
     * flag is set the distance dialog appears once and the flag is cleared; 900 seconds or less,
     * or a missing model, goes straight to checkout.
     */
    private void onCheckoutBarClicked() {
        if (handleOutOfStockItems()) return;

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Bundle args = getArguments();
        if (args != null && args.getBoolean("isFromCheckout")) {
            trackCheckoutEvent();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }

        PoiDistanceModel model = getArguments() != null ?
                getArguments().getParcelable("walking_distance_model") : null;
        if (model == null || model.walking == null || model.walking.timeInSeconds <= 900) {
            goToCheckout();
            return;
        }

        // The per-POI flag is cleared right after the dialog is shown, so later clicks for the
        // same POI go directly to checkout.
        if (getBasket().getFlag(getBasket().getPoiId())) {
            showWalkingDistance(getBasket().getPoi(), model.walking);
            getBasket().setFlag(getBasket().getPoiId(), false);
        } else {
            goToCheckout();
        }
    }

    /**
     * The event label has the form "CityID:<region>; POIID:<poi>; Sr:basket", built from mRegionID
     * and the basket POI id.
     */
    protected void trackCheckoutEvent() {
        AnalyticsTracker.getInstance()
                .trackEvent(getContext(), GAActionGroupEnum.Takeaway.getGaTagName(),
                        GAActionNameEnum.TAKEAWAYCHECKOUT.getGaTagName(),
                        "CityID:" + mRegionID + "; POIID:" +
                                getBasket().getPoiId() + "; Sr:basket");
    }

    /**
     * Every basket operation in this class goes through this singleton, so the basket contents are
     * shared with other screens that use the same manager. Subclasses can override it to use
     * another manager.
     */
    protected TakeAwayBasketManager getBasket() {
        return TakeAwayBasketManager.getInstance();
    }

    /**
     * Shows the spinner and disables checkout, then submits the basket with the delivery address
     * and basket type. On success it stores the submitted orders, rebuilds the list and checks the
     * empty state, then handles full-service status. The second argument is passed on as the
     * showDialog flag of refreshBasketViews, which hands it to the submitted-orders row.
     */
    private void loadBasket(boolean isFromCheckout, boolean useHasItem) {
        showLoadingView(View.VISIBLE);
        checkoutButton.setEnabled(false);

        getBasket().submitBasket(getDeliveryAddress(), new CheckOutCallback() {
            @Override
            public void onCheckOutSuccess(int requestCode, TakeAwayCheckOutModel checkoutModel) {
                if (!isActive()) {
                    return;
                }
                checkoutButton.setEnabled(true);

                // With the clear_fail_item argument set, pending (failed) items are applied to the
                // menu before the list is rebuilt, so they no longer appear in the unavailable
                // section.
                if (getArguments() != null && getArguments().getBoolean("clear_fail_item")) {
                    getBasket().applyPendingToMenu();
                }
                showLoadingView(View.GONE);
                // Must be assigned before refreshBasketViews, which reads submittedOrders to
                // decide on the header and the orders row.
                submittedOrders = checkoutModel.submittedOrders;
                refreshBasketViews(isFromCheckout, useHasItem);
                updateEmptyState();

                // 然後再處理 Full Service 和其他邏輯
                PoiModel poi = DineInBasketManager.getInstance().getPoi();
                // This branch runs only for a full-service dine-in POI with a stored table QR
                // result. A cancelled or declined status drops the QR result, so the next order
                // needs a fresh scan. A pending checkout runs only when the status matches none of
                // the listed values.
                if (poi != null && poi.dineInInfo != null) {
                    if (poi.dineInInfo.serviceType == DineInServiceEnum.fullService.value()
                            && DineInBasketManager.getInstance().getDineQrCodeResult() != null) {
                        if (checkoutModel == null || checkoutModel.status == null) {
                            return;
                        }
                        DineInBasketManager.getInstance().setServiceStatus(checkoutModel.status);
                        if (checkoutModel.status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
                            showBillSubmittedDialog();
                        }
                        else if (checkoutModel.status == TASOrderStatusEnum.PaymentFailed.value()) {
                            showPaymentFailedDialog(checkoutModel.orderSearchId);
                        }
                        else if (checkoutModel.status == TASOrderStatusEnum.Completed.value()) {
                            showOrderCompletedDialog(checkoutModel.orderSearchId);
                        }
                        else if (checkoutModel.status == TASOrderStatusEnum.AutoDeclined.value() ||
                                checkoutModel.status == TASOrderStatusEnum.CancelledByBBO.value()||
                                checkoutModel.status == TASOrderStatusEnum.DeclinedByMerchant.value()||
                                checkoutModel.status == TASOrderStatusEnum.CancelledByMerchant.value()||
                                checkoutModel.status == TASOrderStatusEnum.CancelledByUser.value())
                        {
                            DineInBasketManager.getInstance().setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
                            showSingleConfirmButtonDialog(getString(R.string.takeaway_status_cancelled),getString(R.string.ok),v->openOrderDetail(checkoutModel.orderSearchId,false),false);
                        }
                        else if (pendingCheckout) {
                            pendingCheckout = false;
                            goToCheckout();
                        }
                    }
                }
            }

            @Override
            public void onCheckOutFailure(int errorCode, TakeAwayCheckOutModel checkoutModel) {
                if (!isActive()) {
                    return;
                }

                checkoutButton.setEnabled(true);

                showLoadingView(View.GONE);
                // Error code 417 goes to handleSubmitResponse only when the screen was not opened
                // from checkout. Every other failure shows a connection error whose retry calls
                // reloadBasket(false, true), and hides the checkout bar.
                if (errorCode == 417 && !isFromCheckout) {
                    handleSubmitResponse(checkoutModel);
                    return;
                }

                if (getActivity() != null) {
                    getNorviTixSuperActivity().showConnectionError(errorCode, view ->
                            reloadBasket(false, true));
                }
                disableCheckout();
            }

            // Hides the spinner and checks the empty state again, in addition to whatever the
            // success or failure branch did.
            @Override
            public void onCheckOutFinished() {
                showLoadingView(View.GONE);
                updateEmptyState();
            }
        }, getBasketType());
    }

    /**
     * Passed to submitBasket as the basket type. The base class sends null, and subclasses
     * override it to ask for a specific type.
     */
    protected String getBasketType() {
        return null;
    }

    /**
     * Passed to submitBasket on every load. By default it is the address currently selected in
     * DeliveryBasketManager.
     */
    protected SupportedDeliveryAddressModel getDeliveryAddress() {
        return DeliveryBasketManager.getInstance().getSelectedAddress();
    }

    /**
     * Clears the current POI's items in the manager and updates the count. Adapter rows are left
     * as they are, so callers that stay on screen must rebuild or leave the screen.
     */
    private void clearBasketAndRefresh() {
        getBasket().clearPoiItems();
        refreshCartCount();
    }

    /**
     * Three paths. Without arguments, a normal load runs. When the time-invalid flag is set, the
     * time picker opens and the list is built from local state without a network call, with
     * isFromCheckout true so no price dialog appears. Otherwise showDialogFlag is read and the
     * basket is loaded.
     */
    @Override
    public void loadData() {
        if (getArguments() != null) {
            boolean isFromCheckout = getArguments().getBoolean("isFromCheckout", false);
            if (getArguments().getBoolean(TIME_INVALID_KEY, false)) {
                showTimePicker();
                refreshBasketViews(true, false);
                getArguments().putBoolean(TIME_INVALID_KEY, false);
            } else {
                showDialogFlag = getArguments().getBoolean(SHOW_DIALOG_KEY, false);
                loadBasket(isFromCheckout, false);
            }
        } else {
            loadBasket(false, false);
        }
    }

    /**
     * Clears every ViewModel held by the host activity's store, empties the adapter, shows the
     * checkout bar again (which also removes the empty page) and starts an asynchronous load. The
     * notifyDataSetChanged call at the end draws the emptied list while the load is still running.
     */
    protected void reloadBasket(boolean isFromCheckout, boolean showDialog) {
        if (getActivity() != null) {
            getActivity().getViewModelStore().clear();
        }
        basketAdapter.clear();
        showCheckoutBar();
        loadBasket(isFromCheckout, showDialog);
        basketAdapter.notifyDataSetChanged();
    }

    /**
     * Called for error code 417 from loadBasket. The base version only reacts to reasonCode 200,
     * with a too-busy dialog whose OK closes the screen with result 1.
     */
    protected void handleSubmitResponse(TakeAwayCheckOutModel checkoutModel) {
        if (checkoutModel.reasonCode == 200) {
            showTooBusyDialog();
        }
    }

    /**
     * Appends rows in this fixed order: header, cart items, age check, unavailable section and
     * rows, submitted orders. The adapter is not cleared here, so callers clear it first. After
     * the rows, it picks a price or stock prompt and updates the totals.
     */
    private void refreshBasketViews(boolean isFromCheckout, boolean showDialog) {
        // Item flags are cleared before the lists are read, and onDestroy clears them again.
        TakeAwayBasketManager.getInstance().clearItemFlags();
        String currency = RegionManager.getInstance(getContext()).getCurrencySymbol(mRegionID);
        unavailableItems = getBasket().getPendingItems();
        refreshCartCount();
        boolean showPriceChanged = false;
        boolean showQuantityChanged = false;
        // True only when there are no cart items and no submitted orders. In that case no header
        // row is added.
        boolean draftEmpty = (cartItems == null || cartItems.size() <= 0)
                && (submittedOrders == null || submittedOrders.size() <= 0);
        String checkoutString = getString(R.string.takeaway_checkout_takeaway_order);

        // The header title is chosen by priority. A stored QR result whose table name is not
        // empty, say "A5", gives dinein_table_no formatted with "A5". If the table name is empty,
        // the takeaway title is kept.
        if (DineInBasketManager.getInstance().getDineQrCodeResult() != null) {
            DecodeDineQrCodeResultModel resultModel = DineInBasketManager.getInstance().getDineQrCodeResult();
            if (resultModel.poi != null && resultModel.poi.dineInInfo != null &&
                    !StringUtils.isEmpty(resultModel.poi.dineInInfo.tableName)) {
                checkoutString = getString(R.string.dinein_table_no, resultModel.poi.dineInInfo.tableName);
            }
        } else {
            // With no QR result, checkout_type "dinein" takes priority over the delivery
            // subclass label.
            checkoutString = "dinein".equals(optArguments().getString("checkout_type")) ?
                    getString(R.string.order_dine_in_order) : this instanceof DeliveryBasketFragment ?
                    getString(R.string.delivery_checkout_deliveryorder) :  getString(R.string.takeaway_checkout_takeaway_order);
        }
        if (!draftEmpty) {
            checkoutRow = new BasketHeaderAdapter(v -> showClearBasketDialog(), checkoutString, cartCount,
                    v -> finishWithCheckoutResult());
            basketAdapter.addItem(checkoutRow);
        }

        if (cartItems != null && cartItems.size() > 0) {
            for (TakeAwayCartItem item : cartItems) {
                if (item.isShowPriceChanged) {
                    showPriceChanged = true;
                }
                if (item.isShowQuantityChanged) {
                    showQuantityChanged = true;
                }

                // The first parameter is the requested quantity. Zero removes the row. If
                // originalQuantity is 3 and 5 is requested, the stock toast appears. With
                // maxAllowedQuantity 10 and 12 requested, the max-dish toast appears. The total is
                // updated in every case.
                QuantityChangeListener quantityListener = (position, cartItem, adapterPosition) -> {
                    if (position == 0) {
                        removeItem(cartItem, adapterPosition);
                    } else if (cartItem.originalQuantity > 0 && position > cartItem.originalQuantity) {
                        showToastError(getString(R.string.takeaway_item_not_enough_stock));
                    } else if (position > cartItem.maxAllowedQuantity) {
                        showToastError(getString(R.string.takeaway_select_max_dish, cartItem.maxAllowedQuantity));
                    }
                    updatePriceDisplay();
                };

                // Lets a row ask the fragment to refresh the other rows that share its itemRefId,
                // skipping the row at its own adapter position.
                ItemRefreshListener refreshListener = (itemRefId, position) -> refreshItemViews(itemRefId, position);

                BasketCartViewItem itemView = new BasketCartViewItem(
                        item,
                        quantityListener,
                        currency,
                        refreshListener,
                        item != cartItems.get(cartItems.size() - 1),
                        mRegionID,
                        new BasketCartViewItem.onModifierClickListener() {
                            @Override
                            public void onSingleModifierClick(int position, TakeAwayCartItem cartItem) {
                                openModifierSheet(position, cartItem);
                            }

                            @Override
                            public void onMultiModifierClick(TakeAwayCartItem cartItem) {
                                editItemModifiers(cartItem);
                            }

                            @Override
                            public void onComboItemClick(TakeAwayCartItem cartItem) {
                                openItemDetail(cartItem);
                            }
                        });

                // Adds this row to the list for its itemRefId, creating the list the first time
                // that id is seen.
                ArrayList itemViews = itemViewsByRefId.get(item.itemRefId);
                if (itemViews == null) {
                    itemViews = new ArrayList();
                }
                itemViews.add(itemView);
                itemViewsByRefId.put(item.itemRefId, itemViews);
                itemView.setDataSource(getBasket());
                itemView.setTheme(getTakeAwayTheme());
                basketAdapter.addItem(itemView);
            }
            TakeAwayBasketItem takeAwayBasketItem = getBasket().getBasket();
            // The age row starts as passed while a QR-triggered checkout is pending. Otherwise it
            // starts as false, and goToCheckout refuses until the row sets it to true.
            if (takeAwayBasketItem.showAlcoholTnc) {
                if (pendingCheckout) {
                    ageCheckPassed.setValue(true);
                } else {
                    ageCheckPassed.setValue(false);
                }
                ageCheckRow = new BasketAgeWarnAdapter(ageCheckPassed);
                basketAdapter.addItem(ageCheckRow);
            }
        }

        // Add unavailable items
        if (unavailableItems != null && unavailableItems.size() > 0) {
            TakeAwayBasketSectionItem unavailableRow = new TakeAwayBasketSectionItem(v -> showRemoveUnavailableDialog());
            showToastError(getString(R.string.takeaway_basket_item_unavailable));
            basketAdapter.addItem(unavailableRow);
            int size = unavailableItems.size();
            for (int i = 0; i < size; i++) {
                TakeAwayCartItem item = unavailableItems.get(i);
                FailedBasketCartViewItem unavailableView = new FailedBasketCartViewItem(item, i < size - 1);
                basketAdapter.addItem(unavailableView);
            }
        }

        if (submittedOrders != null && submittedOrders.size() > 0) {
            BasketOrderAdapter view = new BasketOrderAdapter(submittedOrders, mRegionID, showDialog);
            basketAdapter.addItem(view);
        }

        // A price change takes precedence over a quantity change. Outside checkout, a dialog is
        // shown whose OK scrolls to the changed row. From checkout, the list scrolls directly. A
        // quantity overflow is handled the same way in both cases.
        if (!isFromCheckout) {
            if (showPriceChanged) {
                showPriceChangedDialog();
            } else if (showQuantityChanged) {
                handleOutOfStockItems();
            }
        } else {
            if (showPriceChanged) {
                handlePriceChangedItems();
            } else if (showQuantityChanged) {
                handleOutOfStockItems();
            }
        }

        updatePriceDisplay();
    }

    /**
     * Reloads cartItems from the manager and publishes its size. A null list publishes 0.
     */
    private void refreshCartCount() {
        cartItems = getBasket().getBasketItems();
        int count = cartItems != null ? cartItems.size() : 0;
        cartCount.setValue(count);
    }

    /**
     * The Dinein theme adds the emenu_type extra. Both callbacks reload with isFromCheckout true,
     * so the rebuild after an edit does not open the price-changed dialog. The dialog is shown
     * only while the fragment is active.
     */
    protected void editItemModifiers(TakeAwayCartItem item) {
        Bundle bundle = new Bundle();
        if (getTakeAwayTheme().equals(TakeAwayTheme.Dinein)) {
            bundle.putString("emenu_type", "dini_type");
        }
        bundle.putParcelable("item_model", item);

        TakeAwayEditModifierFragment dialog = TakeAwayEditModifierFragment.newInstance(bundle);
        dialog.setController(getBasket());
        dialog.setTheme(getTakeAwayTheme());
        dialog.setListener(new TakeAwayEditModifierFragment.ItemChangeListener() {
            @Override
            public void onSelectionChanged() {
                reloadBasket(true, true);
            }

            @Override
            public void onEditFinished() {
                reloadBasket(true, true);
            }
        });

        if (isActive()) {
            dialog.show(getFragmentManager(), TakeAwayEditModifierFragment.class.getName());
        }
    }

    /**
     * A hook for subclasses to open a different item detail screen. openItemDetail fills in the
     * extras.
     */
    protected Intent createItemDetailIntent() {
        return new Intent(getContext(), TakeAwayItemDetailActivity.class);
    }

    /**
     * Request code 4000 makes onActivityResult reload the basket when the detail screen returns.
     */
    private void openItemDetail(TakeAwayCartItem item) {
        Intent intent = createItemDetailIntent();
        intent.putExtra("item_model", item.menuItemModel);
        intent.putExtra("item_match_key", item.itemMatchKey);
        intent.putExtra("item_id", item.itemRefId);
        intent.putExtra("poi_id", getBasket().getPoiId());
        intent.putExtra("quantity", item.quantity);
        startActivityForResult(intent, 4000);
    }

    /**
     * Sends the item, price, quantity limit and current modifier selections to the basket modifier
     * sheet in edit mode. The sheet is added with commitAllowingStateLoss, so it is not shown with
     * an exception after the state has been saved, but it may be lost if the activity is restored.
     */
    private void openModifierSheet(int position, TakeAwayCartItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MENU_ITEM_MODEL", item);
        bundle.putInt("regionId", mRegionID);
        bundle.putDouble("price", item.setPrice);
        bundle.putInt("max_allowed_quantity", item.maxAllowedQuantity);
        bundle.putBoolean("is_edit", true);
        if (getTakeAwayTheme().equals(TakeAwayTheme.Dinein)) {
            bundle.putString("emenu_type", "dini_type");
        }

        bundle.putSerializable("selected_modifier_list",
                (Serializable) item.cloneSelectedItemModel());

        ModifierBottomSheetFragment modifierBottomSheet = EmenuBasketModifierBottomSheetFragment.createBasketFragment(
                bundle, intent -> {
                    // The result is applied only when the intent carries a selected_modifier_list
                    // and its is_cancel extra is true or missing. The quantity defaults to 1 when
                    // the extra is absent.
                    if (intent.getSerializableExtra("selected_modifier_list") == null ||
                            !intent.getBooleanExtra("is_cancel", true)) {
                        return;
                    }

                    int selectedQuantity = intent.getIntExtra("selected_quantity", 1);
                    updateItemModifiers(item,
                            (Map<Integer, List<SelectedModifierItemModel>>) intent.getSerializableExtra(
                                    "selected_modifier_list"),
                            selectedQuantity);
                });

        if (isActive()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(modifierBottomSheet, EmenuBasketModifierBottomSheetFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The manager updates the item first. The full reload then redraws rows and totals from the
     * server answer.
     */
    private void updateItemModifiers(TakeAwayCartItem item, Map<Integer, List<SelectedModifierItemModel>> modifiers, int quantity) {
        getBasket().updateItem(item, modifiers, quantity);
        reloadBasket(true, true);
    }

    /**
     * A skipPosition of -1, as passed by removeItem, matches no row, so every row with the id
     * recomputes its upper limit.
     */
    private void refreshItemViews(String itemRefId, int skipPosition) {
        ArrayList itemViews = itemViewsByRefId.get(itemRefId);
        if (itemViews != null) {
            for (Object obj : itemViews) {
                BasketCartViewItem view = (BasketCartViewItem) obj;
                if (view.getAdapterPosition() != skipPosition) {
                    view.updateUpperLimit();
                }
            }
        }
    }

    /**
     * When the cart is empty, checkout is disabled and the age row is removed. The header is
     * removed only when it is the last row left. For example, a header plus a submitted-orders row
     * stays. An adapter with no rows at all shows the empty-basket page.
     */
    private void updateEmptyState() {
        if (cartItems != null && cartItems.size() == 0) {
            disableCheckout();
            if (ageCheckRow != null) {
                removeAgeCheckItem();
            }
            if (checkoutRow != null && basketAdapter.getItems().size() == 1) {
                int viewPosition = checkoutRow.getAdapterPosition();
                basketAdapter.removeItem(checkoutRow);
                basketAdapter.notifyItemRemoved(viewPosition);
            }
        }
        if (basketAdapter.getItems().size() == 0) {
            showEmptyBasket();
        }
    }

    /**
     * Scrolls to the first cart row whose price changed and returns true. It returns false when
     * none changed.
     */
    private boolean handlePriceChangedItems() {
        for (NorviTixRecyclerViewItem potential : basketAdapter.getItems()) {
            if (potential instanceof BasketCartViewItem && ((BasketCartViewItem) potential).getIsPriceChanged()) {
                int position = basketAdapter.indexOf(potential);
                scrollToPosition(position);
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first cart row whose quantity exceeds stock, shows the not-enough-stock dialog
     * unless showDialogFlag is set, scrolls to it and returns true. onCheckoutBarClicked uses the
     * return value to stop checkout.
     */
    private boolean handleOutOfStockItems() {
        for (NorviTixRecyclerViewItem potential : basketAdapter.getItems()) {
            if (potential instanceof BasketCartViewItem) {
                BasketCartViewItem itemView = (BasketCartViewItem) potential;
                if (itemView.getIsQuantityOverflow()) {
                    if (!showDialogFlag) {
                        showNotEnoughStockDialog(itemView.getModel().title);
                    }
                    int position = basketAdapter.indexOf(potential);
                    scrollToPosition(position);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * indexOf gives -1 for a missing row, and the bounds check ignores it. An offset of 0 places
     * the row at the top of the list.
     */
    private void scrollToPosition(int position) {
        if (position > -1 && position < basketAdapter.getItems().size()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Hides the checkout bar and draws the empty-basket page into R.id.container. Its action goes
     * back, but only while the fragment is active.
     */
    protected void showEmptyBasket() {
        setCheckoutBarVisible(false);
        showErrorPage(R.id.container,
                NoResultType.EMPTY_BASKET, v -> {
            if (!isActive()) {
                return;
            }
            getActivity().onBackPressed();
        });
    }

    /**
     * Only hides the bar and disables the button. showCheckoutBar undoes both and also removes the
     * empty page.
     */
    private void disableCheckout() {
        setCheckoutBarVisible(false);
        checkoutButton.setEnabled(false);
    }

    private void showCheckoutBar() {
        setCheckoutBarVisible(true);
        checkoutButton.setEnabled(true);
        removeEmptyPage();
    }

    /**
     * The shadow view always follows the bar's visibility.
     */
    private void setCheckoutBarVisible(boolean visible) {
        checkoutBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        shadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The bottom bar is visible only when cartCount is above zero. The total is the region
     * currency symbol followed by the manager's formatted total, and the offer reminder gets the
     * unformatted total. The original-price view is always hidden here.
     */
    private void updatePriceDisplay() {
        bottomBarContainer.setVisibility(cartCount.getValue() != null && cartCount.getValue() > 0
                ? View.VISIBLE : View.GONE);

        String totalString = RegionManager.getInstance(getContext())
                .getCurrencySymbol(mRegionID) + getBasket().getFormattedBasketTotal();
        totalPriceView.setText(totalString);

        originalPriceView.setVisibility(View.GONE);
        updateOfferDiscount(getBasket().getBasketTotal());
    }

    /**
     * Rows are removed from both the visible item list and the source list of the adapter. Callers
     * must notify the adapter afterwards.
     */
    private void removeUnavailableItems() {
        List<NorviTixRecyclerViewItem> adapterItemsToRemove = new ArrayList<>();
        for (NorviTixRecyclerViewItem potential : basketAdapter.getItems()) {
            if (potential instanceof FailedBasketCartViewItem ||
                    potential instanceof TakeAwayBasketSectionItem) {
                adapterItemsToRemove.add(potential);
            }
        }

        basketAdapter.getItems().removeAll(adapterItemsToRemove);
        basketAdapter.getSourceItems().removeAll(adapterItemsToRemove);
    }

    /**
     * With a null POI nothing is shown and checkout is not reached. Continue goes to checkout, and
     * close opens the POI on the map screen. A missing door photo passes a null image URL.
     */
    private void showWalkingDistance(PoiModel poiModel, PoiDistanceModel.WalkingModel model) {
        if (poiModel == null) {
            return;
        }

        String imageURL = poiModel.doorPhoto != null ? poiModel.doorPhoto.getUrl(): null;
        String address = poiModel.address;

        WalkingDistanceDialog.show(getNorviTixSuperActivity(),
                new WalkingDistanceDialog.WalkingDistanceCallback() {
                    @Override
                    public void onContinue() {
                        goToCheckout();
                    }

                    @Override
                    public void onClose() {
                        Sr2MapActivity.start(getNorviTixSuperActivity(), poiModel);
                    }
                }, model, imageURL, address);
    }

    /**
     * Clicks within one second of the last accepted one are ignored. For example, last accepted at
     * 10,000 ms and clicked at 10,600 gives 9,600 < 10,000, so it is ignored; at 11,200, 10,200 is
     * not below it, so it proceeds. The timestamp is stored before the stock and age checks, so a
     * blocked attempt still restarts the window.
     */
    protected void goToCheckout() {
        if (SystemClock.elapsedRealtime() - 1000 < lastCheckoutClickTime) {
            Log.v("Goto checkout page within 1000 ms. Ignore");
            return;
        }

        lastCheckoutClickTime = SystemClock.elapsedRealtime();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Any cart item with a changed quantity stops checkout with the stock dialog, whose OK
        // reloads the basket.
        if (cartItems != null && cartItems.size() > 0) {
            for (TakeAwayCartItem item : cartItems) {
                if (item.isShowQuantityChanged) {
                    showStockDialog();
                    return;
                }
            }
        }

        // Only an explicit false blocks. A null value, when there is no age row, lets checkout go
        // ahead.
        if (ageCheckPassed.getValue() != null && !ageCheckPassed.getValue()) {
            new SnackbarBuilder(getContext(), rootView)
                    .setBackground(R.color.red_error_bg)
                    .show(Snackbar.LENGTH_SHORT, getString(R.string.takeaway_form_check_age),
                            R.drawable.common_toast_error);
            return;
        }

        trackCheckoutEvent();
        // All incoming arguments are copied first, and the lines that follow then set their own
        // values. checkout_type is always "takeaway" here, whatever the caller passed.
        Bundle bundle = new Bundle();
        Bundle args = getArguments();
        if (args != null) {
            bundle.putAll(args);
        }

        bundle.putParcelable("poiModel", getBasket().poi);
        bundle.putBoolean("isFromBasket", true);
        bundle.putString("checkout_type", "takeaway");
        bundle.putBoolean("isDeeplink", args != null && args.getBoolean("isDeeplink", false));
        // -2 is used as the "not present" default, so a promotionId is forwarded only when the
        // arguments hold one.
        if (args != null && args.getInt("promotionId", -2) != -2) {//pass promotion id to checkout
            bundle.putInt("promotionId", args.getInt("promotionId", -2));
        }
        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(args == null ? null : args.getString(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {
            bundle.putString(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME, ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME);
        }
        if (args != null && args.getBoolean("is_show_top_poi_layout_and_hide_distance", false)) {
            bundle.putBoolean("is_show_top_poi_layout_and_hide_distance",
                    args.getBoolean("is_show_top_poi_layout_and_hide_distance", false));
        }
        if (args != null && args.getParcelable("walking_distance_model") != null) {
            bundle.putParcelable("walking_distance_model",
                    args.getParcelable("walking_distance_model"));
        }

        Intent intent = new Intent(activity, CheckoutFormActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // When the basket was opened from checkout, the host finishes with RESULT_OK, and the
        // checkout form is started with CLEAR_TOP and SINGLE_TOP, so an existing instance above it
        // in the task is reused.
        if (args != null && args.getBoolean("isFromCheckout", false)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        startActivityForResult(intent, 3446);
    }

    /**
     * Result code 1 is the value handleBasketResult treats as "finish too", so a chain of baskets
     * opened for result all close one after another.
     */
    private void finishWithCheckoutResult() {
        if (getActivity() != null) {
            getActivity().setResult(1);
            getActivity().finish();
        }
    }

    /**
     * Sets RESULT_CANCELED with an empty intent before the base class handles the back press.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            Intent data = new Intent();
            getActivity().setResult(Activity.RESULT_CANCELED, data);
        }
        return super.onBackPressed();
    }

    /**
     * A null click listener is replaced by one that only dismisses the dialog. The dialog is added
     * through a transaction that allows state loss, and nothing is shown when the fragment has no
     * activity.
     */
    protected void showSingleButtonDialog(String title, String msg, String buttonText,
                                          View.OnClickListener clickListener,
                                          boolean isCancelable) {
        SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", msg);
        args.putString("btnString", buttonText);
        dialog.setArguments(args);

        View.OnClickListener listener = clickListener == null ?
                v -> dialog.dismissAllowingStateLoss() : clickListener;
        dialog.setCancelable(isCancelable);
        dialog.setOkListener(listener);
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(dialog, SingleButtonConfirmDialogFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The negative listener is optional. Without one, the dialog's own negative behaviour is used.
     */
    protected void showCommonConfirmDialog2(String msg, String positiveText, String negativeText,
                                            View.OnClickListener positiveClick,
                                            View.OnClickListener negativeClick) {
        CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", msg);
        args.putString("positiveBtnString", positiveText);
        args.putString("negativeBtnString", negativeText);
        dialog.setArguments(args);
        dialog.setPositiveClickListener(positiveClick);
        if (negativeClick != null) {
            dialog.setNegativeClickListener(negativeClick);
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(dialog, CommonConfirmDialogFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Not cancelable. Its OK finishes the host with result 1.
     */
    protected void showTooBusyDialog() {
        showSingleButtonDialog(null, getString(R.string.takeaway_order_too_busy),
                getString(R.string.ok), v -> finishWithCheckoutResult(), false);
    }

    /**
     * The confirm action clears the manager, empties the adapter and rebuilds with isFromCheckout
     * true, so no price dialog appears. Without submitted orders no header is added, and
     * updateEmptyState then shows the empty page.
     */
    protected void showClearBasketDialog() {
        showCommonConfirmDialog2(getString(R.string.order_basket_clear_basket_confirm),
                getString(R.string.confirm), getString(R.string.cancel),
                v -> {
                    clearBasketAndRefresh();
                    basketAdapter.clear();
                    basketAdapter.notifyDataSetChanged();
                    refreshBasketViews(true, false);
                    basketAdapter.notifyDataSetChanged();
                    updateEmptyState();
                }, null);
    }

    /**
     * Applies the pending items to the menu and removes the unavailable rows locally without
     * reloading. updateEmptyState then shows the empty page if nothing is left.
     */
    protected void showRemoveUnavailableDialog() {
        showCommonConfirmDialog2(getString(R.string.takeaway_basket_remove_unavailable),
                getString(R.string.takeaway_basket_clear_all),
                getString(R.string.cancel),
                v -> {
                    getBasket().clearItemFlags();
                    getBasket().applyPendingToMenu();
                    showToastError(getString(R.string.takeaway_basket_cleared_item));
                    removeUnavailableItems();
                    basketAdapter.notifyDataSetChanged();
                    updateEmptyState();
                }, null);
    }

    /**
     * -1 is the "no position" value a row reports once it is detached, and such calls are ignored.
     * The row is removed from the adapter before the manager forgets the item. Totals, sibling
     * limits (-1 skips none), tracked quantity and the age row are then updated, and the count is
     * refreshed last.
     */
    private void removeItem(TakeAwayCartItem item, int adapterPosition) {
        if (adapterPosition == -1) {
            return;
        }

        basketAdapter.removeItemAt(adapterPosition);
        getBasket().removeItem(item);
        basketAdapter.notifyItemRemoved(adapterPosition);
        updateEmptyState();
        updatePriceDisplay();
        refreshItemViews(item.itemRefId, -1);
        getBasket().updateTrackedQuantity(item.menuItemModel.category.itemCategoryId,
                item.itemRefId, item.quantity);

        // The age row goes away once the basket no longer asks for the alcohol terms.
        if (!getBasket().getBasket().showAlcoholTnc && ageCheckRow != null) {
            removeAgeCheckItem();
        }
        refreshCartCount();
    }

    /**
     * Setting the LiveData to null lifts the age block in goToCheckout. The row's position is read
     * before removal, because it is not valid afterwards.
     */
    private void removeAgeCheckItem() {
        ageCheckPassed.setValue(null);
        int viewPosition = ageCheckRow.getAdapterPosition();
        basketAdapter.removeItem(ageCheckRow);
        basketAdapter.notifyItemRemoved(viewPosition);
    }

    /**
     * Cancelable. Its OK scrolls to the first changed row.
     */
    private void showPriceChangedDialog() {
        showSingleButtonDialog(null, getString(R.string.takeaway_price_changed_dialog),
                getString(R.string.ok), v -> handlePriceChangedItems(), true);
    }

    private void showNotEnoughStockDialog(String title) {
        showSingleButtonDialog(null, getString(R.string.takeaway_basket_not_enough_stock),
                getString(R.string.ok), null, true);
    }

    /**
     * Used for item-level errors such as stock, maximum quantity and unavailable items. It uses a
     * long duration, unlike the short red snackbars of the network errors.
     */
    private void showToastError(String message) {
        new SnackbarBuilder(getContext(), rootView)
                .setBackground(R.color.o)
                .show(Snackbar.LENGTH_LONG, message, R.drawable.common_toast_error);
    }

    /**
     * Each request code matches a call in this class: startQrScan, goToCheckout, openItemDetail,
     * openOrderRecord, the two phone screens and openLogin. After a successful phone verification
     * the flags are kept and the dine-in order is sent again. The base class gets every result at
     * the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 49374 && resultCode == Activity.RESULT_OK) {  // QR code scan result
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result == null || result.getContents() == null) {
                Toast.makeText(getActivity(), R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show();
            } else {
                decodeQrCode(result.getContents());
            }
        } else if (requestCode == 3446) { // returned from checkout
            handleBasketResult(resultCode);
        } else if (requestCode == 4000) { // returned from item detail
            reloadBasket(true, true);
        } else if (requestCode == 1000) { // returned from order record
            // The order record screen's result is passed up, and the host closes.
            getActivity().setResult(resultCode);
            getActivity().onBackPressed();
        } else if (requestCode == 10002 || requestCode == 10003) { // returned from phone verification
            if (resultCode == Activity.RESULT_OK) {
                isNewUser = data.getBooleanExtra("isNewUser", false);
                isBizRegister = data.getBooleanExtra("isBizRegister", false);
                showLoadingView(View.VISIBLE);
                submitBasket();
            }

        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) { // returned from login
            openOrderRecord();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result 1 passes the finish on. Result 4 applies the pending items to the menu, shows a toast
     * and reloads. Any other result, including a cancel, just reloads.
     */
    private void handleBasketResult(int resultCode) {
        if (resultCode == 1) {
            finishWithCheckoutResult();
        } else if (resultCode == 4) {
            getBasket().applyPendingToMenu();
            Toast.makeText(getContext(), getString(R.string.takeaway_basket_cleared_item),
                    Toast.LENGTH_SHORT).show();
            reloadBasket(true, true);
        } else {
            reloadBasket(true, true);
        }
    }

    /**
     * The screen view is tracked on every resume, not only when the fragment is first shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    /**
     * The screen name is the basket tag followed directly by the POI id. Any exception from
     * tracking is swallowed, so analytics never stops the screen.
     */
    protected void trackScreenView() {
        try {
            AnalyticsTracker.getInstance().
                    trackScreen(getContext(), GAScreenNameEnum.TAKEAWAYBASKET.getGaTagName() +
                            getBasket().getPoiId());
        } catch (Exception ignored) { }
    }

    /**
     * Serialises the DineInBasketManager basket with Gson, adds the table, package and client
     * order id, and posts it as a "dinein" checkout. On success it needs HTTP 200 and a status,
     * then routes by status. Codes -1 and 504 retry by reloading the basket after a delay, 417
     * goes to handleOrderError, and other codes show a snackbar. A null basket finishes the host.
     */
    protected void submitBasket() {
        checkoutButton.setEnabled(false);
        final TakeAwayBasketItem customerOrder = DineInBasketManager.getInstance().getBasket();
        DecodeDineQrCodeResultModel resultModel = DineInBasketManager.getInstance().getDineQrCodeResult();

        if (customerOrder != null) {
            try {
                // When the fragment is not attached to a fragment manager, nothing is sent.
                if (getFragmentManager() == null) return;

                Gson gson = new Gson();
                // The basket becomes a mutable JSONObject so that the table, package and
                // clientOrderId fields can be added to the Gson output.
                JSONObject postBody = new JSONObject(gson.toJson(customerOrder));
                if (resultModel != null && resultModel.poi != null && resultModel.poi.dineInInfo != null) {
                    postBody.put("tableName", resultModel.poi.dineInInfo.tableName);
                    postBody.put("referenceId", resultModel.poi.dineInInfo.referenceId);
                    postBody.put("referenceIdType", resultModel.poi.dineInInfo.referenceIdType);
                }

                String referrerPackageId = getArguments() != null ? getArguments().getString("ReferrerPackageId") : null;
                if (!TextUtils.isEmpty(referrerPackageId)) {
                    postBody.put("package", referrerPackageId);
                }

                if (optArguments().getString("clientOrderId", null) != null) {
                    postBody.put("clientOrderId", optArguments().getString("clientOrderId"));
                }

                TakeAwayManager.getInstance().getCheckoutFormData("dinein", mRegionID, postBody.toString(),
                        new IResponseHandler<TakeAwayCheckOutModel>() {
                            @Override
                            public void onSuccess(int i, int i1, byte[] bytes,
                                                  TakeAwayCheckOutModel result) {
                                if (!isActive()) {
                                    return;
                                }

                                checkoutButton.setEnabled(true);
                                showLoadingView(View.GONE);
                                // A non-200 code or a missing status ends here, after the button
                                // and spinner have been reset, with no message.
                                if (result == null || i != HttpURLConnection.HTTP_OK || result.status == null) {
                                    return;
                                }

                                DineInBasketManager.getInstance().setServiceStatus(result.status);
                                handleOrderStatus(result.status, result.orderSearchId);
                            }

                            @Override
                            public void onFailure(int i, int i1, Exception e,
                                                  TakeAwayCheckOutModel result) {
                                if (!isActive()) {
                                    return;
                                }

                                String errorMessage = getString(R.string.empty_api_error_message, i);
                                checkoutButton.setEnabled(true);
                                showLoadingView(View.GONE);

                                if (i == -1) {
                                    errorMessage = getString(R.string.empty_network_unavailable_title);
                                    new SnackbarBuilder(getContext(), rootView)
                                            .setBackground(R.color.red_error_bg)
                                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.no_network_toast_icon);
                                    // 自動重試
                                    retryAfterDelay(RETRY_DELAY);
                                } else if (i == 504) {
                                    errorMessage = getString(R.string.alert_request_timeout);
                                    new SnackbarBuilder(getContext(), rootView)
                                            .setBackground(R.color.red_error_bg)
                                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.common_toast_error);
                                    // 自動重試
                                    retryAfterDelay(RETRY_DELAY);
                                } else if (i == 417) {
                                    // A 417 without a body is dropped silently, because
                                    // handleOrderError needs the reason code.
                                    if (result == null) return;
                                    handleOrderError(result);
                                } else {
                                    new SnackbarBuilder(getContext(), rootView)
                                            .setBackground(R.color.red_error_bg)
                                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.common_toast_error);
                                }
                            }
                        }, this);

            } catch (Exception e) {
                // Errors while building the request (JSON or serialisation) show a connection
                // error whose retry shows the spinner and submits again.
                Log.e("Error", e);
                showLoadingView(View.GONE);
                getNorviTixSuperActivity().showConnectionError(-1, v -> {
                    showLoadingView(View.VISIBLE);
                    submitBasket();
                });
            }
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the spinner, then reloads the basket rather than sending the order again. Pending
     * reloads are cancelled in onDestroy.
     */
    private void retryAfterDelay(int delay) {
        showLoadingView(View.VISIBLE);
        retryHandler.postDelayed(() -> {
            reloadBasket(false, true);
        }, delay);
    }

    /**
     * Maps the server reason code to one action: a dialog, phone verification, login, a rescan or
     * a status-specific dialog. Codes that match nothing fall back to the status in detail when it
     * is present. Otherwise nothing happens.
     */
    private void handleOrderError(TakeAwayCheckOutModel checkoutModel) {
        if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemUnavailable.value()) {
            showItemUnavailableDialog();
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemOutOfStock.value()) {
            showStockDialog();
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTotalPriceChanged.value()) {
            showSingleConfirmButtonDialog(getString(R.string.takeaway_price_changed_dialog),
                    getString(R.string.ok), view -> reloadBasket(true, true), null, false);
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorServiceSuspended.value()) {
            showServiceUnavailableDialog();
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorSMSVerification.value()
                || checkoutModel.reasonCode == 70000) {
            if (checkoutModel.arguments == null) {
                startPhoneVerification();
            } else {
                startPhoneActivity(checkoutModel.arguments.phoneNumber,
                        checkoutModel.arguments.phoneAreaCode,
                        checkoutModel.arguments.phoneAreaCodeId,
                        PhoneNoVerifyActivity.class);
            }
        } else if (checkoutModel.reasonCode == 70010) {
            startPhoneActivity(checkoutModel.arguments.phoneNumber,
                    checkoutModel.arguments.phoneAreaCode,
                    checkoutModel.arguments.phoneAreaCodeId,
                    PhoneVerificationActivity.class);
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorNoLogin.value()) {
            openLogin();
        } else if (checkoutModel.reasonCode == OrderErrorEnum.ApiErrorFSOrderHasBeenCompletedException.value()) {
            DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value());
            if (checkoutModel.detail != null) {
                showOrderCompletedDialog(checkoutModel.detail.orderSearchId);
            } else {
                clearBasketAndRefresh();
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DineInOrderErrorPosOffLine.value()) {
            showSubmitFailedDialog();
        } else if (checkoutModel.reasonCode == OrderErrorEnum.EmenuOrderBillSubmittedException.value()) {
            DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.FullServicePreparingBill.value());
            showBillSubmittedDialog();
        } else if (checkoutModel.reasonCode == OrderErrorEnum.OrderPaymentFailedException.value()) {
            DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.PaymentFailed.value());
            if (checkoutModel.detail != null) {
                showPaymentFailedDialog(checkoutModel.detail.orderSearchId);
            } else {
                clearBasketAndRefresh();
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        } else if (checkoutModel.reasonCode == OrderErrorEnum.ApiErrorQSMissingTableInfo.value() ||
                checkoutModel.reasonCode == OrderErrorEnum.OrderCompletedAccessForbidden.value()) {
            DineInBasketManager.getInstance().dineQrCodeResult = null;
            startQrScan(getString(R.string.dinein_fs_noaccess_error));
        }
        else if (checkoutModel.reasonCode ==OrderErrorEnum.TakeawayCreateCartFail.value()) {
            showCartCreateFailDialog();
        }
        else if (checkoutModel.detail != null) {
            handleOrderStatus(checkoutModel.detail.status, checkoutModel.detail.orderSearchId);
        }
    }

    /**
     * Its only button clears the POI items and finishes the host. Nothing is shown when the
     * fragment is detached.
     */
    private void showCartCreateFailDialog() {
        if (getActivity() == null) {
            return;
        }

        showPromptDialog(getString(R.string.takeaway_cartcreatefail_msg), getString(R.string.ok),
                view -> {
                    if (getActivity() != null) {
                        getBasket().clearPoiItems();
                        getActivity().finish();
                    }}, R.drawable.a_common_alert);
    }

    /**
     * A null status does nothing. Bill submitted, completed and payment failed each open their
     * dialog. A cancelled or declined status opens its dialog only when there is an order id. Any
     * other status, including a cancel without an id, clears the basket and opens the order
     * record.
     */
    private void handleOrderStatus(Integer status, String orderSearchId) {
        if (status == null) {
            return;
        }

        DineInBasketManager.getInstance().setServiceStatus(status);
        if (status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
            showBillSubmittedDialog();
        } else if (status == TASOrderStatusEnum.Completed.value()) {
            showOrderCompletedDialog(orderSearchId);
        } else if (status == TASOrderStatusEnum.PaymentFailed.value()) {
            showPaymentFailedDialog(orderSearchId);
        }
        else if (!StringUtils.isEmpty(orderSearchId) && (status == TASOrderStatusEnum.AutoDeclined.value() || status == TASOrderStatusEnum.CancelledByBBO.value()||
                status == TASOrderStatusEnum.DeclinedByMerchant.value()||status == TASOrderStatusEnum.CancelledByMerchant.value()||
                status == TASOrderStatusEnum.CancelledByUser.value()))
        {
            DineInBasketManager.getInstance().setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
            showSingleConfirmButtonDialog(getString(R.string.takeaway_status_cancelled),getString(R.string.ok),v->openOrderDetail(orderSearchId,false),false);
        }
        else {
            clearBasketAndRefresh();
            openOrderRecord();
        }
    }

    /**
     * Both buttons reload the basket. Only confirm applies the pending items to the menu first and
     * shows the cleared toast.
     */
    private void showItemUnavailableDialog() {
        showCommonConfirmDialog(null,
                getString(R.string.takeaway_basket_item_unavailable),
                getString(R.string.takeaway_basket_clear_all),
                getString(R.string.cancel),
                v -> {
                    getBasket().applyPendingToMenu();
                    Toast.makeText(getContext(), getString(R.string.takeaway_basket_cleared_item), Toast.LENGTH_SHORT).show();
                    reloadBasket(true, true);
                },
                v -> reloadBasket(true, true));
    }

    /**
     * Not cancelable. OK reloads with isFromCheckout true, so the rebuild scrolls to the
     * overflowing row instead of showing another dialog.
     */
    private void showStockDialog() {
        showSingleConfirmButtonDialog(getString(R.string.takeaway_basket_not_enough_stock),
                getString(R.string.ok), v -> reloadBasket(true, true), null, false);
    }

    /**
     * OK finishes the host with result 1, which makes a calling basket close as well.
     */
    private void showServiceUnavailableDialog() {
        showSingleConfirmButtonDialog(getString(R.string.order_basket_service_unavailable),
                getString(R.string.ok), v -> {
                    if (getActivity() != null) {
                        getActivity().setResult(1);
                        getActivity().finish();
                    }
                }, null, false);
    }

    /**
     * Forwards the referrer package and the flags from the phone verification. Request code 1000
     * makes onActivityResult pass the result up and close this screen.
     */
    protected void openOrderRecord() {
        Intent intent = new Intent(getActivity(), FullServiceOrderRecordActivity.class);
        if (getArguments() != null) {
            intent.putExtra("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        intent.putExtra("isNewUser", isNewUser);
        intent.putExtra("isBizRegister", isBizRegister);
        startActivityForResult(intent, 1000);
        PageTransition.apply(getContext());
    }

    /**
     * Sets the service status itself, so it is correct whichever path calls it. The dialog cannot
     * be cancelled, and its button clears the basket and goes back.
     */
    protected void showBillSubmittedDialog() {
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.FullServicePreparingBill.value());
        showSingleButtonDialog(
                getString(R.string.dinein_error_billsubmiited),
                getString(R.string.dinein_error_contactfororder),
                getString(R.string.back),
                v -> {
                    clearBasketAndRefresh();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }}, false);
    }

    /**
     * With an order id, the button opens the order detail, which also clears the basket and closes
     * this screen. With an empty id, it only goes back.
     */
    private void showOrderCompletedDialog(String orderId) {
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value());
        showSingleConfirmButtonDialog(getString(R.string.dineine_error_ordercompleted),
                getString(R.string.back),
                v -> {
                    if (!StringUtils.isEmpty(orderId)) {
                        openOrderDetail(orderId,false);
                    } else {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }, false);
    }

    /**
     * The message joins two strings with a newline. The button behaves like the one in the
     * completed dialog.
     */
    private void showPaymentFailedDialog(String orderId) {
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.PaymentFailed.value());
        showSingleConfirmButtonDialog(getString(R.string.dinein_error_billsubmitted_incomplete) + "\n" +
                        getString(R.string.dinein_error_contactfororder), getString(R.string.ok),
                v -> {
                    if (!StringUtils.isEmpty(orderId)) {
                        openOrderDetail(orderId,false);
                    } else {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }, false);
    }

    /**
     * The checkout button stays disabled until a later load or submit enables it again.
     */
    private void showSubmitFailedDialog() {
        checkoutButton.setEnabled(false);
        showSingleConfirmButtonDialog(getString(R.string.dinein_basket_failsubmit),
                getString(R.string.ok), null);
    }

    private void startPhoneVerification() {
        Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
        final Bundle args = new Bundle();
        args.putBoolean(FS_GLAG_KEY, true);
        args.putString("verification_type", "dinein");
        args.putString("ARG_BIZSERVICE", RegisterPhoneHelper.DINE_IN_METHOD);
        intent.putExtras(args);
        startActivityForResult(intent, 10002);
    }

    /**
     * phoneCodeId must be a decimal integer string. Integer.parseInt throws NumberFormatException
     * on anything else, including null. The result comes back under request code 10003.
     */
    private void startPhoneActivity(String phoneNum, String phoneCode, String phoneCodeId,
                                    Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);

        Bundle bundle = new Bundle();
        bundle.putInt("phoneAreaCodeId", Integer.parseInt(phoneCodeId));
        bundle.putString("phoneCode", phoneCode);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("verification_type", "dinein");
        bundle.putString("ARG_BIZSERVICE", RegisterPhoneHelper.DINE_IN_METHOD);

        intent.putExtras(bundle);
        startActivityForResult(intent, 10003);
    }

    /**
     * The login screen is asked to register a phone only. A successful result opens the order
     * record.
     */
    private void openLogin() {
        Intent loginIntent = new Intent(getActivity(), ORLoginActivity.class);
        loginIntent.putExtra("registerPhoneOnly", true);
        startActivityForResult(loginIntent, 10001);
    }

    /**
     * Clears the basket before it leaves. It starts the order detail as a plain activity, with no
     * result, and then goes back, so this screen closes behind it. orderType is the ordinal of the
     * Dinein enum constant.
     */
    protected void openOrderDetail(String orderId,boolean isReScanQrCodeEntry) {
        clearBasketAndRefresh();
        Bundle args = new Bundle();
        Intent orderDetailIntent = new Intent(getActivity(), EmenuOrderDetailActivity.class);
        if (getArguments() != null) {
            args.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        args.putString("orderSearchId", orderId);
        args.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
        args.putBoolean("isReScanQrCodeEntry",isReScanQrCodeEntry);
        orderDetailIntent.putExtras(args);
        startActivity(orderDetailIntent);
        getActivity().onBackPressed();
    }

    /**
     * Without the camera permission, it requests it under code 6544, and the errorMsg for this
     * call is not used. onRequestPermissionsResult launches the scanner with its own texts. With
     * the permission, the scanner opens with the prompt, the slip message and an optional error.
     */
    protected void startQrScan(String errorMsg) {
        int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),
                "android.permission.CAMERA");
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{"android.permission.CAMERA"},
                    6544);
        } else {
            Intent launch = createQrScanIntent();
            launch.putExtra("PROMPT_MESSAGE",
                    getString(R.string.themlisting_dinein_qr_scanner_title));
            launch.putExtra("scannerSlipMessage",
                    getString(R.string.dinein_qr_table_slip));
            if (!StringUtils.isEmpty(errorMsg)) {
                launch.putExtra("errorMessage", errorMsg);
            }
            startActivityForResult(launch, 49374);
        }
    }

    /**
     * A ZXing scan intent tied to this fragment, limited to QR codes and shown in the app's
     * scanner activity, so the result comes back to this fragment's onActivityResult.
     */
    private Intent createQrScanIntent() {
        return IntentIntegrator.forSupportFragment(BasketFragment.this)
                .setDesiredBarcodeFormats("QR_CODE")
                .setCaptureActivity(QRCodeScannerActivity.class)
                .createScanIntent();
    }

    /**
     * The scanner opens only when exactly one result is returned and it is granted. A denial shows
     * the permission dialog with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 6544) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent launch = createQrScanIntent();
                launch.putExtra("PROMPT_MESSAGE",
                        getString(R.string.dinein_qr_table_slip));
                launch.putExtra("errorMessage",
                        getString(R.string.dinein_qr_table_receipt_errorinvalid));
                startActivityForResult(launch, 49374);
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, 6544);
            }
        }
    }

    /**
     * Sends the scanned text with region, country and the dine-in POI id. A missing POI, missing
     * dineInInfo, a different POI or a request type that does not fit the service type reopens the
     * scanner with the invalid-table error. Full service stores the result, sets pendingCheckout
     * and checks the order status. Quick service stores it and goes to checkout.
     */
    protected void decodeQrCode(String qrCode) {
        Map<String, String> params = new HashMap<>();

        params.put("regionId", String.valueOf(mRegionID));
        params.put("countryId", String.valueOf(mCountryId));
        params.put("data", qrCode);
        params.put("PoiID", String.valueOf(DineInBasketManager.getInstance().getPoiId()));

        TakeAwayManager.getInstance().decodeDineQrCode(params, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes,
                                  DecodeDineQrCodeResultModel result) {
                if (!isActive()) {
                    return;
                }

                boolean isErrorQrCode = result == null || result.poi == null || result.poi.dineInInfo == null;
                if (isErrorQrCode) {
                    startQrScan(getString(R.string.dinein_fs_error_tableqrinvalid));
                    return;
                }

                PoiModel poiModel = DineInBasketManager.getInstance().getPoi();
                // With no local dine-in POI, the result is stored and nothing else happens.
                if (poiModel == null) {
                    DineInBasketManager.getInstance().setDineQrCodeResult(result);
                    return;
                }

                boolean isDifferentPoi = result.poi.poiId != poiModel.poiId;

                if (isDifferentPoi) {
                    startQrScan(getString(R.string.dinein_fs_error_tableqrinvalid));
                    return;
                }

                if (poiModel.dineInInfo != null) {
                    if (poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                        if (result.requestTypeId == 38) {
                            DineInBasketManager.getInstance().setDineQrCodeResult(result);
                            pendingCheckout = true;
                            checkOrderStatus(result);
                        } else {
                            startQrScan(getString(R.string.dinein_fs_error_tableqrinvalid));
                            return;
                        }
                    } else if (poiModel.dineInInfo.serviceType == DineInServiceEnum.quickSerVice.value()) {
                        if (result.requestTypeId == 37 || result.requestTypeId == 35) {
                            DineInBasketManager.getInstance().setDineQrCodeResult(result);
                            goToCheckout();
                        } else {
                            startQrScan(getString(R.string.dinein_fs_error_tableqrinvalid));
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception e,
                                  DecodeDineQrCodeResultModel result) {
                if (!isActive()) {
                    return;
                }

                // Code 499 is handled by the shared API helper. -1, 0, 504 and 9999 show snackbars
                // without rescanning. Every other failure reopens the scanner with the
                // invalid-table error.
                String errorMessage = getString(R.string.empty_api_error_message, i);

                if (i == 499) {
                    if (getNorviTixSuperActivity() != null) {
                        ApiManagerKt.handle499Error(getNorviTixSuperActivity(), result, null);
                    }
                    return;
                }

                if (i == -1) {
                    errorMessage = getString(R.string.empty_network_unavailable_title);
                    new SnackbarBuilder(getContext(), rootView)
                            .setBackground(R.color.red_error_bg)
                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.no_network_toast_icon);
                } else if (i == 0) {
                    errorMessage = getString(R.string.empty_network_unavailable_message);
                    new SnackbarBuilder(getContext(), rootView)
                            .setBackground(R.color.red_error_bg)
                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.no_network_toast_icon);
                } else if (i == 504) {
                    errorMessage = getString(R.string.alert_request_timeout);
                    new SnackbarBuilder(getContext(), rootView)
                            .setBackground(R.color.red_error_bg)
                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.common_toast_error);
                } else if (i == 9999) {
                    errorMessage = getString(R.string.empty_wifi_no_connection_title);
                    new SnackbarBuilder(getContext(), rootView)
                            .setBackground(R.color.red_error_bg)
                            .show(Snackbar.LENGTH_SHORT, errorMessage, R.drawable.common_toast_error);
                } else {
                    startQrScan(getString(R.string.dinein_fs_error_tableqrinvalid));
                    return;
                }
            }
        }, this);
    }

    /**
     * Runs only when the decoded POI has dineInInfo. A missing status or a failed call drops the
     * pending checkout and the QR result. Completed or cancelled statuses open their dialogs. Any
     * other status reloads the basket, and because pendingCheckout is still true, that load then
     * calls goToCheckout.
     */
    private void checkOrderStatus(DecodeDineQrCodeResultModel resultModel) {
        if (resultModel.poi != null && resultModel.poi.dineInInfo != null) {
            TakeAwayManager.getInstance().getFSOrderStatus(mRegionID,
                    resultModel.poi.dineInInfo.referenceIdType, resultModel.poi.dineInInfo.referenceId,
                    resultModel.poi.dineInInfo.tableName, resultModel.poi.poiId,
                    new IResponseHandler<FSOrderStatusModel>() {
                        @Override
                        public void onSuccess(int i, int i1, byte[] bytes, FSOrderStatusModel result) {
                            if (!isActive()) {
                                return;
                            }

                            if (result == null || result.status == null) {
                                pendingCheckout = false;
                                DineInBasketManager.getInstance().setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
                                new SnackbarBuilder(getContext(), rootView)
                                        .setBackground(R.color.red_error_bg)
                                        .show(Snackbar.LENGTH_SHORT, getString(R.string.alert_submit_fail),
                                                R.drawable.common_toast_error);
                            } else {
                                DineInBasketManager.getInstance().setServiceStatus(result.status);
                                if (result.status == TASOrderStatusEnum.Completed.value()) {
                                    pendingCheckout = false;
                                    showOrderCompletedDialog(result.orderSearchId);
                                } 
                                else if (result.status == TASOrderStatusEnum.AutoDeclined.value() ||
                                        result.status == TASOrderStatusEnum.CancelledByBBO.value()||
                                        result.status == TASOrderStatusEnum.DeclinedByMerchant.value()||
                                        result.status == TASOrderStatusEnum.CancelledByMerchant.value()||
                                        result.status == TASOrderStatusEnum.CancelledByUser.value())
                                {
                                    pendingCheckout = false;
                                    DineInBasketManager.getInstance().setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
                                    showSingleConfirmButtonDialog(getString(R.string.takeaway_status_cancelled),getString(R.string.ok),v->openOrderDetail(result.orderSearchId,false),false);
                                }
                                else {
                                    reloadBasket(true, true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int i, int i1, Exception e, FSOrderStatusModel result) {
                            if (!isActive()) {
                                return;
                            }

                            pendingCheckout = false;
                            DineInBasketManager.getInstance().setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
                            // The no-network icon is used for codes -1 and 9999, and the generic
                            // error icon for every other code.
                            int iconResId = i == -1 || i == 9999 ?
                                    R.drawable.no_network_toast_icon : R.drawable.common_toast_error;
                            new SnackbarBuilder(getContext(), rootView)
                                    .setBackground(R.color.red_error_bg)
                                    .show(Snackbar.LENGTH_SHORT, getString(R.string.alert_submit_fail),
                                            iconResId);
                        }
                    }, "DineInFragment");
        }
    }

    /**
     * Removes delayed reloads so that reloadBasket is not called on a destroyed view. Item flags
     * are cleared in the shared manager, which lives longer than this screen.
     */
    @Override
    public void onDestroy() {
        getBasket().clearItemFlags();
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Called by loadData when the time-invalid argument is set, before the list is built from
     * local state.
     */
    protected abstract void showTimePicker();

    /**
     * Passed to each cart row and to the modifier editor. The Dinein value also adds the
     * emenu_type extra in both modifier flows.
     */
    protected abstract TakeAwayTheme getTakeAwayTheme();

    /**
     * A quantity of 0 means removal. An adapterPosition of -1 is ignored by removeItem.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(int quantity, TakeAwayCartItem item, int adapterPosition);
    }

    /**
     * Implementations refresh the other rows with the same itemRefId. The given adapter position
     * is the one to skip.
     */
    public interface ItemRefreshListener {
        void onItemRefresh(String itemRefId, int adapterPosition);
    }
}
