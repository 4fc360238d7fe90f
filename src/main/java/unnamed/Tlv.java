package unnamed;

import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** One BER-TLV data object of the Amex kernel (EMV Book 3, Annex B): tag, length and value. */
public class Tlv {
    public final Tag tag;
    public final byte[] value;
    public final int valueLength;

    public Tlv(Tag tag, byte[] value) {
        this.tag = tag;
        this.value = value;
        this.valueLength = value.length;
    }

    public byte[] getValue() {
        return value;
    }

    public ByteArrayInputStream valueStream() {
        return new ByteArrayInputStream(value);
    }

    /** Tag, length and value as they go over the wire. */
    public byte[] getEncoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] t = tag.getTagBytes();
        out.write(t, 0, t.length);
        int len = value.length;
        if (len < 0x80) {
            out.write(len);
        } else if (len <= 0xFF) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len & 0xFF);
        }
        out.write(value, 0, len);
        return out.toByteArray();
    }
}
