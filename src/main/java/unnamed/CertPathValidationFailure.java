/*
 * A CertPathValidatorException subtype: the message-only constructor is package-private, so
 * callers outside this package must pass a cause too.
 */
package unnamed;

import java.security.cert.CertPathValidatorException;

class CertPathValidationFailure
    extends CertPathValidatorException
{
    public CertPathValidationFailure(String message, Throwable cause)
    {
        super(message, cause);
    }

    CertPathValidationFailure(String message)
    {
        super(message);
    }
}
