package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class OptionBlockLengthErrorException extends Exception {
    public OptionBlockLengthErrorException() {
        super();
    }

    public OptionBlockLengthErrorException(String message) {
        super(message);
    }
}
