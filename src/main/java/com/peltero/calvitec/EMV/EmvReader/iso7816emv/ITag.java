package com.peltero.calvitec.EMV.EmvReader.iso7816emv;

/** A BER-TLV tag (ISO 7816-4 / EMV Book 3 Annex B). */
public interface ITag {
    byte[] getTagBytes();

    /** Bit 6 of the first tag byte: the value holds further data objects. */
    boolean isConstructed();
}
