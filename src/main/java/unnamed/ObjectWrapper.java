/*
 * Wraps an object for BaseWrapper: from returns an existing ObjectWrapper unchanged, null for
 * null, otherwise a new wrapper over WrapperImpl.of.
 */
package unnamed;

public class ObjectWrapper extends BaseWrapper {
    public static ObjectWrapper from(Object obj) {
        if (obj instanceof ObjectWrapper) {
            return (ObjectWrapper)obj;
        } else {
            return obj != null ? new ObjectWrapper(WrapperImpl.of(obj)) : null;
        }
    }

    public ObjectWrapper(WrappedClass clazz) {
        super(clazz);
    }

    protected ObjectWrapper(WrapperImpl imp) {
        super(imp);
    }
}
