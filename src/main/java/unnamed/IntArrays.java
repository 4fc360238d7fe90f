package unnamed;

/**
 * Static utility methods pertaining to {@code int[]} primitive arrays.
 */
public final class IntArrays {
    /**
     * Returns a new array containing the same values as the given array.
     *
     * @param reference the array to be copied
     */

    public static int[] copyOf(int[] reference) {
        // A null reference throws NullPointerException. An empty array gives a new empty array.
        int[] newArray = new int[reference.length];
        System.arraycopy(reference, 0, newArray, 0, reference.length);
        return newArray;
    }


    /**
     * Compares two arrays element by element. Every element is compared, so for arrays of equal
     * length the running time depends only on the length and not on the values.
     */

    public static boolean contentEquals(int[] left, int[] right) {
        // The length check returns early, so unequal lengths do not take the full-length time.
        if (left.length != right.length) {
            return false;
        }
        boolean ret = true;
        // The non-short-circuit &= keeps every comparison running, even after a mismatch is found.
        for (int i = left.length - 1; i >= 0; i--) {
            ret &= (left[i] == right[i]);
        }
        return ret;
    }

}
