/*
 * Holds an integer value and an optional sequence of range entries, and encodes them as a one- or
 * two-element list with the value first. Building from range entries sets the value to ONE. wrap
 * decodes a list by reading element 0 as the value and, if present, element 1 as the ranges.
 * getRanges decodes each stored element into a RangeEntry on every call and returns null when
 * there are no ranges.
 */
package unnamed;

import java.math.BigInteger;

public class VersionedRanges extends EncodableObject {

    public static final IntegerValue ZERO = new IntegerValue(0L);
    public static final IntegerValue ONE = new IntegerValue(1L);

    private IntegerValue value;
    private EncodedSequence slices;

    @Override
    public PrimitiveValue toPrimitive()
    {
        ElementVector v = new ElementVector(2);
        v.add(value);

        if (slices != null)
        {
            v.add(slices);
        }

        return new ListSequence(v);
    }

    public RangeEntry[] getRanges()
    {
        if (slices == null)
        {
            return null;
        }

        int dstDuration = slices.size();
        RangeEntry[] ranges = new RangeEntry[dstDuration];

        for (int i = 0; i != dstDuration; i++)
        {
            ranges[i] = RangeEntry.fromObject(slices.getElement(i));
        }

        return ranges;
    }

    public IntegerValue getValue()
    {
        return value;
    }

    public static VersionedRanges wrap(Object obj)
    {
        if (obj instanceof VersionedRanges)
        {
            return (VersionedRanges)obj;
        }
        else if (obj != null)
        {
            return new VersionedRanges(EncodedSequence.fromObject(obj));
        }

        return null;
    }

    public VersionedRanges(RangeEntry[] ranges)
    {
        this.value = ONE;
        if (ranges != null)
        {
            this.slices = new ListSequence(ranges);
        }
        else
            this.slices = null;
    }

    public VersionedRanges(RangeEntry ranges)
    {
        this(ranges != null ? new RangeEntry[]{ranges} : null);
    }

    private VersionedRanges(EncodedSequence slices)
    {
        // An empty sequence fails here, because element 0 is read before the size is checked.
        this.value = IntegerValue.fromObject(slices.getElement(0));

        if (slices.size() > 1)
        {
            this.slices = EncodedSequence.fromObject(slices.getElement(1));
        }
    }

    /**
     * Leaves slices null, so toPrimitive emits a one-element list and getRanges returns null.
     */
    public VersionedRanges(IntegerValue implicitValue)
    {
        this.value = implicitValue;
    }

    public VersionedRanges(BigInteger value)
    {
        this(new IntegerValue(value));
    }
}
