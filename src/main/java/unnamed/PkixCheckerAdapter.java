/*
 * Adapts a PKIXCertPathChecker to the CertificateChecker interface. initialize readies the wrapped
 * checker and check forwards each certificate to it. Parameters are ignored.
 */
package unnamed;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;

class PkixCheckerAdapter implements CertificateChecker {
    private final PKIXCertPathChecker checker;

    /**
     * Deliberately a no-op, since the wrapped checker takes no settings through this path.
     */
    @Override // unnamed.CertificateChecker
    public void setParameter(String str, Object obj) {
    }

    @Override // unnamed.CertificateChecker
    public void initialize(CheckerParameters parameters) throws CertPathValidatorException {
        // false asks for certificates in reverse order, from the trust anchor toward the target;
        // the parameters argument is not used.
        this.checker.init(false);
    }

    @Override // unnamed.CertificateChecker
    public void check(Certificate certificate) throws CertPathValidatorException {
        // Any CertPathValidatorException from the wrapped checker propagates unchanged.
        this.checker.check(certificate);
    }

    public PkixCheckerAdapter(PKIXCertPathChecker checker) {
        this.checker = checker;
    }
}
