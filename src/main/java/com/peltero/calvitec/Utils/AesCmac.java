package com.peltero.calvitec.Utils;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

/** AES-CMAC (NIST SP 800-38B / RFC 4493) with a Mac-like interface: init, doFinal, reset. */
public class AesCmac {
    private final CMac mac = new CMac(new AESEngine());
    private boolean initialized;

    public void init(Key key) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        if (key == null || key.getEncoded() == null) {
            throw new InvalidKeyException("AES key required");
        }
        int len = key.getEncoded().length;
        if (len != 16 && len != 24 && len != 32) {
            throw new InvalidKeyException("invalid AES key length " + len);
        }
        mac.init(new KeyParameter(key.getEncoded()));
        initialized = true;
    }

    public void update(byte[] data) {
        mac.update(data, 0, data.length);
    }

    /** MAC over everything given since init or the last doFinal/reset; the MAC starts over afterwards. */
    public byte[] doFinal(byte[] data) {
        if (!initialized) {
            throw new IllegalStateException("AesCmac not initialized");
        }
        mac.update(data, 0, data.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return out;
    }

    public void reset() {
        mac.reset();
    }
}
