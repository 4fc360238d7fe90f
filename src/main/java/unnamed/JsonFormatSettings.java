package unnamed;

import com.fasterxml.jackson.annotation.Nulls;

import java.io.Serializable;

public class JsonFormatSettings
        implements Serializable
{
    private static final long serialVersionUID = -1;

    /*
    /**********************************************************************
    /* Predefined instances
    /**********************************************************************
     */

    /**
     * Predefined instance that can be returned for default cases as an
     * optimization; equivalent to one for which {@link #isEnabled} returns
     * `true`.
     */
    public static final JsonFormatSettings TRUE_SETTINGS =
            new JsonFormatSettings(java.lang.Boolean.TRUE, null, null, null, null, null, null);

    /**
     * Predefined instance that can be returned for default cases as an
     * optimization; equivalent to one for which {@link #isEnabled} returns
     * `false`.
     */
    public static final JsonFormatSettings FALSE_SETTINGS =
            new JsonFormatSettings(java.lang.Boolean.FALSE, null, null, null, null, null, null);

    /**
     * Both enabled and every other field are null, so isEnabled returns false here just as for
     * FALSE_SETTINGS, while getEnabled returns null instead of FALSE.
     */
    public static final JsonFormatSettings EMPTY_SETTINGS =
            new JsonFormatSettings(null, null, null, null, null, null, null);

    /**
     * As {@link java.lang.Boolean} to allow tri-state choice; `null` for "not
     * specified", true/false for indicating state on/off.
     */
    protected final java.lang.Boolean enabled;

    protected final String pattern;

    protected final Integer index;

    /**
     * Name of locale; `null` if none was given.
     */
    protected final String locale;

    /**
     * Wrapping setting; `null` if none defined. Not serialized.
     */
    protected final transient Wrapper wrapper;

    protected Nulls contentNulls;

    protected Nulls valueNulls;

    /*
    /**********************************************************************
    /* Construction, initialization
    /**********************************************************************
     */

    protected JsonFormatSettings(java.lang.Boolean b, String p, Integer i, String l,
                               Wrapper w,
                               Nulls cn, Nulls vn)
    {
        enabled = b;
        pattern = p;
        index = i;
        // Super-simple validation: an empty locale counts as none
        locale = ((l == null) || l.isEmpty()) ? null : l;
        wrapper = w;
        contentNulls = cn;
        valueNulls = vn;
    }

    /**
     * Factory method; returns one of the shared instances when only the
     * enabled state is given, otherwise a new instance with all the given
     * settings.
     */
    public static JsonFormatSettings from(java.lang.Boolean b, String pattern,
            Integer index, String localeStr)
    {
        // Shared instances are returned only when pattern, index and locale are all null. An empty
        // localeStr still gives a new instance, even though the constructor stores it as null.
        if ((pattern == null) && (index == null) && (localeStr == null)) {
            if (b == null) {
                return EMPTY_SETTINGS;
            }
            return b ? TRUE_SETTINGS : FALSE_SETTINGS;
        }
        return new JsonFormatSettings(b, pattern, index, localeStr, null, null, null);
    }

    /**
     * A primitive boolean cannot be null, so this overload never returns EMPTY_SETTINGS.
     */
    @Deprecated
    public static JsonFormatSettings from(boolean b, String pattern,
            Integer index, String localeStr)
    {
        if ((pattern == null) && (index == null) && (localeStr == null)) {
            return b ? TRUE_SETTINGS : FALSE_SETTINGS;
        }
        return new JsonFormatSettings(b, pattern, index, localeStr, null, null, null);
    }

    /**
     * Resolves deserialized instances to the shared constants where possible.
     */
    protected Object readResolve() {
        // Maps a deserialized copy back onto the shared constants so reference comparisons with
        // them still hold. The wrapper is transient and is therefore always null at this point.
        if ((pattern == null) && (index == null) && (locale == null)
                && (wrapper == null)
                && (contentNulls == null)
                && (valueNulls == null)
                ) {
            if (enabled == null) {
                return EMPTY_SETTINGS;
            }
            return enabled ? TRUE_SETTINGS : FALSE_SETTINGS;
        }
        return this;
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public JsonFormatSettings withPattern(String newPattern) {
        // Always builds a new instance, even if the pattern is unchanged; withLocale and
        // withEnabled return this in that case.
        return new JsonFormatSettings(enabled, newPattern, index, locale, wrapper, contentNulls, valueNulls);
    }

    public JsonFormatSettings withWrapper(Wrapper newWrapper) {
        return new JsonFormatSettings(enabled, pattern, index, locale, newWrapper, contentNulls, valueNulls);
    }

    public JsonFormatSettings withNulls(Nulls cn, Nulls vn) {
        return new JsonFormatSettings(enabled, pattern, index, locale, wrapper, cn, vn);
    }

    /**
     * Empty and null locales are treated alike, as in the constructor, so switching between them
     * returns this.
     */
    public JsonFormatSettings withLocale(String l) {
        if ((l == null) || l.isEmpty()) {
            if (locale == null) { // no change
                return this;
            }
            l = null;
        } else {
            if (l.equals(this.locale)) {
                return this;
            }
        }
        return new JsonFormatSettings(enabled, pattern, index, l, wrapper, contentNulls, valueNulls);
    }

    public JsonFormatSettings withIndex(Integer i) {
        return new JsonFormatSettings(enabled, pattern, i, locale, wrapper, contentNulls, valueNulls);  
    }

    /**
     * Returns this when the tri-state value is unchanged, including null to null.
     */
    public JsonFormatSettings withEnabled(java.lang.Boolean enabled) {
        if (enabled == null) {
            if (this.enabled == null) { // no change
                return this;
            }
        } else {
            if (enabled.equals(this.enabled)) {
                return this;
            }
        }
        return new JsonFormatSettings(enabled, pattern, index, locale, wrapper, contentNulls, valueNulls);  
    }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    public String getPattern() { return pattern; }

    public String getLocale() { return locale; }
    
    public boolean hasLocale() { return locale != null; }

    public boolean isEnabled() {
        // An unset (null) value counts as false here; use getEnabled to tell unset apart from
        // false.
        return (enabled != null) && enabled.booleanValue();
    }

    public java.lang.Boolean getEnabled() {
        return enabled;
    }

    public Integer getIndex() { return index; }

    public boolean hasIndex() { return index != null; }
    
    /**
     * @return Settings related to wrapping, if any; `null` if none defined
     */
    public Wrapper getWrapper() { return wrapper; }

    public Nulls getContentNulls() { return contentNulls; }

    public Nulls getValueNulls() { return valueNulls; }

    
    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Wrapping setting: the kind of wrapping plus a flag.
     */
    public final static class Wrapper {
        public final WrapperKind value;
        
        public final boolean flag;

        protected Wrapper(WrapperKind v, boolean f) {
            value = v;
            flag = f;
        }

        public static Wrapper flagged(WrapperKind shape) {
            return new Wrapper(shape, true);
        }

        /**
         * Builds the same wrapper as plain: the flag is false in both.
         */
        public static Wrapper unflagged(WrapperKind shape) {
            return new Wrapper(shape, false);
        }

        public static Wrapper plain(WrapperKind shape) {
            return new Wrapper(shape, false);
        }
    }

}
