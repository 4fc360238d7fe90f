/*
 * Describes one shape path by a name, an index and a ShapeValue, all set once in the constructor;
 * createContent turns it into a ShapePathContent.
 */
package unnamed;

public class ShapePath implements ContentDescriptor {
  private final String name;
  private final int index;
  private final ShapeValue strategy;

  public ShapePath(String name, int index, ShapeValue strategy) {
    this.name = name;
    this.index = index;
    this.strategy = strategy;
  }

  /** Return the name of this shape path. */
  public String getName() {
    return name;
  }

  public ShapeValue getStrategy() {
    return strategy;
  }

  @Override
  public LayerContent createContent(AnimationHost lottieDrawable, RenderLayer baseLayer) {
    // Hands over this descriptor itself rather than its separate fields.
    return new ShapePathContent(
        lottieDrawable, baseLayer, this);
  }

  @Override
  public String toString() {
    // Only name and index are shown; the strategy is left out.
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }
}
