package unnamed;

abstract class HexValueTable {
    /** 10^18. */
    static final long LARGE_LIMIT = 1000000000000000000L;

    static final long UNSET_LONG = -1L;

    /** Maps ASCII characters to their hex digit values. */
    static final byte[] HEX_VALUES = new byte[128];
    /** Value for characters that are not hex digits. */
    static final byte INVALID = -1;
    /** Value stored for the '.' character. */
    static final byte DOT_MARKER = -4;
    static final int BUFFER_SIZE = 1024;

    static {
        // Every entry starts as INVALID; the digit loops must run after this one to overwrite it.
        for (char c = 0; c < HEX_VALUES.length; c++) {
            HEX_VALUES[c] = INVALID;
        }
        for (char c = '0'; c <= '9'; c++) {
            HEX_VALUES[c] = (byte) (c - '0');
        }
        // Both letter cases map alike: 'F' and 'f' both give 15.
        for (char c = 'A'; c <= 'F'; c++) {
            HEX_VALUES[c] = (byte) (c - 'A' + 10);
        }
        for (char c = 'a'; c <= 'f'; c++) {
            HEX_VALUES[c] = (byte) (c - 'a' + 10);
        }

        // Runs once, marking only '.'.
        for (char d = '.'; d <= '.'; d++) {
            HEX_VALUES[d] = DOT_MARKER;
        }
    }
}
