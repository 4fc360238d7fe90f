/*
 * Writes a bean through the superclass's field-writing routines, and each with-method returns a
 * new ObjectBeanSerializer copied from this one with a single setting replaced: identity handler,
 * filter, property name sets or property emitter arrays. serialize takes one of three paths. With
 * an identity handler set it hands all output to writeWithIdentity. Otherwise it writes the
 * fields, filtered or plain depending on filterId, between the generator calls dstDuration and
 * PrepareContext. toArrayForm swaps in an ArrayFormBeanWriter only when none of the settings that
 * need the object form are present.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.util.Set;

public class ObjectBeanSerializer
        extends AbstractBeanSerializer
{
    private static final long serialVersionUID = 29L;

    protected ObjectBeanSerializer(AbstractBeanSerializer src) {
        super(src);
    }

    protected ObjectBeanSerializer(final AbstractBeanSerializer source, final IdentityHandler identityHandler) {
        super(source, identityHandler);
    }

    protected ObjectBeanSerializer(final AbstractBeanSerializer source, final IdentityHandler identityHandler, final Object o) {
        super(source, identityHandler, o);
    }

    protected ObjectBeanSerializer(final AbstractBeanSerializer source, final Set<String> set, final Set<String> set2) {
        super(source, set, set2);
    }

    protected ObjectBeanSerializer(final AbstractBeanSerializer source, final PropertyEmitter[] array, final PropertyEmitter[] array2) {
        super(source, array, array2);
    }

    public ObjectBeanSerializer(final JavaType javaType, final BeanSerializerSettings settings, final PropertyEmitter[] array, final PropertyEmitter[] array2) {
        super(javaType, settings, array, array2);
    }

    /**
     * Same as the two-argument construct with null settings; it starts with NO_PROPERTIES and a
     * null second emitter array.
     */
    @Deprecated
    public static ObjectBeanSerializer construct(final JavaType javaType) {
        return new ObjectBeanSerializer(javaType, null, NO_PROPERTIES, null);
    }

    /**
     * The new serializer starts with NO_PROPERTIES as its emitter array and null as the second
     * array.
     */
    public static ObjectBeanSerializer construct(final JavaType javaType, final BeanSerializerSettings settings) {
        return new ObjectBeanSerializer(javaType, settings, NO_PROPERTIES, null);
    }

    @Override
    public TypedSerializer<Object> unwrapping(final NameMapper nameMapper) {
        // Wraps this instance together with the name mapper in an UnwrappedBeanWriter instead of
        // copying it.
        return new UnwrappedBeanWriter(this, nameMapper);
    }

    @Override
    public AbstractBeanSerializer withIdentityHandler(final IdentityHandler identityHandler) {
        // Passes the current filterId along, so only the identity handler differs in the copy.
        return new ObjectBeanSerializer(this, identityHandler, this.filterId);
    }

    @Override
    public AbstractBeanSerializer withFilter(final Object o) {
        // Keeps the current identity handler, so only the filter differs in the copy.
        return new ObjectBeanSerializer(this, this.identityHandler, o);
    }

    @Override
    protected AbstractBeanSerializer withPropertyNames(final Set<String> set, final Set<String> set2) {
        return new ObjectBeanSerializer(this, set, set2);
    }

    @Override
    protected AbstractBeanSerializer withProperties(final PropertyEmitter[] array, final PropertyEmitter[] array2) {
        return new ObjectBeanSerializer(this, array, array2);
    }

    @Override
    protected AbstractBeanSerializer toArrayForm() {
        // Any one of the three being set keeps this instance. For example, a serializer with only
        // a filter stays in object form.
        if (this.identityHandler == null && this.extraPropertyWriter == null && this.filterId == null) {
            return new ArrayFormBeanWriter(this);
        }
        return this;
    }

    @Override
    public final void serialize(final Object o, final JsonGenerator jsonGenerator, final SerializationScope scope) throws IOException {
        // With an identity handler the method returns after writeWithIdentity, skipping the filter
        // check and the dstDuration/PrepareContext pair below.
        if (this.identityHandler != null) {
            jsonGenerator.getJSHierarchy(o);
            this.writeWithIdentity(o, jsonGenerator, scope, true);
            return;
        }
        jsonGenerator.dstDuration(o);
        // Either field writer runs between dstDuration and PrepareContext, so the two calls pair
        // up unless a field write throws.
        if (this.filterId != null) {
            this.writeFilteredFields(o, jsonGenerator, scope);
        }
        else {
            this.writeFields(o, jsonGenerator, scope);
        }
        jsonGenerator.PrepareContext();
    }

    @Override
    public String toString() {
        return "BeanSerializer for " + this.getHandledType().getName();
    }

    @Override
    public TypedSerializer applyFilter(final Object o) {
        return this.withFilter(o);
    }
}
