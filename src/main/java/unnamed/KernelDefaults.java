package unnamed;

/** Kernel values used when the AID configuration leaves them out. */
public final class KernelDefaults {
    private KernelDefaults() {
    }

    /**
     * The terminal CVM required limit (n 12, 6 bytes) when the AID level has none: zero, so every
     * amount needs cardholder verification.
     */
    public static final byte[] DEFAULT_CVM_REQUIRED_LIMIT = new byte[6];
}
