/*
 * Turns four channel planes, indexed [channel][y][x], into one packed pixel colour with each 8-bit
 * sample inverted, so 0 becomes 255 and 200 becomes 55; the channel count matches the four planes
 * read.
 */
package unnamed;

public class PoiModelQueuingInfo1 extends LoaderLoadTask {
    @Override
    protected int getColor(int[][][] chooserLatitudes, int x, int y, IUiSettingsDelegate assetData) {
        // Each of the four channel planes is inverted before packing
        return AVCEncoderStatus.packColor(
                255 - (chooserLatitudes[0][y][x] & 0xFF),
                255 - (chooserLatitudes[1][y][x] & 0xFF),
                255 - (chooserLatitudes[2][y][x] & 0xFF),
                255 - (chooserLatitudes[3][y][x] & 0xFF));
    }

    @Override
    public int getChannelCount() {
        return 4;
    }
}
