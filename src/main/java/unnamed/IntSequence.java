/*
 * Holds four ints and converts them to and from an ASN.1 sequence whose first element is an
 * integer and whose second is either one integer or a nested sequence of three integers.
 * getInstance parses an encoded sequence through the private constructor, and toAsn1Primitive
 * rebuilds the same shape, choosing the nested form whenever third is nonzero.
 */
package unnamed;

public class IntSequence
    extends Asn1Encodable
{
    private int first;
    private int second;
    private int third;
    private int fourth;

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(2);

        v.add(new Asn1Integer(first));

        // Zero in third selects the short form: (5, 7, 0, 0) encodes as SEQUENCE{5, 7}, while (5,
        // 7, 2, 9) encodes as SEQUENCE{5, SEQUENCE{7, 2, 9}}.
        if (third == 0)
        {
            v.add(new Asn1Integer(second));
        }
        else
        {
            Asn1EncodableVector v2 = new Asn1EncodableVector(3);

            v2.add(new Asn1Integer(second));
            v2.add(new Asn1Integer(third));
            v2.add(new Asn1Integer(fourth));

            v.add(new DerSequence(v2));
        }

        return new DerSequence(v);
    }

    public int getFirst() {
        return first;
    }

    public int getFourth() { return fourth; }

    public int getThird() { return third; }

    public int getSecond() { return second; }

    /**
     * Returns the argument itself when it is already an IntSequence, null for null, and otherwise
     * parses it as a sequence.
     */
    public static IntSequence getInstance(Object obj)
    {
        if (obj instanceof IntSequence)
        {
            return (IntSequence)obj;
        }
        if (obj != null)
        {
            return new IntSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    private IntSequence(Asn1Sequence seq)
    {

        this.first = Asn1Integer.getInstance(seq.getObjectAt(0)).intValue();

        // The type of the second element picks the form; when it is a single integer, third and
        // fourth keep their default of zero.
        if (seq.getObjectAt(1) instanceof Asn1Integer)
        {
            this.second = ((Asn1Integer)seq.getObjectAt(1)).intValue();
        }
        else if (seq.getObjectAt(1) instanceof Asn1Sequence)
        {

            Asn1Sequence inner = Asn1Sequence.getInstance(seq.getObjectAt(1));

            this.second = Asn1Integer.getInstance(inner.getObjectAt(0)).intValue();
            this.third = Asn1Integer.getInstance(inner.getObjectAt(1)).intValue();
            this.fourth = Asn1Integer.getInstance(inner.getObjectAt(2)).intValue();

        }
        else
        {
            throw new IllegalArgumentException("object parse error");
        }

    }

    public IntSequence(int first, int second, int third, int fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Two-value form; the zero third value makes toAsn1Primitive emit the short encoding.
     */
    public IntSequence(int first, int second)
    {
        this(first, second, 0, 0);
    }
}
