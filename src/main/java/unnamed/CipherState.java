package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class CipherState {
    public int count;
    public int current;
    public int first;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int getAuthRequestContext;
    public int getJSHierarchy;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int previous;
    public int right;
    public int second;
    public int shift;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
    public int value;

    public static char[] decode(long a0, char[] a1, int a2) {
        return new char[0];
    }

    public static int expand(int a0) {
        return a0;
    }

    public static void flipKey(int[] a0) {
    }

    public static char[] initKeyBuffer(long a0, char[] a1, int a2) {
        return new char[0];
    }

    public static void mixKey(int[] a0) {
    }

    public static void permuteKeys(int[] a0) {
    }

    public static char[] prepare(long a0, char[] a1, int a2) {
        return new char[0];
    }

    public static char[] prepareChars(long a0, char[] a1, int a2) {
        return new char[0];
    }

    public static void reverseKeys(int[] a0) {
    }

    public static int roundFunction(int a0) {
        return a0;
    }

    public static int roundValue(int a0) {
        return a0;
    }

    public static void shuffleKey(int[] a0) {
    }

    public static void shuffleKeys(int[] a0) {
    }

    public static int substitute(int a0) {
        return a0;
    }

    public static void transformKeys(int[] a0) {
    }

    public static char[] unpack(long a0, char[] a1, int a2) {
        return new char[0];
    }
}
