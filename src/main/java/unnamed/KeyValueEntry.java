/*
 * Holds four fields (key, value, count and extra) and converts between them and a positional
 * sequence. containerColor_0d7_KjUmaterial3_release_2 packs the fields into an
 * accessgetSendingNotificationsp wrapped in FLATBUFFERS_1_12_0. In the other direction, from turns
 * any object into a sliceArray_ZRhS8yI, and the private constructor reads the fields back by
 * index.
 */
package unnamed;

public class KeyValueEntry extends getEnterAnim {
    private final getFilterPath key;
    private final accessgetTagsp value;
    private final setComplexProperty count;
    private final accessgetTagsp extra;


    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        // The four adds run in the order key, value, count, extra, which matches indices 0 to 3
        // read by the private constructor. Reordering one side without the other swaps fields.
        accessgetSendingNotificationsp list = new accessgetSendingNotificationsp(4);
        list.isCompatVectorFromResourcesEnabled(key);
        list.isCompatVectorFromResourcesEnabled(value);
        list.isCompatVectorFromResourcesEnabled(count);
        list.isCompatVectorFromResourcesEnabled(extra);
        return new FLATBUFFERS_1_12_0(list);
    }
    public getFilterPath getKey() {
        return key;
    }

    public accessgetTagsp getValue() {
        return value;
    }

    public accessgetTagsp getExtra() {
        return extra;
    }

    public setComplexProperty getCount() {
        return count;
    }

    /**
     * Returns the same instance when given one and null for null. Any other object is converted
     * before its fields are read.
     */
    public static KeyValueEntry from(Object o) {
        if (o instanceof KeyValueEntry) return (KeyValueEntry) o;
        if (o != null) return new KeyValueEntry(sliceArray_ZRhS8yI.setCustomHttpHeaders(o));
        return null;
    }

    public KeyValueEntry(byte[] key, accessgetTagsp value, int count, accessgetTagsp extra) {
        this(new TimePickerDateItem(key), value, new setComplexProperty(count), extra);
    }

    private KeyValueEntry(sliceArray_ZRhS8yI fields) {
        key = getFilterPath.isCompatVectorFromResourcesEnabled(fields.getPercentDownloaded(0));
        value = accessgetTagsp.isCompatVectorFromResourcesEnabled(fields.getPercentDownloaded(1));
        count = setComplexProperty.isCompatVectorFromResourcesEnabled(fields.getPercentDownloaded(2));
        extra = accessgetTagsp.isCompatVectorFromResourcesEnabled(fields.getPercentDownloaded(3));
    }

    public KeyValueEntry(getFilterPath key, accessgetTagsp value, setComplexProperty count, accessgetTagsp extra) {
        this.key = key;
        this.value = value;
        this.count = count;
        this.extra = extra;
    }
}
