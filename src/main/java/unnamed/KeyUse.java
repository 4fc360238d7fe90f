package unnamed;

import java.text.ParseException;

/**
 * Key use for a JSON Web Key (JWK).
 */
public final class KeyUse {


	/**
	 * Signature key use.
	 *
	 * <p>{@code sig}
	 */
	public static final KeyUse SIGNATURE = new KeyUse("sig");


	/**
	 * Encryption key use.
	 *
	 * <p>{@code enc}
	 */
	public static final KeyUse ENCRYPTION = new KeyUse("enc");


	/**
	 * The identifier.
	 */
	private final String identifier;


	@Override
	public String toString() {
		return identifier();
	}


	@Override
	public int hashCode() {
		return identifier.hashCode();
	}


	@Override
	public boolean equals(final Object object) {

		if (this == object) {
			return true;
		}

		if (! (object instanceof KeyUse)) {
			return false;
		}

		final KeyUse other = (KeyUse) object;

		// Equality and hashing use only the identifier and are case-sensitive, so new
		// KeyUse("sig") equals SIGNATURE.
		return identifier.equals(other.identifier);
	}


	/**
	 * Gets the identifier of this key use.
	 *
	 * @return The identifier, e.g. {@code sig}, {@code enc}.
	 */
	public String identifier() {

		return identifier;
	}


	/**
	 * Parses a key use.
	 *
	 * @param s The string representation of the key use to parse,
	 *          {@code null} allowed.
	 *
	 * @return The key use, {@code null} if the specified string was
	 *         {@code null}.
	 *
	 * @throws ParseException If the string value is empty or blank.
	 */
	public static KeyUse parse(final String s)
		throws ParseException {

		if (s == null) {
			return null;
		}

		// The known values return the shared constants, so parsed results can be compared by
		// identity with SIGNATURE and ENCRYPTION.
		if (s.equals(KeyUse.SIGNATURE.identifier())) {
			return KeyUse.SIGNATURE;
		}

		if (s.equals(KeyUse.ENCRYPTION.identifier())) {
			return KeyUse.ENCRYPTION;
		}

		// This runs after the known-value checks. Any other non-blank string is kept untrimmed, so
		// " sig" becomes a new KeyUse unequal to SIGNATURE.
		if (s.trim().isEmpty()) {
			throw new ParseException("JWK use value must not be empty or blank", 0);
		}

		return new KeyUse(s);
	}


	/**
	 * Creates a new key use.
	 *
	 * @param identifier The identifier. Must not be {@code null}.
	 */
	public KeyUse(final String identifier) {

		// The constructor only rejects null. Empty or blank identifiers are refused by parse
		// alone.
		if (identifier == null) {
			throw new IllegalArgumentException("The key use identifier must not be null");
		}

		this.identifier = identifier;
	}
}
