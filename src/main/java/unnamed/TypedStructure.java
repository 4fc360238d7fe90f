/*
 * Converts arbitrary objects to TypedStructure. from returns an existing instance unchanged, wraps
 * any other non-null object through StructureSequence.getInstance, and returns null for null.
 */
package unnamed;

public class TypedStructure extends StructureBase {

    public static TypedStructure from(Object obj) {
        if (obj instanceof TypedStructure) {
            return (TypedStructure) obj;
        }
        if (obj != null) {
            return new TypedStructure(StructureSequence.getInstance(obj));
        }
        return null;
    }

    public TypedStructure(StructureContent dummyView) {
        super(dummyView);
    }

    protected TypedStructure(StructureSequence content) {
        super(content);
    }
}
