/*
 * Definite-length form of an external object. Both form conversions return the object itself, and
 * buildSequence writes the present fields into a DefiniteSequence. The list-based constructor
 * first converts the list through SequenceFactory.
 */
package unnamed;

public class DefiniteExternalObject extends ExternalObject {
    public DefiniteExternalObject(ObjectId identifier, IntegerValue reference, PrimitiveObject descriptor, int val, PrimitiveObject content) {
        super(identifier, reference, descriptor, val, content);
    }

    public DefiniteExternalObject(ObjectId identifier, IntegerValue explicit, PrimitiveObject constructedTag, EncodedTaggedObject openObject) {
        super(identifier, explicit, constructedTag, openObject);
    }

    public DefiniteExternalObject(DefiniteSequence content) {
        super(content);
    }

    public DefiniteExternalObject(EncodableList seq) {
        this(SequenceFactory.fromList(seq));
    }

    @Override
    PrimitiveObject toDefiniteForm() {
        return this;
    }

    @Override
    SequenceObject buildSequence() {
        EncodableList vec = new EncodableList(4);

        // Identifier, reference and descriptor are each optional and skipped when null, and the
        // tagged content is always appended last.
        if (identifier != null) {
            vec.add(identifier);
        }

        if (reference != null) {
            vec.add(reference);
        }

        if (descriptor != null) {
            vec.add(descriptor.toDefiniteForm());
        }

        // Encoding 0 makes the tag explicit, and any other value, such as 1 or 2, makes it
        // implicit. The encoding value is also passed as the tag number.
        boolean isExplicit = (encoding == 0);

        vec.add(new EncodedTaggedObject(isExplicit, encoding, content));

        return new DefiniteSequence(vec);
    }

    @Override
    PrimitiveObject toCompactForm() {
        return this;
    }
}
