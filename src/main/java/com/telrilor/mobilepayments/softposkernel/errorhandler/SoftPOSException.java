/*
 * Carries an OperationStatus inside a checked exception so callers get both a code and a message.
 * Constructors either wrap a given status or build one from an ApiReturnCodes constant. When a
 * cause is given, its message is appended and it is recorded with initCause. The static
 * determineException turns any caught exception into an OperationStatus whose detail text ends
 * with the full stack trace.
 */
package com.telrilor.mobilepayments.softposkernel.errorhandler;

import com.telrilor.mobilepayments.softposkernel.model.OperationStatus;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SoftPOSException extends Exception {
    public OperationStatus operationStatus;
    public void setOperationStatus(OperationStatus operationStatus) {
        this.operationStatus = operationStatus;
    }
    public OperationStatus getOperationStatus(){
        return operationStatus;
    }

    /**
     * If ex is a SoftPOSException, its own status wins over returnCodes. A null returnCodes falls
     * back to UnknownError (code 9).
     */
    public static OperationStatus determineException(Exception ex, ApiReturnCodes returnCodes){
        OperationStatus operationStatus = null;
        if (returnCodes != null) {
            operationStatus = new OperationStatus(returnCodes);
        } else {
            operationStatus = new OperationStatus(ApiReturnCodes.UnknownError);
        }

        if(ex instanceof SoftPOSException){
            SoftPOSException softPOSException = (SoftPOSException) ex;
            // The exception's own status object is used, not a copy, so the append below also
            // changes the status held by that exception.
            operationStatus = softPOSException.getOperationStatus();
        }
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        // For a RuntimeException "boom" with no codes, the detail becomes "Unknown Error: boom : "
        // followed by the printed trace.
        operationStatus.setDetailMessage(operationStatus.getDetailMessage() + ": " + ex.getMessage()+" : "+sw.toString());
        return operationStatus;
    }



    public static OperationStatus determineException(Exception ex){
        return determineException(ex,null);
    }

    public SoftPOSException(OperationStatus opStatus, Throwable ex) {
        super(opStatus.getDetailMessage()+" : "+ex.getMessage());
        operationStatus = opStatus;
        // super(String) leaves the cause unset, so this single initCause call is allowed.
        this.initCause(ex);
    }

    public SoftPOSException(ApiReturnCodes errorReasonReasonCode, Throwable ex) {
        super(errorReasonReasonCode.getMessage() + " : "+ ex.getMessage());
        this.operationStatus = new OperationStatus(errorReasonReasonCode);
        this.initCause(ex);
    }

    public SoftPOSException(ApiReturnCodes errorReasonReasonCode, String message) {
        super(errorReasonReasonCode.getMessage() + " : " + message);
        this.operationStatus = new OperationStatus(errorReasonReasonCode);
    }

    public SoftPOSException(ApiReturnCodes apiReturnCodes) {
        super(apiReturnCodes.getMessage());
        this.operationStatus = new OperationStatus(apiReturnCodes);
    }
}
