package unnamed;

import com.nimbusds.jose.JOSEException;

import javax.crypto.SecretKey;

/**
 * Encrypts content with a random content encryption key, which is wrapped with a key
 * derived from a password, a random salt and an iteration count.
 *
 * <ul>
 *     <li>Minimum salt length: 8 bytes.
 *     <li>Minimum recommended iteration count: 1000.
 * </ul>
 */
@TypeMarker
public class Pbes2Encrypter extends PasswordCryptoBase implements PayloadEncrypter {


	/**
	 * The minimum salt length (p2s), in bytes.
	 */
	public static final int MIN_SALT_LENGTH = 8;


	/**
	 * The minimum recommended iteration count (p2c).
	 */
	public static final int MIN_ITERATION_COUNT = 1000;


	/**
	 * The salt length (p2s).
	 */
	private final int saltLength;


	/**
	 * The iteration count (p2c).
	 */
	private final int iterationCount;


	/**
	 * Creates a new encrypter.
	 *
	 * @param password       The key encryption password.
	 * @param saltLength     The salt length (p2s), in bytes. At least 8.
	 * @param iterationCount The iteration count (p2c). At least 1000.
	 */
	public Pbes2Encrypter(final byte[] password,
						  final int saltLength,
						  final int iterationCount) {

		super(password);

		if (saltLength < MIN_SALT_LENGTH) {
			throw new IllegalArgumentException("The minimum salt length (p2s) is " + MIN_SALT_LENGTH + " bytes");
		}

		this.saltLength = saltLength;

		if (iterationCount < MIN_ITERATION_COUNT) {
			throw new IllegalArgumentException("The minimum recommended iteration count (p2c) is " + MIN_ITERATION_COUNT);
		}

		this.iterationCount = iterationCount;
	}


	/**
	 * Creates a new encrypter.
	 *
	 * @param password       The key encryption password.
	 * @param saltLength     The salt length (p2s), in bytes. At least 8.
	 * @param iterationCount The iteration count (p2c). At least 1000.
	 */
	public Pbes2Encrypter(final String password,
						  final int saltLength,
						  final int iterationCount) {
		// The password text becomes bytes in Charsets.DEFAULT_CHARSET, so decrypting must use the
		// same encoding.
		this(password.getBytes(Charsets.DEFAULT_CHARSET), saltLength, iterationCount);
	}


	@Override
	public EncryptionParts encrypt(final EncryptionHeader header, final byte[] clearText)
			throws JOSEException {

		final KeyAlgorithm alg = header.getAlgorithm();

		final EncryptionMethod enc = header.getEncryptionMethod();

		// A new random salt on each call makes the derived key differ per message under one
		// password.
		final byte[] salt = new byte[saltLength];
		getJcaContext().getSecureRandom().nextBytes(salt);

		// The key is derived from the formatted salt, but only the raw salt goes into the header,
		// so the receiver must repeat this formatting.
		final byte[] p2saIn = Pbes2KeyDerivation.formatSalt(alg, salt);

		final PrfParams prf = PrfParams.resolve(alg, getJcaContext().getMacProvider());

		final SecretKey key = Pbes2KeyDerivation.deriveKey(getPassword(), p2saIn, iterationCount, prf);

		// Salt and count are written to the header before content encryption, which receives this
		// updated header rather than the original.
		final EncryptionHeader updatedHeader = new EncryptionHeader.Builder(header)
				.pbes2Salt(Base64Url.encode(salt))
				.pbes2Count(iterationCount)
				.build();

		// Generate the content encryption key
		final SecretKey tek = ContentCrypto.generateCek(enc, getJcaContext().getSecureRandom());

		// The random content key is wrapped with the password-derived key and travels
		// Base64url-encoded as the encrypted key.
		final byte[] wrappedTek = KeyWrap.wrap(tek, key, getJcaContext().getKeyWrapProvider());

		return ContentCrypto.encrypt(updatedHeader,
				clearText, tek, Base64Url.encode(wrappedTek),
				getJcaContext());
	}


	/**
	 * Gets the salt length (p2s), in bytes.
	 *
	 * @return The salt length, in bytes.
	 */
	public int getSaltLength() {
		return saltLength;
	}


	/**
	 * Gets the iteration count (p2c).
	 *
	 * @return The iteration count.
	 */
	public int getIterationCount() {
		return iterationCount;
	}
}
