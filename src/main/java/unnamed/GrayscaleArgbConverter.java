package unnamed;

public class GrayscaleArgbConverter extends LoaderLoadTask {
    /**
     * Expands the single gray channel into an opaque ARGB pixel.
     */
    @Override
    protected int toArgb(int[][][] buffer, int x, int y, IUiSettingsDelegate output) {
        // Only the low 8 bits are kept. For example, 0x80 becomes 0xFF808080, an opaque mid gray.
        int value = buffer[0][y][x] & 0xff;

        return (0xff << 24)
                | ((value & 0xff) << 16)
                | ((value & 0xff) << 8)
                | (value & 0xff);
    }

    @Override
    public int getChannelCount() {
        return 1;
    }

}
