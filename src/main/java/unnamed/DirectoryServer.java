package unnamed;

import java.io.Serializable;

import javax.crypto.SecretKey;

/**
 * The directory server a 3-D Secure transaction runs through (3-D Secure SDK): its id and the
 * session keys agreed with the ACS for the transaction's messages.
 */
public class DirectoryServer implements Serializable {
    private final String id;
    private final SessionKeys sessionKeys;

    public DirectoryServer(String id, SessionKeys sessionKeys) {
        this.id = id;
        this.sessionKeys = sessionKeys;
    }

    public String getId() {
        return id;
    }

    public SessionKeys getSessionKeys() {
        return sessionKeys;
    }

    /** The key that opens the ACS's encrypted responses. */
    public static class SessionKeys implements Serializable {
        private final SecretKey decryptionKey;

        public SessionKeys(SecretKey decryptionKey) {
            this.decryptionKey = decryptionKey;
        }

        public SecretKey getDecryptionKey() {
            return decryptionKey;
        }
    }
}
