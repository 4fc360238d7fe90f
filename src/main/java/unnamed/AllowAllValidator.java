/*
 * Jackson polymorphic type validator that approves every subtype, whether it is checked by class
 * name or by resolved type, and shares one INSTANCE for reuse.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;

public final class AllowAllValidator extends PolymorphicTypeValidator.Base
{
    private static final long serialVersionUID = 1L;
    public final static AllowAllValidator INSTANCE = new AllowAllValidator();

    @Override
    public Validity validateBaseType(du<?> ctxt, JavaType baseType) {
        // Leaves the decision open, so Jackson moves on to the subtype checks below.
        return Validity.INDETERMINATE;
    }

    @Override
    public Validity validateSubClassName(du<?> ctxt, JavaType baseType, String subClass) {
        return Validity.ALLOWED;
    }

    @Override
    public Validity validateSubType(du<?> ctxt, JavaType baseType, JavaType subType) {
        return Validity.ALLOWED;
    }
}
