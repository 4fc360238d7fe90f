package com.norvitix.android.ui.enums;

/**
 * The two inbox APIs whose last sync is stored apart (the ordinal is the store's key): the public
 * messages (NotificationFragment) and the personal ones (NotificationPersonalFragment).
 */
public enum LastSyncApiEnum {
    PublicApi,
    PrivateApi
}
