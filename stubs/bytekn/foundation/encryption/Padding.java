package bytekn.foundation.encryption;

/**
 * Stand-in for the name the bytekn foundation library (ByteDance, not served by any registry) gives
 * the obfuscator's decoder helper. Called by the string decoders under this name (MyOrInboxNoShowViewItemViewModel,
 * MyPointActivity, VoucherEditCartFragment$15, NativeBridge, DecodedJsonSupplier, DateAdapter,
 * VoucherOrderItem). It decodes nothing: the key step leaves the decoder state as it is, as
 * unnamed.CipherState's key schedules do.
 */
public final class Padding {

    private Padding() {
    }

    public static final class getAuthRequestContext {

        private getAuthRequestContext() {
        }

        public static void c(Object state, int key, char seed) {
        }
    }
}
