package unnamed;

/**
 * The result a share or route callback receives (OnResultListener, SharerCallback,
 * tryDismissWithAnimation). None of them reads a member of it, so it has none.
 */
public class CallbackResult {
}
