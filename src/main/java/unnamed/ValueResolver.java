/*
 * resolve converts a service parameter through the subclass's toSource and then ResultConverter. A
 * null source yields null, and the action argument is not used.
 */
package unnamed;

public abstract class ValueResolver {


    public ResolvedResult resolve(Object svcParam, Object action) {
        Source source = this.toSource(svcParam);
        if (source == null) {
            return null;
        }
        return ResultConverter.convert(source);
    }

    @Deprecated
    public abstract Source toSource(Object resultCode);
}
