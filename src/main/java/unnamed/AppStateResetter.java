package unnamed;

import com.norvitix.android.NorviTixApplication;

/**
 * Clears the started mark (NorviTixApplication.isInitialized) before home restarts the app, as the
 * language and region screens do, so the start-up runs again.
 */
public final class AppStateResetter {
    private AppStateResetter() {
    }

    public static void reset() {
        NorviTixApplication.isInitialized = false;
    }
}
