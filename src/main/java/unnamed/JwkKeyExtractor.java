package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.Key;
import java.security.KeyPair;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class JwkKeyExtractor {

	/**
	 * Extract the keys from a JWK list: public and private keys of key pairs, and secret keys.
	 * Keys that cannot be extracted are skipped.
	 * @param jwks list of JWK objects
	 * @return list of keys
	 */
	public static List<Key> toKeys(final List<JsonWebKey> jwks) {
		// A null list gives an empty list from Collections. Otherwise the caller gets a new
		// LinkedList.
		if (jwks == null) {
			return Collections.emptyList();
		}

		final List<Key> keys = new LinkedList<>();
		for (JsonWebKey jwk : jwks) {
			try {
				// JWKs of any other type add nothing. A JOSEException skips just that entry.
				if (jwk instanceof KeyPairJWK) {
					final KeyPair keyPair = ((KeyPairJWK)jwk).getKeyPair();
					keys.add(keyPair.getPublic());

					// A pair without a private key contributes only its public key.
					if (keyPair.getPrivate() != null) {
						keys.add(keyPair.getPrivate());
					}
				} else if (jwk instanceof SecretKeyJWK) {
					keys.add(((SecretKeyJWK)jwk).getSecretKey());
				}
			} catch (JOSEException ignore) {
			}
		}
		return keys;
	}
}
