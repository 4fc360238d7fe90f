/*
 * Returns a per-install UUID kept in preferences under installId. If the stored value is missing
 * or cannot be parsed, it creates a random UUID, saves it and returns it, so later calls get the
 * same id.
 */
package unnamed;

import java.util.UUID;

public class InstallIdProvider {

    public static UUID getInstallId() {
        String storedInstallId = PreferenceStorage.getString("installId",
                "");
        UUID installId = null;

        try {
            installId = UUID.fromString(storedInstallId);
        } catch (Exception exception) {
            AppLog.warn("AppCenter", "Unable to get installID from Shared Preferences");
            installId = UUID.randomUUID();
            PreferenceStorage.putString("installId", installId.toString());
        }
        return installId;
    }
}
