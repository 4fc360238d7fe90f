/*
 * Bridges the host EMV configuration to a SoftPOS contactless kernel and drives one card
 * transaction through it. The expected order is getInstance, setCommProvider, setAmexConfigParam,
 * beforeAmexTrans and then procTransBeforeOnline, after which the amexEmv* accessors read the last
 * kernel response. Application and terminal parameters are turned into JSON through
 * AmexConfigDataDto and ObjectMapper. Configuration JSON is encrypted by the secure component
 * before the kernel takes it, while transaction-start JSON is passed as plain text. Card APDUs
 * travel through NfcCommTranceive to the provider until the kernel stops asking for card reads.
 * The kernel, secure component and terminal adaptor are static, so every instance shares them.
 */
package com.peltero.calvitec.EMV.AmexKernel;

import com.telrilor.mobilepayments.softposkernel.model.KernelTransactionResponse;
import com.telrilor.mobilepayments.softposkernel.model.OperationStatus;
import com.telrilor.mobilepayments.softposkernel.model.OutCome;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.service.SoftPOSKernel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peltero.InternalAPI.CardCommunicationProvider;
import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.EMV_PARAM;
import com.peltero.MineHades.MhdCPOC;
import com.peltero.calvitec.Utils.BytesUtils;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmexKernelEntry implements AmexConst {

    private static final Logger LOGGER = LoggerFactory.getLogger(MhdCPOC.class);

    /**
     * Cached instance handed out by getInstance; it is created lazily on the first call.
     */
    private static AmexKernelEntry Instance;
    /**
     * Created only once, by the first setCommProvider call, and bound to the instance that made
     * that call.
     */
    private static NfcCommTranceive nfcCommTranceive;
    private static AmexSecureComponent secureComponent;
    private static AmexTerminalAdaptor terminalAdaptor;
    private static SoftPOSKernel softPOSKernel;

    private CardCommunicationProvider provider;
    /**
     * Holds the outcome of the last processTransaction call, which amexEmvGetTlv, amexEmvSetTlv
     * and amexEmvGetCVMFlag read.
     */
    private KernelTransactionResponse response;

    public static AmexKernelEntry getInstance() {
        if (Instance == null) {
            Instance = new AmexKernelEntry();
        }
        return Instance;
    }

    /**
     * Must run before procTransBeforeOnline, because that method sends APDUs through
     * nfcCommTranceive and the provider set here.
     */
    public void setCommProvider(CardCommunicationProvider commProvider) {
        provider = commProvider;
        if (nfcCommTranceive == null)
            nfcCommTranceive = new NfcCommTranceive();
    }

    /**
     * Each construction replaces the shared static secure component, terminal adaptor and kernel,
     * so state configured earlier on them is discarded.
     */
    public AmexKernelEntry() {
        secureComponent = new AmexSecureComponent();
        terminalAdaptor = new AmexTerminalAdaptor();
        response = new KernelTransactionResponse();
        softPOSKernel = new SoftPOSKernel(secureComponent, terminalAdaptor, 10000L);
        LOGGER.info("AmexKernelEntry");
    }

    /**
     * Returns 0 on success and -101 on any failure: missing AIDs or parameters, a JSON error, a
     * failed encryption (configure returns null), or a non-zero kernel reason code.
     */
    public int setAmexConfigParam(List<EMV_APPLIST> apps, EMV_PARAM emv_param) {
        LOGGER.info("setAmexConfigParam");
        if (apps == null || apps.size() < 1) {
            LOGGER.error("NO Amex AID configured from Application!!!");
            return -101;
        }

        if (emv_param == null) {
            LOGGER.error("emv_param is NULL.");
            return -101;
        }
        if (emv_param.getCL_ReaderCapability() == null) {
            LOGGER.error("emv_param.CL_ReaderCapability is NULL.");
            return -101;
        }
        if (emv_param.getCL_ReaderCapabilityEx() == null) {
            LOGGER.error("emv_param.CL_ReaderCapabilityEx is NULL.");
            return -101;
        }

        // Both reader capability values are stored as secure data before the kernel is configured.
        MhdCPOC.getInstance().MhdSec_WriteSecureData("clReaderCapability", emv_param.getCL_ReaderCapability());
        MhdCPOC.getInstance().MhdSec_WriteSecureData("clReaderCapabilityEx", emv_param.getCL_ReaderCapabilityEx());

        String configParams;
        try {
            configParams = this.getConfigParams(apps, emv_param);
        } catch (AmexTransException e) {
            LOGGER.error("AMEX setAmexConfigParam exception.");
            return -101;
        }
        OperationStatus configureStatus = configure(configParams);
        if (null == configureStatus) {
            LOGGER.error("AMEX setAmexConfigParam error.");
            return -101;
        }
        LOGGER.info("configure returns:{}", configureStatus.getReasonCode());
        if (0 != configureStatus.getReasonCode()) {
            LOGGER.error("setAmexConfigParam :{}", configureStatus.getDetailMessage());
            return -101;
        }
        return 0;
    }

    /**
     * Opens the kernel and starts a transaction, returning 0 only when the kernel answers
     * CARD_READ, which means it is waiting for card data. It returns -102 when open fails and -103
     * for a JSON error or any other outcome; the kernel is closed on every failure path.
     */
    public int beforeAmexTrans(EMV_PARAM appParam, long amount, long amount_Other, byte[] date, byte[] reserved, int trans_flow) {
        LOGGER.info("beforeAmexTrans");

        // The status copied into this local response is not returned or kept after the method
        // ends.
        KernelTransactionResponse response = new KernelTransactionResponse();

        OperationStatus openStatus = softPOSKernel.open(0, null);
        if (openStatus.getReasonCode() != 0) {
            LOGGER.error("beforeAmexTrans softPOSKernel.open error,errorCode:{},detailMessage:{}", openStatus.getReasonCode(),
                    openStatus.getDetailMessage());
            response.setReasonCode(openStatus.getReasonCode());
            response.setDetailMessage(openStatus.getDetailMessage());
            softPOSKernel.close();
            return -102;
        }

        String initTransData;
        try {
            initTransData = this.getInitTransactionData(appParam, amount, amount_Other, date, reserved, trans_flow);
        } catch (AmexTransException e) {
            LOGGER.error("beforeAmexTrans exception.");
            softPOSKernel.close();
            return -103;
        }

        KernelTransactionResponse response1 = softPOSKernel.initiateTransaction(initTransData, true);

        if (response1.getOutCome() != OutCome.CARD_READ) {
            LOGGER.error("beforeAmexTrans :{}", response1.getDetailMessage());
            softPOSKernel.close();
            return -103;
        }

        return 0;
    }

    /**
     * The first card response fed to the kernel is the PPSE response.
     */
    public int procTransBeforeOnline(byte[] isNeedPbocPro, byte[] pPpseResp) {

        byte[] pPpseResponse = pPpseResp;

        // A response of two bytes or fewer cannot carry data beyond a status word, so -104 is
        // returned and the kernel is closed.
        if (null == pPpseResp || pPpseResp.length <= 2) {
            LOGGER.error("Invalid PPSE Response Data");
            softPOSKernel.close();
            return -104;
        }

        // Ping-pong loop: the kernel consumes the latest card response and, while its outcome
        // stays CARD_READ, supplies the next command APDU. That APDU is sent to the card, and the
        // card's answer becomes the next input. Any other outcome ends the loop and leaves the
        // final result in the response field.
        do {
            response = softPOSKernel.processTransaction(pPpseResponse);
            if (response.getOutCome() != OutCome.CARD_READ) {
                LOGGER.info("softPOSKernel.processTransaction break.errorCode = {},detailMessage:{}", response.getReasonCode(),
                        response.getDetailMessage());
                break;
            }
            byte[] cmdApdu = response.getApduBuffer();
            pPpseResponse = nfcCommTranceive.send(cmdApdu);
        } while (response.getOutCome() == OutCome.CARD_READ);

        // Any non-zero reason code closes the kernel and returns -100, whatever the outcome.
        if (response.getReasonCode() != 0) {
            softPOSKernel.close();
            return -100;
        }

        // The flag is only ever set to 1 here, so the caller must clear isNeedPbocPro[0]
        // beforehand if it reuses the array.
        if (terminalAdaptor.isOnline()) {
            isNeedPbocPro[0] = 1;
        }

        return 0;
    }

    /**
     * Inner class, so it reaches the provider field of the enclosing instance it was created in.
     */
    public class NfcCommTranceive implements ICommInterface {

        @Override
        public byte[] send(byte[] request) {
            return provider.rawNfcRxtx(request);
        }
    }

    /**
     * Draws one random byte and passes it to both the encryption and the kernel call, so the
     * kernel works with the same value. The output buffer gets 100 bytes of slack over the plain
     * JSON and is then trimmed to the length the encryptor reports. A length of zero or less
     * yields null.
     */
    public OperationStatus configure(String configDto) {
        byte[] rndNum = new byte[1];
        secureComponent.generateRandom(rndNum);
        byte[] configData = configDto.getBytes();
        byte[] encryptData = new byte[configData.length + 100];
        int encryptLen = secureComponent.encryptData(configData, encryptData, rndNum[0]);
        if (encryptLen <= 0) {
            return null;
        }
        byte[] encryptBuffer = new byte[encryptLen];
        System.arraycopy(encryptData, 0, encryptBuffer, 0, encryptLen);
        return softPOSKernel.configure(encryptBuffer, 92, rndNum[0]);
    }

    /**
     * Copies the value of every entry whose tag string equals tag into val and sets pLen[0]; val
     * must be at least as long as the value. It returns -100 only when there is no transaction
     * data; it still returns 0 when the tag is absent, leaving pLen untouched.
     */
    public int amexEmvGetTlv(String tag, byte[] val, int[] pLen) {
        Map<Tag, byte[]> transData = response.getTransactionData();
        if (transData == null || transData.isEmpty()) {
            return -100;
        }

        for (Tag emvTag : transData.keySet()) {
            if (emvTag.getTagString().equals(tag)) {
                byte[] data = transData.get(emvTag);
                if (data != null) {
                    System.arraycopy(data, 0, val, 0, data.length);
                    pLen[0] = data.length;
                }
            }
        }

        return 0;
    }

    /**
     * Only replaces values for tags already present in the transaction data; an unknown tag adds
     * nothing and still returns 0. The input is copied first, so later changes to val do not
     * affect the stored value.
     */
    public int amexEmvSetTlv(String tag, byte[] val) {
        Map<Tag, byte[]> transData = response.getTransactionData();
        if (transData == null || transData.isEmpty() || val == null) {
            return -100;
        }

        byte[] value = new byte[val.length];
        System.arraycopy(val, 0, value, 0, val.length);
        for (Tag emvTag : transData.keySet()) {
            if (emvTag.getTagString().equals(tag))
                transData.put(emvTag, value);
        }
        return 0;
    }

    /**
     * Signature is checked first, so if the response flags both signature and online PIN, 1 is
     * returned.
     */
    public byte amexEmvGetCVMFlag() {
        if (response == null)
            return 0;
        if (response.isSignatureLine()) {
            return 1;
        } else if (response.isOnlinePin()) {
            return 2;
        } else
            return 0;
    }

    /**
     * Every configured application adds one AID entry and one RID entry, so the RID list has as
     * many entries as there are applications. The exception and revocation lists and the
     * terminal-level EMV tags are added once.
     */
    private String getConfigParams(List<EMV_APPLIST> apps, EMV_PARAM emv_param) {

        AmexConfigDataDto configDataDto = new AmexConfigDataDto();
        List<AmexConfigDataDto.AidDataDto> aidDataDtoList = new ArrayList<>();
        List<AmexConfigDataDto.RidDataDto> ridDataDtoList = new ArrayList<>();

        for (int i = 0; i < apps.size(); i++) {
            // aid configure
            AmexConfigDataDto.AidDataDto aidDataDto = new AmexConfigDataDto.AidDataDto();
            aidDataDto.setAid(BytesUtils.bytesToStringNoSpace(apps.get(i).getAID()));
            // The version hex is right-padded with '0' to 12 characters; for example, version
            // bytes 0001 become "000100000000".
            aidDataDto.setAppVer(com.peltero.calvitec.EMV.EmvReader.utils.BytesUtils.padright(
                    BytesUtils.bytesToStringNoSpace(apps.get(i).getVersion()), 12, '0'));
            // Inverts the flag: selFlag 0 gives indicator 1, and any other value gives 0.
            aidDataDto.setAppSelectIndicator(apps.get(i).getSelFlag() == 0 ? 1 : 0);
            aidDataDto.setCvmLimit(getFormatAmount(apps.get(i).getCL_CVMLimit()));
            aidDataDto.setTxnLimit(getFormatAmount(apps.get(i).getCL_TransLimit()));
            aidDataDto.setFloorLimit(getFormatAmount(apps.get(i).getCL_FloorLimit()));
            aidDataDtoList.add(aidDataDto);
            // rid configure
            AmexConfigDataDto.RidDataDto ridDataDto = new AmexConfigDataDto.RidDataDto();
            ridDataDto.setRid("A000000025");
            // The first ten characters of each TAC string are kept; a string shorter than ten
            // characters makes substring throw.
            ridDataDto.setTacDecline(BytesUtils.bytesToStringNoSpace(apps.get(i).getTacDenial()).substring(0, 10));
            ridDataDto.setTacOnline(BytesUtils.bytesToStringNoSpace(apps.get(i).getTacOnline()).substring(0, 10));
            ridDataDto.setTacDefault(BytesUtils.bytesToStringNoSpace(apps.get(i).getTacDefault()).substring(0, 10));
            ridDataDtoList.add(ridDataDto);
        }

        // expetion file configure
        List<AmexConfigDataDto.ExcptionDataDto> excptionDataDtoList = new ArrayList<>();
        // A single fixed exception-file entry with a constant PAN and sequence number "00", the
        // same for every configuration.
        AmexConfigDataDto.ExcptionDataDto excptionDataDto = new AmexConfigDataDto.ExcptionDataDto();
        excptionDataDto.setPan("373737345678904F");
        excptionDataDto.setPanSeqNo("00");
        excptionDataDtoList.add(excptionDataDto);

        // revocation list configure
        List<AmexConfigDataDto.RevocationDataDto> revocationDataDtoList = new ArrayList<>();
        // A single fixed revocation entry with index 1 and an empty additional-data string.
        AmexConfigDataDto.RevocationDataDto revocationDataDto = new AmexConfigDataDto.RevocationDataDto();
        revocationDataDto.setAdditionalData("");
        revocationDataDto.setIndex(1);
        revocationDataDto.setRid("A000000025");
        revocationDataDto.setCertNo("001000");
        revocationDataDtoList.add(revocationDataDto);

        // emv data configure
        List<AmexConfigDataDto.EmvDataDto> emvDataDtoList = new ArrayList<>();
        AmexConfigDataDto.EmvDataDto emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F33");
        emvDataDto.setTag_name("Terminal Capabilities");
        emvDataDto.setTag_value(BytesUtils.bytesToStringNoSpace(emv_param.getCapability()));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F40");
        emvDataDto.setTag_name("Additional Terminal Capabilities");
        emvDataDto.setTag_value(BytesUtils.bytesToStringNoSpace(emv_param.getExCapability()));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F6D");
        emvDataDto.setTag_name("Contactless Reader Capabilities");
        emvDataDto.setTag_value(BytesUtils.bytesToStringNoSpace(emv_param.getCL_ReaderCapability()));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F6E");
        emvDataDto.setTag_name("Enhanced Contactless Reader Capabilities");
        emvDataDto.setTag_value(BytesUtils.bytesToStringNoSpace(emv_param.getCL_ReaderCapabilityEx()));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F1B");
        emvDataDto.setTag_name("Terminal Floor Limit");
        // The terminal floor limit is sent as a constant rather than taken from emv_param; per-AID
        // floor limits are set above.
        emvDataDto.setTag_value("00000000");
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F35");
        emvDataDto.setTag_name("Terminal Type");
        // The single terminal-type byte is wrapped in an array so the byte-array formatter can
        // render it.
        emvDataDto.setTag_value(com.peltero.calvitec.EMV.EmvReader.utils.BytesUtils.bytesToStringNoSpace(
                new byte[]{emv_param.getTerminalType()}));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F1A");
        emvDataDto.setTag_name("Terminal Country Code");
        emvDataDto.setTag_value(BytesUtils.bytesToStringNoSpace(emv_param.getCountryCode()));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F15");
        emvDataDto.setTag_name("Merchant Category Code");
        emvDataDto.setTag_value(BytesUtils.bytesToStringNoSpace(emv_param.getMerchCateCode()));
        emvDataDtoList.add(emvDataDto);

        emvDataDto = new AmexConfigDataDto.EmvDataDto();
        emvDataDto.setTag("9F4E");
        emvDataDto.setTag_name("Merchant Name and Location");
        emvDataDto.setTag_value(getFormatMerchantName(emv_param.getMerchName()));
        emvDataDtoList.add(emvDataDto);

        configDataDto.setAidDataDtoList(aidDataDtoList);
        configDataDto.setExceptionDataDtoList(excptionDataDtoList);
        configDataDto.setRevocationDataDtoList(revocationDataDtoList);
        configDataDto.setRidDataDtoList(ridDataDtoList);
        configDataDto.setEmvDataDtoList(emvDataDtoList);

        String configParams;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            configParams = objectMapper.writeValueAsString(configDataDto);
            LOGGER.info("configParams = {}", configParams);
        } catch (JsonProcessingException e) {
            LOGGER.error("AMEX trans config param error.");
            throw new AmexTransException("AMEX trans config param exception," + e.getMessage());
        }

        return configParams;
    }

    /**
     * Builds the transaction-start tag list in order: type, date, currency, unpredictable number,
     * amount and other amount. The list is serialised as a bare JSON array, not wrapped in
     * AmexConfigDataDto.
     */
    private String getInitTransactionData(EMV_PARAM appParam, long amount, long amount_Other, byte[] date, byte[] reserved,
                                          int trans_flow) {
        String initTransData;
        List<AmexConfigDataDto.EmvDataDto> emvDataDto = new ArrayList<>();
        AmexConfigDataDto.EmvDataDto emvDataDto1 = new AmexConfigDataDto.EmvDataDto();

        emvDataDto1.setTag("9C");
        emvDataDto1.setTag_name("Transaction Type");
        // trans_flow is rendered in decimal and left-padded to two characters; for example, 0
        // gives "00" and 9 gives "09".
        emvDataDto1.setTag_value(com.peltero.calvitec.EMV.EmvReader.utils.BytesUtils.padleft(
                Integer.toString(trans_flow), 2, '0'));
        emvDataDto.add(emvDataDto1);

        emvDataDto1 = new AmexConfigDataDto.EmvDataDto();
        emvDataDto1.setTag("9A");
        emvDataDto1.setTag_name("Transaction Date");
        emvDataDto1.setTag_value(BytesUtils.bytesToStringNoSpace(date));
        emvDataDto.add(emvDataDto1);

        emvDataDto1 = new AmexConfigDataDto.EmvDataDto();
        emvDataDto1.setTag("5F2A");
        emvDataDto1.setTag_name("Transaction Currency Code");
        emvDataDto1.setTag_value(BytesUtils.bytesToStringNoSpace(appParam.getTransCurrCode()));
        emvDataDto.add(emvDataDto1);

        emvDataDto1 = new AmexConfigDataDto.EmvDataDto();
        emvDataDto1.setTag("9F37");
        emvDataDto1.setTag_name("Unpredictable Number");
        // A fresh random value is drawn for every transaction start.
        emvDataDto1.setTag_value(getUnpredictableNum());
        emvDataDto.add(emvDataDto1);

        emvDataDto1 = new AmexConfigDataDto.EmvDataDto();
        emvDataDto1.setTag("9F02");
        emvDataDto1.setTag_name("Amount Authorized");
        emvDataDto1.setTag_value(getFormatAmount(amount));
        emvDataDto.add(emvDataDto1);

        emvDataDto1 = new AmexConfigDataDto.EmvDataDto();
        emvDataDto1.setTag("9F03");
        emvDataDto1.setTag_name("Amount Other");
        emvDataDto1.setTag_value(getFormatAmount(amount_Other));
        emvDataDto.add(emvDataDto1);

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            initTransData = objectMapper.writeValueAsString(emvDataDto);
            LOGGER.info("initTransData = {}", initTransData);
        } catch (JsonProcessingException e) {
            LOGGER.error("AMEX trans init trans data error.");
            throw new AmexTransException("AMEX init trans data exception," + e.getMessage());
        }

        return initTransData;
    }


    /**
     * Fixed length of amount, 12 digits
     */
    private static String getFormatAmount(long amount) {
        // Locale.US is fixed and grouping is turned off, so the digits are never separated. With a
        // minimum and maximum of 12 integer digits, 1500 becomes "000000001500". A value longer
        // than 12 digits keeps only its low 12 digits.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(false);
        format.setMaximumIntegerDigits(12);
        format.setMinimumIntegerDigits(12);

        return format.format(amount);
    }

    /**
     * @param merchName merchant name,Cut out the valid strings
     * @return merchant name
     */
    private static String getFormatMerchantName(byte[] merchName) {
        // A null name yields an empty string instead of an exception.
        if (merchName == null) {
            return "";
        } else {
            int namelen;
            // namelen stops at the first zero byte, or at the array length if there is none; for
            // example, {'A','B',0,'C'} gives 2.
            for (namelen = 0; namelen < merchName.length; namelen++) {
                if (merchName[namelen] == 0)
                    break;
            }
            byte[] realMerchName = new byte[namelen];
            System.arraycopy(merchName, 0, realMerchName, 0, namelen);
            return BytesUtils.bytesToStringNoSpace(realMerchName);
        }
    }

    private static String getUnpredictableNum() {
        SecureRandom random = new SecureRandom();
        // nextInt(89999999) returns 0 to 89999998, so the result lies between 10000000 and
        // 99999998 and always has eight decimal digits.
        int unpredictableNum = random.nextInt(89999999) + 10000000;
        return Integer.toString(unpredictableNum);
    }
}
