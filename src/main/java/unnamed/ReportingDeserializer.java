/*
 * Deserializer that accepts no input: deserialize always reports an input mismatch, using the
 * stored name as the message.
 */
package unnamed;

import java.io.IOException;

public class ReportingDeserializer
    extends BaseDeserializer<Object>
{
    private static final long serialVersionUID = 1L;

    protected final String name;

    public ReportingDeserializer(String name) {
        this(Object.class, name);
    }

    public ReportingDeserializer(Class<?> cls, String name) {
        super(cls);
        this.name = name;
    }

    @Override
    public Object deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt)
        throws IOException
    {
        ctxt.reportInputMismatch(this, name, new Object[0]);
        // Reached only if reportInputMismatch returns instead of throwing.
        return null;
    }
}
