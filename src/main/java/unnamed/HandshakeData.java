/*
 * Holds a version and an array of certificate entries and converts between this form and a
 * two-element encoded sequence. fromObject and the private constructor parse such a sequence, and
 * toPrimitive writes one in the same order. The array is copied on the way in and on the way out,
 * so callers never share it with the instance.
 */
package unnamed;

public class HandshakeData
        extends EncodableObject {
    private final TlsVersion tlsVersion;
    private final CertificateEntry[] certificates;

    @Override
    public EncodedPrimitive toPrimitive(){
        var vector = new EncodableVector(2);
        vector.add(tlsVersion);
        vector.add(new EncodedSequence(certificates));
        return new EncodedSequence(vector);
    }

    public TlsVersion getTlsVersion() {
        return tlsVersion;
    }

    /**
     * Returns a fresh copy, so changes to the returned array do not alter this object.
     */
    public CertificateEntry[] getCertificates() {

        var cc = certificates;

        var cc2 = new CertificateEntry[cc.length];

        System.arraycopy(certificates,0,cc2,0,cc.length);

        return cc2;
    }

    public static HandshakeData fromObject(final Object obj) {

        if (obj instanceof HandshakeData) {
            return (HandshakeData) obj;
        }
        // An existing instance is returned as is, null yields null, and anything else is parsed as
        // a sequence.
        return obj != null ? new HandshakeData(Sequence.getInstance(obj)) : null;
    }

    public HandshakeData(TlsVersion tlsVersion, CertificateEntry[] certificates) {
        this.tlsVersion = tlsVersion;
        this.certificates = new CertificateEntry[certificates.length];
        System.arraycopy(certificates,0,this.certificates,0,certificates.length);
    }

    // Element 0 holds the version, element 1 a nested sequence of certificate entries.
    private HandshakeData(Sequence seq) {
        this.tlsVersion = TlsVersion.getInstance(seq.getObjectAt(0));
        var entries = Sequence.getInstance(seq.getObjectAt(1));
        certificates = new CertificateEntry[entries.size()];

        for (int index = 0; index != this.certificates.length; ++index) {
            certificates[index] = CertificateEntry.getInstance(entries.getObjectAt(index));
        }
    }
}
