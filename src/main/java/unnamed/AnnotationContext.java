package unnamed;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Context for {@link Annotation}s, identified by a {@link #getKey() key}.
 */
public abstract class AnnotationContext {

    /**
     * The empty {@link Annotations} instance shared by all empty {@link AnnotationContext} instances.
     */
    protected static final Annotations EMPTY_ANNOTATIONS = new EmptyAnnotations();

    /**
     * The key for this context.
     */
    protected final Object key;

    /**
     * Create a new instance for the {@code key} argument.
     *
     * @param key the key of this context
     */
    protected AnnotationContext(Object key) {
        this.key = key;
    }

    /**
     * Return the shared empty {@link Annotations} instance.
     *
     * @return the empty annotations
     */
    public static Annotations getEmptyAnnotations() {
        return EMPTY_ANNOTATIONS;
    }

    /**
     * Return the shared empty instance.
     *
     * @return the shared empty instance
     */
    public static AnnotationContext empty() {
        return EmptyContext.INSTANCE;
    }

    /**
     * Create a new empty instance using {@code key}.
     *
     * @param key the key of the new context
     * @return a new instance
     */
    public static AnnotationContext of(Object key) {
        // Starts with no annotations; the key is carried through every later withAnnotation.
        return new EmptyContext(key);
    }

    /**
     * Returns the {@code key} instance.
     * @return the key instance
     */
    public Object getKey() {
        return key;
    }

    /**
     * Return the {@code Annotations} view of these annotations
     * @return the annotations
     */
    public abstract Annotations getAnnotations();

    /**
     * Add an annotation to this context.
     * @param annotation the annotation to add
     */
    public abstract AnnotationContext withAnnotation(Annotation annotation);

    /**
     * Return the annotations as an {@link AnnotationCollection}.
     * @return the annotations collection
     */
    public abstract AnnotationCollection toCollection();

    /**
     * Return {@code true} if this context contains an annotation of the same type
     * as the supplied annotation.
     *
     * @param annotation The annotation to test for
     * @return {@code true} if an annotation of that type is present
     */
    public abstract boolean containsAnnotation(Annotation annotation);

    /**
     * Holds two or more annotations keyed by annotation type, so adding one of a type already
     * present replaces it. Unlike the other contexts it mutates itself and returns this.
     */
    static class MultiAnnotationContext extends AnnotationContext {

        protected final HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();


        /**
         * SingleAnnotationContext calls this only when the two types differ; equal types here
         * would collapse into one map entry.
         */
        public MultiAnnotationContext(Object instance, Class<?> type1, Annotation annotation1, Class<?> type2, Annotation annotation2) {
            super(instance);
            annotations.put(type1, annotation1);
            annotations.put(type2, annotation2);
        }

        @Override
        public Annotations getAnnotations() {
            // With exactly two entries a DoubleAnnotations is returned. Which entry becomes first
            // follows HashMap iteration order, not insertion order, which is harmless since its
            // lookups check both slots.
            if (annotations.size() == 2) {
                Iterator<Map.Entry<Class<?>, Annotation>> it = annotations.entrySet().iterator();
                Map.Entry<Class<?>, Annotation> e1 = it.next();
                Map.Entry<Class<?>, Annotation> e2 = it.next();
                return new DoubleAnnotations(e1.getKey(), e1.getValue(), e2.getKey(), e2.getValue());
            } else {
                // Any other size, including a context built with two equal types, falls back to
                // AnnotationCollection.
                return new AnnotationCollection(annotations);
            }
        }

        @Override
        public AnnotationCollection toCollection() {
            AnnotationCollection annotations = new AnnotationCollection();
            for (Annotation a : this.annotations.values()) {
                annotations.add(a);
            }
            return annotations;
        }

        @Override
        public boolean containsAnnotation(Annotation annotation) {
            // Matches on annotation type only, so a different instance of the same type counts as
            // contained.
            return annotations.containsKey(annotation.annotationType());
        }

        @Override
        public AnnotationContext withAnnotation(Annotation annotation) {
            // Changes this context in place, so anyone else holding it sees the new annotation
            // too.
            annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    /**
     * Context without annotations. Adding one never alters it but yields a new
     * SingleAnnotationContext carrying the same key.
     */
    static class EmptyContext extends AnnotationContext {

        /**
         * The key is null for this shared instance; sharing works because withAnnotation never
         * mutates it.
         */
        public static final EmptyContext INSTANCE = new EmptyContext(null);

        EmptyContext(Object instance) {
            super(instance);
        }

        @Override
        public Annotations getAnnotations() {
            return EMPTY_ANNOTATIONS;
        }

        @Override
        public AnnotationCollection toCollection() {
            return new AnnotationCollection();
        }

        @Override
        public AnnotationContext withAnnotation(Annotation annotation) {
            // A new object is required because this may be the shared INSTANCE.
            return new SingleAnnotationContext(key, annotation.annotationType(), annotation);
        }

        @Override
        public boolean containsAnnotation(Annotation annotation) {
            return false;
        }
    }

    /**
     * Implement {@link Annotations} with no values
     */
    public static class EmptyAnnotations implements Annotations, Serializable {

        private static final long serialVersionUID = 1L;

        EmptyAnnotations() {
        }

        @Override
        public <A extends Annotation> A getAnnotation(Class<A> annotationType) {
            return null;
        }

        @Override
        public boolean isAnnotationPresent(Class<?> annotationType) {
            return false;
        }

        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean containsAny(Class<? extends Annotation>[] types) {
            return false;
        }
    }

    /**
     * Implement {@link Annotations} with a single value
     */
    public static class SingleAnnotations implements Annotations, Serializable {

        private static final long serialVersionUID = 1L;

        private final Class<?> type;
        private final Annotation annotation;

        public SingleAnnotations(Class<?> type, Annotation annotation) {
            this.type = type;
            this.annotation = annotation;
        }

        @Override
        public <A extends Annotation> A getAnnotation(Class<A> annotationType) {
            // Types are compared by identity, so a null or non-matching type returns null.
            return type == annotationType ? (A) annotation : null;
        }

        @Override
        public boolean isAnnotationPresent(Class<?> annotationType) {
            return type == annotationType;
        }

        @Override
        public boolean containsAny(Class<? extends Annotation>[] types) {
            // An empty array yields false.
            for (Class<? extends Annotation> t : types) {
                if (t == type) return true;
            }
            return false;
        }

        @Override
        public int size() {
            return 1;
        }
    }


    /**
     * Implement {@link Annotations} with (only) two values
     */
    public static class DoubleAnnotations implements Annotations, Serializable {

        private static final long serialVersionUID = 1L;

        private final Class<?> firstType;
        private final Annotation firstAnnotation;
        private final Class<?> secondType;
        private final Annotation secondAnnotation;

        public DoubleAnnotations(Class<?> firstType, Annotation firstAnnotation, Class<?> secondType, Annotation secondAnnotation) {
            this.firstType = firstType;
            this.firstAnnotation = firstAnnotation;
            this.secondType = secondType;
            this.secondAnnotation = secondAnnotation;
        }

        @Override
        public <A extends Annotation> A getAnnotation(Class<A> annotationType) {
            // If both slots hold the same type, the first one wins.
            return (A) (firstType == annotationType ? firstAnnotation : secondType == annotationType ? secondAnnotation : null);
        }

        @Override
        public boolean isAnnotationPresent(Class<?> annotationType) {
            return firstType == annotationType || secondType == annotationType;
        }

        @Override
        public boolean containsAny(Class<? extends Annotation>[] types) {
            for (Class<? extends Annotation> t : types) {
                if (t == firstType || t == secondType) return true;
            }
            return false;
        }

        @Override
        public int size() {
            return 2;
        }
    }

    /**
     * Holds one annotation. Adding one of the same type overwrites it in place; a different type
     * leaves this unchanged and returns a new MultiAnnotationContext holding both.
     */
    static class SingleAnnotationContext extends AnnotationContext {
        private Class<?> type;
        private Annotation annotation;

        public SingleAnnotationContext(Object instance, Class<?> type, Annotation annotation) {
            super(instance);
            this.type = type;
            this.annotation = annotation;
        }

        @Override
        public Annotations getAnnotations() {
            return new SingleAnnotations(type, annotation);
        }

        @Override
        public AnnotationCollection toCollection() {
            return AnnotationCollection.of(type, annotation);
        }

        @Override
        public boolean containsAnnotation(Annotation annotation) {
            // Compares types only; a null argument throws NullPointerException.
            return annotation.annotationType() == type;
        }

        @Override
        public AnnotationContext withAnnotation(Annotation annotation) {
            Class<?> c = annotation.annotationType();
            if (type == c) {
                this.annotation = annotation;
                return this;
            } else {
                return new MultiAnnotationContext(key, type, this.annotation, c, annotation);
            }
        }
    }
}
