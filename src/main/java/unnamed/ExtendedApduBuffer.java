/*
 * A subclass of an external-value type that serves as its own plain object. Its sequence lists the
 * optional parts that are present, followed by a tagged entry holding the content under its
 * encoding number.
 */
package unnamed;

public class ExtendedApduBuffer extends ExternalValue {
    public ExtendedApduBuffer(final ObjectId ns,
                              final IntegerValue udtn,
                              final PrimitiveValue attr,
                              final TaggedValue sign) {
        super(ns, udtn, attr, sign);
    }

    public ExtendedApduBuffer(final ObjectId ns,
                              final IntegerValue udtn,
                              final PrimitiveValue attr,
                              final int idx,
                              final PrimitiveValue bas) {
        super(ns, udtn, attr, idx, bas);
    }

    @Override
    PrimitiveValue toPlainObject() {
        return this;
    }

    // Collects the parts that are set, followed by the content tagged with its encoding.
    @Override
    SequenceValue buildSequence() {
        // A capacity of 4 matches the most entries added: three optional parts plus the tagged
        // content.
        final ValueVector list = new ValueVector(4);
        if (identifier != null) {
            list.add(identifier);
        }
        if (index != null) {
            list.add(index);
        }
        if (descriptor != null) {
            list.add(descriptor.toPlainObject());
        }
        // Encoding 0 passes true as the first argument, and any other encoding passes false. The
        // encoding number is also the tag, so encoding 1 tags the content with 1 and passes false.
        boolean isCompressed = encoding == 0 ? true : false;
        list.add(new TaggedEntry(
                isCompressed,
                encoding,
                content
        ));
        return new ListSequence(list);
    }

    public ExtendedApduBuffer(final ListSequence as) {
        super(as);
    }

    public ExtendedApduBuffer(final ValueVector vector) {
        // Turns the vector into a sequence first, then takes the sequence constructor path.
        this(SequenceFactory.createSequence(vector));
    }

}
