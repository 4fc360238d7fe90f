/*
 * Holds the settings for a key store load or store: an output stream, a store builder and a
 * protection parameter. The getters return each one as it was passed in.
 */
package unnamed;

import java.io.OutputStream;
import java.security.KeyStore;

public class StoreLoadParameter implements KeyStore.LoadStoreParameter {

    private OutputStream outputStream;

    private final StoreBuilder builder;

    private final KeyStore.ProtectionParameter protection;

    public StoreBuilder getBuilder() {
        return builder;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        return protection;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * Wraps the password in a PasswordProtection and passes it to the main constructor.
     */
    public StoreLoadParameter(OutputStream outputStream, StoreBuilder builder, char[] password) {
        this(outputStream, builder, new KeyStore.PasswordProtection(password));
    }

    public StoreLoadParameter(OutputStream outputStream, StoreBuilder builder, KeyStore.ProtectionParameter protection) {
        this.outputStream = outputStream;
        this.builder = builder;
        this.protection = protection;
    }
}
