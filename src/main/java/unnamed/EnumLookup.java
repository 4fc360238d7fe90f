package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.MapperFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookup from String keys to the Enum values of a single enum class.
 *<p>
 * Instances are immutable.
 */
public class EnumLookup implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructors store the given array and map as they are, with no copy; callers must not
     * change them afterwards, or the instance stops being immutable.
     */
    final protected Class<Enum<?>> enumClass;

    /**
     * Keys are primary names plus any aliases, each mapped to its constant.
     */
    final protected HashMap<String, Enum<?>> lookup;

    final protected Enum<?>[] enumValues;

    final protected Enum<?> defaultEnum;

    final protected boolean caseInsensitive;
    final protected boolean useIndex;

    /**
     * useIndex is true only when built by constructWithExtractor with an integral value type;
     * every other path passes false.
     */
    protected EnumLookup(Class<Enum<?>> cls, Enum<?>[] values,
            HashMap<String, Enum<?>> lookup, Enum<?> defaultEnum,
            boolean caseInsensitive, boolean useIndex) {
        enumClass = cls;
        enumValues = values;
        this.lookup = lookup;
        this.defaultEnum = defaultEnum;
        this.caseInsensitive = caseInsensitive;
        this.useIndex = useIndex;
    }
    
    /**
     * Use the main constructor instead
     */
    @Deprecated
    protected EnumLookup(Class<Enum<?>> cls, Enum<?>[] values,
    		HashMap<String, Enum<?>> lookup, Enum<?> defaultEnum, boolean caseInsensitive) {
    	this(cls, values, lookup, defaultEnum, caseInsensitive, false);
    }

    /**
     * Factory method for constructing lookup object using the annotation
     * introspector of the given config to resolve naming.
     * 
     * @param config
     *            Config
     * @param enumCls
     *            Enum class
     * @return instance
     */
    public static EnumLookup forClass(MapperConfig config,
    		Class<?> enumCls) {
        AnnotationIntrospector ai = config.getAnnotationIntrospector();
        return constructFromIntrospector(enumCls, ai, config
                .isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS));
    }

    /**
     * Factory method for constructing lookup object using introspector for
     * resolving annotations
     * 
     * @param rawEnumCls
     *            Enum class
     * @param ai
     *            Annotation introspector
     * @param caseInsensitive
     *            Should matching be done case-insensitively?
     * @return instance
     */
    protected static EnumLookup constructFromIntrospector(Class<?> rawEnumCls,
            AnnotationIntrospector ai, boolean caseInsensitive) {
        final Class<Enum<?>> enumCls = asEnumClass(rawEnumCls);
        Enum<?>[] enumValues = getEnumConstants(rawEnumCls);
        // A null slot in the returned array means no explicit name, and the constant's name() is
        // used.
        String[] names = ai.findEnumValues(enumCls, enumValues,
        		new String[enumValues.length]);
        String[][] allAliases = new String[names.length][];
        ai.findEnumAliases(enumCls, enumValues, allAliases);
        HashMap<String, Enum<?>> lookupMap = new HashMap<>();
        // Runs in ordinal order. A primary name always overwrites an existing key, including an
        // earlier constant's alias. An alias never replaces a key that is already present.
        for (int i = 0, len = enumValues.length; i < len; ++i) {
            Enum<?> en = enumValues[i];
            String name = names[i];
            if (name == null) {
                name = en.name();
            }
            lookupMap.put(name, en);
            String[] aliases = allAliases[i];
            if (aliases != null) {
                for (String alias : aliases) {
                    if (!lookupMap.containsKey(alias)) {
                    	lookupMap.put(alias, en);
                    }
                }
            }
        }
        return new EnumLookup(enumCls, enumValues, lookupMap, findDefaultEnum(
                ai, enumCls), caseInsensitive, false);
    }

    /**
     * Factory method for constructing lookup object keyed by the value
     * returned for each enum by toString().
     * 
     * @param config
     *            Config
     * @param enumCls
     *            Enum class
     * @return instance
     */
    public static EnumLookup forClassWithDefaults(MapperConfig config,
    		Class<?> enumCls) {
        return constructByToString(enumCls, config.getAnnotationIntrospector(), config
                .isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS));
    }

    /**
     * Construct using just defaults
     * 
     * @param rawEnumCls
     *            Enum class
     * @param ai
     *            Annotation introspector
     * @param caseInsensitive
     *            Should matching be done case-insensitively?
     * @return instance
     */
    protected static EnumLookup constructByToString(Class<?> rawEnumCls,
            AnnotationIntrospector ai, boolean caseInsensitive) {
        final Class<Enum<?>> enumCls = asEnumClass(rawEnumCls);
        Enum<?>[] enumValues = getEnumConstants(rawEnumCls);
        HashMap<String, Enum<?>> lookupMap = new HashMap<>();
        String[][] allAliases = new String[enumValues.length][];
        // ai is null when reached through constructDefault; then there are no aliases and no
        // default value.
        if (ai != null) {
            ai.findEnumAliases(enumCls, enumValues, allAliases);
        }
        // Runs from the last constant to the first. When two constants share a toString() value,
        // the lower ordinal is put last and wins.
        for (int i = enumValues.length; --i >= 0;) {
            Enum<?> en = enumValues[i];
            lookupMap.put(en.toString(), en);
            String[] aliases = allAliases[i];
            if (aliases != null) {
                for (String alias : aliases) {
                    if (!lookupMap.containsKey(alias)) {
                    	lookupMap.put(alias, en);
                    }
                }
            }
        }
        return new EnumLookup(enumCls, enumValues, lookupMap, findDefaultEnum(
                ai, enumCls), caseInsensitive, false);
    }

    /**
     * Factory method for constructing lookup object using a value extractor
     * function.
     * 
     * @param ecfg
     *            Config
     * @param enumCls
     *            Enum class
     * @param valueExtractor
     *            Enum value extractor
     * @return instance
     */
    public static EnumLookup forClassWithValues(MapperConfig ecfg,
    		Class<?> enumCls, ValueExtractor valueExtractor) {
        return constructWithExtractor(enumCls, valueExtractor,
                ecfg.getAnnotationIntrospector(), ecfg
                        .isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS));
    }

    /**
     * Factory method for constructing lookup object using a value extractor
     * function.
     * 
     * @param rawEnumCls
     *            Enum class
     * @param valueExtractor
     *            Enum value extractor
     * @param ai
     *            Annotation introspector
     * @param caseInsensitive
     *            Should matching be done case-insensitively?
     * @return instance
     */
    protected static EnumLookup constructWithExtractor(Class<?> rawEnumCls,
            ValueExtractor valueExtractor, AnnotationIntrospector ai,
            boolean caseInsensitive) {
        final Class<Enum<?>> enumCls = asEnumClass(rawEnumCls);
        Enum<?>[] enumValues = getEnumConstants(rawEnumCls);
        HashMap<String, Enum<?>> lookupMap = new HashMap<>();

        // Keys come from extractor.toString(). A null key is skipped, so that constant can be
        // found only by index. With duplicate keys the lower ordinal wins, as in
        // constructByToString.
        for (int i = enumValues.length; --i >= 0;) {
            Enum<?> e = enumValues[i];
            try {
                Object key = valueExtractor.extract(e);
                if (key != null) {
                    lookupMap.put(key.toString(), e);
                }
            } catch (Exception ioe) {
                // Any exception from the extractor ends the whole construction. It is rethrown as
                // an IllegalArgumentException carrying only its message.
                throw new IllegalArgumentException(
                        "Failed to access @JsonValue of Enum value " + e
                                + ": " + ioe.getMessage());
            }
        }
        Enum<?> defaultEnum = findDefaultEnum(ai, enumCls);
        return new EnumLookup(enumCls, enumValues, lookupMap, defaultEnum,
                caseInsensitive, isIntegerType(valueExtractor.getEnumType()));
    }

    /**
     * Builds a {@link DeserializerFactory} over the key-to-enum mappings of
     * this lookup.
     * 
     * @return a DeserializerFactory using the same lookups as this lookup
     */
    public DeserializerFactory getFactory() {
        return DeserializerFactory.fromMap(lookup);
    }

    protected static Enum<?>[] getEnumConstants(Class<?> rawEnumCls) {
        final Class<Enum<?>> enumCls = asEnumClass(rawEnumCls);
        // Class.getEnumConstants() returns null for a class that is not an enum, so a non-enum
        // class fails here.
        Enum<?>[] enumValues = enumCls.getEnumConstants();
        if (enumValues == null) {
            throw new IllegalArgumentException("No enum constants for class "
                    + rawEnumCls.getName());
        }
        return enumValues;
    }

    protected static Enum<?> findDefaultEnum(AnnotationIntrospector ai,
            Class<?> enumCls) {
        return (ai == null) ? null : ai
                .findDefaultEnumValue(asEnumClass(enumCls));
    }

    // Whether the type (or its wrapper, for primitives) is an integral type
    protected static boolean isIntegerType(Class<?> cls) {
    	// Primitives are mapped to their wrappers, so int.class and Integer.class both count.
    	// Character, Boolean and floating types never count.
    	if (cls.isPrimitive())
    		cls = TypeUtil.wrapperType(cls);
    	
    	return (cls == Long.class) || (cls == Integer.class) || (cls == Short.class) || (cls == Byte.class);
    }

    @Deprecated
    protected EnumLookup(Class<Enum<?>> cls, Enum<?>[] values,
    		HashMap<String, Enum<?>> lookup, Enum<?> defaultEnum) {
        this(cls, values, lookup, defaultEnum, false, false);
    }

    // Legacy factories: all of these match case-sensitively
    @Deprecated
    public static EnumLookup forClassLegacy(Class<Enum<?>> cls,
            AnnotationIntrospector ai) {
        return constructFromIntrospector(cls, ai, false);
    }

    /**
     * Despite its name, this builds from introspector names, the same as forClassLegacy.
     */
    @Deprecated
    public static EnumLookup constructLegacyByToString(Class<?> cls,
            AnnotationIntrospector ai) {
        return constructFromIntrospector(cls, ai, false);
    }

    @Deprecated
    public static EnumLookup constructLegacy(Class<Enum<?>> cls,
            AnnotationIntrospector ai) {
        return constructByToString(cls, ai, false);
    }

    /**
     * Despite its name, this builds from toString() values, the same as constructLegacy.
     */
    @Deprecated
    public static EnumLookup constructLegacyFromIntrospector(Class<?> cls,
            AnnotationIntrospector ai) {
        return constructByToString(cls, ai, false);
    }

    @Deprecated
    public static EnumLookup constructDefault(Class<Enum<?>> cls) {
        return constructByToString(cls, null, false);
    }

    @Deprecated
    public static EnumLookup constructLegacyWithExtractor(Class<Enum<?>> cls,
            ValueExtractor valueExtractor, AnnotationIntrospector ai) {
        return constructWithExtractor(cls, valueExtractor, ai, false);
    }

    @Deprecated
    public static EnumLookup constructLegacyWithExtractorFlag(Class<?> cls,
            ValueExtractor valueExtractor, AnnotationIntrospector ai) {
        return constructWithExtractor(cls, valueExtractor, ai, false);
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    /**
     * Accessor for finding enum by given key
     * 
     * @param key lookup key
     * @return Enum value for given key, if any; null if not found
     */
    public Enum<?> findEnum(String key) {
        // An exact match is always tried first. The linear case-insensitive scan runs only on a
        // miss, and only when caseInsensitive is set.
        Enum<?> result = lookup.get(key);
        if ((result == null) && caseInsensitive) {
            result = findEnumIgnoreCase(key);
        }
        return result;
    }

    /**
     * Method for finding enum when case-insensitive matching is used.
     * 
     * @param key lookup key
     * @return Enum value for given (case-insensitive) key, if any; null if not
     *         known
     */
    protected Enum<?> findEnumIgnoreCase(String key) {
        // This is an O(n) scan in HashMap order. If two keys differ only in case, which one
        // matches is not defined.
        for (Map.Entry<String, Enum<?>> entry : lookup.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Accessor for finding enum by given index
     * @param index
     * @return Enum at given index, if it exists, null otherwise
     */
    public Enum<?> findEnumByIndex(final int index) {
    	// A negative or past-the-end index returns null instead of throwing.
    	if (index >= 0 && index < enumValues.length) {
    		return enumValues[index];
    	}
    	return null;
    }

    /**
     * Accessor for default Enum value, as found by the annotation introspector
     * 
     * @return Default value if defined; null if not
     */
    public Enum<?> getDefaultEnum() {
        return defaultEnum;
    }

    /**
     * Accessor for getting array of enum values for which lookups would be
     * made
     * 
     * @return Array of enum values
     */
    public Enum<?>[] getEnumValues() {
        // Returns the internal array itself, so writes to it change findEnumByIndex and asList.
        return enumValues;
    }

    /**
     * @return list of enum values for which lookups would be made
     */
    public List<Enum<?>> asList() {
        ArrayList<Enum<?>> list = new ArrayList<>(enumValues.length);
        for (Enum<?> enumValue : enumValues) {
            list.add(enumValue);
        }
        return list;
    }

    /**
     * Return a collection of enum keys
     */
    public Collection<String> getKeys() {
        // This is a live view of the map, so removing through it changes later lookups.
        return lookup.keySet();
    }

    /**
     * Return the enum class
     */
    public Class<Enum<?>> getEnumClass() {
        return enumClass;
    }

    /**
     * Return the biggest index, not the Enum.length
     */
    public int getMaxIndex() {
    	// Three constants give 2. An enum with no constants gives -1.
    	return enumValues.length - 1;
    }

    /**
     * Return whether the extracted values are of an integral type
     */
    public boolean isUseIndex() {
    	return useIndex;
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    protected static Class<Enum<?>> asEnumClass(Class<?> rawCls) {
        // The cast is unchecked. A non-enum class is only rejected later, in getEnumConstants.
        return (Class<Enum<?>>) rawCls;
    }
}
