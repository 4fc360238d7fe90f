/*
 * Wraps an InputIdentifierCompanion built from an issuer, a serial number and a key id. Matching,
 * equality, hashing and the three getters are all forwarded to it.
 */
package unnamed;

import java.math.BigInteger;

public class KeyWrapper implements HeadlessSetupinitialSetuploadKeyRes1 {
    private InputIdentifierCompanion delegate;

    private KeyWrapper(InputIdentifierCompanion that) {
        this.delegate = that;
    }

    @Override
    public boolean setCustomHttpHeaders(Object that) {
        // An OperationEnsureGroupStarted matches when its canKeepMediaPeriodHolder value equals
        // this wrapper; any other object is left to the delegate.
        if (that instanceof OperationEnsureGroupStarted) {
            return ((OperationEnsureGroupStarted) that).canKeepMediaPeriodHolder().equals(this);
        }

        return this.delegate.setCustomHttpHeaders(that);
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof KeyWrapper)) {
            return false;
        }

        KeyWrapper other = (KeyWrapper) that;
        // Equal only to another KeyWrapper whose delegate is equal, which matches hashCode.
        return this.delegate.equals(other.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public Object clone() {
        // The clone shares the same delegate object.
        return new KeyWrapper(this.delegate);
    }

    public KeyWrapper(byte[] that) {
        // Key id only; the issuer and serial number are null.
        this(null, null, that);
    }

    public KeyWrapper(isShowShortList that, BigInteger then) {
        this(that, then, null);
    }

    public KeyWrapper(isShowShortList that, BigInteger then, byte[] other) {
        this(new InputIdentifierCompanion(that, then, other));
    }

    public byte[] getKeyId() {
        return this.delegate.isCompatVectorFromResourcesEnabled();
    }

    public isShowShortList getIssuer() {
        return this.delegate.getAuthRequestContext();
    }

    public BigInteger getSerialNumber() {
        return this.delegate.getPercentDownloaded();
    }
}
