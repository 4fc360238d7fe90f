// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package com.vpon.ads;

/** An ad request, with the errors an ad load can end in. */
public class VponAdRequest {
    public enum VponErrorCode { INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL }
}
