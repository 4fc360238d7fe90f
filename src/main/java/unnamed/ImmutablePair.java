/*
 * Pairs a byte array with an int, held as a getFilterPath and a setComplexProperty, and converts
 * between the pair and a two-element sliceArray_ZRhS8yI. The override writes first, then second,
 * into the sequence. The private constructor reads elements 0 and 1 back in that same order, so
 * the two must stay aligned.
 */
package unnamed;

import java.math.BigInteger;

public class ImmutablePair extends getEnterAnim {
    getFilterPath first;
    setComplexProperty second;

    public ImmutablePair(byte[] accentQuality, int splReading) {
        this.first = new TimePickerDateItem(accentQuality);
        this.second = new setComplexProperty(splReading);
    }

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {

        accessgetSendingNotificationsp items = new accessgetSendingNotificationsp(2);
        items.isCompatVectorFromResourcesEnabled(first);
        items.isCompatVectorFromResourcesEnabled(second);
        return new FLATBUFFERS_1_12_0(items);
    }

    public BigInteger getAuthRequestContext() {
        return second.isCompatVectorFromResourcesEnabled();
    }

    public byte[] setCustomHttpHeaders() {
        return first.isCompatVectorFromResourcesEnabled();
    }

    /**
     * Returns the argument itself if it is already an ImmutablePair, and null for null. Any other
     * object is turned into a sequence and decoded.
     */
    public static ImmutablePair setCustomHttpHeaders(Object o) {
        return o instanceof ImmutablePair ? (ImmutablePair)o : (o == null ? null : new ImmutablePair(
                sliceArray_ZRhS8yI.setCustomHttpHeaders(o)));
    }


    private ImmutablePair(sliceArray_ZRhS8yI sequence) {
        this.first = (getFilterPath)sequence.getPercentDownloaded(0);
        this.second = setComplexProperty.isCompatVectorFromResourcesEnabled(sequence.getPercentDownloaded(1));
    }
}
