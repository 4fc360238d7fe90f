package com.peltero.calvitec.EMV.AmexKernel;

/** Building the Amex kernel's configuration or transaction data failed (unchecked). */
public class AmexTransException extends RuntimeException {
    public AmexTransException(String message) {
        super(message);
    }
}
