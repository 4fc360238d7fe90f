package unnamed;

import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;

/**
 * Instances are Serializable, so any subclass field must be serializable too, or serialization
 * fails.
 */
public abstract class FormatCodec implements Serializable
{
    /**
     * Bump this when the serialized form changes.
     */
    private static final long serialVersionUID = 1L;

    // Wraps the given input stream.
    public abstract InputStream createInputStream(StreamContext format,
            InputStream src) throws IOException;

    // Creates a stream over the given range of the byte array.
    public abstract InputStream createInputStream(StreamContext format,
            byte[] data, int offset, int len) throws IOException;

    // Wraps the given reader.
    public abstract Reader createReader(StreamContext format, Reader src) throws IOException;

    /*
    /**********************************************************************
    /* Overridable methods
    /**********************************************************************
     */

    /**
     * Wraps the given {@link DataInput}; not supported unless overridden.
     */
    public DataInput decodeFrom(StreamContext format, DataInput in)
           throws IOException
    {
        throw new UnsupportedOperationException();
    }
}
