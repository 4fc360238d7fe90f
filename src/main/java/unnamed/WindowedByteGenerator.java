package unnamed;

/**
 * Buffers bytes from the wrapped generator in a fixed-size window and serves them from it.
 * Reseeding discards whatever is left in the window.
 */
public class WindowedByteGenerator implements ByteGenerator {
    private final ByteGenerator generator;
    private byte[] window;
    private int index;

    public WindowedByteGenerator(ByteGenerator generator, int windowSize) {
        if (generator == null) {
            throw new IllegalArgumentException("generator cannot be null");
        }
        if (windowSize < 2) {
            throw new IllegalArgumentException("windowSize must be at least 2");
        }
        this.generator = generator;
        this.window = new byte[windowSize];
    }

    @Override
    public void nextBytes(byte[] b) {
        this.fillWindow(b, 0, b.length);
    }

    @Override
    public void nextBytes(byte[] b, int off, int len) {
        this.fillWindow(b, off, len);
    }

    @Override
    public void addSeed(byte[] b) {
        // need synchronized to synchronize update to this.index
        synchronized (this) {
            // Zeroing the index makes the next read refill from the reseeded generator instead of
            // serving bytes drawn before the seed.
            this.index = 0;
            this.generator.addSeed(b);
        }
    }

    @Override
    public void addSeed(long seed) {
        // need synchronized to synchronize update to this.index
        synchronized (this) {
            this.index = 0;
            this.generator.addSeed(seed);
        }
    }

    // Hands out the buffered bytes in reverse order, refilling the window when it runs empty.
    private void fillWindow(byte[] b, int off, int len) {
        // need synchronized to synchronize update to this.index
        synchronized (this) {
            for (int i = 0; i < len; i++) {
                if (this.index < 1) {
                    this.generator.nextBytes(this.window, 0, this.window.length);

                    this.index = this.window.length;
                }
                // With a window of 4 filled as w0..w3, reads return w3, w2, w1, w0 and then
                // trigger a refill.
                b[i + off] = this.window[--this.index];
            }
        }
    }
}
