package com.norvitix.mpsdk.models.track

/**
 * Defined the handler to be receiving the event tracking data.
 */
public fun interface MpSdkManagerEventHandler {
    /**
     * Category, action and label may each be null.
     */
    public fun onEvent(eventCategory: String?, eventAction: String?, eventLabel: String?)
}
