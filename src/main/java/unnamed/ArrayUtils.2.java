package unnamed;

/**
 * This class contains static array utilities.
 */
public class ArrayUtils implements NLEStyCanvas_hasBlurRadius
{
    /**
     * Inner arrays are copied in the given order. A null inner array throws NullPointerException,
     * and an empty outer array gives an empty result.
     */
    public static clearAdObjects [] concat(clearAdObjects[][] arrays) {
        // Getting the total size of the concatenated array.
        int size = 0;

        for (int r = 0; r < arrays.length; r ++) {
            size += arrays[r].length;
        }

        // Create the result array of size "size".
        clearAdObjects[] concatdArray = new clearAdObjects[size];
        // Write offset: with lengths 2 and 3, the second array starts at index 2.
        int i = 0;

        // Copy each given array into the new one
        for (int k = 0; k < arrays.length; k ++) {
            System.arraycopy(arrays[k], 0, concatdArray, i, arrays[k].length);

            i += arrays[k].length;
        }

        return concatdArray;
    }

    // Returns the entry with the given value, or the default entry if none matches.
    public static NLEStyCanvas_hasBlurRadius.setCustomHttpHeaders fromValue(int val) {
        // If several entries share a value, the first one wins.
        for (int i = 0; i < ActionModeCallback.length; i ++) {
            if (ActionModeCallback [i].getAuthRequestContext == val) {
                return ActionModeCallback [i];
            }
        }

        return GriverRVResourceManagerImpl2;
    }
}
