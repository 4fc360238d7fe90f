/*
 * Two-part encodable sequence with a required primary part and an optional secondary part. build
 * writes them in that order and leaves the secondary out when it is null.
 */
package unnamed;

import java.util.Enumeration;

public class SessionInfo extends EncodableStructure {
    PrimaryPart primary;
    SecondaryPart secondary;

    @Override
    public PrimitiveValue build() {
        ElementList elements = new ElementList(2);
        elements.add(this.primary);
        if (this.secondary != null) {
            elements.add(this.secondary);
        }
        return new SequenceValue(elements);
    }

    public SecondaryPart getSecondary() {
        return this.secondary;
    }

    public PrimaryPart getPrimary() {
        return this.primary;
    }

    /**
     * Returns the same instance when given one and null for null; otherwise it parses the object
     * as a sequence.
     */
    public static SessionInfo of(Object obj) {
        if (obj instanceof SessionInfo) {
            return (SessionInfo) obj;
        }
        return obj != null ? new SessionInfo(ParsedSequence.fromObject(obj)) : null;
    }

    public SessionInfo(PrimaryPart primaryPart, SecondaryPart secondaryPart) {
        this.primary = primaryPart;
        this.secondary = secondaryPart;
    }

    /**
     * Reads at most two elements; any beyond the second are ignored.
     */
    private SessionInfo(ParsedSequence sequence) {
        Enumeration objects = sequence.getElements();
        this.primary = PrimaryPart.fromObject(objects.nextElement());
        // The second element is optional
        if (objects.hasMoreElements()) {
            this.secondary = SecondaryPart.fromObject(objects.nextElement());
        }
    }
}
