/*
 * Integer value type on InputStreamContent that accepts only values from zero up to
 * baseUrl.getAuthRequestContext. It checks the range at construction, and its shared constants
 * hold zero and one.
 */
package unnamed;

import java.math.BigInteger;

public class addOrUpdateChromaColor extends InputStreamContent {
    public static final addOrUpdateChromaColor getJSHierarchy = new addOrUpdateChromaColor(BigInteger.ZERO);
    public static final addOrUpdateChromaColor isCompatVectorFromResourcesEnabled = new addOrUpdateChromaColor(BigInteger.ONE);

    protected void isCompatVectorFromResourcesEnabled() {
        // Both bounds are inclusive: zero and the upper bound pass, while -1 throws.
        if (getPercentDownloaded().compareTo(BigInteger.ZERO) < 0 || getPercentDownloaded().compareTo(baseUrl.getAuthRequestContext) > 0) {
            throw new IllegalArgumentException("invalid enumeration value " + String.valueOf(getPercentDownloaded()));
        }
    }

    public static addOrUpdateChromaColor getJSHierarchy(Object obj) {
        if (obj instanceof addOrUpdateChromaColor) {
            return (addOrUpdateChromaColor) obj;
        }
        // Other objects go through InputStreamContent.getAuthRequestContext and are then
        // range-checked by the constructor.
        return obj != null ? new addOrUpdateChromaColor(InputStreamContent.getAuthRequestContext(obj)) : null;
    }

    private addOrUpdateChromaColor(InputStreamContent content) {
        this(content.getPercentDownloaded());
    }

    public addOrUpdateChromaColor(BigInteger bigInteger) {
        super(bigInteger);
        // Runs after super has stored the value, so an out-of-range value throws before any caller
        // can see the object.
        isCompatVectorFromResourcesEnabled();
    }
}
