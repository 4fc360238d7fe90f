/*
 * Writes a value's type id as a separate named field, external-property inclusion, through a
 * JsonGenerator. Each instance is bound to one property: withModel returns the same object when
 * the property is unchanged, and otherwise a copy that keeps the resolver and field name. The
 * hooks that take a typeId write the type field only when the id is non-null. The other hooks make
 * only their own generator calls.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public class ExternalTypeSerializer extends PropertyTypeWriterBase
{
    protected final String propertyName;


    public PropertyTypeWriter forProperty(PropertyInfo propertyInfo)
    {
        return withModel(propertyInfo);
    }

    public ExternalTypeSerializer(IdResolver idResolver, PropertyInfo propertyInfo, String paramString)
    {
        super(idResolver, propertyInfo);
        this.propertyName = paramString;
    }

    public ExternalTypeSerializer withModel(PropertyInfo propertyInfo)
    {
        // Identity comparison: asking for the same property object gives back this instead of a
        // new serializer.
        if (this.property == propertyInfo)
            return this;
        return new ExternalTypeSerializer(this.idResolver, propertyInfo, this.propertyName);
    }

    public String getPropertyName()
    {
        return this.propertyName;
    }

    public JsonTypeInfo.As getTypeInclusion()
    {
        return JsonTypeInfo.As.EXTERNAL_PROPERTY;
    }


    /**
     * Empty values get no type prefix written at all.
     */
    protected final void writeEmptyTypePrefix(Object value, JsonGenerator jgen) throws IOException {

    }

    protected final void writeTypePrefix(Object value, JsonGenerator jgen) throws IOException
    {
        jgen.whenAvailable();
    }

    protected final void writeTypeSuffix(Object value, JsonGenerator jgen) throws IOException
    {
        jgen.SubSequence();
    }

    protected final void writeClosingTypeSuffix(Object value, JsonGenerator jgen, String typeId) throws IOException
    {
        jgen.getMaxSymbol();
        // A null typeId writes no field, so the output carries no type information for this value.
        if (typeId != null)
            jgen.writeStringField(this.propertyName, typeId);
    }

    protected final void writeTypePrefix(Object value, JsonGenerator jgen, String typeId) throws IOException{
        if (typeId != null)
            jgen.writeStringField(this.propertyName, typeId);
    }

    protected final void writeTypeSuffix(Object value, JsonGenerator jgen, String typeId) throws IOException
    {
        jgen.PrepareContext();
        if (typeId != null)
            jgen.writeStringField(this.propertyName, typeId);
    }
}
