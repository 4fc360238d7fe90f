/*
 * Holds a required first field plus optional second and third fields, and maps them to and from an
 * encoded sequence. wrap reuses an existing instance or decodes any other non-null object through
 * ElementList; toPrimitive writes the first field plainly and the others as entries under tags 0
 * and 1.
 */
package unnamed;

import java.util.Iterator;

public class TaggedTriple extends EncodableObject {

  private final FieldValue first;
  private final FieldValue second;
  private final FieldValue third;

  public FieldValue getThird() {
    return third;
  }

  public FieldValue getSecond() {
    return second;
  }

  public FieldValue getFirst() {
    return first;
  }

  public static TaggedTriple wrap(Object obj) {
    if (obj instanceof TaggedTriple) {
      return (TaggedTriple)obj;
    } else if (obj != null) {
      return new TaggedTriple(
          ElementList.getInstance(obj));
    }
    // Null input gives null rather than an exception.
    return null;
  }

  public TaggedTriple(
      FieldValue first, FieldValue second, FieldValue third) {
    if (first == null) {
      throw new NullPointerException("'newWithNew' cannot be null");
    }
    this.first = first;
    this.second = second;
    this.third = third;
  }

  // The first element is mandatory; the optional second and third follow under tags 0 and 1.
  private TaggedTriple(ElementList array) {
    if (array.size() < 1 || array.size() > 3) {
      throw new IllegalArgumentException("expected sequence of 1 to 3 elements only");
    }
    Iterator<Element> it = array.iterator();
    FieldValue firstValue = FieldValue.getInstance(it.next());
    FieldValue second = null;
    FieldValue third = null;
    while (it.hasNext()) {
      TaggedValue current = TaggedValue.getInstance(it.next());
      // Elements with other tags are ignored, and a repeated tag keeps the last element seen.
      if (current.hasTag(0)) {
        second = FieldValue.getInstance(current, true);
      } else if (current.hasTag(1)) {
        third = FieldValue.getInstance(current, true);
      }
    }
    this.first = firstValue;
    this.second = second;
    this.third = third;
  }

  @Override
  public EncodedPrimitive toPrimitive() {
    ElementVector _out = new ElementVector(3);
    _out.add(first);
    // Absent optional fields are skipped, so the sequence holds 1 to 3 elements, which is the
    // range the private constructor accepts.
    if (second != null) {
      _out.add(new TaggedEntry(true, 0, second));
    }
    if (third != null) {
      _out.add(new TaggedEntry(true, 1, third));
    }
    return new EncodedSequence(_out);
  }
}
