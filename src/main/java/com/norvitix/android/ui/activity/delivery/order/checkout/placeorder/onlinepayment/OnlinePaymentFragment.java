/*
 * Shows the checkout step where the user pays for an order online, with either a saved card or a
 * new card entered in the list. The cached cards model drives refreshCardList, which rebuilds the
 * adapter as saved-card rows, then an add-card row and a footer. A long press or the edit menu
 * enters selection mode, which hides those two rows so a saved card can be deleted on the server.
 * The booking button calls onBook, which leads to submitPayment. submitPayment encrypts any new
 * card, sends the payment, and on failure shows either a retry prompt or a payment error.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.onlinepayment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.foodpanda.CardsModel;
import com.norvitix.android.network.models.foodpanda.OnlinePaymentModel;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.CardEncrypter;
import unnamed.MultiTypeAdapter;
import unnamed.CardListFooterItem;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.ItemSelector;
import unnamed.FormatUtils;
import unnamed.SelectorActionModeCallback;
import unnamed.SingleItemSelector;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;

public class OnlinePaymentFragment extends CheckoutBaseFragment {

    /**
     * Key under which the selector's saved state is looked up in the restored bundle; it is the
     * class's simple name.
     */
    private final static String STATE_KEY = OnlinePaymentFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * One footer instance, created with the fragment and re-added each time the list is rebuilt or
     * selection mode ends.
     */
    private final CardListFooterItem footerItem = new CardListFooterItem();
    /**
     * Created lazily by the first refreshCardList outside selection mode, then kept, so details
     * typed into it survive later rebuilds.
     */
    private CardItem addCardItem;
    /**
     * Saved card chosen for payment; null means no saved card is chosen, and its id is then sent
     * as null.
     */
    private CardsModel.Item selectedCard;

    /**
     * Action Mode starts from here
     */
    private final ItemSelector selection = new SingleItemSelector();
    /**
     * Non-null only between onCreateActionMode and setSelectionMode(false); many methods check it
     * to tell whether selection mode is on.
     */
    private ActionMode actionMode= null;
    private Menu menu;


    /**
     * Callback for the delete action mode; setSelectionMode(true) passes it to
     * startSupportActionMode.
     */
    private final SelectorActionModeCallback actionModeCallback = new SelectorActionModeCallback(selection) {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Rows can only be selected while the action mode exists; setSelectionMode(false)
            // turns this off again.
            selection.setSelectable(true);
            actionMode = mode;
            inflateMenu(mode.getMenu());
            super.onCreateActionMode(mode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            super.onDestroyActionMode(mode);
            // Any way the action mode ends, including finish(), runs setSelectionMode(false),
            // which restores the add-card row, footer, booking button and edit menu.
            setSelectionMode(false);
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            // While a request is loading, action items are not handled and false is returned.
            if (!isShowingLoadingView()) {
                if (item.getItemId() == R.id.men_delete) {
                    final List<Integer> selectedList = selection.getSelectedPositions();
                    // Only the first selected position is used, so one card is deleted per tap.
                    // The item is removed only if that position is inside the adapter and holds a
                    // CardItem, which skips the header or footer.
                    if(selectedList != null && selectedList.size() > 0 && selectedList.get(0) != null && adapter.getItemCount() > selectedList.get(0) && adapter.getItem(selectedList.get(0)) != null && adapter.getItem(selectedList.get(0)) instanceof CardItem) {
                        final CardItem item1 = (CardItem) adapter.getItem(selectedList.get(0));
                        removeCard(item1);
                    }
                    return true;
                }
            }
            return false;
        }

    };

    /**
     * Rebuilds the toolbar menu, but only outside add mode and only when at least one saved card
     * exists; otherwise the menu is left as it is.
     */
    private void inflateMenu(Menu menu) {
        final CardsModel model = OrderManager.getInstance().getCardsModel();
        if (Mode.Add != checkoutMode && model != null && model.data != null && model.data.items != null && model.data.items.size() > 0) {

            menu.clear();

            if (actionMode != null) {
                // In selection mode the delete item appears only once something is selected. With
                // nothing selected the menu stays empty and only the title is updated.
                if (selection.getSelectedPositions() != null && selection.getSelectedPositions().size() > 0) {
                    getActivity().getMenuInflater().inflate(R.menu.delete, menu);
                }
                updateActionModeTitle(actionMode);
            } else {
                getActivity().getMenuInflater().inflate(R.menu.edit, menu);
            }

            // Asks the activity to prepare its options menu again, so the toolbar shows the
            // rebuilt menu.
            getActivity().invalidateOptionsMenu();
        }
    }

    private void updateActionModeTitle(final ActionMode mode) {
        if (mode != null) {
            // Shows a count when rows are selected, e.g. one selected position gives
            // title_selected formatted with 1; otherwise it shows the card-details title.
            mode.setTitle(selection.getSelectedPositions() != null && selection.getSelectedPositions().size() > 0 ? getString(R.string.title_selected, selection.getSelectedPositions().size()) : getString(R.string.delivery_onlinepay_card_details_title));
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Kept so setSelectionMode(false) can rebuild this menu after the action mode has gone.
        this.menu = menu;
        inflateMenu(menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            setSelectionMode(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the list between deleting cards and paying. It does nothing while loading or when
     * the adapter is missing or empty.
     */
    private void setSelectionMode(final boolean isOn) {

        synchronized (this) {
            if (!isShowingLoadingView() && null != adapter && adapter.getAdapterItems().size() > 0) {
                if (isOn) {

                    // Stops the callback from clearing the selection when the mode is prepared, so
                    // a row selected by the long press stays selected.
                    actionModeCallback.setClearOnPrepare(false);
                    getNorviTixSuperActivity().startSupportActionMode(actionModeCallback);
                    setBookingButtonVisible(false, true);
                    // The add-card row and footer are taken out so that only saved cards are left
                    // to select.
                    adapter.removeItem(addCardItem);
                    adapter.removeItem(footerItem);

                } else {

                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    selection.clearSelections();
                    selection.setSelectable(false);
                    actionMode = null;
                    // The booking button comes back after 200 ms, and only if the fragment is
                    // still active when the delay ends.
                    rootView.postDelayed(new Runnable() {
                        public void run() {
                            if (OnlinePaymentFragment.this.isActive()) {
                                setBookingButtonVisible(true, true);
                            }
                        }
                    }, 200L);
                    // actionMode is already null here, so inflateMenu puts the edit menu back
                    // instead of the delete menu.
                    inflateMenu(menu);
                    adapter.addItem(addCardItem);
                    adapter.addItem(footerItem);
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        // Restores selected positions before super runs, so the selector holds them when the base
        // fragment goes on with setup.
        if (bundle != null && bundle.getBundle(STATE_KEY) != null) {
            selection.restoreInstanceState(bundle.getBundle(STATE_KEY));
        }

        super.onActivityCreated(bundle);
    }


    @Override
    public void initView() {

        recyclerView = rootView.findViewById(R.id.recycle_view);
        bookingButton = rootView.findViewById(R.id.order_button);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new MultiTypeAdapter();
        // The adapter starts with an empty header item of size 50, passed with the flag true.
        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(50, true));

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // The keyboard is hidden as soon as the list starts moving (dragging or settling),
                // not when it stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //hide the virtual keyboard
                    final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputMethod(v);
                // Returns false so the RecyclerView still gets the touch for scrolling and clicks
                // after the keyboard is hidden.
                return false;
            }
        });

        // no saved cards
        final CardsModel model = OrderManager.getInstance().getCardsModel();
        // With no saved cards, only a new card can be used, so the screen is titled for paying
        // with a new card.
        if (model == null || model.data == null || model.data.items == null || model.data.items.size() == 0) {
            getActivity().setTitle(R.string.delivery_pay_new_card);
        }

    }

    @Override
    public void loadData() {
        // Nothing is shown until the place-order model has data, because the button title needs
        // its payable total.
        if( OrderManager.getInstance().getPlaceOrderModel() != null && OrderManager.getInstance().getPlaceOrderModel().data != null ) {
            // The button title shows the payable total formatted for mRegionID.
            bookingButton.setTitle(getString(R.string.delivery_online_payment_pay, FormatUtils.formatSignedLabel(getContext(), OrderManager.getInstance().getPlaceOrderModel().data.payable_total, mRegionID, false)));

            refreshCardList();
            updateBookingButton(BookingButton.Status.GENERAL, false, false);
        }
    }

    private void refreshCardList() {
        // The whole list is rebuilt from the cached cards model each time; selection mode decides
        // whether the add-card row and footer are added back.
        adapter.clearItems();

        CardsModel model = OrderManager.getInstance().getCardsModel();
        if (model != null && model.data != null && model.data.items != null && model.data.items.size() > 0) {
            // The first saved card becomes the default only if no card is chosen and the add-card
            // row is not checked. This keeps a new card the user has picked from being replaced.
            if (selectedCard == null && (addCardItem == null || !addCardItem.isSelected())) {
                if(model.data.items.get(0) != null) {
                    selectedCard = model.data.items.get(0);
                }
            }
            for (int i = 0; i < model.data.items.size(); i++) {
                if(model.data.items.get(i) != null) {
                    final CardItem item = new CardItem(model.data.items.get(i), new ImageLoadingTimeControllerListener() {
                        public void onCallback(Object data) {
                            onCardSelected((CardsModel.Item) data);
                        }

                        public void onCardSelected(CardsModel.Item data) {
                            synchronized (this) {
                                if (!isShowingLoadingView()) {
                                    // In selection mode, a tap only rebuilds the action menu so
                                    // the delete item follows the selection. Outside it, the
                                    // tapped card becomes the payment card.
                                    if (actionMode != null) {
                                        inflateMenu(actionMode.getMenu());
                                    } else {
                                        selectCard(data);
                                    }
                                }
                            }
                        }
                    }, i, new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            if (!isShowingLoadingView()) {
                                // A long press on any saved card enters selection mode, unless a
                                // request is loading.
                                setSelectionMode(true);
                            }
                            return true;
                        }
                    }, selection, selectedCard != null && selectedCard.equals(model.data.items.get(i)));
                    adapter.addItem(item);
                }
            }
        }

        if (actionMode == null) {
            if (addCardItem == null) {
                this.addCardItem = new CardItem(new ImageLoadingTimeControllerListener() {
                    public void onCallback(Object data) {
                        onCardSelected((CardsModel.Item) data);
                    }

                    public void onCardSelected(CardsModel.Item data) {
                        synchronized (this) {
                            if (!isShowingLoadingView()) {
                                selectCard(data);
                            }
                        }
                    }
                }, adapter.getItemCount(), selection, selectedCard == null);
            }
            adapter.addItem(addCardItem);
        }

        if(addCardItem != null ) {
            // The add-card row outlives each rebuild, so its checked state is synced with
            // selectedCard every time.
            addCardItem.setChecked(selectedCard);
        }

        if (actionMode == null) {
            adapter.addItem(footerItem);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Makes the given card the payment choice. Each CardItem is given the card through setChecked,
     * and the add-card row is redrawn at its own position.
     */
    private void selectCard(CardsModel.Item item) {
        if (!isShowingLoadingView()) {
            selectedCard = item;

            if (adapter != null && adapter.getAdapterItems().size() > 0) {

                for (int i = 0; i < adapter.getAdapterItems().size(); i++) {
                    if(adapter.getItem(i) != null && adapter.getItem(i) instanceof CardItem) {
                        final CardItem cardItem = (CardItem) adapter.getItem(i);
                        if(cardItem != null) {
                            ((CardItem) adapter.getItem(i)).setChecked(item);
                        }
                    }
                }

                // The add-card row is refreshed only if it has a valid adapter position, i.e. 0 or
                // more and below the item count.
                if (addCardItem != null && addCardItem.getAdapterPosition() >= 0 && adapter.getItemCount() > addCardItem.getAdapterPosition()) {
                    adapter.notifyItemChanged(addCardItem.getAdapterPosition());
                }

                hideInputMethod(recyclerView);

            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While loading, back is consumed so the user cannot leave during a pending request.
        if (isShowingLoadingView()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onBook(final BookingButton.Status status) {
        synchronized (this) {

            // The && and || group as ((valid new card && new card present) || selectedCard
            // present), so a selected saved card alone is enough to pay.
            if ((addCardItem != null && addCardItem.isValidCreditCard()) && addCardItem.getNewCard() != null || selectedCard != null) {
                submitPayment();
            }

            //hide the virtual keyboard
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void removeCard(final CardItem item) {
        // Deletion needs the row's card and a non-empty access token; if either is missing,
        // nothing is sent and no loading view appears.
        if (!isShowingLoadingView() && item != null && item.getSelectedCard() != null) {

            if (OrderManager.getInstance().getFPUserModel() != null && OrderManager.getInstance().getFPUserModel() != null && OrderManager.getInstance().getFPUserModel().data != null && OrderManager.getInstance().getFPUserModel().data.token != null) {
                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.token.access_token)) {
                    showLoadingView(View.VISIBLE);
                    FoodpandaManager.getInstance().removeCard(mRegionID, item.getSelectedCard().id, OrderManager.getInstance().getFPUserModel().data.token.access_token, new IResponseHandler<CardsModel>() {
                        @Override
                        public void onFailure(int status, int rcode, Exception error, CardsModel data) {
                            onRemoveFailure(status, rcode, error, data);
                        }

                        @Override
                        public void onSuccess(int status, int rcode, byte[] responseStream, CardsModel data) {
                            onRemoveSuccess(status, rcode, responseStream, data);
                        }

                        public void onRemoveSuccess(int status, int rcode, byte[] responseStream, CardsModel data) {
                            // The result is applied only while the fragment is still active.
                            if (isActive() && item.getSelectedCard() != null) {

                                selection.clearSelections();

                                if (actionMode != null) {
                                    inflateMenu(actionMode.getMenu());
                                }

                                // A deleted card that was the payment choice is cleared, so the
                                // next refreshCardList picks the first card left as the default.
                                if (item.getSelectedCard().equals(selectedCard)) {
                                    selectedCard = null;
                                }

                                final CardsModel model = OrderManager.getInstance().getCardsModel();
                                if (null != model && null != model.data && null != model.data.items && model.data.items.size() > 0) {
                                    if (model.data.items.contains(item.getSelectedCard())) {
                                        // The card is also removed from the cached model, so the
                                        // rebuilt list no longer shows it.
                                        model.data.items.remove(item.getSelectedCard());
                                    }
                                }

                                showLoadingView(View.GONE);
                                // When the last saved card is deleted the action mode is finished,
                                // which through onDestroyActionMode restores the normal list.
                                if (model == null || model.data == null || model.data.items == null || model.data.items.size() == 0) {
                                    // no cards left, leave the action mode
                                    actionMode.finish();
                                }

                                refreshCardList();
                            }
                        }

                        public void onRemoveFailure(int status, int rcode, Exception error, CardsModel data) {
                            if (isActive()) {
                                // On failure, the retry button reloads the fragment instead of
                                // repeating the delete.
                                showErrorWithRetry(status, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OnlinePaymentFragment.this.reload();
                                    }
                                });
                                showLoadingView(View.GONE);
                            }
                        }
                    }, toString());
                }
            }
        }
    }

    //==============================================================================================
    // All related to Submit
    //==============================================================================================

    protected void submitPayment() {
        // Payment is sent only when not already loading and the user's token is present and
        // non-empty; otherwise the call does nothing.
        if (!isShowingLoadingView() && OrderManager.getInstance().getFPUserModel() != null && OrderManager.getInstance().getFPUserModel() != null && OrderManager.getInstance().getFPUserModel().data != null && OrderManager.getInstance().getFPUserModel().data.token != null) {
            if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.token.access_token)) {
                showLoadingView(View.VISIBLE);
                String encryptedCvvStr = null;
                // New-card details are encrypted with the region's public key. On failure the
                // error is logged and shown, and no payment request is sent.
                if (addCardItem != null && addCardItem.getNewCard() != null) {
                    try {
                        final CardEncrypter encryptionHelper = new CardEncrypter(FoodpandaManager.getInstance().getFoodpandaPublicKey(mRegionID));
                        // The string form of the new card is what gets encrypted and sent in the
                        // encrypted field.
                        encryptedCvvStr = encryptionHelper.encrypt(addCardItem.getNewCard().toString());
                    } catch (EncrypterException e) {
                        Log.e("Error", e);
                        showLoadingView(View.GONE);
                        showPaymentError(null);
                        return;
                    }
                }


                // Sends the selected card id or null, the encrypted new card or null, and whether
                // the add-card row asked to save the card.
                FoodpandaManager.getInstance().payOnline(mRegionID, OrderManager.getInstance().getPlaceOrderModel(), encryptedCvvStr, selectedCard != null ? selectedCard.id : null, addCardItem != null && addCardItem.isSaveCard(), OrderManager.getInstance().getFPUserModel().data.token.access_token, new IResponseHandler<OnlinePaymentModel>() {
                    @Override
                    public void onFailure(int status, int rcode, Exception error, OnlinePaymentModel data) {
                        onPayFailure(status, rcode, error, data);
                    }

                    @Override
                    public void onSuccess(int status, int rcode, byte[] responseStream, OnlinePaymentModel data) {
                        onPaySuccess(status, rcode, responseStream, data);
                    }

                    public void onPaySuccess(int status, int rcode, byte[] responseStream, OnlinePaymentModel data) {
                        if (isActive()) {
                            // Success is reported only when the response's status_code is 200. The
                            // loading view is hidden either way.
                            if (data != null && data.status_code == 200) {
                                onPaymentSuccess();
                            }

                            showLoadingView(View.GONE);
                        }
                    }

                    public void onPayFailure(int status, int rcode, Exception error, OnlinePaymentModel data) {
                        if (isActive()) {


                            // A 400 status is tracked as a card payment failure in analytics
                            // before the error dialog. A tracking exception is only logged, so the
                            // error is still shown.
                            if (status == 400) {
                                try {
                                    AnalyticsTracker.getInstance()
                                            .trackEvent(getActivity(), null, GAActionNameEnum.ORPAYMENTFAIL.getGaTagName(), " Method:Card");
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                }
                                showPaymentError(data);
                            } else if (status == 9999 || status == -1) {
                                // For status 9999 or -1, the retry button calls submitPayment
                                // again with the current card choice.
                                showErrorWithRetry(status, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OnlinePaymentFragment.this.submitPayment();
                                    }
                                });
                            } else {
                                showPaymentError(data);
                            }

                            showLoadingView(View.GONE);
                        }
                    }
                }, toString());
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_online_payment;
    }

    //==============================================================================================
    // UI
    //==============================================================================================
    protected void showPaymentError(final OnlinePaymentModel data) {
        synchronized (this) {
            // The generic failure message is the default. The server's message replaces it only
            // when it is non-empty and exception_type is ApiUnavailableSubSystem.
            String errorTxt = getString(R.string.delivery_summary_transaction_fail_msg);

            // server side exception
            if( data != null && data.data != null ) {
                if( ! StringUtils.isEmpty(data.data.message) ) {
                    if( "ApiUnavailableSubSystem".equals(data.data.exception_type) ) {
                        errorTxt = data.data.message;
                    }
                }
            }

            getNorviTixSuperActivity().showPromptDialog(-1, null, errorTxt, null, null, null, null, null, false);
        }
    }
}
