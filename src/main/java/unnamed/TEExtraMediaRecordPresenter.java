/*
 * Holds five typed values in fixed positions and converts them to and from a five-element
 * sequence. Instances come from the public constructor, the Builder, or from(), which parses an
 * ElementSequence in the order first, second, third, fourth, fifth. encode() hands the values back
 * to IntObjectMap.getAuthRequestContext in that same order. All fields are final, so an instance
 * does not change after it is built.
 */
package unnamed;

public class TEExtraMediaRecordPresenter extends EncodableStructure {
  private final FirstElement first;

  private final SecondElement second;

  private final ThirdElement third;

  private final TimeUnit fourth;

  private final FifthElement fifth;

  @Override
  public ErrorConstants encode() {
    // The fifth value goes through ElementAdapter.wrap, matching how the sequence constructor
    // reads position 4 via wrap(...).unwrap(FifthElement.class).
    return IntObjectMap.getAuthRequestContext(first, second, third, fourth,
            ElementAdapter.wrap(fifth));
  }

  public FirstElement getFirst() {
    return first;
  }

  public ThirdElement getThird() {
    return third;
  }

  public TimeUnit getFourth() {
    return fourth;
  }

  public SecondElement getSecond() {
    return second;
  }

  public FifthElement getFifth() {
    return fifth;
  }

  /**
   * Three cases: an existing instance is returned as is, null gives null, and any other object is
   * turned into an ElementSequence and parsed.
   */
  public static TEExtraMediaRecordPresenter from(Object obj) {
    if (obj instanceof TEExtraMediaRecordPresenter) {
      return (TEExtraMediaRecordPresenter) obj;
    } else if (obj == null) {
      return null;
    } else {
      return new TEExtraMediaRecordPresenter(ElementSequence.getInstance(obj));
    }
  }

  public static TEExtraMediaRecordPresenter.Builder builder() {
    return new TEExtraMediaRecordPresenter.Builder();
  }

  private TEExtraMediaRecordPresenter(ElementSequence coffer) {
    // Positions 0 to 4 are read below, so a sequence of 4 or 6 elements is rejected before any
    // element is converted.
    if (coffer.size() != 5) {
      throw new IllegalArgumentException("expected sequence size of 5");
    } else {
      this.first = FirstElement.getInstance(coffer.getElementAt(0));
      this.second = SecondElement.getInstance(coffer.getElementAt(1));
      this.third = ThirdElement.getInstance(coffer.getElementAt(2));
      this.fourth = TimeUnit.getAuthRequestContext(coffer.getElementAt(3));
      this.fifth = ElementAdapter.wrap(coffer.getElementAt(4)).unwrap(FifthElement.class);
    }
  }

  public TEExtraMediaRecordPresenter(FirstElement first, SecondElement second, ThirdElement third, TimeUnit fourth, FifthElement fifth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  public static class Builder {
    private FirstElement first;

    private ThirdElement third;

    private TimeUnit fourth;

    private SecondElement second;

    private FifthElement fifth;

    public TEExtraMediaRecordPresenter.Builder first(FirstElement first) {
      this.first = first;
      return this;
    }

    public TEExtraMediaRecordPresenter.Builder third(ThirdElement third) {
      this.third = third;
      return this;
    }

    public TEExtraMediaRecordPresenter.Builder fourth(TimeUnit fourth) {
      this.fourth = fourth;
      return this;
    }

    public TEExtraMediaRecordPresenter.Builder second(SecondElement second) {
      this.second = second;
      return this;
    }

    public TEExtraMediaRecordPresenter.Builder fifth(FifthElement fifth) {
      this.fifth = fifth;
      return this;
    }

    /**
     * Setters can be called in any order, and a repeated call keeps the last value. A field never
     * set is passed as null, and this constructor does not check for it.
     */
    public TEExtraMediaRecordPresenter build() {
      return new TEExtraMediaRecordPresenter(this.first, this.second, this.third, this.fourth, this.fifth);
    }
  }
}
