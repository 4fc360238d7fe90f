package unnamed;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Template method: the public getter always delegates to the subclass hook, so each subclass
 * decides how the factory is created.
 */
abstract class CertificateFactoryProvider {

    /**
     * Returns a certificate factory of the specified type.
     *
     * @param type A String value specifying the type of certificate.
     * @return A certificate factory of the specified type.
     */
	public CertificateFactory getCertificateFactory(final String type) 
        throws NoSuchProviderException, CertificateException {

		return this.createCertificateFactory(type);
	}

    protected abstract CertificateFactory createCertificateFactory(final String type) 
        throws CertificateException, NoSuchProviderException;

}
