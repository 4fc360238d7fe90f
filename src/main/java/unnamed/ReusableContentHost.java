/*
 * Holds one MatrixBlock per row, each built from the same parameters, plus a column count used
 * when filling entries from a seed. applyPerRow combines element j of a vector with block j, and
 * describe appends a bracketed dump of every block.
 */
package unnamed;

class ReusableContentHost {
    private final int rows;
    private final int columns;
    private final MatrixBlock[] matrices;

    public String describe(String x) {
        return x.concat(": \n" + matricesToString());
    }

    public void applyPerRow(BlockVector y, MatrixBlock expected) {
        for (int j = 0; j < rows; j++) {
            y.get(j).combine(matrices[j], expected);
        }
    }

    public void expandSeed(byte[] alpha) {
        // For example, row 2 and column 3 give (2 << 8) + 3 = 515, so distinct pairs stay distinct
        // only while columns is below 256.
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < columns; i++) {
                // each entry gets its own nonce: row in the high byte, column in the low byte
                matrices[j].get(i).fillFromSeed(alpha, (short) ((j << 8) + i));
            }
        }
    }

    private String matricesToString() {
        String str = "[";
        for (int i = 0; i < rows; i++) {
            str += "Outer Matrix " + i + " [";
            str += matrices[i].toString();
            str = i == rows - 1 ? str + "]\n" : str + "],\n";
        }
        str += "]\n";
        return str;
    }

    public ReusableContentHost(MatrixParameters parameters) {
        rows = parameters.getRowCount();
        columns = parameters.getColumnCount();

        matrices = new MatrixBlock[rows];

        for (int i = 0; i < rows; i++) {
            matrices[i] = new MatrixBlock(parameters);
        }
    }
}
