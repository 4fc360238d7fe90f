/*
 * Adapts an IsoDep for a tag handed in from outside to the card communication interface. The three
 * exchange methods transmit only while that IsoDep is already connected, since nothing here calls
 * connect. On a missing or lost connection they clear the tapped flag and return an empty result
 * or -1. removeCard closes and drops the IsoDep, after which every exchange fails. waitForCard,
 * connectReader, disconnectReader, isNfcEnabled and isReaderConnected return true without doing
 * anything.
 */
package com.peltero.calvitec.nfc;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.util.Log;

import com.peltero.InternalAPI.CardCommunicationProvider;
import com.peltero.InternalAPI.NfcEventNotify;

import java.io.IOException;

public class IntentNfcProvider implements CardCommunicationProvider {

    private static final String TAG = "IntentNfcProvider";

    private IsoDep mIsoDep; // ISO-DEP (ISO 14443-4) tags,
    private NfcEventNotify notify;
    private Tag tag;

    private boolean isCardTapped;

    public IntentNfcProvider(Tag tag) {
        this.tag = tag;
        // IsoDep.get returns null for a tag without ISO-DEP support; the null checks in the other
        // methods cover that case.
        this.mIsoDep = IsoDep.get(tag);
    }

    /**
     * Parses data with APDU_SEND's two-byte length layout, sends the short-form bytes and converts
     * the reply through APDU_RESP; any failure yields an empty array rather than an exception.
     */
    @Override
    public byte[] nfcRxtx(byte[] data) {
        APDU_SEND apduSend;
        APDU_RESP apduResp;

        byte[] respBytes = new byte[0];

        try {
            if (mIsoDep != null && mIsoDep.isConnected()) {
                apduSend = new APDU_SEND(data);
                byte[] transRespBytes = mIsoDep.transceive(apduSend.getBytes());
                apduResp = new APDU_RESP(transRespBytes);
                respBytes = apduResp.toVATbytes();
            } else {
                Log.e(TAG, "sendReceive: ISO DEP obtained as null");
                isCardTapped = false;
            }
        } catch (TagLostException e) {
            // TagLostException is a subclass of IOException, so it has to be caught first to get
            // this log line; both cases leave the empty result.
            Log.e(TAG, "TagLostException", e.getCause());

            // Lost connect to card
            isCardTapped = false;
        } catch (IOException e) {
            isCardTapped = false;
        }

        return respBytes;
    }


    /**
     * Returns 0 on a completed exchange and -1 otherwise, with the converted reply copied to the
     * start of respData; the reply length is not returned, so the caller must know or bound it.
     */
    @Override
    public int sendreceive(byte[] data, byte[] respData)  {
        APDU_SEND apduSend;
        APDU_RESP apduResp;

        int resRT = -1;
        byte[] receivedBytes = new byte[0];

        try {
            if (mIsoDep != null && mIsoDep.isConnected()) {
                apduSend = new APDU_SEND(data);
                receivedBytes = mIsoDep.transceive(apduSend.getBytes());
                apduResp = new APDU_RESP(receivedBytes);
                receivedBytes = apduResp.toVATbytes();
                resRT = 0;
            } else {
                Log.e(TAG, "sendReceive: ISO DEP obtained as null");
                isCardTapped = false;
                resRT = -1;
            }
        } catch (TagLostException e) {
            Log.e(TAG, "TagLostException", e.getCause());
            // Lost connect to card
            isCardTapped = false;
            resRT = -1;
        } catch (IOException e) {
            isCardTapped = false;
            resRT = -1;
        }

        // Runs after failures too: the empty array copies nothing, so respData is untouched. A
        // reply longer than the buffer is dropped and turns even a successful exchange into -1.
        if (receivedBytes.length > respData.length) {
            Log.e(TAG, "sendReceive: response length " + receivedBytes.length + " exceeds buffer length " + respData.length);
            resRT = -1;
        } else {
            System.arraycopy(receivedBytes, 0, respData, 0, receivedBytes.length);
        }

        return resRT;
    }



    @Override
    public long getPreviousCommandExecutionTime() {
        return 0;
    }

    /**
     * Sends data exactly as given and returns the card's full reply, with no APDU reformatting or
     * status handling.
     */
    @Override
    public byte[] rawNfcRxtx(byte[] data) {
        byte[] receivedBytes = new byte[0];

        try {
            if (mIsoDep != null && mIsoDep.isConnected()) {
                receivedBytes = mIsoDep.transceive(data);
            } else {
                Log.e(TAG, "sendReceive: ISO DEP obtained as null");
                isCardTapped = false;
            }
        } catch (TagLostException e) {
            Log.e(TAG, "TagLostException", e.getCause());
            // Lost connect to card
            isCardTapped = false;
        } catch (IOException e) {
            isCardTapped = false;
        }

        return receivedBytes;
    }


    @Override
    public boolean waitForCard() {
        return true;
    }

    @Override
    public boolean removeCard() {
        // An absent or disconnected IsoDep counts as removed; only an IOException from close
        // returns false, and then mIsoDep is kept.
        if(mIsoDep == null || !mIsoDep.isConnected()) {
            Log.w(TAG, "removeCard: intent IsoDep is null or disconnected");
            return true;
        }

        try {
            mIsoDep.close();
            isCardTapped = false;
            mIsoDep = null;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean connectReader(boolean waitForNFC) {
        return true;
    }

    @Override
    public boolean disconnectReader() {
        return true;
    }

    @Override
    public boolean isCardPresent() {
        if(mIsoDep == null){
            return false;
        } else {
            return mIsoDep.isConnected();
        }
    }

    @Override
    public boolean isNfcEnabled() {
        return true;
    }

    @Override
    public boolean isReaderConnected() {
        return true;
    }

    @Override
    public void setOnNfcEvent(NfcEventNotify notify) {
        this.notify = notify;
    }

    @Override
    public String getDescription() {
        return "Built-in Intent based NFC Controller";
    }
}
