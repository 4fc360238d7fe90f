/*
 * Parses a PNG gAMA chunk by reading one integer from its bytes, which getGamma later turns into a
 * gamma value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class PngGammaChunk extends PngChunkBase
{
    public final int gammaRaw;

    public PngGammaChunk(int chunkLength, int chunkType,
            int crc, byte[] bytes) throws ImageReadException, IOException
    {
        super(chunkLength, chunkType, crc, bytes);
        gammaRaw = readIntField(
                "Gamma",
                new ByteArrayInputStream(bytes),
                "Not a Valid Png File: gAMA Corrupt");
    }

    public double getGamma()
    {
        // A raw value of 45455 gives 0.45455 and then a gamma of about 2.2; a raw zero yields
        // positive infinity, not an exception.
        double exponent = gammaRaw / 100000D;
        return 1D / (exponent);
    }
}
