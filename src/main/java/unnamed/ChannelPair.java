/*
 * Pairs a source value with either a sink or a filter, and converts it to and from a two-element
 * encoded sequence. Each public constructor sets one of sink or filter. toPrimitive writes
 * whichever is set as the first element. The private sequence constructor reads it back, taking a
 * tagged first element as the sink and anything else as the filter. The source is always the
 * second element.
 */
package unnamed;

public class ChannelPair extends EncodableObject {
    private SinkValue sink;
    private SourceValue source;
    private FilterValue filter;

    // The sink is written as a tagged element [0]; otherwise the filter is written as is.
    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        if (this.sink != null) {
            vector.add(new TaggedEncoding(false, 0, this.sink));
        } else {
            vector.add(this.filter);
        }
        vector.add(this.source);
        return new EncodedSequence(vector);
    }

    public SinkValue getSink() {
        return this.sink;
    }

    public FilterValue getFilter() {
        return this.filter;
    }

    public SourceValue getSource() {
        return this.source;
    }

    /**
     * Returns the argument itself when it is already a ChannelPair and null for null; anything
     * else is parsed as an element sequence.
     */
    public static ChannelPair of(final Object o) {
        if (o instanceof ChannelPair) {
            return (ChannelPair)o;
        }
        if (o != null) {
            return new ChannelPair(ElementSequence.getInstance(o));
        }
        return null;
    }

    public ChannelPair(final SinkValue sink, final SourceValue source) {
        this.sink = sink;
        this.source = source;
    }

    public ChannelPair(final FilterValue filter, final SourceValue source) {
        this.filter = filter;
        this.source = source;
    }

    /**
     * Reads only elements 0 and 1; element 0 decides whether sink or filter is set, and the other
     * stays null.
     */
    private ChannelPair(final ElementSequence sequence) {
        final Encodable element = sequence.getElementAt(0);
        if (element instanceof TaggedElement) {
            this.sink = SinkValue.getInstance(TaggedContent.fromTagged((TaggedElement)element, 0));
        }
        else {
            this.filter = FilterValue.getInstance(element);
        }
        this.source = SourceValue.getInstance(sequence.getElementAt(1));
    }
}
