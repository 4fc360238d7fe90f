/*
 * Adapts a non-null Java object for JSON path navigation: child, wildcard, write and delete
 * requests go to an adapter chosen from the object's runtime class or an explicit type, while the
 * object itself serves as the value. getChild descends by reading the named value from the target
 * and wrapping it in a new accessor typed by the adapter.
 */
package unnamed;

import java.io.IOException;

import net.minidev.json.parser.ParseException;

public class ObjectAccessor<T> extends JsonAccessor<T> {
    final T target;
    final JsonAccessor<?> delegate;

    public ObjectAccessor(JsonConfig config, T target) {
        super(config);
        if (target == null)
            throw new NullPointerException("can not update null Object");
        this.target = target;
        // The adapter follows the runtime class, so a subclass instance gets its own class's
        // adapter.
        delegate = config.getAdapter(target.getClass());
    }

    public ObjectAccessor(JsonConfig config, T target, java.lang.reflect.Type type) {
        super(config);
        if (target == null)
            throw new NullPointerException("can not update null Object");
        this.target = target;
        delegate = config.getAdapter(type);
    }

    @Override
    public JsonAccessor<?> getChild(String name) throws ParseException, IOException {
        Object obj = delegate.getValue(target, name);
        // A missing or null value falls back to the adapter's child accessor, since wrapping null
        // would be rejected by the constructor.
        if (obj == null)
            return delegate.getChild(name);
        return new ObjectAccessor<Object>(config, obj, delegate.getType(name));
    }

    @Override
    public JsonAccessor<?> getWildcard(String name) throws ParseException, IOException {
        return delegate.getWildcard(name);
    }

    @Override
    public void setValue(Object parent, String name, Object data) throws ParseException, IOException {
        delegate.setValue(parent, name, data);
    }

    @Override
    public void delete(Object current, Object key) throws ParseException, IOException {
        delegate.delete(current, key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T cast(Object v) {
        return (target != null) ? target : (T) delegate.cast(v);
    }

    @Override
    public Object getObject() {
        return (target != null) ? target : delegate.getObject();
    }

    @Override
    public Object getValue() {
        return (target != null) ? target : delegate.getValue();
    }
}
