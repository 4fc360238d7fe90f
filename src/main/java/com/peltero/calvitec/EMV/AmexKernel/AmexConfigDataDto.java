/*
 * Holds reader configuration that Jackson reads from one JSON object with five arrays: per-AID
 * version, selection and limit data, EMV tag name/value entries, PAN exception entries,
 * certificate revocation entries, and per-RID terminal action codes. Each field and its setter
 * carry the same @JsonProperty key, so the snake_case JSON keys fill the camelCase fields. The
 * getters return the stored values unchanged. Nothing here parses, validates or defaults the data,
 * so consumers must interpret every string themselves.
 */
package com.peltero.calvitec.EMV.AmexKernel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Top-level container. If a key is absent from the input, its setter is never called and that list
 * stays null rather than empty, so callers must null-check before iterating.
 */
public class AmexConfigDataDto {
    @JsonProperty("aid_specific_data")
    private List<AidDataDto> aidDataDtoList;
    @JsonProperty("tag_list")
    private List<EmvDataDto> emvDataDtoList;
    @JsonProperty("exception_list")
    private List<ExcptionDataDto> exceptionDataDtoList;
    @JsonProperty("revocation_list")
    private List<RevocationDataDto> revocationDataDtoList;
    @JsonProperty("rid_specific_data")
    private List<RidDataDto> ridDataDtoList;

    /**
     * Each setter stores the list reference it is given without copying it. The getter returns
     * that same instance, so changes made through a getter alter this object's state.
     */
    @JsonProperty("aid_specific_data")
    public void setAidDataDtoList(List<AidDataDto> aidDataDtoList) {
        this.aidDataDtoList = aidDataDtoList;
    }

    @JsonProperty("tag_list")
    public void setEmvDataDtoList(List<EmvDataDto> emvDataDtoList) {
        this.emvDataDtoList = emvDataDtoList;
    }

    @JsonProperty("exception_list")
    public void setExceptionDataDtoList(List<ExcptionDataDto> exceptionDataDtoList) {
        this.exceptionDataDtoList = exceptionDataDtoList;
    }

    @JsonProperty("revocation_list")
    public void setRevocationDataDtoList(List<RevocationDataDto> revocationDataDtoList) {
        this.revocationDataDtoList = revocationDataDtoList;
    }

    @JsonProperty("rid_specific_data")
    public void setRidDataDtoList(List<RidDataDto> ridDataDtoList) {
        this.ridDataDtoList = ridDataDtoList;
    }

    public List<AidDataDto> getAidDataDtoList() {
        return aidDataDtoList;
    }

    public List<ExcptionDataDto> getExceptionDataDtoList() {
        return exceptionDataDtoList;
    }

    public List<RevocationDataDto> getRevocationDataDtoList() {
        return revocationDataDtoList;
    }

    public List<RidDataDto> getRidDataDtoList() {
        return ridDataDtoList;
    }

    public List<EmvDataDto> getEmvDataDtoList() {
        return emvDataDtoList;
    }

    /**
     * One aid_specific_data entry. It is static nested so Jackson can create it without an
     * enclosing AmexConfigDataDto instance, and the other nested DTOs are declared the same way
     * for the same reason.
     */
    public static class AidDataDto{
        @JsonProperty("aid")
        private String aid;
        @JsonProperty("application_version_number")
        private String appVer;
        /**
         * This is the only field in the entry that is read as a number. A missing key leaves it at
         * 0, so an explicit 0 cannot be told apart from an absent value.
         */
        @JsonProperty("application_selection_indicator")
        private int appSelectIndicator;
        /**
         * The three reader limits stay as the raw JSON strings. No numeric parsing or range check
         * happens here, so a malformed value only fails where a consumer converts it.
         */
        @JsonProperty("reader_cvm_required_limit")
        private String cvmLimit;
        @JsonProperty("reader_contactless_floor_limit")
        private String floorLimit;
        @JsonProperty("reader_contactless_transaction_limit")
        private String txnLimit;

        @JsonProperty("aid")
        public void setAid(String aid) {
            this.aid = aid;
        }

        @JsonProperty("application_selection_indicator")
        public void setAppSelectIndicator(int appSelectIndicator) {
            this.appSelectIndicator = appSelectIndicator;
        }

        @JsonProperty("application_version_number")
        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }
        @JsonProperty("reader_cvm_required_limit")
        public void setCvmLimit(String cvmLimit) {
            this.cvmLimit = cvmLimit;
        }

        @JsonProperty("reader_contactless_floor_limit")
        public void setFloorLimit(String floorLimit) {
            this.floorLimit = floorLimit;
        }

        @JsonProperty("reader_contactless_transaction_limit")
        public void setTxnLimit(String txnLimit) {
            this.txnLimit = txnLimit;
        }

        public String getAid() {
            return aid;
        }

        public String getAppVer() {
            return appVer;
        }

        public int getAppSelectIndicator() {
            return appSelectIndicator;
        }

        public String getCvmLimit() {
            return cvmLimit;
        }

        public String getFloorLimit() {
            return floorLimit;
        }

        public String getTxnLimit() {
            return txnLimit;
        }
    }

    /**
     * One tag_list entry pairing a tag with a display name and a value, all kept as strings. The
     * snake_case field and accessor names mirror the JSON keys directly.
     */
    public static class EmvDataDto{

        @JsonProperty("tag")
        private String tag;
        @JsonProperty("tag_name")
        private String tag_name;
        @JsonProperty("tag_value")
        private String tag_value;

        @JsonProperty("tag")
        public void setTag(String tag) {
            this.tag = tag;
        }

        @JsonProperty("tag_name")
        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        @JsonProperty("tag_value")
        public void setTag_value(String tag_value) {
            this.tag_value = tag_value;
        }

        public String getTag() {
            return tag;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getTag_value() {
            return tag_value;
        }
    }

    /**
     * One exception_list entry that identifies a card by PAN plus sequence number. Both are
     * strings, so a sequence number supplied as a JSON string keeps any leading zeros.
     */
    public static class ExcptionDataDto{
        @JsonProperty("pan")
        private String pan;
        @JsonProperty("pan_sequence_number")
        private String panSeqNo;

        @JsonProperty("pan")
        public void setPan(String pan) {
            this.pan = pan;
        }

        @JsonProperty("pan_sequence_number")
        public void setPanSeqNo(String panSeqNo) {
            this.panSeqNo = panSeqNo;
        }

        public String getPan() {
            return pan;
        }

        public String getPanSeqNo() {
            return panSeqNo;
        }
    }

    /**
     * One revocation_list entry. index is numeric and defaults to 0 when absent, while rid, the
     * certificate serial number and additional_data are kept as untouched strings.
     */
    public static class RevocationDataDto{
        @JsonProperty("index")
        private int index;
        @JsonProperty("rid")
        private String rid;

        @JsonProperty("additional_data")
        private String additionalData;

        @JsonProperty("cert_serial_number")
        private String certNo;

        @JsonProperty("additional_data")
        public void setAdditionalData(String additionalData) {
            this.additionalData = additionalData;
        }

        @JsonProperty("cert_serial_number")
        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }


        @JsonProperty("index")
        public void setIndex(int index) {
            this.index = index;
        }

        @JsonProperty("rid")
        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getAdditionalData() {
            return additionalData;
        }

        public int getIndex() {
            return index;
        }

        public String getRid() {
            return rid;
        }

        public String getCertNo() {
            return certNo;
        }
    }

    /**
     * One rid_specific_data entry holding the decline, default and online terminal action codes
     * for a RID. The values are copied verbatim from JSON with no length or format check.
     */
    public static class RidDataDto{
        @JsonProperty("rid")
        private String rid;
        @JsonProperty("terminal_action_code_decline")
        private String tacDecline;
        @JsonProperty("terminal_action_code_default")
        private String tacDefault;
        @JsonProperty("terminal_action_code_online")
        private String tacOnline;

        @JsonProperty("rid")
        public void setRid(String rid) {
            this.rid = rid;
        }

        @JsonProperty("terminal_action_code_decline")
        public void setTacDecline(String tacDecline) {
            this.tacDecline = tacDecline;
        }

        @JsonProperty("terminal_action_code_default")
        public void setTacDefault(String tacDefault) {
            this.tacDefault = tacDefault;
        }

        @JsonProperty("terminal_action_code_online")
        public void setTacOnline(String tacOnline) {
            this.tacOnline = tacOnline;
        }

        public String getRid() {
            return rid;
        }

        public String getTacDecline() {
            return tacDecline;
        }

        public String getTacDefault() {
            return tacDefault;
        }

        public String getTacOnline() {
            return tacOnline;
        }
    }
}
