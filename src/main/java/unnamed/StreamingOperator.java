/*
 * Exposes an output stream for input, a descriptor and result bytes.
 */
package unnamed;

import java.io.OutputStream;

public interface StreamingOperator
{
    byte[] getResult();

    OperatorDescriptor getDescriptor();

    OutputStream getOutputStream();
}
