// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package pelvarix;

/** A viewability verification script that a video ad carries. */
public class VerificationScript {
}
