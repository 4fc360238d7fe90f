package unnamed;

public class CharPermuter {
    public int first;
    public int second;

    // Chars whose bit in "bits" equals "bitValue" fill the first four slots; the rest follow from slot four.
    public static char[] permute(long bits, char[] chars, int bitValue) {
        int length = chars.length;
        char[] result = new char[length];
        int front = 0;
        int back = 4;
        for (int index = 0; index < chars.length; index++) {
            // Only bits 0 to 63 exist. Java masks the shift count to six bits, so index 64 tests
            // bit 0 again.
            if (((bits >>> index) & 1) == ((long) bitValue) && front < 4) {
                result[front] = chars[index];
                front++;
            } else if (back < length) {
                result[back] = chars[index];
                back++;
            } else {
                result[front] = chars[index];
                front++;
            }
        }
        return result;
    }
}
