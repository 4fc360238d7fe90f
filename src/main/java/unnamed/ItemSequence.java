/*
 * Holds a record of three required elements followed by up to three optional ones, in a fixed
 * order: an OptionalElement, a BytesElement and a TextElement. It is built either directly or by
 * parsing a generic sequence, where each optional slot is recognised by the primitive type of the
 * next unread element. toPrimitive writes back the elements that are present in that same order
 * and skips the null ones.
 */
package unnamed;

import java.math.BigInteger;

public class ItemSequence extends EncodableObject {
    private final HeaderElement first;
    private final IntegerElement       second;
    private final BodyElement       third;
    private OptionalElement     fourth;
    private BytesElement     fifth;
    private TextElement       sixth;

    @Override
    public PrimitiveObject toPrimitive() {
        // A capacity of 6 matches the largest element count; an absent optional field is left out,
        // not encoded as a placeholder.
        ElementVector      items = new ElementVector(6);

        items.add(first);
        items.add(second);
        items.add(third);

        if (fourth != null) {
            items.add(fourth);
        }

        if (fifth != null) {
            items.add(fifth);
        }

        if (sixth != null) {
            items.add(sixth);
        }

        return new SimpleSequence(items);
    }

    public void setFifth(BytesElement val) {
        this.fifth = val;
    }

    public void setFourth(OptionalElement val) {
        this.fourth = val;
    }

    public void setSixth(TextElement val) {
        this.sixth = val;
    }

    public BigInteger getSecondValue() {
        return second.getValue();
    }

    public BodyElement getThird() {
        return third;
    }

    public BytesElement getFifth() {
        return fifth;
    }

    public byte[] getFifthBytes() {
        return fifth != null ? ByteArrays.copy(fifth.getBytes()) : null;
    }

    public HeaderElement getFirst() {
        return first;
    }

    public OptionalElement getFourth() {
        return fourth;
    }

    public TextElement getSixth() {
        return sixth;
    }

    public ConversionCharText getSixthAsConversionChar() {
        // Returns null when unset, the same object when it is already a ConversionCharText, and
        // otherwise a new ConversionCharText built from the text value.
        return sixth == null || sixth instanceof ConversionCharText ? (ConversionCharText)sixth :  new ConversionCharText(sixth.getValue());
    }

    public static ItemSequence from(Object obj) {
        if (obj instanceof ItemSequence) {
            return ((ItemSequence) obj);
        }

        if (obj != null) {
            return new ItemSequence(ObjectSequence.getInstance(obj));
        }

        return null;
    }

    public ItemSequence(HeaderElement first, IntegerElement second, BodyElement third, OptionalElement fourth, BytesElement fifth, TextElement sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    private ItemSequence(ObjectSequence  seq) {
        // index points at the next unread element and moves only when an optional slot matches, so
        // with no fourth element the fifth is looked for at position 3.
        int            index = 3;

        // Three mandatory elements plus at most three optional ones gives the range 3 to 6, so
        // sizes 2 and 7 are both rejected.
        if (seq.size() < 3 || seq.size() > 6) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        this.first = HeaderElement.getInstance(seq.get(0));
        this.second = IntegerElement.getInstance(seq.get(1));
        this.third = BodyElement.getInstance(seq.get(2));

        if (seq.size() > 3 && (seq.get(3).toPrimitive() instanceof OptionalElement)) {
            this.fourth = OptionalElement.getInstance(seq.get(3));
            index++;
        }

        if (seq.size() > index && (seq.get(index).toPrimitive() instanceof BytesElement)) {
            this.fifth = BytesElement.getInstance(seq.get(index));
            index++;
        }

        // The element at index is taken only if it is a TextElement. An element of any other type
        // there, and any elements after the last match, are ignored without an error; for example,
        // a TextElement at position 3 fills sixth, and positions 4 and 5 are then not read.
        if (seq.size() > index && (seq.get(index).toPrimitive() instanceof TextElement)) {
            this.sixth = TextElement.getInstance(seq.get(index));
        }
    }
}
