/*
 * Holds a numeric reason code and a detail message. A status is built from an ApiReturnCodes
 * constant by copying its code and message, from explicit values, or empty. Either field can be
 * changed later, as determineException does with the message.
 */
package com.telrilor.mobilepayments.softposkernel.model;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;

public class OperationStatus {
    private int reasonCode;
    private String detailMessage;

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public OperationStatus(ApiReturnCodes apiReturnCodes) {
        this.reasonCode = apiReturnCodes.getCode();
        this.detailMessage = apiReturnCodes.getMessage();

    }

    public OperationStatus(int reasonCode, String detailMessage) {
        this.reasonCode = reasonCode;
        this.detailMessage = detailMessage;
    }

    /**
     * Leaves reasonCode at 0, the same code as SUCCESS_00, and detailMessage null.
     */
    public  OperationStatus(){

    }
}
