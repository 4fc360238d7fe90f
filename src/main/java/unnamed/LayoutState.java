/*
 * Holds one layout step's size, index, key, value, head node and low and high bounds, all set once
 * at construction and read through getters only, since there are no setters. The constructor also
 * derives a second head and a pairs array from the same key and value, so those stay fixed for the
 * object's lifetime.
 */
package unnamed;

public class LayoutState extends ExpandableState
{
    private int                 size;
    private int                 index;
    private LongsLongConverter  keyA;
    private TypefaceResultAsync valueA;
    private HeadNode            headA;
    private Bound               low;
    private Bound               high;
    private HeadNode            headB;
    private TypefaceResultAsync[] pairs;

    public HeadNode getHeadA()
    {
        return headA;
    }

    public Bound getHigh()
    {
        return high;
    }

    public Bound getLow()
    {
        return low;
    }

    public int getSize()
    {
        return size;
    }

    public int getIndex()
    {
        return index;
    }

    public TypefaceResultAsync getValueA()
    {
        return valueA;
    }

    public LongsLongConverter getKeyA()
    {
        return keyA;
    }

    public LayoutState(
        int                 size,
        int                 index,
        LongsLongConverter  keyA,
        TypefaceResultAsync valueA,
        Bound               low,
        Bound               high,
        HeadNode            headA)
    {
        super(true, null);
        this.index = index;
        this.size = size;
        this.keyA = keyA;
        this.valueA = valueA;
        this.headA = headA;
        this.low = low;
        this.high = high;

        // Both derived fields are built from keyA and valueA alone, after every plain field has
        // been assigned.
        headB = JsonParseException.createHead(keyA, valueA);
        pairs = new MessageDialog(keyA, valueA).getPairs();
    }
}
