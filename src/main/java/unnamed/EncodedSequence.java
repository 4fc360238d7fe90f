/*
 * Models a sequence value with one required head element followed by up to five optional fields,
 * tagged 0 to 4. toPrimitive encodes it by adding the head first and then each non-null field in
 * tag order. Tags 2 and 4 are marked explicit and tags 0, 1 and 3 implicit. The private
 * constructor reverses this by parsing a RawSequence, and getInstance is the entry point for
 * turning an arbitrary object into an instance.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public class EncodedSequence extends EncodableValue {
    private HeadElement head;
    private BigInteger number;
    private SecondElement second;

    private String text;

    public TaggedElement getLast() {
        return last;
    }


    private TaggedElement last;

    public TaggedElement getTagged() {
        return tagged;
    }


    private TaggedElement tagged;


    @Override
    public PrimitiveValue toPrimitive() {
        // Capacity 6 covers the head plus the five optional tagged fields.
        EncodableVector vector = new EncodableVector(6);

        // The head is added without a null check, while each later field is skipped when null.
        vector.add(this.head);
        if (this.number != null) {
            vector.add(new TaggedWrapper(false, 0, new EncodedInteger(this.number)));
        }
        if (this.second != null) {
            vector.add(new TaggedWrapper(false, 1, this.second));
        }
        if (this.tagged != null) {
            vector.add(new TaggedWrapper(true, 2, this.tagged));
        }
        if (this.text != null) {
            vector.add(new TaggedWrapper(false, 3, new EncodedString(this.text, true)));
        }
        if (this.last != null) {
            vector.add(new TaggedWrapper(true, 4, this.last));
        }
        return new SequenceValue(vector);
    }

    public HeadElement getHead() {
        return head;
    }

    public BigInteger getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public SecondElement getSecond() {
        return second;
    }

    public static EncodedSequence getInstance(Object o) {
        // A null argument falls through and returns null, and an existing instance is returned as
        // is. A RawSequence is parsed, and any other type throws.
        if (o != null && !(o instanceof EncodedSequence)) {
            if (o instanceof RawSequence) {
                return new EncodedSequence((RawSequence) o);
            }
            throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
        }
        return (EncodedSequence) o;
    }

    public EncodedSequence(HeadElement head, BigInteger number, SecondElement second,
                           TaggedElement tagged, String text, TaggedElement last) {
        this.head = head;
        this.second = second;
        this.text = text;
        this.number = number;
        this.last = last;
        this.tagged = tagged;
    }

    /**
     * The first element is always read as the head, and each later element must be a tagged entry.
     * For example, a sequence of a head and a tag-1 entry sets head and second and leaves number,
     * tagged, text and last null. A repeated tag overwrites the earlier value, and a tag outside 0
     * to 4 throws.
     */
    private EncodedSequence(RawSequence sequence) {
        if (sequence.size() < 1) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        } else {
            Enumeration<?> e = sequence.getObjects();
            this.head = HeadElement.getInstance(e.nextElement());

            while (e.hasMoreElements()) {
                TaggedEntry o = TaggedEntry.getInstance(e.nextElement());
                switch (o.getTagNo()) {
                    case 0:
                        this.number = EncodedInteger.getInstance(o, false).getValue();
                        break;
                    case 1:
                        this.second = SecondElement.getInstance(o, false);
                        break;
                    case 2:
                        this.tagged = TaggedElement.getInstance(o, true);
                        break;
                    case 3:
                        this.text = StringElement.getInstance(o, false).getString();
                        break;
                    case 4:
                        this.last = TaggedElement.getInstance(o, true);
                        break;
                    default:
                        throw new IllegalArgumentException("Bad tag number: " + o.getTagNo());
                }
            }

        }
    }

}
