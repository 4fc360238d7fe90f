package unnamed;

public class TTPlayerLibLoader extends WrappedStructure
{
    public TTPlayerLibLoader(final StructureValue value) {
        super(value);
    }
    
    protected TTPlayerLibLoader(final StructureSequence sequence) {
        super(sequence);
    }
    
    // Returns the object itself, a new wrapper around its sequence form, or null
    public static TTPlayerLibLoader fromObject(final Object o) {
        if (o instanceof TTPlayerLibLoader) {
            return (TTPlayerLibLoader)o;
        }
        if (o != null) {
            // Any other non-null object goes through StructureSequence.fromObject, while null is
            // returned as null.
            return new TTPlayerLibLoader(StructureSequence.fromObject(o));
        }
        return null;
    }
}
