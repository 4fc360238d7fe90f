/*
 * Builds one shared table of the EMV tags the kernel knows. Each constant is made by create, which
 * also records it in KNOWN under its integer tag value, so the table is complete once the class is
 * initialised. isTagKnown answers membership from raw identifier bytes, and getNotNull swaps a
 * parsed tag for the named constant, as DataObjectList does for each PDOL or CDOL1 entry.
 */
package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

/** The EMV data elements the contactless kernel reads or writes, by their BER-TLV tag. */
public final class EMVTags {
    /**
     * Must stay declared above the constants: static fields initialise in text order, so create
     * would otherwise find KNOWN still null and class initialisation would fail with a
     * NullPointerException. LinkedHashMap keeps the entries in declaration order.
     */
    private static final Map<Integer, Tag> KNOWN = new LinkedHashMap<>();

    private static Tag create(String hex, String name, Tag.TagFormat format) {
        Tag tag = new Tag(hex, name, format);
        // A second constant with the same hex would replace the first in KNOWN while both fields
        // remain, so lookups would return the later one.
        KNOWN.put(tag.getTag(), tag);
        return tag;
    }

    public static final Tag AID_CARD = create("4F", "Aid Card", Tag.TagFormat.b);
    public static final Tag AID_TERMINAL = create("9F06", "Aid Terminal", Tag.TagFormat.b);
    /**
     * Format n is BCD numeric; amount bytes are read as decimal digits, as
     * CvmCondition.isAmountConditionMet does with Util.binaryHexCodedDecimalToLong.
     */
    public static final Tag AMOUNT_AUTHORISED_NUMERIC = create("9F02", "Amount Authorised Numeric", Tag.TagFormat.n);
    public static final Tag AMOUNT_OTHER_NUMERIC = create("9F03", "Amount Other Numeric", Tag.TagFormat.n);
    public static final Tag APPLICATION_CURRENCY_CODE = create("9F42", "Application Currency Code", Tag.TagFormat.n);
    public static final Tag APPLICATION_FILE_LOCATOR = create("94", "Application File Locator", Tag.TagFormat.b);
    public static final Tag APPLICATION_INTERCHANGE_PROFILE = create("82", "Application Interchange Profile", Tag.TagFormat.b);
    public static final Tag APPLICATION_PRIORITY_INDICATOR = create("87", "Application Priority Indicator", Tag.TagFormat.b);
    public static final Tag APPLICATION_TEMPLATE = create("61", "Application Template", Tag.TagFormat.b);
    public static final Tag APP_CRYPTOGRAM = create("9F26", "App Cryptogram", Tag.TagFormat.b);
    /**
     * Both dates are n YYMMDD in three bytes, which CardDate turns into a Date.
     */
    public static final Tag APP_EFFECTIVE_DATE = create("5F25", "App Effective Date", Tag.TagFormat.n);
    public static final Tag APP_EXPIRATION_DATE = create("5F24", "App Expiration Date", Tag.TagFormat.n);
    public static final Tag APP_TRANSACTION_COUNTER = create("9F36", "App Transaction Counter", Tag.TagFormat.b);
    public static final Tag APP_USAGE_CONTROL = create("9F07", "App Usage Control", Tag.TagFormat.b);
    public static final Tag APP_VERSION_NUMBER_CARD = create("9F08", "App Version Number Card", Tag.TagFormat.b);
    public static final Tag APP_VERSION_NUMBER_TERMINAL = create("9F09", "App Version Number Terminal", Tag.TagFormat.b);
    /**
     * Together with the RID, this index names the CA public key used by
     * ISecureComponent.validateIssuerCertAndRecoverKey.
     */
    public static final Tag CA_PUBLIC_KEY_INDEX_CARD = create("8F", "Ca Public Key Index Card", Tag.TagFormat.b);
    /**
     * Its value is a tag and length list parsed by DataObjectList, as is the PDOL's.
     */
    public static final Tag CDOL1 = create("8C", "Cdol1", Tag.TagFormat.b);
    public static final Tag COMMAND_TEMPLATE = create("83", "Command Template", Tag.TagFormat.b);
    public static final Tag CONTACLESS_READER_CAPABILITIES = create("9F6D", "Contacless Reader Capabilities", Tag.TagFormat.b);
    /**
     * The top two bits of its first byte give the cryptogram type read by CryptogramInfo: 0x80
     * shifted right by 6 is 2, an ARQC.
     */
    public static final Tag CRYPTOGRAM_INFORMATION_DATA = create("9F27", "Cryptogram Information Data", Tag.TagFormat.b);
    public static final Tag CVM_LIST = create("8E", "Cvm List", Tag.TagFormat.b);
    public static final Tag CVM_RESULTS = create("9F34", "Cvm Results", Tag.TagFormat.b);
    public static final Tag DATA_AUTHENTICATION_CODE = create("9F45", "Data Authentication Code", Tag.TagFormat.b);
    public static final Tag DEDICATED_FILE_NAME = create("84", "Dedicated File Name", Tag.TagFormat.b);
    public static final Tag ENHENCED_CONTACTLESS_READER_CAPABILITIES = create("9F6E", "Enhanced Contactless Reader Capabilities", Tag.TagFormat.b);
    public static final Tag FCI_ISSUER_DISCRETIONARY_DATA = create("BF0C", "Fci Issuer Discretionary Data", Tag.TagFormat.b);
    public static final Tag FCI_PROPRIETARY_TEMPLATE = create("A5", "Fci Proprietary Template", Tag.TagFormat.b);
    public static final Tag FCI_TEMPLATE = create("6F", "Fci Template", Tag.TagFormat.b);
    public static final Tag ICC_DYNAMIC_NUMBER = create("9F4C", "Icc Dynamic Number", Tag.TagFormat.b);
    /**
     * Certificate, exponent and remainder of the ICC key are the inputs to
     * validateICCCertAndRecoverKey; the issuer ones, 90, 9F32 and 92, feed
     * validateIssuerCertAndRecoverKey.
     */
    public static final Tag ICC_PUBLIC_KEY_CERT = create("9F46", "Icc Public Key Cert", Tag.TagFormat.b);
    public static final Tag ICC_PUBLIC_KEY_EXP = create("9F47", "Icc Public Key Exp", Tag.TagFormat.b);
    public static final Tag ICC_PUBLIC_KEY_REMAINDER = create("9F48", "Icc Public Key Remainder", Tag.TagFormat.b);
    public static final Tag ISSUER_ACTION_CODE_DENIAL = create("9F0E", "Issuer Action Code Denial", Tag.TagFormat.b);
    public static final Tag ISSUER_APPLICATION_DATA = create("9F10", "Issuer Application Data", Tag.TagFormat.b);
    public static final Tag ISSUER_COUNTRY_CODE = create("5F28", "Issuer Country Code", Tag.TagFormat.n);
    public static final Tag ISSUER_PUBLIC_KEY_CERT = create("90", "Issuer Public Key Cert", Tag.TagFormat.b);
    public static final Tag ISSUER_PUBLIC_KEY_EXP = create("9F32", "Issuer Public Key Exp", Tag.TagFormat.b);
    public static final Tag ISSUER_PUBLIC_KEY_REMAINDER = create("92", "Issuer Public Key Remainder", Tag.TagFormat.b);
    public static final Tag MOBILE_CVM_RESULTS = create("9F71", "Mobile Cvm Results", Tag.TagFormat.b);
    /**
     * PAN is cn, compressed numeric padded with trailing F nibbles; track 1 is ans text.
     */
    public static final Tag PAN = create("5A", "Pan", Tag.TagFormat.cn);
    public static final Tag PAN_SEQUENCE_NUMBER = create("5F34", "Pan Sequence Number", Tag.TagFormat.n);
    public static final Tag PDOL = create("9F38", "Pdol", Tag.TagFormat.b);
    public static final Tag RECORD_TEMPLATE = create("70", "Record Template", Tag.TagFormat.b);
    public static final Tag RESPONSE_MESSAGE_TEMPLATE_1 = create("80", "Response Message Template 1", Tag.TagFormat.b);
    public static final Tag RESPONSE_MESSAGE_TEMPLATE_2 = create("77", "Response Message Template 2", Tag.TagFormat.b);
    public static final Tag SDA_TAG_LIST = create("9F4A", "Sda Tag List", Tag.TagFormat.b);
    public static final Tag SIGNED_DYNAMIC_APPLICATION_DATA = create("9F4B", "Signed Dynamic Application Data", Tag.TagFormat.b);
    public static final Tag SIGNED_STATIC_APP_DATA = create("93", "Signed Static App Data", Tag.TagFormat.b);
    public static final Tag TERMINAL_CAPABILITIES = create("9F33", "Terminal Capabilities", Tag.TagFormat.b);
    public static final Tag TERMINAL_COUNTRY_CODE = create("9F1A", "Terminal Country Code", Tag.TagFormat.n);
    public static final Tag TERMINAL_TYPE = create("9F35", "Terminal Type", Tag.TagFormat.n);
    /**
     * BitFields.update rewrites the TVR (5 bytes) and the TSI (9B, 2 bytes) under these tags.
     */
    public static final Tag TERMINAL_VERIFICATION_RESULTS = create("95", "Terminal Verification Results", Tag.TagFormat.b);
    public static final Tag TRACK1_DATA = create("56", "Track1 Data", Tag.TagFormat.ans);
    public static final Tag TRACK_2_EQV_DATA = create("57", "Track 2 Eqv Data", Tag.TagFormat.b);
    public static final Tag TRANSACTION_CURRENCY_CODE = create("5F2A", "Transaction Currency Code", Tag.TagFormat.n);
    public static final Tag TRANSACTION_DATE = create("9A", "Transaction Date", Tag.TagFormat.n);
    public static final Tag TRANSACTION_STATUS_INFORMATION = create("9B", "Transaction Status Information", Tag.TagFormat.b);
    public static final Tag TRANSACTION_TYPE = create("9C", "Transaction Type", Tag.TagFormat.n);
    public static final Tag UNPREDICTABLE_NUMBER = create("9F37", "Unpredictable Number", Tag.TagFormat.b);

    /**
     * Not instantiable; only the static table and lookups are used.
     */
    private EMVTags() {
    }

    /** Whether the tag with these identifier bytes is one of the kernel's known tags. */
    public static boolean isTagKnown(byte[] tagBytes) {
        // The key comes from Util.byteArrayToInt, so it must yield the same integer that
        // Tag.getTag gives for that hex, or a known tag reads as unknown.
        return KNOWN.containsKey(Util.byteArrayToInt(tagBytes));
    }

    /** The known tag with the same identifier, or the given tag itself when it is not known. */
    public static Tag getNotNull(Tag tag) {
        // An unknown tag comes back unchanged rather than as null, so a card's proprietary tag
        // still parses; only known ones get the shared name and format.
        Tag known = KNOWN.get(tag.getTag());
        return known != null ? known : tag;
    }
}
