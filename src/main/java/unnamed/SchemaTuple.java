/*
 * Holds a byte string, a schema identifier and schema attributes, and encodes them as a three-item
 * sequence in that order, with the attributes passed through EncodableConverter. getInstance
 * returns an existing tuple as is, parses any other non-null input, and returns null for null. The
 * Builder collects the three parts in any order before build.
 */
package unnamed;

public class SchemaTuple extends EncodableObject {
  private final ByteStringValue first;
  private final SchemaIdentifier second;
  private final SchemaAttributes third;

  @Override
  public PrimitiveElement toPrimitive() {
    return new EncodedSequence
        (new EncodableElement[] {first, second, EncodableConverter.encode(third)});
  }

  public SchemaIdentifier getSecond() {
    return second;
  }

  public ByteStringValue getFirst() {
    return first;
  }

  public SchemaAttributes getThird() {
    return third;
  }

  public static SchemaTuple getInstance(Object obj) {
    if (obj instanceof SchemaTuple) {
      return (SchemaTuple) obj;
    } else if (obj != null) {
      return new SchemaTuple(ParsedSequence.getInstance(obj));
    }

    return null;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SchemaTuple(ParsedSequence tuple) {
    // Any length other than 3 is rejected before any element is read, so parsing matches the three
    // items that toPrimitive writes.
    if (tuple.size() != 3) {
      throw new IllegalArgumentException("expected sequence size of 3");
    }

    this.first = ByteStringValue.getInstance(tuple.elementAt(0));
    this.second = SchemaIdentifier.getInstance(tuple.elementAt(1));
    // Decoding through EncodableConverter pairs with the encode call in toPrimitive.
    this.third = EncodableConverter.decode(SchemaAttributes.class, tuple.elementAt(2));
  }

  public SchemaTuple(ByteStringValue first, SchemaIdentifier second, SchemaAttributes third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public static class Builder {
    private SchemaIdentifier second;
    private ByteStringValue first;
    private SchemaAttributes third;

    public Builder setSecond(SchemaIdentifier second) {
      this.second = second;
      return this;
    }

    public Builder setFirst(byte[] request) {
      this.first = new EncodedByteString(ByteArrays.copy(request));
      return this;
    }

    public Builder setFirst(ByteStringValue first) {
      this.first = first;
      return this;
    }

    public Builder setThird(SchemaAttributes third) {
      this.third = third;
      return this;
    }

    /**
     * Fields left unset stay null and reach the constructor as they are, because neither build nor
     * the constructor checks them.
     */
    public SchemaTuple build() {
      return new SchemaTuple(first, second, third);
    }
  }
}
