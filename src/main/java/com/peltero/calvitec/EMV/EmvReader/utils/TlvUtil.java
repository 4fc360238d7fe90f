package com.peltero.calvitec.EMV.EmvReader.utils;

import com.peltero.calvitec.EMV.EmvReader.iso7816emv.EmvTags;
import com.peltero.calvitec.EMV.EmvReader.iso7816emv.ITag;
import com.peltero.calvitec.EMV.EmvReader.iso7816emv.TLV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BER-TLV reading (EMV Book 3 Annex B): tags of one or more bytes (low five bits 11111 in the
 * first byte, then bytes while bit 8 is set), lengths short (< 0x80) or 0x81..0x84 + bytes,
 * constructed objects (bit 6 of the first tag byte) holding further objects. 00 and FF bytes
 * between objects are padding. Reading stops at the first object that runs past the end, so a
 * trailing status word does no harm.
 */
public final class TlvUtil {

    private TlvUtil() {
    }

    /** The data objects with one of the tags, at any depth, in the order they stand in the data. */
    public static List<TLV> getlistTLV(byte[] data, ITag... tags) {
        List<TLV> list = new ArrayList<>();
        if (data != null) {
            collect(data, 0, data.length, Arrays.asList(tags), list);
        }
        return list;
    }

    /** The value of the first data object in data with one of the tags, or null. */
    public static byte[] getValue(byte[] data, ITag[] tags) {
        List<TLV> found = getlistTLV(data, tags);
        return found.isEmpty() ? null : found.get(0).getValueBytes();
    }

    /**
     * Copies the value of the first object with this tag (at any depth) in data[0..length) into
     * out (as much as fits) and returns the number of bytes copied, or -1 when the tag is absent.
     * The last parameter's meaning is not shown by the callers (all pass false); it is not read.
     */
    public static int getTlvData(byte[] data, int length, int tag, byte[] out, boolean flag) {
        if (data == null) {
            return -1;
        }
        byte[] value = find(data, 0, Math.min(length, data.length), tag);
        if (value == null) {
            return -1;
        }
        int n = Math.min(value.length, out.length);
        System.arraycopy(value, 0, out, 0, n);
        return n;
    }

    /** The bytes as one unsigned big-endian number ("9F27" -> 0x9F27). */
    public static int byte2int(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    private static void collect(byte[] data, int pos, int end, List<ITag> tags, List<TLV> out) {
        int[] object = new int[3];
        while ((pos = next(data, pos, end, object)) >= 0) {
            ITag tag = EmvTags.find(Arrays.copyOfRange(data, object[0], object[1]));
            if (tags.contains(tag)) {
                out.add(new TLV(tag, Arrays.copyOfRange(data, object[2], pos)));
            }
            if (tag.isConstructed()) {
                collect(data, object[2], pos, tags, out);
            }
        }
    }

    private static byte[] find(byte[] data, int pos, int end, int wanted) {
        int[] object = new int[3];
        while ((pos = next(data, pos, end, object)) >= 0) {
            byte[] tagBytes = Arrays.copyOfRange(data, object[0], object[1]);
            if (byte2int(tagBytes) == wanted) {
                return Arrays.copyOfRange(data, object[2], pos);
            }
            if ((tagBytes[0] & 0x20) != 0) {
                byte[] inner = find(data, object[2], pos, wanted);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Reads the object at pos: object[0] = tag start, object[1] = tag end, object[2] = value start.
     * Returns the value's end, or -1 when no whole object is left before end.
     */
    private static int next(byte[] data, int pos, int end, int[] object) {
        while (pos < end && (data[pos] == 0x00 || data[pos] == (byte) 0xFF)) {
            pos++;
        }
        if (pos >= end) {
            return -1;
        }
        object[0] = pos;
        if ((data[pos++] & 0x1F) == 0x1F) {
            while (pos < end && (data[pos] & 0x80) != 0) {
                pos++;
            }
            pos++;
        }
        if (pos >= end) {
            return -1;
        }
        object[1] = pos;
        int length = data[pos++] & 0xFF;
        if (length > 0x80) {
            int count = length & 0x7F;
            if (count > 4 || pos + count > end) {
                return -1;
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[pos++] & 0xFF);
            }
        } else if (length == 0x80) {
            return -1;
        }
        object[2] = pos;
        if (length < 0 || pos + length > end) {
            return -1;
        }
        return pos + length;
    }
}
