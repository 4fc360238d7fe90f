/*
 * Holds a pair of a tags value and a byte array and converts it to and from a two-element
 * sequence. fromObject parses sequence input through the private constructor.
 * containerColor_0d7_KjUmaterial3_release_2 writes the same two fields back in the same order.
 */
package unnamed;

public class PredicatesAndPredicate extends getEnterAnim {
    accessgetTagsp tags;
    byte[] bytes;

    public static PredicatesAndPredicate fromObject(Object object) {
        // Existing instances are returned as they are and null gives null. Any other object is
        // parsed as a sequence.
        if (object instanceof PredicatesAndPredicate) {
            return (PredicatesAndPredicate) object;
        }
        if (object != null) {
            return new PredicatesAndPredicate(sliceArray_ZRhS8yI.setCustomHttpHeaders(object));
        }
        return null;
    }

    public PredicatesAndPredicate(accessgetTagsp tags, byte[] bytes) {
        this.tags = tags;
        this.bytes = shouldClearStuckCaptions.getAuthRequestContext(bytes);
    }

    private PredicatesAndPredicate(sliceArray_ZRhS8yI Seq) {
        // The sequence must have exactly two elements: index 0 becomes tags and index 1 becomes
        // bytes.
        if (Seq.dstDuration() != 2) {
            throw new IllegalArgumentException("sequence has wrong number of elements");
        }
        tags = accessgetTagsp.isCompatVectorFromResourcesEnabled(Seq.getPercentDownloaded(0));
        bytes = getFilterPath.isCompatVectorFromResourcesEnabled(Seq.getPercentDownloaded(1)).isCompatVectorFromResourcesEnabled();
    }

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        accessgetSendingNotificationsp elements = new accessgetSendingNotificationsp(2);
        elements.isCompatVectorFromResourcesEnabled(tags);
        elements.isCompatVectorFromResourcesEnabled(new TimePickerDateItem(bytes));
        return new FLATBUFFERS_1_12_0(elements);
    }

    public byte[] getBytes() {
        return shouldClearStuckCaptions.getAuthRequestContext(bytes);
    }

    public accessgetTagsp getTags() {
        return tags;
    }
}
