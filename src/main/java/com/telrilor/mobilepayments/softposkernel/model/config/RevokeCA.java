/*
 * Holds one certificate revocation entry read from JSON: RID, key index, serial number and extra
 * data. ConfigRequest.parse requires a 10-character RID and an index of at least 1. Serial and
 * additional data are carried but not checked there.
 */
package com.telrilor.mobilepayments.softposkernel.model.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RevokeCA {
    @JsonProperty(value="rid")
    public String rid;
    @JsonProperty(value="index")
    public int index;
    @JsonProperty(value="cert_serial_number")
    public String serial;
    @JsonProperty(value="additional_data")
    public String additionalData;

    @Override
    public String toString() {
        // Used as the detail text when ConfigRequest.parse rejects this entry.
        return "RevokeCA{" +
                "rid='" + rid + '\'' +
                ", index=" + index +
                ", serial='" + serial + '\'' +
                ", additionalData='" + additionalData + '\'' +
                '}';
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public String getSerial() {
        return serial;
    }

    public String getRid() {
        return rid;
    }

    public int getIndex() {
        return index;
    }

    public String getAdditionalData() {
        return additionalData;
    }
}
