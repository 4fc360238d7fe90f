/*
 * Holds an object-identifier name with an optional value and converts it to and from an encoded
 * sequence of one or two elements. It remembers which sequence form it was parsed from and writes
 * that same form back.
 */
package unnamed;

import java.util.Enumeration;

public class NameValuePair extends EncodableObject implements EncodableMarker {

    private boolean isSequence = true;

    private ObjectIdentifier name;

    private EncodableValue value;

    @Override
    public EncodedPrimitive toPrimitive() {
        // Sized for two elements: the name always, and the value only when non-null.
        EncodableVector sequence = new EncodableVector(2);
        sequence.add(name);

        if (value != null) {
            // The value is wrapped with tag number 0, so a null value yields a one-element
            // sequence.
            sequence.add(new TaggedValue(true, 0, value));
        }

        // Built instances default to the streamed form. Parsed ones keep the form they came from.
        if (isSequence) {
            return new StreamedSequence(sequence);
        }
        return new CompactSequence(sequence);
    }

    public ObjectIdentifier getName() {
        return name;
    }

    public EncodableValue getValue() {
        return value;
    }

    /**
     * Returns an existing instance unchanged, parses anything else through EncodedSequence, and
     * maps null to null.
     */
    public static NameValuePair getInstance(Object object) {
        if (object instanceof NameValuePair) {
            return (NameValuePair) object;
        } else if (object != null) {
            return new NameValuePair(EncodedSequence.getInstance(object));
        }

        return null;
    }

    private NameValuePair(EncodedSequence sequence) {
        Enumeration e = sequence.getElements();
        // The first element must be an ObjectIdentifier and any second must be a TaggedElement,
        // otherwise the casts throw ClassCastException. Any elements after the second are ignored.
        name = (ObjectIdentifier)e.nextElement();
        if (e.hasMoreElements()) {
            value = ((TaggedElement)e.nextElement()).getBaseObject();
        }
        isSequence = sequence instanceof StreamedSequence;
    }

    public NameValuePair(ObjectIdentifier name, EncodableValue value) {
        this.name = name;
        this.value = value;
    }
}
