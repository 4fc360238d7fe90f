/*
 * Orders SizedEntry items by the length of their data array, longest first.
 */
package unnamed;

import java.util.Comparator;

class SizeComparator
    implements Comparator
{
    private final EntryList source;

    SizeComparator(EntryList source)
    {
        this.source = source;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        SizedEntry a = (SizedEntry)o1;
        SizedEntry b = (SizedEntry)o2;

        int len1 = a.data.length;
        int len2 = b.data.length;

        // With lengths 5 and 2 this gives -3, so the longer entry sorts first. Array lengths are
        // non-negative, so the subtraction cannot overflow.
        return len2 - len1;
    }
}
