/*
 * Holds one exception-list record, a PAN and its sequence number, read from JSON.
 * ConfigRequest.parse rejects a record whose PAN is null or under 15 characters, or whose sequence
 * is null or under 2. It uses toString as the error detail.
 */
package com.telrilor.mobilepayments.softposkernel.model.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExceptionRec {
    /**
    * wrapper for exception list data in Kernel Level
     */
    @JsonProperty(value="pan")
    public String pan;
    @JsonProperty(value="pan_sequence_number")
    public String panSeq;

    @Override
    public String toString() {
        return "ExceptionRec{" +
                "pan='" + pan + '\'' +
                ", panSeq='" + panSeq + '\'' +
                '}';
    }

    public void setPanSeq(String panSeq) {
        this.panSeq = panSeq;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPanSeq() {
        return panSeq;
    }

    public String getPan() {
        return pan;
    }
}
