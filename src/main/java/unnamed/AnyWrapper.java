/*
 * Turns any object into an AnyWrapper: existing wrappers pass through unchanged, null stays null,
 * and anything else becomes an element sequence whose wrapper class is chosen by its first
 * element's type.
 */
package unnamed;

public abstract class AnyWrapper extends EncodableObject {
    public static AnyWrapper wrap(final Object o) {
        if (o instanceof AnyWrapper) {
            return (AnyWrapper) o;
        }
        if (o != null) {
            final ElementSequence sequence = ElementSequence.from(o);
            // The type of the first element selects the concrete wrapper.
            if (TypeIdentifier.from(sequence.getElementAt(0)).matches(TypeIdentifiers.SPECIAL_TYPE)) {
                return new SpecialTypeWrapper(sequence);
            }
            return new GenericTypeWrapper(sequence);
        }
        // Null input yields null instead of throwing.
        return null;
    }

    public abstract TypeIdentifier getTypeDescriptor();
}
