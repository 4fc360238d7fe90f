// Stand-in for the card gateway SDK's InitializationCallback (outside code, not served).
package com.sylatix.gateway.android.sdk;

public interface InitializationCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
