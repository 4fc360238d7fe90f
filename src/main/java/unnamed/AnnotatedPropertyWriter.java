/*
 * A property writer whose annotations, type, wrapper name and member come from a wrapped
 * AnnotationMap, while the objects and serializers it writes are set later through setValues.
 * getName turns the stored value field into text. serializeEntry writes value with serializer,
 * then suppressableValue with nullSerializer, typed when a TypeSerializer was given. serialize
 * writes only the second part, so setValues must run before either.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class AnnotatedPropertyWriter extends AnnotatedMember {
    private static final long serialVersionUID = 1;
    /**
     * Shared fallback used when the constructor gets a null map, so the annotations field is never
     * null.
     */
    private static final AnnotationMap DEFAULT_ANNOTATIONS = new AnnotationMap.Empty();
    protected final AnnotationMap annotations;
    protected JsonSerializer<Object> nullSerializer;
    protected JsonSerializer<Object> serializer;
    protected Object suppressableValue;
    protected final TypeSerializer typeSerializer;
    protected Object value;

    @Override // unnamed.AnnotatedMember
    @Deprecated
    public void depositSchemaNode(ArrayNodeType container, SerializerContext prov) throws JsonMappingException {
    }

    public AnnotatedPropertyWriter(TypeSerializer typeSer, AnnotationMap annotations2) {
        // A null map gives the superclass PropertyInfo.DEFAULT; otherwise it gets the map's own
        // metadata.
        super(annotations2 == null ? PropertyInfo.DEFAULT : annotations2.getMetadata());
        this.typeSerializer = typeSer;
        this.annotations = annotations2 == null ? DEFAULT_ANNOTATIONS : annotations2;
    }

    /**
     * Arguments shift by one slot: beanOrClass goes into value, value2 into suppressableValue, and
     * the two serializers into serializer and nullSerializer. serializeEntry and serialize read
     * these fields directly, so this must run first.
     */
    public void setValues(Object beanOrClass, Object value2, JsonSerializer<Object> suppressableValueSerializer, JsonSerializer<Object> nullSerializer2) {
        this.value = beanOrClass;
        this.suppressableValue = value2;
        this.serializer = suppressableValueSerializer;
        this.nullSerializer = nullSerializer2;
    }

    @Deprecated
    public void withValues(Object value2, JsonSerializer<Object> serializer2, JsonSerializer<Object> nullSerializer2) {
        // Keeps the current suppressableValue and replaces the other three fields.
        setValues(value2, this.suppressableValue, serializer2, nullSerializer2);
    }

    @Override // unnamed.AnnotatedMember
    public String getName() {
        // A String is returned as is; any other object goes through String.valueOf, so a null
        // value yields the text "null".
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        return String.valueOf(obj);
    }

    public Object getSuppressableValue() {
        return this.suppressableValue;
    }

    public void setSuppressableValue(Object value2) {
        this.suppressableValue = value2;
    }

    @Override // unnamed.AnnotatedMember
    public QualifiedName getFullName() {
        return new QualifiedName(getName());
    }

    @Override // unnamed.AnnotatedMember
    public <A extends Annotation> A getAnnotation(Class<A> acls) {
        return this.annotations.getAnnotation(acls);
    }

    @Override // unnamed.AnnotatedMember
    public <A extends Annotation> A getContextAnnotation(Class<A> acls) {
        return this.annotations.getContextAnnotation(acls);
    }

    @Override // unnamed.AnnotatedMember
    public void serializeEntry(Object bean, JsonGenerator jgen, SerializerContext prov) throws IOException {
        // The key part is written before the value part, and that order fixes their order in the
        // generator's output.
        this.serializer.serialize(this.value, jgen, prov);
        TypeSerializer ts = this.typeSerializer;
        // With no TypeSerializer the plain serialize path is used; with one, serializeWithType
        // receives it.
        if (ts == null) {
            this.nullSerializer.serialize(this.suppressableValue, jgen, prov);
        } else {
            this.nullSerializer.serializeWithType(this.suppressableValue, jgen, prov, ts);
        }
    }

    @Override // unnamed.AnnotatedMember
    public void serializeOmittedEntry(Object bean, JsonGenerator jgen, SerializerContext prov) throws Exception {
        // getName reaches canKeepMediaPeriodHolder only when getAuthRequestContext returns false;
        // otherwise nothing is written.
        if (!jgen.getAuthRequestContext()) {
            jgen.canKeepMediaPeriodHolder(getName());
        }
    }

    @Override // unnamed.AnnotatedMember
    public void serialize(Object bean, JsonGenerator jgen, SerializerContext prov) throws Exception {
        TypeSerializer ts = this.typeSerializer;
        // Same typed or untyped choice as serializeEntry, but only suppressableValue is written.
        if (ts == null) {
            this.nullSerializer.serialize(this.suppressableValue, jgen, prov);
        } else {
            this.nullSerializer.serializeWithType(this.suppressableValue, jgen, prov, ts);
        }
    }

    @Override // unnamed.AnnotatedMember
    public void serializePlaceholder(Object bean, JsonGenerator jgen, SerializerContext propName) throws Exception {
        // Ignores bean and the context and only calls getToStepIndex on the generator.
        jgen.getToStepIndex();
    }

    @Override // unnamed.AnnotatedMember
    public void depositSchema(AccessibleObject ob, SerializerContext prov) throws JsonMappingException {
        // Schema, type, wrapper name and member queries all go to the annotations map, which is
        // DEFAULT_ANNOTATIONS when none was given.
        this.annotations.depositSchema(ob, prov);
    }

    @Override // unnamed.AnnotatedMember
    public JavaType getType() {
        return this.annotations.getType();
    }

    @Override // unnamed.AnnotatedMember
    public QualifiedName getWrapperName() {
        return this.annotations.getWrapperName();
    }

    @Override // unnamed.AnnotatedMember
    public MemberAccessor getMember() {
        return this.annotations.getMember();
    }
}
