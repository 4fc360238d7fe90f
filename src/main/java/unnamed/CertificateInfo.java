/*
 * Read-only view of a certificate's owner, serial number, subject and issuer.
 */
package unnamed;

public interface CertificateInfo {
    Owner getOwner();

    String getSerialNumber();

    String getSubject();

    String getIssuer();
}
