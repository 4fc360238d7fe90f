/*
 * Abstract base for visitable nodes: each node reports a name, its children, a version and text,
 * and passes itself to a Visitor through accept. By default a node is a leaf named after its
 * runtime class. The nested Visitor interface groups visit, register, configure, apply and bind
 * callbacks, together with isEnabled checks for several Jackson feature enums.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.Collection;
import java.util.Collections;

public abstract class Node2 implements VersionHolder
{


    public Object getNodeName()
    {
        // The fully qualified name of the runtime class, so each subclass gets a distinct default
        // name without overriding.
        return getClass().getName();
    }

    /**
     * Provide access to available children nodes; none by default.
     */
    public Iterable<? extends Node2> getChildren()
    {
        // Collections.emptyList() is immutable, so callers must not add to the result; traversal
        // stops at nodes that keep this default.
        return Collections.emptyList();
    }

    public abstract void accept(Visitor visitor);

    @Override
    public abstract Version2 getVersion();

    public abstract String getText();

    /**
     * Overloads are chosen at compile time from the static argument type, so changing a declared
     * parameter type can silently route a call to a different method.
     */
    public interface Visitor
    {
        public void visit(GriverParamsSchemeParams ap);

        public void visit(AnnotationIntrospector ap);

        public void visit(Registrant ap);

        public void visit(VisitedItem ap);

        /**
         * C is inferred at the call site, so the caller picks the returned Feature subtype.
         */
        public <C extends Feature> C getFeature();

        public void register(Registrant ap);

        public void register(Collection<Class<?>> ap);

        public void register(TypeEntry... ap);

        public boolean isEnabled(MapperFeature ap);

        public boolean isEnabled(SerializationFeature ap);

        public Version2 getVersion();

        public void configure(ClientContextConfigurer ap);

        public void configure(ForwardingTimeline ap);

        public void configure(ConfigOption ap);

        public boolean isEnabled(com.fasterxml.jackson.core.JsonParser.Feature ap);

        public VersionedParcelize resolve(Class<?> ap);

        public void apply(AnnotationIntrospector api);

        public void apply(AppliedRule ap);

        public boolean isEnabled(JsonGenerator.Feature ap);

        public ResourcePackage getResourcePackage();

        public void bind(HttpConnectionFactory ap);

        public void bind(BindingTarget ap);

        public void bind(ObjectDeserializer2 ap);

        public void bind(Class<?> ap, Class<?> app);

        public void bind(Binding ap);

        /**
         * A call with exactly two Class arguments binds to bind(Class, Class), because Java
         * prefers fixed-arity overloads over varargs; other argument counts reach this one.
         */
        public void bind(Class<?>... ap);

        public boolean isEnabled(JsonFactory.Feature ap);
        public boolean isEnabled(DeserializationFeature ap);
    }

}
