/*
 * Three-part structure in which each part is a sliceArray_ZRhS8yI. The parts are written out in a
 * fixed order and read back from a three-element sequence in that same order. It can be built from
 * arrays of writeOut, ShareBridgeExtension1 and getSingleton values, or from one writeOut with the
 * other two parts left empty. It can also be parsed from any object.
 */
package unnamed;

public class addNextInterval_FR3nfPY extends getEnterAnim {
    public static final ShareBridgeExtension1[] getPercentDownloaded = new ShareBridgeExtension1[0];
    public static final getSingleton[] setCustomHttpHeaders = new getSingleton[0];
    private final sliceArray_ZRhS8yI getAuthRequestContext;
    private final sliceArray_ZRhS8yI getJSHierarchy;
    private final sliceArray_ZRhS8yI isCompatVectorFromResourcesEnabled;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        // Capacity 3 matches the parts. This write order must match indexes 0, 1 and 2 read in the
        // private constructor.
        accessgetSendingNotificationsp notificationsp = new accessgetSendingNotificationsp(3);
        notificationsp.isCompatVectorFromResourcesEnabled(this.getJSHierarchy);
        notificationsp.isCompatVectorFromResourcesEnabled(this.isCompatVectorFromResourcesEnabled);
        notificationsp.isCompatVectorFromResourcesEnabled(this.getAuthRequestContext);
        return new FLATBUFFERS_1_12_0(notificationsp);
    }

    /**
     * Returns the third encoded part, the one built from getSingleton values.
     */
    public sliceArray_ZRhS8yI getPercentDownloaded() {
        return this.getAuthRequestContext;
    }

    /**
     * Returns the first encoded part, built from writeOut values.
     */
    public sliceArray_ZRhS8yI isCompatVectorFromResourcesEnabled() {
        return this.getJSHierarchy;
    }

    /**
     * Returns the second encoded part, built from ShareBridgeExtension1 values.
     */
    public sliceArray_ZRhS8yI getAuthRequestContext() {
        return this.isCompatVectorFromResourcesEnabled;
    }

    public static addNextInterval_FR3nfPY getJSHierarchy(activityViewModels source, boolean flag) {
        // The flag is passed unchanged to sliceArray_ZRhS8yI.getJSHierarchy when reading the
        // sequence from source.
        return setCustomHttpHeaders(sliceArray_ZRhS8yI.getJSHierarchy(source, flag));
    }

    public static addNextInterval_FR3nfPY setCustomHttpHeaders(Object obj) {
        // An existing instance is returned as is and null gives null. Any other object is first
        // turned into a sequence, and the private constructor throws unless that sequence has
        // exactly three elements.
        if (obj instanceof addNextInterval_FR3nfPY) {
            return (addNextInterval_FR3nfPY) obj;
        }
        return obj != null ? new addNextInterval_FR3nfPY(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj)) : null;
    }

    public addNextInterval_FR3nfPY(writeOut[] outs, ShareBridgeExtension1[] extensions, getSingleton[] singletons) {
        this.getJSHierarchy = new FLATBUFFERS_1_12_0(outs);
        this.isCompatVectorFromResourcesEnabled = new FLATBUFFERS_1_12_0(extensions);
        this.getAuthRequestContext = new FLATBUFFERS_1_12_0(singletons);
    }

    public addNextInterval_FR3nfPY(writeOut out) {
        this.getJSHierarchy = new FLATBUFFERS_1_12_0(out);
        this.isCompatVectorFromResourcesEnabled = new FLATBUFFERS_1_12_0();
        this.getAuthRequestContext = new FLATBUFFERS_1_12_0();
    }

    private addNextInterval_FR3nfPY(sliceArray_ZRhS8yI sequence) {
        if (sequence.dstDuration() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }
        this.getJSHierarchy = sliceArray_ZRhS8yI.setCustomHttpHeaders(sequence.getPercentDownloaded(0));
        this.isCompatVectorFromResourcesEnabled = sliceArray_ZRhS8yI.setCustomHttpHeaders(sequence.getPercentDownloaded(1));
        this.getAuthRequestContext = sliceArray_ZRhS8yI.setCustomHttpHeaders(sequence.getPercentDownloaded(2));
    }
}
