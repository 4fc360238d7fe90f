/*
 * Declares an output with an OutputStream accessor and a byte-array form.
 */
package unnamed;

import java.io.OutputStream;

public interface TaggedOutput
{
    OutputStream getOutputStream();

    public byte[] toBytes();
}
