// Stand-in for the 3-D Secure SDK vendor's licence server: it refuses every key (see below).
package unnamed;

import android.content.Context;

import org.emvco.threeds.core.exceptions.SDKRuntimeException;

import com.brirara.android.Error;

/**
 * Loads the SDK's configuration from the SDK manager at configUrl under the host's license key
 * and hands on when it is in place. The manager is the SDK vendor's licence server: this
 * stand-in refuses every key, so initialization never goes on past it.
 */
public class ConfigLoader {

    public interface Callback {
        void onConfigLoaded();
    }

    public void load(Context context, String configUrl, String licenseKey, Callback callback) {
        throw new SDKRuntimeException(licenseKey == null ? "No license key configured" : "License key refused",
                Error.GENERIC_SDK_ERROR.getCode(), null);
    }
}
