/*
 * Wraps key injection, key lookup and one EMV card payment flow around the MhdCPOC singleton and
 * its key store. EmvPerformTransaction runs the kernel and stops early on a failed outcome that is
 * not a refund. Otherwise it can re-derive the "cardkey" and "pinkey" keys from "paymentik", then
 * encrypts the track data with the card key. It can collect an encrypted PIN through a pin pad
 * posted to the main thread while the calling thread waits. Last, it adds an SDK transaction id
 * and an HMAC-SHA256 card hash keyed by the "hashmackey" secure data that injectHashMacKey stores.
 * The calling thread must not be the main thread, because the pin pad dialog is posted there while
 * the caller blocks.
 */
package com.peltero.MineHades;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.peltero.InternalAPI.OnPinEntryCompleteListener;
import com.peltero.MineHades.Crypto.MineSecKey2;
import com.peltero.MineHades.Exceptions.MhdRuntimeException;
import com.peltero.MineHades.KMS.DukptKeyGenParameter;
import com.peltero.MineHades.KMS.MineSecKeyStore;
import com.peltero.MineHades.KMS.MsWrappedKeyEntry;
import com.peltero.MineHades.PinPad.PinPadLayoutParams;
import com.peltero.MineHades.PinPad.SecurePinPad;
import com.peltero.MineHades.Utils.CardHashUtils;
import com.peltero.MineHades.vo.MhdEmvTransResult;
import com.peltero.MineHades.vo.MhdEmvTransactionDto;
import com.peltero.calvitec.EMV.CardUtils;
import com.peltero.calvitec.KMS.MineHadesKMS;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.GenericTools;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MhdPay {

    private static final Logger log = LoggerFactory.getLogger(MhdPay.class);
    /**
     * Used only by injectHashMacKey, which passes the raw hash MAC key through the RSA operation
     * under the "minesecsk" alias.
     */
    private final MineHadesKMS MhdKMS = new MineHadesKMS();

    protected MhdPay() {
    }

    /**
     * Loads the wrapped key through a fresh MineSecKeyStore and turns any exception into a failed
     * result whose data is false. A MhdRuntimeException keeps its own error code and message; any
     * other exception gets ERR_UNKNOWN_CODE with the exception's message.
     */
    public MhdResult<Boolean> CryptoInjectKey(MsWrappedKeyEntry keyEntry) {
        MhdResult<Boolean> result;
        try {
            MineSecKeyStore keyStore = new MineSecKeyStore();
            result = keyStore.LoadKey(keyEntry);
        } catch (MhdRuntimeException mex) {
            mex.printStackTrace();
            log.error("CryptoInjectKey error " + keyEntry.toString(), mex);
            result = new MhdResult<>(mex.getmErrorCode(), mex.getmMessage(), false);
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error("CryptoInjectKey error " + keyEntry.toString(), ex);
            result = new MhdResult<>(MhdErrorCode.ERR_UNKNOWN_CODE.getCode(), ex.getMessage(), false);
        }

        return result;
    }

    /**
     * Inject a hashmackey into CPOC secure data.
     */
    public MhdResult<Boolean> injectHashMacKey(byte[] key) {
        // Stays false; it is only the data field of the two failure results.
        Boolean result = false;
        // process raw key with RSA KMS key
        MhdCrypto input = new MhdCrypto();
        input.setInput(key);
        // The mode value 2 is passed through unchanged; a non-success return aborts before
        // anything is written to secure data.
        int ret = MhdKMS.MhdCrypto_RSA_Cipher("minesecsk", input, 2);
        if (ret != MhdErrorCode.SUCCESS.getCode()) {
            String errMsg = "injectHashMacKey error,MhdCrypto_RSA_Cipher return error,ret = " + ret + ",msg = " +
                    MhdErrorCode.fromCode(ret).getMsg();
            log.error(errMsg);
            return new MhdResult<Boolean>(ret, "Hashmac key inject failed:" + MhdErrorCode.fromCode(ret).getMsg(), result);
        }
        byte[] encryptedCCDHashMacKey = input.getOutput();
        // save key to securedata
        Boolean isSaveOk = MhdCPOC.getInstance().MhdSec_WriteSecureData("hashmackey", encryptedCCDHashMacKey);
        if (!isSaveOk) {
            String errMsg = "injectHashMacKey error,MhdSec_WriteSecureData return error";
            log.error(errMsg);
            return new MhdResult<Boolean>(MhdErrorCode.ERR_UNKNOWN_CODE.getCode(), "write security data error.", result);
        }
        // The processed key is wiped only on the success path, after the write.
        Arrays.fill(encryptedCCDHashMacKey, (byte) 0);
        return new MhdResult<Boolean>(MhdErrorCode.SUCCESS.getCode(),
                MhdErrorCode.SUCCESS.getMsg(), true);
    }

    // Checks whether a key entry for keyId exists in the key store.
    public boolean CryptoContainsKey(String keyId) {
        // Returns true only when ReadKey yields non-null key data. Every exception is logged and
        // reported as false, so callers cannot tell a read failure from an absent key.
        boolean result = false;
        try {
            MineSecKeyStore keyStore = new MineSecKeyStore();
            MineSecKey2 key = keyStore.ReadKey(keyId).getData();

            if (key != null) {
                result = true;
            } else {
                result = false;
            }
        } catch (MhdRuntimeException mex) {
            mex.printStackTrace();
            log.error("CryptoContainsKey error ", mex);
            result = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error("CryptoContainsKey error ", ex);
            result = false;
        }

        return result;
    }

    public MhdEmvTransResult EmvPerformTransaction (Context context, MhdEmvTransactionDto emvTransactionDto){
        MhdEmvTransResult resultDto = MhdCPOC.getInstance().MhdEmv_PerformTransaction(emvTransactionDto);

        log.debug("payment result " + resultDto.getOutComeMessage() + " code " + resultDto
                .getOutComeCode());
        // Continues only when the outcome code equals "0" (case-insensitive) or tag 9C marks a
        // refund. On any other outcome the kernel data is cleared before returning, so raw card
        // tags are not handed back.
        if (!resultDto.getOutComeCode().equalsIgnoreCase("0") && !isRefundTransaction(resultDto)) {
            if (resultDto.getKernelInfoData() != null)
                resultDto.getKernelInfoData().clear();
            return resultDto;
        }

        // Derivation happens before the "cardkey" read below, so that read returns the freshly
        // derived key.
        if (emvTransactionDto.isDeriveKeysFromIK()) {
            //Card key and PIN key should be re-derived by IK
            //Generate the payment keys, CardKey and PinKey, directly
            generatePaymentKeys();
        }

        //Payment Result Processing, including encrypting card data and acquiring PIN.
        //Firstly retrieve the Card Key.
        MhdResult<MineSecKey2> cardKeyResult = MhdCPOC.getInstance()
         .MhdSdk_GetKeyStore().ReadKey("cardkey");
        if (cardKeyResult.getErrorcode() != 0) {
            if (resultDto.getKernelInfoData() != null)
                resultDto.getKernelInfoData().clear();
            throw new RuntimeException("Key gen fails " + cardKeyResult
             .getErrorMsg());
        }

        MineSecKey2 cardKey = cardKeyResult.getData();

        log.debug("process card payment");

        CardUtils cardUtils = new CardUtils();
        cardUtils.ParseCardData(resultDto.getKernelInfoData());

        resultDto.setMaskedPan(cardUtils.getMaskedPan());
        resultDto.setPinBlockPan(cardUtils.getPinBlockPan());
        resultDto.setCardBrand(cardUtils.getCardBrand());
        log.debug("process card encryption");
        //When tag 57 is absent, encrypt the data of tag 9F6B instead
        boolean isFallback = false;
        // Tag 57 holds the track 2 data; when it is absent, 9F6B is encrypted instead and
        // isFallback marks that case.
        byte[] trackData = resultDto.getKernelInfoData().get("57");
        if (trackData == null) {
            trackData = resultDto.getKernelInfoData().get("9F6B");
            isFallback = true;
        }
        // The result is the random IV followed by the ciphertext; the mode must be "GCM" or "CBC"
        // or an exception is thrown.
        byte[] encrypted = encryptCardData(trackData, cardKey, emvTransactionDto.getEncryptMode());
        resultDto.getKernelInfoData().put("57", encrypted);
        resultDto.setCardKeyId(cardKey.getKsn());
        //Store the encrypted track 2 data back to the field.
        if (isFallback || ("MasterCard".equals(resultDto.getCardBrand()) && resultDto
         .getKernelInfoData().get("9F6B") != null)) {
            resultDto.getKernelInfoData().put("9F6B", encrypted);
        }

        log.debug("process card PIN entry");
        // The pin pad runs only when auto entry is requested and the CVM equals 0x2. With PAN
        // tokens enabled, the digit string from getPinBlockPan is converted; otherwise CardUtils
        // supplies the real PIN block PAN bytes.
        if (emvTransactionDto.isAutoPinEntry() && resultDto.getCardCVM() == 0x2) {
            if (emvTransactionDto.isEnablePANToken()) {
                processPinEntry(context, resultDto);
            } else {
                processPinEntry(context, resultDto, cardUtils.getRealPinBlockPAN());
            }

        }
        // Runs after the PIN step because that step may still read getRealPinBlockPAN from the
        // cache.
        cardUtils.CleanCache();

        log.debug("process card payment return");
        String sdkTxnId = getSdkTransactionId();
        resultDto.setSdkTxnId(sdkTxnId);

        //Calculate the hash value of the card data.
        log.debug("try to calculate card data hash value.");

        // try to calculate card hash value
        String msg = CardHashUtils.INSTANCE.getCombinedMessage(resultDto.getKernelInfoData(), trackData);
        byte[] hashMacKey = MhdCPOC.getInstance()
         .MhdSec_ReadSecureData("hashmackey");
        // The hash is skipped without error when no hash MAC key was injected or no message could
        // be built; an HMAC failure is only logged and leaves the hash value unset.
        if (hashMacKey != null && msg != null) {
            try {
                byte[] r = GenericTools.hmac("HmacSHA256", hashMacKey,
                        msg.getBytes());
                String hmacString = BytesUtils.bytesToStringNoSpace(r);
                resultDto.setCardHashValue(hmacString);
            } catch (NoSuchAlgorithmException | InvalidKeyException e) {
                String errMsg = e.getMessage();
                log.error("EmvPerformTransaction,hmac error," + errMsg);
            }
            Arrays.fill(hashMacKey, (byte) 0);
        }
        // Tags 5A and 5F24 are removed only after the hash message is built, so the hash can still
        // draw on them.
        resultDto.getKernelInfoData().remove("5A");
        //Remove EMV data which should not be included by the merchant.
        resultDto.getKernelInfoData().remove("5F24");
        // trackData is no longer referenced by the kernel map for tag 57, because that entry now
        // holds the ciphertext, so zeroing it here only wipes the plaintext copy.
        Arrays.fill(trackData, (byte) 0); //cleaned after copied.
        return resultDto;
    }

    /**
     * A UUID string has 36 characters; removing the four dashes leaves 32 hex characters, and the
     * first 24 are kept.
     */
    private static String getSdkTransactionId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /**
     * Both keys are derived from "paymentik" and stored under "cardkey" and "pinkey". Only the PIN
     * key derivation sets counter update to true. Any failure throws, so a partial derivation
     * leaves no error result.
     */
    private void generatePaymentKeys() {
        MineSecKeyStore keyStore = MhdCPOC.getInstance()
         .MhdSdk_GetKeyStore();
        MhdResult<MineSecKey2> cardKeyResult = keyStore.DeriveKey(
         new DukptKeyGenParameter.Builder("cardkey", "paymentik")
          .setKeyType(3).setKeyUsage(8)
          .setIsCounterUpdate(false).build());
        if (cardKeyResult.getErrorcode() != 0) {
            throw new RuntimeException("Key gen fails " + cardKeyResult
             .getErrorMsg());
        }

        MhdResult<MineSecKey2> pinKeyResult = keyStore.DeriveKey(
         new DukptKeyGenParameter.Builder("pinkey", "paymentik")
          .setKeyType(3).setKeyUsage(2)
          .setIsCounterUpdate(true).build());
        if (pinKeyResult.getErrorcode() != 0) {
            throw new RuntimeException("PIN Key Gen fails " + pinKeyResult
             .getErrorMsg());
        }
    }

    /**
     * CBC path: a fresh 16-byte random IV is prepended to the ciphertext. For example, a 32-byte
     * ciphertext yields a 48-byte result whose first 16 bytes are the IV.
     */
    private byte[] encryptCardDataCBC(byte[] trackData, MineSecKey2 cardKey) {
        MineSecKeyStore keyStore = MhdCPOC.getInstance()
         .MhdSdk_GetKeyStore();

        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        MhdResult<byte[]> cardEncResult = keyStore.AesCipher(cardKey,
         1, 2, trackData, iv);

        if (cardEncResult.getErrorcode() != 0) {
            throw new RuntimeException(String.format(
             "Card Encryption fails %d %s", cardEncResult
              .getErrorcode(), cardEncResult.getErrorMsg()));
        }

        byte[] encryptedCardData = new byte[16 + cardEncResult
         .getData().length];
        System.arraycopy(iv, 0, encryptedCardData, 0, 16);
        System.arraycopy(cardEncResult.getData(), 0, encryptedCardData, 16,
         cardEncResult.getData().length);

        return encryptedCardData;
    }

    /**
     * GCM path: the same layout with a 12-byte IV, so the output length is 12 plus the ciphertext
     * length returned by AesCipher.
     */
    private byte[] encryptCardDataGCM(byte[] trackData, MineSecKey2 cardKey) {
        MineSecKeyStore keyStore = MhdCPOC.getInstance()
         .MhdSdk_GetKeyStore();

        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[12];
        secureRandom.nextBytes(iv);
        MhdResult<byte[]> cardEncResult = keyStore.AesCipher(cardKey,
         1, 3, trackData, iv);

        if (cardEncResult.getErrorcode() != 0) {
            throw new RuntimeException(String.format(
             "Card Encryption fails %d %s", cardEncResult
              .getErrorcode(), cardEncResult.getErrorMsg()));
        }

        byte[] encryptedCardData = new byte[12 + cardEncResult
         .getData().length];
        System.arraycopy(iv, 0, encryptedCardData, 0, 12);
        System.arraycopy(cardEncResult.getData(), 0, encryptedCardData, 12,
         cardEncResult.getData().length);

        return encryptedCardData;
    }

    /**
     * The mode must be non-null; the comparison ignores case, so "gcm" and "GCM" both select GCM.
     */
    private byte[] encryptCardData(byte[] trackData, MineSecKey2 cardKey, String mode) {
        if (mode.equalsIgnoreCase("GCM")) {
            return encryptCardDataGCM(trackData, cardKey);
        } else if (mode.equalsIgnoreCase("CBC")) {
            return encryptCardDataCBC(trackData, cardKey);
        } else {
            throw new RuntimeException(String.format(
             "Card Encryption fails unknown Mode %s", mode));
        }
    }

    /**
     * Reads "pinkey", shows the pin pad on the main looper and blocks until one callback fires. On
     * success the PIN block goes under tag 99 with the PIN key's KSN. On error the outcome code
     * and message are overwritten, so the caller's result reports the failure without an
     * exception.
     */
    private void processPinEntry(final Context context, final MhdEmvTransResult result, byte[] pinBlockPAN) {
        MhdResult<MineSecKey2> pinKeyResult = MhdCPOC.getInstance()
         .MhdSdk_GetKeyStore().ReadKey("pinkey");
        if (pinKeyResult.getErrorcode() != 0) {
            throw new RuntimeException("Key gen fails " + pinKeyResult
             .getErrorMsg());
        }
        final MineSecKey2 pinKey = pinKeyResult.getData();

        // One count, so whichever callback fires first releases the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        final PinPadLayoutParams pinPadLayoutParams = new PinPadLayoutParams();
        pinPadLayoutParams.numberColor = Color.BLACK;
        pinPadLayoutParams.clearColor = Color.RED;
        pinPadLayoutParams.enterColor = Color.GREEN;
        pinPadLayoutParams.pinDigitsPromptColor = Color.GRAY;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                SecurePinPad.showPinEntryDialog(context,
                 new OnPinEntryCompleteListener() {
                     @Override
                     public void onSuccess(byte[] bytes) {
                         result.setPinKeyId(pinKey.getKsn());
                         result.getKernelInfoData().put("99", bytes);
                         latch.countDown();
                     }

                     @Override
                     public void onError(int errorCode) {
                         result.setOutComeCode(String.valueOf(errorCode));
                         result.setOutComeMessage(String.format(Locale.US, "PIN Entry Failed %d", errorCode));
                         latch.countDown();
                     }
                 }, pinKey.getKeyAlias(), pinBlockPAN, 4, pinPadLayoutParams, false
                );
            }
        });

        try {
            // Waits with no timeout; if neither callback fires, the calling thread stays blocked.
            latch.await();
        } catch (InterruptedException e) {
            log.error("processPinEntry Exception ", e);
            // An interruption is reported as outcome 4100 and the method returns normally.
            result.setOutComeCode(String.valueOf(4100));
            result.setOutComeMessage("PIN Entry process is interrupted");
            e.printStackTrace();
        }
    }

    /**
     * Converts each character of the PIN block PAN string into one digit byte, e.g. "4761" becomes
     * {4, 7, 6, 1}; Integer.parseInt throws on any non-digit character.
     */
    private void processPinEntry(final Context context, final MhdEmvTransResult result) {
        String pinBlockPAN = result.getPinBlockPan();
        byte[] arr = new byte[pinBlockPAN.length()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (byte) Integer.parseInt(pinBlockPAN.substring(i, i + 1));
        }

        processPinEntry(context, result, arr);
    }

    /**
     * Returns true only when tag 9C is present and its first byte is 0x20. A missing kernel map or
     * a missing tag counts as not a refund.
     */
    private boolean isRefundTransaction(MhdEmvTransResult emvTransResult) {
        if (emvTransResult.getKernelInfoData() == null) {
            return false;
        }
        byte[] transactionType = emvTransResult.getKernelInfoData().get("9C");
        if (transactionType == null) {
            return false;
        } else {
            return transactionType[0] == 0x20;
        }
    }
}
