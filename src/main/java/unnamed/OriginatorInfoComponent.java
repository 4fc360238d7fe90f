/*
 * Holds up to two optional SourceSet values and converts them to and from a tagged payload
 * sequence. buildPayload writes each present source as a SourceEntry tagged 0 for the first slot
 * or 1 for the second, and skips a null source. The private reader constructor reverses this, so a
 * round trip keeps each source in its slot. from() returns an existing instance as is, returns
 * null for null, and otherwise parses the value through PayloadReader.read.
 */
package unnamed;

public class OriginatorInfoComponent extends BaseComponent {

  private SourceSet firstSource;
  private SourceSet secondSource;

  @Override
  public Payload buildPayload() {
    ArrayBuilder builder = new ArrayBuilder(2);
    if (firstSource != null) {
      builder.add(new SourceEntry(false, 0, firstSource));
    }
    if (secondSource != null) {
      builder.add(new SourceEntry(false, 1, secondSource));
    }
    return new PayloadSequence(builder);
  }


  public SourceSet getFirstSource() {
    return firstSource;
  }

  public SourceSet getSecondSource() {
    return secondSource;
  }


  public static OriginatorInfoComponent fromElement(Element element,
                                                    boolean consume) {
    return from(PayloadReader.wrap(element, consume));
  }

  public static OriginatorInfoComponent from(Object value) {
    if (value instanceof OriginatorInfoComponent) {
      return (OriginatorInfoComponent) value;
    } else if (value != null) {
      return new OriginatorInfoComponent(PayloadReader.read(value));
    } else {
      return null;
    }
  }

  public OriginatorInfoComponent(SourceSet firstSource,
                                 SourceSet secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /**
   * Two entries are taken by position as first then second, without reading their tags. More than
   * two entries are rejected. For example, a single entry tagged 1 leaves firstSource null and
   * fills only secondSource.
   */
  private OriginatorInfoComponent(PayloadReader reader) {
    Element element;
    // A single entry is identified by its tag: 0 is the first source, 1 the second.
    switch (reader.entryCount()) {
      case 0:
        return;
      case 2:
        firstSource = SourceSet.wrap((Element)reader.getEntry(0),
            false);
        element = (Element) reader.getEntry(1);
        break;
      case 1:
        element = (Element)reader.getEntry(0);
        switch (element.readTag()) {
          case 0:
            firstSource = SourceSet.wrap(element, false);
            return;
          case 1:
            break;
          default:
            throw new IllegalArgumentException("Bad tag in OriginatorInfo: "
                + element.readTag());
        }
        break;
      default:
        throw new IllegalArgumentException("OriginatorInfo too big");
    }
    // This line is reached only when element holds the second-slot entry, either from the
    // two-entry case or from a single entry tagged 1.
    secondSource = SourceSet.wrap(element, false);
  }



}
