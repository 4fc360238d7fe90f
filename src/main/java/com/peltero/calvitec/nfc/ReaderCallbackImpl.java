/*
 * Reader-mode callback that puts the IsoDep of each discovered tag into the listener, replacing
 * the previous one; a tag without ISO-DEP support stores null.
 */
package com.peltero.calvitec.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

class ReaderCallbackImpl implements NfcAdapter.ReaderCallback {

    private TagEventListener mTagEventListener;

    ReaderCallbackImpl(TagEventListener tagEventListener) {
        this.mTagEventListener = tagEventListener;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        mTagEventListener.setIsoDep(IsoDep.get(tag));
    }
}
