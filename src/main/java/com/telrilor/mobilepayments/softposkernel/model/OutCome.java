package com.telrilor.mobilepayments.softposkernel.model;

/** Outcome of one kernel step or of the transaction. */
public enum OutCome {
    /** The kernel needs the card's answer to the next command (the card read goes on). */
    CARD_READ,
    /** The card read is complete; the transaction goes online. */
    CARD_READ_OK,
    RETRY,
    TRY_ANOTHER_CARD,
    OFFLINE_DECLINE,
    DECLINE
}
