/*
 * Handles a tap on a payment-method row in PaymentMethodsFragment by reading the gateway, card and
 * flags that the row's view carries as tags, then updating the host fragment's selection fields
 * and the view model's LiveData. Before it changes anything, it copies the current gateway, card,
 * promotion and Google Pay and UnionPay app flags into the host's pending fields, so that paths
 * which back out (expired card, cancelled sheet, finished binding) can put them back. Expired rows
 * lead to a delete prompt or to the edit screen. Non-card gateways are selected at once. A card
 * may first open a binding sheet or a rewards sheet, whose callbacks finish the selection later.
 * Paths that finish at once end by notifying the adapter and refreshing the payment methods.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.CreditCardStatus;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.MpgsModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import unnamed.ClickToPayHelper;
import unnamed.SnackbarBuilder;

/**
 * Keeps no selection state of its own: everything it reads and writes lives on the host fragment,
 * so each click works from the host's current fields.
 */
public class CardItemClickListener implements View.OnClickListener {
    final PaymentMethodsFragment host;

    CardItemClickListener(PaymentMethodsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View root) {
        // Unselects the current card before the snapshot; pendingCardInfo becomes the same object,
        // so the restore paths set isSelected back to true on it.
        if (host.cardInfo != null) {
            host.cardInfo.isSelected = false;
        }
        host.pendingGateway =  host.currentGateway;
        host.pendingCardInfo =  host.cardInfo;
        // Both the host's holder and the view model it returns may be null, so every later
        // view-model use is guarded.
        PaymentMethodsViewModel paymentViewModel = host.paymentViewModel == null ? null : host.paymentViewModel.getViewModel();
        boolean pendingGooglePaySelected = false;
        boolean pendingUnionPayAppSelected = false;
        // Reads the three values and then clears them, so the new selection starts blank; the
        // local booleans keep the old flags for the expired-card restore below.
        if (paymentViewModel != null) {
            host.pendingPromotion = paymentViewModel.getSelectedPromotion().getValue();
            pendingGooglePaySelected = Boolean.TRUE.equals(paymentViewModel.getGooglePaySelected().getValue());
            pendingUnionPayAppSelected = Boolean.TRUE.equals(paymentViewModel.getUnionPayAppSelected().getValue());
            paymentViewModel.getSelectedPromotion().setValue(null);
            paymentViewModel.getGooglePaySelected().setValue(false);
            paymentViewModel.getUnionPayAppSelected().setValue(false);
        } else {
            host.pendingPromotion = null;
        }
        // Finds the first offer marked selected on the previously chosen card; the promotion path
        // unselects it and restores it if the user backs out.
        TakeAwayCheckOutModel.BillingModel.OfferModel selectedOffer = null;
        if (host.pendingCardInfo != null && host.pendingCardInfo.offers != null) {
            for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : host.pendingCardInfo.offers) {
                if (offer.isSelected) {
                    selectedOffer = offer;
                    break;
                }
            }
        }

        // Any tag other than a CardInfoModel leaves cardInfo null, which sends the click down the
        // direct-selection branch.
        Object object = root.getTag(R.id.tag);
        final GatewayModel.CardInfoModel cardInfo;
        if (object instanceof GatewayModel.CardInfoModel) {
            cardInfo = (GatewayModel.CardInfoModel) object;
        } else {
            cardInfo = null;
        }
        // A gateway other than Click to Pay was clicked
        Object clickedGatewayObject = root.getTag();
        // Rows whose default tag is not a GatewayModel leave the shared Click to Pay flag as it
        // is.
        if (clickedGatewayObject instanceof GatewayModel &&
                ((GatewayModel) clickedGatewayObject).gateway != PaymentGateway.ClickToPay.value()) {
            ClickToPayHelper.INSTANCE.setClickToPaySelected(false);
        }
        // Only a Boolean true tag counts as expired. This branch clears the payment state and
        // always returns, so the expired row is never selected and the adapter refresh at the end
        // is skipped.
        if ((root.getTag(R.id.isExpired) instanceof Boolean && (Boolean) root.getTag(R.id.isExpired))) {
            host.clearPaymentState();
            if (cardInfo != null && cardInfo.metaData != null) {
                GatewayModel gatewayModel = null;
                if (root.getTag(R.id.payment_gateway_model) instanceof GatewayModel) {
                    gatewayModel = (GatewayModel) root.getTag(R.id.payment_gateway_model);
                }
                GatewayModel.CardInfoModel cardInfoModel = null;
                if (root.getTag(R.id.payment_card_info_model) instanceof GatewayModel.CardInfoModel) {
                    cardInfoModel = (GatewayModel.CardInfoModel) root.getTag(R.id.payment_card_info_model);
                }
                // A card is treated as UnionPay when the gateway id matches, or when its cardType
                // string equals the UnionPay type id as a decimal string, such as an id of 3
                // matching "3".
                if ((gatewayModel != null && gatewayModel.gateway == PaymentGateway.UnionPay.value())
                 || (cardInfoModel != null && cardInfoModel.metaData.cardType.equals(Integer.toString(PaymentCardType.UnionPay.getId())))) {
                    // present dialog to ask if we should delete the expired unionpay card
                    final CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", host.getString(R.string.credit_card_delete_title));
                    bundle.putString("positiveBtnString", host.getString(R.string.credit_card_delete_button));
                    bundle.putString("negativeBtnString", host.getString(R.string.cancel));
                    fragment.setArguments(bundle);
                    // Copied into an effectively final local so the positive-button lambda can
                    // capture it.
                    final GatewayModel.CardInfoModel finalCardInfo = cardInfoModel;
                    fragment.setPositiveClickListener(v -> {
                        String userCreditCardId = null;
                        if (finalCardInfo != null) {
                            userCreditCardId = finalCardInfo.userCreditCardId;
                        }
                        // Deletion is requested only when the card id is known; the handler
                        // refreshes the list on success.
                        if (userCreditCardId != null) {
                            UserPrefManager.getInstance().deleteCreditCard(host.regionId, userCreditCardId, new DeleteCardResponseHandler(this), this.getClass().getName());
                        }
                    });
                    // The dialog is added only while the host is attached to an activity;
                    // commitAllowingStateLoss lets the transaction go through even after the state
                    // is saved.
                    if (host.getActivity() != null) {
                        host.getActivity().getSupportFragmentManager().beginTransaction().add(fragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
                    }
                } else {
                    // Other expired cards open the edit screen with the Expired status and the
                    // card's id.
                    host.openEditCardScreen(cardInfo.metaData, CreditCardStatus.Expired.status,
                            cardInfo.userCreditCardId);
                }
            }
            // Repeats the MineSec step from the end of the method, because this branch returns
            // before reaching it.
            if (host.currentGateway != null && host.currentGateway.gateway ==  PaymentGateway.MineSec.getCode()) {
                host.populateMineSecBindCardView();
            }
            return;
        }
        // Only a GatewayModel tag replaces host.currentGateway; otherwise the current gateway is
        // kept.
        final GatewayModel gateway;
        Object gatewayObject = root.getTag();
        if (gatewayObject instanceof GatewayModel) {
            gateway = (GatewayModel) gatewayObject;
            host.currentGateway = gateway;
        } else {
            gateway = null;
        }
        // Direct selection: no gateway, Alipay, Google Pay, UnionPay app, or a row with no card.
        // None of these builds an MpgsModel.
        if (gateway == null || gateway.gateway == PaymentGateway.Alipay.value()
                || gateway.gateway == PaymentGateway.GooglePay.value()
                || gateway.gateway == PaymentGateway.UnionPayApp.value()
                || cardInfo == null) {
            host.mpgsModel = null;
            // Overwrites the card's metadata with that of its first selected offer, so the view
            // model publishes the offer-specific metadata.
            if (cardInfo != null && cardInfo.offers != null && !cardInfo.offers.isEmpty()) {
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    if (offer != null && offer.isSelected) {
                        cardInfo.metaData = offer.metaData;
                        break;
                    }
                }
            }

            host.cardInfo = cardInfo;
            if (paymentViewModel != null) {
                // Sets at most one flag to true; both were cleared above, so Alipay or a null
                // gateway leaves both false.
                if (gateway != null && gateway.gateway == PaymentGateway.GooglePay.value()) {
                    paymentViewModel.getGooglePaySelected().setValue(true);
                } else if (gateway != null && gateway.gateway == PaymentGateway.UnionPayApp.value()) {
                    paymentViewModel.getUnionPayAppSelected().setValue(true);
                }
                ((MutableLiveData) paymentViewModel.getCreditCardMetaData()).setValue(cardInfo != null ? cardInfo.metaData : null);
            }
        } else {
            Context context = host.getContext();
            if (context == null) {
                return;
            }
            // A card whose metadata marks it expired shows a toast. It clears the selection if it
            // is the current card, matched by gatewayToken; otherwise the previous one is restored.
            if (cardInfo.metaData != null && cardInfo.metaData.isExpired) {
                new SnackbarBuilder(context, host.rootView)
                        .setBackground(R.color.red_error_bg)
                        .setTextColor(R.color.w)
                        .show(Snackbar.LENGTH_SHORT, host.getString(R.string.credit_card_expired_toast), R.drawable.common_toast_error);
                // Matched by gatewayToken equality; a null token on the current card never
                // matches, so that case restores the previous selection instead.
                if (host.cardInfo != null && host.cardInfo.gatewayToken != null && host.cardInfo.gatewayToken.equals(cardInfo.gatewayToken)) {
                    host.needsRefresh = false;
                    host.mpgsModel = null;
                    host.cardInfo = null;
                    host.currentGateway = null;
                } else {
                    host.currentGateway = host.pendingGateway;
                    if (host.pendingCardInfo != null) {
                        host.pendingCardInfo.isSelected = true;
                    }
                    if (paymentViewModel != null) {
                        paymentViewModel.getSelectedPromotion().setValue(host.pendingPromotion);
                        paymentViewModel.getGooglePaySelected().setValue(pendingGooglePaySelected);
                        paymentViewModel.getUnionPayAppSelected().setValue(pendingUnionPayAppSelected);
                    }
                }
                return;
            }

            // From here on the tapped card is the selection, unless a sheet callback below resets
            // it.
            host.cardInfo = cardInfo;
            cardInfo.isSelected = true;
            // An offer counts as a promotion when it has a non-empty url, or a non-empty tag with
            // a positive discount. For example, offers {url "x"} and {tag "T", discount 0} give
            // nPromotions 1.
            int nPromotions = 0;
            int nNotBoundOffers = 0;
            if (cardInfo.offers != null && !cardInfo.offers.isEmpty()) {
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    if (offer != null) {
                        if ((offer.url != null && !TextUtils.isEmpty(offer.url))
                                || (offer.tag != null && !TextUtils.isEmpty(offer.tag) && offer.discountValue > 0)) {
                            nPromotions++;
                        }
                    }
                }
            }
            // shouldAskBindingFirst turns true if any promotion lacks a popup or a membership
            // point type. nNotBoundOffers counts promotions that have a point type, or every
            // promotion when the card has no userCreditCardId. For example, a card with id "123"
            // and promotions {point type "P"} and {no popup} gives true and 1.
            boolean shouldAskBindingFirst = false;
            if (cardInfo.getPromotions() != null && !cardInfo.getPromotions().isEmpty()) {
                for (CreditCardPromotionModel promotion : cardInfo.getPromotions()) {
                    if (promotion != null) {
                        if (promotion.getPopUp() == null || TextUtils.isEmpty(promotion.getPopUp().getMembershipPointType())) {
                            shouldAskBindingFirst = true;
                        }
                        if ((promotion.getPopUp() != null && !TextUtils.isEmpty(promotion.getPopUp().getMembershipPointType()))
                                || (cardInfo.userCreditCardId == null || TextUtils.isEmpty(cardInfo.userCreditCardId))) {
                            nNotBoundOffers++;
                        }
                    }
                }
            }
            // Equivalent to nPromotions > 0 or exactly one unbound offer. For example, 0 and 1
            // enters, while 0 and 2 skips straight to the rewards check.
            if (((nPromotions == 0) && (nNotBoundOffers == 1)) || (nPromotions > 0)) {
                // check if we have a promotion that requires binding first.
                object = root.getTag(R.id.promotion_model);
                if (object instanceof CreditCardPromotionModel) {
                    CreditCardPromotionModel creditCardPromotionModel = (CreditCardPromotionModel) object;
                    // The earlier selected offer is unselected while the sheet is open; both sheet
                    // callbacks reselect it.
                    if (selectedOffer != null) {
                        selectedOffer.isSelected = false;
                    }
                    if (creditCardPromotionModel.getPopUp() != null) {
                        String membershipPointType = creditCardPromotionModel.getPopUp().getMembershipPointType();
                        // Only a non-empty point type opens the binding sheet; otherwise control
                        // falls through to the rewards check.
                        if (!TextUtils.isEmpty(membershipPointType)) {
                            Log.d("Selected Point type: " + membershipPointType);
                            host.restoreScrollPosition();
                            // The local variable shadows the class name, so the static factory
                            // must be reached through the fully qualified name.
                            final BindCardBottomSheet BindCardBottomSheet = com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet.newInstance(context, host.regionId, membershipPointType, true);
                            final TakeAwayCheckOutModel.BillingModel.OfferModel previousOffer = selectedOffer;
                            // A failed dismiss is logged and ignored so the binding dialog still
                            // starts. Its result callback restores the pending selection whatever
                            // the error code is, and then refreshes.
                            BindCardBottomSheet.setPositiveClickListener(view -> {
                                try {
                                    BindCardBottomSheet.dismiss();
                                } catch (Exception e) {
                                    Log.e("Error on dismiss bottom sheet", e);
                                }
                                host.showCardBindDialog(host, cardInfo.userCreditCardId, membershipPointType, host.regionId, (activity, errorCode) -> {
                                    Log.d("Bind card errorCode: " + errorCode);
                                    Log.d("Reset previous selection. Let user to select promotion.");
                                    host.currentGateway = host.pendingGateway;
                                    host.cardInfo = host.pendingCardInfo;
                                    creditCardPromotionModel.setSelected(false);
                                    if (previousOffer != null) {
                                        previousOffer.isSelected = true;
                                    }

                                    // The view model is looked up again when the callback runs,
                                    // not taken from the click.
                                    PaymentMethodsViewModel viewModel = host.paymentViewModel == null ? null : host.paymentViewModel.getViewModel();
                                    if (viewModel != null) {
                                        if (host.pendingPromotion != null) {
                                            host.pendingPromotion.setSelected(true);
                                        }
                                        viewModel.getSelectedPromotion().setValue(host.pendingPromotion);
                                    }
                                    host.refreshPaymentMethods();
                                    // The callback is a Kotlin function type, so it must return
                                    // Unit.INSTANCE.
                                    return Unit.INSTANCE;
                                }, host.rootView);
                            });
                            // If the current card has no offers, it is selected without a
                            // promotion by building the same MpgsModel as the plain-card path;
                            // otherwise the pending selection is restored.
                            BindCardBottomSheet.setDismissListener(view -> {
                                try {
                                    BindCardBottomSheet.dismiss();
                                } catch (Exception e) {
                                    Log.e("Error on dismiss bottom sheet", e);
                                }
                                creditCardPromotionModel.setSelected(false);
                                if (previousOffer != null) {
                                    previousOffer.isSelected = true;
                                }
                                if ((host.cardInfo != null) && ((host.cardInfo.offers == null) || host.cardInfo.offers.isEmpty())) {
                                    Log.d("Not bound. Select card without promotion");
                                    host.mpgsModel = new MpgsModel();
                                    host.mpgsModel.userCreditCardId = host.cardInfo.userCreditCardId;
                                    if (cardInfo.metaData != null) {
                                        // cardType must hold a decimal integer string; parseInt
                                        // throws NumberFormatException otherwise.
                                        host.mpgsModel.cardType = Integer.parseInt(cardInfo.metaData.cardType);
                                        host.mpgsModel.bankCode = cardInfo.metaData.bankCode;
                                    }

                                    host.hasNewCard = false;
                                    host.needsRefresh = true;
                                    host.refreshPaymentMethods();
                                } else {
                                    Log.d("Reset previous selection");
                                    host.currentGateway = host.pendingGateway;
                                    host.cardInfo = host.pendingCardInfo;
                                    // The tapped card is unselected before the pending card is
                                    // reselected, so if both are the same object it ends up
                                    // selected.
                                    cardInfo.isSelected = false;
                                    if (host.pendingCardInfo != null) {
                                        host.pendingCardInfo.isSelected = true;
                                    }
                                    PaymentMethodsViewModel viewModel = host.paymentViewModel == null ? null : host.paymentViewModel.getViewModel();
                                    if (viewModel != null) {
                                        if (host.pendingPromotion != null) {
                                            host.pendingPromotion.setSelected(true);
                                        }
                                        viewModel.getSelectedPromotion().setValue(host.pendingPromotion);
                                    }
                                    host.restoreScrollPosition();
                                }
                            });
                            // Returning here leaves the selection to the sheet's callbacks and
                            // skips the common refresh below.
                            BindCardBottomSheet.show(host.getChildFragmentManager(), null);
                            return;
                        }
                    }
                }
            }

            // The rewards sheet opens when a promotion lacks a point type. A null result means
            // nothing was chosen: the card is unselected and the list refreshed. A promotion
            // instead reassigns the tapped gateway and card and applies it.
            if (shouldAskBindingFirst) {
                Log.d("Select promotions");
                final PaymentRewardsBottomSheetFragment fragment = PaymentRewardsBottomSheetFragment.createInstance(cardInfo, host.getButtonBackground());
                fragment.setOnRewardSelectedListener(promotion -> {
                    Log.d("Selected promotion: " + promotion);
                    if (promotion == null) {
                        cardInfo.isSelected = false;
                        host.restoreScrollPosition();
                        host.refreshPaymentMethods();
                    } else {
                        if (gatewayObject instanceof GatewayModel) {
                            host.currentGateway = (GatewayModel) gatewayObject;
                        }
                        host.cardInfo = cardInfo;
                        host.applyPromotion(promotion);
                    }
                    return Unit.INSTANCE;
                });
                // Cancelling restores the pending gateway, card and promotion; unlike the
                // binding-sheet paths, it does not mark the pending promotion selected.
                fragment.setOnCancelCallback(() -> {
                    Log.d("Reset previous selection");
                    host.currentGateway = host.pendingGateway;
                    host.cardInfo = host.pendingCardInfo;
                    if (host.pendingCardInfo != null) {
                        host.pendingCardInfo.isSelected = true;
                    }
                    PaymentMethodsViewModel viewModel = host.paymentViewModel == null ? null : host.paymentViewModel.getViewModel();
                    if (viewModel != null) {
                        viewModel.getSelectedPromotion().setValue(host.pendingPromotion);
                    }
                    host.restoreScrollPosition();
                    return Unit.INSTANCE;
                });

                fragment.show(host.getChildFragmentManager(), null);
                host.restoreScrollPosition();
                return;
            }

            // Plain card selection: the MpgsModel carries the card id and, when metadata exists,
            // the numeric card type and bank code.
            host.mpgsModel = new MpgsModel();
            host.mpgsModel.userCreditCardId = cardInfo.userCreditCardId;
            if (cardInfo.metaData != null) {
                host.mpgsModel.cardType = Integer.parseInt(cardInfo.metaData.cardType);
                host.mpgsModel.bankCode = cardInfo.metaData.bankCode;
            }
            // Click to Pay cards are also handed to selectCardGateway.
            if (gateway.gateway == PaymentGateway.ClickToPay.value()) {
                host.selectCardGateway(gateway, cardInfo);
            }
        }
        // Common tail for the direct-selection and plain-card paths.
        host.paymentAdapter.notifyDataSetChanged();
        host.hasNewCard = false;
        host.needsRefresh = true;
        // Click to Pay skips this refresh; its selection goes through selectCardGateway above.
        if (gateway == null || gateway.gateway != PaymentGateway.ClickToPay.value()) {
            host.refreshPaymentMethods();
        }
        if (host.currentGateway != null && host.currentGateway.gateway ==  PaymentGateway.MineSec.getCode()) {
            host.populateMineSecBindCardView();
        }
    }
}
