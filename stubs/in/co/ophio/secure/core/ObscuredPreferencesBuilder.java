package in.co.ophio.secure.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ObscuredSharedPreferences builder (in.co.ophio secure-preferences, not served
 * by Maven Central). It opens the named preferences file of the application; keys and values are
 * stored as given, the secret and the obfuscation switches are taken but not applied.
 */
public class ObscuredPreferencesBuilder {
    private Application application;
    private String fileName;

    public ObscuredPreferencesBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ObscuredPreferencesBuilder obfuscateValue(boolean obfuscate) {
        return this;
    }

    public ObscuredPreferencesBuilder obfuscateKey(boolean obfuscate) {
        return this;
    }

    public ObscuredPreferencesBuilder setSharePrefFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ObscuredPreferencesBuilder setSecret(String secret) {
        return this;
    }

    public SharedPreferences createSharedPrefs() {
        return application.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
