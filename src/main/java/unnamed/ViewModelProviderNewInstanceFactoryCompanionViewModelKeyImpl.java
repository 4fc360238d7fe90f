/*
 * Holds the inputs for a key derivation function: a required seed, an optional label and context,
 * and a counter length in bits. The constructor rejects a null seed and any counter length outside
 * the four allowed sizes. It stores a null label or context as an empty array, so the getters
 * never hand back null. Label and context are passed through
 * shouldClearStuckCaptions.getAuthRequestContext both when stored and when returned.
 */
package unnamed;

public final class ViewModelProviderNewInstanceFactoryCompanionViewModelKeyImpl implements ReactNativeHost {
    private byte[] seed;

    private byte[] label;

    private byte[] context;

    private int counterLength;

    /**
     * Passes a null label, so getAuthRequestContext returns an empty array for instances built
     * this way.
     */
    public ViewModelProviderNewInstanceFactoryCompanionViewModelKeyImpl(byte[] seed, byte[] context, int counterLength)
    {
        this(seed, null, context, counterLength);
    }

    public ViewModelProviderNewInstanceFactoryCompanionViewModelKeyImpl(byte[] seed,
                                                                        byte[] label,
                                                                        byte[] context,
                                                                        int counterLength)
    {
        if (seed == null) {
            throw new IllegalArgumentException("A KDF requires Ki (a seed) as input");
        }

        this.seed = shouldClearStuckCaptions.getAuthRequestContext(seed);

        if (label == null) {
            this.label = new byte[0];
        }
        else {
            this.label = shouldClearStuckCaptions.getAuthRequestContext(label);
        }

        if (context == null) {
            this.context = new byte[0];
        }
        else {
            this.context = shouldClearStuckCaptions.getAuthRequestContext(context);
        }


        // Only 8, 16, 24 or 32 are accepted, so for example 12 throws IllegalArgumentException and
        // leaves no instance built.
        if (counterLength != 8
                && counterLength != 16
                && counterLength != 24
                && counterLength != 32) {
            throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }

        this.counterLength = counterLength;
    }

    public int getPercentDownloaded() {
        return this.counterLength;
    }

    public byte[] setCustomHttpHeaders() {
        return this.seed;
    }

    public byte[] getJSHierarchy() {
        return shouldClearStuckCaptions.getAuthRequestContext(this.context);
    }

    public byte[] getAuthRequestContext() {
        return shouldClearStuckCaptions.getAuthRequestContext(this.label);
    }

    /**
     * Returns the same context bytes as getJSHierarchy.
     */
    public byte[] isCompatVectorFromResourcesEnabled() {
        return shouldClearStuckCaptions.getAuthRequestContext(this.context);
    }
}
