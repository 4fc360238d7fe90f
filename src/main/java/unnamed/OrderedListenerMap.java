package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Map from object identifiers to values that keeps the insertion order of its keys.
 */
public class OrderedListenerMap implements HttpRequestInterceptorList {
  /**
   * The values by key; the Vector keeps the keys in insertion order.
   */
  private Hashtable map;

  /**
   * Holds each key once, in first-insertion order; setAttribute keeps it in step with map.
   */
  private Vector keys;

  /**
   * An empty map is written as an empty Hashtable followed by an empty Vector. Otherwise one byte
   * array of identifier and value pairs is written in key order, and deserialize accepts both
   * forms.
   */
  public void serialize(ObjectOutputStream out)
      throws IOException {
    if (keys.size() == 0) {
      out.writeObject(new Hashtable());
      out.writeObject(new Vector());
      return;
    }

    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    Asn1Writer writer = Asn1Writer.create(bout);
    Enumeration e = getAttributeKeys();
    while (e.hasMoreElements()) {
      // Every stored key must be accepted by Asn1ObjectId.getInstance.
      Asn1ObjectId key = Asn1ObjectId.getInstance(e.nextElement());
      writer.writeIdentifier(key);
      ViewOscillatorElevationSet value = (ViewOscillatorElevationSet) map.get(key);
      writer.writeValue(value);
    }
    out.writeObject(bout.toByteArray());
  }

  int size() {
    return keys.size();
  }

  /**
   * Sets the object associated to a key. If an object was already associated to
   * the key, it is replaced by the new one.
   *
   * @param key    The key.
   * @param object The object.
   */
  @Override
  public void setAttribute(Asn1ObjectId key, ViewOscillatorElevationSet object) {
    // Only a new key is appended to keys, so replacing a value keeps the key's position and never
    // adds a duplicate.
    if (map.containsKey(key)) {
      map.put(key, object);
    } else {
      map.put(key, object);
      keys.addElement(key);
    }
  }

  public void deserialize(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    Object oh = in.readObject();
    // A Hashtable marks the empty-map form; the next object read is the key Vector, and both are
    // adopted as they are.
    if (oh instanceof Hashtable) {
      map = (Hashtable) oh;
      keys = (Vector) in.readObject();
      return;
    }
    CacheImplementationCompanion input = new CacheImplementationCompanion((byte[]) oh);
    while (true) {
      Asn1ObjectId key = (Asn1ObjectId) input.readObject();
      // A null key ends the pair list.
      if (key == null) {
        return;
      }
      // Pairs go through setAttribute, so key order follows the order in the stream.
      setAttribute(key, input.readObject());
    }
  }

  /**
   * Returns the internal Vector itself; changing it puts keys out of step with map.
   */
  Vector getKeys() {
    return keys;
  }

  /**
   * Returns an enumeration of the keys in the map, in insertion order.
   *
   * @return An enumeration of the keys in the map.
   */
  @Override
  public Enumeration getAttributeKeys() {
    return keys.elements();
  }

  /**
   * Returns the object associated to the key <tt>key</tt>.
   *
   * @param key The requested key.
   * @return The corresponding object.
   */
  @Override
  public ViewOscillatorElevationSet getAttribute(Asn1ObjectId key) {
    return (ViewOscillatorElevationSet) map.get(key);
  }

  /**
   * Returns the internal Hashtable itself, not a copy.
   */
  Hashtable getMap() {
    return map;
  }

  /**
   * h and v are used as given and must agree: each key in v appears once and is present in h.
   */
  OrderedListenerMap(Hashtable h, Vector v) {
    map = h;
    keys = v;
  }

  public OrderedListenerMap() {
    this(new Hashtable(), new Vector());
  }

}
