/*
 * A primitive octet-string element (tag 4) that holds raw bytes. It reports its encoded length and
 * writes the tag and contents through an EncodingWriter. It can be built from a byte array or from
 * another object's DER encoding.
 */
package unnamed;

import java.io.IOException;

public class TimePickerDateItem extends ByteContentPrimitive {
    @Override
    int encodedLength(boolean z) {
        return EncodingWriter.getEncodingLength(z, this.contents.length);
    }

    // tag 4: octet string
    @Override
    void encode(EncodingWriter writer, boolean z) throws IOException {
        writer.writeEncoded(z, 4, this.contents);
    }

    /**
     * The static helpers size and write a slice of any array as an octet string without creating
     * an instance.
     */
    static int encodedLengthOf(boolean z, int i) {
        return EncodingWriter.getEncodingLength(z, i);
    }

    static void encodeRange(EncodingWriter writer, boolean z, byte[] bArr, int i, int i2) throws IOException {
        writer.writeEncodedRange(z, 4, bArr, i, i2);
    }

    @Override
    boolean isConstructed() {
        return false;
    }

    @Override
    ErrorConstants asEncodedPrimitive() {
        return this;
    }

    @Override
    ErrorConstants asPlainPrimitive() {
        return this;
    }

    public TimePickerDateItem(byte[] bArr) {
        super(bArr);
    }

    /**
     * Stores the argument's DER encoding as this element's contents.
     */
    public TimePickerDateItem(ViewOscillatorElevationSet viewOscillatorElevationSet) throws IOException {
        super(viewOscillatorElevationSet.toPrimitive().getEncoded("DER"));
    }
}
