/*
 * Wraps a required primary element and an optional secondary element, and encodes them as a
 * sequence of one or two items. from returns an existing SceneRecord unchanged. Any other non-null
 * value goes through ElementSequence.getInstance, and positions 0 and 1 of the result rebuild the
 * fields.
 */
package unnamed;

public class SceneRecord extends EncodableObject {
    private PrimaryElement scene;
    private SecondaryElement secondary;

    @Override
    public EncodedPrimitive toPrimitive() {
        // The secondary element is added only when non-null, so the sequence has one or two items,
        // the sizes the private constructor accepts.
        ElementVector vector = new ElementVector(2);
        vector.add(this.scene);
        SecondaryElement secondaryValue = this.secondary;
        if (secondaryValue != null) {
            vector.add(secondaryValue);
        }
        return new SequenceValue(vector);
    }

    public SecondaryElement getSecondary() {
        return this.secondary;
    }

    public PrimaryElement getScene() {
        return this.scene;
    }

    public static SceneRecord from(Object obj) {
        if (obj instanceof SceneRecord) {
            return (SceneRecord) obj;
        }
        // A null input returns null instead of throwing.
        if (obj != null) {
            return new SceneRecord(ElementSequence.getInstance(obj));
        }
        return null;
    }

    public SceneRecord(PrimaryElement scene, SecondaryElement secondary) {
        this.scene = scene;
        this.secondary = secondary;
    }

    public SceneRecord(PrimaryElement scene) {
        this(scene, null);
    }

    private SceneRecord(ElementSequence sequence) {
        // Sizes 0 or 3 and above throw. A size of 1 leaves secondary null, the same state the
        // one-argument constructor produces.
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.scene = PrimaryElement.getInstance(sequence.getElementAt(0));
        if (sequence.size() > 1) {
            this.secondary = SecondaryElement.getInstance(sequence.getElementAt(1));
        }
    }
}
