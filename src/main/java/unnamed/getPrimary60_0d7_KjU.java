/*
 * Sets up an accessnewAuthorizationLoggingBundle around a getIcon built from a SecretKey. Its
 * methods forward a SecureRandom, Provider or provider name to that getIcon, and each returns this
 * so calls can be chained.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

public class getPrimary60_0d7_KjU extends accessnewAuthorizationLoggingBundle {
    public getPrimary60_0d7_KjU(byte[] key, SecretKey aesKey) {
        // Wraps the raw key bytes in a getTypeByHeader, with its other two arguments null.
        this(new getTypeByHeader(key, null, null), aesKey);
    }

    public getPrimary60_0d7_KjU(getTypeByHeader generator, SecretKey aesKey) {
        super(generator, new getIcon(aesKey));
    }

    public getPrimary60_0d7_KjU setCustomHttpHeaders(SecureRandom random) {
        ((getIcon)getPercentDownloaded).getAuthRequestContext(random);

        return this;
    }

    public getPrimary60_0d7_KjU getAuthRequestContext(Provider provider) {
        ((getIcon)getPercentDownloaded).getJSHierarchy(provider);

        return this;
    }

    public getPrimary60_0d7_KjU getAuthRequestContext(String providerName) {
        ((getIcon)getPercentDownloaded).getPercentDownloaded(providerName);

        return this;
    }
}
