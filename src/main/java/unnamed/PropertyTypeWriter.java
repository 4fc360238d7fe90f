/*
 * Type writer that puts the type id in a property named by typePropertyName, which matches
 * getTypeInclusion returning PROPERTY.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

public class PropertyTypeWriter extends ArrayTypeWriter
{
    protected final String typePropertyName;
    
    @Override
    public ArrayTypeWriter copyForProperty(final PropertyRef activityResult) {
        return this.withProperty(activityResult);
    }
    
    @Override
    public TypeWriter forProperty(final PropertyRef activityResult) {
        return this.withProperty(activityResult);
    }
    
    public PropertyTypeWriter(final TypeIdMapper idMapper, final PropertyRef activityResult, final String s) {
        super(idMapper, activityResult);
        this.typePropertyName = s;
    }
    
    /**
     * Compares by reference: the same PropertyRef returns this, and any other makes a copy that
     * keeps the id mapper and property name. Both copyForProperty and forProperty go through here,
     * so neither allocates when nothing changes.
     */
    public PropertyTypeWriter withProperty(final PropertyRef activityResult) {
        if (this.property == activityResult) {
            return this;
        }
        return new PropertyTypeWriter(this.idMapper, activityResult, this.typePropertyName);
    }
    
    @Override
    public String getPropertyName() {
        return this.typePropertyName;
    }
    
    @Override
    public JsonTypeInfo.As getTypeInclusion() {
        return JsonTypeInfo.As.PROPERTY;
    }
}
