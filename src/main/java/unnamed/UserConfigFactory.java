package unnamed;

import com.ss.android.dalrivio.VEUserConfig;

/**
 * Builds the user config VEEditorAdapter passes to each new VEEditor.
 */
public class UserConfigFactory {
    public VEUserConfig create() {
        return new VEUserConfig();
    }
}
