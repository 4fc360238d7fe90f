/*
 * Describes one field of a class for reflective property access, recording its name, modifiers and
 * which access paths exist: the public field itself, a getter or a setter. The constructor looks
 * these up only among methods declared directly on the given class, lets an AccessorFilter drop
 * the getter or setter, and records the field's type and generic type only when some path remains.
 * Otherwise type and genericType stay null. The query methods then report which paths exist and
 * whether the value can be read.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class FieldDescriptor {
    protected String name;
    protected Class<?> type;
    protected java.lang.reflect.Type genericType;
    protected Field field;
    protected Method getter;
    protected Method setter;
    protected int modifiers;

    public int getModifiers() {
        return this.modifiers;
    }

    public boolean hasNoSetter() {
        return this.setter == null;
    }

    public boolean isEnumType() {
        return this.type.isEnum();
    }

    public String getName() {
        return this.name;
    }

    public Class<?> getType() {
        return this.type;
    }

    public java.lang.reflect.Type getGenericType() {
        return this.genericType;
    }

    public boolean hasAnyAccessor() {
        return (this.field != null) || (this.getter != null) || (this.setter != null);
    }

    public boolean isReadable() {
        return (this.field != null) || (this.getter != null);
    }

    public boolean hasGetterOrField() {
        return (this.field != null) || (this.getter != null);
    }

    public FieldDescriptor(
            Class<?> cls, Field field, AccessorFilter filter) {
        this.name = field.getName();

        //是否静态或瞬态字段
        int modifers = field.getModifiers();
        this.modifiers = modifers;
        // Static and transient fields get no accessors, type or generic type; only name and
        // modifiers are kept.
        if ((modifers & Modifier.TRANSIENT) > 0
                || (modifers & Modifier.STATIC) > 0) return;

        //是否公开字段
        if ((modifers & Modifier.PUBLIC) > 0) {
            this.field = field;
        }

        //getter or setter
        String setterName = BeanNames.setterName(field.getName());
        try {
            // Only a setter whose single parameter is exactly the field's declared type matches;
            // any lookup failure leaves it null.
            this.setter = cls.getDeclaredMethod(setterName, field.getType());
        } catch (Exception e) {
        }

        // Only primitive boolean tries the boolean-style getter name first; a boxed Boolean goes
        // straight to the plain getter name.
        boolean isBooleanField = field.getType().equals(boolean.class);
        String getterName = isBooleanField ?
                BeanNames.booleanGetterName(field.getName())
                : BeanNames.getterName(field.getName());
        try {
            this.getter = cls.getDeclaredMethod(getterName);
        } catch (Exception e) {
        }

        // Falls back to the plain getter name when the boolean-style getter is absent.
        if (this.getter == null && isBooleanField) {
            try {
                this.getter = cls.getDeclaredMethod(BeanNames.getterName(field.getName()));
            } catch (Exception e) {
            }
        }

        if (this.field == null && this.getter == null
                && this.setter == null) {
            return;
        }

        // The filter can discard a found getter or setter, but a public field is kept regardless.
        if (this.getter != null &&
                !filter.accept(field, this.getter)) {
            this.getter = null;
        }
        if (this.setter != null &&
                !filter.accept(field, this.setter)) {
            this.setter = null;
        }

        if (this.getter == null && this.setter == null
                && this.field == null) {
            return;
        }

        this.type = field.getType();
        this.genericType = field.getGenericType();
    }
}
