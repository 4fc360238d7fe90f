package com.peltero.calvitec.Net;

/**
 * Hands out the SDK's mutual-TLS client to the server (sdkOkHttps), built for the current
 * registration state on each call.
 */
public class SdkSSLNet {
  private static final SdkSSLNet sInstance = new SdkSSLNet();

  public static SdkSSLNet getsInstance() {
    return sInstance;
  }

  public sdkOkHttps getSslNet() {
    return sdkOkHttps.getInstance();
  }
}
