/*
 * Holds a read-only set of supported curve types, fixed at construction where null is rejected,
 * and one UsdkManagerResponseConfig per provider, exposed through the getThreadGroup accessor.
 */
package unnamed;

import crypto.CurveType;

import java.util.Collections;
import java.util.Set;

public abstract class BaseJWSProvider implements getThreadGroup {
    /**
     * Created once per instance and returned unchanged by every accessor call.
     */
    private final UsdkManagerResponseConfig getAuthRequestContext = new UsdkManagerResponseConfig();
    private final Set<CurveType> getPercentDownloaded;

    public Set<CurveType> isCompatVectorFromResourcesEnabled() {
        return this.getPercentDownloaded;
    }

    @Override // unnamed.getThreadGroup
    public UsdkManagerResponseConfig getAuthRequestContext() {
        return this.getAuthRequestContext;
    }

    public BaseJWSProvider(Set<CurveType> set) {
        if (set != null) {
            // The wrapper is a read-only view, so changes to the caller's set still show through.
            this.getPercentDownloaded = Collections.unmodifiableSet(set);
            return;
        }
        throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
    }
}
