/*
 * Holds a header, a footer and two optional parts, a tail and an item sequence, and converts them
 * to and from a flat sequence. build writes header and footer first, then the tail tagged 0 and
 * the sequence tagged 1, each only when present. The private constructor used by wrap reads that
 * layout back, taking the first two elements by position and sorting the rest by kind. getItems
 * builds a fresh ContainerItem array from the stored sequence on each call.
 */
package unnamed;

import java.util.Enumeration;

public class GriverContainerImpl extends BaseContainer {
    private final Header header;
    private final Footer footer;
    private final TailItem tail;
    private final Sequence sequence;

    @Override
    public Container build() {
        // Capacity 4 covers the header, the footer and both optional tagged parts.
        final ListBuilder bb = new ListBuilder(4);
        bb.add(this.header);
        bb.add(this.footer);
        // Tags 0 and 1 must match the kind check in the private constructor, where kind 0 becomes
        // the tail and any other kind becomes the sequence.
        this.addIndexed(bb, 0, this.tail);
        this.addIndexed(bb, 1, this.sequence);
        return new ArraySequence(bb);
    }

    public TailItem getTail() {
        return tail;
    }

    public Header getHeader() {
        return header;
    }

    public ContainerItem[] getItems() {
        // Returns null rather than an empty array when no items were given, so callers must check
        // for null.
        if(sequence == null) {
            return null;
        }
        final int size = sequence.size();
        final ContainerItem[] infos = new ContainerItem[size];
        for (int i = 0; i < size; i++) {
            infos[i] = ContainerItem.from(sequence.get(i));
        }
        return infos;
    }

    public Footer getFooter() {
        return footer;
    }

    public static GriverContainerImpl wrap(final Object obj) {
        if (obj instanceof GriverContainerImpl) {
            return (GriverContainerImpl)obj;
        }
        if (obj != null) {
            // Any object that is not already a container is parsed as an encoded sequence in the
            // layout that build produces.
            return new GriverContainerImpl(Sequence.of(obj));
        }
        return null;
    }

    // Optional elements are only written when present, tagged with their index.
    private void addIndexed(final ListBuilder bb, final int idx, final Element obj) {
        if (obj != null) {
            bb.add(new IndexedElement(true, idx, obj));
        }
    }

    public GriverContainerImpl(Header header, Footer footer, TailItem tail, ContainerItem[] infos) {
        this.header = header;
        this.footer = footer;
        this.tail = tail;
        // A null array leaves sequence null, so build omits it and getItems returns null.
        this.sequence = infos != null ? new ArraySequence(infos) : null;
    }

    public GriverContainerImpl(Header header, Footer footer, TailItem tail) {
        this(header, footer, tail, null);
    }

    public GriverContainerImpl(Header header, Footer footer) {
        this(header, footer, null, null);
    }

    private GriverContainerImpl(Sequence source) {
        Enumeration seqenum = source.elements();
        this.header = Header.of(seqenum.nextElement());
        this.footer = Footer.of(seqenum.nextElement());
        TailItem tail = null;
        Sequence seq = null;
        // If a kind appears more than once, the last element of that kind wins.
        while (seqenum.hasMoreElements()) {
            final SequenceElement s = (SequenceElement)seqenum.nextElement();
            if (s.getKind() == 0) {
                tail = TailItem.of(s, true);
            }
            else {
                seq = Sequence.ofItem(s, true);
            }
        }
        this.tail = tail;
        this.sequence = seq;
    }
}
