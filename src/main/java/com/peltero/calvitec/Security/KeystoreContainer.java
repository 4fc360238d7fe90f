/*
 * Tracks which Android Keystore aliases are taken, using an in-process set together with lookups
 * in the keystore itself, and hands out new random aliases. Every method locks on the class
 * object, so the check-then-reserve in getRandomizedKeyAlias cannot interleave with other calls.
 * The lock is reentrant, so the nested isKeyUsing call does not block.
 */
package com.peltero.calvitec.Security;

import org.jetbrains.annotations.NotNull;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class KeystoreContainer {
    private final static Logger log = LoggerFactory.getLogger(KeystoreContainer.class);

    private static final String KEYSTORE_TYPE = "AndroidKeyStore";

    /**
     * Aliases known to be in use in this process. The set starts empty in each process, and
     * isKeyUsing refills it from the keystore.
     */
    private static Set<String> sKeyContainer = new HashSet<>();

    public static boolean addKey(@NotNull String keyAlias) {
        synchronized (KeystoreContainer.class) {
            return sKeyContainer.add(keyAlias);
        }
    }

    public static boolean removeKey(@NotNull String keyAlias) {
        synchronized (KeystoreContainer.class) {
            return sKeyContainer.remove(keyAlias);
        }
    }

    /**
     * Checks the set first, then the keystore, and caches a keystore hit in the set. Any keystore
     * failure is logged and reported as not in use.
     */
    public static boolean isKeyUsing(@NotNull String keyAlias) {
        synchronized (KeystoreContainer.class) {
            if (sKeyContainer.contains(keyAlias)) {
                return true;
            }
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
                keyStore.load(null, null);
                boolean exist = keyStore.containsAlias(keyAlias);
                if (exist) {
                    sKeyContainer.add(keyAlias);
                    return true;
                }
                return false;
            } catch (Exception err) {
                log.error("KeystoreContainer.isKeyUsing fails ,keyAlias = " + keyAlias, err);
                return false;
            }
        }
    }

    public static String getRandomizedKeyAlias() {

        synchronized (KeystoreContainer.class) {
            // 8 random bytes encode to a 12-character Base64 alias whose last character is "="
            // padding.
            byte[] keyByte = new byte[8];
            SecureRandom random = new SecureRandom();
            String keyAlias;
            random.nextBytes(keyByte);

            keyAlias = Base64.getEncoder().encodeToString(keyByte);
            // Draws again until the alias is in neither the set nor the keystore.
            while (true) {
                if (isKeyUsing(keyAlias)) {
                    random.nextBytes(keyByte);
                    keyAlias = Base64.getEncoder().encodeToString(keyByte);
                } else {
                    break;
                }
            }

            // Reserving the alias in the set before returning stops a later call from handing out
            // the same alias before its key exists.
            sKeyContainer.add(keyAlias);
            return keyAlias;
        }
    }

    public static void deleteKey(@NotNull String keyAlias) {
        synchronized (KeystoreContainer.class) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
                keyStore.load(null, null);
                // If deleteEntry throws, removeKey is skipped and the alias stays reserved in the
                // set.
                keyStore.deleteEntry(keyAlias);
                removeKey(keyAlias);
            } catch (Exception err) {
                log.error("fails to remove key" + keyAlias, err);
            }
        }
    }
}
