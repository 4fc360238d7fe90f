package com.peltero.InternalAPI;

/**
 * Told when the card reader has a card ready.
 */
public interface NfcEventNotify {
    void nfcNotify(CardCommunicationProvider provider);
}
