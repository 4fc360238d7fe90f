/*
 * Drives the built-in NFC controller in reader mode and exchanges APDUs with the tapped card.
 * connectReader turns reader mode on with this object as callback. onTagDiscovered then takes the
 * tag's IsoDep, connects it through waitForCard and notifies the registered observer. The exchange
 * methods use that IsoDep, log each command and reply to EMVLogCache, and return empty data or -1
 * on failure. mIsoDep and isCardTapped are the shared state, reset by removeCard, connectReader
 * and disconnectReader.
 */
package com.peltero.calvitec.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.peltero.InternalAPI.CardCommunicationProvider;
import com.peltero.InternalAPI.NfcEventNotify;
import com.peltero.calvitec.Logger.EMVLogCache;
import timber.log.Timber;

import java.io.IOException;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

/**
 * This class is for communicating between the card and the communication layer
 */

public class nfcProvider implements CardCommunicationProvider, NfcAdapter.ReaderCallback {

    private static final Logger log = LoggerFactory.getLogger(nfcProvider.class);

    private Activity nfcActivity;
    private final nfcManager mNFCManager;
    /*
     * ISO-DEP (ISO 14443-4) tags
     */
    private IsoDep mIsoDep;
    private boolean nFCEnabled;
    /**
     * True once waitForCard has connected mIsoDep; failed exchanges and every reset clear it.
     */
    private boolean isCardTapped;

    private NfcEventNotify notify;


    public nfcProvider(Activity activity) {

        this.mNFCManager = new nfcManager(activity);
        if (!mNFCManager.isNFCEnabled()) {
            this.nFCEnabled = false;
            Timber.d("NFC is not enabled");
        } else {
            this.nFCEnabled = true;
        }
        // The disconnectReader call that follows finds mIsoDep still null, so its close throws and
        // is swallowed; what remains is reader mode switched off and the state cleared.
        this.nfcActivity = activity;
        // initial reader
        this.disconnectReader();

    }

    /*
     * This function is for rxtx
     */
    @Override
    public byte[] nfcRxtx(byte[] data) {
        APDU_SEND apduSend;
        APDU_RESP apduResp;

        byte[] respBytes = new byte[0];

        try {
            // Before any tap mIsoDep is null and isConnected throws; the catch below turns that
            // into the empty result like any other failure.
            if (mIsoDep.isConnected()) {
                apduSend = new APDU_SEND(data);
                byte[] transRespBytes = mIsoDep.transceive(apduSend.getBytes());
                // A reply under two bytes has no complete status word, so it is returned as
                // received instead of going through APDU_RESP.
                if (transRespBytes.length >= 2) {
                    apduResp = new APDU_RESP(transRespBytes);
                    respBytes = apduResp.toVATbytes();
                } else {
                    respBytes = transRespBytes;
                }
            } else {
                EMVLogCache.INSTANCE.log("nfcRxtx fails. mIsoDep isConnected() = false");
                log.error("nfcRxtx fails. mIsoDep isConnected() = false");
                isCardTapped = false;
            }
        } catch (Exception e) {
            EMVLogCache.INSTANCE.error("nfcRxtx fails exception", e);
            log.error("nfcProvider,nfcRxtx got an exception:", e);
            isCardTapped = false;
        }
        // Logged on every call, failures included, where the reply is empty.
        EMVLogCache.INSTANCE.log(data, respBytes);

        return respBytes;
    }

    /**
     * This function is for sendreceive two parameters.
     */
    @Override
    public int sendreceive(byte[] data, byte[] respData) {

        APDU_SEND apduSend = null;
        APDU_RESP apduResp;
        int resRT = -1;
        byte[] receivedBytes = new byte[0];

        try {
            if (mIsoDep.isConnected()) {
                apduSend = new APDU_SEND(data);
                receivedBytes = mIsoDep.transceive(apduSend.getBytes());
                // A short reply is passed on raw and still counts as success (0).
                if (receivedBytes.length >= 2) {

                    apduResp = new APDU_RESP(receivedBytes);
                    receivedBytes = apduResp.toVATbytes();
                }
                resRT = 0;
            } else {
                EMVLogCache.INSTANCE.log("sendReceive fails. mIsoDep isConnected() = false");
                log.error("sendReceive fails. mIsoDep isConnected() = false");
                isCardTapped = false;
            }
        } catch (Exception e) {
            EMVLogCache.INSTANCE.error("sendReceive fails exception", e);
            isCardTapped = false;
        }

        // A reply longer than respData is not copied and the result becomes -1; after a failure
        // the empty array copies nothing and respData is left as it was.
        if (receivedBytes.length > respData.length) {
            EMVLogCache.INSTANCE.log("sendReceive fails. response length exceeds buffer length");
            log.error("sendReceive fails. response length " + receivedBytes.length + " exceeds buffer length " + respData.length);
            resRT = -1;
        } else {
            System.arraycopy(receivedBytes, 0, respData, 0, receivedBytes.length);
        }
        EMVLogCache.INSTANCE.log(data, receivedBytes);

        return resRT;
    }

    @Override
    public long getPreviousCommandExecutionTime() {
        return 0;
    }

    /**
     * This function is for rawnfcrxtx
     */
    @Override
    public byte[] rawNfcRxtx(byte[] data) {

        byte[] receivedBytes = new byte[0];
        try {
            // Sends data unchanged and returns the card's full reply; a null or disconnected
            // mIsoDep gives an empty array.
            if (mIsoDep.isConnected()) {

                receivedBytes = mIsoDep.transceive(data);
            } else {
                EMVLogCache.INSTANCE.log("rawNfcRxtx fails. mIsoDep isConnected() = false");
                log.error("rawNfcRxtx fails. mIsoDep isConnected() = false");
                isCardTapped = false;
            }
        } catch (Exception e) {
            EMVLogCache.INSTANCE.error("rawNfcRxtx fails exception", e);
            isCardTapped = false;
        }
        EMVLogCache.INSTANCE.log(data, receivedBytes);

        return receivedBytes;
    }


    /*
     * This function is for setting up connectCard, if a card has been taped.
     */
    @Override
    public boolean waitForCard() {

        Timber.i("is card Tapped " + isCardTapped);

        if (isCardTapped)
            return true;

        // While mIsoDep is null the loop keeps re-checking; it ends only through the connect
        // attempt below, which returns either way.
        while (!isCardTapped) {
            if (mIsoDep != null) {
                Timber.i("connectCard: Card Tapped");
                //catching the IOException tag lost
                try {
                    mIsoDep.connect();

                    // 3000 ms transceive timeout for every later exchange with this card.
                    mIsoDep.setTimeout(3000);

                    isCardTapped = true;
                    return true;
                } catch (IOException | IllegalStateException e) {
                    // A failed connect leaves isCardTapped false, so a later call tries again.
                    return false;
                }

            }
        }

        return false;
    }

    @Override
    public boolean removeCard() {
        // Always reports success: close errors are ignored and the card state is cleared
        // regardless.
        try {

            if (mIsoDep != null) {
                mIsoDep.close();
            }
        } catch (Exception e) {
            // close failure is ignored
        }
        isCardTapped = false;
        mIsoDep = null;
        return true;
    }

    @Override
    public boolean connectReader(boolean isWaitForNFC) {

        // Registers this object as the reader callback; any IsoDep from an earlier tag is dropped,
        // so exchanges fail until onTagDiscovered supplies a new one.
        mNFCManager.enableNFCReaderMode(this, isWaitForNFC);
        mIsoDep = null;
        isCardTapped = false;
        return true;
    }

    @Override
    public boolean disconnectReader() {
        try {
            // mIsoDep may be null here, as when called from the constructor; that exception is
            // swallowed with the other close failures.
            mIsoDep.close();
        } catch (Exception e) {
            // close failure is ignored
        }
        mNFCManager.disableNFCReaderMode();
        mIsoDep = null;
        isCardTapped = false;

        return true;
    }

    @Override
    public boolean isCardPresent() {

        if (mIsoDep == null) {
            return false;
        } else {
            return mIsoDep.isConnected();
        }

    }

    @Override
    public boolean isNfcEnabled() {
        return mNFCManager.isNFCEnabled();
    }

    @Override
    public boolean isReaderConnected() {
        return true;
    }

    @Override
    public void setOnNfcEvent(NfcEventNotify notify) {
        this.notify = notify;
    }


    /**
     * Called by the NFC adapter in reader mode when a tag is discovered.
     */

    @Override
    public void onTagDiscovered(Tag tag) {
        // Closes and forgets the previous card before taking the new tag.
        removeCard();
        mIsoDep = IsoDep.get(tag);
        // A tag without ISO-DEP support gives null; such a tap is ignored and no observer is told.
        if (mIsoDep == null)
            return;

        // connect to the tapped card
        waitForCard();

        // Reached whether or not waitForCard connected; a failed connect shows up as isCardPresent
        // false and failing exchanges. Clearing the log cache here starts a fresh log for this
        // card.
        EMVLogCache.INSTANCE.clear();
        EMVLogCache.INSTANCE.log("EMV card tapping detected");

        // notify observers
        if (notify != null)
            notify.nfcNotify(this);


    }


    @Override
    public String getDescription() {
        return "Built-in NFC Controller";
    }

}
