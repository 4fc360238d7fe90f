package com.norvitix.android.ui.enums;

/**
 * Why the delivery location of a listing changed: the address that came back can or cannot be
 * delivered to, the lookup failed, there is no GPS fix, the city is out of range, the list went
 * back to the normal SR1 listing, or there is no network (the listings and LocationInfoFragment handle it).
 */
public enum DeliveryLocationChangedMode {
    AddressDeliverable,
    AddressUndeliverable,
    NetWorkError,
    NoGPS,
    CityOutOfRange,
    NormalSr1,
    NoNetwork
}
