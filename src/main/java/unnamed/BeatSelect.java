package unnamed;

public class BeatSelect extends EncodedStructure {
    /**
     * Returns the given object as a {@code BeatSelect}, wrapping it when
     * necessary, or {@code null} if it is {@code null}.
     */
    public static BeatSelect from(final Object fragment

    ) {

        if (fragment instanceof BeatSelect) {
            return (BeatSelect) fragment;
        } else if (fragment != null) {
            // Any other non-null object is parsed as an encoded sequence and wrapped.
            return new BeatSelect(EncodedSequence.parse(fragment));
        } else {
            return null;
        }
    }

    public BeatSelect(final EncodedValue selector) {

        super(selector);
    }

    /**
     * Used by from to wrap a parsed sequence.
     */
    protected BeatSelect(final EncodedSequence binary) {

        super(binary);
    }
}
