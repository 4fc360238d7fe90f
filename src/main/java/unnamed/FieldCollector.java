package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class used when traversing class hierarchy, to find
 * annotations per field.
 */
public class FieldCollector
    extends AdHttpClient
{
    /**
     * Used to build the resolution context of each super type.
     */
    private final ResourcePackage resourcePackage;

    /**
     * Resolver for mix-in classes; null when no annotation introspector
     * was given, in which case no merging is done
     */
    private final ForwardingTimeline.MixInResolver downloaded;

    /**
     * Whether the declared annotations of the fields are collected
     */
private final boolean includeAnnotations;

    FieldCollector(AnnotationIntrospector ai, ResourcePackage resourcePackage,
            ForwardingTimeline.MixInResolver downloaded,
            boolean includeAnnotations)
    {
        super(ai);
        this.resourcePackage = resourcePackage;
        // Without an annotation introspector the mix-in resolver is dropped, so no mix-in
        // annotations are ever merged.
        this.downloaded = ai ==null ? null : downloaded;
        this.includeAnnotations = includeAnnotations;
    }

    /**
     * Main entry method
     */
    public static List<AnnotatedFieldInfo> collect(AnnotationIntrospector ai,
                                        ClassContext classContext,
                                        ForwardingTimeline.MixInResolver downloaded,
                                        ResourcePackage rp,
            JavaType type,
            boolean includeAnnotations)
    {
        FieldCollector coll = new FieldCollector(ai, rp, downloaded,
                includeAnnotations);
        return coll.collectFields(classContext, type);
    }

    /**
     * Returns one entry per field name, parent-class fields first; a subclass field shadowing a
     * parent field replaces the parent's entry.
     */
    List<AnnotatedFieldInfo> collectFields(ClassContext classContext, JavaType type)
    {
        Map<String,FieldContext> foundFields = doCollect(classContext, type, null);
        // Anything interesting found?
        if (foundFields == null) {
            // Null means no collectable field was found anywhere in the hierarchy; the returned
            // list is immutable.
            return Collections.emptyList();
        }
        List<AnnotatedFieldInfo> result = new ArrayList<>(foundFields.size());
        for (FieldContext fc : foundFields.values()) {
            result.add(fc.toAnnotatedFieldInfo());
        }
        return result;
    }

    private Map<String,FieldContext> doCollect(ClassContext classContext,
            JavaType type, Map<String,FieldContext> fields)
    {
        JavaType parentType = type.getSuperClass();
        // The root of the hierarchy has no superclass, so its own fields are never collected;
        // recursion stops here.
        if (parentType == null) { // nothing to process, can pop already
            return fields;
        }
        // Parents are handled before this class so that this class's fields overwrite same-named
        // inherited ones. LinkedHashMap keeps the first insertion position, so a shadowing field
        // takes the parent's slot.
        final Class<?> cls = type.getRawClass();

        // First: recursively process parent classes, depth-first
        fields = doCollect(new ClassContext.Basic(resourcePackage, parentType.getBindings()),
                parentType, fields);
        
        // Then local fields for this class
        for (Field f : cls.getDeclaredFields()) {
            if (isCollectable(f)) {
                // The map is created only when a field is found, which is why callers must handle
                // null.
                if (fields == null) { // instantiate lazily (only if we get fields)
                    fields = new LinkedHashMap<>();
                }
                FieldContext ctxt = new FieldContext(classContext, f);
                if (includeAnnotations) {
                    ctxt.annotations = addAnnotationsIfMissing(ctxt.annotations, f.getDeclaredAnnotations());
                }
                fields.put(f.getName(), ctxt);
            }
        }
        // If fields were found and a mix-in resolver is set, merge annotations from the mix-in class

        if (fields != null && downloaded != null) {
            // Mix-ins are applied after this class's fields are in the map, so they can also
            // annotate inherited fields by name. Mix-in annotations go through
            // addAnnotationsIfMissing after the field's own.
            Class<?> enclosing = downloaded.findMixInClass(cls);
            if (enclosing != null) {
                mergeSuperAnnotations(enclosing, cls, fields);
            }
        }
        return fields;
    }

    /**
     * Adds the annotations of same-named fields declared in the mix-in class
     * and its super types to the fields already found.
     * 
     * @param superType Mix-in class to take annotations from
     * @param localType Class whose fields were collected
     */
    private void mergeSuperAnnotations(Class<?> superType, Class<?> localType,
            Map<String,FieldContext> foundFields)
    {

        for (final Class<?> mixin : ClassHierarchy.findSuperTypes(superType, localType, true)) {
            for (Field sourceField : mixin.getDeclaredFields()) {
                if (!isCollectable(sourceField)) {
                    continue;
                }
                FieldContext ctxt = foundFields.get(sourceField.getName());
                // Mix-in fields with no same-named collected field are ignored; they never add new
                // fields.
                if (ctxt != null) {
                    ctxt.annotations = addAnnotationsIfMissing(ctxt.annotations, sourceField.getDeclaredAnnotations());
                }
            }
        }
    }
    
    /**
     * Applied both to real classes and to mix-ins, so static or synthetic mix-in fields never
     * contribute annotations.
     */
    private boolean isCollectable(Field f)
    {
        // Skip static fields, synthetic fields
        if (f.isSynthetic()) {
            return false;
        }
            return !Modifier.isStatic(f.getModifiers());
    }

    static final class FieldContext
    {
        public final ClassContext classContext;
        public final Field field;
        public AnnotationAccumulator annotations;
        
        public FieldContext(ClassContext classContext,
                Field f)
        {
            this.classContext = classContext;
            field = f;
            annotations = AnnotationAccumulator.empty();
        }

        public AnnotatedFieldInfo toAnnotatedFieldInfo() {
            return new AnnotatedFieldInfo(classContext, field, annotations.toAnnotationMap());
        }
    }
}
