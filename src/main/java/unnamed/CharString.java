/*
 * Holds a char array and encodes it as a primitive element: tag byte 30, a length, then two bytes
 * per char. encodedLength, equals and hashCode all work from the same array.
 */
package unnamed;

public class CharString extends EncodableObject{

	private final char[] chars;

	@Override
	public String toString() {
		return asString();
	}
	public String asString() {
		return new String(chars);
	}
	@Override
	public int hashCode() {
		return ArrayUtils.hashCode(chars);
	}
	@Override
	int encodedLength() {
		// For 3 chars, this is the size of the length field for 6 bytes, plus 1 tag byte, plus 6
		// content bytes.
		return LengthUtils.calculateLengthSize(chars.length * 2) + 1 + chars.length * 2;
	}
	@Override
	protected boolean contentEquals(EncodableObject obj) {
		if (!(obj instanceof CharString)) {
			return false;
		}
		CharString other = (CharString)obj;
		return ArrayUtils.areEqual(chars, other.chars);
	}
	@Override
	void encode(EncodingOutputStream output) {
		// type tag
		output.write(30);
		// The length counts bytes, not chars, because each char is written as two bytes.
		output.writeLength(chars.length * 2);
		// each char as two bytes, high byte first
		for (int i = 0; i != chars.length; i++) {
			char character = chars[i];
			output.write((byte)(character >> 8));
			output.write((byte)(character));
		}
	}
	CharString(char[] characters) {
		chars = characters;
	}
	@Override
	boolean isConstructed() {
		return false;
	}
}
