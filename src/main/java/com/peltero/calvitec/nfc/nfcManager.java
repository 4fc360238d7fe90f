package com.peltero.calvitec.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;

/**
 * The activity's NFC adapter in reader mode for contactless cards (ISO-DEP on NFC-A and NFC-B,
 * no platform sound, NDEF checks skipped). A device without NFC reads as NFC disabled.
 */
public class nfcManager {
    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS;

    private final Activity activity;
    private final NfcAdapter adapter;

    public nfcManager(Activity activity) {
        this.activity = activity;
        this.adapter = NfcAdapter.getDefaultAdapter(activity);
    }

    public boolean isNFCEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /** Turns reader mode on with the callback; waitForNfc is accepted for the callers and has no further effect here. */
    public void enableNFCReaderMode(NfcAdapter.ReaderCallback callback, boolean waitForNfc) {
        if (adapter != null) {
            adapter.enableReaderMode(activity, callback, READER_FLAGS, null);
        }
    }

    public void disableNFCReaderMode() {
        if (adapter != null) {
            adapter.disableReaderMode(activity);
        }
    }
}
