/*
 * Carries key material as a KeySpec: two arrays of short tables, two single short tables, an int
 * array and a KeyLayer array, all kept by reference and read back through getters.
 */
package unnamed;

import java.security.spec.KeySpec;

public class LayeredKeySpec implements KeySpec {

    private short[][] sTables1;

    public int[] getIntValues() {
        return intValues;
    }

    public KeyLayer[] getRValues() {
        return rValues;
    }

    public short[][] getSTables2() {
        return sTables2;
    }

    public short[][] getSTables1() {
        return sTables1;
    }

    public short[] getSTable2() {
        return sTable2;
    }

    public short[] getSTable1() {
        return sTable1;
    }

    private short[] sTable1;
    private short[][] sTables2;
    private short[] sTable2;
    private int[] intValues;
    private KeyLayer[] rValues;

    /**
     * Pairs t1 with t1i and t2 with t2i, and neither validates nor copies them.
     */
    public LayeredKeySpec(short[][] t1, short[] t1i, short[][] t2, short[] t2i, int[] iv, KeyLayer[] rv) {
        sTables1 = t1;
        sTable1 = t1i;
        sTables2 = t2;
        sTable2 = t2i;
        intValues = iv;
        rValues = rv;
    }
}
