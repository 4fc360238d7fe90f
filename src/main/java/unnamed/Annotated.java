/*
 * Abstract base for an annotated program element. Subclasses supply the reflective element, its
 * name, declaring class, modifiers, type and annotation lookups, and must define equality, hashing
 * and text form themselves. isPublic is the only concrete logic.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;

public abstract class Annotated {
    @Deprecated
    public abstract Iterable<Annotation> getAnnotations();

    public abstract <A extends Annotation> A getAnnotation(Class<A> cls);

    public abstract AnnotatedElement getAnnotated();

    public abstract Class<?> getDeclaringClass();

    public abstract String getName();

    protected abstract int getModifiers();

    protected Annotated() {
    }

    /**
     * Reads only the public bit of getModifiers, so the answer depends wholly on the subclass's
     * modifier value.
     */
    public boolean isPublic() {
        return Modifier.isPublic(getModifiers());
    }

    public abstract JavaType getType();

    public abstract boolean hasAnnotation(Class<?> cls);

    public abstract boolean hasAnyOf(Class<? extends Annotation>[] clsArr);

    @Override // java.lang.Object
    public abstract boolean equals(Object obj);

    @Override // java.lang.Object
    public abstract int hashCode();

    @Override // java.lang.Object
    public abstract String toString();
}
