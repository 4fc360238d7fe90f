package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class NoSuchKeyUsageException extends Exception {
    public NoSuchKeyUsageException() {
        super();
    }

    public NoSuchKeyUsageException(String message) {
        super(message);
    }
}
