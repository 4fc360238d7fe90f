// Stand-in for the video editor SDK's view of its host app (not served by any registry).
package unnamed;

import android.content.Context;
import android.provider.Settings;
import java.util.Locale;
import java.util.UUID;

/**
 * Plain stand-in: answers what the device itself tells (Android id, a per-install id kept in the
 * app's preferences, the default locale). The app version, channel and user are what the host
 * registers with the real SDK; no host registers with this stand-in, so they are null.
 */
public final class HostAppInfo {
    public static final HostAppInfo INSTANCE = new HostAppInfo();

    private HostAppInfo() {}

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public synchronized String getInstallId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("host_app_info", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    public String getAppVersion() { return null; }

    public String getChannel() { return null; }

    public String getUserId() { return null; }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }
}
