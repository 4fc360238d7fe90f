/*
 * Builds an X509CertSelector from either of two certificate-identifying types by passing each
 * one's issuer, serial number and subject key identifier to the inherited toSelector.
 */
package unnamed;

import java.security.cert.X509CertSelector;

public class CertSelectorFactory
    extends CertSelectorSupport
{
  public X509CertSelector create(CertificateReference selector)
  {
    return toSelector(selector.getIssuer(), selector.getSerialNumber(), selector.getSubjectKeyId());
  }

  public X509CertSelector create(CertificateIdentifier selector)
  {
    return toSelector(selector.getIssuer(), selector.getSerialNumber(), selector.getSubjectKeyId());
  }
}
