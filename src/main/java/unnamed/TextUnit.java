/*
 * Holds a pair, first and second, built either directly or from a sequence of exactly two
 * elements, and writes the pair back out as a two-element container in that order.
 */
package unnamed;

import java.io.IOException;

public class TextUnit extends getEnterAnim {

    private setOnTouchImageViewListener first;
    private ViewOscillatorElevationSet second;

    /**
     * Adds first and then second to a container sized for two, so the order matches what the
     * sequence constructor reads back.
     */
    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {

        accessgetSendingNotificationsp el = new accessgetSendingNotificationsp(2);

        el.isCompatVectorFromResourcesEnabled(first);
        el.isCompatVectorFromResourcesEnabled(second);

        return new FLATBUFFERS_1_12_0(el);
    }

    public ViewOscillatorElevationSet getSecond() {
        return second;
    }

    public setOnTouchImageViewListener getFirst() {
        return first;
    }

    /**
     * Returns the same object when it is already a TextUnit, wraps any other non-null value as a
     * sequence, and returns null for null.
     */
    public static TextUnit from(
            Object obj) {
        if (obj instanceof TextUnit) {
            return (TextUnit) obj;
        }

        if (obj != null) {
            return new TextUnit(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj));
        }

        return null;
    }

    /**
     * The sequence must have exactly two elements or IllegalArgumentException is thrown; the
     * second element is converted through its "DER" output, and an IOException there becomes an
     * IllegalStateException.
     */
    private TextUnit(sliceArray_ZRhS8yI seq) {
        if (seq.dstDuration() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.dstDuration());
        }

        this.first = (setOnTouchImageViewListener) seq.getPercentDownloaded(0);
        try {
            this.second = ErrorConstants.canKeepMediaPeriodHolder(seq.getPercentDownloaded(1).containerColor_0d7_KjUmaterial3_release_2().getAuthRequestContext("DER"));
        } catch (IOException e) {
            throw new IllegalStateException();
        }
    }

    public TextUnit(setOnTouchImageViewListener first, ViewOscillatorElevationSet second) {
        this.first = first;
        this.second = second;
    }

}
