package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DolEntry;
import unnamed.TlvParser;

/**
 * A Data Object List (PDOL 9F38, CDOL1 8C): tag and length pairs naming the terminal data the card
 * asks for (EMV Book 3, 5.4). The values are built by EmvTerminalState.buildDolData.
 */
public class DataObjectList {

    public enum DolType { PDOL, CDOL1 }

    public final DolType type;
    public final byte[] bytes;
    public final List<DolEntry> requiredData = new ArrayList<>();

    public DataObjectList(DolType type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        while (in.available() > 0) {
            Tag tag = EMVTags.getNotNull(TlvParser.readTag(in));
            int length = TlvParser.readLength(in);
            requiredData.add(new DolEntry(tag, length));
        }
    }
}
