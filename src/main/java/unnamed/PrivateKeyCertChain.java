/*
 * Pairs a private key with its X.509 certificate chain, handing encoded forms of both to
 * CertChainBase and keeping the original objects for the getters. Element 0 of the chain is
 * treated as the leaf.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class PrivateKeyCertChain extends CertChainBase {

  private final PrivateKey privateKey;
  private final X509Certificate[] certificates;

  public X509Certificate[] getCertificates() {   // defensively copying mutable state
    X509Certificate[] certs_ = new X509Certificate[certificates.length];
    System.arraycopy(certificates, 0, certs_, 0, certs_.length);
    return certs_;
  }

  public X509Certificate getLeafCertificate() {
    // The constructor accepts an empty chain, but this then throws ArrayIndexOutOfBoundsException.
    return certificates[0];
  }

  public PrivateKey getPrivateKey() {
    return privateKey;
  }

  private static EncodedKey toEncodedKey(PrivateKey key) {
    try {
      // Any exception while encoding gives a null encoded key rather than failing construction.
      return EncodedKey.fromBytes(key.getEncoded());
    } catch (Exception ignored) {
      return null;
    }
  }

  private static EncodedCert[] toEncodedCerts(X509Certificate[] certs) {    // throws on encoding error
    int iEnd = certs.length, i = 0;
    EncodedCert[] sCerts = new EncodedCert[iEnd];
    // The try sits inside the loop, so the first certificate that fails ends it; only the cause's
    // message survives in the IllegalArgumentException.
    while (i != iEnd) try {
      sCerts[i] = new EncodedCertImpl(certs[i]);
      i++;
    } catch (CertificateEncodingException e) {
      throw new IllegalArgumentException("Unable to process certificates: " + e.getMessage());
    }
    return sCerts;
  }

  public PrivateKeyCertChain(PrivateKey key, X509Certificate[] certs) {
    super(toEncodedKey(key), toEncodedCerts(certs));
    this.privateKey = key;
    this.certificates = new X509Certificate[certs.length];    // defensively copying mutable state
    System.arraycopy(certs, 0, this.certificates, 0, certs.length);
  }

  public PrivateKeyCertChain(PrivateKey key, X509Certificate cert) {
    this(key, new X509Certificate[]{cert});
  }
}
