/*
 * Writes CBOR item headers to an output stream. Each header is one initial byte, with the major
 * type in the top three bits and additional information in the low five, followed by zero, one,
 * two, four or eight big-endian argument bytes. Subclasses implement encode for one item type and
 * build their output from these helpers. Every IOException from the stream is rethrown as a
 * CborException. A BigInteger too large for eight bytes is handed to the shared DataItemEncoder as
 * a tag followed by a byte string.
 */
package unnamed;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.AdditionalInformation;
import co.nstant.in.cbor.model.MajorType;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public abstract class AbstractCborEncoder<T> {

    /**
     * Shared encoder for nested items; the BigInteger fallback uses it to emit the tag and the
     * byte string.
     */
    protected final DataItemEncoder encoder;

    /**
     * Private, so subclasses reach the stream only through the write helpers, which wrap I/O
     * failures.
     */
    private final OutputStream outputStream;

    public AbstractCborEncoder(DataItemEncoder encoder, OutputStream outputStream) {
        this.encoder = encoder;
        this.outputStream = outputStream;
    }

    abstract public void encode(T t) throws CborException;

    protected void writeInitialByte(MajorType type) throws CborException {
        // For example, major type 4 (array) gives (4 << 5) | 31 = 159, the start of an
        // indefinite-length array.
        int value = (type.getValue() << 5) | (AdditionalInformation.INDEFINITE.getValue());
        try {
            this.outputStream.write(value);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    /**
     * Picks the shortest argument width for val. For example, 500 is above 255 and at most 65535,
     * so it writes the TWO_BYTES header, then 0x01, then 0xF4.
     */
    protected void writeTypeAndValue(MajorType type, long val) throws CborException {
        int value = (type.getValue() << 5);
        long lengthOfLen = val;

        if (lengthOfLen <= 23) {
            // Values 0 to 23 fit in the low five bits, so no argument byte follows.
            value |= lengthOfLen;
            writeByte((int) value);

        } else if (lengthOfLen <= 255) {
            value |= (AdditionalInformation.ONE_BYTE.getValue());
            writeByte((int) value);
            writeByte((int) lengthOfLen);

        } else if (lengthOfLen <= 65535) {
            value |= (AdditionalInformation.TWO_BYTES.getValue());
            writeByte((int) value);
            // High byte first; writeByte keeps only the low eight bits, so the second call needs
            // no shift.
            writeByte((int) (lengthOfLen >> 8));
            writeByte((int) (lengthOfLen & 0xff));

        } else if (lengthOfLen <= 4294967295L) {
            value |= (AdditionalInformation.FOUR_BYTES.getValue());
            writeByte((int) (value));
            writeByte((int) (lengthOfLen >> 24) & 0xFF);
            writeByte((int) (lengthOfLen >> 16) & 0xFF);
            writeByte((int) (lengthOfLen >> 8) & 0xFF);
            writeByte((int) (lengthOfLen & 0xFF));

        } else {
            // Any long above 4294967295 fits in eight bytes.
            value |= (AdditionalInformation.EIGHT_BYTES.getValue());
            writeByte((int) (value));
            writeByte((int) (lengthOfLen >> 56) & 0xFF);
            writeByte((int) (lengthOfLen >> 48) & 0xFF);
            writeByte((int) (lengthOfLen >> 40) & 0xFF);
            writeByte((int) (lengthOfLen >> 32) & 0xFF);
            writeByte((int) (lengthOfLen >> 24) & 0xFF);
            writeByte((int) (lengthOfLen >> 16) & 0xFF);
            writeByte((int) (lengthOfLen >> 8) & 0xFF);
            writeByte((int) (lengthOfLen & 0xFF));
        }
    }

    /**
     * Uses the same thresholds as the long version, written as strict comparisons against 24, 256,
     * 65536, 2^32 and 2^64. Values of 2^64 or more take the tagged path.
     */
    protected void writeTypeAndValue(MajorType type, BigInteger val) throws CborException {

        // Consulted only by the fallback branch, to choose between tag 3 and tag 2.
        boolean isNegatve = (type == MajorType.NEGATIVE_INTEGER);
        int value = (type.getValue() << 5);
        BigInteger lengthOfLen = val;

        if (lengthOfLen.compareTo(BigInteger.valueOf(24)) == -1) {
            value |= lengthOfLen.intValue();
            writeByte((int) value);

        } else if (lengthOfLen.compareTo(BigInteger.valueOf(256)) == -1) {
            value |= (AdditionalInformation.ONE_BYTE.getValue());
            writeByte((int) value);
            writeByte((int) lengthOfLen.intValue());

        } else if (lengthOfLen.compareTo(BigInteger.valueOf(65536)) == -1) {
            value |= (AdditionalInformation.TWO_BYTES.getValue());
            writeByte((int) value);
            // longValue is exact here because the value is below 65536.
            writeByte((int) (lengthOfLen.longValue() >> 8));
            writeByte((int) (lengthOfLen.longValue() & 0xff));

        } else if (lengthOfLen.compareTo(BigInteger.valueOf(4294967296L)) == -1) {
            value |= (AdditionalInformation.FOUR_BYTES.getValue());
            writeByte((int) (value));
            writeByte((int) (lengthOfLen.longValue() >> 24) & 0xFF);
            writeByte((int) (lengthOfLen.longValue() >> 16) & 0xFF);
            writeByte((int) (lengthOfLen.longValue() >> 8) & 0xFF);
            writeByte((int) (lengthOfLen.longValue() & 0xFF));

        } else if (lengthOfLen.compareTo(new BigInteger("18446744073709551616")) == -1) {
            value |= (AdditionalInformation.EIGHT_BYTES.getValue());
            writeByte((int) (value));
            // Takes each byte with BigInteger shifts and masks, because the value may exceed
            // Long.MAX_VALUE.
            writeByte((int) (lengthOfLen.shiftRight(56).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.shiftRight(48).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.shiftRight(40).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.shiftRight(32).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.shiftRight(24).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.shiftRight(16).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.shiftRight(8).and(BigInteger.valueOf(0xFF)).intValue()));
            writeByte((int) (lengthOfLen.and(BigInteger.valueOf(0xFF)).intValue()));

        } else {
            // too large for eight bytes: encode as a tagged bignum byte string
            if (isNegatve) {
                encoder.encode(new TagItem(3L));
            } else {
                encoder.encode(new TagItem(2L));
            }
            // toByteArray is big-endian two's complement, so 2^64 becomes nine bytes: 0x01
            // followed by eight zeros.
            encoder.encode(new ByteStringItem(lengthOfLen.toByteArray()));
        }
    }

    /**
     * OutputStream.write(int) writes only the low eight bits of xByte.
     */
    protected void writeByte(int xByte) throws CborException {
        try {
            outputStream.write(xByte);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    protected void writeBytes(byte[] xBytes) throws CborException {
        try {
            outputStream.write(xBytes);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }
}
