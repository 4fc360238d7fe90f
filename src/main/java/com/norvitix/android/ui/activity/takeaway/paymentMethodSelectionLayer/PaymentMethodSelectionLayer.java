/*
 * Shows a bottom sheet where the user picks how to pay for a takeaway checkout: an Alipay option
 * first, then the account's saved credit cards, then an entry for adding a card. show() replaces
 * any existing instance and passes state through setters, and the selection listener it installs
 * also dismisses the sheet. Cards load only when the list's load-more footer fires, guarded by
 * isLoadingCards, and a failed load adds a retry item that shows the footer again. A card added in
 * the card editing activity returns through onActivityResult and is reported as the selection
 * straight away.
 */
package com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.models.creditcard.CreditCardListModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity;
import com.belritec.util.Log;

import unnamed.MultiTypeAdapter;
import unnamed.CreditCardListLoader;
import unnamed.DateTextFormatter;
import unnamed.DateTextUtils;
import com.norvitix.android.util.DeviceUtil;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class PaymentMethodSelectionLayer extends NorviTixSuperBottomSheetDialogFragment {
    /**
     * Account whose saved cards CreditCardListLoader fetches.
     */
    private int accountId;
    /**
     * True while a card request is in flight, so repeated footer callbacks start no second
     * request. Both loader callbacks clear it, even when the activity is gone.
     */
    private boolean isLoadingCards;
    /**
     * Option chosen before the sheet opened, and it may be null. A preselected Alipay option is
     * reused as the first item, and a preselected card marks the loaded card with the same
     * userCreditCardId as selected.
     */
    private CardInfoModel selectedOption;
    /**
     * Supplies the Alipay offer through its gateways list; may be null.
     */
    private TakeAwayCheckOutModel checkoutModel;
    /**
     * Once show() has run, this holds the wrapper built by setCardSelectedListener, not the
     * caller's listener itself.
     */
    private PaymentMethodSelectionCallback cardSelectedListener;

    public interface PaymentMethodSelectionCallback {
        void onSelect(CardInfoModel creditCard, CreditCardSessionModel creditCardSessionModel);
    }

    public static void show(NorviTixSuperActivity activity, int accountId, TakeAwayCheckOutModel checkoutModel,
                            CardInfoModel selectedOption,
                            PaymentMethodSelectionCallback listener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Any instance still registered under the class's toString() tag is removed in its own
        // commit first, so a second call replaces the sheet rather than stacking another.
        Fragment CF = fm.findFragmentByTag(PaymentMethodSelectionLayer.class.toString());
        if (CF instanceof PaymentMethodSelectionLayer) {
            fm.beginTransaction().remove(CF).commitAllowingStateLoss();
        }
        PaymentMethodSelectionLayer layer = new PaymentMethodSelectionLayer();
        layer.setAccountId(accountId);
        layer.setSelectedOption(selectedOption);
        layer.setCheckoutModel(checkoutModel);
        layer.setCardSelectedListener(listener);
        // commitAllowingStateLoss lets this run after the activity has saved its state, but the
        // transaction can then be lost on restore.
        fm.beginTransaction()
                .add(layer, PaymentMethodSelectionLayer.class.toString())
                .commitAllowingStateLoss();
    }

    private void setCheckoutModel(TakeAwayCheckOutModel checkoutModel) {
        this.checkoutModel = checkoutModel;
    }

    private void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    private void setSelectedOption(CardInfoModel selectedOption) {
        this.selectedOption = selectedOption;
    }

    private void setCardSelectedListener(PaymentMethodSelectionCallback cardSelectedListener) {
        // Selections from the list items and from onActivityResult go through this wrapper. It
        // forwards to the caller's listener when there is one and then dismisses the sheet, so a
        // null listener still closes it.
        this.cardSelectedListener = (creditCard, creditCardSessionModel) -> {
            if (cardSelectedListener != null) {
                cardSelectedListener.onSelect(creditCard, creditCardSessionModel);
            }
            dismissAllowingStateLoss();
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are set directly, not through fragment arguments. A copy that the system
        // recreates through the no-argument constructor therefore has no listener and closes
        // itself here.
        if (cardSelectedListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int screenHeight = DeviceUtil.getScreenHeight(getContext());
        int navigationBarHeight = DateTextFormatter.getNavigationBarHeight(getContext());
        int statusBarHeight = DateTextUtils.getStatusBarHeight(getContext());
        // 350dp in pixels, used as the collapsed peek height and as the base of the slide
        // threshold.
        int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, getResources().getDisplayMetrics());

        View view = inflater.inflate(R.layout.layout_payment_method_selection_layer, container);
        TextView title = view.findViewById(R.id.title);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new PaymentMethodSelectionLayerDecoration(getContext()));
        setupAdapter(list);

        // The sheet size and the toolbar are set up when the dialog is shown, because the
        // design_bottom_sheet frame and its CoordinatorLayout parent are only looked up then.
        getDialog().setOnShowListener(dialog -> {
            if (!(dialog instanceof BottomSheetDialog)) {
                return;
            }
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null || !(bottomSheet.getParent() instanceof CoordinatorLayout)) {
                return;
            }

            Toolbar toolbar = createToolbar(navigationBarHeight);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet cannot be hidden by dragging; the toolbar's close icon dismisses it.
            behavior.setHideable(false);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float offset) {
                    // offset runs from 0 at peek height to 1 when fully expanded. With a 2000px
                    // screen, a 1000px peek, a 60px status bar and a 120px navigation bar, the
                    // threshold is 820 / 1000 = 0.82, so the toolbar shows for offsets from 0.82
                    // to 1 and hides below that.
                    float threshold = (screenHeight - maxHeight - statusBarHeight - navigationBarHeight) / (float) (screenHeight - maxHeight);
                    if (offset >= threshold) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            });
            behavior.setPeekHeight(maxHeight);

            // MATCH_PARENT lets the sheet expand past the 350dp peek to the full height.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.requestLayout();

            ViewGroup parent = (ViewGroup) bottomSheet.getParent();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
            // The top margin is the toolbar height (navigationBarHeight) minus the title's height
            // measured when the dialog shows. It is negative when the title is taller.
            layoutParams.setMargins(0, navigationBarHeight - title.getHeight(), 0, 0);
            parent.requestLayout();

            if(parent.getParent() instanceof ViewGroup) {
                ViewGroup wrapper = (ViewGroup) parent.getParent();
                // The toolbar goes into the coordinator's own parent, above the sheet, and stays
                // hidden until onSlide shows it.
                wrapper.addView(toolbar);
            }
        });

        return view;
    }

    private Toolbar createToolbar(int height) {
        Toolbar toolbar = new Toolbar(getContext());
        toolbar.setBackgroundColor(Color.WHITE);
        // Height comes from the caller, which passes navigationBarHeight.
        toolbar.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        toolbar.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.common_close);
        toolbar.setNavigationOnClickListener(v -> dismissAllowingStateLoss());
        ViewCompat.setElevation(toolbar, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        return toolbar;
    }

    private void setupAdapter(RecyclerView list) {
        CardInfoModel alipay;
        // A preselected Alipay option is reused as is. Otherwise one is built from the offer of
        // the first Alipay gateway in the checkout model, or with a null offer when there is none.
        if (selectedOption != null && selectedOption.isAliPay()) {
            alipay = selectedOption;
        } else {
            TakeAwayCheckOutModel.BillingModel.OfferModel alipayPayload = null;
            if (checkoutModel != null && checkoutModel.gateways != null && !checkoutModel.gateways.isEmpty()) {
                for (VoucherOrderPreviewModel.PaymentMethodModel gateway : checkoutModel.gateways) {
                    if (gateway != null && gateway.gateway == PaymentGateway.Alipay.value()) {
                        alipayPayload = gateway.offer;
                        break;
                    }
                }
            }
            alipay = new CardInfoModel(null, alipayPayload, PaymentGateway.Alipay);
        }

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The footer's callback is the only caller of loadCards, and the flag ignores the callback
        // while a request is running.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
            if (isLoadingCards) {
                return;
            }
            isLoadingCards = true;
            loadCards(adapter);
        }));
        adapter.addItem(new PaymentMethodSelectionLayerCardItem(alipay, cardSelectedListener));
        list.setAdapter(adapter);
        showFooter(adapter);
    }

    private void loadCards(MultiTypeAdapter adapter) {
        new CreditCardListLoader(accountId)
                .loadCreditCardsWithOffer(true, new CreditCardListLoader.Callback() {
                    @Override
                    public void onLoaded(int statusCode, CreditCardListModel creditCardsModel) {
                        // A result that arrives after the activity is gone changes no views, but
                        // isLoadingCards is still cleared below.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            int records = 0;

                            if (creditCardsModel != null
                                    && creditCardsModel.userCreditCards != null
                                    && !creditCardsModel.userCreditCards.isEmpty()) {
                                // records is the list size with null entries included. With three
                                // entries, one of them null, two card items are added but 3 is
                                // passed to the add-card item.
                                records = creditCardsModel.userCreditCards.size();
                                for (CreditCardModel creditCard : creditCardsModel.userCreditCards) {
                                    if (creditCard == null) {
                                        continue;
                                    }

                                    CardInfoModel creditCardOption = new CardInfoModel(creditCard, creditCard.offer, PaymentGateway.MPGS);
                                    // Only a card preselection matters here, matched by
                                    // userCreditCardId.
                                    if (selectedOption != null
                                            && !selectedOption.isAliPay()
                                            && selectedOption.creditCardModel != null
                                            && selectedOption.creditCardModel.userCreditCardId == creditCard.userCreditCardId) {
                                        creditCardOption.isSelect = true;
                                    }

                                    adapter.addItem(new PaymentMethodSelectionLayerCardItem(creditCardOption, cardSelectedListener));
                                }
                            }

                            // The add-card entry always follows the cards, even when none were
                            // returned.
                            addAddCardItem(adapter, records);

                            // The footer is hidden once loading ends, both here and after an
                            // error.
                            adapter.setShowFooter(false);
                            adapter.notifyDataSetChanged();
                        }

                        isLoadingCards = false;
                    }

                    @Override
                    public void onError(int statusCode) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // A retry item is added in place of the cards. Tapping it removes the
                            // item and shows the footer again, so the next footer callback retries
                            // the load.
                            addFooter(adapter);
                            adapter.setShowFooter(false);
                            adapter.notifyDataSetChanged();
                        }
                        isLoadingCards = false;
                    }
                });
    }

    private void showFooter(MultiTypeAdapter adapter) {
        adapter.setShowFooter(true);
        adapter.notifyDataSetChanged();
    }

    private void addFooter(MultiTypeAdapter adapter) {
        adapter.addItem(new PaymentMethodSelectionLayerRetryItem(v -> {
            removeFooter(adapter);
            showFooter(adapter);
        }));
    }

    private void removeFooter(MultiTypeAdapter adapter) {
        // Removes only the first retry item found and stops iterating right after changing the
        // list; showFooter then refreshes the adapter.
        for (NorviTixRecyclerViewItem item : adapter.getAdapterItems()) {
            if (item instanceof PaymentMethodSelectionLayerRetryItem) {
                adapter.getAdapterItems().remove(item);
                break;
            }
        }
    }

    private void addAddCardItem(MultiTypeAdapter adapter, int numberOfCard) {
        adapter.addItem(new PaymentMethodSelectionLayerAddItem(v -> {
            Intent intent = new Intent(getActivity(), EditCreditCardActivity.class);
            // The action is passed as its ordinal and the card count as numberOfCard. 3635 is the
            // request code checked in onActivityResult.
            intent.putExtra(EditCreditCardActivity.Action.class.getSimpleName(), EditCreditCardActivity.Action.AddFromCheckout.ordinal());
            intent.putExtra("numberOfCard", numberOfCard);
            startActivityForResult(intent, 3635);
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the add-card request that carries extras is handled; every
        // other result just goes to super.
        if (requestCode == 3635
                && resultCode == Activity.RESULT_OK
                && cardSelectedListener != null
                && data != null
                && data.getExtras() != null) {
            CreditCardModel creditCard = new CreditCardModel();
            // The new card is rebuilt from its metadata parcelable alone, and no offer is
            // attached.
            creditCard.metaData = (CreditCardModel.CreditCardMetaData) data.getExtras().getParcelable("cardModel");
            CreditCardSessionModel session = data.getExtras().getParcelable("cardSession");

            CardInfoModel creditCardOption = new CardInfoModel(creditCard, null, PaymentGateway.MPGS);
            if (session != null) {
                try {
                    // The session carries the card id as a string. If parsing fails, the error is
                    // logged and the id keeps its default value, and the card is still reported.
                    creditCardOption.creditCardModel.userCreditCardId = Integer.parseInt(session.userCreditCardId);
                } catch (Exception ex) {
                    Log.e("Error", ex);
                }
            }

            // Goes through the wrapper, so the sheet is dismissed after the caller is told.
            cardSelectedListener.onSelect(creditCardOption, session);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
