/*
 * Holds an optional notBefore time and an optional notAfter time. It is built either from explicit
 * values, where at least one is required, or by parsing a sequence of tagged elements. toPrimitive
 * encodes the times that are set back into a sequence of explicitly tagged [0] and [1] elements.
 */
package unnamed;

import java.util.Enumeration;

public class ValidityPeriod extends EncodableObject
{
    private TimeValue notBefore;
    private TimeValue notAfter;

    public static ValidityPeriod fromObject(Object obj)
    {
        if (obj instanceof ValidityPeriod)
        {
            return (ValidityPeriod)obj;
        }
        else if (obj != null)
        {
            return new ValidityPeriod(Sequence.fromObject(obj));
        }

        return null;
    }

    public ValidityPeriod(
            TimeValue notBefore,
            TimeValue notAfter)
    {
        // Only the case where both are null is rejected; a period with just one bound is allowed.
        if (notBefore == null && notAfter == null)
        {
            throw new IllegalArgumentException("at least one of notBefore/notAfter must not be null.");
        }

        this.notBefore = notBefore;
        this.notAfter = notAfter;
    }

    private ValidityPeriod(
            Sequence seq)
    {
        // Each element must be a TaggedObject, or the cast throws. Tag 0 fills notBefore and any
        // other tag fills notAfter, and a repeated tag overwrites the earlier value. An empty
        // sequence leaves both fields null, which the public constructor would refuse.
        for (Enumeration e = seq.getObjects(); e.hasMoreElements();)
        {
            TaggedObject tObj = (TaggedObject) e.nextElement();

            int index = tObj.getTagNo();

            TimeValue t = TimeValue.fromTagged(tObj, true);
            if (index == 0)
            {
                notBefore = t;
            }
            else
            {
                notAfter = t;
            }
        }
    }

    public TimeValue getNotBefore()
    {
        return notBefore;
    }

    public TimeValue getNotAfter()
    {
        return notAfter;
    }

    /**
     * Encodes the times that are set as explicitly tagged elements [0] and [1].
     */
    @Override
    public EncodedPrimitive toPrimitive()
    {
        // A field that is null is left out, so a period with only notAfter encodes as a single
        // element tagged [1].
        EncodableVector   v = new EncodableVector(2);

        if (notBefore != null)
        {
            v.add(new TaggedElement(true, 0, notBefore));
        }

        if (notAfter != null)
        {
            v.add(new TaggedElement(true, 1, notAfter));
        }

        return new EncodedSequence(v);
    }
}
