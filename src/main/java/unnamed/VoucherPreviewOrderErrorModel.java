/*
 * Adapts a KeySize so that it can serve as the error constants of an ErrorConstantsHolder.
 */
package unnamed;

public class VoucherPreviewOrderErrorModel extends ErrorConstantsHolder {
    private final KeySize delegate;

    @Override
    public ErrorConstants getErrorConstants() {
        return delegate;
    }

    public KeySize getDelegate() {
        return delegate;
    }

    public static final int FLAG_64 = 64;

    public static final int FLAG_128 = 128;

    /**
     * Returns the argument itself if it is already wrapped, null for null, and otherwise wraps the
     * result of KeySize.fromObject, so wrapping twice never nests.
     */
    public static VoucherPreviewOrderErrorModel wrap(Object delegate) {
        if (delegate instanceof VoucherPreviewOrderErrorModel) {
            return (VoucherPreviewOrderErrorModel) delegate;
        }
        return delegate != null ? new VoucherPreviewOrderErrorModel(KeySize.fromObject(delegate)) : null;
    }

    private VoucherPreviewOrderErrorModel(KeySize delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds the delegate from an int through SegmentItem, which the private constructor accepts
     * as a KeySize.
     */
    public VoucherPreviewOrderErrorModel(int value) {
        this(new SegmentItem(value));
    }
}
