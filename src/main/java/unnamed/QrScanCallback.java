package unnamed;

/**
 * Told by HomeActivity.openUri how a scanned code is being handled: started when the code is
 * taken, handled when it has been dealt with, failed when it led nowhere (the scanner may go on).
 */
public interface QrScanCallback {
    void onScanStarted();

    void onScanHandled();

    void onScanFailed();
}
