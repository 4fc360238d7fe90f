package com.peltero.calvitec.EMV.AmexKernel;

/** Sends a command APDU to the card and returns its response. */
public interface ICommInterface {
    byte[] send(byte[] request);
}
