/*
 * Carries a CRLException message plus a separately stored cause, which getCause returns unchanged,
 * possibly null.
 */
package unnamed;

import java.security.cert.CRLException;

class CrlWrapperException
        extends CRLException
{
    Throwable cause;

    @Override
    public Throwable getCause()
    {
        return this.cause;
    }

    CrlWrapperException(String message, Throwable cause)
    {
        super(message);
        this.cause = cause;
    }
}
