/*
 * Holds per-type configuration override values for format, inclusion, ignorals, setter handling,
 * visibility and merging, each exposed by a plain getter. Every field starts null, and null is
 * read as "no override". The copy constructor copies each field reference into a new instance. The
 * shared instance returned by getDefaults() sets none of them, so every getter on it returns null.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

public abstract class ConfigOverrideValues
{
    protected JsonFormat.Value format;

    protected JsonInclude.Value include;

    protected JsonInclude.Value defaultInclude;

    protected JsonIgnoreProperties.Value ignorals;

    protected JsonSetter.Value setterInfo;

    protected JsonAutoDetect.Value visibility;

    /**
     * Boolean rather than boolean, so null can stand for "not set" as distinct from true or false.
     */
    protected java.lang.Boolean mergeable;

    protected java.lang.Boolean mergeableDefault;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    protected ConfigOverrideValues() { }

    /**
     * The copy is shallow: the two instances share the same value objects.
     */
    protected ConfigOverrideValues(ConfigOverrideValues src)
    {
        format = src.format;
        include = src.include;
        defaultInclude = src.defaultInclude;
        ignorals = src.ignorals;
        setterInfo = src.setterInfo;
        visibility = src.visibility;
        mergeable = src.mergeable;
        mergeableDefault = src.mergeableDefault;
    }

    /**
     * Adds no state, so INSTANCE keeps every inherited field null. The private constructor makes
     * INSTANCE the only instance.
     */
    static final class Defaults extends ConfigOverrideValues
    {
        static final Defaults INSTANCE = new Defaults();
        private Defaults() { }
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    /**
     * Shared defaults instance, which has no overrides
     */
    public static ConfigOverrideValues getDefaults() { return Defaults.INSTANCE; }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    public JsonFormat.Value getFormat() { return format; }

    public JsonInclude.Value getInclude() { return include; }
    /**
     * Kept apart from getInclude(); the two are set and read separately.
     */
    public JsonInclude.Value getDefaultInclude() { return defaultInclude; }

    public JsonIgnoreProperties.Value getIgnorals() { return ignorals; }

    public java.lang.Boolean getMergeable() { return mergeable; }

    public JsonSetter.Value getSetterInfo() { return setterInfo; }

    public JsonAutoDetect.Value getVisibility() { return visibility; }

    public java.lang.Boolean getMergeableDefault() { return mergeableDefault; }
}
