/*
 * Collects the candidate subtypes of a polymorphic base type from three sources: types registered
 * here, subtypes the annotation introspector reports for a property, and subtypes it reports for
 * each type, followed recursively. The by-class methods gather NamedType entries keyed by class
 * into a map in which a named entry outranks an unnamed one. The by-type-id methods bind names to
 * types in insertion order while a class set stops repeat visits, and buildResult merges the two.
 * copy gives each copy its own registration set.
 */
package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubtypeCollector
    extends SubtypeResolverBase
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Explicitly registered subtypes, in registration order.
     */
    protected LinkedHashSet<NamedType> registeredTypes;

    /**
     * registeredTypes stays null until the first registration, and every method checks for that.
     */
    public SubtypeCollector() { }

    protected SubtypeCollector(SubtypeCollector src)
    {
        // Copies the set so registrations on the copy leave the source unchanged.
        registeredTypes = (src.registeredTypes == null) ? null
                : new LinkedHashSet<NamedType>(src.registeredTypes);
    }

    @Override
    public SubtypeResolverBase copy() {
        return new SubtypeCollector(this);
    }

    @Override
    public void registerSubtypes(NamedType... namedTypes)
    {
        // Created lazily; as a set it ignores an entry equal to one already held and keeps
        // first-insertion order.
        if (registeredTypes == null) {
            registeredTypes = new LinkedHashSet<NamedType>();
        }
        for (NamedType nt : namedTypes) {
            registeredTypes.add(nt);
        }
    }

    @Override
    public void registerSubtypes(Class<?>... subtypes)
    {
        // Wraps each class as a NamedType without a name, so the introspector may supply one when
        // it is collected.
        NamedType[] types = new NamedType[subtypes.length];
        int i = 0;
        for (Class<?> cls : subtypes) {
            types[i++] = new NamedType(cls);
        }
        registerSubtypes(types);
    }

    @Override
    public void registerSubtypes(Collection<Class<?>> subtypes)
    {
        // Same conversion for a collection; the array is sized from size(), so the collection must
        // not change during iteration.
        NamedType[] types = new NamedType[subtypes.size()];
        int i = 0;
        for (Class<?> cls : subtypes) {
            types[i++] = new NamedType(cls);
        }
        registerSubtypes(types);
    }

    @Override
    public Collection<NamedType> collectSubtypesByClass(ConfigContext<?> config,
            PropertyMember baseProperty, JavaType baseType)
    {
        // The raw base class comes from baseType if given, otherwise from the property; one of the
        // two is required.
        AnnotationIntrospector introspector = config.getAnnotationIntrospector();
        Class<?> rawBase;
        
        if (baseType != null) {
            rawBase = baseType.getRawClass();
        } else {
            if (baseProperty == null) {
                throw new IllegalArgumentException("Both property and base type are nulls");
            }
            rawBase = baseProperty.getRawType();
        }
        // keyed by type only, so each subtype appears once
        HashMap<NamedType, NamedType> result = new HashMap<NamedType, NamedType>();
        
        if (registeredTypes != null) {
            for (NamedType nt : registeredTypes) {
                // only registered types compatible with the base type
                if (!rawBase.isAssignableFrom(nt.getType())) {
                    continue;
                }
                // Each accepted registered type is resolved to its AdData so its own annotations
                // can be searched for a name and further subtypes.
                AdData stdType = AdDataResolver.resolve(config, nt.getType());
                collectSubtypes(stdType,  nt, config, introspector, result);
            }
        }
        
        if (baseProperty != null) {
            // Subtypes declared on the property are taken without the assignability check applied
            // to registered types.
            Collection st = introspector.findSubtypes(baseProperty);
            if (st != null) {
                for (NamedType nt : (Collection<NamedType>) st) {
                    AdData stdType = AdDataResolver.resolve(config, nt.getType());
                    collectSubtypes(stdType, nt, config, introspector, result);
                }
            }
        }
        // the base type itself is added as well
        NamedType local = new NamedType(rawBase, null);
        // The base is added only if its class is absent, or it replaces an unnamed entry if
        // findTypeName gave it a name.
        collectSubtypes(AdDataResolver.resolve(config, rawBase), local, config, introspector, result);
        // HashMap values come out in no defined order, so callers must not rely on the list order.
        return new ArrayList<NamedType>(result.values());
    }
    
    @Override
    public Collection<NamedType> collectSubtypesByClass(ConfigContext<?> config,
            AdData type)
    {
        AnnotationIntrospector introspector = config.getAnnotationIntrospector();
        // This overload has no property, so only registered types, the base and their annotated
        // subtypes are gathered.
        HashMap<NamedType, NamedType> result = new HashMap<NamedType, NamedType>();

        if (registeredTypes != null) {
            final Class<?> rawBase = type.getRawType();	        	
            for (NamedType nt : registeredTypes) {
                // only registered types compatible with the base type
                if (!rawBase.isAssignableFrom(nt.getType())) {
                    continue;
                }
                AdData stdType = AdDataResolver.resolve(config, nt.getType());
                collectSubtypes(stdType,  nt, config, introspector, result);
            }
        }
        
        // the base type itself is collected as well
        collectSubtypes(type, new NamedType(type.getRawType(), null), config, introspector, result);
        return new ArrayList<NamedType>(result.values());
    }

    @Override
    public Collection<NamedType> collectSubtypesByTypeId(ConfigContext<?> config,
            PropertyMember baseProperty, JavaType type)
    {
        AnnotationIntrospector ac = config.getAnnotationIntrospector();
        // Sources are visited as base, then property, then registry. For a name used twice,
        // LinkedHashMap keeps the position of the first put but the type of the last. For example,
        // Cat named cat by the property and Lion named cat in the registry leaves cat bound to
        // Lion.
        Class<?> rawBase = type.getRawClass();
        
        // seenSubtypes records every class visited, named or not, and stops the recursion from
        // visiting a class twice.
        Set<Class<?>> seenSubtypes = new HashSet<Class<?>>();
        LinkedHashMap<String, NamedType> subtypesByName = new LinkedHashMap<String, NamedType>();

        // first add base type
        NamedType local = new NamedType(rawBase, null);
        resolveAndBindSubtypes(AdDataResolver.resolve(config, rawBase), local,
                config, seenSubtypes, subtypesByName);

        // then subtypes declared on the property
        if (baseProperty != null) {
            Collection st = ac.findSubtypes(baseProperty);
            if (st != null) {
                for (NamedType nt : (Collection<NamedType>) st) {
                    AdData stdType = AdDataResolver.resolve(config, nt.getType());
                    resolveAndBindSubtypes(stdType,  nt, config, seenSubtypes, subtypesByName);
                }
            }
        }

        // and statically registered
        if (registeredTypes != null) {
            for (NamedType nt : registeredTypes) {
                // only registered types compatible with the base type
                if (!rawBase.isAssignableFrom(nt.getType())) {
                    continue;
                }
                AdData stdType = AdDataResolver.resolve(config, nt.getType());
                resolveAndBindSubtypes(stdType,  nt, config, seenSubtypes, subtypesByName);
            }
        }
        return buildResult(rawBase, seenSubtypes, subtypesByName);
    }

    @Override
    public Collection<NamedType> collectSubtypesByTypeId(ConfigContext<?> config,
            AdData type)
    {
        final Class<?> rawBase = type.getRawType();
        Set<Class<?>> seenSubtypes = new HashSet<Class<?>>();
        LinkedHashMap<String, NamedType> subtypesByName = new LinkedHashMap<String, NamedType>();

        // start with base type
        NamedType local = new NamedType(rawBase, null);
        // The given AdData is used for the base as is; this overload has no property source.
        resolveAndBindSubtypes(type, local, config, seenSubtypes, subtypesByName);

        // then statically registered
        if (registeredTypes != null) {
            for (NamedType nt : registeredTypes) {
                // only registered types compatible with the base type
                if (!rawBase.isAssignableFrom(nt.getType())) {
                    continue;
                }
                AdData stdType = AdDataResolver.resolve(config, nt.getType());
                resolveAndBindSubtypes(stdType,  nt, config, seenSubtypes, subtypesByName);
            }
        }
        return buildResult(rawBase, seenSubtypes, subtypesByName);
    }

    protected void collectSubtypes(AdData type,
            NamedType namedType, ConfigContext<?> config,
            AnnotationIntrospector ai, HashMap<NamedType, NamedType> collectedNamedTypes)
    {
        // First: if no name explicitly defined, maybe one from annotation introspector?
        if (!namedType.hasName()) {
            // An explicit name always wins; the introspector is asked only for unnamed entries.
            String name =  ai.findTypeName(type);
            // if so, create new instance with name
            if (name != null) {
                namedType = new NamedType(namedType.getType(), name);
            }
        }
        
        // The lookup key carries only the class, so entries for the same class under different
        // names share one slot.
        final NamedType key = new NamedType(namedType.getType());
        if (collectedNamedTypes.containsKey(key)) { // already seen
            // a named entry replaces an unnamed one
            if (namedType.hasName() && !collectedNamedTypes.get(key).hasName()) {
                // An unnamed entry is upgraded when a named one for its class arrives, but a name
                // never replaces another name, so the first name found stays.
                collectedNamedTypes.put(key, namedType);
            }
            // Returning before the subtype search means each class is expanded once, which also
            // ends cycles in subtype declarations.
            return;
        }
        collectedNamedTypes.put(key, namedType);
        Collection st = ai.findSubtypes(type);
        if (st != null && !st.isEmpty()) {
            for (NamedType subtypeNt : (Collection<NamedType>) st) {
                // Each declared subtype is resolved and collected recursively, keeping whatever
                // name its declaration gives.
                AdData stdSubtype = AdDataResolver.resolve(config, subtypeNt.getType());
                collectSubtypes(stdSubtype, subtypeNt, config, ai, collectedNamedTypes);
            }
        }
    }

    protected void resolveAndBindSubtypes(AdData baseType, NamedType rootType,
            ConfigContext<?> config, Set<Class<?>> seenSubtypes, Map<String, NamedType> subtypesByName)
    {
        AnnotationIntrospector ai = config.getAnnotationIntrospector();
        // if name not explicitly defined, try to find one:
        if (!rootType.hasName()) {
            String name = ai.findTypeName(baseType);
            if (name != null) {
                rootType = new NamedType(rootType.getType(), name);
            }
        }
        // only named types are bound by name
        if (rootType.hasName()) {
            // Names are bound even for classes seen before, so a second name for one class adds
            // another entry, while a reused name is rebound to the newer type.
            subtypesByName.put(rootType.getName(), rootType);
        }

        // and then subtypes, if we haven't seen/processed them yet:
        if (seenSubtypes.add(rootType.getType())) { // returns false if was pre-existing
            // if not, iterate over immediate subtypes and recursively add subtypes
            Collection st = ai.findSubtypes(baseType);
            // Only a first visit reaches here, so each class's declared subtypes are expanded once
            // and cycles end.
            if (st != null && !st.isEmpty()) {
                for (NamedType nt : (Collection<NamedType>) st) {
                    AdData stdType = AdDataResolver.resolve(config, nt.getType());
                    resolveAndBindSubtypes(stdType,  nt, config, seenSubtypes, subtypesByName);
                }
            }
        }
    }

    /**
     * Combines the named subtypes with the unnamed ones seen; an abstract
     * base type is left out.
     */
    protected Collection<NamedType> buildResult(Class<?> rawBase,
            Set<Class<?>> seenSubtypes, Map<String, NamedType> subtypesByName)
    {
        // named types first
        final List<NamedType> result = new ArrayList<NamedType>(subtypesByName.values());
        for (NamedType nt : subtypesByName.values()) {
            // already in the result with a name
            seenSubtypes.remove(nt.getType());
        }
        // and then un-named second, if any
        for (Class<?> cls : seenSubtypes) {
            // The base is left out only when it is abstract; any other unnamed class is kept. For
            // example, abstract Animal with Dog named dog and unnamed Cat gives [Dog as dog, Cat].
            if (cls == rawBase) {
                if (Modifier.isAbstract(cls.getModifiers())) {
                    continue;
                }
            }
            // Unnamed classes follow in HashSet order, which is not defined.
            result.add(new NamedType(cls));
        }
        return result;
    }
}
