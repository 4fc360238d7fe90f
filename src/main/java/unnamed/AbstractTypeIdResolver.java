/*
 * Supplies default behaviour for the TypeIdMapper contract around a stored base type and
 * TypeCreator: init does nothing, idFromBaseType asks idFromValueAndType for an id with a null
 * value, and typeFromId throws until a subclass overrides it.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

public abstract class AbstractTypeIdResolver implements TypeIdMapper {
    protected final JavaType baseType;
    protected final TypeCreator context;
    /**
     * Both fields stay null here, so calling idFromBaseType on such an instance throws
     * NullPointerException when it reads baseType.
     */
    protected AbstractTypeIdResolver() {
        this(null, null);
    }
    protected AbstractTypeIdResolver(JavaType baseType,
            TypeCreator context) {
        this.baseType = baseType;
        this.context = context;
    }
    @Override
    public void init(JavaType forClass) {
    }
    @Override
    public String idFromBaseType() {
        return idFromValueAndType(null, baseType.getJSHierarchy());
    }
    // Default implementation doesn't use `context` or `id`; sub-classes have to override this
    @Override
    public JavaType typeFromId(BindingContext context, String id) throws IOException {
        // The runtime class name goes into the message, so the error names the concrete subclass
        // that lacks the override.
        String desc = getClass().getName();
        throw new IllegalStateException("Sub-class "+desc+" MUST implement `typeFromId(DatabindContext,String)");
    }
    @Override
    public String getDescForKnownTypeIds() { return null; }
}
