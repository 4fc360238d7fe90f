package unnamed;

/**
 * Precomputed 256-entry gamma curve with exponent nu / de for 8-bit color components.
 */
public class GammaTable {
    private static final boolean debug = false;
    
    private final int[] table = new int[256];
    
    public GammaTable(double nu, double de) {
        for (int i = 0; i < 256; i++) {
            table[i] = computeEntry(i, nu, de);
        }
    }
    
    /**
     * val must be in 0..255, or the array access throws.
     */
    public int lookup(int val) {
        return table[val];
    }
    
    /**
     * Replace each of the three low color components with its value in the
     * gamma table, keeping the top byte unchanged.
     * 
     * @param abgrWithAlpha - a packed color value
     * @return the color value with the gamma applied
     */
    public int applyGamma(int abgrWithAlpha) {
        // Each component is masked to 8 bits before lookup and shifted back into place, leaving
        // the top byte as it was.
        int result = abgrWithAlpha & 0xff000000 //alpha
                |
                ((lookup((abgrWithAlpha >> 16) & 0xff) & 0xff) << 16)
                |
                ((lookup((abgrWithAlpha >> 8) & 0xff) & 0xff) << 8)
                |
                (lookup(abgrWithAlpha & 0xff) & 0xff);
        return result;
    }

    private int computeEntry(int origVal, double nu, double de) {
        // For example, with nu = 1 and de = 2.2, entry 128 is round((128 / 255)^0.4545 x 255) =
        // round(186.4) = 186; for any positive exponent, 0 and 255 map to themselves.
        return (int) (Math.round(Math.pow(((double) origVal) / 255d, nu / de) * 255d));
    }
}
