/*
 * Orders collectWhileforInline items by ascending priority, breaking ties by ascending
 * getJSHierarchy value.
 */
package unnamed;

import java.util.Comparator;

class CollectInlineComparator implements Comparator {
    final private accessgetAbsoluteOffsetp jsFunctionIndexPool;

    CollectInlineComparator(accessgetAbsoluteOffsetp jsFunctionIndexPool) {
        this.jsFunctionIndexPool = jsFunctionIndexPool;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments are cast without a check, so any other element type throws
        // ClassCastException.
        final collectWhileforInline ia = (collectWhileforInline) a;
        final collectWhileforInline ib = (collectWhileforInline) b;
        // Example: priorities 2 and 5 give -3, so the first item sorts earlier.
        if (ia.priority != ib.priority) {
            return ia.priority - ib.priority;
        }
        return ia.getJSHierarchy() - ib.getJSHierarchy();
    }
}
