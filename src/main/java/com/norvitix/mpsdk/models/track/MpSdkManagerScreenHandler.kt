package com.norvitix.mpsdk.models.track

/**
 * Defined the handler to be receiving the screen tracking data.
 */
public fun interface MpSdkManagerScreenHandler {
    /**
     * Called for each tracked screen; the name may be null.
     */
    public fun onPage(screenName: String?)
}
