package com.peltero.MineHades.KMS;

import com.peltero.MineHades.Crypto.MineSecKey2;
import com.peltero.MineHades.MhdErrorCode;
import com.peltero.MineHades.MhdResult;

/**
 * Stand-in for the SDK key store that the native libminehades backs (loading host-wrapped keys, DUKPT
 * working-key derivation, AES with stored keys). There is no secure key storage on this build: every
 * operation refuses with a key-store error code, so callers take their failure paths.
 */
public class MineSecKeyStore {
    public MhdResult<Boolean> LoadKey(MsWrappedKeyEntry keyEntry) {
        return new MhdResult<>(MhdErrorCode.MHD_KMS_KEY_READ_ERROR.getCode(), "key store not available", false);
    }

    public MhdResult<MineSecKey2> ReadKey(String keyAlias) {
        return new MhdResult<>(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getMsg());
    }

    public MhdResult<MineSecKey2> DeriveKey(DukptKeyGenParameter parameter) {
        return new MhdResult<>(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getMsg());
    }

    public MhdResult<byte[]> AesCipher(MineSecKey2 key, int operation, int mode, byte[] data, byte[] iv) {
        return new MhdResult<>(MhdErrorCode.MHD_KMS_INCORRECT_ENCRYPT.getCode(), "key store not available");
    }
}
