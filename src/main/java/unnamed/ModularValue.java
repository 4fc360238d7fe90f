package unnamed;

import java.math.BigInteger;

public class ModularValue
    extends IntegerValue
{
    /**
     * Returns {@code v} itself if it is a ModularValue, else parses it; null stays null.
     */
    public static ModularValue of(Object v)
    {
        if (v instanceof ModularValue)
        {
            return (ModularValue)v;
        }
        else if (v != null)
        {
            return new ModularValue(EncodedInteger.parse(v));
        }
        
        return null;
    }

    /**
     * Private, so parsing only happens through of.
     */
    private ModularValue(EncodedInteger s)
    {
        // Keeps just the integer carried by the parsed encoding.
        this(s.getValue());
    }

    public ModularValue(BigInteger val)
    {
        super(val);
    }

    public ModularValue(long val)
    {
        super(val);
    }
}
