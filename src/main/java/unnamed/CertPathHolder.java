/*
 * Cloneable abstract contract: validate checks an AttributeCertificate against two CertPath values
 * and a collection, rejecting through CertPathValidatorException, and getCertificates returns a
 * Set.
 */
package unnamed;

import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.util.Collection;
import java.util.Set;

public abstract class CertPathHolder implements Cloneable {
    public abstract void validate(AttributeCertificate params, CertPath certPath, CertPath certPath2, Collection collection) throws CertPathValidatorException;


    public abstract Set getCertificates();

    @Override

    public abstract Object clone();
}
