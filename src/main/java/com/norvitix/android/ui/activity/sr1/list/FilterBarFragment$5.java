package com.norvitix.android.ui.activity.sr1.list;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.AddressesModel;
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode;

import unnamed.OrderManager;
import unnamed.StringUtils;

/**
 * Handles the geo address lookup started by updateDeliveryAddress. Results arriving after the
 * fragment becomes inactive are dropped.
 */
final class FilterBarFragment$5 implements IResponseHandler {
    private FilterBarFragment fragment;
    private boolean fromDisplay;
    private Sr1ListPoiModel.FilterBarModel filter;

    FilterBarFragment$5(FilterBarFragment fragment, boolean fromDisplay, Sr1ListPoiModel.FilterBarModel filter) {
        this.fragment = fragment;
        this.fromDisplay = fromDisplay;
        this.filter = filter;
    }

    @Override
    public final void onFailure(final int requestTag, final int n, final Exception ex, final Object o) {
        final AddressesModel addressesModel = (AddressesModel) o;
        if (this.fragment.isActive()) {
            // Every failure shows the no-GPS message.
            FilterBarFragment.updatePickerDrawables(this.fragment, true);
            if (this.fragment.listener != null) {
                // CityOutOfRange is reported only when the server names
                // "ApiCityOutOfRangeException". Any other failure, including a missing payload, is
                // NetWorkError.
                if (addressesModel != null && addressesModel.data != null && addressesModel.data.exception_type != null && addressesModel.data.exception_type.equals("ApiCityOutOfRangeException")) {
                    this.fragment.listener.onDeliveryLocationChanged(this.filter, null, DeliveryLocationChangedMode.CityOutOfRange, requestTag);
                } else {
                    this.fragment.listener.onDeliveryLocationChanged(this.filter, null, DeliveryLocationChangedMode.NetWorkError, requestTag);
                }
            }
        }
    }

    @Override
    public final void onSuccess(final int requestTag, final int n, final byte[] array, final Object o) {
        final AddressesModel addressesModel = (AddressesModel) o;
        if (this.fragment.isActive()) {
            // Only the first item is used. A missing or empty list reports AddressUndeliverable
            // and shows the failure message.
            if (addressesModel != null && addressesModel.data != null && addressesModel.data.items != null && !addressesModel.data.items.isEmpty() && addressesModel.data.items.get(0) != null) {
                final AddressModel address = addressesModel.data.items.get(0);
                // Stored in the shared instance under its lock. onActivityResult writes it the
                // same way, and updateDeliveryAddress reads it.
                OrderManager addressStore = OrderManager.getInstance();
                synchronized (addressStore) {
                    addressStore.setAddress(address);
                }
                // An address without text is shown as "your location", and the listener is told
                // even when fromDisplay is true. An address with text notifies only when
                // fromDisplay is false.
                if (StringUtils.isEmpty(address.formatted_address)) {
                    address.formatted_address = this.fragment.getString(R.string.uber_your_location);
                    FilterBarFragment.updatePickerDrawables(this.fragment, false);
                    this.fragment.pickerLabel.setText(address.formatted_address);
                    if (this.fragment.listener != null) {
                        this.fragment.listener.onDeliveryLocationChanged(this.filter, address, DeliveryLocationChangedMode.AddressDeliverable, requestTag);
                    }
                } else {
                    FilterBarFragment.updatePickerDrawables(this.fragment, false);
                    this.fragment.pickerLabel.setText(address.formatted_address);
                    if (this.fragment.listener != null && !this.fromDisplay) {
                        this.fragment.listener.onDeliveryLocationChanged(this.filter, address, DeliveryLocationChangedMode.AddressDeliverable, requestTag);
                    }
                }
            } else {
                FilterBarFragment.updatePickerDrawables(this.fragment, true);
                if (this.fragment.listener != null) {
                    this.fragment.listener.onDeliveryLocationChanged(this.filter, null, DeliveryLocationChangedMode.AddressUndeliverable, requestTag);
                }
            }
        }
    }
}
