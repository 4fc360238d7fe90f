package com.telrilor.mobilepayments.softposkernel.interfaces;

/** The host terminal as the kernel sees it. */
public interface ITerminalAdaptor {
    /** Whether the terminal can go online to the issuer for this transaction. */
    boolean isOnline();

    /** Whether the terminal is set to perform combined data authentication (CDA). */
    boolean isCdaEnabled();
}
