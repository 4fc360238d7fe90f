/*
 * Converts X.509 certificates between DER bytes, PEM text and parsed objects, and computes a
 * SHA-256 fingerprint. parsePem strips the PEM armour and whitespace, Base64-decodes the body and
 * passes the bytes to parseCertificate, so both parsers report failure the same way: they return
 * null rather than throw. toPem and fingerprint also return null when the certificate cannot be
 * encoded.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateUtils {

  private static final String BEGIN_MARKER = "-----BEGIN CERTIFICATE-----";
  private static final String END_MARKER = "-----END CERTIFICATE-----";

  public static X509Certificate parseCertificate(byte[] der) {
    if (der == null || der.length == 0) return null;
    Certificate cert;
    try {
      CertificateFactory factory = CertificateFactory.getInstance("X.509");
      cert = factory.generateCertificate(new ByteArrayInputStream(der));
    } catch (CertificateException e) {
      return null;
    }
    // Guards the cast; a Certificate of any other type is reported as null, just like a parse
    // failure.
    if (!(cert instanceof X509Certificate)) return null;
    return (X509Certificate) cert;
  }

  public static X509Certificate parsePem(String pem) {
    if (pem == null || pem.isEmpty()) return null;
    int startIdx = pem.indexOf(BEGIN_MARKER);
    if (startIdx < 0) return null;
    startIdx += BEGIN_MARKER.length();

    String body = pem.substring(startIdx);
    // The end marker is searched only after the begin marker, so an END marker before BEGIN does
    // not count, and text outside the pair is ignored.
    int endIdx = body.indexOf(END_MARKER);
    if (endIdx < 0) return null;

    body = body.substring(0, endIdx);
    // Removing all whitespace keeps the line breaks inside the Base64 body from reaching the
    // decoder.
    String sanitized = body.replaceAll("\\s", "");
    return parseCertificate(new Base64Text(sanitized).decode());
  }

  public static String toPem(X509Certificate cert) {
    StringBuilder sb = new StringBuilder();
    sb.append(BEGIN_MARKER).append('\n');
    try {
      sb.append(Base64Text.encode(cert.getEncoded()).toString());
    } catch (CertificateEncodingException e) {
      return null;
    }
    sb.append('\n').append(END_MARKER);
    return sb.toString();
  }

  public static DigestValue fingerprint(X509Certificate cert) {
    byte[] der;
    try {
      der = cert.getEncoded();
      MessageDigest sha = MessageDigest.getInstance("SHA-256");
      byte[] fp = sha.digest(der);
      return DigestValue.fromBytes(fp);
    } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
      return null;
    }
  }
}
