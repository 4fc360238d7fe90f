package unnamed;

/**
 * Key-shift helper of the obfuscator's string decoders (BookingEditPreviewFragment calls A,
 * TokenSaveSuspendLambda deriveOffset). It decodes nothing: the shift is always 0.
 */
public final class ObfuscatorKeyShift {
    public static final ObfuscatorKeyShift newForSerialization = new ObfuscatorKeyShift();

    public int A(int key) {
        return 0;
    }

    public int deriveOffset(int key) {
        return 0;
    }
}
