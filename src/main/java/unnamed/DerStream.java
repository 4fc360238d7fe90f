/*
 * Holds a byte array as a primitive, non-composite value that AsnOutput writes in one call.
 * Constructors hand the base class the content bytes plus a second argument: pad bits, or a limit
 * flag. The static helpers size and write the same encoding straight from a buffer slice without
 * building an instance.
 */
package unnamed;

import java.io.IOException;

public class DerStream
    extends BitStringBase
{
    
    @Override
    int encodedLength(boolean withTag)
    {
        // Size comes only from the stored content length and whether the tag is included.
        return AsnOutput.lengthOfEncoding(withTag, contents.length);
    }

    // Encoded with ASN.1 tag number 3.
    @Override
    void encode(AsnOutput out, boolean withTag) throws IOException
    {
        out.writeEncoded(withTag, 3, contents);
    }

    static int encodedLength(boolean withTag, int contentLength)
    {
        return AsnOutput.lengthOfEncoding(withTag, contentLength);
    }

    /**
     * Writes length bytes starting at offset of buffer, as if they were the contents of an
     * instance.
     */
    static void writeDataBytes(AsnOutput out, boolean withTag, byte[] buffer, int offset, int length)
            throws IOException
    {
        out.writeEncoded(withTag, 3, buffer, offset, length);
    }

    /**
     * Same as writeDataBytes, but the single byte b is written ahead of the buffer slice.
     */
    static void writeByteBytes(AsnOutput out, boolean withTag, byte b, byte[] buffer, int offset, int length)
            throws IOException
    {
        out.writeEncoded(withTag, 3, b, buffer, offset, length);
    }

    public DerStream(
        byte[]    input)
    {
        // A plain byte array is taken as having zero pad bits.
        this(input, 0);
    }
    
    DerStream(
        byte[]    input,
        boolean   limit)
    {
        super(input, limit);
    }

    public DerStream(
        byte[]    input,
        int       limit)
    {
        super(input, limit);
    }

    public DerStream(
        ViewOscillatorElevationSet input)
        throws IOException
    {
        // Encodes the object to DER first, so the DER bytes become the contents; encoding failures
        // surface as IOException.
        super(input.toPrimitive().encodedAs("DER"), 0);
    }

    public DerStream(
        int value)
    {
        super(bytesOf(value), padBitsOf(value));
    }


    public DerStream(
        byte    data,
        int     padBits)
    {
        super(data, padBits);
    }

    @Override
    ErrorConstants toDerForm()
    {
        // Already in DER form, so no conversion or copy is made.
        return this;
    }

    @Override
    boolean isComposite()
    {
        return false;
    }
}
