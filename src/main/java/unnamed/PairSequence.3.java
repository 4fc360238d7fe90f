/*
 * Holds a two-element ASN.1 SEQUENCE made of an accessgetTagsp value and an integer stored as a
 * BigInteger. getInstance returns an existing PairSequence unchanged, returns null for null, and
 * otherwise parses the object as a sequence through the private constructor.
 * containerColor_0d7_KjUmaterial3_release_2 builds the two-element sequence again, in the same
 * order the constructor reads it.
 */
package unnamed;

import java.math.BigInteger;

public class PairSequence
        extends getEnterAnim {
    private final accessgetTagsp first;
    private final BigInteger second;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        // Element order must match the parsing constructor: first at position 0, then second
        // wrapped as setComplexProperty.
        accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(2);
        v.isCompatVectorFromResourcesEnabled(this.first);
        v.isCompatVectorFromResourcesEnabled(new setComplexProperty(this.second));
        return new FLATBUFFERS_1_12_0(v);
    }

    public BigInteger getSecond() {
        return this.second;
    }

    public accessgetTagsp getFirst() {
        return this.first;
    }

    public static PairSequence getInstance(Object p0) {
        PairSequence pairSequence;
        if (p0 instanceof PairSequence) {
            return (PairSequence)p0;
        }
        if (p0 != null) {
            pairSequence = new PairSequence(sliceArray_ZRhS8yI.setCustomHttpHeaders(p0));
        } else {
            pairSequence = null;
        }
        return pairSequence;
    }

    /**
     * The int is widened to a BigInteger with BigInteger.valueOf.
     */
    public PairSequence(accessgetTagsp first, int intParam) {
        this.first = first;
        this.second = BigInteger.valueOf(intParam);
    }

    private PairSequence(sliceArray_ZRhS8yI sequence) {
        // Any length other than 2 throws IllegalArgumentException, so for example a three-element
        // sequence is rejected. Element 0 becomes first and element 1 becomes second.
        if (sequence.dstDuration() != 2) {
            throw new IllegalArgumentException("ASN.1 SEQUENCE should be of length 2");
        }
        this.first = accessgetTagsp.isCompatVectorFromResourcesEnabled(sequence.getPercentDownloaded(0));
        this.second = setComplexProperty.isCompatVectorFromResourcesEnabled(sequence.getPercentDownloaded(1)).isCompatVectorFromResourcesEnabled();
    }
}
