package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;

import java.util.Collection;

/**
 * Base class for registering subtypes and collecting the subtypes
 * registered for a member or a class.
 */
public abstract class SubtypeResolverBase {
    /*
    /**********************************************************
    /* Registering subtypes
    /**********************************************************
    */

    /**
     * Registers the given classes as subtypes.
     */
    public abstract void registerSubtypes(Class<?>... subtypes);

    /**
     * Registers the given named subtypes.
     */
    public abstract void registerSubtypes(NamedSubtype... subtypes);

    /**
     * Registers the given classes as subtypes.
     */
    public abstract void registerSubtypes(Collection<Class<?>> subtypes);

    /*
    /**********************************************************
    /* Accessing subtypes
    /**********************************************************
    */

    /**
     * Collects the subtypes for the given member and base type.
     * By default delegates to the legacy variant, passing the
     * annotation introspector of the config.
     */
    public Collection<NamedSubtype> collectSubtypesForProperty(ConfigContext<?> config,
            PropertyMember member, JavaType baseType)
    {
        // The new methods and the legacy ones call each other by default. A subclass must override
        // at least one of each pair, or the calls recurse until the stack overflows.
        return collectSubtypesLegacy(member, config, config.getAnnotationIntrospector(), baseType);
    }

    /**
     * Collects the subtypes for the given class.
     * By default delegates to the legacy variant, passing the
     * annotation introspector of the config.
     */
    public Collection<NamedSubtype> collectSubtypesForClass(ConfigContext<?> config,
            AdData baseType)
    {
        // Pairs with the class-based legacy method in the same way. Override one side or the
        // other.
        return collectSubtypesLegacy(baseType, config, config.getAnnotationIntrospector());
    }

    /**
     * Same as {@link #collectSubtypesForProperty} by default.
     */
    public Collection<NamedSubtype> collectSubtypesForType(ConfigContext<?> config,
            PropertyMember member, JavaType baseType) {
        // Reaches collectSubtypesForProperty through the legacy method, so overriding that method
        // also changes this one.
        return collectSubtypesLegacy(member, config, config.getAnnotationIntrospector(), baseType);
    }

    /**
     * Same as {@link #collectSubtypesForClass} by default.
     */
    public Collection<NamedSubtype> collectSubtypesForId(ConfigContext<?> config,
            AdData baseType) {
        // Reaches collectSubtypesForClass through the legacy method, so overriding that method
        // also changes this one.
        return collectSubtypesLegacy(baseType, config, config.getAnnotationIntrospector());
    }

    /*
    /**********************************************************
    /* Legacy methods
    /**********************************************************
     */

    /**
     * @deprecated call {@link #collectSubtypesForProperty} instead
     */
    @Deprecated
    public Collection<NamedSubtype> collectSubtypesLegacy(PropertyMember member,
            ConfigContext<?> config, AnnotationIntrospector ai, JavaType baseType)
    {
        // The introspector argument is dropped. The config passed here supplies it instead.
        return collectSubtypesForProperty(config, member, baseType);
    }

    /**
     * @deprecated call {@link #collectSubtypesForClass} instead
     */
    @Deprecated
    public Collection<NamedSubtype> collectSubtypesLegacy(AdData baseType,
            ConfigContext<?> config, AnnotationIntrospector ai)
    {
        return collectSubtypesForClass(config, baseType);
    }

    /**
     * Returns this resolver.
     */
    public SubtypeResolverBase getSelf() {
        return this;
    }
}
