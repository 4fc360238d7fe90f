/*
 * Wraps an encoded sequence made of a required base sequence followed by up to two optional tagged
 * sequences with tags 0 and 1. The private constructor parses that layout from an existing
 * sequence, and build() writes the layout back in the same order: base first, then tag 0, then tag
 * 1. The getters convert each stored sequence into arrays of typed entries. from() accepts an
 * existing holder, anything EncodableSequence.fromObject can read, or null.
 */
package unnamed;

import java.util.Enumeration;

public class SequenceHolder extends AbstractEncodable
{
     private final EncodableSequence        base;
     private EncodableSequence              channelZero;
     private EncodableSequence              channelOne;
  
    @Override
    public EncodedPrimitive build()
    {
        // A capacity of 3 covers the base plus both optional channels.
        EncodableVector v = new EncodableVector(3);
        
        v.add(this.base);
        
        // Absent channels are skipped, so the output contains only the channels that were parsed
        // or set.
        addOptionalChannel(v, 0, this.channelZero);
        addOptionalChannel(v, 1, this.channelOne);
        
        return new EncodedSequence(v);
    }
    
    public BaseEntry[] getBaseArray()
    {
        BaseEntry[] results = new BaseEntry[base.size()];
        
        for (int i = 0; i != results.length; i++)
        {
            results[i] = BaseEntry.from(base.elementAt(i));
        }
        
        return results;
    }
    
    public ChannelZeroEntry[] getChannelZeroArray()
    {
        // Returns null rather than an empty array, which keeps an absent channel distinct from an
        // empty one.
        if (this.channelZero == null)
            return null;
        
        ChannelZeroEntry[] results = new ChannelZeroEntry[this.channelZero.size()];
        
        for (int i = 0; i != results.length; i++)
        {
            results[i] = ChannelZeroEntry.from(this.channelZero.elementAt(i));
        }
        
        return results;
    }
    
    public ChannelOneEntry[] getChannelOneArray()
    {
        if (this.channelOne == null)
            return null;
        
        ChannelOneEntry[] results = new ChannelOneEntry[this.channelOne.size()];
        
        for (int i = 0; i != results.length; i++)
        {
            results[i] = ChannelOneEntry.from(this.channelOne.elementAt(i));
        }
        
        return results;
    }

    public static SequenceHolder from(final Object o)
    {
        // An existing holder is returned as the same instance, not re-parsed.
        if (o instanceof SequenceHolder)
            return (SequenceHolder) o;
        if (o != null)
            return new SequenceHolder(EncodableSequence.fromObject(o));
        return null;
    }

    private SequenceHolder(final EncodableSequence v)
    {
        // The input must have at least one element, because the first element is always read as
        // the base.
        Enumeration<?> en = v.elements();
        this.base = EncodableSequence.fromObject(en.nextElement());

        // The remaining elements are optional channels identified by their tag
        while (en.hasMoreElements())
        {
            TaggedEntry ato = TaggedEntry.from(en.nextElement());
            // Elements with any other tag are skipped. If a tag appears twice, the later element
            // replaces the earlier one.
            if (ato.hasTag(0))
            {
                this.channelZero = EncodableSequence.fromTagged(ato, true);
            }
            else if (ato.hasTag(1))
            {
                this.channelOne = EncodableSequence.fromTagged(ato, true);
            }

        }
    }
  
    private void addOptionalChannel(final EncodableVector v, int tagNo, final Encodable obj)
    {
        // A null channel adds nothing to the vector.
        if (obj != null)
        {
            v.add(new TaggedWrapper(true, tagNo, obj));
        }
    }
}
