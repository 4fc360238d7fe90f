/*
 * Shows a delivery basket as a RecyclerView of product rows, followed by order summary, comment
 * and payment rows, and lets the user select rows in an action mode to delete them or change
 * quantities. Loading either starts a fresh order calculation or replays the calculation cached in
 * the OrderManager singleton through loadCallback, which rebuilds the adapter. Results of
 * calculateOrder reach responseHandler, which retries once without vouchers on HTTP 400. The
 * OrderManager singleton holds the place-order request, the product list and the calculated order,
 * and every method reads and writes it. A non-null actionMode, together with selectionTracker,
 * decides which menu, which list layout and whether the order button are shown.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.FoodpandaModel;
import com.norvitix.android.network.models.foodpanda.OrderCalculateModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.paymentmethod.PaymentMethodActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import unnamed.FooterItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.CommentItem;
import unnamed.DividerItem;
import unnamed.ErrorMessageUtils;
import unnamed.AnalyticsTracker;
import unnamed.MultiTypeAdapter;
import unnamed.PaymentItem;
import com.norvitix.android.ui.activity.delivery.order.checkout.OrderDetailItem;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ActionModeCallback;
import unnamed.MultiSelector;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;

public class OrderDetailFragment extends CheckoutBaseFragment {

    /**
     * Request code for PaymentMethodActivity, matched again in onActivityResult.
     */
    public static final int REQUEST_PAYMENT_METHOD = 32537;
    /**
     * Key of the nested bundle from which onActivityCreated restores the selection state.
     */
    private static final String STATE_KEY = "OrderDetailFragment";
    /**
     * One shared instance, so updateList can add it in normal layout and remove the same object
     * again when action mode starts.
     */
    private final FooterItem footerItem = new FooterItem(true, false);
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Menu captured in onPrepareOptionsMenu, reused by setActionMode to rebuild the edit menu
     * after action mode ends.
     */
    private Menu currentMenu;
    /**
     * True from the moment the delete-all dialog opens until its dismiss callback runs;
     * onDestroyActionMode checks it so that ending action mode while the dialog is open leaves the
     * outcome to the dialog.
     */
    private boolean isDeletePending;
    /**
     * Set by removeSelectedProducts. Removed products leave both the cart and the calculated list,
     * so syncProductQuantities sees no difference for them; this flag still forces setResult and a
     * reload when action mode ends.
     */
    private boolean needsReload;
    private ActionMode actionMode = null;
    /**
     * Created lazily by updatePaymentSelection and only when a supported vendor payment matches
     * the request's payment type, so it can stay null.
     */
    private PaymentItem paymentItem;
    private CommentItem commentItem;
    private DropDownNotification dropDownNotification;

    /**
     * Handles calculation results. Both callbacks ignore results that arrive after the fragment
     * stops being active.
     */
    private final IResponseHandler<OrderCalculateModel> responseHandler = new IResponseHandler<OrderCalculateModel>() {

        @Override
        public void onSuccess(final int statusCode, final int errorCode, final byte[] responseBody, final OrderCalculateModel result) {

            if (!isActive()) {
                return;
            }

            handleSuccess(statusCode, errorCode, responseBody, result);
        }

        @Override
        public void onFailure(final int statusCode, final int errorCode, final Exception e, final OrderCalculateModel result) {

            if (!isActive()) {
                return;
            }

            handleFailure(statusCode, errorCode, e, result);
        }

        public void handleSuccess(int statusCode, int errorCode, byte[] responseBody, OrderCalculateModel result) {

            // A null result or null data only hides the loading view; the list and the order
            // button stay as they were.
            if (null != result && null != result.data) {
                OrderManager.getInstance().setOrderCalculateModel(result);
                // Only an accepted voucher clears the saved voucher-failure result; the
                // voucher-free retry keeps it, so the rejection can still be shown.
                if (result.data.voucher != null && result.data.voucher.size() > 0) {
                    OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
                }
                refreshItems(result);
                // Posted so the button appears after the list has been laid out; skipped if action
                // mode started in the meantime.
                recyclerView.post(() -> {
                    if (actionMode == null) {
                        showOrderButton(true, true);
                    }
                });
            }
            showLoadingView(View.GONE);
        }

        public void handleFailure(int statusCode, int errorCode, Exception e, OrderCalculateModel result) {

            // On HTTP 400 while the request carries vouchers, the failed result is kept for
            // showing the voucher error, the vouchers and code are dropped and the order is
            // recalculated. Example: one voucher fails with 400, the list is cleared and a second
            // call goes out with no vouchers; if that also fails with 400 the voucher list is
            // empty, so the generic error path runs and the retry does not repeat.
            if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST && OrderManager.getInstance().getPlaceOrderRequestModel() != null
                    && OrderManager.getInstance().getPlaceOrderRequestModel().vouchers != null
                    && OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.size() > 0) {
                OrderManager.getInstance().setVoucherErrorOrderCalculateModel(result);
                OrderManager.getInstance().getPlaceOrderRequestModel().vouchers.clear();
                OrderManager.getInstance().setVoucherCode(null);
                calculateOrder();
                return;
            }

            // Any other failure discards a saved voucher error so it is not shown next to an
            // unrelated one.
            OrderManager.getInstance().setVoucherErrorOrderCalculateModel(null);
            // A non-blank server message is preferred over the status-code text; both error views
            // retry by calling calculateOrder.
            if (null != result && null != result.data && !ErrorMessageUtils.isBlank(result.data.message)) {
                showConnectionError(null, result.data.message, null, v -> calculateOrder());
            } else {
                showConnectionError(statusCode, v -> calculateOrder());
            }
            showLoadingView(View.GONE);
        }
    };
    private final ImageLoadingTimeControllerListener<OrderCalculateModel> loadCallback = new ImageLoadingTimeControllerListener<OrderCalculateModel>() {

        @Override
        public void onCallback(final OrderCalculateModel model) {

            handleResult(model);
        }

        // Empties the list first so no stale rows remain while a new calculation runs.
        public void handleResult(OrderCalculateModel model) {

            adapter.clearItems();
            adapter.notifyDataSetChanged();

            // An empty or missing product list closes the whole activity instead of showing an
            // empty basket.
            if (OrderManager.getInstance().getProducts() == null || OrderManager.getInstance().getProducts().size() <= 0) {
                getActivity().finish();
            } else {

                // Without a cached calculation the button is hidden, the loading view shown and a
                // calculation started; its result then comes back through responseHandler.
                if (null == model) {
                    showOrderButton(false, true);
                    showLoadingView(View.VISIBLE);
                    calculateOrder();
                    return;
                }

                if (!isActive()) {
                    return;
                }

                if (null != model.data) {
                    OrderManager.getInstance().setOrderCalculateModel(model);
                    refreshItems(model);
                    recyclerView.post(() -> {
                        if (actionMode == null) {
                            showOrderButton(true, true);
                        }
                    });
                }
            }
        }
    };
    /**
     * Shared by the action mode callback and every OrderDetailItem; its selected positions are
     * adapter positions, which removeSelectedProducts looks up with adapter.getItem.
     */
    private final MultiSelector selectionTracker = new MultiSelector();
    private final ActionModeCallback actionModeCallback = new ActionModeCallback(selectionTracker) {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // actionMode is set before updateMenu so that updateMenu takes its action-mode branch
            // and sets the title.
            selectionTracker.setSelectionMode(true);
            actionMode = mode;
            updateMenu(mode.getMenu());
            super.onCreateActionMode(mode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // When every product in the calculated cart has quantity zero, leaving action mode
            // first asks whether to delete everything; with the dialog already open nothing
            // happens here and its callbacks decide.
            if (isCartEmpty()) {
                if (!isDeletePending) {
                    showDeleteAllDialog(v -> setActionMode(false));
                }
            } else if (!isDeletePending) {
                setActionMode(false);
            }

            super.onDestroyActionMode(mode);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // Menu clicks are ignored while a calculation is loading.
            if (isShowingLoadingView()) {
                return false;
            } else if (item.getItemId() == R.id.men_delete) {

                if (null != selectionTracker.getSelectedPositions() && selectionTracker.getSelectedPositions().size() > 0) {
                    ArrayList<PlaceOrderRequestModel.Product> products = OrderManager.getInstance().getProducts();
                    if (products != null) {
                        int cartItemSize = products.size();
                        // Selecting fewer rows than the cart holds deletes at once, while
                        // selecting all of them asks first. Example: a cart of 3 with 2 selected
                        // calls removeSelectedProducts directly, with 3 selected the delete-all
                        // dialog opens.
                        int countNonMatchItemSold = selectionTracker.getSelectedPositions().size();
                        if (countNonMatchItemSold < cartItemSize) {
                            if (selectionTracker.getSelectedPositions().size() > 0) {
                                removeSelectedProducts();
                            }
                        } else {
                            showDeleteAllDialog(v -> removeSelectedProducts());
                        }
                    }
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public IResponseHandler<OrderCalculateModel> getResponseHandler() {

        return responseHandler;
    }

    @Override
    public void onResume() {

        // The list is only rebuilt here once the adapter already holds items, choosing between a
        // fresh fetch and the cached calculation in the same way loadData does.
        if (adapter != null && adapter.getAdapterItemsSize() > 0) {

            if (OrderManager.getInstance().isRefreshing()) {
                fetchCalculateModel(loadCallback);
            } else {
                loadCallback.onCallback(OrderManager.getInstance().getOrderCalculateModel());
            }
        }
        super.onResume();
    }

    @Override
    public void initView() {

        recyclerView = rootView.findViewById(R.id.recycle_view);
        orderButton = rootView.findViewById(R.id.order_button);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(50, true));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Any scroll hides the keyboard; when scrolling stops the order button comes back
                // unless action mode is on.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else if (actionMode == null) {
                    showOrderButton(true, true);
                }
            }
        });

        String comment = "";
        // If reading the comment throws, for example because there is no place-order request yet,
        // the comment row starts empty.
        try {
            comment = OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment;
        } catch (Exception e) {
        }
        // The key listener hides the keyboard and returns false so the key is still handled
        // normally.
        commentItem = new CommentItem(comment, (v, keyCode, event) -> {
            hideInputMethod(recyclerView);
            return false;
        });

        recyclerView.setOnTouchListener((v, event) -> {
            hideInputMethod(v);
            return false;
        });

        // Runs before any data load so a payment row can already exist when updateList first
        // places the rows.
        updatePaymentSelection();
    }

    @Override
    public void loadData() {

        // Guests see a login-to-checkout title instead of plain checkout.
        orderButton.setTitle(getString(AuthStore.getIsGuest()
                ? R.string.delivery_basket_login_checkout : R.string.delivery_basket_check_out));
        setOrderButtonStatus(BookingButton.Status.GENERAL, true, true);

        if (OrderManager.getInstance().isRefreshing()) {
            fetchCalculateModel(loadCallback);
        } else {
            loadCallback.onCallback(OrderManager.getInstance().getOrderCalculateModel());
        }

        // Posted so that action mode starts only after the view has been attached.
        if (Mode.Edit == mode) {
            rootView.post(() -> setActionMode(true));
        }
    }

    @Override
    public boolean isBookable() {

        // Booking needs a calculated order with at least one available product, no active action
        // mode and the base class's own conditions.
        boolean isBookble = OrderManager.getInstance().getOrderCalculateModel() != null
                && OrderManager.getInstance().getOrderCalculateModel().data != null
                && OrderManager.getInstance().getOrderCalculateModel().data.getNumberOfAvailableProducts() > 0;
        return actionMode == null && isBookble && super.isBookable();
    }

    @Override
    public int getRootViewLayoutId() {

        return R.layout.fragment_order_detail;
    }

    @Override
    public boolean onBackPressed() {

        // Back first closes action mode; only without it does the base handling run.
        if (null != actionMode) {
            actionMode.finish();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Selection is restored before super so the restored positions are in place when the base
        // class continues setup.
        if (savedInstanceState != null && savedInstanceState.getBundle(STATE_KEY) != null) {
            selectionTracker.restoreInstanceState(savedInstanceState.getBundle(STATE_KEY));
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored, including for unknown request codes.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Resets the button to the checkout title and retries booking through onBook,
                // which still refuses while a calculation is loading.
                case 54766:
                    orderButton.setTitle(getString(R.string.delivery_basket_check_out));
                    setOrderButtonStatus(BookingButton.Status.GENERAL, true, true);
                    onBook(null);
                    break;
                case REQUEST_PAYMENT_METHOD:
                    // In Edit mode, a payment row that is still within the adapter's range marks
                    // the host activity's result as OK.
                    if (paymentItem != null && paymentItem.getAdapterPosition() >= 0
                            && adapter.getItemCount() > paymentItem.getAdapterPosition()
                            && Mode.Edit == mode) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onBook(final BookingButton.Status status) {

        // Synchronised with the list-building methods; a booking attempt during a calculation is
        // dropped, not queued.
        synchronized (this) {

            if (isShowingLoadingView()) {
                return;
            }
            super.onBook(status);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        currentMenu = menu;
        updateMenu(menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_edit:
                setActionMode(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void openPaymentMethod(Mode mode) {

        // The checkout mode is passed as its ordinal, and the loading view is hidden before the
        // payment screen opens.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliveryPayment.getGaTagName());
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYPAYMENT.getGaTagName());
        Intent intent = new Intent(getActivity(), PaymentMethodActivity.class);
        intent.putExtra("CHECKOUT_MODE_KEY", mode.ordinal());
        showLoadingView(View.GONE);
        startActivityForResult(intent, REQUEST_PAYMENT_METHOD);
    }

    private void updatePaymentSelection() {

        // Picks the first vendor payment, among those both the vendor and the region support,
        // whose id equals the request's payment_type_id, then creates or updates the payment row
        // with it. With no request, no vendor detail, no region model or no match, paymentItem
        // keeps its previous value.
        FoodpandaModel model = FoodpandaManager.getInstance().getFoodpandaModelByRegionId(mRegionID);
        if (OrderManager.getInstance().getPlaceOrderRequestModel() == null) {
            return;
        }
        if (OrderManager.getInstance().getVendorDetailModel() != null && model != null
                && model.supportedPaymentIds != null && model.supportedPaymentIds.size() > 0) {
            VendorDetailModel vendorDetailModel = OrderManager.getInstance().getVendorDetailModel();
            if (vendorDetailModel.data != null && vendorDetailModel.data.payment_types != null && vendorDetailModel.data.payment_types.size() > 0) {
                List<VendorDetailModel.Payment> paymentList = vendorDetailModel.data.getSupportedPayments(model.supportedPaymentIds);
                for (VendorDetailModel.Payment payment : paymentList) {
                    if (payment != null) {
                        if (payment.id == OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id) {
                            OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id = payment.id;
                            if (paymentItem == null) {
                                paymentItem = new PaymentItem(payment, mRegionID, v -> openPaymentMethod(Mode.Edit));
                            } else {
                                paymentItem.setPayment(payment);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Enters or leaves selection mode. Does nothing while loading or when the adapter has no
     * items.
     */
    private void setActionMode(boolean start) {

        synchronized (this) {

            if (isShowingLoadingView() || null == adapter || adapter.getAdapterItems().size() <= 0) {
                return;
            }

            if (start) {
                // updateList then lays out the list for selection, provided onCreateActionMode has
                // set actionMode by the time it runs.
                actionModeCallback.setEnabled(false);
                getNorviTixSuperActivity().startSupportActionMode(actionModeCallback);
                showOrderButton(false, true);
                updateList(OrderManager.getInstance().getOrderCalculateModel());
                adapter.notifyDataSetChanged();
            } else {
                // Leaving clears the selection and actionMode first, so the delayed button and the
                // following list rebuild use the normal layout.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                selectionTracker.clearSelection();
                selectionTracker.setSelectionMode(false);
                actionMode = null;
                // The 200 ms delay lets the action bar close before the button reappears, and the
                // check skips it if the fragment is no longer active.
                rootView.postDelayed(() -> {
                    if (isActive()) {
                        showOrderButton(true, true);
                    }
                }, 200);

                // Quantities edited in the rows are written back before deciding whether the order
                // has to be recalculated.
                final boolean hasChanged = syncProductQuantities();

                // Any change or deletion reports RESULT_OK. Outside Edit mode the cached
                // calculation is dropped and loadData runs; unless a refresh is in progress it
                // then finds no cached model and starts a new calculation.
                if (hasChanged || needsReload) {
                    getActivity().setResult(Activity.RESULT_OK);
                    if (Mode.Edit != mode) {
                        OrderManager.getInstance().setOrderCalculateModel(null);
                        loadData();
                    }
                } else if (Mode.Edit != mode) {
                    updateSelectionState();
                    updateList(OrderManager.getInstance().getOrderCalculateModel());
                    adapter.notifyDataSetChanged();
                }

                // In Edit mode the screen exists only for editing, so leaving action mode always
                // finishes the activity.
                if (Mode.Edit != mode) {
                    needsReload = false;
                    updateMenu(currentMenu);
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * True only when every entry of the calculated cart has quantity zero. A missing list gives
     * false, and a null entry counts toward the size but never as pending, so any null entry also
     * gives false. Example: quantities 0 and 0 give true, 0 and 1 give false.
     */
    private boolean isCartEmpty() {

        ArrayList<PlaceOrderRequestModel.Product> cartItem = getCartProducts();

        if (null == cartItem) {
            return false;
        }
        int deletePendingCount = 0;
        for (PlaceOrderRequestModel.Product entry : cartItem) {
            if (entry == null) {
                continue;
            }
            if (entry.quantity == 0) {
                deletePendingCount++;
            }
        }

        return (deletePendingCount == cartItem.size());
    }

    // Writes changed quantities from the edited list back into the cart and reports whether any changed.
    private boolean syncProductQuantities() {

        // For each product in the calculated cart, looks for a cart product with the same
        // variation_id and a different quantity; only then is the request updated, with
        // removeProduct for quantity zero or less. Example: variation 7 held 2 in the cart and 0
        // in the edited list, so it is removed and true is returned.
        ArrayList<PlaceOrderRequestModel.Product> cartItem = getCartProducts();
        boolean hasChanged = false;
        ArrayList<PlaceOrderRequestModel.Product> retailerCart = OrderManager.getInstance().getProducts();

        if (null != cartItem) {
            for (PlaceOrderRequestModel.Product entry : cartItem) {
                if (entry == null) {
                    continue;
                }
                boolean isMatched = false;
                for (PlaceOrderRequestModel.Product cart : retailerCart) {
                    if (null == cart) {
                        continue;
                    }
                    if (cart.variation_id != entry.variation_id) {
                        continue;
                    }
                    if (cart.quantity == entry.quantity) {
                        continue;
                    }
                    hasChanged = true;
                    isMatched = true;
                    break;
                }
                if (isMatched) {
                    if (entry.quantity > 0) {
                        OrderManager.getInstance().getPlaceOrderRequestModel().addOrUpdateProduct(entry);
                    } else {
                        OrderManager.getInstance().getPlaceOrderRequestModel().removeProduct(entry);
                    }
                }
            }
        }
        return hasChanged;
    }

    /**
     * Returns the products of the first vendor cart only, or null when any level of the
     * calculation is missing or empty.
     */
    private ArrayList<PlaceOrderRequestModel.Product> getCartProducts() {

        OrderCalculateModel calculateModel = OrderManager.getInstance().getOrderCalculateModel();

        if (calculateModel == null || calculateModel.data == null
                || calculateModel.data.vendor_cart == null
                || calculateModel.data.vendor_cart.size() <= 0
                || calculateModel.data.vendor_cart.get(0) == null
                || calculateModel.data.vendor_cart.get(0).products == null
                || calculateModel.data.vendor_cart.get(0).products.size() <= 0) {
            return null;
        }

        return calculateModel.data.vendor_cart.get(0).products;
    }

    private void updateMenu(Menu menu) {

        // The menu is rebuilt from nothing each time: the delete menu only when rows are selected
        // during action mode, the edit menu only outside action mode and outside Edit mode.
        menu.clear();

        if (actionMode != null) {
            if (null != selectionTracker.getSelectedPositions() && selectionTracker.getSelectedPositions().size() > 0) {
                MenuInflater inflater = getActivity().getMenuInflater();
                inflater.inflate(R.menu.delete, menu);
            }
            updateActionModeTitle(actionMode);
        } else if (Mode.Edit != mode) {
            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.edit, menu);
        }
        getActivity().invalidateOptionsMenu();
    }

    private void updateActionModeTitle(ActionMode mode) {

        if (mode != null) {
            boolean selectedSomeItems = null != selectionTracker.getSelectedPositions() && selectionTracker.getSelectedPositions().size() > 0;
            // Shows the selected count while anything is selected, otherwise the basket title.
            String title = selectedSomeItems ? getString(R.string.title_selected, selectionTracker.getSelectedPositions() != null ? selectionTracker.getSelectedPositions().size() : 0) : getString(R.string.delivery_basket_title);
            mode.setTitle(title);
        }
    }

    /**
     * The order matters: product rows are added first, then updateList appends the summary,
     * comment and footer after them.
     */
    private void refreshItems(OrderCalculateModel calculateModel) {

        adapter.clearItems();
        rebuildItems(calculateModel);
        updateList(calculateModel);
        adapter.notifyDataSetChanged();
    }

    private void rebuildItems(OrderCalculateModel calculateModel) {

        synchronized (this) {
            // Spacer items bracket the product rows.
            adapter.addItem(new SpaceItem());

            if (null != calculateModel && null != calculateModel.data && calculateModel.data.vendor_cart != null && calculateModel.data.vendor_cart.size() > 0) {

                for (OrderCalculateModel.VendorCart entry : calculateModel.data.vendor_cart) {
                    if (entry == null) {
                        continue;
                    }
                    if (null != entry.products && entry.products.size() > 0) {

                        // The index handed to each row is its position within its vendor's product
                        // list, not its adapter position.
                        for (int index = 0; index < entry.products.size(); index++) {
                            if (entry.products.get(index) != null) {
                                adapter.addItem(new OrderDetailItem(mRegionID, entry.products.get(index), index,
                                        v -> {
                                            if (!isShowingLoadingView()) {
                                                setActionMode(true);
                                                updateSelectionState();
                                            }
                                            return true;
                                        }, v -> {
                                    if (null != actionMode) {
                                        updateMenu(actionMode.getMenu());
                                        updateSelectionState();
                                    }
                                }, selectionTracker));
                            }
                        }
                    }
                }
            }
            adapter.addItem(new SpaceItem(true));
        }
    }

    /**
     * Gives every product row the same flag, true when any position is selected.
     */
    private void updateSelectionState() {

        if (null == adapter || adapter.getAdapterItems().size() <= 0) {
            return;
        }

        for (int i = 0; i < adapter.getAdapterItems().size(); i++) {
            if (adapter.getItem(i) != null
                    && (adapter.getItem(i) instanceof OrderDetailItem)) {
                ((OrderDetailItem) adapter.getItem(i)).setSelected((null != selectionTracker.getSelectedPositions() && selectionTracker.getSelectedPositions().size() > 0));
            }
        }
    }

    private void updateList(OrderCalculateModel result) {

        synchronized (this) {
            // The payment row is refreshed before any row is placed.
            updatePaymentSelection();
            if (null != result) {
                commentItem.setComment(OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment);
                if (actionMode == null) {
                    // Normal layout outside Edit mode: summary rows, a divider, then the comment
                    // and footer. Removing the comment before adding it keeps the list to one
                    // comment row.
                    if (Mode.Edit != mode) {
                        if (null != result.data) {
                            addOrderSummaryItems(adapter, result.data, mRegionID);
                        }
                        adapter.addItem(new DividerItem());
                        adapter.removeItem(commentItem);
                        adapter.addItem(commentItem);
                        adapter.addItem(footerItem);
                    }
                } else {
                    // Dividers are collected first and removed afterwards so the index loop does
                    // not skip items as the list shrinks.
                    ArrayList<DividerItem> dividerItems = new ArrayList<>();
                    for (int index = 0; index < adapter.getAdapterItemsSize(); index++) {
                        if (adapter.getItem(index) != null
                                && adapter.getItem(index) instanceof DividerItem) {
                            dividerItems.add((DividerItem) adapter.getItem(index));
                        }
                    }
                    for (DividerItem item : dividerItems) {
                        adapter.removeItem(item);
                    }

                    // In Edit mode the payment row and then the comment are moved to the end, and
                    // the footer is taken out.
                    if (Mode.Edit == mode) {
                        adapter.removeItem(paymentItem);
                        adapter.addItem(paymentItem);
                    }

                    adapter.removeItem(commentItem);
                    adapter.addItem(commentItem);
                    adapter.removeItem(footerItem);
                }
            }
        }
    }

    private void showDeleteAllDialog(ImageLoadingTimeControllerListener<Void> resultCallback) {

        synchronized (this) {

            // The first callback runs the caller's action and ends action mode once the cart is
            // empty, the second calls setActionMode(true), and the third clears isDeletePending.
            isDeletePending = true;
            getNorviTixSuperActivity().showPromptDialog(-1, null, getString(R.string.delivery_basket_edit_delete_all_msg),
                    getString(R.string.delete), null, v -> {
                        if (null != resultCallback) {
                            resultCallback.onCallback(null);
                        }
                        ArrayList<PlaceOrderRequestModel.Product> cartItems = OrderManager.getInstance().getProducts();
                        if (cartItems == null || cartItems.size() == 0) {
                            setActionMode(false);
                        }
                    }, v -> setActionMode(true),
                    v -> isDeletePending = false,
                    false);
        }
    }

    /**
     * Removes each selected product from both the place-order request and the cached calculation.
     * The adapter is not rebuilt until the loop ends, so the selected adapter positions stay valid
     * throughout; positions out of range or not holding a product row are skipped.
     */
    private void removeSelectedProducts() {

        if (null != selectionTracker.getSelectedPositions() && selectionTracker.getSelectedPositions().size() > 0) {
            if (null != OrderManager.getInstance().getProducts()) {
                for (Integer integer : selectionTracker.getSelectedPositions()) {
                    if (null == integer || adapter.getAdapterItemsSize() <= integer) {
                        continue;
                    }
                    if (adapter.getItem(integer) instanceof OrderDetailItem) {
                        OrderDetailItem productItem = (OrderDetailItem) adapter.getItem(integer);
                        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null && productItem.getProduct() != null) {
                            OrderManager.getInstance().getPlaceOrderRequestModel().removeProduct(productItem.getProduct());
                            OrderCalculateModel calculateModel = OrderManager.getInstance().getOrderCalculateModel();

                            if (calculateModel != null && calculateModel.data != null
                                    && calculateModel.data.vendor_cart != null && calculateModel.data.vendor_cart.size() > 0
                                    && calculateModel.data.vendor_cart.get(0) != null
                                    && calculateModel.data.vendor_cart.get(0).products != null) {
                                calculateModel.data.vendor_cart.get(0).products.remove(productItem.getProduct());
                            }
                            needsReload = true;
                        }
                    }
                }

                // With products left the list is rebuilt from the trimmed calculation; with none
                // left it is left as it is and the dialog or leaving action mode handles the rest.
                if (OrderManager.getInstance().getProducts().size() > 0) {
                    adapter.clearItems();
                    refreshItems(OrderManager.getInstance().getOrderCalculateModel());
                    adapter.notifyDataSetChanged();
                }
                selectionTracker.clearSelection();
                // Clearing the selection first makes the rebuilt action menu drop the delete item
                // and show the basket title.
                updateMenu(actionMode.getMenu());
            }
        }
    }
}
