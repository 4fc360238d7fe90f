/*
 * Holds two groups of feature flags as int bitsets, each with a mask that records which bits were
 * set explicitly. A feature's featureIndex() selects the group and its getMask() gives its bit.
 * The with and without methods set or clear value bits and always add the same bits to that
 * group's mask. They return a new immutable instance, or this one when nothing changed. The
 * defaults are built lazily by a holder class. For an unknown group index, every method calls
 * UnexpectedState.report() and returns this, false or null.
 */
package unnamed;

import com.fasterxml.jackson.databind.cfg.EnumFeature;
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature;

import java.io.Serializable;

/**
 * Stores boolean feature flags in two indexed groups, together with a
 * mask of the explicitly set features of each group.
 */
public class FeatureFlags2 implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected final static int INDEX_0 = 0;
    protected final static int INDEX_1 = 1;

    /**
     * A 1 bit in a mask means that feature was set through with or without. Its value bit then
     * holds the chosen state.
     */
    private final int values0, mask0;
    private final int values1, mask1;

    protected FeatureFlags2(int val0, int mask0,
            int val1, int mask1)
    {
        values0 = val0;
        this.mask0 = mask0;
        values1 = val1;
        this.mask1 = mask1;
    }

    /**
     * The static block runs on the holder's first use, so the defaults are built only when
     * defaults() is first called.
     */
    static class DefaultsHolder {
        private static final FeatureFlags2 DEFAULTS;
        static {
            int defaults0 = maskOfDefaults(EnumFeature.values());
            int defaults1 = maskOfDefaults(JsonNodeFeature.values());
            // Both masks are 0 because default states count as not explicitly set.
            DEFAULTS = new FeatureFlags2(defaults0, 0, defaults1, 0);
        }

        private DefaultsHolder() { }

        /**
         * ORs the bit of each feature whose enabledByDefault() is true. For example, features with
         * bits 0x1 and 0x4 enabled by default give 0x5.
         */
        private static <F extends Enum<F> & FeatureFlags> int maskOfDefaults(F[] all) {
            int mask = 0;
            for (F f : all) {
                if (f.enabledByDefault()) {
                    mask |= f.getMask();
                }
            }
            return mask;
        }

        public static FeatureFlags2 defaults() { return DEFAULTS; }
    }

    public static FeatureFlags2 defaults() { return DefaultsHolder.defaults(); }

    private FeatureFlags2 copyWith(int values0, int mask0, int values1, int mask1)
    {
        // Returning this for an unchanged state avoids an allocation and keeps identity when the
        // call changes nothing.
        if ((this.values0 == values0) && (this.mask0 == mask0)
                && (this.values1 == values1) && (this.mask1 == mask1)) {
            return this;
        }
        return new FeatureFlags2(values0, mask0, values1, mask1);
    }

    public FeatureFlags2 with(FeatureBit f)
    {
        final int bit = f.getMask();
        switch (f.featureIndex()) {
        case 0:
            // For example, bit 0x4 with values0 = 0x1 and mask0 = 0x0 gives values0 = 0x5 and
            // mask0 = 0x4.
            return copyWith(values0 | bit, mask0 | bit, values1, mask1);
        case 1:
            return copyWith(values0, mask0, values1 | bit, mask1 | bit);
        default: // unknown feature index
            UnexpectedState.report();
            return this;
        }
    }

    public FeatureFlags2 withAll(FeatureBit... fs)
    {
        final int bits = maskOf(fs);
        // An empty argument list gives bits == 0 and returns before fs[0] is read, so no array
        // index error occurs.
        if (bits == 0) {
            return this;
        }
        // The group comes from the first feature only, and the combined bits of all features are
        // applied to that group.
        switch (fs[0].featureIndex()) {
        case 0:
            return copyWith(values0 | bits, mask0 | bits, values1, mask1);
        case 1:
            return copyWith(values0, mask0, values1 | bits, mask1 | bits);
        default: // unknown feature index
            UnexpectedState.report();
            return this;
        }
    }

    public FeatureFlags2 without(FeatureBit f)
    {
        final int bit = f.getMask();
        switch (f.featureIndex()) {
        case 0:
            // Clearing still records the bit in the mask. For example, bit 0x4 with values0 = 0x5
            // and mask0 = 0x0 gives values0 = 0x1 and mask0 = 0x4.
            return copyWith(values0 & ~bit, mask0 | bit, values1, mask1);
        case 1:
            return copyWith(values0, mask0, values1 & ~bit, mask1 | bit);
        default: // unknown feature index
            UnexpectedState.report();
            return this;
        }
    }

    public FeatureFlags2 withoutAll(FeatureBit... fs)
    {
        final int bits = maskOf(fs);
        if (bits == 0) {
            return this;
        }
        switch (fs[0].featureIndex()) {
        case 0:
            return copyWith(values0 & ~bits, mask0 | bits, values1, mask1);
        case 1:
            return copyWith(values0, mask0, values1 & ~bits, mask1 | bits);
        default: // unknown feature index
            UnexpectedState.report();
            return this;
        }
    }

    private final static int maskOf(FeatureBit... features) {
        int mask = 0;
        for (final FeatureBit feature : features) {
            mask |= feature.getMask();
        }
        return mask;
    }

    public boolean isEnabled(FeatureBit f)
    {
        switch (f.featureIndex()) {
        case 0:
            return f.enabledIn(values0);
        case 1:
            return f.enabledIn(values1);
        default: // unknown feature index
            UnexpectedState.report();
            return false;
        }
    }

    /**
     * Tests the mask rather than the values, so this is true after without(f) as well as after
     * with(f).
     */
    public boolean isExplicitlySet(FeatureBit f)
    {
        switch (f.featureIndex()) {
        case 0:
            return f.enabledIn(mask0);
        case 1:
            return f.enabledIn(mask1);
        default: // unknown feature index
            UnexpectedState.report();
            return false;
        }
    }

    public java.lang.Boolean getExplicitState(FeatureBit f)
    {
        switch (f.featureIndex()) {
        case 0:
            // Returns null when the feature was never set, and otherwise its stored state. For
            // example, after without(f) it returns FALSE.
            return f.enabledIn(mask0) ? f.enabledIn(values0) : null;
        case 1:
            return f.enabledIn(mask1) ? f.enabledIn(values1) : null;
        default: // unknown feature index
            UnexpectedState.report();
            return null;
        }
    }
}
