package unnamed;

import java.io.IOException;

/**
 * interface for an object that knows how to write itself to an Appendable.
 */
public interface TextWritable
{
    /**
     * Write the object represented by this class to the Appendable out in text format.
     *
     * @param out output destination to write to.
     */
    void write(Appendable out)
        throws IOException;
}
