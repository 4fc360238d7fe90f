/*
 * Keeps domain parameters and an encoded value taken from them at construction, wrapped in
 * getSnapshotObserver.
 */
package unnamed;

import java.math.BigInteger;

public class PointMultiplierAdapter implements BasicTextKtBasicTextselectionControllerselectableId2 {
    protected final onDown domainParams;
    protected final LogManager encodedPoint;

    public PointMultiplierAdapter(setDesiredBarcodeFormats source, onDown parameters) {
        this.domainParams = parameters;
        // The source converts the parameters' getJSHierarchy result into the wrapped value, so
        // this work runs once per instance.
        this.encodedPoint = new getSnapshotObserver(source.isCompatVectorFromResourcesEnabled(parameters.getJSHierarchy()));
    }

    public boolean getJSHierarchy() {
        return true;
    }

    public LogManager setCustomHttpHeaders() {
        return this.encodedPoint;
    }

    public BigInteger[] isCompatVectorFromResourcesEnabled(BigInteger value) {
        BigInteger splitValue = this.domainParams.isCompatVectorFromResourcesEnabled();
        // Passes the parameters' own value and the caller's BigInteger to
        // setBitSamples.getJSHierarchy and returns that array as is.
        return setBitSamples.getJSHierarchy(splitValue, value);
    }
}
