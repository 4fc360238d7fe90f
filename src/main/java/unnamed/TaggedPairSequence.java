/*
 * Holds two optional setPlaceholderImage values that travel as sequence entries tagged 0 and 1.
 * Encoding emits an entry only for each non-null field, so the sequence holds zero to two entries.
 * Decoding casts every element to activityViewModels and chooses the field by tag number, passing
 * the same false flag as encoding. getInstance passes instances through, wraps other non-null
 * objects and maps null to null.
 */
package unnamed;

import java.util.Enumeration;

public class TaggedPairSequence
        extends getEnterAnim {

    private setPlaceholderImage first;
    private setPlaceholderImage second;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(2);

        if (first != null) {
            v.isCompatVectorFromResourcesEnabled(new initializeBridge(false, 0, first));
        }

        if (second != null) {
            v.isCompatVectorFromResourcesEnabled(new initializeBridge(false, 1, second));
        }

        return new FLATBUFFERS_1_12_0(v);
    }

    public setPlaceholderImage getFirst() {
        return first;
    }

    public setPlaceholderImage getSecond() {
        return second;
    }

    public static TaggedPairSequence getInstance(Object obj) {
        if (obj instanceof TaggedPairSequence) {
            return (TaggedPairSequence) obj;
        }
        if (obj != null) {
            return new TaggedPairSequence(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj));
        }

        return null;
    }

    private TaggedPairSequence(sliceArray_ZRhS8yI seq) {
        Enumeration e = seq.getPercentDownloaded();
        while (e.hasMoreElements()) {
            activityViewModels o = (activityViewModels) e.nextElement();
            // Tags other than 0 and 1 are skipped, a repeated tag overwrites the earlier value,
            // and a missing tag leaves its field null.
            if (o.SeparatorsKtinsertEventSeparatorsseparatorState1() == 0) {
                first = setPlaceholderImage.getAuthRequestContext(o, false);
            }
            else if (o.SeparatorsKtinsertEventSeparatorsseparatorState1() == 1){
                second = setPlaceholderImage.getAuthRequestContext(o, false);
            }
        }
    }
}
