package unnamed;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.AdditionalInformation;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * Base class for readers that decode a CBOR data item from an {@link InputStream}.
 *
 * @param <T> the type of the value being read out from the data item
 */
public abstract class AbstractItemReader<T> {

    /**
     * Special length, if the data item has <i>Indefinite Length</i>
     */
    protected static final int INDEFINITE_LENGTH = -1;

    /**
     * The decoder associated with this reader.
     */
    protected final ItemDecoder decoder;

    /**
     * The stream the data item is read from.
     */
    protected final InputStream inputStream;

    /**
     * Create the {@link AbstractItemReader} with the given {@link ItemDecoder} and {@link InputStream} to read from.
     *
     * @param decoder     the {@link ItemDecoder} associated with the data item
     * @param inputStream the {@link InputStream} to read from
     */
    public AbstractItemReader(ItemDecoder decoder, InputStream inputStream) {
        this.decoder = decoder;
        this.inputStream = inputStream;
    }

    /**
     * Read the next byte from {@link #inputStream}.
     *
     * @return the next byte as an integer, in the range of {@code 0 to 255}
     * @throws CborException if there is any {@link IOException} while reading from {@link #inputStream} or <i>Unexpected
     *                       end of stream</i>
     */
    protected int readByte() throws CborException {
        try {
            // InputStream.read() returns -1 at end of stream. That is turned into an IOException
            // and wrapped, so callers only ever see CborException.
            int read = inputStream.read();
            if (read == -1) {
                throw new IOException("Unexpected end of stream");
            }
            return read;
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    /**
     * Read the unsigned value given by the additional information of {@code initialByte}, either directly encoded in
     * it or in the 1, 2, 4 or 8 following bytes of {@link #inputStream}.
     *
     * @param initialByte the first byte read from the stream
     * @return the unsigned value as a {@code long}, or {@link #INDEFINITE_LENGTH}
     * @throws CborException if the additional information is reserved, or reading from {@link #inputStream} fails
     */
    protected long readUnsignedValue(int initialByte)
            throws CborException {
        AdditionalInformation additionalInformation = AdditionalInformation.ofByte(initialByte);
        if (additionalInformation == AdditionalInformation.DIRECT) {
            // The low 5 bits hold values 0 to 23 directly; 0x17 gives 23.
            return initialByte & 0x1f;
        }

        switch (additionalInformation) {
            case ONE_BYTE:
                return readByte();
            case TWO_BYTES:
                // Big-endian; int arithmetic is enough, as the largest result is 0xFFFF.
                return (readByte() << 8)
                        | readByte();
            case FOUR_BYTES: {
                // Each byte is widened to long before shifting. Otherwise 0xFF << 24 would be a
                // negative int and sign-extend, turning 0xFF000000 into a negative value instead
                // of 4278190080.
                return ((long) readByte() << 24)
                        | ((long) readByte() << 16)
                        | ((long) readByte() << 8)
                        | (long) readByte();
            }
            case EIGHT_BYTES: {
                // All 64 bits are used, so values of 2^63 or more come out negative in a long;
                // readBigInteger keeps them unsigned.
                return ((long) readByte() << 56)
                        | ((long) readByte() << 48)
                        | ((long) readByte() << 40)
                        | ((long) readByte() << 32)
                        | ((long) readByte() << 24)
                        | ((long) readByte() << 16)
                        | ((long) readByte() << 8)
                        | (long) readByte();
            }
            case INDEFINITE:
                // Callers compare against INDEFINITE_LENGTH to detect an indefinite-length item.
                return INDEFINITE_LENGTH;
            default:
                // Per CBOR, additional information 28 to 30 is reserved.
                throw new CborException("Reserved additional information");
        }
    }


    /**
     * Read the unsigned value given by the additional information of {@code initialByte} as a {@link BigInteger},
     * either directly encoded in it or in the 1, 2, 4 or 8 following bytes of {@link #inputStream}.
     *
     * @param initialByte the first byte read from the stream
     * @return the unsigned value as a {@link BigInteger}, or {@link #INDEFINITE_LENGTH}
     * @throws CborException if the additional information is reserved, or reading from {@link #inputStream} fails
     */
    protected BigInteger readBigInteger(int initialByte) throws CborException {
        AdditionalInformation additionalInformation = AdditionalInformation.ofByte(initialByte);
        if (additionalInformation == AdditionalInformation.DIRECT) {
            return BigInteger.valueOf(initialByte & 0x1f);
        }

        switch (additionalInformation) {
            case ONE_BYTE:
                return BigInteger.valueOf(readByte());
            case TWO_BYTES:
                return BigInteger.valueOf((readByte() << 8) | readByte());
            case FOUR_BYTES: {
                return BigInteger.valueOf(((long) readByte() << 24) | ((long) readByte() << 16) | ((long) readByte() << 8) | (long) readByte());
            }
            case EIGHT_BYTES: {
                // BigInteger shifts do not sign-extend, so eight 0xFF bytes give 2^64 - 1 rather
                // than -1.
                BigInteger e = BigInteger.ZERO;
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(56));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(48));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(40));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(32));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(24));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(16));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(8));
                e = e.or(BigInteger.valueOf(readByte()).shiftLeft(0));
                return e;
            }
            case INDEFINITE:
                // Same -1 marker as readUnsignedValue, as a BigInteger.
                return BigInteger.valueOf(INDEFINITE_LENGTH);
            default:
                throw new CborException("Reserved additional information");
        }
    }

    /**
     * Read out the value of the data item whose first byte has already been read.
     *
     * @param initialByte the first byte of the data item, which is already read from the stream
     * @return decoded value
     * @throws CborException if decoding fails
     */
    public abstract T decode(int initialByte) throws CborException;
}
