/*
 * Wraps an object for BaseWrapper: wrap returns an existing InstanceWrapper as is, null for null,
 * and otherwise a new wrapper over WrapperImpl.of.
 */
package unnamed;

public class InstanceWrapper extends BaseWrapper {
    public static InstanceWrapper wrap(Object obj) {
        if (obj instanceof InstanceWrapper) {
            return (InstanceWrapper)obj;
        } else {
            return obj != null ? new InstanceWrapper(WrapperImpl.of(obj)) : null;
        }
    }

    public InstanceWrapper(WrappedClass clazz) {
        super(clazz);
    }

    protected InstanceWrapper(WrapperImpl imp) {
        super(imp);
    }
}
