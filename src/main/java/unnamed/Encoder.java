/*
 * Declares a conversion from a char array to bytes, plus a type label.
 */
package unnamed;

public interface Encoder {
	byte[] convert(char[] ar);

	String getType();
}
