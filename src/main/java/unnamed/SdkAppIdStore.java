/*
 * Keeps a random UUID for each app version code in the SDK's shared preferences, so the id stays
 * the same across calls until the version code changes. getAppId builds the key and loads it. On a
 * miss it generates and stores a new UUID before returning it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

import org.emvco.threeds.core.exceptions.SDKRuntimeException;

public final class SdkAppIdStore
{
    private final Context context;
    private final String  prefix;
    private final SharedPreferences prefs;

    // Returns the id stored for the current version code, creating one on first use.
    public String getAppId()
    {
        try
        {
            final String packageName = this.context.getPackageName();
            // The key is the prefix plus the version code, so version code 42 gives SdkAppId-42,
            // and an update with a new code starts a fresh id.
            final String string = this.prefix + this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            String load;
            if ((load = load(string)) == null)
            {
                load = this.generateUuid();
                this.store(string, load);
            }
            return load;
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            final com.brirara.android.Error generic_SDK_ERROR = com.brirara.android.Error.GENERIC_SDK_ERROR;
            // A missing own package is reported as the generic SDK error, with the original
            // exception kept as the cause.
            throw new SDKRuntimeException(generic_SDK_ERROR.getDescription(), generic_SDK_ERROR.getCode(), ex);
        }
    }

    private void store(final String s, final String s2)
    {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(s, s2);
        // apply writes to disk asynchronously, but the value is already visible to later loads
        // through the same preferences.
        edit.apply();
    }

    private String load(final String s)
    {
        return this.prefs.getString(s, null);
    }

    private String generateUuid()
    {
        return UUID.randomUUID().toString();
    }

    public SdkAppIdStore(final Context context) {
        this.prefix = "SdkAppId-";
        this.context = context;
        this.prefs = SdkPreferences.getPrefs(context);
    }
}
