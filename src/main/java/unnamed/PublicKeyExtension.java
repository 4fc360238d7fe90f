/*
 * Holds an algorithm identifier and bit-string key data that are encoded as a two-element
 * sequence. Instances come from direct values, from a PublicKeyInfo, from a tagged object or from
 * an extension lookup. getInstance sends any other non-null input through the private sequence
 * constructor. toPrimitive writes the algorithm and then the key data back into a
 * DefiniteSequence.
 */
package unnamed;

public class PublicKeyExtension extends EncodableObject {
    private AlgorithmId algorithm;
    private BitStringValue keyData;

    public PublicKeyExtension(AlgorithmId data, BitStringValue state) {
        algorithm = data;
        keyData = state;
    }

    private PublicKeyExtension(SequenceObject seq) {
        // Exactly two elements are accepted, read as the algorithm at index 0 and the key data at
        // index 1, which matches toPrimitive's order.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("extension should contain only 2 elements");
        }

        algorithm = AlgorithmId.getInstance(seq.getObjectAt(0));
        keyData = BitStringValue.getInstance(seq.getObjectAt(1));
    }

    public PublicKeyExtension(PublicKeyInfo s) {
        algorithm = s.getAlgorithm();
        keyData = s.getPublicKeyData();
    }

    public AlgorithmId getAlgorithm() {
        return algorithm;
    }

    public BitStringValue getKeyData() {
        return keyData;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        EncodableList vec = new EncodableList();

        vec.add(algorithm);
        vec.add(keyData);

        return new DefiniteSequence(vec);
    }

    public static PublicKeyExtension fromTaggedObject(TaggedObject tagged, boolean explicit) {
        return getInstance(SequenceObject.fromTaggedObject(tagged, explicit));
    }

    public static PublicKeyExtension getInstance(Object object) {
        // Null input yields null rather than an exception, and an existing instance is returned as
        // is.
        if (object instanceof PublicKeyExtension) {
            return (PublicKeyExtension) object;
        } else if (object != null) {
            return new PublicKeyExtension(SequenceObject.getInstance(object));
        }

        return null;
    }

    public static PublicKeyExtension fromExtensions(Extensions extensions) {
        return getInstance(Extensions.getExtensionValue(extensions, ExtensionIds.PUBLIC_KEY_EXTENSION));
    }
}
