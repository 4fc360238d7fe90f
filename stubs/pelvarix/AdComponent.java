// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package pelvarix;

/** Any part of an ad. */
public interface AdComponent {
}
