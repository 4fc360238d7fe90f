package com.norvitix.android.ui.enums;

/**
 * Why the delivery location of a listing changed: the address that came back can or cannot be
 * delivered to, the lookup failed, there is no GPS fix, the city is out of range, or the list went
 * back to the normal SR1 listing.
 */
public enum DeliveryLocationChangedMode {
    AddressDeliverable,
    AddressUndeliverable,
    NetWorkError,
    NoGPS,
    CityOutOfRange,
    NormalSr1
}
