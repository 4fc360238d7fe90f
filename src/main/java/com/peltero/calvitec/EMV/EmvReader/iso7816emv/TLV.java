package com.peltero.calvitec.EMV.EmvReader.iso7816emv;

/** One data object read from a card: its tag and value. */
public class TLV {
    private final ITag tag;
    private final byte[] valueBytes;

    public TLV(ITag tag, byte[] valueBytes) {
        this.tag = tag;
        this.valueBytes = valueBytes;
    }

    public ITag getTag() {
        return tag;
    }

    public byte[] getValueBytes() {
        return valueBytes;
    }
}
