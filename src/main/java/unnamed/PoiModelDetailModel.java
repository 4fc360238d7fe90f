/*
 * Holds a required part and an optional part and converts them to and from a sequence. toPrimitive
 * writes the required part first and, only when present, the optional part under tag 0; wrap
 * parses other objects through the private constructor, which reads both back from the same
 * positions.
 */
package unnamed;

public class PoiModelDetailModel extends EncodableObject {
    private final RequiredPart shadow;
    private final OptionalPart httpHeaders;

    @Override
    public ErrorConstants toPrimitive() {
        EncodableVector composite = new EncodableVector(2);
        composite.add(shadow);
        // The optional second part is written under tag 0
        if (httpHeaders != null) {
            composite.add(new TaggedEncodable(false, 0, httpHeaders));
        }
        return new SequenceObject(composite);
    }

    public OptionalPart getHttpHeaders() {
        return httpHeaders;
    }

    public RequiredPart getShadow() {
        return shadow;
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * maps null to null.
     */
    public static PoiModelDetailModel wrap(Object obj) {
        if (obj instanceof PoiModelDetailModel) {
            return (PoiModelDetailModel) obj;
        }
        if (obj != null) {
            return new PoiModelDetailModel(BaseSequence.getInstance(obj));
        }
        return null;
    }

    public PoiModelDetailModel(RequiredPart shadow, OptionalPart httpHeaders) {
        this.shadow = shadow;
        this.httpHeaders = httpHeaders;
    }

    private PoiModelDetailModel(BaseSequence sequence) {
        shadow = RequiredPart.getInstance(sequence.getObjectAt(0));
        // A one-element sequence leaves the optional part null, so toPrimitive writes a single
        // element again.
        httpHeaders = sequence.size() > 1
                ? OptionalPart.getInstance(TaggedObject.getInstance(sequence.getObjectAt(1)), false)
                : null;
    }
}
