package unnamed;

import com.norvitix.android.NorviTixApplication;

/**
 * Marks the app as started: NorviTixApplication.onCreate runs it before its steps and again after
 * them, and the language and region screens clear the mark (NorviTixApplication.isInitialized)
 * when the app has to start over.
 */
public final class StartupInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    private StartupInitializer() {
    }

    public void initialize() {
        NorviTixApplication.isInitialized = true;
    }
}
