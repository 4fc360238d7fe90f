/*
 * Models an ASN.1-style sequence of two octet strings with an optional leading tag, and can be
 * built from raw bytes or from a parsed sequence. The nested Pair models a two-element sequence of
 * a content element and a flag element. Both from methods return an existing instance as it is,
 * parse any other non-null object as a sequence, and return null for null. Decoding takes a tag
 * only as the first of three elements, and encoding writes the tag first only when it is non-null,
 * so the two directions agree.
 */
package unnamed;

public class OctetStringPair extends AsnObject {
    private final OctetString first;
    private final OctetString second;
    private final SequenceTag tag;

    public static class Pair extends AsnObject {
        private final ContentElement first;
        private final FlagElement second;

        public ContentElement getFirst() {
            return this.first;
        }

        public FlagElement getSecond() {
            return this.second;
        }

        public static Pair from(Object obj) {
            if (obj instanceof Pair) {
                return (Pair) obj;
            }
            if (obj != null) {
                return new Pair(ElementSequence.getInstance(obj));
            }
            return null;
        }

        public Pair(ElementSequence sequence) {
            // Exactly two elements are accepted; any other size throws.
            if (sequence.size() == 2) {
                this.first = ContentElement.getInstance(sequence.getObjectAt(0));
                this.second = FlagElement.getInstance(sequence.getObjectAt(1));
                return;
            }
            throw new IllegalArgumentException("expected sequence size of 2");
        }

        public Pair(ContentElement contentValue, FlagElement boolValueValue) {
            this.first = contentValue;
            this.second = boolValueValue;
        }

        @Override
        public AsnPrimitive toPrimitive() {
            Encodable[] elements = new Encodable[]{this.first, this.second};
            return new DefiniteSequence(elements);
        }
    }

    public static OctetStringPair from(Object obj) {
        if (obj instanceof OctetStringPair) {
            return (OctetStringPair) obj;
        }
        if (obj != null) {
            return new OctetStringPair(ElementSequence.getInstance(obj));
        }
        return null;
    }

    public OctetStringPair(byte[] firstBytes, byte[] secondBytes) {
        // Builds the pair without a tag, so it encodes as a two-element sequence.
        this((SequenceTag) null, firstBytes, secondBytes);
    }

    public OctetStringPair(SequenceTag initTag, byte[] firstBytes, byte[] secondBytes) {
        this.tag = initTag;
        this.first = new DefiniteOctetString(firstBytes);
        this.second = new DefiniteOctetString(secondBytes);
    }

    private OctetStringPair(ElementSequence sequence) {
        // a three-element sequence starts with the tag
        int i = 1;
        // Size 3 puts the tag at index 0 and the strings at 1 and 2; any other size sets i to 0,
        // so a size-2 sequence reads its strings from indexes 0 and 1.
        if (sequence.size() == 3) {
            this.tag = SequenceTag.getInstance(sequence.getObjectAt(0));
        } else {
            this.tag = null;
            i = 0;
        }
        this.first = OctetString.getInstance(sequence.getObjectAt(i));
        this.second = OctetString.getInstance(sequence.getObjectAt(i + 1));
    }

    @Override
    public AsnPrimitive toPrimitive() {
        // A capacity of 3 covers the optional tag plus both strings.
        ElementVector vector = new ElementVector(3);
        addIfPresent(vector, this.tag);
        vector.add(this.first);
        vector.add(this.second);
        return new DefiniteSequence(vector);
    }

    private void addIfPresent(ElementVector vector, Encodable element) {
        if (element != null) {
            vector.add(element);
        }
    }

    public byte[] getFirst() {
        return this.first.getOctets();
    }

    public byte[] getSecond() {
        return this.second.getOctets();
    }

    public SequenceTag getKey() {
        return this.tag;
    }
}
