/*
 * Single-channel color format: reports one channel, and apply returns 0 for every pixel.
 */
package unnamed;

/**
 * 1通道格式类。
 */
public class OneColorFormat extends ColorFormat {

    @Override
    public int getChannelCount() {
        return 1;
    }

    @Override
    protected int apply(int[][][] rgb, int i, int j, SettingsDelegate settingsDelegate) {
        return 0;
    }
}
