/*
 * Builds a key vector from a key split into three consecutive parts with lengths rows, cols and
 * the remainder, taken from config. For each of six pairings of these parts, computeTable spreads
 * tensor coefficients into 256 buckets keyed by the products of key entries. FieldOps multiplies
 * the results in a chain to give one 256-row table of width cols and one of width depth, which are
 * joined row by row. The combine method then folds the 256 rows into one vector of length
 * config.length(). The invert method skips the split and pairs the whole key with itself against
 * tableF.
 */
package unnamed;

class KeyTableBuilder {

    private final int size = 256;
    private FieldOps fieldOps = new FieldOps();

    private Config config;

    public KeyTableBuilder(Config config) {
        this.config = config;
    }


    public short[] build(KeyTables tables, short[] key) {
        int rows = config.rows();
        int cols = config.cols();
        int depth = config.depth();

        //split key
        short[][] Bi = new short[256][cols + depth];

        // The cut points are rows and rows + cols, and w2 takes everything from rows + cols to the
        // end of the key.
        short[] w0 = ArrayUtils.copyRange(key, 0, rows);
        short[] w1 = ArrayUtils.copyRange(key, rows, rows + cols);
        short[] w2 = ArrayUtils.copyRange(key, rows + cols, key.length);

        Geometry geometry = new Geometry(tables.blockSize, tables.getRoundCounter().count());

        //GENERATE 1st TABLE
        short[][] mul0 = computeTable(w0, w0, TensorBuilder.build(geometry, cols, rows, rows, true), cols);
        short[][] mul1 = computeTable(w1, w0, TensorBuilder.build(geometry, cols, rows, cols, false), cols);
        short[][] mul2 = fieldOps.multiply(mul0, mul1);

        short[][] mul3 = computeTable(w2, w0, tables.tableA, cols);
        short[][] mul4 = fieldOps.multiply(mul2, mul3);
        short[][] mul5 = computeTable(w1, w1, tables.tableB, cols);
        short[][] mul6 = fieldOps.multiply(mul4, mul5);

        short[][] mul7 = computeTable(w2, w1, tables.tableC, cols);
        short[][] mul8 = fieldOps.multiply(mul6, mul7);

        short[][] mul9 = computeTable(w2, w2, tables.tableD, cols);
        short[][] B1 = fieldOps.multiply(mul8, mul9);

        //GENERATE 2nd TABLE
        short[][] mul10 = computeTable(w0, w0, TensorBuilder.build(geometry, depth, rows, rows, true), depth);
        short[][] mul11 = computeTable(w1, w0, TensorBuilder.build(geometry, depth, rows, cols, false), depth);
        short[][] mul12 = fieldOps.multiply(mul10, mul11);
        short[][] mul13 = computeTable(w2, w0, TensorBuilder.build(geometry, depth, rows, depth, false), depth);
        short[][] mul14 = fieldOps.multiply(mul12, mul13);
        short[][] mul15 = computeTable(w1, w1, TensorBuilder.build(geometry, depth, cols, cols, true), depth);
        short[][] mul16 = fieldOps.multiply(mul14, mul15);
        short[][] mul17 = computeTable(w2, w1, TensorBuilder.build(geometry, depth, cols, depth, false), depth);
        short[][] mul18 = fieldOps.multiply(mul16, mul17);
        short[][] mul19 = computeTable(w2, w2, tables.tableE, depth);
        short[][] B2 = fieldOps.multiply(mul18, mul19);

        // Row i of Bi is B1's first cols entries followed by B2's first depth entries.
        for (int i = 0; i < size; i++) {
            System.arraycopy(B1[i], 0, Bi[i], 0, cols);
            System.arraycopy(B2[i], 0, Bi[i], cols, depth);
        }

        return combine(Bi);

    }

    public short[] invert(KeyTables tables, short[] key) {
        short[][] resultTable = computeTable(key, key, tables.tableF, config.length());
        return combine(resultTable);
    }

    // accumulates table entries into 256 buckets indexed by the scaled key products
    private short[][] computeTable(short[] w0, short[] w1, short[][][] table, int length) {
        short[][] accm = new short[256][length];
        // The table is indexed as [output j][w1 index l][w0 index i]. For example, w0 of length 3
        // and w1 of length 2 need table[0].length == 2, table[0][0].length == 3 and table.length
        // == length.
        if (w1.length != table[0].length || w0.length != table[0][0].length || table.length != length) {
            throw new RuntimeException("Accumulator calculation not possible!");
        }

        // For each l, w0 is scaled by w1[l]. Each nonzero product sum[i] chooses a bucket, and
        // table[j][l][i] is added into column j of that bucket. Zero products are skipped, so
        // bucket 0 stays zero. A product outside 0..255 would throw
        // ArrayIndexOutOfBoundsException.
        for (int l = 0; l < w1.length; l++) {
            short[] sum = fieldOps.scale(w1[l], w0);
            for (int i = 0; i < w0.length; i++) {
                for (int j = 0; j < table.length; j++) {
                    if (sum[i] != 0) {
                        accm[sum[i]][j] = Arithmetic.add(accm[sum[i]][j], table[j][l][i]);
                    }
                }
            }
        }

        return accm;
    }

    // folds the 256 buckets into one vector, grouped by the bits of each bucket index
    private short[] combine(short[][] blocks) {
        int length = config.length();
        short[] sum = new short[length];

        // On each pass l = 2^iter, the blocks whose index has bit iter set are summed, scaled by
        // l, and added to the result. With l = 2 the indices are 2, 3, 6, 7 and so on. Block 5
        // therefore enters once scaled by 1 and once scaled by 4.
        for (int iter = 0; iter < 8; iter++) {
            // Math.pow returns a double, and it is exact for powers of two up to 128.
            int l = (int) Math.pow(2, iter);
            short[] sum2 = new short[length];

            for (int i = l; i < 256; i = i + 2 * l) {
                for (int k = 0; k < l; k++) {
                    sum2 = fieldOps.add(sum2, blocks[i + k]);
                }
            }
            sum2 = fieldOps.scale((short) l, sum2);
            sum = fieldOps.add(sum, sum2);
        }
        return sum;
    }




}
