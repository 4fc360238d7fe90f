/*
 * Holds constants for the contactless EMV flow: the NFC slot id, numeric outcome codes, an
 * approval message, a table turning outcome codes into readable error text, and the list of EMV
 * tags used for card application data. The positive OutComeCode values reappear in decimal as keys
 * of ERR_OUTCOME_CODE, so a code can be looked up after converting it to a string. Negative keys
 * carry kernel and card errors, grouped by card scheme from -100 down.
 */
package com.peltero.calvitec.EMV.consts;

import java.util.HashMap;
import java.util.Map;

public class MhdEmvConst {
    /**
     * Slot number 1 is the NFC card slot.
     */
    public static final int CARD_NFC_SLOT = 0x01;

    /**
     * Values written in hex match the decimal map keys: 0xFF is "255", 0x100 is "256", 0x101 is
     * "257", 0x104 is "260" and 0x105 is "261". MHD_EMV_OUTCOME_OK (0) has no map entry.
     */
    public class OutComeCode {
        public static final int MHD_EMV_OUTCOME_OK = 0;
        public static final int MHD_EMV_OUTCOME_NO_NFC_PROVIDER = 0xFF;
        public static final int MHD_EMV_OUTCOME_NO_PARAM = 0x100;
        public static final int MHD_EMV_OUTCOME_AMOUNT_ERROR = 0x101;
        public static final int MHD_EMV_OUTCOME_GENERATE_KEY_ERROR = 0x104;
        public static final int MHD_EMV_OUTCOME_CARD_DATA_ENCRYPT_ERROR = 0x105;
    }

    public class OutComeMessage {
        /**
         * Text that marks approval; it is not a key of ERR_OUTCOME_CODE.
         */
        public static final String APPROVED = "SUCCESS";
    }

    /**
     * Keys are decimal strings, so an int outcome such as -9 must be looked up as "-9". An
     * unlisted code gives null from get. The map is a public, mutable HashMap filled once in the
     * static block below.
     */
    public static final Map<String,String> ERR_OUTCOME_CODE = new HashMap<String, String>();
    static {
        // General codes run from -1 to -38, and several share one card-data message, for example
        // -1, -6, -13 and -14.
        ERR_OUTCOME_CODE.put("-1","Consumer Card issue, the card doesn’t return the correct data to the SoftPOS");
        ERR_OUTCOME_CODE.put("-2","Consumer Card issue, the card a application is blocked and cannot be used");
        ERR_OUTCOME_CODE.put("-3","No matched card application detected for terminal/Softpos App");
        ERR_OUTCOME_CODE.put("-4","The transaction is cancelled by users");
        ERR_OUTCOME_CODE.put("-5","This error will not happen in the production environment after L2 and L3 certification");
        ERR_OUTCOME_CODE.put("-6","Consumer Card issue, the card doesn’t return the correct data to the SoftPOS");
        ERR_OUTCOME_CODE.put("-7","The transaction is not accepted by the card issuer");
        ERR_OUTCOME_CODE.put("-8","The transaction is declined by the card and cannot perform the transaction");
        ERR_OUTCOME_CODE.put("-9","CAPK key expired");
        ERR_OUTCOME_CODE.put("-10","No Pinpad detected");
        ERR_OUTCOME_CODE.put("-11","No PIN entry detected");
        ERR_OUTCOME_CODE.put("-12","CAPK Key Checksum error");
        ERR_OUTCOME_CODE.put("-13","Consumer Card issue, the card doesn’t return the correct data to the SoftPOS");
        ERR_OUTCOME_CODE.put("-14","Consumer Card issue, the card doesn’t return the correct data to the SoftPOS");
        ERR_OUTCOME_CODE.put("-15","Exceed limit for number of AID or CAPK");
        ERR_OUTCOME_CODE.put("-16","No log entry read from FCI");
        ERR_OUTCOME_CODE.put("-17","No record in the transaction log");
        ERR_OUTCOME_CODE.put("-18","No log item or log item error");
        ERR_OUTCOME_CODE.put("-19","Phone NFC issue, the NFC interface is reset");
        ERR_OUTCOME_CODE.put("-20","ICC command error for the APDU exchange between card and NFC");
        ERR_OUTCOME_CODE.put("-21","Consumer Card issue, the card communication is blocked and cannot be used");
        ERR_OUTCOME_CODE.put("-22","Consumer Card issue, the card has no date to be read and cannot be used");
        ERR_OUTCOME_CODE.put("-23","UPI Specific,RFID failed");
        ERR_OUTCOME_CODE.put("-24","UPI Specific,The card is expired");
        ERR_OUTCOME_CODE.put("-25","UPI Specific,The card is blacklisted");
        ERR_OUTCOME_CODE.put("-26","Consumer card issue, the card doesn’t return the correct data to the SoftPOS");
        ERR_OUTCOME_CODE.put("-27","Consumer card issue, the card contactless application cannot be used and ask to use contact or MagStrip");
        ERR_OUTCOME_CODE.put("-28","Consumer card issue, the last record of the card cannot be read");
        ERR_OUTCOME_CODE.put("-29","The transaction amount exceeds the allowed contactless transaction limit");
        ERR_OUTCOME_CODE.put("-30","Null pointer");
        ERR_OUTCOME_CODE.put("-31","No amount is input in the transaction");
        ERR_OUTCOME_CODE.put("-32","The PIN is blocked");
        ERR_OUTCOME_CODE.put("-33","EMV File error");
        ERR_OUTCOME_CODE.put("-34","EMV data already existed");
        ERR_OUTCOME_CODE.put("-35","Application path error");
        ERR_OUTCOME_CODE.put("-36","Unknown error");
        ERR_OUTCOME_CODE.put("-37","For Mastercard Paypass to output transaction ");
        ERR_OUTCOME_CODE.put("-38","The card application is not allowed for the transaction");
        //AMEX parameter: -100 ~ -199
        ERR_OUTCOME_CODE.put("-100","AMEX transaction processing error");
        ERR_OUTCOME_CODE.put("-101","AMEX config parameter error");
        ERR_OUTCOME_CODE.put("-102","AMEX open kernel error");
        ERR_OUTCOME_CODE.put("-103","AMEX init transaction data error");
        ERR_OUTCOME_CODE.put("-104","AMEX parsing PPSE response error");
        ERR_OUTCOME_CODE.put("-105","AMEX recovery IC card public key error");
        ERR_OUTCOME_CODE.put("-106","AMEX recovery issuer public key error");
        ERR_OUTCOME_CODE.put("-107","Amex recovery signature data error");
        //Discover parameter: -200 ~ -299
        ERR_OUTCOME_CODE.put("-201","Discover config parameters error");
        ERR_OUTCOME_CODE.put("-202","Discover kernel data error");
        ERR_OUTCOME_CODE.put("-203","Discover select next application");
        ERR_OUTCOME_CODE.put("-204","Discover try it again");
        ERR_OUTCOME_CODE.put("-205","Discover transaction declined");
        ERR_OUTCOME_CODE.put("-208","Discover try another interface");
        ERR_OUTCOME_CODE.put("-209","Discover kernel end the application");
        //JCB parameter: -300 ~ -399
        ERR_OUTCOME_CODE.put("-301","JCB config parameters error");
        ERR_OUTCOME_CODE.put("-302","JCB transaction init data error");
        ERR_OUTCOME_CODE.put("-303","JCB transaction declined");
        ERR_OUTCOME_CODE.put("-304","JCB get final data error");

        // These positive entries mirror the OutComeCode constants rather than kernel results.
        ERR_OUTCOME_CODE.put("255","No NFC provider");
        ERR_OUTCOME_CODE.put("256","EMV parameters is NULL");
        ERR_OUTCOME_CODE.put("257","EMV transaction auth amount can not be 0.0");
        ERR_OUTCOME_CODE.put("260","Generate the card data encryption key error");
        ERR_OUTCOME_CODE.put("261","Encryption card data error");

    }

    /**
     * Tags are uppercase hex strings of one or two bytes, for example "95" and "9F26". "57" is the
     * EMV track 2 equivalent data tag.
     */
    public static final String[] EMV_APP_TAGS = {"57","9F26","9F10","9F27","9F33","9F34","9F35",
            "9F37","9F36","95","5A","5F24","9A","9B","9C","9F02","5F2A",
            "82","9F1A","9F03","84","4F","9F66","9F6E","9F6B","5F34","9F7C"};

}
