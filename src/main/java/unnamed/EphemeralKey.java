/*
 * Holds a required public-key element and an optional payload, and converts them to and from a
 * sequence of one or two elements. Encoding puts the key first and, when present, the payload
 * second. The private decoding constructor reads them in that same order, so a key without a
 * payload round-trips as a one-element sequence.
 */
package unnamed;

public class EphemeralKey extends getEnterAnim {
    private hasPropertyValues ephemeralPublicKey;
    private getFilterPath payload;

    /**
     * The element list is created with capacity two. The payload is added wrapped as
     * initializeBridge(true, 0, payload), and it is left out entirely when null.
     */
    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        final accessgetSendingNotificationsp elements = new accessgetSendingNotificationsp(2);
        elements.isCompatVectorFromResourcesEnabled(this.ephemeralPublicKey);
        if (this.payload != null) {
            elements.isCompatVectorFromResourcesEnabled(new initializeBridge(true, 0, this.payload));
        }
        return new FLATBUFFERS_1_12_0(elements);
    }

    public hasPropertyValues getEphemeralPublicKey() {
        return this.ephemeralPublicKey;
    }

    public getFilterPath getPayload() {
        return this.payload;
    }

    public static EphemeralKey from(final activityViewModels source, final boolean b) {
        return from(sliceArray_ZRhS8yI.getJSHierarchy(source, b));
    }

    /**
     * An existing EphemeralKey is returned as is and null gives null. Any other object is first
     * turned into a sequence, so a wrong element count surfaces as an IllegalArgumentException.
     */
    public static EphemeralKey from(final Object o) {
        if (o instanceof EphemeralKey) {
            return (EphemeralKey)o;
        }
        if (o != null) {
            return new EphemeralKey(sliceArray_ZRhS8yI.setCustomHttpHeaders(o));
        }
        return null;
    }

    public EphemeralKey(final hasPropertyValues ephemeralPublicKey, final getFilterPath payload) {
        if (ephemeralPublicKey == null) {
            throw new IllegalArgumentException("Ephemeral public key cannot be null");
        }
        this.ephemeralPublicKey = ephemeralPublicKey;
        this.payload = payload;
    }

    private EphemeralKey(final sliceArray_ZRhS8yI sequence) {
        if (sequence.dstDuration() != 1 && sequence.dstDuration() != 2) {
            throw new IllegalArgumentException("Sequence has incorrect number of elements");
        }
        this.ephemeralPublicKey = hasPropertyValues.getJSHierarchy(sequence.getPercentDownloaded(0));
        if (sequence.dstDuration() > 1) {
            this.payload = getFilterPath.getAuthRequestContext((activityViewModels)sequence.getPercentDownloaded(1), true);
        }
    }
}
