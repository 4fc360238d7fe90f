/*
 * Base for an annotated class member that keeps its owning class context and annotation map,
 * answers annotation queries from that map, and reaches the reflective Member through getMember,
 * which subclasses supply along with get, set and the raw type. Both fields are transient, so a
 * deserialized instance holds them as null, and each annotation query treats a null map as having
 * no annotations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.util.Collections;

public abstract class AnnotatedMember extends Annotated implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Not serialized, so this is null after deserialization.
     */
    protected final transient ClassContext type;
    protected final transient AnnotationMap annotations;

    protected AnnotatedMember(ClassContext type, AnnotationMap annotations)
    {
        this.type = type;
        this.annotations = annotations;
    }

    /**
     * Shares the source's context and annotation map instead of copying them.
     */
    protected AnnotatedMember(AnnotatedMember src) {
        type = src.type;
        annotations = src.annotations;
    }

    // Owning class name and member name, joined by '#'
    public String describe() {
        Member m = getMember();
        // When there is no reflective member, the raw type's name takes the owner's place before
        // the '#'.
        Class<?> owner = (m == null) ? getRawType() : m.getDeclaringClass();
        return owner.getName() + "#" +getName();
    }

    @Deprecated
    public ClassContext getType() {
        return type;
    }

    @Override
    public final <A extends Annotation> A getAnnotation(Class<A> acls) {
        // A null map, as after deserialization, reports no annotation instead of failing.
        if (annotations == null) {
            return null;
        }
        return annotations.get(acls);
    }

    @Override
    public final boolean hasAnnotation(Class<?> acls0) {
        if (annotations == null) return false;
        return annotations.has(acls0);
    }

    @Override
    public boolean hasAnnotations(Class<? extends Annotation>[] annotationClasses) {
        if (annotations == null) return false;
        return annotations.hasAny(annotationClasses);
    }

    @Override
    @Deprecated
    public Iterable<Annotation> getAnnotations()
    {
        if (annotations == null) {
            return Collections.emptyList();
        }
        return annotations.all();
    }

    public AnnotationMap getAnnotationMap() {
        return annotations;
    }

    /**
     * Passes the underlying member, if there is one, to the access helper.
     */
    public final void setAccessible(boolean state) {
        // Without a member there is nothing to change, so the call does nothing.
        Member m = getMember();
        if (m != null) {
            AccessHelper.makeAccessible(m, state);
        }
    }

    public abstract Class<?> getRawType();

    public abstract Annotated withAnnotations(AnnotationMap fa);

    public abstract void set(Object instance, Object value)throws UnsupportedOperationException, IllegalArgumentException;

    public abstract Object get(Object instance)throws UnsupportedOperationException, IllegalArgumentException;

    public abstract Member getMember();

}
