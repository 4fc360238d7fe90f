/*
 * A CertificateEncodingException that stores the cause handed to its constructor, calls only the
 * message-taking super constructor, and returns the stored cause from getCause.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;

class ChainedCertificateEncodingException
    extends CertificateEncodingException
{
    Throwable cause;

    @Override
    public Throwable getCause()
    {
        return cause;
    }

    ChainedCertificateEncodingException(String msg, Throwable cause)
    {
        super(msg);
        
        this.cause = cause;
    }
}
