/*
 * Holds a grid's id, width, height and value array, all set once by the constructor; getArea
 * multiplies width by height, so 3 by 4 gives 12.
 */
package unnamed;

class Grid {

  private int id;
  private int width;
  private int height;
  private int[] values;

  public int getArea() {
    return width * height;
  }

  public int getWidth() {
    return width;
  }

  public int getId() {
    return id;
  }

  public int[] getValues() {
    return values;
  }

  public int getHeight() {
    return height;
  }

  public Grid(int id, int width, int height,
      int[] values) {
    this.id = id;
    this.width = width;
    this.height = height;
    this.values = values;
  }
}
