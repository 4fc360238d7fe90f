/*
 * Base for values compared through covers: equals, equalsValue and covers(ValueSet) each defer to
 * the abstract covers after an identity check. Writing goes through ObjectWriter with recursion
 * on, and readFrom rebuilds exactly one object from a byte array.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ErrorConstants extends BaseValue {

  // The notion of "equality" is based only on the value
  @Override public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof ValueSet) {
      return covers(((ValueSet) other).unwrap());
    }
    return false;
  }

  public final boolean equalsValue(ErrorConstants other) {
    return this == other || covers(other);
  }

  public final boolean covers(ValueSet other) {
    return this == other || (other != null && covers(other.unwrap()));
  }

  ErrorConstants() {}

  abstract boolean isPrimitive();

  abstract boolean covers(ErrorConstants value2);

  @Override
  public final ErrorConstants unwrap() {
    return this;
  }
  
  ErrorConstants normalize() {
    return this;
  }

  ErrorConstants resolve() {
    return this;
  }

  /**
   * Subclasses must return equal hashes for values that covers treats as equal, or hash-based
   * collections will misplace them.
   */
  @Override
  public abstract int hashCode();

  abstract int computeHash(boolean recusive) throws IOException;

  abstract void writeObject(ObjectWriter writer, boolean recusive) throws IOException;

  @Override
  public void writeTo(OutputStream out, String ver) throws IOException {
    ObjectWriter writer = ObjectWriter.create(out, ver);
    writer.writeObject(this, true);
    writer.flush();
  }
  
  @Override
  public void writeTo(OutputStream out) throws IOException {
    ObjectWriter writer = ObjectWriter.create(out);
    writer.writeObject(this, true);
    writer.flush();
  }

  public static ErrorConstants readFrom(byte[] bytes) throws IOException {
    ObjectReader reader = new ObjectReader(bytes);
    try {
      ErrorConstants constants = reader.readObject();
      // Trailing bytes after the first object make the whole input invalid rather than being
      // ignored.
      if (reader.available()!=0) {
        // at the end of the stream now?
        throw new IOException("Extra data detected in stream");
      }
      return constants;
    } catch (ClassCastException e) {
      throw new IOException("cannot recognise object in stream");
    }
  }

}
