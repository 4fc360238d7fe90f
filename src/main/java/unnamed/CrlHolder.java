/*
 * Re-parses an X509CRL's encoded bytes into a CrlStructure for the base holder; CRLException from
 * encoding propagates.
 */
package unnamed;

import java.security.cert.CRLException;
import java.security.cert.X509CRL;

public class CrlHolder extends CrlHolderBase {
    public CrlHolder(X509CRL x509CRL) throws CRLException {
        super(CrlStructure.fromEncoded(x509CRL.getEncoded()));
    }
}
