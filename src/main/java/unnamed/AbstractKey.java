/*
 * Base for key objects whose encoding, equality and hash all come from the Primitive built by
 * toPrimitive, which subclasses supply. Byte output goes through that primitive's encodeTo, either
 * into a ByteArrayOutputStream returned as an array or straight into the caller's stream, with or
 * without a named encoding.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractKey
    implements Encodable,
        ByteEncodable
{
    @Override
    public int hashCode()
    {
        // The hash follows the primitive so that keys equal under equals, which compares
        // primitives, also hash alike.
        return toPrimitive().hashCode();
    }

    public byte[] toByteArray(String encoding)
        throws IOException
    {
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();

        toPrimitive().encodeTo(bOut, encoding);

        return bOut.toByteArray();
    }

    @Override
    public byte[] getEncoded()
        throws IOException
    {
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();

        toPrimitive().encodeTo(bOut);

        return bOut.toByteArray();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Any Encodable can compare equal, not only an AbstractKey, since only primitives are
        // compared; null fails this check and gives false.
        if (!(o instanceof Encodable))
        {
            return false;
        }

        Encodable other = (Encodable)o;

        return toPrimitive().isEquivalentTo(other.toPrimitive());
    }

    public void write(
        OutputStream    out,
        String  encoding)
        throws IOException
    {
        toPrimitive().encodeTo(out, encoding);
    }

    public void write(OutputStream    out)
        throws IOException
    {
        toPrimitive().encodeTo(out);
    }

    protected static boolean isByteArrayStartingWith(Object o, int tag)
    {
        // Checks only the first byte. An empty array returns false.
        return o != null && o instanceof byte[] && ((byte[])o).length > 0 && ((byte[])o)[0] == tag;
    }

    @Override
    public abstract Primitive toPrimitive();
}
