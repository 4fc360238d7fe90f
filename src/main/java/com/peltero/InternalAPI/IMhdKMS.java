/*
 * Defines the key store operations. Many take a MhdCrypto request object and return an int, and
 * several also name a stored key by id; DUKPT keys have their own load, delete and request calls.
 */
package com.peltero.InternalAPI;

import com.peltero.MineHades.KMS.DukptRequest;
import com.peltero.MineHades.MhdCrypto;

/**
 * The SDK key store and crypto operations.
 */
public interface IMhdKMS {
    int MhdCrypto_LoadMK(MhdCrypto request);
    int MhdCrypto_exportRsaPKey(MhdCrypto request);
    int MhdCrypto_AccountDataEncryption(MhdCrypto request);
    int MhdCrypto_Save_RSAKey(String keyID, MhdCrypto request, int type);
    int MhdCrypto_Read_RSAKey(String keyID, MhdCrypto request, int type);
    int MhdCrypto_RSA_Cipher(String keyID, MhdCrypto request, int type);
    int MhdCrypto_AES_SaveKey(String aesKeyID, MhdCrypto request);
    int MhdCrypto_AES_Cipher(String aesKeyID, MhdCrypto request, int type);
    byte[] MhdCrypto_GetRandomNumber(int length);
    int MhdCrypto_Delete(String keyID);
    int Dukpt_LoadInitialKey(String keyId, String jwkIPEK, String PSK);
    int Dukpt_LoadInitialKeywithRSA(String publicK, byte[] encIPEK, long counter);
    int Dukpt_DelteKeyEntry(String dukptName);
    int Dukpt_RequestOperation(DukptRequest request);
    /**
     * Unlike the id-based calls, the TDES key, IV and data arrive as raw bytes and the result
     * comes back as the return value.
     */
    byte[] MhdCrypto_TDES_Cipher(byte[] key, byte[] iv, byte[] plaintext, int encMode);
    byte[] MhdCrypto_RSA_Sign(String cryptoType, byte[] dataToSign, String key);
    boolean MhdCrypto_RSA_VerifySignature(String cryptoType, byte[] dataSigned, String nmodulo, String signature);
}
