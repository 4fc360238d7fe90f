/*
 * Runs the multi-screen delivery checkout shared by the order detail, user info, user address,
 * payment method and order summary fragments; onBook branches on the concrete subclass to run that
 * screen's step. The steps pass state through the OrderManager singleton: the delivery user with
 * its access token, cached addresses, the place-order request, the place-order response and saved
 * cards. Response handlers write that state and later steps read it. Each network call goes
 * through FoodpandaManager with an anonymous handler that acts only while isActive() is true, and
 * failures show a retry dialog that re-runs the same step. In Create mode each step starts the
 * next screen; in Edit mode a successful step sets RESULT_OK and finishes back to its caller, and
 * in Add mode the address step always adds a new address. A local broadcast finishes the host
 * activity of each checkout fragment still registered.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.foodpanda.AddressDetailModel;
import com.norvitix.android.network.models.foodpanda.AddressesModel;
import com.norvitix.android.network.models.foodpanda.CardsModel;
import com.norvitix.android.network.models.foodpanda.DataModel;
import com.norvitix.android.network.models.foodpanda.FPUserModel;
import com.norvitix.android.network.models.foodpanda.OrderCalculateModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.delivery.order.DeliveryBottomBarFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.OrderDetailActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.OrderDetailFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.paymentmethod.PaymentMethodActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.paymentmethod.PaymentMethodFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.onlinepayment.OnlinePaymentActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.paypal.PayPalActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status.OrderStatusActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.summary.OrderSummaryActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.summary.OrderSummaryFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.useraddress.UserAddressActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.useraddress.UserAddressFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.userinfo.UserInfoActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.userinfo.UserInfoFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import unnamed.AnalyticsTracker;
import unnamed.CheckoutItemAdapter;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.UserInfoTask;
import unnamed.UserInfoTaskListenerDefaults;

/**
 * Abstract base, so only subclasses are created; onBook checks five of them with instanceof to
 * decide which checkout step a tap on the bottom bar runs.
 */
public abstract class CheckoutBaseFragment extends DeliveryBottomBarFragment {

    /**
     * Request codes for startActivityForResult. The open* helpers use the first four only when a
     * screen is opened in a mode other than Create; REQUEST_CODE_PAYPAL and REQUEST_CODE_LOGIN are
     * used on every call to their screens.
     */
    public final static int REQUEST_CODE_ORDER_DETAIL = 32534;
    public final static int REQUEST_CODE_USER_INFO = 32535;
    public final static int REQUEST_CODE_USER_ADDRESS = 32536;
    public final static int REQUEST_CODE_PAYMENT_METHOD = 32537;
    public final static int REQUEST_CODE_PAYPAL = 54753;
    /**
     * Extra key whose value is Mode.ordinal() as an int; onCreate turns it back into a Mode from
     * getArguments().
     */
    public final static String EXTRA_CHECKOUT_MODE = "CHECKOUT_MODE_KEY";
    /**
     * Action of the local broadcast handled by clearFlowsReceiver; sending it finishes the host
     * activity of each checkout fragment that is still registered.
     */
    public final static String ACTION_CLEAR_CHECKOUT_FLOWS = "BROADCAST_CLEAR_CHECKOUT_FLOWS";

    public final static int REQUEST_CODE_LOGIN = 54766;

    /**
     * Passed between screens by ordinal, so reordering these constants changes which mode an
     * already built intent selects. Create moves forward to the next screen; Edit returns
     * RESULT_OK to the caller; Add also returns, but makes ensureAddressAndProceed post a new
     * address even when addresses are cached.
     */
    public enum Mode {
        Create,
        Edit,
        Add,
    }

    /**
     * Stays Create when there are no arguments or the stored ordinal is out of range.
     */
    public Mode mCheckoutMode = Mode.Create;

    /**
     * One receiver instance is registered under two actions in onCreate and removed once in
     * onDestroy; either broadcast closes the host activity.
     */
    private final BroadcastReceiver clearFlowsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getActivity().finish();
        }
    };

    /**
     * Reads the value that addSummaryLines writes when a total row is added; gives 0 while no
     * place-order request exists.
     */
    @Override
    public float getExpectedTotalAmount() {
        PlaceOrderRequestModel orderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
        return orderRequestModel != null ? orderRequestModel.expected_total_amount : 0;
    }

    /**
     * Edit and Add screens keep the bottom bar disabled even when the superclass would enable it.
     */
    @Override
    public boolean isBottomBarEnabled() {
        return Mode.Create == mCheckoutMode && super.isBottomBarEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, which maps to Create. For example, 1
            // selects Edit and 2 selects Add, while -1 or 7 fails the bounds check and leaves the
            // default Create.
            int checkoutModeOrdinal = getArguments().getInt(EXTRA_CHECKOUT_MODE);
            if (checkoutModeOrdinal >= 0 && checkoutModeOrdinal < Mode.values().length) {
                mCheckoutMode = Mode.values()[getArguments().getInt(EXTRA_CHECKOUT_MODE)];
            }
        }

        // The default result is CANCELED, so leaving a screen opened for result without confirming
        // reports a cancel; the Edit and Add success paths overwrite it with RESULT_OK before
        // finishing.
        getActivity().setResult(Activity.RESULT_CANCELED);
        // Registering under both actions lets either the checkout-clear broadcast or the
        // vendor-info clear broadcast close this screen.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(clearFlowsReceiver,
                new IntentFilter(ACTION_CLEAR_CHECKOUT_FLOWS));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(clearFlowsReceiver,
                new IntentFilter("BROADCAST_CLEAR_VENDOR_INFO"));
    }

    @Override
    public boolean onBackPressed() {
        // While the connection-error view is shown, back keeps its default behaviour so the user
        // can still leave.
        if (isShowingConnectionError()) {
            return super.onBackPressed();
        } else if (Mode.Edit == mCheckoutMode) {
            onBook(null);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Removes both registrations from onCreate; without it LocalBroadcastManager would keep
        // the receiver after the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(clearFlowsReceiver);
        super.onDestroy();
    }

    @Override
    public void onBook(BookingButton.Status status) {
        // The lock together with the isShowingLoadingView check makes a second tap, while the
        // loading view from the first is still visible, do nothing. The status argument is never
        // read, which is why onBackPressed can pass null.
        synchronized (this) {
            // Hides the soft keyboard before the step runs so it does not stay over the next
            // screen or dialog.
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (!isShowingLoadingView()) {
                showLoadingView(View.VISIBLE);
                if (this instanceof OrderDetailFragment) {
                    // A guest must first sign in: the login screen is opened for email
                    // registration only, and its result returns under REQUEST_CODE_LOGIN.
                    if (AuthStore.getIsGuest()) {
                        showLoadingView(View.GONE);
                        // Analytics failures are only logged, so tracking never blocks the login
                        // screen from opening.
                        try {
                            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliveryLoginInfo.getGaTagName());
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGININFO.getGaTagName(), "; CityID:" + mRegionID + "; Sr:orderDetail");
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                        intent.putExtra("registerEmailOnly", true);
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                    } else {
                        // The loading view is hidden while the user-info task runs; the listener
                        // shows it again once a result arrives and then fetches the delivery user.
                        showLoadingView(View.GONE);
                        int countryId = mCountryId;
                        String ssoUserId = ProfileStore.getSsoUserId();
                        NorviTixSuperActivity superActivity = getNorviTixSuperActivity();
                        UserInfoTask.Listener loginTaskListener = new UserInfoTask.Listener() {
                            @Override
                            public void onTaskResult(String responseData, int rev) {
                                showLoadingView(View.VISIBLE);
                                loadFoodpandaUser();
                            }

                            @Override
                            public void onTaskEnd() {
                                // onTaskEnd is delegated to the shared defaults for this listener.
                                UserInfoTaskListenerDefaults.onTaskEnd(this);
                            }
                        };
                        // The task object is not stored; the listener is the only path back into
                        // this fragment.
                        new UserInfoTask(countryId, ssoUserId, superActivity, loginTaskListener);
                    }
                } else if (this instanceof UserInfoFragment) {
                    // The user info screen saves the edited delivery user and continues from the
                    // server's reply.
                    saveUserAndContinue();
                } else if (this instanceof UserAddressFragment) {
                    // The address screen posts a new address or reuses cached ones before moving
                    // on.
                    ensureAddressAndProceed();
                } else if (this instanceof PaymentMethodFragment) {
                    // In Create the payment choice leads to the summary; in Edit it only returns
                    // RESULT_OK to the screen that opened it.
                    if (Mode.Create == mCheckoutMode) {
                        openOrderSummary();
                    } else {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else if (this instanceof OrderSummaryFragment) {
                    // If getPoiModel() is null, the exception is caught here and the event is lost,
                    // and placeOrder then sends nothing.
                    try {
                        int poiId = OrderManager.getInstance().getPoiModel().poiId;
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYPLACEORDER.getGaTagName(), " PoiId:" + poiId + "; CityID:" + mRegionID);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                    // Runs whether or not the tracking above threw.
                    placeOrder();
                }
            }
        }
    }

    /**
     * The base has no list of its own.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    /**
     * Posts the current place-order request for recalculation. The response goes to
     * getOrderCalculateHandler(), which subclasses override to receive it. The submission-fail
     * dialog calls this after the server rejects the order total or products.
     */
    public void refreshOrderCalculate() {
        updateBottomBar(false, true);
        showLoadingView(View.VISIBLE);
        FoodpandaManager.getInstance().getOrderCalculate(mRegionID, OrderManager.getInstance().getPlaceOrderRequestModel(), getOrderCalculateHandler(), toString());
    }

    /**
     * Hook for subclasses; the base supplies no handler.
     */
    protected IResponseHandler<OrderCalculateModel> getOrderCalculateHandler() {
        return null;
    }

    /**
     * Fetches the delivery user for this region and device UUID, then continues either to the
     * address check or to the user info screen.
     */
    protected void loadFoodpandaUser() {
        String deviceUUID = DeviceUtil.getDeviceUUID(getContext());
        showLoadingView(View.VISIBLE);
        FoodpandaManager.getInstance().getFPUser(mRegionID, deviceUUID, new IResponseHandler<FPUserModel>() {
            @Override
            public void onFailure(int statusCode, int headersLenth, Exception exception, FPUserModel errorResponse) {
                handleFailure(statusCode, headersLenth, exception, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, int headersLenth, byte[] response, FPUserModel parsedResponse) {
                handleUserSuccess(statusCode, headersLenth, response, parsedResponse);
            }

            public void handleUserSuccess(int statusCode, int headersLenth, byte[] response, FPUserModel parsedResponse) {
                // Responses that arrive after the fragment is inactive, or that have no body, are
                // ignored.
                if (isActive() && parsedResponse != null) {
                    // The model is stored even without a token, so a later saveUserAndContinue
                    // sends this same object.
                    OrderManager.getInstance().setFPUserModel(parsedResponse);
                    // A non-empty access token marks a usable delivery user: its id and email are
                    // copied into the place-order request and the address check runs. Without one,
                    // the user info screen opens in Create mode to collect details.
                    if (parsedResponse.data != null && parsedResponse.data.token != null && !StringUtils.isEmpty(parsedResponse.data.token.access_token)) {
                        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                            OrderManager.getInstance().getPlaceOrderRequestModel().customer_id = parsedResponse.data.id;
                            OrderManager.getInstance().getPlaceOrderRequestModel().customer_mail = parsedResponse.data.email;
                        }
                        checkAddressAndProceed();
                    } else {
                        openUserInfo(Mode.Create);
                    }
                }
            }

            public void handleFailure(int statusCode, int headersLenth, Exception exception, FPUserModel errorResponse) {
                if (isActive()) {
                    // A failure callback with status 200 shows no dialog and only hides the
                    // loading view.
                    if (statusCode != 200) {
                        showErrorDialog(statusCode, errorResponse != null && errorResponse.data != null ? errorResponse.data : null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats the whole user fetch.
                                loadFoodpandaUser();
                            }
                        });
                    }
                    showLoadingView(View.GONE);
                }
            }
        }, toString());
    }

    /**
     * Sends the user model held in OrderManager to the server and continues only if the reply
     * carries an access token.
     */
    public void saveUserAndContinue() {
        showLoadingView(View.VISIBLE);
        String deviceUUID = DeviceUtil.getDeviceUUID(getContext());
        FoodpandaManager.getInstance().saveFPUser(mRegionID, deviceUUID, OrderManager.getInstance().getFPUserModel(), new IResponseHandler<FPUserModel>() {
            @Override
            public void onFailure(int statusCode, int headersLenth, Exception exception, FPUserModel errorResponse) {
                handleFailure(statusCode, headersLenth, exception, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, int headersLenth, byte[] response, FPUserModel updUser) {
                handleSuccess(statusCode, headersLenth, response, updUser);
            }

            public void handleSuccess(int statusCode, int headersLenth, byte[] response, FPUserModel updUser) {
                if (isActive()) {
                    // A successful HTTP reply still counts as failure unless it includes a
                    // non-empty access token. On success the returned user replaces the stored
                    // one, and its id and email go into the place-order request.
                    if (updUser != null && updUser.data != null && updUser.data.token != null && !StringUtils.isEmpty(updUser.data.token.access_token)) {
                        OrderManager.getInstance().setFPUserModel(updUser);
                        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                            OrderManager.getInstance().getPlaceOrderRequestModel().customer_id = updUser.data.id;
                            OrderManager.getInstance().getPlaceOrderRequestModel().customer_mail = updUser.data.email;
                        }
                        // In Create mode the flow continues to the address screen; in Edit mode
                        // the screen returns RESULT_OK.
                        if (Mode.Create == mCheckoutMode) {
                            openUserAddress(Mode.Create);
                        } else {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        showLoadingView(View.GONE);
                        // The message comes from the success status code, since no server data is
                        // passed; retry saves again.
                        showErrorDialog(statusCode, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveUserAndContinue();
                            }
                        });

                    }
                }
            }

            public void handleFailure(int statusCode, int headersLenth, Exception exception, FPUserModel errorResponse) {
                if (isActive()) {
                    if (statusCode != 200) {
                        // The server's DataModel, when present, supplies the dialog message
                        // instead of the generic one for the status.
                        showErrorDialog(statusCode, errorResponse != null && errorResponse.data != null ? errorResponse.data : null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveUserAndContinue();
                            }
                        });
                    }
                    showLoadingView(View.GONE);
                }
            }
        }, toString());
    }

    /**
     * Decides the step after the user is known. Without an access token it opens the user info
     * screen. With a token and a chosen address (customer_address_id >= 0) plus a cached list, it
     * goes toward the summary, or to the address screen if the list is empty. Otherwise it fetches
     * the user's deliverable addresses for the current vendor.
     */
    protected void checkAddressAndProceed() {
        if (OrderManager.getInstance().getFPUserModel() != null
                && OrderManager.getInstance().getFPUserModel().data != null && OrderManager.getInstance().getFPUserModel().data.token != null
                && !StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.token.access_token)) {
            // customer_address_id >= 0 means an address is already chosen; a negative id falls
            // through to the fetch.
            if (OrderManager.getInstance().getFpUserAddressesModel() != null && OrderManager.getInstance().getPlaceOrderRequestModel() != null &&
                    OrderManager.getInstance().getPlaceOrderRequestModel().customer_address_id >= 0) {
                if (OrderManager.getInstance().getFpUserAddressesModel().size() > 0) {
                    proceedToSummary();
                } else {
                    openUserAddress(Mode.Create);
                }
            } else {
                VendorDetailModel vendor = OrderManager.getInstance().getVendorDetailModel();
                // The vendor id is null when no vendor detail is loaded, and is passed on
                // unchanged.
                String vendorId = (vendor != null && vendor.data != null) ? String.valueOf(vendor.data.id) : null;
                showLoadingView(View.VISIBLE);
                FoodpandaManager.getInstance().getUserDeliverableAddresses(mRegionID, vendorId, OrderManager.getInstance().getFPUserModel().data.token.access_token, new IResponseHandler<AddressesModel>() {
                    @Override
                    public void onFailure(int statusCode, int headersLenth, Exception exception, AddressesModel errorResponse) {
                        handleAddressFailure(statusCode, headersLenth, exception, errorResponse);
                    }

                    @Override
                    public void onSuccess(int statusCode, int headersLenth, byte[] response, AddressesModel addressesModel) {
                        handleAddressSuccess(statusCode, headersLenth, response, addressesModel);
                    }

                    public void handleAddressSuccess(int statusCode, int headersLenth, byte[] response, AddressesModel addressesModel) {
                        if (isActive()) {
                            // The list is cached only when it is non-empty and a place-order
                            // request exists. In Create mode both outcomes open the address
                            // screen; they differ only in whether it starts with a cached list.
                            if (addressesModel != null && addressesModel.data != null && addressesModel.data.getAvailableAddresses().size() > 0
                                    && OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                                OrderManager.getInstance().setFpUserAddressesModel(addressesModel.data.getAvailableAddresses());
                                if (Mode.Create == mCheckoutMode) {
                                    openUserAddress(Mode.Create);
                                } else {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            } else {
                                openUserAddress(Mode.Create);
                            }
                        }
                    }

                    public void handleAddressFailure(int statusCode, int headersLenth, Exception exception, AddressesModel errorResponse) {
                        if (isActive()) {
                            if (statusCode != 200) {
                                showErrorDialog(statusCode, errorResponse != null && errorResponse.data != null ? errorResponse.data : null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry re-runs the whole check, which reads OrderManager
                                        // again, so a token or address gained meanwhile changes
                                        // the path.
                                        checkAddressAndProceed();
                                    }
                                });
                            }
                            showLoadingView(View.GONE);
                        }
                    }
                }, toString());
            }
        } else {
            openUserInfo(Mode.Create);
        }
    }

    /**
     * Uses cached addresses when there are some and the mode is not Add; otherwise posts the
     * address model from OrderManager as a new address. For example, with two cached addresses
     * Edit returns RESULT_OK at once, while Add still posts.
     */
    protected void ensureAddressAndProceed() {
        FPUserModel user = OrderManager.getInstance().getFPUserModel();
        // The token is null when no user or token is stored, and is passed as-is to addNewAddress.
        String accessToken = (user != null && user.data != null && user.data.token != null) ? user.data.token.access_token : null;
        if (OrderManager.getInstance().getFpUserAddressesModel() != null && OrderManager.getInstance().getFpUserAddressesModel().size() != 0 && Mode.Add != mCheckoutMode) {
            if (Mode.Create == mCheckoutMode) {
                proceedToSummary();
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else {
            showLoadingView(View.VISIBLE);
            // The city id comes from the region's configuration when one exists; otherwise the
            // address keeps whatever city_id it already holds.
            if (FoodpandaManager.getInstance().getFoodpandaModelByRegionId(mRegionID) != null) {
                OrderManager.getInstance().getAddressModel().city_id = FoodpandaManager.getInstance().getFoodpandaModelByRegionId(mRegionID).cityId;
            }
            FoodpandaManager.getInstance().addNewAddress(mRegionID, accessToken, OrderManager.getInstance().getAddressModel(), new IResponseHandler<AddressDetailModel>() {
                @Override
                public void onFailure(int statusCode, int headersLenth, Exception exception, AddressDetailModel errorResponse) {
                    handleAddressError(statusCode, headersLenth, exception, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, int headersLenth, byte[] response, AddressDetailModel parsedResponse) {
                    handleAddressSaved(statusCode, headersLenth, response, parsedResponse);
                }

                public void handleAddressSaved(int statusCode, int headersLenth, byte[] response, AddressDetailModel parsedResponse) {
                    if (isActive()) {
                        if (parsedResponse != null && parsedResponse.data != null) {
                            // When no place-order request exists, a saved address changes nothing
                            // here.
                            if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                                // The new address goes to the front of the cached list and becomes
                                // the order's address, so a later checkAddressAndProceed sees
                                // customer_address_id >= 0.
                                OrderManager.getInstance().addFpUserAddressModel(0, parsedResponse.data);
                                OrderManager.getInstance().getPlaceOrderRequestModel().customer_address_id = parsedResponse.data.id;
                                if (Mode.Create == mCheckoutMode) {
                                    proceedToSummary();
                                } else {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            }
                        } else {
                            // A reply without data shows the status message, and retry posts the
                            // address again.
                            showErrorDialog(statusCode, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ensureAddressAndProceed();
                                }
                            });
                            showLoadingView(View.GONE);
                        }
                    }
                }

                public void handleAddressError(int statusCode, int headersLenth, Exception exception, AddressDetailModel errorResponse) {
                    if (isActive()) {
                        if (statusCode != 200) {
                            showErrorDialog(statusCode, errorResponse != null && errorResponse.data != null ? errorResponse.data : null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ensureAddressAndProceed();
                                }
                            });
                        }
                        showLoadingView(View.GONE);
                    }
                }
            }, toString());
        }
    }

    /**
     * This sends nothing unless a place-order request, a Foodpanda access token and a POI model exist.
     */
    protected void placeOrder() {
        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null && OrderManager.getInstance().getPoiModel() != null
                && OrderManager.getInstance().getFPUserModel() != null
                && OrderManager.getInstance().getFPUserModel().data != null && OrderManager.getInstance().getFPUserModel().data.token != null
                && !StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.token.access_token)) {
            String deviceUUID = DeviceUtil.getDeviceUUID(getContext());
            showLoadingView(View.VISIBLE);
            // The token, POI id and request are read from OrderManager at call time, so a retry
            // from the dialog sends the current values.
            FoodpandaManager.getInstance().placeOrder(mRegionID, OrderManager.getInstance().getPlaceOrderRequestModel(), OrderManager.getInstance().getFPUserModel().data.token.access_token, OrderManager.getInstance().getPoiModel().poiId, deviceUUID, new IResponseHandler<PlaceOrderModel>() {
                @Override
                public void onFailure(int statusCode, int headersLenth, Exception exception, PlaceOrderModel errorResponse) {
                    handleOrderError(statusCode, headersLenth, exception, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, int headersLenth, byte[] response, PlaceOrderModel placeOrderModel) {
                    handleOrderResponse(statusCode, headersLenth, response, placeOrderModel);
                }

                public void handleOrderResponse(int statusCode, int headersLenth, byte[] response, PlaceOrderModel placeOrderModel) {
                    if (isActive()) {
                        // The reply is stored before branching so the status, PayPal or payment
                        // screens can read it.
                        OrderManager.getInstance().setPlaceOrderModel(placeOrderModel);
                        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                            int paymentTypeId = OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id;
                            // 1 shows the order status, 3 goes to PayPal, 5 loads saved cards for online payment
                            switch (paymentTypeId) {
                                case 1:
                                    openOrderStatus();
                                    showLoadingView(View.GONE);
                                    break;
                                case 3:
                                    openPayPal();
                                    showLoadingView(View.GONE);
                                    break;
                                // For 5 the loading view stays up while cards load;
                                // loadCardsAndProceed hides it before opening the online payment
                                // screen.
                                case 5:
                                    loadCardsAndProceed();
                                    break;
                            }
                        }
                    }
                }

                public void handleOrderError(int statusCode, int headersLenth, Exception exception, PlaceOrderModel errorResponse) {
                    if (isActive()) {
                        if (statusCode != 200) {
                            if (errorResponse != null && errorResponse.data != null
                                    && !StringUtils.isEmpty(errorResponse.data.message)) {
                                // These two exception types mean the order no longer matches the
                                // vendor or the calculated total, so the user gets the
                                // submission-fail dialog, which recalculates instead of retrying.
                                // Any other message gets a retry dialog that submits the same
                                // order again.
                                if ("CoreProductInvalidForVendorException".equals(errorResponse.data.exception_type)
                                        || "ApiTotalAmountMismatchException".equals(errorResponse.data.exception_type)) {
                                    try {
                                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliverySubmissionFail.getGaTagName());
                                    } catch (Exception e) {
                                        Log.e("Error", e);
                                    }
                                    showSubmissionFailDialog();
                                } else {
                                    showErrorDialog(statusCode, errorResponse.data, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            placeOrder();
                                        }
                                    });
                                }
                            } else {
                                // Without a server message, the dialog uses the text for the HTTP
                                // status and still offers a retry.
                                showErrorDialog(statusCode, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        placeOrder();
                                    }
                                });
                            }
                        }
                        showLoadingView(View.GONE);
                    }
                }
            }, toString());
        }
    }

    /**
     * Does nothing without an access token. Otherwise it loads saved cards and always continues to
     * online payment, whether the request succeeds or fails.
     */
    protected void loadCardsAndProceed() {
        if (OrderManager.getInstance().getFPUserModel() != null
                && OrderManager.getInstance().getFPUserModel().data != null && OrderManager.getInstance().getFPUserModel().data.token != null
                && !StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.token.access_token)) {
            showLoadingView(View.VISIBLE);
            FoodpandaManager.getInstance().getCards(mRegionID, OrderManager.getInstance().getFPUserModel().data.token.access_token, new IResponseHandler<CardsModel>() {
                @Override
                public void onFailure(int statusCode, int headersLenth, Exception exception, CardsModel errorResponse) {
                    handleCardsError(statusCode, headersLenth, exception, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, int headersLenth, byte[] response, CardsModel cardsModel) {
                    handleCardsSuccess(statusCode, headersLenth, response, cardsModel);
                }

                public void handleCardsSuccess(int statusCode, int headersLenth, byte[] response, CardsModel cardsModel) {
                    if (isActive()) {
                        // An empty or missing card list is stored as null, so the payment screen
                        // sees the same null for "no cards" and for a failed fetch.
                        if (cardsModel != null && cardsModel.data != null && cardsModel.data.items != null && cardsModel.data.items.size() > 0) {
                            OrderManager.getInstance().setCardsModel(cardsModel);
                        } else {
                            OrderManager.getInstance().setCardsModel((CardsModel) null);
                        }
                        showLoadingView(View.GONE);
                        openOnlinePayment(Mode.Create);
                    }
                }

                public void handleCardsError(int statusCode, int headersLenth, Exception exception, CardsModel errorResponse) {
                    if (isActive()) {
                        // A failed card fetch does not block payment; the screen opens with no
                        // saved cards.
                        OrderManager.getInstance().setCardsModel((CardsModel) null);
                        showLoadingView(View.GONE);
                        openOnlinePayment(Mode.Create);
                    }
                }
            }, toString());
        }
    }

    /**
     * A negative payment_type_id means no payment type is chosen yet. For example, -1 opens the
     * payment method screen and 3 opens the summary. With no request model it goes straight to the
     * summary.
     */
    protected void proceedToSummary() {
        showLoadingView(View.VISIBLE);
        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null && OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id < 0) {
            openPaymentMethod(Mode.Create);
        } else {
            openOrderSummary();
        }
    }

    /**
     * Create starts the screen as the next step with no result expected; any other mode opens it
     * for result, so its RESULT_OK or RESULT_CANCELED comes back under REQUEST_CODE_ORDER_DETAIL.
     */
    protected void openOrderDetail(Mode mode) {
        showLoadingView(View.GONE);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra(EXTRA_CHECKOUT_MODE, mode.ordinal());
        if (Mode.Create == mode) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_ORDER_DETAIL);
        }
    }

    /**
     * Records the contact screen view and event before opening; non-Create modes report back under
     * REQUEST_CODE_USER_INFO.
     */
    protected void openUserInfo(Mode mode) {
        showLoadingView(View.GONE);
        // Unlike the tracking in onBook, these calls are not wrapped in try/catch.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliveryContact.getGaTagName());
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYCONTACT.getGaTagName());
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra(EXTRA_CHECKOUT_MODE, mode.ordinal());
        if (Mode.Create == mode) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_USER_INFO);
        }
    }

    /**
     * Public so other classes can open the address screen; non-Create modes report back under
     * REQUEST_CODE_USER_ADDRESS.
     */
    public void openUserAddress(Mode mode) {
        showLoadingView(View.GONE);
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliveryAddress.getGaTagName());
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYADDRESS.getGaTagName());
        Intent intent = new Intent(getActivity(), UserAddressActivity.class);
        intent.putExtra(EXTRA_CHECKOUT_MODE, mode.ordinal());
        if (Mode.Create == mode) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_USER_ADDRESS);
        }
    }

    /**
     * Tracking runs before the loading view is hidden; non-Create modes report back under
     * REQUEST_CODE_PAYMENT_METHOD.
     */
    protected void openPaymentMethod(Mode mode) {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliveryPayment.getGaTagName());
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYPAYMENT.getGaTagName());
        Intent intent = new Intent(getActivity(), PaymentMethodActivity.class);
        intent.putExtra(EXTRA_CHECKOUT_MODE, mode.ordinal());
        showLoadingView(View.GONE);
        if (Mode.Create == mode) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_PAYMENT_METHOD);
        }
    }

    /**
     * No mode extra is added, and nothing is returned to this screen.
     */
    protected void openOrderSummary() {
        showLoadingView(View.GONE);
        Intent intent = new Intent(getActivity(), OrderSummaryActivity.class);
        startActivity(intent);
    }

    /**
     * Every call shown here passes Mode.Create.
     */
    protected void openOnlinePayment(Mode mode) {
        showLoadingView(View.GONE);
        Intent intent = new Intent(getActivity(), OnlinePaymentActivity.class);
        intent.putExtra(EXTRA_CHECKOUT_MODE, mode.ordinal());
        startActivity(intent);
    }

    /**
     * Always opened for result, with the outcome returned under REQUEST_CODE_PAYPAL.
     */
    protected void openPayPal() {
        showLoadingView(View.GONE);
        Intent intent = new Intent(getActivity(), PayPalActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PAYPAL);
    }

    /**
     * Records the status screen view, then opens it without expecting a result.
     */
    public void openOrderStatus() {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliveryStatus.getGaTagName());
        showLoadingView(View.GONE);
        Intent intent = new Intent(getActivity(), OrderStatusActivity.class);
        startActivity(intent);
    }

    public void showErrorDialog(int statusCode, DataModel dataModelFromFoodPandaServer, View.OnClickListener retryHandler) {
        // The generic text comes from the HTTP status; the server's message replaces it when
        // present and non-empty. For example, status -1 with no data shows the network-unavailable
        // title over the status text, while status 500 with a server message shows that message
        // and no title.
        final String errorMessage = getNorviTixSuperActivity().getErrorMessageByHttpStatus(statusCode);
        String errorMessageFromFoodPandaServer = dataModelFromFoodPandaServer != null && !StringUtils.isEmpty(dataModelFromFoodPandaServer.message) ? dataModelFromFoodPandaServer.message : errorMessage;
        getNorviTixSuperActivity().showPromptDialog(
                -1,
                statusCode == -1 ? getString(R.string.empty_network_unavailable_title) : null,
                errorMessageFromFoodPandaServer,
                getString(R.string.alert_retry),
                null,
                retryHandler,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                },
                null,
                false);
    }

    /**
     * Offers no retry of the same order; its only action recalculates the order with
     * refreshOrderCalculate so the user sees updated prices.
     */
    private void showSubmissionFailDialog() {
        synchronized (this) {
            getNorviTixSuperActivity().showPromptDialog(
                    -1,
                    null,
                    getString(R.string.delivery_summary_unavailable_msg),
                    null,
                    null,
                    (View.OnClickListener) v -> refreshOrderCalculate(),
                    null,
                    null,
                    false);
        }
    }

    // Adds the price breakdown rows (subtotal, fees, taxes, total) of the first vendor cart
    public static void addSummaryLines(CheckoutItemAdapter table, OrderCalculateModel.Data data, int layoutId) {
        // Locks on the class, so this and addProductLines never fill a table at the same time.
        // Only the first vendor cart feeds the breakdown, and nothing is added when the table or
        // data is null or there are no carts.
        synchronized (CheckoutBaseFragment.class) {
            if (table != null && data != null && data.vendor_cart != null && data.vendor_cart.size() > 0 &&
                    data.vendor_cart.get(0) != null) {
                OrderCalculateModel.VendorCart cart = data.vendor_cart.get(0);
                // Each row is added only for a positive amount, so zero or negative values leave
                // no row. Label strings come from the application instance cast to
                // NorviTixApplication, because this static method has no fragment context.
                if (cart.subtotal > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_subtotal),
                            cart.subtotal, layoutId));
                }
                // The discount row, like the voucher row, passes an extra true to FeeItem, which
                // the other fee rows do not.
                if (cart.discount_total > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_discount),
                            cart.discount_total, layoutId, true));
                }
                if (cart.service_fee_total > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_service_fee),
                            cart.service_fee_total, layoutId));
                }
                if (cart.delivery_fee > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_delivery_fee),
                            cart.delivery_fee, layoutId));
                }
                if (cart.service_tax_total > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_service_tax),
                            cart.service_tax_total, layoutId));
                }
                if (cart.container_charge > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_container),
                            cart.container_charge, layoutId));
                }
                if (cart.voucher_total > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_voucher),
                            cart.voucher_total, layoutId, true));
                }
                // A positive difference means the basket is below the minimum order. For example,
                // with a minimum of 100 and a difference of 30, the label includes the formatted
                // 100 and the row shows 30. With a minimum of 30 and a difference of 30, the
                // minimum is not larger, so the fixed minimum-charge label is used instead.
                if (cart.minimum_order_amount_difference > 0) {
                    String minimumTitle;
                    if (cart.minimum_order_amount > cart.minimum_order_amount_difference) {
                        minimumTitle = ((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_under_min_diff, FormatUtils.formatSignedLabel((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()), cart.minimum_order_amount, layoutId, false));
                    } else {
                        minimumTitle = ((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_order_status_page_minimum_charge);
                    }
                    table.addItem(new FeeItem(minimumTitle,
                            cart.minimum_order_amount_difference, layoutId));
                }
                if (cart.vat_total > 0) {
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_vat),
                            cart.vat_total, layoutId));
                }
                // Adding the total also writes payable_amount into the request's
                // expected_total_amount, which getExpectedTotalAmount then returns. The row itself
                // shows total_value, styled with BR15B.
                if (cart.total_value > 0) {
                    if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                        OrderManager.getInstance().getPlaceOrderRequestModel().expected_total_amount = data.payable_amount;
                    }
                    table.addItem(new FeeItem(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_basket_total_fee),
                            cart.total_value, R.style.BR15B, R.style.BR15B, layoutId));
                }
            }
        }
    }

    // Adds one row per product of every vendor cart
    public static void addProductLines(CheckoutItemAdapter table, OrderCalculateModel.Data data,
                                       int cellLayoutId) {
        // Shares the class lock with addSummaryLines.
        synchronized (CheckoutBaseFragment.class) {
            if (data != null && data.vendor_cart != null && data.vendor_cart.size() > 0) {
                // Unlike addSummaryLines, this walks every cart; null carts and carts with no
                // products are skipped.
                for (OrderCalculateModel.VendorCart vendorCart : data.vendor_cart) {
                    if (vendorCart != null && vendorCart.products != null && vendorCart.products.size() > 0) {
                        // The index passed to OrderDetailItem restarts at 0 for each cart and still
                        // counts skipped null entries. For products A, null, B, the item A gets
                        // index 0 and B gets index 2.
                        for (int i = 0; i < vendorCart.products.size(); i++) {
                            // Null product entries add no row.
                            if (vendorCart.products.get(i) != null) {
                                table.addItem(new OrderDetailItem(cellLayoutId,
                                        vendorCart.products.get(i), i));
                            }
                        }
                    }
                }
            }
        }
    }
}
