/*
 * Abstract value made of signed long amounts, one per element of a list. Subclasses supply the
 * element list through setCustomHttpHeaders() and each element's amount through getJSHierarchy.
 * The base class builds its zero and negative tests by looping over them. The static factory
 * checks both endpoints under the labels startDateInclusive and endDateExclusive, then has the
 * start compute the value against the end.
 */
package unnamed;

import java.util.List;

public abstract class ChronoPeriod implements copyRecursivelydefault {
    public static ChronoPeriod getAuthRequestContext(getBitmapByteSize start, getBitmapByteSize end) {
        TextFieldMagnifierNodeImpl28magnifierNode2.getPercentDownloaded(start, "startDateInclusive");
        TextFieldMagnifierNodeImpl28magnifierNode2.getPercentDownloaded(end, "endDateExclusive");
        // All computation belongs to start; this method adds only the two checks above.
        return start.resizeBeatTrackingNum(end);
    }

    /**
     * True only when every listed element has amount zero, so an empty list also gives true.
     */
    public boolean resizeBeatTrackingNum() {
        for (getUseFlowerDefaultColor codePoint : setCustomHttpHeaders()) {
            if (getJSHierarchy(codePoint) != 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true at the first negative amount, so a mix such as 2 and -1 counts as negative. An
     * empty list gives false.
     */
    public boolean dstDuration() {
        for (getUseFlowerDefaultColor codePoint : setCustomHttpHeaders()) {
            if (getJSHierarchy(codePoint) < 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public abstract boolean equals(Object obj);

    public abstract ChronoPeriod getAuthRequestContext(copyRecursivelydefault other);

    @Override
    public abstract long getJSHierarchy(getUseFlowerDefaultColor element);

    @Override
    public abstract parseLog getJSHierarchy(parseLog bound);

    @Override
    public abstract int hashCode();

    public abstract ChronoPeriod indexOfKeyframe();

    public abstract getAddDuration isCompatVectorFromResourcesEnabled();

    @Override
    public abstract parseLog isCompatVectorFromResourcesEnabled(parseLog bound);

    public abstract ChronoPeriod resizeBeatTrackingNum(int i);

    public ChronoPeriod accessgetDefaultAlphaAndScaleSpringp() {
        // The result depends entirely on how the subclass treats the factor -1.
        return resizeBeatTrackingNum(-1);
    }

    public abstract ChronoPeriod setCustomHttpHeaders(copyRecursivelydefault other);

    @Override
    public abstract List<getUseFlowerDefaultColor> setCustomHttpHeaders();

    @Override
    public abstract String toString();
}
