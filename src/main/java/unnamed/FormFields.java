/*
 * Holds a pair made of a LeadingPart and a TrailingPart and converts it to and from a two-element
 * encoded sequence. toPrimitive writes first at index 0 and second at index 1. The private
 * sequence constructor reads them back in the same order after checking the size. fromObject and
 * the Builder are the other ways to obtain an instance.
 */
package unnamed;

public class FormFields
    extends EncodableObject
{
    private final LeadingPart first;
    private final TrailingPart second;


    @Override
    public EncodedPrimitive toPrimitive()
    {
        // This element order must match the indexes the private constructor reads.
        Encodable[] v = new Encodable[2];
        v[0] = EncodingHelpers.toEncodable(this.first);
        v[1] = EncodingHelpers.toEncodable(this.second);
        return new EncodedSequence(v);
    }

    public TrailingPart getSecond()
    {
        return second;
    }

    public LeadingPart getFirst()
    {
        return first;
    }

    /**
     * Returns an existing FormFields unchanged, null for null, and otherwise parses the argument
     * as a ParsedSequence.
     */
    public static FormFields fromObject(Object displayAd)
    {
        if (displayAd instanceof FormFields)
        {
            return (FormFields)displayAd;
        }
        else if (displayAd != null)
        {
            return new FormFields(ParsedSequence.getInstance(displayAd));
        }
        return null;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private LeadingPart first;
        private TrailingPart second;

        public Builder setSecond(TrailingPart second)
        {
            this.second = second;
            return this;
        }

        public Builder setFirst(LeadingPart first)
        {
            this.first = first;
            return this;
        }

        public FormFields build()
        {
            // No field is checked, so either part may be null.
            return new FormFields(first, second);
        }
    }

    public FormFields(LeadingPart first, TrailingPart second)
    {
        this.first = first;
        this.second = second;
    }

    private FormFields(ParsedSequence formFieldsSequence)
    {
        // A sequence of 1 or 3 elements is rejected before any element is converted.
        if (formFieldsSequence.size() != 2)
        {
            throw new IllegalArgumentException("expected sequence size of 2");
        }

        this.first = EncodingHelpers.convert(LeadingPart.class, formFieldsSequence.getObjectAt(0));
        this.second = EncodingHelpers.convert(TrailingPart.class, formFieldsSequence.getObjectAt(1));
    }
}
