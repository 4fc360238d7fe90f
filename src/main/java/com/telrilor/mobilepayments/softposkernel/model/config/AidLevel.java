/*
 * Holds one AID configuration entry read from JSON, with Jackson mapping snake_case keys to the
 * fields. parse checks string lengths in characters and throws SoftPOSException with the matching
 * AID code on the first failure. ConfigRequest.parse calls it before storing the entry in the
 * session.
 */
package com.telrilor.mobilepayments.softposkernel.model.config;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL drops null strings when serializing. asi is a primitive int, so it is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AidLevel {

    /**
    * wrapper for AID specific data in Kernel Level
     */
    @JsonProperty(value="aid")
    public String aid;
    @JsonProperty(value="application_version_number")
    public String appVersionNum;
    @JsonProperty(value="reader_contactless_transaction_limit")
    public String termContactlessTranLimit;
    @JsonProperty(value="reader_contactless_floor_limit")
    public String termContactlessFloorLimit;
    @JsonProperty(value="reader_cvm_required_limit")
    public String termCVMReqLimit;
    /**
     * An int, so it becomes 0 when the JSON omits it.
     */
    @JsonProperty(value="application_selection_indicator")
    public int asi;

    public void setTermContactlessTranLimit(String termContactlessTranLimit) {
        this.termContactlessTranLimit = termContactlessTranLimit;
    }

    public void setTermContactlessFloorLimit(String termContactlessFloorLimit) {
        this.termContactlessFloorLimit = termContactlessFloorLimit;
    }

    public void setTermCVMReqLimit(String termCVMReqLimit) {
        this.termCVMReqLimit = termCVMReqLimit;
    }

    public void setAsi(int asi) {
        this.asi = asi;
    }

    public void setAppVersionNum(String appVersionNum) {
        this.appVersionNum = appVersionNum;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void parse() throws SoftPOSException {

        // Lengths are in characters, so 10 to 32 means 5 to 16 bytes. A 14-character AID passes
        // and an 8-character one fails.
        if(aid == null || aid.length() < 10 || aid.length() > 32)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AID_01);

        // Only 4, 8 or 12 characters pass, so a 6-character value fails even though the message
        // describes a 2 to 6 byte range.
        if(appVersionNum == null
                || (appVersionNum.length() != 4 && appVersionNum.length() != 8 && appVersionNum.length() != 12))
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AID_02);

        // The three limits are optional, and null skips the check. Only the length is checked, so
        // any 12-character string passes.
        if(termContactlessTranLimit!=null && termContactlessTranLimit.length() != 12)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AID_03);

        if(termContactlessFloorLimit!=null && termContactlessFloorLimit.length() != 12)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AID_04);

        if(termCVMReqLimit!=null && termCVMReqLimit.length() != 12)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AID_05);
    }

    public String getTermContactlessTranLimit() {
        return termContactlessTranLimit;
    }

    public String getTermContactlessFloorLimit() {
        return termContactlessFloorLimit;
    }

    public String getTermCVMReqLimit() {
        return termCVMReqLimit;
    }

    public int getAsi() {
        return asi;
    }

    public String getAppVersionNum() {
        return appVersionNum;
    }

    public String getAid() {
        return aid;
    }
}
