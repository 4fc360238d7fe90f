/*
 * Turns ASN.1 key structures into JCA PublicKey, PrivateKey and KeyPair objects. Each public
 * method gets a KeyFactory from getKeyFactory, which maps the key's algorithm identifier to a JCA
 * name. It then feeds the structure's encoding to that factory as an X.509 or PKCS#8 spec. The
 * helper field decides which provider supplies the factory, and setProvider replaces it, so it
 * must be called before converting. Any failure, whether in lookup or in key parsing, is rethrown
 * as a PEMException carrying the cause's message.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class PemKeyConverter {

	/**
	 * Maps algorithm object identifiers to JCA names; getKeyFactory falls back to the dotted
	 * string form for identifiers not listed here.
	 */
	private final static Map algorithmNames = new HashMap<>();

	static {
		algorithmNames.put(EcDsaIdentifiers.EC, "ECDSA");
		algorithmNames.put(RsaIdentifiers.RSA, "RSA");
		algorithmNames.put(EcDsaIdentifiers.DSA, "DSA");
	}

	/**
	 * This default helper is used until either setProvider overload replaces it; both overloads
	 * return this for chaining.
	 */
	private JcaJceHelper helper = new DefaultJcaJceHelper();

	public PemKeyConverter setProvider(final Provider provider) {
		helper = new ProviderJcaJceHelper(provider);

		return this;
	}

	public PemKeyConverter setProvider(final String providerName) {
		helper = new NamedJcaJceHelper(providerName);

		return this;
	}

	public PublicKey getPublicKey(final SubjectPublicKeyInfo publicKeyInfo)
			throws org.bouncycastle.openssl.PEMException {
		try {
			final KeyFactory factory = getKeyFactory(publicKeyInfo.getAlgorithm());

			return factory.generatePublic(new X509EncodedKeySpec(publicKeyInfo
					.getEncoded()));
		}
		catch (final Exception e) {
			throw new org.bouncycastle.openssl.PEMException(
					"unable to convert key pair: " + e.getMessage(), e);
		}
	}

	public PrivateKey getPrivateKey(final PrivateKeyInfo privateKeyInfo)
			throws org.bouncycastle.openssl.PEMException {
		try {
			final KeyFactory factory = getKeyFactory(privateKeyInfo.getAlgorithm());

			return factory
					.generatePrivate(new PKCS8EncodedKeySpec(privateKeyInfo
							.getEncoded()));
		}
		catch (final Exception e) {
			throw new org.bouncycastle.openssl.PEMException(
					"unable to convert key pair: " + e.getMessage(), e);
		}
	}

	public KeyPair getKeyPair(final KeyPairInfo keyPairInfo) throws org.bouncycastle.openssl.PEMException {

		try {
			// Only the private key's algorithm chooses the factory, and that one factory then
			// decodes both the public and the private encoding.
			final KeyFactory kFact = getKeyFactory(keyPairInfo.getPrivateKeyInfo()
					.getAlgorithm());

			final PublicKey pubKey = kFact.generatePublic(new X509EncodedKeySpec(
					keyPairInfo.getPublicKeyInfo()
					.getEncoded()));
			final PKCS8EncodedKeySpec privSpec = new PKCS8EncodedKeySpec(keyPairInfo
					.getPrivateKeyInfo()
					.getEncoded());
			return new KeyPair(pubKey, kFact.generatePrivate(privSpec));
		}
		catch (final Exception e) {
			throw new org.bouncycastle.openssl.PEMException(
					"unable to convert key pair: " + e.getMessage(), e);
		}
	}

	private KeyFactory getKeyFactory(final AlgorithmIdentifier algId)
			throws NoSuchAlgorithmException, NoSuchProviderException {

		final ASN1ObjectIdentifier algorithm = algId.getAlgorithm();
		// For example, the EC identifier maps to ECDSA; if the provider has no ECDSA factory, the
		// catch below retries with EC, while failures for any other name are rethrown.
		String algName = (String) algorithmNames.get(algorithm);
		if (algName == null) {
			algName = algorithm.getId();
		}

		try {
			return helper.createKeyFactory(algName);
		}
		catch (final NoSuchAlgorithmException e) {
			if (algName.equals("ECDSA")) {
				// Fall back to the "EC" name when "ECDSA" is not available
				return helper.createKeyFactory("EC");
			}
			throw e;
		}
	}
}
