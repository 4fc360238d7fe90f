/*
 * Defines an abstract, serializable member built on PropertyBase. Its settings come from a
 * JsonFormatSettings value, a PropertyDefinition or another AnnotatedMember. Naming, annotation
 * lookup, schema output and the four serialize variants are left to subclasses. The one concrete
 * method, findAnnotation, combines the two abstract annotation lookups so that a member's own
 * annotation takes precedence over the context one.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Serializable;
import java.lang.annotation.Annotation;

public abstract class AnnotatedMember extends PropertyBase implements Serializable

        {
    private static final long serialVersionUID = 1L;

            protected AnnotatedMember(JsonFormatSettings contextAnnotations) {
                super(contextAnnotations);
            }

    /**
     * Only the settings of the definition are passed on and nothing else from it is kept here; a
     * null definition fails with a NullPointerException.
     */
    protected AnnotatedMember(PropertyDefinition definition) {
        super(definition.getSettings());
    }

    protected AnnotatedMember(AnnotatedMember src) {
        super(src);
    }

            /**
             * Looks up the annotation on the member itself first and falls back
             * to the context annotation.
             */
            public <A extends Annotation> A findAnnotation(Class<A> acls) {
                A a = getAnnotation(acls);
                // The context lookup runs only when the member itself has no such annotation, so a
                // member-level annotation always wins; when both lookups find nothing, null is
                // returned.
                if (a == null) {
                    a = getContextAnnotation(acls);
                }
                return a;
            }

            @Override
            public abstract QualifiedName getFullName();

            @Override
            public abstract <A extends Annotation> A getAnnotation(Class<A> acls);

            @Override
            public abstract <A extends Annotation> A getContextAnnotation(Class<A> acls);

            @Override
            public abstract void depositSchemaProperty(AccessibleObject ao, SerializationProvider provider)
                    throws JsonMappingException;

            /**
             * Although marked deprecated, this overload is abstract, so every concrete subclass
             * must still implement it next to the AccessibleObject variant.
             */
            @Deprecated
            public abstract void depositSchemaProperty(ArrayNodeType containedType, SerializationProvider provider)
                    throws JsonMappingException;

            /*
             *********************************************************************
	     **** Serialization
             *********************************************************************
             */

            public abstract void serializeAsField(Object bean, JsonGenerator gen, SerializationProvider prov)

                    throws Exception;

            public abstract void serializeAsOmittedField(Object bean, JsonGenerator gen, SerializationProvider prov)

                    throws Exception;

            public abstract void serializeAsElement(Object bean, JsonGenerator gen, SerializationProvider prov)

                    throws Exception;

            public abstract void serializeAsPlaceholder(Object bean, JsonGenerator gen, SerializationProvider prov)

                    throws Exception;

            @Override
            public abstract String getName();
}
