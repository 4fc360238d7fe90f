package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@ClassMarker
class HmacUtils {

	/**
	 * Gets a {@link Mac MAC} instance.
	 *
	 * @param key      The MAC key. Must not be {@code null}.
	 * @param provider The JCA security provider, {@code null} if not
	 *                 specified.
	 *
	 * @return The MAC instance.
	 *
	 * @throws JOSEException If the HMAC algorithm is not supported or the
	 *                       key is invalid.
	 */
	public static Mac getMac(final SecretKey key, final Provider provider)
		throws JOSEException {

		// The MAC algorithm comes from the key itself, so the algorithm name given to the key
		// selects the Mac.
		Mac mac;

		try {
			// With a null provider, the JCA picks the first installed provider that supports the
			// algorithm.
			if (provider != null)
				mac = Mac.getInstance(key.getAlgorithm(), provider);
			else
				mac = Mac.getInstance(key.getAlgorithm());

			mac.init(key);

		} catch (NoSuchAlgorithmException e) {

			// Both checked JCA errors are rethrown as JOSEException, so callers handle one
			// exception type.
			throw new JOSEException("Unsupported HMAC algorithm: " + e.getMessage(), e);

		} catch (InvalidKeyException e) {

			throw new JOSEException("Invalid HMAC key: " + e.getMessage(), e);
		}

		return mac;
	}


	/**
	 * Computes a MAC.
	 *
	 * @param algorithm The HMAC algorithm, such as "HmacSHA256".
	 * @param key       The MAC key.
	 * @param input     The input bytes to authenticate.
	 * @param provider  The JCA security provider, {@code null} if not
	 *                  specified.
	 *
	 * @return The MAC.
	 *
	 * @throws JOSEException If the HMAC algorithm is not supported or the
	 *                       key is invalid.
	 */
	public static byte[] hmac(String algorithm,
		byte[] key,
		byte[] input,
		Provider provider)
		throws JOSEException {

		// SecretKeySpec rejects a null or empty key with an unchecked IllegalArgumentException,
		// which is not wrapped in JOSEException.
		return hmac(new SecretKeySpec(key, algorithm), input, provider);
	}


	/**
	 * Computes a MAC.
	 *
	 * @param key      The MAC key. Must not be {@code null}.
	 * @param input    The input bytes to authenticate.
	 * @param provider The JCA security provider, {@code null} if not
	 *                 specified.
	 *
	 * @return The MAC.
	 *
	 * @throws JOSEException If the HMAC algorithm is not supported or the
	 *                       key is invalid.
	 */
	public static byte[] hmac(final SecretKey key, final byte[] input, final Provider provider)
		throws JOSEException {

		// A new Mac is created per call, so no MAC state is shared between calls or threads.
		Mac mac = getMac(key, provider);

		mac.update(input);

		// doFinal also resets the Mac, although this instance is not reused.
		return mac.doFinal();
	}
}
