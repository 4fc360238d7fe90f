/*
 * Fluent builder that passes non-null inputs to one curveToRelative delegate. At the end it wraps
 * the delegate's result in MLApplicationSetting1 and then SettingExtendProxy. Each setter ignores
 * null and returns this.
 */
package unnamed;

import java.math.BigInteger;

public class JsonParserNumberType {
    private curveToRelative delegate = new curveToRelative();

    public JsonParserNumberType getPercentDownloaded(isShowShortList isshowshortlist) {
        if (isshowshortlist != null) {
            this.delegate.getAuthRequestContext(isshowshortlist);
        }
        return this;
    }

    public JsonParserNumberType getJSHierarchy(BigInteger bigInteger) {
        if (bigInteger != null) {
            // The BigInteger is wrapped in setComplexProperty before the delegate gets it.
            this.delegate.setCustomHttpHeaders(new setComplexProperty(bigInteger));
        }
        return this;
    }

    public JsonParserNumberType getJSHierarchy(getSnapshotFilePathWithVersion getsnapshotfilepathwithversion) {
        if (getsnapshotfilepathwithversion != null) {
            this.delegate.getPercentDownloaded(getsnapshotfilepathwithversion);
        }
        return this;
    }

    /**
     * Takes the same type as getPercentDownloaded(isShowShortList) but calls a different delegate
     * method.
     */
    public JsonParserNumberType setCustomHttpHeaders(isShowShortList isshowshortlist) {
        if (isshowshortlist != null) {
            this.delegate.getPercentDownloaded(isshowshortlist);
        }
        return this;
    }

    /**
     * The delegate is never replaced, so calls after this one keep feeding the same delegate.
     */
    public SettingExtendProxy isCompatVectorFromResourcesEnabled() {
        return new SettingExtendProxy(new MLApplicationSetting1(this.delegate.isCompatVectorFromResourcesEnabled()));
    }
}
