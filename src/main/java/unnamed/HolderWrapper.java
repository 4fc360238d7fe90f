/*
 * Holds exactly one of two alternatives: a setOnTouchImageViewListener as primary or a
 * ClosedRangeDefaultImpls as fallback. Each constructor sets one of them and leaves the other
 * null. getInstance builds a wrapper from an existing wrapper, from a ViewOscillatorElevationSet
 * whose value is one of the two types, or from encoded bytes that it parses and converts
 * recursively. containerColor_0d7_KjUmaterial3_release_2 returns the primary when it is set and
 * otherwise asks the fallback.
 */
package unnamed;

import java.io.IOException;

public class HolderWrapper extends getEnterAnim implements IntrinsicMeasureBlocksVerticalMaxHeight12 {
    private final setOnTouchImageViewListener primary;
    private final ClosedRangeDefaultImpls fallback;

    /**
     * Null input returns null; an unsupported object, or a ViewOscillatorElevationSet whose value
     * matches neither type and is not a byte array, throws IllegalArgumentException.
     */
    public static HolderWrapper getInstance(Object obj) {
        if (obj instanceof HolderWrapper) {
            return (HolderWrapper) obj;
        }
        if (obj != null) {
            if (obj instanceof ViewOscillatorElevationSet) {
                ErrorConstants primitive = ((ViewOscillatorElevationSet) obj).containerColor_0d7_KjUmaterial3_release_2();
                if (primitive instanceof setOnTouchImageViewListener) {
                    return new HolderWrapper(setOnTouchImageViewListener.getJSHierarchy(primitive));
                }
                if (primitive instanceof sliceArray_ZRhS8yI) {
                    return new HolderWrapper(ClosedRangeDefaultImpls.isCompatVectorFromResourcesEnabled(primitive));
                }
            }
            if (!(obj instanceof byte[])) {
                throw new IllegalArgumentException("unknown object in getInstance(): " + obj.getClass().getName());
            }
            try {
                // The bytes are parsed into an ErrorConstants and passed back through getInstance,
                // so the parsed value must be one of the types accepted above.
                return getInstance(ErrorConstants.canKeepMediaPeriodHolder((byte[]) obj));
            } catch (IOException unused) {
                throw new IllegalArgumentException("unknown encoding in getInstance()");
            }
        }
        return null;
    }

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        setOnTouchImageViewListener primary = this.primary;
        // Relies on the invariant that exactly one field is non-null.
        return primary != null ? primary : this.fallback.containerColor_0d7_KjUmaterial3_release_2();
    }

    public boolean hasPrimary() {
        return this.primary != null;
    }

    public setOnTouchImageViewListener getPrimary() {
        return this.primary;
    }

    public ClosedRangeDefaultImpls getFallback() {
        return this.fallback;
    }

    public HolderWrapper(ClosedRangeDefaultImpls fallback) {
        this.primary = null;
        this.fallback = fallback;
    }

    public HolderWrapper(setOnTouchImageViewListener primary) {
        this.primary = primary;
        this.fallback = null;
    }
}
