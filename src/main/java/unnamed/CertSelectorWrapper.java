/*
 * Adapts the standard X.509 certificate selector to the ObjectMatcher interface so it can be
 * tested against arbitrary objects. Objects that are not X509Certificate instances fail the match,
 * and certificates go to the inherited selector logic. copyOf builds a new wrapper by copying a
 * given selector's criteria one setter at a time.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;

public class CertSelectorWrapper extends X509CertSelector implements ObjectMatcher {

    @Override
    public boolean match(Certificate cert) {
        // Routes through matches(Object) so the type check there applies to this entry point too.
        return this.matches(cert);
    }

    @Override
    public boolean matches(Object cert) {
        // Null also fails this instanceof test, so null gives false instead of an exception.
        if (!(cert instanceof X509Certificate)) {
            return false;
        }

        // Calls the superclass match directly. Calling the overridden match(Certificate) here
        // would bounce back into matches and recurse without end.
        return super.match((X509Certificate) cert);
    }

    @Override
    public Object clone() {
        return (CertSelectorWrapper) super.clone();
    }

    /**
     * The result is a new, independent selector. Later changes to it do not touch the selector
     * passed in.
     */
    public static CertSelectorWrapper copyOf(X509CertSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("cannot create from null selector");
        }

        CertSelectorWrapper wrapper = new CertSelectorWrapper();
        wrapper.setAuthorityKeyIdentifier(selector.getAuthorityKeyIdentifier());
        wrapper.setBasicConstraints(selector.getBasicConstraints());
        wrapper.setCertificate(selector.getCertificate());
        wrapper.setCertificateValid(selector.getCertificateValid());
        wrapper.setMatchAllSubjectAltNames(selector.getMatchAllSubjectAltNames());

        // These setters declare IOException when the supplied encoded or named values cannot be
        // parsed. The exception is rethrown unchecked, so callers need no checked handling.
        try {
            wrapper.setPathToNames(selector.getPathToNames());
            wrapper.setExtendedKeyUsage(selector.getExtendedKeyUsage());
            wrapper.setNameConstraints(selector.getNameConstraints());
            wrapper.setPolicy(selector.getPolicy());
            wrapper.setSubjectPublicKeyAlgID(selector.getSubjectPublicKeyAlgID());
            wrapper.setSubjectAlternativeNames(selector.getSubjectAlternativeNames());
        } catch (IOException ex) {
            throw new IllegalArgumentException("error in passed in selector: " + ex);
        }
        wrapper.setIssuer(selector.getIssuer());
        wrapper.setKeyUsage(selector.getKeyUsage());
        wrapper.setPrivateKeyValid(selector.getPrivateKeyValid());
        wrapper.setSerialNumber(selector.getSerialNumber());
        wrapper.setSubject(selector.getSubject());
        wrapper.setSubjectKeyIdentifier(selector.getSubjectKeyIdentifier());
        wrapper.setSubjectPublicKey(selector.getSubjectPublicKey());

        return wrapper;
    }
}
