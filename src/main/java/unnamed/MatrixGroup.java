package unnamed;

/**
 * Holds size Matrix objects built from one MatrixConfig. Every bulk method applies to indices 0 to
 * size-1 in order.
 */
class MatrixGroup {

  Matrix[] innerMatrices;

  private int size;
  private int cols;
  private int rows;
  private MatrixConfig config;
  private int spare;

  /**
   * Load the matrix from a 2D byte matrix assumed to be of the correct dimensions
   *
   * @param externalValues external source of matrix values
   * @param offset         where to load from in the externalValues array
   */
  public void loadRows(byte[] externalValues, short offset) {
    for (int i = 0; i < size; i++) {
      // offset counts rows of size entries. With offset 3 and size 4, matrices read from 12, 13,
      // 14 and 15. The short cast wraps above 32767.
      getMatrix(i).load(externalValues, (short) (i + (offset * size)));
    }
  }

  /**
   * @param externalValues destination for values
   * @param offset         where in the externalValues to load the data
   */
  public void storeRows(byte[] externalValues, short offset) {
    // Here offset is an absolute index, advancing by one per matrix, unlike loadRows which scales
    // it by size.
    for (int i = 0; i < size; i++, offset++) {
      getMatrix(i).store(externalValues, offset);
    }
  }

  /**
   * Always throws. A MatrixConfig is required.
   */
  public MatrixGroup() throws Exception {
    throw new Exception("Requires Parameter");
  }

  public String describe(String description) {
    return (description + ": " + this.toString());
  }

  @Override
  public String toString() {
    String prefix = "\n[";
    String line = prefix;

    for (int i = 0; i < size; i++) {
      line += ("Inner Matrix " + i + " " + this.getMatrix(i).toString());
      if (i != size - 1) {
        line += ",\n";
      }
    }

    line += "]";
    return line;

  }

  public void prepareAll() {
    for (int i = 0; i < size; i++) {
      getMatrix(i).prepare();
    }
  }

  public void finishAll() {
    for (int i = 0; i < this.size; i++) {
      this.innerMatrices[i].finish();
    }
  }

  public void resetAll() {
    for (int i = 0; i < this.size; i++) {
      this.getMatrix(i).reset();
    }
  }


  public void combine(Matrix srcMatrix, MatrixGroup vertical) {
    for (int i = 0; i < this.size; i++) {
      // Matrix i is paired with vertical's matrix i, so vertical needs at least size matrices.
      this.getMatrix(i).multiply(srcMatrix, vertical.getMatrix(i));
    }
  }

  public Matrix getMatrix(int i) {
    return this.innerMatrices[i];
  }


  /**
   * Used to load the matrices from a single column of src, at (offset << 8) + index.
   */
  public void loadSlice(byte[] src, int offset) {

    for (int i = 0; i < this.size; i++) {

      // offset picks a block of 256. With offset 2 and i 5, the index is (2<<8)+5 = 517. The short
      // cast wraps once offset reaches 128.
      this.innerMatrices[i].loadColumn(src, (short) ((offset << 8) + i));

    }
  }

  public void fillTable(MatrixGroup resources) {

    for (int i = 0; i < this.size; i++) {

      // Copies all 256 values of each matrix into the same-index matrix of resources. resources is
      // written and this is only read.
      for (int j = 0; j < 256; j++) {
        resources.getMatrix(i).setValue(j, this.getMatrix(i).getValue(j));

      }
    }
  }


  public boolean containsValue(int val) {
    for (int i = 0; i < this.size; i++) {

      if (this.getMatrix(i).containsValue(val)) {
        return true;
      }

    }
    return false;
  }

  /**
   * Multiplies each inner matrix by the matching inner matrix of the other group.
   */
  public void multiplyBy(MatrixGroup horizontal) {

    for (int i = 0; i < this.size; i++) {

      this.getMatrix(i).multiplyBy(horizontal.getMatrix(i));
    }
  }


  /**
   * rows and cols are stored, but only size decides how many matrices exist.
   */
  public MatrixGroup(MatrixConfig config) {
    this.config = config;
    this.rows = this.config.getRows();
    this.size = this.config.getSize();
    this.cols = this.config.getCols();

    innerMatrices = new Matrix[this.size];
    for (int i = 0; i < this.size; i++) {
      innerMatrices[i] = new Matrix(this.config);

    }

  }
}
