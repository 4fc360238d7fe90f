/*
 * Holds the latest IsoDep handed over by the reader callback, which may be null.
 */
package com.peltero.calvitec.nfc;

import android.nfc.tech.IsoDep;

class TagEventListener {
    private IsoDep mIsoDep; // ISO-DEP (ISO 14443-4) tags,

    IsoDep getIsoDep() {
        return this.mIsoDep;
    }

    void setIsoDep(IsoDep isoDep) {
        this.mIsoDep = isoDep;
    }
}
