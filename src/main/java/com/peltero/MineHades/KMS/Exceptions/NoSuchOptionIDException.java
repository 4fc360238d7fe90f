package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class NoSuchOptionIDException extends Exception {
    public NoSuchOptionIDException() {
        super();
    }

    public NoSuchOptionIDException(String message) {
        super(message);
    }
}
