/*
 * Manages keys held in the shared DataStorage singleton and runs AES, TDES and RSA operations on
 * them for MhdCrypto and DukptRequest objects. Most methods look up a key block by ID, turn it
 * into raw key material or a java.security key, call a cipher helper, write the result back onto
 * the request and return 0. A missing key usually raises MhdRuntimeException. The DUKPT path reads
 * a stored IPEK block, derives a working key, then encrypts and MACs the payload through the
 * two-argument Dukpt_RequestOperation. It then advances the DUKPT state and writes the block back,
 * so each call uses up one counter value.
 */
package com.peltero.calvitec.KMS;

import com.peltero.InternalAPI.IMhdKMS;
import com.peltero.MineHades.Exceptions.MhdRuntimeException;
import com.peltero.MineHades.KMS.DukptRequest;
import com.peltero.MineHades.MhdCrypto;
import com.peltero.MineHades.MhdErrorCode;
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptContext;
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptKeyType;
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptKeyUsage;
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptUtils;
import com.peltero.calvitec.Crypto.MineSecBlockCipher;
import com.peltero.calvitec.Crypto.MineSecRSACipher;
import com.peltero.calvitec.Crypto.RSA.RSAGeneralUtils;
import com.peltero.calvitec.Crypto.TdesDukpt.TdesDukptContext;
import com.peltero.calvitec.Crypto.TdesDukpt.TdesDukptUtils;
import com.peltero.calvitec.Security.Storage.AlgorithmEnum;
import com.peltero.calvitec.Security.Storage.DataKey;
import com.peltero.calvitec.Security.Storage.DataStorage;
import com.peltero.calvitec.Security.Storage.KeyUsageEnum;
import com.peltero.calvitec.Utils.AesCmac;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.TdesCmac;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class MineHadesKMS implements IMhdKMS {

    private static final Logger log = LoggerFactory.getLogger(MineHadesKMS.class);
    /**
     * Set from the key serial number on every successful DUKPT request, so it reflects only the
     * most recent call on this instance.
     */
    private long KSN;
    /**
     * Transaction counter from the most recent DUKPT request on this instance, set together with
     * KSN.
     */
    private long CNT;

    @Override
    public int MhdCrypto_LoadMK(MhdCrypto request) {
        log.info("MhdCrypto_LoadMK invoke with " + BytesUtils.bytesToString(request.getInput()));
        // read aes key data from request
        byte[] aesRFC3394keyContent = request.getInput();
        // The master key is written under this fixed ID, which is the same ID
        // MhdCrypto_AccountDataEncryption reads, so that method fails until this one has run.
        String keyID = "minesecmk";
        // The RSA private key stored under this ID is handed to the loader together with the
        // wrapped AES key content.
        String privateKeyID = "minesecsk";
        String oldAesKeyID = "";
        // create key block
        DataKey.KeyDataV3 rfc3394keyblock = CPoCKeyLoaderV2.INSTANCE.LoadSecretKeyWithRSA(keyID, aesRFC3394keyContent, privateKeyID, oldAesKeyID, AlgorithmEnum.ALG_AES, KeyUsageEnum.KU_KEY_ENCRYPTION_KEY, 1);
        // save key block to data storage
        CPoCKeyLoaderV2.INSTANCE.saveKeyBlock(rfc3394keyblock);
        return 0;
    }

    @Override
    public int MhdCrypto_exportRsaPKey(MhdCrypto request) {
        log.info("MhdCrypto_exportRsaPKey is invoked");
        // Only the fixed ID minesecpk is exported; any other public key has to go through
        // MhdCrypto_Read_RSAKey.
        DataKey data = DataStorage.INSTANCE.readKey("minesecpk");
        if (data == null) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), "SDK KEK key does not exist. please clean data and register SDK");
        }
        DataKey.KeyDataV3 key = MineSecRSAKeyUtils.INSTANCE.transferRsaKeyBlock(data);
        RSAPublicKey rsaPublicKey = (RSAPublicKey) MineSecRSAKeyUtils.INSTANCE.readRsaPublicKey(key);
        // BigInteger.toString(16) gives lowercase hex without leading zeros, so the common
        // exponent 65537 comes out as "10001".
        String e1 = rsaPublicKey.getPublicExponent().toString(16);
        String n1 = rsaPublicKey.getModulus().toString(16);
        request.setRsaE(e1);
        request.setRsaN(n1);
        return 0;
    }

    @Override
    public int MhdCrypto_AccountDataEncryption(MhdCrypto request) {
        // Needs the master key that MhdCrypto_LoadMK stores under minesecmk.
        DataKey data = DataStorage.INSTANCE.readKey("minesecmk");
        if (data == null) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), "SDK MK key does not exist. please load MK first");
        }
        DataKey.KeyDataV3 key = MineSecBlockKeyUtils.INSTANCE.transferBlockKey(data);

        byte[] plaintext = request.getInput();
        // Key blocks keep key_value as Base64, so it is decoded to raw bytes before use.
        byte[] mkRaw = Base64.getDecoder().decode(key.getKey_value());
        byte[] cipherText = MineSecBlockKeyUtils.INSTANCE.MineSecAesAccountDataEncryption(mkRaw, plaintext);
        request.setOutput(cipherText);
        return 0;
    }

    // type=1 saves a public key, type=2 saves a private key
    @Override
    public int MhdCrypto_Save_RSAKey(String keyID, MhdCrypto request, int type) {
        log.info("MhdCrypto_Save_RSAKey is called");
        String e, d, n;
        try {
            // A public key needs only n and e; d is read here but takes no part in building it.
            if (type == 1) {
                e = request.getRsaE();
                d = request.getRsaD();
                n = request.getRsaN();
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                // The hex strings become bytes, and the sign argument 1 makes BigInteger treat
                // them as positive, so a modulus whose top bit is set does not turn negative.
                RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(1, BytesUtils.fromString(n)), new BigInteger(1, BytesUtils.fromString(e)));
                PublicKey key = keyFactory.generatePublic(keySpec);
                DataKey.KeyDataV3 data = MineSecRSAKeyUtils.INSTANCE.createRsaKeyBlock(key, keyID, KeyUsageEnum.KU_KEY_GENERAL);
                DataStorage.INSTANCE.writeKey(keyID, data);
                return 0;
            } else if (type == 2) {
                d = request.getRsaD();
                n = request.getRsaN();
                e = request.getRsaE();
                // The private key is built from d together with e and n.
                PrivateKey key = RSAGeneralUtils.INSTANCE.getPrivateKey(d, e, n);
                DataKey.KeyDataV3 data = MineSecRSAKeyUtils.INSTANCE.createRsaKeyBlock(key, keyID, KeyUsageEnum.KU_KEY_GENERAL);
                DataStorage.INSTANCE.writeKey(keyID, data);
                return 0;
            }
            // Any type other than 1 or 2 reaches this throw.
            throw new MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_RSA_PARSEERROR.getCode(), "type is incorrect . publickey(type=1) privte key(type=2)");
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e1) {
            log.error("save rsa key fails ", e1);
            throw new RuntimeException(e1);
        }
    }

    @Override
    public int MhdCrypto_Read_RSAKey(String keyID, MhdCrypto request, int type) {
        log.info("MhdCrypto_Read_RSAKey is invoked");
        // convert key block to RSA Keys
        RSAPublicKey rsaPublicKey = (RSAPublicKey) DataStorage.INSTANCE.readRsaPublicKey(keyID);
        if (rsaPublicKey == null) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), keyID + " Public Key is not found. Please check if this public key is injected");
        }
        // The output format matches MhdCrypto_exportRsaPKey: lowercase hex without leading zeros.
        String e1 = rsaPublicKey.getPublicExponent().toString(16);
        String n1 = rsaPublicKey.getModulus().toString(16);

        request.setRsaE(e1);
        request.setRsaN(n1);
        return 0;
    }

    @Override
    public int MhdCrypto_RSA_Cipher(String keyID, MhdCrypto request, int type) {
        DataKey data = DataStorage.INSTANCE.readKey(keyID);
        if (data == null) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), keyID + " does not exist. please inject this key first");
        }
        DataKey.KeyDataV3 key = MineSecRSAKeyUtils.INSTANCE.transferRsaKeyBlock(data);
        Key publickey = MineSecRSAKeyUtils.INSTANCE.readRsaKey(key);
        int mode;
        // type picks the direction: 1 encrypts and 2 decrypts with whatever key the stored block
        // holds. Any other value throws before the cipher runs.
        if (type == 1) {
            mode = Cipher.ENCRYPT_MODE; // encryption
        } else if (type == 2) {
            mode = Cipher.DECRYPT_MODE;// decryption
        } else {
            throw new MhdRuntimeException(MhdErrorCode.MHD_KMS_INCORRECT_ENCRYPT.getCode(), "RSA cipher type=1(ENCRYPT),2(DECRYPT). unsupported type= " + type + " is provided");
        }
        byte[] result = MineSecRSAKeyUtils.INSTANCE.rsaCipher(request.getInput(), publickey, mode);
        request.setOutput(result);
        return 0;
    }

    @Override
    public int MhdCrypto_AES_SaveKey(String aesKeyID, MhdCrypto request) {
        byte[] aesRawData = request.getAESKey();
        // Only null is rejected here; the key length is not checked before the key is wrapped.
        if (aesRawData == null) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), "request.getAESKey() empty");
        }
        // wrap the aes key into V3 Key Data
        DataKey.KeyDataV3 aesKeySet = MineSecBlockKeyUtils.INSTANCE.createBlockKey(aesRawData, AlgorithmEnum.ALG_AES, KeyUsageEnum.KU_KEY_GENERAL,
                aesKeyID, "", "");
        DataStorage.INSTANCE.writeKey(aesKeyID, aesKeySet);
        return 0;
    }

    @Override
    public int MhdCrypto_AES_Cipher(String aesKeyID, MhdCrypto request, int type) {
        // read aes key
        DataKey.KeyDataV3 key = DataStorage.INSTANCE.readBlockKey(aesKeyID);
        if (key == null) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.getCode(), aesKeyID + " key is not found. Please inject it first.");
        }
        // check aes key algorithm
        if (key.getAlgorithm() != AlgorithmEnum.ALG_AES) {
            throw new MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.getCode(), aesKeyID + " key is not an AES key. it is for " + key.getAlgorithm().name());
        }
        byte[] keyRaw = Base64.getDecoder().decode(key.getKey_value());
        byte[] iv = request.getIv();
        byte[] input = request.getInput();

        // Only type 1 encrypts; every other value, not just 2, falls through to decryption.
        if (type == 1) {
            // generate iv if it does not appear
            if (iv == null) {
                // 16 bytes matches the AES block size. The generated IV is stored back on the
                // request so the caller can keep it for the matching decryption.
                iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                request.setIv(iv);
            }
            int mode = Cipher.ENCRYPT_MODE;
            byte[] result = MineSecBlockKeyUtils.INSTANCE.aesCbcCipher(keyRaw, iv, input, mode);
            request.setOutput(result);
        } else {
            // decryption mode
            // check iv parameter, if empty, throw exception.
            if (iv == null) {
                // Decryption needs the exact IV used to encrypt, so none is generated here.
                throw new MhdRuntimeException(MhdErrorCode.MHD_SDK_INVALID_PARAMETER.getCode(), "IV is required for AES CBC Decryption");
            }
            int mode = Cipher.DECRYPT_MODE;
            byte[] result = MineSecBlockKeyUtils.INSTANCE.aesCbcCipher(keyRaw, iv, input, mode);
            request.setOutput(result);
        }
        return 0;
    }

    @Override
    public byte[] MhdCrypto_GetRandomNumber(int length) {
        return MsSecureRandom.INSTANCE.getRandomNumbers(length);
    }

    @Override
    public int MhdCrypto_Delete(String keyID) {
        // delete key no result returned.
        DataStorage.INSTANCE.deleteKey(keyID);
        return 0;
    }

    @Override
    public int Dukpt_LoadInitialKey(String keyId, String jwkIPEK, String PSK) {
        // The loader builds the block from the PSK and the jwkIPEK content, and the block is
        // stored under keyId.
        DataKey data = CPoCKeyLoaderV2.INSTANCE.LoadKeyBlockByTR31(PSK, jwkIPEK, keyId);
        DataStorage.INSTANCE.writeKey(keyId, data);
        return 0;
    }

    @Override
    public int Dukpt_LoadInitialKeywithRSA(String publicK, byte[] encIPEK, long counter) {
        // The counter is passed as lowercase hex, so 255 becomes "ff". The private key stored
        // under minesecsk is named for the loader.
        DataKey.KeyDataIpekV4 ipekDataBlock = CPoCKeyLoaderV2.INSTANCE.loadDukptIpekWithRSA(publicK,
                encIPEK, "minesecsk", Long.toHexString(counter),
                AlgorithmEnum.ALG_AES, KeyUsageEnum.KU_DUKPT_IPEK_KEY, 1);
        // The block is stored under the publicK string itself, so a later DukptRequest must use
        // that same string as its key alias.
        DataStorage.INSTANCE.writeKey(publicK, ipekDataBlock);
        return 0;
    }

    @Override
    public int Dukpt_DelteKeyEntry(String dukptName) {
        DataStorage.INSTANCE.deleteKey(dukptName);
        return 0;
    }

    // kms dukpt
    public int Dukpt_RequestOperation(DukptRequest request, SecretKey workingKey) {
        // generate a random iv if none was passed
        byte[] iv = request.getIV();
        if (iv == null) {
            // The IV length follows the working key's block size: 8 bytes for DESede and 16 for
            // everything else.
            iv = new byte[workingKey.getAlgorithm().equalsIgnoreCase("DESede") ? 8 : 16];
            MsSecureRandom.INSTANCE.getRandomNumbers(iv);
            request.setIV(iv);
        }
        byte[] plaintextData = request.getPlaintextData();
        // Both branches compare the algorithm name, which the one-argument overload sets to
        // exactly "AES" or "DESede". A key with any other name leaves ciphertext and CMAC unset
        // but still returns 0.
        if (workingKey.getAlgorithm().equalsIgnoreCase("AES")) {
            int mode = Cipher.ENCRYPT_MODE;
            byte[] result = MineSecBlockKeyUtils.INSTANCE.aesCbcCipher(
                    workingKey.getEncoded(), iv, plaintextData, mode);
            // Working AES CMAC
            try {
                AesCmac cmac = new AesCmac();
                cmac.init(workingKey);
                // The CMAC is computed over the plaintext, not the ciphertext, with the same
                // working key used for encryption.
                byte[] cmacData = cmac.doFinal(plaintextData);
                request.setCMAC(cmacData);
            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException e) {
                // The checked CMAC setup exceptions are turned into an MhdRuntimeException that
                // carries the encryption error code.
                throw new MhdRuntimeException(MhdErrorCode.MHD_KMS_INCORRECT_ENCRYPT.getCode(), "CMAC operation fails " + e.getMessage());
            }
            request.setCiphertextData(result);
        }
        if (workingKey.getAlgorithm().equalsIgnoreCase("DESede")) {
            int mode = Cipher.ENCRYPT_MODE;
            byte[] result = MineSecBlockCipher.tdes_cbc_operation(
                    iv, plaintextData, workingKey.getEncoded(), mode);
            // 3des
            byte[] cmacData = TdesCmac.INSTANCE.cmac(plaintextData, workingKey.getEncoded());
            request.setCMAC(cmacData);
            request.setCiphertextData(result);
        }
        return 0;
    }

    @Override
    public int Dukpt_RequestOperation(DukptRequest request) {
        String dukptID = request.getKeyAlias();
        DataKey.KeyDataIpekV4 ipek = DataStorage.INSTANCE.readDukptIPEK(dukptID);
        if (ipek == null) {
            // A missing IPEK is reported through the return code rather than thrown, unlike the
            // other key lookups in this class.
            return MhdErrorCode.MHD_KMS_KEY_READ_ERROR.getCode();
        }
        SecretKey workingKey = null;
        // The stored key type picks the AES or TDES DUKPT branch; any other algorithm throws at
        // the end.
        if (AlgorithmEnum.Companion.fromKeyType(ipek.getKey_type()) == AlgorithmEnum.ALG_AES) {
            AesDukptContext context = MineSecDukptKeyUtils.INSTANCE.createAesDukptContext(ipek);
            // generate aes working key
            AesDukptKeyType aesKeyType = AesDukptKeyType._AES128;
            // Only 192 and 256 change the type, so every key size besides those two derives an
            // AES128 working key.
            aesKeyType = ipek.getKey_sizebits() == 128 ? AesDukptKeyType._AES128 : aesKeyType;
            aesKeyType = ipek.getKey_sizebits() == 192 ? AesDukptKeyType._AES192 : aesKeyType;
            aesKeyType = ipek.getKey_sizebits() == 256 ? AesDukptKeyType._AES256 : aesKeyType;

            // The working key is derived for encryption in both directions from the context's
            // current state, before that state is advanced.
            byte[] workingKeyBytes = AesDukptUtils.INSTANCE.generateWorkingKey(context, AesDukptKeyUsage._DataEncryptionBothWays, aesKeyType);
            // new working key advance.
            String currKSN = context.getInitialKeyId();
            long currCounter = context.getEncryptionCounter();

            // The KSN string is parsed as unsigned hex, so "1A" becomes 26. A value above
            // FFFFFFFFFFFFFFFF does not fit a long and throws NumberFormatException.
            setKSN(Long.parseUnsignedLong(currKSN, 16));
            // The same unsigned parse is applied again for the request, so the request and the
            // getKSN value always match.
            request.setKSN(Long.parseUnsignedLong(currKSN, 16));
            setCNT(currCounter);
            request.setTransactionCount(currCounter);

            workingKey = new SecretKeySpec(workingKeyBytes, "AES");
            // perform dukpt
            Dukpt_RequestOperation(request, workingKey);
            // state advance.
            AesDukptUtils.INSTANCE.updateStateForNextTransaction(context);
            // updated data should be passed away into dukpt.
            DataKey.KeyDataIpekV4 keyBlock = MineSecDukptKeyUtils.INSTANCE.createAesDukptKeyBlock(context, dukptID);
            // overwrite dukpt key block into mine sec data storage.
            DataStorage.INSTANCE.writeKey(dukptID, keyBlock);
        } else if (AlgorithmEnum.Companion.fromKeyType(ipek.getKey_type()) == AlgorithmEnum.ALG_TDES) {
            TdesDukptContext context = MineSecDukptKeyUtils.INSTANCE.createTdesDukptContext(ipek);
            // This step fills the context's data-encryption key register, which is read on the
            // next line, so it has to run first.
            TdesDukptUtils.INSTANCE.workingKeyGeneration(context);
            byte[] workingKeyBytes = context.getDataEncryptionKeyRegister();

            String currKSN = context.getInitialKeySerialNumber();
            long currCounter = context.getEncryptionCounter();

            // The TDES serial number is parsed the same way as in the AES branch, and the same
            // range limit applies.
            setKSN(Long.parseUnsignedLong(currKSN, 16));
            request.setKSN(Long.parseUnsignedLong(currKSN, 16));
            setCNT(currCounter);
            request.setTransactionCount(currCounter);

            workingKey = new SecretKeySpec(workingKeyBytes, "DESede");
            // perform dukpt
            Dukpt_RequestOperation(request, workingKey);
            // advance with switch key.
            TdesDukptUtils.INSTANCE.updateFutureKeys(context);

            // updated data should be passed away into the storage.
            DataKey.KeyDataIpekV4 keyBlock = MineSecDukptKeyUtils.INSTANCE.createTdesDukptKeyBlock(context, dukptID);
            // Overwrites the IPEK entry so the next request continues from the advanced TDES
            // state.
            DataStorage.INSTANCE.writeKey(dukptID, keyBlock);
        } else {
            // Reached for any key type that maps neither to AES nor to TDES; the message names the
            // algorithm it resolved to.
            throw new MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.getCode(), "DUKPT Key algorithm not supported. provided algorithm= " + AlgorithmEnum.Companion.fromKeyType(ipek.getKey_type()).name());
        }
        return 0;
    }


    private void setKSN(long ksn) {
        this.KSN = ksn;
    }

    private void setCNT(long cnt) {
        this.CNT = cnt;
    }

    public long getKSN() {
        return this.KSN;
    }

    public long getCNT() {
        return this.CNT;
    }

    @Override
    public byte[] MhdCrypto_TDES_Cipher(byte[] key, byte[] iv, byte[] plaintext, int encMode) {
        // The helper takes its arguments in a different order (iv, plaintext, key), so they are
        // reordered here; encMode passes straight through.
        return MineSecBlockCipher.tdes_cbc_operation(iv, plaintext, key, encMode);

    }

    @Override
    public byte[] MhdCrypto_RSA_Sign(String cryptoType, byte[] dataToSign, String key) {
        try {
            // The key string is converted with BytesUtils.fromString, the same conversion used for
            // the RSA n and e strings above.
            byte[] keyContent = BytesUtils.fromString(key);
            return MineSecRSACipher.rsa_genSign_data(keyContent, dataToSign, cryptoType);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a bad key string, produces null instead of an exception, so
            // callers must check for null.
            return null;
        }
    }

    @Override
    public boolean MhdCrypto_RSA_VerifySignature(String cryptoType, byte[] dataSigned, String nmodulo, String signature) {
        try {
            // Both the signature and the modulus go through the same string-to-bytes conversion
            // before verification.
            byte[] signatureCt = BytesUtils.fromString(signature);
            byte[] nmoduloBytes = BytesUtils.fromString(nmodulo);
            return MineSecRSACipher.rsa_verifySign_data(nmoduloBytes, signatureCt, dataSigned, cryptoType);
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception collapses to false, so a malformed input and a signature that fails
            // to verify return the same result.
            return false;
        }
    }

    private native int cDukpt_DelteKeyEntry(String dukptName);

    private native int cDukpt_LoadInitialKey(String keyId, long counter, byte[] dukptName, byte[] publicKey, byte[] encryptedIpek, String keyType);

    private native int cDukpt_LoadInitialKeywithRSA(String keyId, long counter, byte[] encryptedIpek);

    private native int cDukpt_RequestOperation(DukptRequest request);

    private native int cMhdCrypto_AES_Cipher(String aesKeyID, MhdCrypto request, int type);

    private native int cMhdCrypto_AES_SaveKey(String aesKeyID, MhdCrypto request);

    private native int cMhdCrypto_AccountDataEncryption(MhdCrypto request);

    private native int cMhdCrypto_Delete(String keyID);

    private native byte[] cMhdCrypto_GetRandomNumber(int length);

    private native int cMhdCrypto_LoadMK(MhdCrypto request);

    private native int cMhdCrypto_RSA_Cipher(String keyID, MhdCrypto request, int type);

    private native int cMhdCrypto_Read_RSAKey(String keyID, MhdCrypto request, int type);

    private native int cMhdCrypto_Save_RSAKey(String keyID, MhdCrypto request, int type);

    private native int cMhdCrypto_exportRsaPKey(MhdCrypto request);

}
