/*
 * Stands in for the listed value types during Java serialization: it writes a one-byte type tag,
 * then the value's own encoding, and on reading rebuilds the value from the tag, with readResolve
 * returning it in place of the proxy. Era types are stored as one byte of their numeric value and
 * restored with of; the other types write and read themselves through writeTo and readFrom. An
 * unknown tag fails on write with InvalidClassException and on read with StreamCorruptedException.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

import org.threeten.bp.chrono.HijrahEra;
import org.threeten.bp.chrono.MinguoEra;
import org.threeten.bp.chrono.ThaiBuddhistEra;

public final class SerializationProxy implements Externalizable {
    /**
     * These tag values are part of the stream format; changing one makes stored data unreadable or
     * decoded as a different type.
     */
    static final byte TYPE_ZONE_JSON = 0x1;
    static final byte TYPE_ZONE_REGION_JSON = 0x2;
    static final byte TYPE_OFFSET_DATE_TIME = 0x3;
    static final byte TYPE_HIJRAH_ERA = 0x4;
    static final byte TYPE_INSTANT = 0x5;
    static final byte TYPE_MINGUO_ERA = 0x6;
    static final byte TYPE_DURATION = 0x7;
    static final byte TYPE_THAI_BUDDHIST_ERA = 0x8;
    static final byte TYPE_LOCAL_DATE = 0xb;
    static final byte TYPE_LOCAL_TIME = 0xc;
    static final byte TYPE_LOCAL_DATE_TIME = 0xd;
    /**
     * Changing this id makes streams written with the old id fail to deserialize.
     */
    private static final long serialVersionUID = 7857518227608961174L;
    private byte type;
    private Object value;

    /**
     * Externalizable needs this public no-arg constructor; readExternal then fills in type and
     * value.
     */
    public SerializationProxy() {
        super();
    }

    public SerializationProxy(byte type, Object value) {
        super();
        this.type = type;
        this.value = value;
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        SerializationProxy.writeValue(type, value, output);
    }

    // writes the type tag followed by the value's own serialized form
    private static void writeValue(byte type, Object value, ObjectOutput output) throws IOException {
        // The tag goes first so readExternal and readTagged can pick the decoder before reading
        // the payload.
        output.writeByte(type);
        switch (type) {
            case TYPE_ZONE_JSON:
                ((SpeedShiftConfig) value).writeTo(output);
                break;
            case TYPE_ZONE_REGION_JSON:
                ((ZoneRegionJson) value).writeTo(output);
                break;
            case TYPE_OFFSET_DATE_TIME:
                ((OffsetDateTimeValue) value).writeTo(output);
                break;
            case TYPE_HIJRAH_ERA:
                // Each era value fits in one byte, and the matching of call reverses it on read.
                output.writeByte(((HijrahEra) value).getValue());
                break;
            case TYPE_INSTANT:
                ((InstantValue) value).writeTo(output);
                break;
            case TYPE_MINGUO_ERA:
                output.writeByte(((MinguoEra) value).getValue());
                break;
            case TYPE_DURATION:
                ((DurationValue) value).writeTo(output);
                break;
            case TYPE_THAI_BUDDHIST_ERA:
                output.writeByte(((ThaiBuddhistEra) value).getValue());
                break;
            case TYPE_LOCAL_DATE:
                ((LocalDateValue) value).writeTo(output);
                break;
            case TYPE_LOCAL_TIME:
                ((LocalTimeValue) value).writeTo(output);
                break;
            case TYPE_LOCAL_DATE_TIME:
                ((LocalDateTimeValue) value).writeTo(output);
                break;
            default:
                throw new InvalidClassException("Unknown serialized type");
        }
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        this.type = input.readByte();
        this.value = SerializationProxy.readValue(this.type, input);
    }

    /**
     * For callers that embed a tagged value in their own stream: reads the tag and its payload
     * together and returns the value itself, not a proxy.
     */
    static Object readTagged(ObjectInput input) throws IOException, ClassNotFoundException {
        return SerializationProxy.readValue(input.readByte(), input);
    }

    /**
     * Must match writeValue case by case, reading each payload in the order it was written.
     */
    private static Object readValue(byte type, ObjectInput input) throws IOException, ClassNotFoundException {
        switch (type) {
            case TYPE_ZONE_JSON:
                return SpeedShiftConfig.readFrom(input);
            case TYPE_ZONE_REGION_JSON:
                return ZoneRegionJson.readFrom(input);
            case TYPE_OFFSET_DATE_TIME:
                return OffsetDateTimeValue.readFrom(input);
            case TYPE_HIJRAH_ERA:
                return HijrahEra.of(input.readByte());
            case TYPE_INSTANT:
                return InstantValue.readFrom(input);
            case TYPE_MINGUO_ERA:
                return MinguoEra.of(input.readByte());
            case TYPE_DURATION:
                return DurationValue.readFrom(input);
            case TYPE_THAI_BUDDHIST_ERA:
                return ThaiBuddhistEra.of(input.readByte());
            case TYPE_LOCAL_DATE:
                return LocalDateValue.readFrom(input);
            case TYPE_LOCAL_TIME:
                return LocalTimeValue.readFrom(input);
            case TYPE_LOCAL_DATE_TIME:
                return LocalDateTimeValue.readFrom(input);
            default:
                throw new StreamCorruptedException("Unknown serialized type");
        }
    }

    /**
     * Serialization calls this after readExternal, so deserializing a proxy yields the wrapped
     * value instead of the proxy.
     */
    private Object readResolve() {
        return this.value;
    }
}
