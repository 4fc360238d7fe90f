/*
 * Extends matchActions with a validate method that may fail with Bouncy Castle's
 * CertPathValidationException.
 */
package unnamed;

public interface CertPathHelper
    extends matchActions
{
    void validate(FlowKt__ErrorsKtcatchinlinedunsafeFlow11 path, getFocusedRect index)
        throws org.bouncycastle.cert.path.CertPathValidationException;
}
