/*
 * Tests whether a class is one of a fixed set of classes or a subtype of one. The factory picks a
 * form by array size: null or empty gives the shared EMPTY instance, whose matches is always
 * false. One class gives SingleClass. Two or more give MultiClass, which returns true at the first
 * entry that is the class itself or a supertype of it.
 */
package unnamed;

import java.io.Serializable;

public class ClassMatcher implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected final static ClassMatcher EMPTY = new ClassMatcher();

    /* 
    /**********************************************************
    /* Construction, initialization
    /**********************************************************
     */

    public static ClassMatcher of(Class<?>[] classes)
    {
        if (classes == null) {
            return EMPTY;
        }
        switch (classes.length) {
        case 0:
            return EMPTY;
        case 1:
            {
                return new SingleClass(classes[0]);
            }
        }
        // MultiClass keeps the caller's array without copying it, so later changes to that array
        // change what it matches.
        return new MultiClass(classes);
    }

    /* 
    /**********************************************************
    /* API
    /**********************************************************
     */

    public boolean matches(Class<?> cls) { return false; }
    
    /* 
    /**********************************************************
    /* Implementations
    /**********************************************************
     */

    final static class SingleClass extends ClassMatcher
    {
        private static final long serialVersionUID = 1L;
        
        private final Class<?> _type;

        public SingleClass(Class<?> t) {
            _type = t;
        }

        @Override
        public boolean matches(Class<?> cls) {
            // The identity test is a shortcut, because isAssignableFrom is also true for the same
            // class; a null cls gets past it and reaches isAssignableFrom, which throws.
            return (cls == _type) || _type.isAssignableFrom(cls);
        }
    }

    final static class MultiClass extends ClassMatcher
        implements Serializable
    {
        private static final long serialVersionUID = 1L;
        
        private final Class<?>[] _types;

        public MultiClass(Class<?>[] types) {
            _types = types;
        }

        @Override
        public boolean matches(Class<?> cls)
        {
            for (int i = 0, len = _types.length; i < len; ++i) {
                final Class<?> type = _types[i];
                if (cls == type || type.isAssignableFrom(cls)) {
                    return true;
                }
            }
            return false;
        }
    }    
}
