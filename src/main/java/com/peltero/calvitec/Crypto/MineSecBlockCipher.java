package com.peltero.calvitec.Crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Block cipher helpers of the key store. */
public final class MineSecBlockCipher {
    private MineSecBlockCipher() {
    }

    /**
     * Triple-DES CBC without padding; mode is Cipher.ENCRYPT_MODE or DECRYPT_MODE. A 16-byte
     * (double-length) key is used as K1 K2 K1. Any failure gives null.
     */
    public static byte[] tdes_cbc_operation(byte[] iv, byte[] data, byte[] key, int mode) {
        try {
            byte[] k = key;
            if (key.length == 16) {
                k = new byte[24];
                System.arraycopy(key, 0, k, 0, 16);
                System.arraycopy(key, 0, k, 16, 8);
            }
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "DESede"), new IvParameterSpec(iv == null ? new byte[8] : iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
