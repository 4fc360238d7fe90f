package unnamed;

public class ByteDecoder {

	/**
	 * Decodes the given UTF-8 byte array into a string.
	 *
	 * @param byteArray the UTF-8 encoded bytes to decode
	 * @param resultArray the char array to write output
	 * @return the number of written chars or <tt>-1</tt> if the output array is
	 *         too small or if the bytes are not encoded in UTF-8
	 */
	public static int decode(byte[] byteArray, char[] resultArray) {
		return decode(byteArray, 0, byteArray.length, resultArray);
	}

	/**
	 * Decodes the given UTF-8 byte array into a string.
	 * @param byteArray the UTF-8 encoded bytes to decode
	 * @param inputOffset startoffset inside the array
	 * @param length number of bytes in the array to decode
	 * @param resultArray the char array to write output
	 * @return the number of written chars or <tt>-1</tt> if the output array is
	 *         too small or if the bytes are not encoded in UTF-8
	 */
	public static int decode(byte[] byteArray, int inputOffset, int length, char[] resultArray) {
		int max = inputOffset + length;
		int read = inputOffset;
		int write = 0;
		while (read < max) {
			int value;
			byte b = byteArray[read++];
			// Bytes 0 to 127 are non-negative and copied as one char; all multi-byte parts are
			// negative.
			if (b >= BYTE_0_B) {
				if (write >= resultArray.length)
					return -1;
				resultArray[write] = (char)b;
			} else {
				// The entry's high byte holds the lead byte's payload bits, the low byte its start
				// state.
				int entry = STATE_TABLE[b & 127];
				value = entry >>> 8;
				int state = (byte)entry;
				// State 0 or more awaits a continuation byte, -1 ends, -2 rejects. Example: 0xC3
				// 0xA9 yields (3 << 6) | 0x29 = 0xE9.
				while (state >= BYTE_0) {
					if (read >= max)
						return -1; // invalid UTF-8 sequence
					b = byteArray[read++];
					value = (value << 6) | (b & 63);
					// Continuation bytes 0x80 to 0xBF have high nibble 8 to 11.
					int cls = (b & 255) >>> 4;
					state = NEXT_STATE[state + cls];
				}
				if (state == BYTE_NEG_2)
					return -1; // invalid UTF-8 sequence
				// Above 0xFFFF needs a surrogate pair: 0x1F600 becomes 0xD83D, 0xDE00.
				if (value > 0xFFFF) {
					if (write >= resultArray.length - 1)
						return -1; // not enough space left
					int offset = value - 0x10000;
					// With the increment after the branch, write moves past both halves.
					resultArray[write++] = (char)((offset >>> 10) + 0xD800);
					resultArray[write] = (char)((offset & 0x3ff) | 0xDC00);
				} else {
					if (write >= resultArray.length)
						return -1; // not enough space left
					resultArray[write] = (char)value;
				}
			}
			write++;
		}
		return write;
	}

	/**
	 * The bound is inclusive: length is the last index filled, not a count.
	 */
	private static void fill(byte[] buffer, int offset, int length, byte cls) {
		for (int i = offset; i <= length; i++)
			buffer[i] = cls;
	}

	private static final byte BYTE_5 = 5;
	private static final byte BYTE_32 = 32;
	private static final byte BYTE_8 = 8;
	private static final byte BYTE_7 = 7;
	private static final byte BYTE_16 = 16;
	private static final byte BYTE_NEG_1 = -1;
	private static final byte BYTE_6 = 6;
	private static final byte BYTE_1 = 1;
	private static final byte BYTE_96 = 96;
	private static final byte BYTE_0 = 0;
	private static final byte BYTE_4 = 4;
	private static final byte BYTE_0_B = 0;
	private static final byte BYTE_80 = 80;
	private static final byte BYTE_2 = 2;
	private static final byte BYTE_48 = 48;
	private static final byte BYTE_64 = 64;
	private static final byte BYTE_9 = 9;
	private static final byte BYTE_10 = 10;
	private static final byte BYTE_3 = 3;
	private static final byte BYTE_NEG_2 = -2;

	private static final short[] STATE_TABLE = new short[128];
	private static final byte[] NEXT_STATE = new byte[112];

	static {
		byte[] classes = new byte[128];

		fill(classes, 0, 15, BYTE_1);
		fill(classes, 16, 31, BYTE_2);
		fill(classes, 32, 63, BYTE_3);
		fill(classes, 64, 65, BYTE_0);
		fill(classes, 66, 95, BYTE_4);
		fill(classes, 96, 96, BYTE_5);
		fill(classes, 97, 108, BYTE_6);
		fill(classes, 109, 109, BYTE_7);
		fill(classes, 110, 111, BYTE_6);
		fill(classes, 112, 112, BYTE_8);
		fill(classes, 113, 115, BYTE_9);
		fill(classes, 116, 116, BYTE_10);
		fill(classes, 117, 127, BYTE_0);

		// Every slot defaults to -2 first; the later ranges overwrite it.
		fill(NEXT_STATE, 0, 111, BYTE_NEG_2);
		fill(NEXT_STATE, 8, 11, BYTE_NEG_1);
		fill(NEXT_STATE, 24, 27, BYTE_0);
		fill(NEXT_STATE, 40, 43, BYTE_16);
		fill(NEXT_STATE, 58, 59, BYTE_0);
		fill(NEXT_STATE, 72, 73, BYTE_0);
		fill(NEXT_STATE, 89, 91, BYTE_16);
		fill(NEXT_STATE, 104, 104, BYTE_16);

		// Indexed by class: mask keeps payload bits, state is the start state.
		byte[] masks     = { 0, 0, 0, 0, 31, 15, 15, 15,  7,  7,  7 };
		byte[] states    = { -2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96 };

		// high byte: payload bits of the lead byte, low byte: initial decoder state
		for (int b = 0; b < 128; b++) {
			byte cls = classes[b];
			byte bits = (byte)(masks[cls] & b);
			STATE_TABLE[b] = (short)((bits << 8) | states[cls]);
		}
	}
}
