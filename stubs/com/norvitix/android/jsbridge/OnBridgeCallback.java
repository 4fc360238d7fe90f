package com.norvitix.android.jsbridge;

/**
 * Stand-in for the JsBridge library (a GitHub library, not on Maven Central) that the app carries
 * in this package: the answer of the page to a message sent from Java.
 */
public interface OnBridgeCallback {
    void onCallBack(String data);
}
