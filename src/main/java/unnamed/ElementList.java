/*
 * Wraps a sequence view of elements and converts it to and from generic sequences. The static from
 * method returns an existing ElementList unchanged, wraps any other non-null object as a sequence,
 * and returns null for null. The getElements method builds a new array on each call, converting
 * every entry with Element.from.
 */
package unnamed;

public class ElementList extends BaseSequence {

    @Override
    public Sequence toSequence() {
        return new ArraySequence(elements);
    }

    private final SequenceView elements;

    public Element[] getElements() {
        Element[] elements = new Element[this.elements.size()];
        for (int i = 0; i != this.elements.size(); i++) {
            elements[i] = Element.from(this.elements.get(i));
        }
        return elements;
    }


    public static ElementList from(Object obj) {
        if (obj instanceof ElementList) {
            return (ElementList)obj;
        } else if (obj != null) {
            return new ElementList(SequenceView.wrap(obj));
        }

        return null;
    }

    public ElementList(Element[] elements) {
        this.elements = new ArraySequence(elements);
    }

    public ElementList(Element element) {
        this.elements = new ArraySequence(element);
    }

    /**
     * The parsing constructor accepts only a one-entry sequence and wraps that single entry as the
     * element view, so a two-entry sequence throws IllegalArgumentException.
     */
    private ElementList(SequenceView seq) {
        if (seq.size() != 1) {
            throw new IllegalArgumentException("incorrect sequence size");
        }
        this.elements = SequenceView.wrap(seq.get(0));
    }
}
