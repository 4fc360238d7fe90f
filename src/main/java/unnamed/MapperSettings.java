/*
 * Holds an immutable, serializable set of mapper configuration values and produces modified copies
 * of it. Each with-method compares the new value to the current one by reference and returns the
 * same instance on a match, otherwise a new instance differing in that one field. Date format and
 * time zone are kept in step: a new zone re-clones the date format into that zone, and a new date
 * format takes on an explicitly set zone. An unset (null) zone reads as UTC.
 */
package unnamed;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class MapperSettings implements Serializable
{
    private final static long serialVersionUID = 1;

    /**
     * Fallback zone returned by getTimeZone when none is set, and applied to the date format when
     * withTimeZone gets null.
     */
    private final static TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("UTC");

        protected final ForwardingTimeline timeline;
    protected final AnnotationIntrospector introspector;
        protected final Strategy strategy;
        protected final Holders.Holder holder;
        protected final ResourcePackage resourcePackage;
    protected final TimeSource<?> timeSource;
    protected final PolymorphicTypeValidator typeValidator;
    protected final DateFormat dateFormat;
    protected final SettingHandler settingHandler;
    protected final Locale locale;
        /**
         * Null means no zone was set; hasTimeZone reports this while getTimeZone still answers
         * UTC.
         */
        protected final TimeZone timeZone;
    protected final Base64Variant base64Variant;

    
    /**
     * Same as the main constructor, with a new DefaultHolders.DefaultHolder as the holder.
     */
    @Deprecated
    public MapperSettings(ForwardingTimeline timeline, AnnotationIntrospector intr,
                        Strategy kg,
                        ResourcePackage rp, TimeSource<?> ts, DateFormat dateFormat, SettingHandler handler, Locale locale, TimeZone tz,
                        Base64Variant defaultBase64, PolymorphicTypeValidator ptv)
    {
        this(timeline, intr, kg, rp, ts, dateFormat, handler, locale, tz, defaultBase64, ptv,
                new DefaultHolders.DefaultHolder());
    }

    
    /**
     * Stores every argument as given, with no null checks and no copying.
     */
    public MapperSettings(ForwardingTimeline timeline, AnnotationIntrospector intr,
                        Strategy kg,
                        ResourcePackage rp, TimeSource<?> ts, DateFormat df, SettingHandler handler, Locale locale, TimeZone tz,
                        Base64Variant defaultBase64, PolymorphicTypeValidator ptv,
                        Holders.Holder h)
    {
        
        this.timeline = timeline;
        introspector = intr;
                strategy = kg;
        resourcePackage = rp;
        timeSource = ts;
        dateFormat = df;
        settingHandler = handler;

        this.locale = locale;
                timeZone = tz;
        base64Variant = defaultBase64;
        typeValidator = ptv;
        holder = h;

    }

    
    /**
     * Only the timeline is copied, through its own copy method; every other value, the date format
     * included, is shared with this instance.
     */
    public MapperSettings copy() {
        return new MapperSettings(timeline.copy(), introspector,
                strategy,
                resourcePackage, timeSource, dateFormat, settingHandler, locale, timeZone,
                base64Variant, typeValidator, holder);
    }

    

        /**
         * The check is by reference, so an equal but distinct timeline still builds a new
         * instance.
         */
        public MapperSettings withTimeline(ForwardingTimeline timeline) {
        if (this.timeline == timeline) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, dateFormat, settingHandler, locale,
                timeZone, base64Variant,
                typeValidator, holder);
    }
    public MapperSettings withIntrospector(AnnotationIntrospector intr) {
        if (introspector == intr) {
            return this;
        }
        return new MapperSettings(timeline, intr,
                strategy, resourcePackage, timeSource, dateFormat, settingHandler, locale,
                timeZone, base64Variant,
                typeValidator, holder);
    }

    
    public MapperSettings appendIntrospector(AnnotationIntrospector intr)
    {
        AnnotationIntrospector curr = getIntrospector();
                // The current introspector comes first, and the given one is the fallback.
                // The combined result goes through withIntrospector.
                AnnotationIntrospector newInty = IntrospectorChain.combine(curr, intr);
        return withIntrospector(newInty);
    }

    
    public MapperSettings insertIntrospector(AnnotationIntrospector intr)
    {
        AnnotationIntrospector curr = getIntrospector();
        // The given introspector comes first here, and the current one second.
        AnnotationIntrospector newInty = IntrospectorChain.combine(intr, curr);
        return withIntrospector(newInty);
    }

    

    public MapperSettings withStrategy(Strategy s) {
        if (strategy == s) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                s, resourcePackage, timeSource, dateFormat, settingHandler, locale, timeZone,
                base64Variant, typeValidator, holder);
    }

        public MapperSettings withHolder(Holders.Holder h) {
        if (holder == h) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, dateFormat, settingHandler, locale,
                timeZone, base64Variant,
                typeValidator, h);
    }
    public MapperSettings withResourcePackage(ResourcePackage rp) {
        if (resourcePackage == rp) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, rp, timeSource, dateFormat, settingHandler, locale,
                timeZone, base64Variant,
                typeValidator, holder);
    }

        public MapperSettings withTimeSource(TimeSource<?> ts) {
        if (timeSource == ts) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, ts, dateFormat, settingHandler, locale,
                timeZone, base64Variant,
                typeValidator, holder);
    }

    

    /**
     * When no zone is set or df is null, the format is stored as given and stays shared with the
     * caller.
     */
    public MapperSettings withDateFormat(DateFormat df) {
        if (dateFormat == df) {
            return this;
        }
        
                // A configured time zone is applied to the new format as well
                if ((df != null) && hasTimeZone()) {
            // Example: with timeZone set to GMT+2, a format passed in is cloned and moved to
            // GMT+2, while the caller's own format keeps its zone.
            df = cloneWithTimeZone(df, timeZone);
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, df, settingHandler, locale,
                timeZone, base64Variant,
                typeValidator, holder);
    }

    public MapperSettings withSettingHandler(SettingHandler handler) {
        if (settingHandler == handler) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, dateFormat, handler, locale,
                timeZone, base64Variant,
                typeValidator, holder);
    }

        public MapperSettings withLocale(Locale l) {
        if (locale == l) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, dateFormat, settingHandler, l,
                timeZone, base64Variant,
                typeValidator, holder);
    }

    
        /**
         * Example: withTimeZone(null) on settings that have a zone stores a null zone, so
         * hasTimeZone turns false. The date format is still re-cloned into UTC, which is also what
         * getTimeZone then reports.
         */
        public MapperSettings withTimeZone(TimeZone tz)
        {
                // By reference: passing a fresh UTC TimeZone when none is set still counts as a
                // change.
                if (tz == timeZone) {
            return this;
        }
        // For a plain DateFormat the current format is cloned, not changed, so this instance keeps
        // its own.
        DateFormat df = cloneWithTimeZone(dateFormat, (tz == null) ? DEFAULT_TIME_ZONE : tz);
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, df, settingHandler, locale, tz,
                base64Variant,
                typeValidator, holder);
    }

        public MapperSettings withBase64Variant(Base64Variant v) {
        if (v == base64Variant) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, dateFormat, settingHandler, locale,
                timeZone, v,
                typeValidator, holder);
    }

    
    public MapperSettings withTypeValidator(PolymorphicTypeValidator v) {
        if (v == typeValidator) {
            return this;
        }
        return new MapperSettings(timeline, introspector,
                strategy, resourcePackage, timeSource, dateFormat, settingHandler, locale,
                timeZone, base64Variant,
                v, holder);
    }
    

    public ForwardingTimeline getTimeline() { return timeline; }

    public AnnotationIntrospector getIntrospector() { return introspector; }

        public Strategy getStrategy() {
                return strategy;
    }

        public Holders.Holder getHolder() {
                return holder;
    }

    public ResourcePackage getResourcePackage() { return resourcePackage;  }

    public TimeSource<?> getTimeSource() { return timeSource;  }

        public PolymorphicTypeValidator getTypeValidator() { return typeValidator; }

    public DateFormat getDateFormat() { return dateFormat; }

    public SettingHandler getSettingHandler() { return settingHandler;  }

        public Locale getLocale() { return locale;  }

        /**
         * Never returns null, since an unset zone reads as UTC.
         */
        public TimeZone getTimeZone() {
        TimeZone tz = timeZone;
        if (tz == null) {
                        tz = DEFAULT_TIME_ZONE;
        }
        return tz;
    }

        /**
         * Tells an explicit zone apart from the UTC fallback; withDateFormat uses it to decide
         * whether to re-zone a new format.
         */
        public boolean hasTimeZone() { return timeZone != null; }

    public Base64Variant getBase64Variant() { return base64Variant; }

    

    /**
     * A ZonedDateFormat gets the zone through its own withTimeZone. Any other DateFormat is cloned
     * first, because setTimeZone changes the object it is called on and the old settings instance
     * still refers to the original.
     */
    private DateFormat cloneWithTimeZone(DateFormat df, TimeZone tz)
    {
        if (df instanceof ZonedDateFormat) {
            return ((ZonedDateFormat) df).withTimeZone(tz);
        }
        
        df = (DateFormat) df.clone();
        df.setTimeZone(tz);
        return df;
    }




}
