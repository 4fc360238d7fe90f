package unnamed;

import com.brirara_nimbusds.jose.jwk.KeyOperation;

import java.net.URI;
import java.text.ParseException;
import java.util.List;
import java.util.Set;

/**
 * Parses the common members of a JSON Web Key (JWK).
 */
final class JwkMetadata {


	/**
	 * Gets the X.509 public key certificate URL from the specified
	 * JSON Web Key JSON object.
	 */
	static URI getX509URL(final JwkParams jsonObject)
		throws ParseException {

		// A present "x5u" member is read as a URI. A parse failure surfaces as ParseException;
		// absence gives null.
		if (jsonObject.containsKey("x5u")) {
			return JwkParamUtils.getURI(jsonObject, "x5u");
		}
		else {
			return null; // optional
		}
	}


	/**
	 * Gets the X.509 public key certificate thumbprint from the
	 * specified JSON Web Key (JWK) JSON object.
	 */
	static Base64Value getX509CertThumbprint(final JwkParams jsonObject) {

		// The "x5t" string is wrapped exactly as JwkParamUtils.getString returns it.
		if (jsonObject.containsKey("x5t")) {
			return new Base64Value(JwkParamUtils.getString(jsonObject, "x5t"));
		}
		else {
			return null; // optional
		}
	}


	/**
	 * Gets the X.509 public key certificate SHA-256 thumbprint from
	 * the specified JSON Web Key (JWK) JSON object.
	 */
	static Base64Value getX509CertSHA256Thumbprint(final JwkParams jsonObject) {

		if (jsonObject.containsKey("x5t#S256")) {
			return new Base64Value(JwkParamUtils.getString(jsonObject, "x5t#S256"));
		}
		else {
			return null; // optional
		}
	}


	/**
	 * Gets the X.509 public key certificate chain from the specified
	 * JSON Web Key (JWK) JSON object.
	 */
	static List<X509ChainEntry> getX509CertChain(final JwkParams jsonObject)
		throws ParseException {

		// An absent "x5c" gives null, but a present one must hold at least one entry.
		if (jsonObject.containsKey("x5c")) {

			List<X509ChainEntry> x5cList = X509CertUtils.toChainEntries(JwkParamUtils.getStringList(jsonObject, "x5c"));

			// An empty "x5c" array is rejected rather than treated like an absent member.
			if (x5cList.isEmpty()) {
				throw new ParseException("The X.509 certificate chain \"x5c\" must not be empty", 0);
			}

			return x5cList;
		}
		else {
			return null;
		}
	}

	/**
	 * Parses the public key use from the specified JSON Web Key (JWK).
	 */
	static KeyUse parseKeyUse(final JwkParams jsonObject)
		throws ParseException {

		if (jsonObject.containsKey("use")) {
			return KeyUse.parse(JwkParamUtils.getString(jsonObject, "use"));
		}
		else {
			return null; // optional
		}
	}


	/**
	 * Parses the key type from the specified JSON Web Key (JWK) JSON
	 * object.
	 */
	static KeyType parseKeyType(final JwkParams jsonObject) {

		// Unlike the other members, "kty" is read without a containsKey check, so callers get no
		// null fallback for it.
		return KeyType.parse(JwkParamUtils.getString(jsonObject, "kty"));
	}


	/**
	 * Parses the key operations from the specified JSON Web Key (JWK)
	 * JSON object.
	 */
	static Set<KeyOperation> parseKeyOperations(final JwkParams jsonObject) {

		// An absent "key_ops" gives null, which callers must tell apart from an empty set.
		if (jsonObject.containsKey("key_ops")) {
			return KeyOperation.parse(JwkParamUtils.getStringSet(jsonObject, "key_ops"));
		}
		else {
			return null; // optional
		}
	}


	/**
	 * Gets the key ID from the specified JSON Web Key (JWK).
	 */
	static String getKeyID(final JwkParams jsonObject) {

		if (jsonObject.containsKey("kid")) {
			return JwkParamUtils.getString(jsonObject, "kid");
		}
		else {
			return null; // optional
		}
	}


	/**
	 * Gets the algorithm from the specified JSON Web Key (JWK).
	 */
	static JoseTypes.Algorithm getAlgorithm(JwkParams jsonObject) {

		// The "alg" string is wrapped as is, without checking it against any list of algorithms.
		if (jsonObject.containsKey("alg")) {
			return new JoseTypes.Algorithm(JwkParamUtils.getString(jsonObject, "alg"));
		}
		else {
			return null; // optional
		}
	}
}
