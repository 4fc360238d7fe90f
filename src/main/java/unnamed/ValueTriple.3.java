/*
 * Holds three encodable parts and converts them to and from an encoded three-element sequence.
 * Instances come from the public constructor, from the Builder, or from from(), which passes a
 * ValueTriple through unchanged, parses any other non-null object as a sequence, and returns null
 * for null. toPrimitive writes the parts in the order applog, pager, third. The private sequence
 * constructor reads elements 0, 1 and 2 back in that same order, so the two must change together.
 */
package unnamed;

public class ValueTriple extends EncodableValue
{

    private final ThirdPart third;

    private final FirstPart applog;

    private final SecondPart pager;

    public static class Builder
    {
        private SecondPart pager;
        private FirstPart applog;
        private ThirdPart third;


        /**
         * first() stores the SecondPart pager and second() stores the FirstPart applog.
         */
        public Builder first(SecondPart pager)
        {
            this.pager = pager;
            return this;
        }

        public Builder second(FirstPart applog)
        {
            this.applog = applog;
            return this;
        }

        public Builder third(ThirdPart third)
        {
            this.third = third;
            return this;
        }

        /**
         * Parts that were never set stay null and go to the constructor unchecked.
         */
        public ValueTriple build()
        {
            return new ValueTriple(applog, pager, third);
        }
    }

    @Override
    public PrimitiveValue toPrimitive()
    {
        // Unlike applog and pager, third is converted through EncodingSupport before it is placed
        // in the sequence, and it is read back through EncodingSupport.fromElement.
        Encodable[] children =
                new Encodable[]{
                        applog,
                        pager,
                        EncodingSupport.toEncodable(third)
                };

        return new EncodedSequence(children);
    }

    public SecondPart getPager()
    {
        return pager;
    }

    public FirstPart getApplog()
    {
        return applog;
    }

    public ThirdPart getThird()
    {
        return third;
    }

    public static ValueTriple from(Object obj)
    {
        if (obj instanceof ValueTriple)
        {
            return (ValueTriple) obj;
        }

        if (obj != null)
        {
            return new ValueTriple(ValueSequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Creates a builder for {@link ValueTriple}
     *
     * @return created builder
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Creates an instance from components.
     *
     * @param applog - applog
     * @param pager - pager
     * @param third - third
     */
    public ValueTriple(FirstPart applog, SecondPart pager, ThirdPart third)
    {
        this.applog = applog;
        this.pager = pager;
        this.third = third;
    }

    private ValueTriple(ValueSequence array)
    {
        // A size other than 3 is rejected before any element is read, so the reads at indexes 0 to
        // 2 are always in range.
        if (array.size() != 3)
        {
            StringBuilder message = new StringBuilder();
            message.append("expected sequence size of ");
            message.append(3);
            throw new IllegalArgumentException(message.toString());
        }

        this.applog = FirstPart.getInstance(array.getElementAt(0));
        this.pager = SecondPart.getInstance(array.getElementAt(1));
        this.third = EncodingSupport.fromElement(ThirdPart.class, array.getElementAt(2));
    }
}
