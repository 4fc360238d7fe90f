/*
 * Byte-array raster whose dimensions, bit depth and values all go to the base constructor.
 */
package unnamed;

import java.io.IOException;

public class ByteRasterData extends RasterData {
    public ByteRasterData(int sizeX, int sizeY, int bitDepth, byte[] values) throws IOException {
        super(sizeX, sizeY, bitDepth, values);
    }
}
