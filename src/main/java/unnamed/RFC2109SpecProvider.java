package unnamed;

/**
 * A character mix of the obfuscator's string decoders (the callers of
 * bytekn.foundation.encryption.Padding use it too). It decodes nothing: the mix gives 0, as
 * CipherState's mixes do.
 */
public final class RFC2109SpecProvider {

    private RFC2109SpecProvider() {
    }

    public static char e(int key, char seed) {
        return 0;
    }
}
