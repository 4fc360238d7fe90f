/*
 * Runs one contactless Discover purchase through the card SDK and exposes the result to the
 * terminal through integer return codes. beforeDiscoverTrans builds the transaction data and
 * extras into static fields. procTransBeforeOnline then starts the SDK kernel and blocks on a
 * latch. The SDK calls back into DiscoverTransactionHandler: it fetches keys from the terminal's
 * CAPK slots, and onComplete fills discoverTransDto and releases the latch. Afterwards
 * discoverEmvGetTlv, discoverEmvGetCVMFlag and discoverEmvSetTlv read or clear that stored
 * outcome. The state is static, so every instance shares it, and the calls must run in this order.
 */
package com.peltero.calvitec.EMV.DiscoverKernel;

import android.text.TextUtils;
import android.util.Log;

import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData;
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData;
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.TransactionExtras;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionHandler;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.peltero.MineHades.EMVCAPK;
import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.EMV_PARAM;
import com.peltero.MineHades.MhdCPOC;
import com.peltero.calvitec.EMV.EmvReader.utils.TlvUtil;
import com.peltero.calvitec.EMV.consts.CurrencyCodeMapping;
import com.peltero.calvitec.Utils.BytesUtils;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DiscoverKernelEntry implements DiscoverConst {
    private static final String TAG = "DiscoverKernelEntry";

    /**
     * Lazily created singleton. The constructor is still public, and each new instance replaces
     * the shared static handler.
     */
    private static DiscoverKernelEntry Instance;
    private static final int MAX_CAPK_NUM = 64;
    /**
     * Holds the outcome of the latest transaction. beforeDiscoverTrans replaces it with an empty
     * one, and onComplete fills it.
     */
    private static DiscoverTransDto discoverTransDto;

    /**
     * Created fresh in procTransBeforeOnline. onComplete counts it down to wake the waiting
     * thread.
     */
    private CountDownLatch mLatchTest;

    private static TransactionData transactionData;

    private static TransactionExtras transactionExtras;

    private static DiscoverTransactionHandler transactionHandler;

    public static DiscoverKernelEntry getInstance() {
        if (Instance == null) {
            Instance = new DiscoverKernelEntry();
        }
        return Instance;
    }

    public DiscoverKernelEntry() {

        transactionHandler = new DiscoverTransactionHandler();
    }

    public class DiscoverTransactionHandler implements TransactionHandler {

        @Override
        public void onExtendedLoggingDataProcessingRequest(ExtendedLoggingDataRequest extendedLoggingDataRequest, Function1<? super ExtendedLoggingDataResponse, Unit> function1) {
            Log.d(TAG, "DiscoverTransactionHandler.onExtendedLoggingDataProcessingRequest");
        }

        @Override
        public TerminalCAPublicKey onCAPKeyRequest(Transaction transaction, String RID, String keyIndex) {

            Log.d(TAG, "DiscoverTransactionHandler.onCAPKeyRequest,RID = " + RID + ",KeyIndex = " + keyIndex);
            boolean isfind = false;

            int iRet;

            EMVCAPK stEmvCapk = new EMVCAPK();

            for (int i = 0; i < MAX_CAPK_NUM; i++) {
                if (i == (MAX_CAPK_NUM - 1)) {
                    Log.d(TAG, "Can not get this CAPK in terminal,RID:" + RID + ",index:" + keyIndex);
                    return null;
                }

                // Each call overwrites the same stEmvCapk object, so after the loop it holds the
                // last slot that was read.
                iRet = MhdCPOC.getInstance().MhdEmv_GetCapk(i, stEmvCapk);
                if (iRet < 0) {
                    continue;
                }

                //Find key
                isfind = (stEmvCapk.getKeyID() == BytesUtils.fromString(keyIndex)[0])
                        && RID.equals(BytesUtils.bytesToStringNoSpace(stEmvCapk.getRID()));
                if (isfind) {
                    break;
                }

            }

            String modules;
            String exponent;
            String checkSum;

            modules = BytesUtils.bytesToStringNoSpace(stEmvCapk.getModul());

            // Only the first getExponentLen bytes of the stored exponent buffer are used. For
            // example, a length of 1 gives a one-byte exponent string.
            byte[] tempBytes = new byte[stEmvCapk.getExponentLen()];
            System.arraycopy(stEmvCapk.getExponent(), 0, tempBytes, 0, stEmvCapk.getExponentLen());
            exponent = BytesUtils.bytesToStringNoSpace(tempBytes);

            checkSum = BytesUtils.bytesToStringNoSpace(stEmvCapk.getCheckSum());
            Log.d(TAG, "DiscoverTransactionHandler.onCAPKeyRequest,find Discover CAPK module:" + modules + ",exponent:" + exponent + ",checksum:" + checkSum + "keyIndex:" + keyIndex);

            TerminalCAPublicKey capk = new TerminalCAPublicKey(keyIndex, modules, exponent, checkSum);
            return capk;
        }

        @Override
        public void onComplete(Transaction transaction, TransactionOutcome transactionOutcome) {
            Log.d(TAG, "DiscoverTransactionHandler.onComplete:Transaction Data:" + transaction.getTransactionData() + "\n" + "TransactionOutCome.param:" + transactionOutcome.getParams().toString() + "\n" + "TransactionOutCome.type:" + transactionOutcome.getType().toString());
            discoverTransDto.setOutComeCode(transactionOutcome.getType());
            // Objects.requireNonNull throws NullPointerException if the outcome carries no
            // UiRequest or no message identifier.
            discoverTransDto.setOutComeMsg(Objects.requireNonNull(Objects.requireNonNull(transactionOutcome.getParams().getUiRequest()).getMessageIdentifier()).toString());
            discoverTransDto.setStatus(transactionOutcome.getParams().getUiRequest().getStatus().toString());
            discoverTransDto.setIccData(BytesUtils.bytesToStringNoSpace(transactionOutcome.getParams().getDataRecordPresent()));
            discoverTransDto.setCvmMethod(transactionOutcome.getParams().getCvmResults());
            // Must come last, so that the waiting thread reads a fully filled discoverTransDto.
            mLatchTest.countDown();
        }

        @Override
        public void onDataStorageProcessingRequest(DataStorageRequest dataStorageRequest, Function1<? super DataStorageResponse, Unit> function1) {
            Log.d(TAG, "DiscoverTransactionHandler.onDataStorageProcessingRequest");
        }

        @Override
        public void onUIRequest(Transaction transaction, UiRequest uiRequest) {
            Log.d(TAG, "DiscoverTransactionHandler.onUIRequest");
        }
    }

    /**
     * Prepares the transaction that procTransBeforeOnline will start. Amounts are in minor units.
     * It returns -201 if either parameter block is null, and 0 otherwise. TACOnline is passed into
     * the extras unchanged.
     */
    public int beforeDiscoverTrans(EMV_PARAM emv_param, long amountLong, long otherAmountLong, EMV_APPLIST emv_applist, byte[] TACOnline) {
        Log.d(TAG, "beforeDiscoverTrans start.");

        if (emv_param == null || emv_applist == null) {
            Log.e(TAG, "emv param or discover AID is null.");
            return -201;
        }

        discoverTransDto = new DiscoverTransDto();


        String currStr;
        // The two-byte currency code, for example 08 40 as "0840", loses its first character to
        // give "840". That key is looked up in CURRENCY_MAPPER. A wrong length, a null code or a
        // missing mapping falls back to USD.
        if (emv_param.getTransCurrCode() == null || emv_param.getTransCurrCode().length != 2) {
            currStr = "USD";
        } else {
            currStr = BytesUtils.bytesToStringNoSpace(emv_param.getTransCurrCode()).substring(1);
            currStr = CurrencyCodeMapping.CURRENCY_MAPPER.get(currStr);
            if (TextUtils.isEmpty(currStr)) {
                currStr = "USD";
            }
        }

        // A single fixed candidate: the same AID as both ID and label, with kernel "06" and
        // priority "1".
        ApplicationCandidateData applicationCandidateData = new ApplicationCandidateData(
                "A0000001523010",
                "A0000001523010",
                "06",
                "1",
                false,
                false,
                false,
                false,
                Collections.emptyList()
        );

        // Minor units become a decimal amount. For example, 1234 becomes 12.34.
        BigDecimal amountBigDecimal = new BigDecimal(amountLong).movePointLeft(2);
        Amount amount = new Amount(amountBigDecimal, Currency.getInstance(currStr));
        Currency currency = Currency.getInstance(currStr);
        TransactionType transactionType = TransactionType.PURCHASE;
        BigDecimal otherAmountBigDecimal = new BigDecimal(otherAmountLong).movePointLeft(2);
        Amount otherAmount = new Amount(otherAmountBigDecimal, Currency.getInstance(currStr));
        ConnectorType connectorType = ConnectorType.NFC;

        transactionData = new TransactionData(amount, currency, transactionType, otherAmount, connectorType, new Date());

        PreProcessingIndicatorData preProcessingIndicatorData = new PreProcessingIndicatorData();

        // Strictly above the contactless floor limit. With a limit of 1000, an amount of 1000 does
        // not exceed it, but 1001 does.
        if (amountLong > emv_applist.getCL_FloorLimit()) {

            Log.d(TAG, "beforeDiscoverTrans setReaderContactlessFloorLimitExceeded true");
            preProcessingIndicatorData.setReaderContactlessFloorLimitExceeded(true);
        } else {

            Log.d(TAG, "beforeDiscoverTrans setReaderContactlessFloorLimitExceeded false");
            preProcessingIndicatorData.setReaderContactlessFloorLimitExceeded(false);
        }

        Log.d(TAG, "beforeDiscoverTrans Amount=" + amountLong + "," + "CVM amount=" + emv_applist.getCL_CVMLimit());
        TerminalTransactionQualifiers ttqData = new TerminalTransactionQualifiers(BytesUtils.bytesToStringNoSpace(emv_applist.getT_TTQ()));
        // At or above the CVM limit, CVM is forced on in the TTQ. Below the limit, the configured
        // TTQ bit stays as it is.
        if (amountLong >= emv_applist.getCL_CVMLimit()) {

            ttqData.setCvmRequired(true);
        }
        Log.d(TAG, "beforeDiscoverTrans TTQ cvm required:" + ttqData.isCvmRequired() + ",Online cryptogram required:" + ttqData.isOnlineCryptogramRequired());
        preProcessingIndicatorData.setTerminalTransactionQualifiers(ttqData);

        // Four bytes from SecureRandom are passed into the extras as the random value for this
        // transaction.
        byte[] randomBytes = new byte[4];
        (new SecureRandom()).nextBytes(randomBytes);

        transactionExtras = new TransactionExtras(applicationCandidateData, preProcessingIndicatorData, TACOnline, randomBytes);

        Log.d(TAG, "beforeDiscoverTrans done.");
        return 0;
    }

    /**
     * Starts the kernel and blocks until onComplete or a start failure releases the latch. It sets
     * onlineflag[0] to 1 when the card data shows online is needed, and never clears it, so the
     * caller must preset the flag. It returns the code from getTransOutcomeCode.
     * beforeDiscoverTrans must run first.
     */
    public int procTransBeforeOnline(byte[] onlineflag) {
        Log.d(TAG, "procTransBeforeOnline start.");

        // A new latch for each run. It is created before the kernel starts, so a quick onComplete
        // finds it.
        mLatchTest = new CountDownLatch(1);

        try {
            DiscoverSdkInit.INSTANCE.getReader().startKernelTransaction(transactionData, transactionHandler, transactionExtras);

            Log.d(TAG, "procTransBeforeOnline 101");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Releases the latch here, so the await below does not block after a failed start. The
            // outcome then stays unset, which maps to -205.
            mLatchTest.countDown();
        }
        Log.d(TAG, "procTransBeforeOnline 104");


        try {
            mLatchTest.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        Log.d(TAG, "procTransBeforeOnline, Outcome code:" + discoverTransDto.getOutComeCode() + "," +
                "Outcome message text:" + discoverTransDto.getOutComeMsg());

        // Decided from the stored record data, not from the SDK outcome type.
        if (isOnlineRequired(discoverTransDto.getIccData())) {
            Log.d(TAG, "procTransBeforeOnline online required.");
            onlineflag[0] = 1;
        }

        Log.d(TAG, "procTransBeforeOnline done.");

        return getTransOutcomeCode(discoverTransDto.getOutComeCode());
    }

    /**
     * Maps the stored CVM result to a terminal flag by comparing value strings: signature gives 1,
     * online PIN gives 2, confirmation code verified gives 3. A null or empty result, N/A, no CVM
     * or any other value gives 0.
     */
    public byte discoverEmvGetCVMFlag() {
        CardholderVerificationMethod cardholderVerificationMethod = discoverTransDto.getCvmMethod();
        if (cardholderVerificationMethod == null) {
            return 0;
        }

        if (TextUtils.isEmpty(cardholderVerificationMethod.getValue())) {
            return 0;
        }

        if (cardholderVerificationMethod.getValue().equals(CardholderVerificationMethod.N_A.getValue()) ||
                cardholderVerificationMethod.getValue().equals(CardholderVerificationMethod.NO_CVM.getValue())) {
            return 0;
        }

        if (cardholderVerificationMethod.getValue().equals(CardholderVerificationMethod.SIGNATURE.getValue())) {
            return 1;
        }

        if (cardholderVerificationMethod.getValue().equals(CardholderVerificationMethod.ONLINE_PIN.getValue())) {
            return 2;
        }

        if (cardholderVerificationMethod.getValue().equals(CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED.getValue())) {
            return 3;
        }

        return 0;
    }

    /**
     * Finds tag, given as hex text such as "9F27", in the stored record data. The value is copied
     * into buffer and its length into bufferLen[0]. It returns 0 on success, and -202 when there
     * is no outcome, the data is empty, or the tag is absent.
     */
    public int discoverEmvGetTlv(String tag, byte[] buffer, int[] bufferLen) {
        int iRet;


        if (discoverTransDto == null) {
            return -202;
        }

        if (TextUtils.isEmpty(discoverTransDto.getIccData())) {
            return -202;
        }

        byte[] outputBytes = BytesUtils.fromString(discoverTransDto.getIccData());

        iRet = TlvUtil.getTlvData(outputBytes, outputBytes.length, TlvUtil.byte2int(BytesUtils.fromString(tag)), buffer, false);

        if (iRet <= 0) {
            return -202;
        }

        bufferLen[0] = iRet;

        return 0;
    }

    /**
     * Empties the stored record data, so later discoverEmvGetTlv calls return -202. It returns
     * -202 if the data is already empty or there is no outcome.
     */
    public int discoverEmvSetTlv() {
        if (discoverTransDto == null) {
            return -202;
        }

        if (TextUtils.isEmpty(discoverTransDto.getIccData())) {
            return -202;
        }

        discoverTransDto.setIccData("");

        return 0;
    }

    /**
     * Online request, approval and online PIN request all count as success (0). Try again gives
     * -204, try another interface -208, end application -209. Decline, null and any other type
     * give -205.
     */
    private static int getTransOutcomeCode(OutcomeType outcomeType) {
        if (outcomeType == null) {
            return -205;//Decline
        }

        if ((OutcomeType.ONLINE_REQUEST == outcomeType) ||
                (OutcomeType.APPROVED == outcomeType) ||
                (OutcomeType.REQUEST_ONLINE_PIN == outcomeType)) {
            return 0;
        }

        if (OutcomeType.TRY_AGAIN == outcomeType) {
            return -204; //Try again
        }

        if (OutcomeType.TRY_ANOTHER_INTERFACE == outcomeType) {
            return -208;//Try another interface
        }

        if (OutcomeType.DECLINED == outcomeType) {
            return -205;//Decline
        }

        if (OutcomeType.END_APPLICATION == outcomeType) {
            return -209;
        }

        return -205;//Decline
    }

    /**
     * Checks the TVR (tag 95) first: if its fourth byte has bit 0x08 set, as in 00 00 00 08 00,
     * the answer is true. Otherwise the CID (tag 9F27) decides through bit 0x80, so 0x80 gives
     * true and 0x40 gives false. If neither tag is found, the answer is false.
     */
    private boolean isOnlineRequired(String iccData) {
        if (TextUtils.isEmpty(iccData)) {
            return false;
        }

        byte[] outputBytes = BytesUtils.fromString(iccData);

        byte[] tvrBytes = new byte[5];

        if (TlvUtil.getTlvData(outputBytes, outputBytes.length, TlvUtil.byte2int(BytesUtils.fromString("95")),
                tvrBytes, false) > 0) {
            if ((tvrBytes[3] & 8) != 0) {
                return true;
            }
        }

        byte[] temp = new byte[1];

        if (TlvUtil.getTlvData(outputBytes, outputBytes.length, TlvUtil.byte2int(BytesUtils.fromString("9F27")), temp, false) > 0) {
            return (temp[0] & 0x80) != 0;
        }

        return false;
    }
}
