/*
 * Abstract base for an annotated member that takes parameters. It keeps one AnnotationMap slot per
 * parameter index next to the member's own annotations, which come from AnnotatedMember.
 * Annotations are added to a parameter slot on demand. getParameter wraps a slot, the parameter
 * type supplied by the subclass and the shared type context into a new AnnotatedParameter.
 * Subclasses supply the parameter count, the raw and resolved types, and the ways to invoke the
 * member.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.annotation.Annotation;

public abstract class AnnotatedWithParams
    extends AnnotatedMember
{
    private static final long serialVersionUID = 1;
    
    /**
     * Annotations associated with parameters of this annotated object
     */
    protected final AnnotationMap[] parameterAnnotations;

    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    protected AnnotatedWithParams(TypeResolutionContext ctxt, AnnotationMap classAnnotations,
            AnnotationMap[] paramAnnotations)
    {
        super(ctxt, classAnnotations);
        // The array is stored by reference, so later writes by addParameterAnnotation and
        // replaceParameterAnnotations land in the caller's array.
        parameterAnnotations = paramAnnotations;
    }

    protected AnnotatedWithParams(AnnotatedWithParams base, AnnotationMap[] paramAnnotations)
    {
        super(base);
        parameterAnnotations = paramAnnotations;
    }

    /*
    /**********************************************************
    /* Support for adding parameter annotations
    /**********************************************************
     */

    public final void addParameterAnnotation(int index, Annotation ann)
    {
        // There is no bounds check here, unlike getParameterAnnotations. An index outside the
        // array throws ArrayIndexOutOfBoundsException, and a null array throws
        // NullPointerException.
        AnnotationMap old = parameterAnnotations[index];
        // A slot gets a map only when its first annotation arrives, so parameters without
        // annotations can stay null.
        if (old == null) {
            old = new AnnotationMap();
            parameterAnnotations[index] = old;
        }
        old.add(ann);
    }

    /**
     * Replaces the annotations of the given parameter and returns that parameter.
     */
    protected AnnotatedParameter replaceParameterAnnotations(int index, AnnotationMap ann)
    {
        parameterAnnotations[index] = ann;
        // getParameter builds a new wrapper, so the returned parameter already sees the map that
        // was just stored.
        return getParameter(index);
    }
    
    /*
    /**********************************************************
    /* Generic API
    /**********************************************************
     */
    
    public final AnnotatedParameter getParameter(int index) {
        JavaType parameterType = getParameterType(index);
        TypeResolutionContext typeContext = _typeContext;
        // Each call makes a new AnnotatedParameter, so two calls for the same index give distinct
        // objects that share the same AnnotationMap.
        return new AnnotatedParameter(this, parameterType, typeContext,
                getParameterAnnotations(index), index);
    }
    
    public final AnnotationMap getParameterAnnotations(int index)
    {
        // A null array or an out-of-range index yields null. For example, index 3 with a
        // three-slot array returns null.
        if (parameterAnnotations != null) {
            if (index >= 0 && index < parameterAnnotations.length) {
                return parameterAnnotations[index];
            }
        }
        return null;
    }
    
    public abstract int getParameterCount();

    public final int getAnnotationCount() {
        // Counts only the member's own annotations, not those on its parameters.
        return _annotations.size();
    }
    
    /*
    /**********************************************************
    /* Parameter access
    /**********************************************************
     */

    public abstract Class<?> getRawParameterType(int index);

    public abstract JavaType getParameterType(int index);

    @Deprecated
    public abstract java.lang.reflect.Type getGenericParameterType(int index);
    
    /*
    /**********************************************************
    /* Overridable methods
    /**********************************************************
     */

    public abstract Object getDefaultValue() throws Exception;

    public abstract Object callOn(Object pojo) throws Exception;
    
    public abstract Object callOnWith(Object[] args) throws Exception;
}
