/*
 * Implements FieldFilter by accepting every field, read, write and field-method pair
 * unconditionally; the filter holds no state, so the shared INSTANCE can serve all callers.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AcceptAllFields implements FieldFilter {
    public static final AcceptAllFields INSTANCE = new AcceptAllFields();

    @Override
    public boolean acceptsField(Field field) {
        return true;
    }

    @Override
    public boolean acceptsRead(Field field) {
        return true;
    }

    @Override
    public boolean acceptsMethod(Field field, Method method) {
        return true;
    }

    @Override
    public boolean acceptsWrite(Field field) {
        return true;
    }
}
