package com.norvitix.android.ui.activity.takeaway.basket;

import com.norvitix.android.network.models.SupportedDeliveryAddressModel;

import unnamed.TakeAwayBasketManager;

/**
 * Delivery variant of the basket manager: its own endpoint and the delivery address the basket
 * is delivered to. The delivery date and time are the basket's pick-up date and time.
 */
public class DeliveryBasketManager extends TakeAwayBasketManager {

    private static volatile DeliveryBasketManager instance = null;
    private static final Object syncLock = new Object();

    private SupportedDeliveryAddressModel selectedAddress;

    public static DeliveryBasketManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new DeliveryBasketManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPathSegment() {
        return "delivery";
    }

    public SupportedDeliveryAddressModel getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(SupportedDeliveryAddressModel selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
