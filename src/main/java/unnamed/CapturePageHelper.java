package unnamed;

/**
 * Stand-in for what ran when home turned to its video capture page (HomeActivity.showFirstPage):
 * that code is not in the tree, so being told the page is shown does nothing here.
 */
public final class CapturePageHelper {
    private static final CapturePageHelper INSTANCE = new CapturePageHelper();

    private CapturePageHelper() {
    }

    public static CapturePageHelper getInstance() {
        return INSTANCE;
    }

    public void onShown() {
    }
}
