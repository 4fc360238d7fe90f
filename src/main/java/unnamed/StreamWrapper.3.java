package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Implementations of this class can wrap an {@link OutputStream} or {@link Writer}
 * with a custom implementation.
 */
public abstract class StreamWrapper implements Serializable {

    /**
     * Creates a wrapping {@link OutputStream} for the given output format.
     *
     * @param format
     *          The format that is used for the result.
     *
     * @param output
     *          The output stream to be written.
     *
     * @return A wrapping {@link OutputStream} around the given stream.
     *
     * @throws IOException
     *          Is thrown if an error occurred while creating the wrapper.
     */
    public abstract OutputStream wrap(Format2 format, OutputStream output) throws IOException;

    /**
     * Creates a wrapping {@link Writer} for the given output format.
     *
     * @param format
     *          The format that is used for the result.
     *
     * @param output
     *          The output stream to be written.
     *
     * @return A wrapping {@link Writer} around the given stream.
     *
     * @throws IOException
     *          Is thrown if an error occurred while creating the wrapper.
     */
    public abstract Writer wrap(Format2 format, Writer output) throws IOException;

}
