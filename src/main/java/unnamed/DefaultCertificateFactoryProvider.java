/*
 * Supplies certificate factories straight from CertificateFactory.getInstance, using the
 * platform's default provider order, and passes a lookup failure to the caller as
 * CertificateException.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

class DefaultCertificateFactoryProvider extends CertificateFactoryProvider {
	DefaultCertificateFactoryProvider() {
	}

	@Override
	protected CertificateFactory createCertificateFactory(String certificateType) throws CertificateException {
		return CertificateFactory.getInstance(certificateType);
	}
}
