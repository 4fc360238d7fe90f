package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class UnrecognizedTR31PacketException extends Exception {
    public UnrecognizedTR31PacketException() {
        super();
    }

    public UnrecognizedTR31PacketException(String message) {
        super(message);
    }
}
