/*
 * Holds one required part and up to three optional parts, and converts between this object and an
 * ASN sequence. getInstance either returns an existing instance or parses a sequence. The private
 * parser reads element 0 as the first part, then tests each optional part in a fixed order and
 * moves an offset forward only when one matches, so missing optional parts leave no gaps.
 * toPrimitive writes the parts back in the same order and leaves out null ones.
 */
package unnamed;

public class ThreadPoolUtils extends AsnObject
{

	private final FirstPart  firstPart;
	private       SecondPart secondPart;
	private       ThirdPart  thirdPart;
	private       FourthPart fourthPart;

	public ThreadPoolUtils(
            FirstPart firstPart,
            SecondPart secondPart,
            ThirdPart thirdPart,
            FourthPart fourthPart) {
		this.firstPart = firstPart;
		this.secondPart = secondPart;
		this.thirdPart = thirdPart;
		this.fourthPart = fourthPart;
	}

	private ThreadPoolUtils(AsnSequence sequence)
        {
		super();

        // A sequence must carry the first part plus at most three optional ones, so a sequence
        // with zero or more than four elements is rejected before any element is read.
        if ((sequence.size() < 1) || (sequence.size() > 4))
        {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        firstPart = FirstPart.getInstance(sequence.get(0));

        // offset points at the next unread element; e.g. a size-3 sequence holding first, third
        // and fourth parts fails the second-part test at offset 1, matches the third-part test
        // there, and moves offset to 2.
        int offset = 1;

        if ((sequence.size() > offset) &&
        	(sequence.get(offset).toPrimitive() instanceof SecondPartPrimitive))
        {
            secondPart =
            		SecondPart.getInstance(sequence.get(offset));
            offset++;
        }

        if ((sequence.size() > offset) &&
        	(sequence.get(offset).toPrimitive() instanceof ThirdPart))
        {
            thirdPart =
            		ThirdPart.getInstance(sequence.get(offset));
            offset++;
        }

        if ((sequence.size() > offset) &&
        	(sequence.get(offset).toPrimitive() instanceof FourthPartPrimitive))
        {
            fourthPart =
            		new FourthPart(FourthPartPrimitive.getInstance(sequence.get(offset)));
        }
    }

	/**
	 * Null input gives null; any other value that is not already an instance must be accepted by
	 * AsnSequence.getInstance.
	 */
	public static ThreadPoolUtils getInstance(Object obj)
    {
		if (obj instanceof ThreadPoolUtils)
        {
			return (ThreadPoolUtils) obj;
		}
		else if (obj != null)
        {
			return new ThreadPoolUtils(AsnSequence.getInstance(obj));
		}

		return null;
	}

	public SecondPart getSecondPart()
    {
		return secondPart;
	}

	public FourthPart getFourthPart()
    {
		return fourthPart;
	}

	public ThirdPart getThirdPart()
    {
		return thirdPart;
	}

	public FirstPart getFirstPart()
    {
		return firstPart;
	}

	@Override
	public ErrorConstants toPrimitive()
    {
		AsnVector v;

		// A capacity of 4 matches the largest number of parts that can be written.
		v = new AsnVector(4);

		v.add(firstPart);

		if (secondPart != null)
        {
			v.add(secondPart);
		}

		if (thirdPart != null)
        {
			v.add(thirdPart);
		}

		if (fourthPart != null)
        {
			v.add(fourthPart);
		}

		return new EncodedSequence(v);
	}
}
