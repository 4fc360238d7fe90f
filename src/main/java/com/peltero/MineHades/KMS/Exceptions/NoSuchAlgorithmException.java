package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class NoSuchAlgorithmException extends Exception {
    public NoSuchAlgorithmException() {
        super();
    }

    public NoSuchAlgorithmException(String message) {
        super(message);
    }
}
