package com.peltero.calvitec.EMV.EmvReader.ppse;

/** The PPSE (2PAY.SYS.DDF01) response is not a well-formed FCI. */
public class PPSEException extends Exception {
    public PPSEException(String message) {
        super(message);
    }
}
