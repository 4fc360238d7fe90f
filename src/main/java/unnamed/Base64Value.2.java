package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * Holds a Base64-encoded value.
 */
@Immutable
public class Base64Value implements JsonConvertible, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The UTF-8 Charset.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");
    /**
     * Stored String.
     */
    private final String value;

    /**
     * Create a new Base64 value from the specified Base64 string.
     * @param base64value The native value
     */
    public Base64Value(final String base64value) {
        // Rejecting null keeps toString, hashCode and equals free of null checks.
        if(base64value == null) {
            throw new IllegalArgumentException("The Base64 value must not be null");
        }
        this.value = base64value;
    }

    /**
     * The value as binary data.
     * @return A byte array
     */
    public byte[] decode() {
        return Base64Coder.decode(this.value);
    }

    /**
     * Return this value as BigInteger.
     * @return The BigInteger created from the value.
     */
    public BigInteger decodeToBigInteger() {
        // Signum 1 reads the bytes as an unsigned magnitude. The single byte 0xFF gives 255, not
        // -1, and an empty array gives zero.
        return new BigInteger(1, decode());
    }

    /**
     * Decode this value to a UTF-8 string.
     * @return The decoded string
     */
    public String decodeToString() {
        return new String(this.decode(), CHARSET);
    }

    /**
     * @see JsonConvertible#toJsonString()
     */
    @Override
    public String toJsonString() {
        final StringBuilder out = new StringBuilder();
        out.append("\"");
        // Escaping keeps the literal valid JSON, since the constructor accepts any text, including
        // quotes.
        out.append(JsonStrings.escape(this.value));
        out.append("\"");
        return out.toString();
    }

    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the stored text, not the decoded bytes, which matches hashCode.
        return obj != null && obj instanceof Base64Value && this.toString().equals(obj.toString());
    }

    /**
     * Create a new Base64 value from the specified binary data.
     * @param data The data to encode
     * @return The new Base64 value
     */
    public static Base64Value encode(final byte[] data) {
        return new Base64Value(Base64Coder.encodeToString(data, false));
    }

    /**
     * Create a new Base64 value from the specified big integer.
     * @param value The big integer to encode
     * @return The new Base64 value
     */
    public static Base64Value encode(final BigInteger value) {
        // decodeToBigInteger reads these bytes back as a non-negative number.
        return encode(BigIntegerBytes.toUnsignedBytes(value));
    }

    /**
     * Create a new Base64 value from the UTF-8 bytes of the specified string.
     * @param value The string to encode
     * @return The new Base64 value
     */
    public static Base64Value encode(final String value) {
        return encode(value.getBytes(CHARSET));
    }
}
