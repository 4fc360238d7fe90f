package com.peltero.calvitec.EMV.EmvReader.ppse;

import java.util.ArrayList;
import java.util.List;

/** One BER-TLV data object of a PPSE response; a constructed object holds its children in moreTLVs. */
public class PPSETlvData {
    private final short tag;
    private final byte[] value;
    public final List<PPSETlvData> moreTLVs = new ArrayList<>();

    public PPSETlvData(short tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public short getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }

    /** This object if it has the tag, else the first match among its descendants (depth first), or null. */
    public PPSETlvData searchTag(short wanted) {
        if (tag == wanted) return this;
        for (PPSETlvData child : moreTLVs) {
            PPSETlvData found = child.searchTag(wanted);
            if (found != null) return found;
        }
        return null;
    }
}
