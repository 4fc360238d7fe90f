/*
 * Defines the reader-side contract that IEmvKernelFactory uses to choose a kernel and through
 * which APDUs reach the card; the NfcEventNotify set by setOnNfcEvent receives this provider
 * itself.
 */
package com.peltero.InternalAPI;

/**
 * A card reader (NFC): card presence, APDU exchange and reader events.
 */
public interface CardCommunicationProvider {
    byte[] nfcRxtx(byte[] data);
    int sendreceive(byte[] data, byte[] respData);
    long getPreviousCommandExecutionTime();
    byte[] rawNfcRxtx(byte[] data);
    boolean waitForCard();
    boolean removeCard();
    boolean connectReader(boolean waitForNFC);
    boolean disconnectReader();
    boolean isCardPresent();
    boolean isNfcEnabled();
    boolean isReaderConnected();
    void setOnNfcEvent(NfcEventNotify notify);
    String getDescription();
}
