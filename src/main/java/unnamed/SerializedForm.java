/*
 * Wraps zone-rule objects for Java serialization under a one-byte tag: 1 for StoredZoneRules, 2
 * for StoredZoneTransition and 3 for ZoneOffsetTransitionRule. writeExternal and readExternal
 * write and read the tag followed by the object's own encoding, and readResolve then replaces the
 * wrapper with the decoded object. The static helpers let those types write nested values, offsets
 * and instants in the same stream format, with compact forms for values on 900-second boundaries.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

import org.threeten.bp.zone.ZoneOffsetTransitionRule;

public final class SerializedForm implements Externalizable {
    static final byte TYPE_1 = 1;
    static final byte TYPE_2 = 2;
    static final byte TYPE_3 = 3;

    private static final long serialVersionUID = -8885321777449118786L;
    private byte type;
    private Object value;

    /**
     * Externalizable needs this no-argument constructor; readExternal fills in the fields
     * afterwards.
     */
    public SerializedForm() {
    }

    public SerializedForm(byte type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override // java.io.Externalizable
    public void writeExternal(ObjectOutput out) throws IOException {
        writeTypedValue(this.type, this.value, out);
    }

    static void writeTypeOne(Object value, DataOutput out) throws IOException {
        writeTypedValue((byte) 1, value, out);
    }

    private static void writeTypedValue(byte type, Object value, DataOutput out) throws IOException {
        out.writeByte(type);
        // The cast must match the tag, so a value of another class fails with ClassCastException
        // after the tag byte is already written.
        if (type == 1) {
            ((StoredZoneRules) value).writeTo(out);
        }
        else if (type == 2) {
            ((StoredZoneTransition) value).writeTo(out);
        }
        else if (type == 3) {
            ((ZoneOffsetTransitionRule) value).writeExternal(out);
        }
        else {
            throw new InvalidClassException("Unknown serialized type");
        }
    }

    @Override // java.io.Externalizable
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        byte readByte = in.readByte();
        this.type = readByte;
        this.value = readTypedValue(readByte, in);
    }

    static Object readValue(DataInput in) throws IOException, ClassNotFoundException {
        return readTypedValue(in.readByte(), in);
    }

    private static Object readTypedValue(byte type, DataInput in) throws IOException, ClassNotFoundException {
        if (type == 1) {
            return StoredZoneRules.readFrom(in);
        }
        if (type == 2) {
            return StoredZoneTransition.readFrom(in);
        }
        if (type == 3) {
            return ZoneOffsetTransitionRule.readExternal(in);
        }
        // The read side reports an unknown tag as stream corruption, while the write side reports
        // it as InvalidClassException.
        throw new StreamCorruptedException("Unknown serialized type");
    }

    /**
     * Deserialization hands callers the wrapped value, not this wrapper.
     */
    private Object readResolve() {
        return this.value;
    }

    // Offsets that are whole multiples of 900 seconds fit in one byte; 127 marks a full int.
    static void writeOffset(ViewDataBindingOnStartListener originalOffset, DataOutput out) throws IOException {
        int secs = originalOffset.getTotalSeconds();
        // For example, 3600 seconds stores 4 and -1800 stores -2, while 1234 stores 127 followed
        // by the int 1234.
        int offsetByte = secs % 900 == 0 ? secs / 900 : 127;
        out.writeByte(offsetByte);
        if (offsetByte == 127) {
            out.writeInt(secs);
        }
    }

    static ViewDataBindingOnStartListener readOffset(DataInput in) throws IOException {
        byte offsetByte = in.readByte();
        // readByte is signed, so negative offsets come back intact, for example -2 * 900 = -1800.
        return offsetByte == 127 ? ViewDataBindingOnStartListener.ofTotalSeconds(in.readInt()) : ViewDataBindingOnStartListener.ofTotalSeconds(offsetByte * 900);
    }

    // In-range instants on a 900-second boundary are stored in three bytes; 255 marks a full long.
    static void writeInstant(long epochSecs, DataOutput out) throws IOException {
        // The stored value counts 900-second steps from -4575744000. The upper bound keeps it
        // below 255 << 16, so a first byte of 255 can only be the marker. For example, 0 gives
        // 5084160, written as the bytes 77, 148, 0.
        if (epochSecs >= -4575744000L && epochSecs < 10413792000L && epochSecs % 900 == 0) {
            int store = (int) ((epochSecs + 4575744000L) / 900);
            out.writeByte((store >>> 16) & 255);
            out.writeByte((store >>> 8) & 255);
            out.writeByte(store & 255);
            return;
        }
        out.writeByte(255);
        out.writeLong(epochSecs);
    }

    static long readInstant(DataInput in) throws IOException {
        // Masking with 255 makes the byte unsigned, so the 255 marker and high first bytes compare
        // correctly.
        int offsetByte = in.readByte() & 255;
        if (offsetByte == 255) {
            return in.readLong();
        }
        // Reverses writeInstant: bytes 77, 148, 0 give 5084160 * 900 = 4575744000, and subtracting
        // the base gives 0.
        long offsetSecs = ((offsetByte << 16) + ((in.readByte() & 255) << 8) + (in.readByte() & 255)) * 900L;
        return offsetSecs - 4575744000L;
    }
}
