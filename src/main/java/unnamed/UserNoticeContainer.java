/*
 * Pairs an optional notice reference with optional notice text and encodes them as a sequence of
 * whichever are present, reference first. Decoding from a Sequence sorts each element by its type,
 * so input order does not matter.
 */
package unnamed;

import java.util.Enumeration;

public class UserNoticeContainer
    extends AbstractKey
{
    private NoticeReference first;
    private NoticeText second;

    @Override
    public Primitive toPrimitive()
    {
        PrimitiveVector  v = new PrimitiveVector(2);

        // A null part is left out, so the sequence may hold zero, one or two elements.
        if (first != null)
        {
            v.add(first);
        }

        if (second != null)
        {
            v.add(second);
        }

        return new SequencePrimitive(v);
    }

    public NoticeReference getFirst()
    {
        return first;
    }

    public NoticeText getSecond()
    {
        return second;
    }

    public static UserNoticeContainer from(Object obj)
    {
        if (obj instanceof UserNoticeContainer)
        {
            return (UserNoticeContainer)obj;
        }

        if (obj != null)
        {
            // Sequence.getInstance converts the argument; a null argument never reaches it and
            // yields null.
            return new UserNoticeContainer(Sequence.getInstance(obj));
        }

        return null;
    }

    public UserNoticeContainer(NoticeReference first, NoticeText second)
    {
        this.first = first;
        this.second = second;
    }

    private UserNoticeContainer(Sequence seq)
    {
        @SuppressWarnings("rawtypes")
        Enumeration                         e = seq.getObjects();

        while (e.hasMoreElements())
        {
            Encodable o = (Encodable)e.nextElement();

            // Strings or text fill the second part and nested sequences the first; a repeated kind
            // overwrites the earlier one, so the last of each wins.
            if (o instanceof NoticeText || o instanceof StringPrimitive)
            {
                second = NoticeText.getInstance(o);
            }
            else if (o instanceof NoticeReference || o instanceof Sequence)
            {
                first = NoticeReference.getInstance(o);
            }
            else
            {
                // Any other element type rejects the whole input.
                throw new IllegalArgumentException("Invalid element in 'SPUserNotice': " + o.getClass().getName());
            }
        }
    }
}
