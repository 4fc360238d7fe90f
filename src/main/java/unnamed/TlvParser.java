package unnamed;

import com.telrilor.mobilepayments.softposkernel.model.emv.EMVTags;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Reads BER-TLV data (EMV Book 3, Annex B) for the Amex kernel. Tags of more than one byte have
 * the low five bits of the first byte all set and continue while bit 8 of a byte is set; lengths
 * are one byte, or 0x81/0x82 followed by one or two length bytes.
 */
public final class TlvParser {
    private TlvParser() {
    }

    public static Tag readTag(ByteArrayInputStream in) {
        ByteArrayOutputStream id = new ByteArrayOutputStream();
        int b = in.read();
        if (b < 0) {
            throw new IllegalArgumentException("No tag to read");
        }
        id.write(b);
        if ((b & 0x1F) == 0x1F) {
            do {
                b = in.read();
                if (b < 0) {
                    throw new IllegalArgumentException("Truncated tag");
                }
                id.write(b);
            } while ((b & 0x80) == 0x80);
        }
        return EMVTags.getNotNull(new Tag(id.toByteArray(), null));
    }

    public static int readLength(ByteArrayInputStream in) {
        int b = in.read();
        if (b < 0) {
            throw new IllegalArgumentException("No length to read");
        }
        if ((b & 0x80) == 0) {
            return b;
        }
        int count = b & 0x7F;
        if (count == 0 || count > 3) {
            throw new IllegalArgumentException("Unsupported length form: " + Integer.toHexString(b));
        }
        int len = 0;
        for (int i = 0; i < count; i++) {
            int next = in.read();
            if (next < 0) {
                throw new IllegalArgumentException("Truncated length");
            }
            len = (len << 8) | next;
        }
        return len;
    }

    /** The next data object of the stream. */
    public static Tlv readNext(ByteArrayInputStream in) {
        Tag tag = readTag(in);
        int len = readLength(in);
        if (len > in.available()) {
            throw new IllegalArgumentException("Length " + len + " exceeds the " + in.available() + " bytes left");
        }
        byte[] value = new byte[len];
        in.read(value, 0, len);
        return new Tlv(tag, value);
    }

    /** The first data object of data. */
    public static Tlv parse(byte[] data) {
        return readNext(new ByteArrayInputStream(data));
    }

    /** The first object with the tag, searching constructed objects depth first; null if none. */
    public static Tlv find(byte[] data, Tag tag) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        while (in.available() > 0) {
            Tlv tlv;
            try {
                tlv = readNext(in);
            } catch (IllegalArgumentException e) {
                return null;
            }
            if (tlv.tag.equals(tag)) {
                return tlv;
            }
            if (tlv.tag.isConstructed()) {
                Tlv inner = find(tlv.value, tag);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
