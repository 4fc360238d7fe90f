package com.peltero.calvitec.EMV.EmvReader.iso7816emv;

import com.peltero.calvitec.Utils.BytesUtils;

import java.util.Arrays;

/** The EMV data object tags the SDK reads; any other tag read from a card is a new tag of its bytes. */
public final class EmvTags {
    public static final ITag APPLICATION_PRIORITY_INDICATOR = create("87");
    public static final ITag AID_CARD = create("4F");
    public static final ITag KERNEL_IDENTIFIER = create("9F2A");
    public static final ITag TRACK_2_EQV_DATA = create("57");
    public static final ITag TRACK2_DATA = create("9F6B");

    private static final ITag[] KNOWN = {APPLICATION_PRIORITY_INDICATOR, AID_CARD, KERNEL_IDENTIFIER, TRACK_2_EQV_DATA,
            TRACK2_DATA};

    private EmvTags() {
    }

    /** The known tag with these bytes (the same instance every time), else a new tag. */
    public static ITag find(byte[] tagBytes) {
        for (ITag tag : KNOWN) {
            if (Arrays.equals(tag.getTagBytes(), tagBytes)) {
                return tag;
            }
        }
        return new Tag(tagBytes);
    }

    private static ITag create(String hex) {
        return new Tag(BytesUtils.fromString(hex));
    }

    private static final class Tag implements ITag {
        private final byte[] bytes;

        Tag(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] getTagBytes() {
            return bytes;
        }

        @Override
        public boolean isConstructed() {
            return (bytes[0] & 0x20) != 0;
        }

        @Override
        public String toString() {
            return BytesUtils.bytesToStringNoSpace(bytes);
        }
    }
}
