/*
 * Holds a flag mask, a SequenceInfo, 2 to 16 Elements and an optional Trailer. It is built either
 * from its parts or by reading an ElementArray positionally. toValue writes the fields back out in
 * the same order. Element arrays are copied on the way in and on the way out.
 */
package unnamed;

import java.util.Enumeration;

public class KeyedSequence extends BaseSequence implements Sequenced {

    /**
     * Upper bound enforced by checkSize, which also fixes the lower bound at 2.
     */
    public static final int MAX_SIZE = 16;

    /**
     * Every constructor replaces this default; in the parsing constructor, bit 1 of the mask
     * decides whether a trailer is read.
     */
    private BitMask flags = new BitMask(0L);
    private SequenceInfo info;
    private Element[] elements;
    private Trailer trailer;

    @Override
    public SequenceValue toValue() {
        ValueList list = new ValueList(4);

        list.add(flags);
        list.add(info);
        list.add(new SequenceValueImpl(elements));

        // The trailer slot is left out rather than written as null, so the list holds three or
        // four entries.
        if (trailer != null) {
            list.add(trailer);
        }

        return new SequenceValueImpl(list);
    }

    public Trailer getTrailer() {
        return trailer;
    }

    public int getFlagCount() {
        return flags.bitCount();
    }

    public SequenceInfo getInfo() {
        return info;
    }

    public Element[] getElements() {
        // Returns a copy so callers cannot change the stored array.
        return copyArray(elements);
    }

    /**
     * An existing instance is returned unchanged, any other non-null object is parsed as an
     * ElementArray, and null maps to null.
     */
    public static KeyedSequence from(Object o) {
        if (o instanceof KeyedSequence) {
            return (KeyedSequence) o;
        }
        if (o != null) {
            return new KeyedSequence(ElementArray.wrap(o));
        }
        return null;
    }
    private Element[] copyArray(Element[] in) {
        int size = in.length;
        Element[] tmp = new Element[size];
        System.arraycopy(in, 0, tmp, 0, size);
        return tmp;
    }
    /**
     * For example, a 17-element array fails here, and so does a single element.
     */
    private void checkSize(int size) {
        if (size < 2 || size > MAX_SIZE) {
            throw new IllegalArgumentException("wrong size in DataGroupHashValues : not in (2..16)");
        }
    }
    public KeyedSequence(SequenceInfo dig, Element[] values, Trailer signature) {
        this.flags = new BitMask(1L);
        this.info = dig;
        this.elements = copyArray(values);
        this.trailer = signature;
        checkSize(values.length);
    }
    public KeyedSequence(SequenceInfo dig, Element[] values) {
        this.flags = new BitMask(0L);
        this.info = dig;
        this.elements = copyArray(values);
        checkSize(values.length);
    }
    private KeyedSequence(ElementArray sequence) {
        if (sequence == null || sequence.size() == 0) {
            throw new IllegalArgumentException("null or empty sequence passed.");
        }
        Enumeration elementEnumeration = sequence.elements();
        // Entries are read in order: flags, info, the element list, and then the trailer only when
        // flag bit 1 is set.
        this.flags = BitMask.wrap(elementEnumeration.nextElement());
        this.info = SequenceInfo.wrap(elementEnumeration.nextElement());
        ElementArray elts = ElementArray.wrap(elementEnumeration.nextElement());
        if (this.flags.isBitSet(1)) {
            this.trailer = Trailer.wrap(elementEnumeration.nextElement());
        }
        // Size is checked before the array is allocated.
        checkSize(elts.size());
        this.elements = new Element[elts.size()];
        for (int index = 0; index < elts.size(); index++) {
            this.elements[index] = Element.wrap(elts.get(index));
        }
    }

}
