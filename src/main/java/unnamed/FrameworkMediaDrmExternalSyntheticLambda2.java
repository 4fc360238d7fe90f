/*
 * Wraps a builder and offers chained setters that each return this; most turn their argument into
 * a value object and pass it straight to the builder. A default three-byte data value and a size-0
 * callback are registered with the builder during construction, and an optional parent is kept
 * only for getParent.
 */
package unnamed;

import org.bouncycastle.its.ITSValidityPeriod;

public class FrameworkMediaDrmExternalSyntheticLambda2 {
    /**
     * Replaced by setLimit, but no method in this class hands it to the builder.
     */
    protected instantiateReceiverCompat limit = new instantiateReceiverCompat(3);
    /**
     * Field initializers run before the constructor body, so this default and the callback below
     * already exist when the constructor registers them.
     */
    protected LocationCompatApi29Impl data = new LocationCompatApi29Impl(new byte[3]);
    protected WorkConstraintsCallback callback = new WorkConstraintsCallback(0);
    protected final TimeUnit.isCompatVectorFromResourcesEnabled builder;
    protected final FrameworkMediaDrmExternalSyntheticLambda1 parent;

    public FrameworkMediaDrmExternalSyntheticLambda2 setLimit(int alphabetSize) {
        limit = new instantiateReceiverCompat(alphabetSize);
        return this;
    }

    /**
     * Set the period.
     */
    public FrameworkMediaDrmExternalSyntheticLambda2 setPeriod(ITSValidityPeriod val) {
        builder.getAuthRequestContext(val.setCustomHttpHeaders());
        return this;
    }

    public FrameworkMediaDrmExternalSyntheticLambda2 setCallbackSize(int size) {
        // The field is replaced before the builder call, so it matches the callback the builder
        // last received from this object.
        callback = new WorkConstraintsCallback(size);
        builder.getJSHierarchy(callback);
        return this;
    }

    public FrameworkMediaDrmExternalSyntheticLambda2 setData(byte[] bytes) {
        data = new LocationCompatApi29Impl(bytes);
        builder.isCompatVectorFromResourcesEnabled(data);
        return this;
    }

    public FrameworkMediaDrmExternalSyntheticLambda2 addSizes(computeInitialLoadSize... sizes) {
        builder.getJSHierarchy(dispatchIfNeeded.setCustomHttpHeaders().setCustomHttpHeaders(sizes).getJSHierarchy());
        return this;
    }

    public FrameworkMediaDrmExternalSyntheticLambda2 addLandscapes(accessSignatureScreenLandscape... theTypes) {
        getAntialiasing.setCustomHttpHeaders hdr = getAntialiasing.setCustomHttpHeaders();
        // Each type is added in array order; with an empty array nothing is added, but the builder
        // call below still runs.
        for (int i = 0; i != theTypes.length; i++) {
            hdr.getPercentDownloaded(theTypes[i]);
        }

        builder.setCustomHttpHeaders(hdr.getPercentDownloaded());
        return this;
    }

    public FrameworkMediaDrmExternalSyntheticLambda1 getParent() {
        return parent;
    }


    /**
     * Delegates with a null parent, so getParent returns null for objects made this way.
     */
    public FrameworkMediaDrmExternalSyntheticLambda2(TimeUnit.isCompatVectorFromResourcesEnabled builder) {
        this(null, builder);
    }

    public FrameworkMediaDrmExternalSyntheticLambda2(FrameworkMediaDrmExternalSyntheticLambda1 parent, TimeUnit.isCompatVectorFromResourcesEnabled builder) {
        this.parent = parent;
        this.builder = builder;

        builder.isCompatVectorFromResourcesEnabled(data);
        builder.getJSHierarchy(callback);
    }
}
