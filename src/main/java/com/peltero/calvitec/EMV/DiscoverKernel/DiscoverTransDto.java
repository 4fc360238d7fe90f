/*
 * Holds one Discover kernel outcome as plain mutable fields, each with a getter and setter that
 * store and return the value as given, without checks. Every field is null until its setter runs,
 * and nothing here is synchronised.
 */
package com.peltero.calvitec.EMV.DiscoverKernel;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;

/** The Discover kernel's outcome as DiscoverKernelEntry keeps it for the MineHades getters. */
public class DiscoverTransDto {
    private OutcomeType outComeCode;
    private String outComeMsg;
    private String status;
    /** Hex of the outcome's data record (TLV), read by the TLV getters. */
    private String iccData;
    private CardholderVerificationMethod cvmMethod;

    public OutcomeType getOutComeCode() {
        return outComeCode;
    }

    public void setOutComeCode(OutcomeType outComeCode) {
        this.outComeCode = outComeCode;
    }

    public String getOutComeMsg() {
        return outComeMsg;
    }

    public void setOutComeMsg(String outComeMsg) {
        this.outComeMsg = outComeMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null until setIccData has run.
     */
    public String getIccData() {
        return iccData;
    }

    /**
     * Stored as given; the string is not checked to be hex or well-formed TLV.
     */
    public void setIccData(String iccData) {
        this.iccData = iccData;
    }

    public CardholderVerificationMethod getCvmMethod() {
        return cvmMethod;
    }

    public void setCvmMethod(CardholderVerificationMethod cvmMethod) {
        this.cvmMethod = cvmMethod;
    }
}
