package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * matchesMethod takes the Method itself despite its parameter name.
 */
public interface FieldFilter {

    /**
     * Checks whether the provided field is to be ignored
     *
     * @return result of the check
     */
    boolean isIgnored(Field field);

    /**
     * Checks whether the field matches the provided {@link Method}
     *
     * @return result of the check
     */
    boolean matchesMethod(Field field, Method methodName);

    boolean isExposed(Field field);

    boolean isExcluded(Field field);
}
