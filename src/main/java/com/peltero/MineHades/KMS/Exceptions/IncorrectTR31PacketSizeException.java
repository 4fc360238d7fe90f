package com.peltero.MineHades.KMS.Exceptions;

/** A TR-31 key block that can't be parsed (see TR31Header, TR31OptionBlock). */
public class IncorrectTR31PacketSizeException extends Exception {
    public IncorrectTR31PacketSizeException() {
        super();
    }

    public IncorrectTR31PacketSizeException(String message) {
        super(message);
    }
}
