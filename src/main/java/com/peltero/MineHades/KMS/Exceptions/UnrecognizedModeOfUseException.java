package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class UnrecognizedModeOfUseException extends Exception {
    public UnrecognizedModeOfUseException() {
        super();
    }

    public UnrecognizedModeOfUseException(String message) {
        super(message);
    }
}
