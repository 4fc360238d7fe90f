/*
 * Holds six lookup arrays and returns the same references from its getters. The constructor passes
 * true and the span of intArray up to BaseParameters.
 */
package unnamed;

public class LookupTables
    extends BaseParameters
{
    private short[][]   shortMatrix1;
    private short[]     shortArray1;
    private short[][]   shortMatrix2;
    private short[]     shortArray2;
    private int[]       intArray;
    private TableEntry[] uploads;

    public int[] getIntArray() {
        return intArray;
    }

    public TableEntry[] getUploads() {
        return uploads;
    }

    public short[][] getShortMatrix2() {

        return shortMatrix2;
    }

    public short[][] getShortMatrix1() {

        return shortMatrix1;
    }

    public short[] getShortArray2() {

        return shortArray2;
    }

    public short[] getShortArray1() {

        return shortArray1;
    }

    /**
     * intArray must hold at least one value, or indexing throws; for {3, 7, 12} the span passed up
     * is 12 - 3 = 9, and a one-value array gives 0.
     */
    public LookupTables(
       short[][]          shortMatrix1,
       short[]            shortArray1,
       short[][]          shortMatrix2,
       short[]            shortArray2,
       int[]              intArray,
       TableEntry[]       uploads)
    {
        // Size passed up is the span between the last and the first value of intArray.
        super(true, intArray[intArray.length - 1] - intArray[0]);

        // The arrays are kept without copying, so later changes by the caller show through the
        // getters.
        this.shortMatrix1 = shortMatrix1;
        this.shortArray1 = shortArray1;
        this.shortMatrix2 = shortMatrix2;
        this.shortArray2 = shortArray2;
        this.intArray = intArray;
        this.uploads = uploads;
    }
}
