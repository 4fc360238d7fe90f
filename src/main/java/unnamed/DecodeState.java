package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class DecodeState {
    public int charA;
    public int charB;
    public int colA;
    public int colB;
    public int count;
    public int counter;
    public int current;
    public int currentChar;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int shift;
    public int length;
    public int offset;
    public int position;
    public int previous;
    public int previousChar;
    public int resultChar;
    public int rowA;
    public int rowB;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int value;

    public static char[] initBuffer(long a0, char[] a1, int a2) {
        return new char[0];
    }

    public static char[] prepare(long a0, char[] a1, int a2) {
        return new char[0];
    }

    public static char[] unpack(long a0, char[] a1, int a2) {
        return new char[0];
    }
}
