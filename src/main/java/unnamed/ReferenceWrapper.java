/*
 * Wraps an accessgetTagsp and forwards identifier, value and
 * containerColor_0d7_KjUmaterial3_release_2 lookups to it.
 */
package unnamed;

public class ReferenceWrapper extends getEnterAnim {
    private accessgetTagsp delegate;

    public ReferenceWrapper(setOnTouchImageViewListener that, ViewOscillatorElevationSet other) {
        this.delegate = new accessgetTagsp(that, other);
    }

    public ReferenceWrapper(setOnTouchImageViewListener that) {
        this.delegate = new accessgetTagsp(that);
    }

    /**
     * Builds the delegate through the static factory instead of a constructor.
     */
    private ReferenceWrapper(sliceArray_ZRhS8yI that) {
        this.delegate = accessgetTagsp.isCompatVectorFromResourcesEnabled(that);
    }

    /**
     * An existing ReferenceWrapper is returned as is, and null gives null. Any other object is
     * first converted by sliceArray_ZRhS8yI.setCustomHttpHeaders and then wrapped through the
     * private constructor.
     */
    public static ReferenceWrapper wrap(Object instance) {
        if (instance instanceof ReferenceWrapper) {
            return (ReferenceWrapper) instance;
        } else if (instance != null) {
            return new ReferenceWrapper(sliceArray_ZRhS8yI.setCustomHttpHeaders(instance));
        }

        return null;
    }

    public setOnTouchImageViewListener getIdentifier() {
        return this.delegate.getAuthRequestContext();
    }

    public ViewOscillatorElevationSet getValue() {
        return this.delegate.isCompatVectorFromResourcesEnabled();
    }

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        return this.delegate.containerColor_0d7_KjUmaterial3_release_2();
    }
}
