/*
 * Reports the result of a kernel transaction on top of the inherited code and message. It holds
 * card data keyed by Tag, flags for signature and online PIN, an outcome, message ids, a prefixed
 * field 55 string and an APDU buffer.
 */
package com.telrilor.mobilepayments.softposkernel.model;

import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KernelTransactionResponse extends OperationStatus {
    /**
     * Fixed prefix that setField55 places before every non-null value.
     */
    private static final String DF55_HEADER="C1C7D5E20001";
    private HashMap<Tag, byte[]> transactionData;
    private boolean signatureLine;
    private boolean onlinePin;
    private OutCome outCome;
    /**
     * Created non-null, and getMessageId returns this same list, so callers add ids to it
     * directly.
     */
    private List<Integer> messageId = new ArrayList<>();
    private String field55;
    private byte[] apduBuffer;

    public KernelTransactionResponse() {
        super();
        // A new response starts with outcome CARD_READ, reason code 0 and a null detail message.
        outCome = OutCome.CARD_READ;
    }

    public void setTransactionData(HashMap<Tag, byte[]> transactionData) {
        this.transactionData = transactionData;
    }
    public void setSignatureLine(boolean signatureLine) {
        this.signatureLine = signatureLine;
    }
    public void setOutCome(OutCome outCome) {
        this.outCome = outCome;
    }
    public void setOnlinePin(boolean onlinePin) {
        this.onlinePin = onlinePin;
    }
    public void setField55(String field55) {
        // A null argument leaves the earlier value in place. Otherwise "9F02" would be stored as
        // "C1C7D5E20001" + "9F02", so getField55 always returns the prefixed form.
        if (field55!=null)
            this.field55 = DF55_HEADER+field55;
    }

    public void setApduBuffer(byte[] apduBuffer) {
        this.apduBuffer = apduBuffer;
    }

    public boolean isSignatureLine() {
        return signatureLine;
    }

    public boolean isOnlinePin() {
        return onlinePin;
    }

    public HashMap<Tag, byte[]> getTransactionData() {
        return transactionData;
    }

    public OutCome getOutCome() {
        return outCome;
    }

    public List<Integer> getMessageId() {
        return messageId;
    }

    public String getField55() {
        return field55;
    }

    public byte[] getApduBuffer() {
        return apduBuffer;
    }
}
