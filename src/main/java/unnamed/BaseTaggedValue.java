/*
 * Abstract tagged value whose subclasses report its tag object, tag name and tag value as text.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseTaggedValue extends TaggedValue
{
    public BaseTaggedValue(int tagClass, int tagNumber, int length, byte[] value) throws IOException
    {
        super(tagClass, tagNumber, length, value);
    }

    public abstract TagObject getTagObject();

    public abstract String getTagName();

    public abstract String getTagValue();
}
