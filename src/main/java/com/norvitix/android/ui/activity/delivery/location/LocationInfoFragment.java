/*
 * Shows the delivery address state as an icon and text, and reports each outcome to an
 * OnLocationChangedListener. loadData uses the address held in OrderManager if it has text.
 * Otherwise it needs GPS enabled and a fix, asks FoodpandaManager for addresses at that latitude
 * and longitude, and keeps the first result. Each loading path ends in updateLocationInfo, which
 * sets icon, text and link visibility for a Mode, and then in a listener call. Tapping the view
 * while the change link shows opens ChangeLocationActivity, and the address it returns is stored
 * here and in OrderManager.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.AddressesModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

public class LocationInfoFragment extends NorviTixSuperFragment {
    private static final String TAG = LocationInfoFragment.class.getSimpleName();
    private TextView content;
    private View change;
    /**
     * Last address loaded, looked up or chosen. Each assignment made here is also written to
     * OrderManager, and updateLocationInfo appends its formatted_address to the text.
     */
    private AddressModel addressModel;
    private OnLocationChangedListener onLocationChangedListener;

    /**
     * Display states passed to updateLocationInfo and to the listener. NoNetwork changes nothing
     * in the view.
     */
    public enum Mode {
        NoGPS,
        NoResult,
        AddressDeliverable,
        AddressUndeliverable,
        AddressUndeliverableWithNearBy,
        NoNetwork,
        ServiceUndeliverable,
        MenuUnavailable
    }

    /**
     * The address is non-null only for AddressDeliverable. loadData and onActivityResult pass 200
     * themselves, and the geo lookup passes its own status code.
     */
    public interface OnLocationChangedListener {
        void onLocationChanged(AddressModel addressModel, Mode mode, int statusCode);
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setOnLocationChangedListener(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
    }

    /**
     * Sets the icon, the text and the visibility of the change link for one mode. Only
     * MenuUnavailable reads message.
     */
    public void updateLocationInfo(Mode mode, String message) {
        NorviTixLocation location = GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation();
        boolean isGPSEnabled = GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable();
        // Without an enabled provider or a known fix, every requested mode except
        // AddressDeliverable, MenuUnavailable included, is replaced by NoGPS.
        if ((!isGPSEnabled || location == null) && mode != Mode.AddressDeliverable) {
            mode = Mode.NoGPS;
        }

        switch (mode) {
            case NoGPS: {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delivery_location_exclamation_mark_18px,
                        0, 0, 0);
                content.setText(R.string.delivery_SR1_address_detect_fail);
                change.setVisibility(View.VISIBLE);
            }
            break;
            case NoResult: {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delivery_location_exclamation_mark_18px,
                        0, 0, 0);
                content.setText(R.string.delivery_SR1_address_detected_no_result);
                change.setVisibility(View.VISIBLE);
            }
            break;
            case AddressDeliverable: {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delivery_location_check_green_24px,
                        0, 0, 0);
                // With formatted_address "12 Main St", the text is the deliverable string, a
                // space, then "12 Main St". A missing or empty address shows the string alone.
                if (addressModel != null && !StringUtils.isEmpty(addressModel.formatted_address)) {
                    content.setText(new StringBuilder().append(getString(R.string.delivery_SR1_address_deliverable)).append(" ").append(addressModel.formatted_address).toString());
                } else {
                    content.setText(R.string.delivery_SR1_address_deliverable);
                }
                change.setVisibility(View.VISIBLE);
            }
            break;
            case AddressUndeliverable:
            case AddressUndeliverableWithNearBy: {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delivery_location_exclamation_mark_18px,
                        0, 0, 0);
                if (addressModel != null && !StringUtils.isEmpty(addressModel.formatted_address)) {
                    content.setText(new StringBuilder().append(getString(R.string.delivery_Order_address_undeliverable)).append(" ").append(addressModel.formatted_address).toString());
                } else {
                    content.setText(R.string.delivery_Order_address_undeliverable);
                }
                change.setVisibility(View.VISIBLE);
            }
            break;
            case ServiceUndeliverable: {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delivery_location_exclamation_mark_18px,
                        0, 0, 0);
                // This text comes from OrderManager, not from a string resource.
                content.setText(OrderManager.getInstance().getUnavailableMessage());
                change.setVisibility(View.VISIBLE);
            }
            break;
            case MenuUnavailable: {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delivery_location_exclamation_mark_18px,
                        0, 0, 0);
                content.setText(message);
                // This is the only mode that hides the change link, and that also makes taps do
                // nothing in handleChangeClick.
                change.setVisibility(View.GONE);
            }
            break;
            case NoNetwork: {

            }
            break;
            default: {

            }
        }
    }

    public void updateLocationInfo(Mode mode) {
        updateLocationInfo(mode, null);
    }


    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_delivery_location_content;
    }

    @Override
    public void onDestroy() {
        // With the listener cleared, callbacks that arrive later skip their listener calls through
        // the null checks.
        onLocationChangedListener = null;
        super.onDestroy();
    }


    @Override
    public void initView() {
        content = (TextView) rootView.findViewById(R.id.content);

        change = rootView.findViewById(R.id.change);

        // The whole root view takes clicks, but handleChangeClick acts only while change is
        // visible.
        rootView.setOnClickListener(view -> handleChangeClick(view));
    }

    private void handleChangeClick(View view) {
        if (change.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(getActivity(), ChangeLocationActivity.class);
            // onActivityResult matches request code 3001 to read the chosen address.
            startActivityForResult(intent, 3001);
        }
    }


    public void reload() {
        loadData();
    }

    @Override
    public void loadData() {
        // A stored address with text wins over GPS, so no network lookup is made in that case.
        addressModel = OrderManager.getInstance().getAddressModel();
        NorviTixLocation location = GoogleGpsManager.getInstance(getActivity().getApplicationContext()).getBestLocation();
        if (addressModel != null && !StringUtils.isEmpty(addressModel.formatted_address)) {
            updateLocationInfo(Mode.AddressDeliverable);
            if (onLocationChangedListener != null) {
                onLocationChangedListener.onLocationChanged(addressModel, Mode.AddressDeliverable, 200);
            }
        } else {
            boolean isGPSEnabled = GoogleGpsManager.getInstance(getActivity().getApplicationContext()).isGpsAvailable();
            // Both an enabled provider and a fix are required. The result then reaches the
            // listener from the lookup callbacks, not from here.
            if (isGPSEnabled && location != null) {
                requestGetAddressByGeoAPI(new double[]{location.getLatitude(), location.getLongitude()});
            } else {
                updateLocationInfo(Mode.NoGPS);
                if (onLocationChangedListener != null) {
                    onLocationChangedListener.onLocationChanged(null, Mode.NoGPS, 200);
                }
            }
        }
    }

    private void requestGetAddressByGeoAPI(double[] latLng) {
        if (latLng != null && latLng.length == 2) {
            // mRegionID is inherited from the base fragment. Both callbacks act only while
            // isActive() is true.
            FoodpandaManager.getInstance().getAddressesByGeo(mRegionID, latLng[0], latLng[1], new IResponseHandler<AddressesModel>() {
                @Override
                public void onSuccess(int statusCode, int type, byte[] responseString, AddressesModel object) {
                    if (LocationInfoFragment.this.isActive()) {
                        if (object != null && object.data != null && object.data.items != null && object.data.items.size() > 0 && object.data.items.get(0) != null) {
                            // Only the first item is used. It goes into OrderManager even when its
                            // formatted_address is empty, and in that case NoResult is shown.
                            addressModel = object.data.items.get(0);
                            OrderManager.getInstance().setAddressModel(addressModel);
                            if (!StringUtils.isEmpty(addressModel.formatted_address)) {
                                updateLocationInfo(Mode.AddressDeliverable);
                                if (onLocationChangedListener != null) {
                                    onLocationChangedListener.onLocationChanged(addressModel, Mode.AddressDeliverable, statusCode);
                                }
                            } else {
                                updateLocationInfo(Mode.NoResult);
                                if (onLocationChangedListener != null) {
                                    onLocationChangedListener.onLocationChanged(null, Mode.NoResult, statusCode);
                                }
                            }
                        } else {
                            updateLocationInfo(Mode.NoResult);
                            if (onLocationChangedListener != null) {
                                onLocationChangedListener.onLocationChanged(null, Mode.NoResult, statusCode);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, int type, Exception error, AddressesModel object) {
                    if (LocationInfoFragment.this.isActive()) {
                        // Any failure shows NoResult and gives the listener a null address.
                        updateLocationInfo(Mode.NoResult);
                        if (onLocationChangedListener != null) {
                            // a 400 response is reported to the listener as 200
                            onLocationChangedListener.onLocationChanged(null, Mode.NoResult, statusCode == 400 ? 200 : statusCode);
                        }
                    }
                }
            }, toString());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extra is read twice: once to test that it is present, once to keep it.
        if (requestCode == 3001 && data != null && data.getParcelableExtra("changeLocationResultKey") != null) {
            AddressModel addressModel1 = data.getParcelableExtra("changeLocationResultKey");
            if (addressModel1 != null) {
                this.addressModel = addressModel1;
                // Only the field, OrderManager and the listener are updated here; the text view is
                // left as it was.
                OrderManager.getInstance().setAddressModel(this.addressModel);
                if (onLocationChangedListener != null) {
                    onLocationChangedListener.onLocationChanged(addressModel1, Mode.AddressDeliverable, 200);
                }
            }
        }
    }
}
