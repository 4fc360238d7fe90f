package unnamed;

public class Pkcs12Key implements CryptoKey {

	private final char[] password;
	private final boolean allowEmpty;


	/**
	 * Constructs a new PKCS#12 cryptographic key.
	 *
	 * @param password   The password used to encrypt the PKCS#12 key,
	 *                   {@code null} if not specified.
	 * @param allowEmpty true if the encoded form should be two zero bytes
	 *                   when the password is empty.
	 */
	public Pkcs12Key(char[] password, boolean allowEmpty) {

		if (password == null) {
			password = new char[0];  // treat null as an empty password
		}

		// Copies the array, so later changes to the caller's array do not affect this key.
		this.password = new char[password.length];
		this.allowEmpty = allowEmpty;

		System.arraycopy(password, 0, this.password, 0, password.length);
	}


	/**
	 * Constructs a new PKCS#12 cryptographic key.
	 *
	 * @param password The password used to encrypt the PKCS#12 key, {@code null}
	 *                 if not specified.
	 */
	public Pkcs12Key(char[] password) {

		this(password, false);
	}


	public char[] getPassword() {

		// Returns the internal array itself, so changes made by the caller alter what getEncoded
		// produces later.
		return password;
	}


	@Override
	public String getFormat() {

		return "PKCS12";
	}


	@Override
	public byte[] getEncoded() {

		// Two zero bytes are returned only when allowEmpty is set and the password is empty; a
		// null password counts as empty.
		if (allowEmpty && password.length == 0) {
			return new byte[2];
		} else {
			return Pkcs12Passwords.toBytes(password);
		}
	}


	@Override
	public String getAlgorithm() {

		return "PKCS12";
	}
}
