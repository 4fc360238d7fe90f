/*
 * Holds a listener and an optional sequence of items. It is parsed from a sequence whose first
 * element is the listener and whose optional second element is the items, and it encodes them back
 * in that same order.
 */
package unnamed;

public class Aperture extends EncodableObject {

  private ApertureComponent listener;
  private EncodableSequence items;

  @Override
  public ErrorConstants build() {
    // A capacity of 2 covers both elements; when items is absent only one is added.
    EncodableVector vector = new EncodableVector(2);
    vector.add(listener);
    // Skipping null items means a one-element input re-encodes as one element.
    if (items != null) {
      vector.add(items);
    }
    return new EncodedSequence(vector);
  }

  public EncodableSequence getItems() {
    return items;
  }

  public ApertureComponent getListener() {
    return listener;
  }

  /**
   * Returns null or an existing Aperture unchanged; any other object is converted with
   * EncodableSequence.valueOf and then parsed.
   */
  public static Aperture from(Object _o) {
    if (_o == null || _o instanceof Aperture) {
      return (Aperture) _o;
    } else {
      return new Aperture(EncodableSequence.valueOf(_o));
    }
  }

  private Aperture(EncodableSequence _o) {
    listener = (ApertureComponent) _o.getElementAt(0);
    // the second element is optional
    if (_o.size() > 1) {
      items = (EncodableSequence) _o.getElementAt(1);
    }
  }

  public Aperture(ApertureComponent listener, EncodableSequence items) {
    this.listener = listener;
    this.items = items;
  }

  public Aperture(ApertureComponent listener) {
    this.listener = listener;
  }
}
