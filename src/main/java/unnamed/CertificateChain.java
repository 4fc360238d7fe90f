/*
 * Stores a copy of the certificate array given to it, together with a keystore, and treats the
 * first element as the leaf certificate. createVerifier builds a SignedPayload from the leaf's
 * subject key, its signature and the bytes returned by Encoding.parse on the leaf's encoding.
 */
package unnamed;

public class CertificateChain {
    private final Certificate[] certificates;
    private final Keystore keystore;

    public Verifier createVerifier() {
        // Needs at least one certificate: an empty chain throws ArrayIndexOutOfBoundsException
        // here and in getLeafCertificate.
        return new SignedPayload(this.certificates[0].getSubjectKey(), this.certificates[0].getSignature(), this.getEncodedKey());
    }

    public Keystore getKeystore() {
        return this.keystore;
    }

    public Certificate[] getCertificates() {
        // A new array is returned, so callers cannot reorder or replace stored entries, though the
        // Certificate objects themselves are shared.
        Certificate[] copy = new Certificate[this.certificates.length];
        System.arraycopy(this.certificates, 0, copy, 0, copy.length);
        return copy;
    }

    public Certificate getLeafCertificate() {
        return this.certificates[0];
    }

    private byte[] getEncodedKey() {
        Encoding encoding = Encoding.parse(this.certificates[0].getEncoded());
        // Null when parsing fails to produce an Encoding, so the verifier is then built with a
        // null key encoding.
        return encoding == null ? null : encoding.getBytes();
    }

    public CertificateChain(Keystore keystore, Certificate[] certificates) {
        this.keystore = keystore;
        this.certificates = new Certificate[certificates.length];
        System.arraycopy(certificates, 0, this.certificates, 0, certificates.length);
    }

    public CertificateChain(Keystore keystore, Certificate certificate) {
        this(keystore, new Certificate[]{certificate});
    }
}
