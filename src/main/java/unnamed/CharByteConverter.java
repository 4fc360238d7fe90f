/*
 * Declares conversion between char arrays and byte arrays in both directions, plus an integer type
 * code.
 */
package unnamed;

public interface CharByteConverter {
    byte[] toBytes(char[] chars);

    int getType();

    char[] toChars(byte[] bytes);
}
