/*
 * Holds a color property, a shape, a flag and a border, and converts them to and from a positional
 * value sequence. containerColor writes them in order into a vector and leaves the flag out when
 * it is true. The private sequence constructor reads back either form and treats a missing flag as
 * true, so the two directions stay symmetric.
 */
package unnamed;

public class ColorSetProvider extends ColorSource {
  private final ColorProperty first;

  private final Shape second;

  private final boolean third;

  private final Border fourth;

  @Override
  public ColorSet containerColor() {
    ValueVector vector = new ValueVector(4);
    vector.add(first);
    vector.add(second);
    // the flag is only written when it differs from its default of true
    if (!third) {
      vector.add(ValueConverter.ofBoolean(third));
    }
    vector.add(fourth);
    return new ColorSetImpl(vector);
  }

  public boolean isOptional() {
    return third;
  }

  public ColorProperty first() {
    return first;
  }

  public Border fourth() {
    return fourth;
  }

  public Shape second() {
    return second;
  }

  /**
   * Returns the argument itself if it is already this type, otherwise parses it as a value
   * sequence; null gives null.
   */
  public static ColorSetProvider of(Object obj) {
    if (obj instanceof ColorSetProvider)  {
      return (ColorSetProvider)obj;
    }
    if (obj != null) {
      return new ColorSetProvider(ValueList.of(obj));
    }
    return null;
  }

  public ColorSetProvider(ColorProperty first, Shape second, boolean third,
      Border fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  private ColorSetProvider(ValueList _sequence) {
    super();
    // Four elements means the flag is present and three means it was omitted; any other size is
    // rejected.
    if ((_sequence.size() != 4 && _sequence.size() != 3)) {
      throw new IllegalArgumentException("incorrect sequence size");
    }
    first = ColorProperty.of(_sequence.get(0));
    second = Shape.of(_sequence.get(1));
    third = (_sequence.size() == 4 ? ValueConverter.of(_sequence.get(2)).booleanValue() : true);
    // The border sits at index 3 when the flag is present, else at 2; for example, a sequence of
    // three elements gives third true and the border from index 2.
    fourth = Border.of(_sequence.get(_sequence.size() == 4 ? 3 : 2));
  }
}
