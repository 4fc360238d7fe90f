/*
 * A value of two or three parts: a first element, a second element and an optional third that
 * wraps a BigInteger. It is built either from the parts directly or through from(), which converts
 * an object with ValueSequence.from and accepts only sizes 2 or 3. encode writes the parts in
 * order into a list and wraps it in an EncodedSequence, leaving out the third when it is absent.
 */
package unnamed;

import java.math.BigInteger;

public class SequenceValue extends AbstractValue {

    private FirstElement first;

    private SecondElement second;

    private ThirdElement third;


    /**
     * An existing SequenceValue is returned as is, and null gives null. Any other object is
     * converted, and a sequence of the wrong size throws IllegalArgumentException.
     */
    public static SequenceValue from(Object object) {
        if (object instanceof SequenceValue) {
            return (SequenceValue)object;
        }
        return object != null ? new SequenceValue(ValueSequence.from(object)) : null;
    }

    public SequenceValue(FirstElement first, SecondElement second, BigInteger third) {
        this.first = first;
        this.second = second;
        // A null third leaves the field null, so encode writes two parts and getThirdValue returns
        // null.
        if (third != null) {
            this.third = new ThirdElement(third);
        }
    }

    public SequenceValue(FirstElement first, SecondElement second) {
        this(first, second, null);
    }

    private SequenceValue(ValueSequence sequence) {
        // For example, a size of 1 or 4 throws.
        if(sequence.size() < 2 || sequence.size() > 3) {
            throw new IllegalArgumentException();
        }
        this.first = FirstElement.of(sequence.get(0));
        this.second = SecondElement.of(sequence.get(1));
        if (sequence.size() > 2) {
            this.third = ThirdElement.of(sequence.get(2));
        }
    }

    @Override
    public ByteString encode() {
        ValueList list = new ValueList(3);
        // first is added in its encoded form, while second and third are added as the element
        // objects themselves.
        list.add(first.encode());
        list.add(second);
        if (third != null) {
            list.add(third);
        }
        return new EncodedSequence(list);
    }

    public FirstElement getFirst() {
        return first;
    }

    public SecondElement getSecond() {
        return second;
    }

    public BigInteger getThirdValue() {
        return third == null ? null : third.getValue();
    }
}
