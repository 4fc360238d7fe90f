/*
 * Maps each kernel result to a fixed numeric code and a human-readable message, which
 * OperationStatus copies and SoftPOSException carries. The codes fall into groups: general results
 * and config checks use small decimal values (0 to 115), while card-dialogue failures use hex
 * blocks, 0x100 for selection, 0x200 for processing options, 0x300 for record reading and later
 * checks, and 0x400 for Generate AC. Every code listed is distinct, so a reason code identifies
 * one constant.
 */
package com.telrilor.mobilepayments.softposkernel.errorhandler;

/***********************************************************************************************************
 * This enum is used to define error/status code and corresponding message, this class calls the constructor,
 * with widht code and message
 ***********************************************************************************************************
 */
public enum ApiReturnCodes {
    /**
     * Code 0 is also what OperationStatus holds when built with its no-argument constructor.
     */
    SUCCESS_00(0, "SUCCESS"),
    FAIL_01(1, "FAILED"),
    TRY_AGAIN(2, "Try Again"),

    /*Managed Errors */
    UnknownError(9, "Unknown Error"),
    /**
     * These four are written in decimal, so 97 to 100 stay well below the 0x100 selection block.
     */
    API_ERROR_01(97, "Card Not Presented"),
    API_ERROR_02(98, "INCONSISTENT_API_CALL"),
    API_ERROR_03(99, "Json Tag list or Tag value not correct"),
    API_ERROR_04(100, "Json Configuration not correct"),

    /**
     * 112 to 115 are 0x70 to 0x73, still below the 0x100 block.
     */
    API_ERROR_TLV_00(112, "TLV Parsing Error"),
    API_ERROR_CVM_00(113, "CVM Rule Error"),
    API_ERROR_AEF_00(114, "Application Elementary File error"),
    API_ERROR_TVR_00(115, "Terminal Verification Result error"),

    /*Init Errors 0x10 - 0x2F */
    API_ERROR_RID_00(16, "RID Specific data can not be null or less than 1"),
    API_ERROR_RID_01(17, "Minimum CA Publickey required are 6"),
    API_ERROR_RID_02(18, "Terminal Action Code not defined"),
    API_ERROR_RID_03(19, "CA Public Key Hash/Algo Indicator not supported"),
    API_ERROR_RID_04(20, "CA Public Key Exponent length not correct"),
    API_ERROR_RID_05(21, "CA Public Key Modulus length not correct"),
    API_ERROR_RID_06(22, "CA Public Key Hash length not correct"),
    /**
     * Five bytes is ten hex characters, the exact length RevokeCA entries are held to in
     * ConfigRequest.parse.
     */
    API_ERROR_RID_07(23, "RID can not be null or length must be 5 bytes"),

    API_ERROR_AID_00(32, "AID Specific data can not be null or less than 1"),
    /**
     * AidLevel.parse counts characters, so 5 to 16 bytes is checked as 10 to 32 characters.
     */
    API_ERROR_AID_01(33, "AID length must be between 5 to 16 bytes"),
    /**
     * AidLevel.parse accepts only 4, 8 or 12 characters (2, 4 or 6 bytes), so a 3-byte value is
     * rejected with this code.
     */
    API_ERROR_AID_02(34, "Terminal Application Version Number length is nor correct, must be between 2 to 6 bytes"),
    /**
     * AidLevel.parse checks only that the string is 12 characters long, and only when the value is
     * present.
     */
    API_ERROR_AID_03(35, "Terminal Contactless Transaction Limit length is not correct, must be 12 digit long"),
    API_ERROR_AID_04(36, "Terminal Contactless Floor Limit length is not correct, must be 12 digit long"),
    API_ERROR_AID_05(37, "Terminal CVM Required Limit length is not correct, must be 12 digit long"),

    /**
     * ConfigRequest.parse requires exactly 10 characters, so both shorter and longer RIDs get this
     * code.
     */
    API_ERROR_REVOKE_00(48, "Revoke RID can not be less than 5 bytes"),
    /**
     * ConfigRequest.parse raises this for any index below 1, including negative values.
     */
    API_ERROR_REVOKE_01(49, "Revoke Index can not be zero"),

    /**
     * ConfigRequest.parse requires at least 15 PAN characters and at least 2 sequence characters.
     */
    API_ERROR_EXCEPT_00(64, "Pan/PanSeq length is not correct in Exception List"),

    API_ERROR_TagList_00(80, "TagList can not be null or less than 1"),
    API_ERROR_TagList_01(81, "Tag or TagValue can not be less than 1 byte"),
    API_ERROR_TagList_02(82, "Mandatory Tag not present"),


    /*SELECT Errors 0x100 to 0x13F*/
    SELECT_ERROR_00(0x100, "Select Response"),
    SELECT_ERROR_01(0x101, "Error parsing FCI. Expected FCI Template. "),
    SELECT_ERROR_02(0x102, "Found invalid application template "),
    SELECT_ERROR_03(0x103, "Error parsing PPSE Response "),
    SELECT_ERROR_04(0x104, "Error parsing FCI Response "),
    /**
     * 0x120 and 0x130 leave 0x105 to 0x11F unused within the selection block.
     */
    SELECT_ERROR_12(0x120, "No Matching Application Found on the Card, Try with different Card"),
    SELECT_ERROR_13(0x130, "No Examplecard Application Found: Try with different Card"),
    /*GPO Errors 0x200*/
    GPO_ERROR_00(0x200,"Initiate Application Processing command failed!"),
    // Parsing Error
    GPO_ERROR_01(0x201,"Error parsing Processing Option"),
    // Parsing Error
    GPO_ERROR_02(0x202,"Error parsing Processing Options: Invalid response length"),
    // Parsing Error
    GPO_ERROR_03(0x203,"Error parsing Processing Options: Invalid Response Template"),
    // Parsing Error
    GPO_ERROR_04(0x204,"Error parsing Processing Options: Invalid AFL"),

    /* Sync Error */
    GPO_ERROR_05(0x205,"GPO response does not contain AIP and AFL"),
    GPO_ERROR_06(0x206,"Contact-based Transaction mode is not supported"),
    GPO_ERROR_07(0x207,"Error while Initiate Application Processing"),

    /*READ Errors 0x300*/
    READ_ERROR_00(0x300,"Read Record Failed"),
    READ_ERROR_01(0x301,"Error parsing Read Record. Data"),
    READ_ERROR_02(0x302,"Error parsing Read Record: No Response Template found"),
    READ_ERROR_03(0x303,"Application not initialized on ICC, initialize Application first"),
    READ_ERROR_04(0x304,"Records indicated in the Application File Locator have not been read all."),
    READ_ERROR_05(0x305,"Error while parsing date"),
    READ_ERROR_06(0x306,"SDA Tag List error"),

    /* Tag Processing Errors */
    READ_ERROR_07(0x307,"Mandatory Tags are missing"),
    READ_ERROR_08(0x308,"Duplicate Tags are present in ICC"),

    /* Getting Record Data errors */
    READ_ERROR_09(0x309,"Error while reading AFL records"),

    /* Flow Failure */
    READ_ERROR_10(0x30A,"Processing Restriction Error"),
    READ_ERROR_11(0x30B,"Get offline data authentication records Error"),
    READ_ERROR_12(0x30C,"Offline data authentication Error"),
    READ_ERROR_13(0x30D,"Card Holder Verification Error"),
    READ_ERROR_14(0x30E,"Terminal Risk Management Error"),
    READ_ERROR_15(0x30F,"Terminal Action Analysis Error"),

    /*GENAC Errors 0x400 to 0x4FF */
    GENAC_ERROR_00(0x400, "GenerateAC command Failed"),
    GENAC_ERROR_01(0x401, "Generate AC failed with 6984 error code"),
    GENAC_ERROR_02(0x402, "Error parsing Generate AC Response: Invalid response length"),
    GENAC_ERROR_03(0x403, "Error parsing Generate AC Response: Invalid response format"),
    GENAC_ERROR_04(0x404, "Error parsing Generate AC Response: Invalid response template"),
    GENAC_ERROR_05(0x405, "Error parsing Generate AC ICC Dynamic Response"),
    GENAC_ERROR_06(0x406, "GenerateAC error"),
    GENAC_ERROR_07(0x407, "CDA requested but Card declined the transaction"),
    GENAC_ERROR_08(0x408, "Error parsing Generate AC Response");

    /**
     * Both fields are public and not final, and each constant is one shared instance, so a change
     * made through any reference is seen everywhere.
     */
    public int code;
    public String message;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constructors run once per constant when the class loads, fixing each pair for the life
     * of the process.
     */
    ApiReturnCodes(int code, String message){
        this.code = code;
        this.message = message;
    }
}
