package unnamed;

public class ByteArrayComparator {


    public static boolean isEqual(final byte[] a, final byte[] b) {


        // Returns early on a length mismatch, so only the length, not the content, affects timing
        // here.
        if (a.length != b.length) {
            return false;
        }

        int xor = 0;

        // Compare every byte so the running time does not depend on where the arrays differ
        for (int i = 0; i < a.length; i++) {

            xor |= a[i] ^ b[i];
        }

        return xor == 0;
    }
}
