/*
 * Converts an image to a PBM bitmap: a header with the format digit and the dimensions, then one
 * bit per pixel from its RGB average, packed eight to a byte or written as space-separated digits.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.sanselan.ImageWriteException;

// Writes a PBM bitmap, either packed binary (P4) or plain text (P1).
public class RequestConfig extends onDetached implements Stopwatch1
{
	public RequestConfig(boolean isAsciiFormat)
	{
		super(isAsciiFormat);
	}

	@Override
	public void getJSHierarchy (BufferedImage src, OutputStream os, Map params)
			throws ImageWriteException, IOException
	{
		os.write('P');
		os.write(getJSHierarchy  ? '4': '1');
		os.write(' ');
		int width = src.getWidth();
		int height = src.getHeight();
		os.write((width+"").getBytes());
		os.write(' ');
		os.write((height+"").getBytes());
		os.write(' ');

		int data = 0;
		int data_bits = 0;

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int argb = src.getRGB(x, y);
				int r = (argb >> 16) & 0xff;
				int g = (argb >> 8) & 0xff;
				int b = (argb) & 0xff;
				// A channel average above 127 gives bit 0 and anything else gives 1, so 200,100,0
				// averages 100 and becomes 1; alpha is ignored.
				boolean isBlack = (r + g + b) / 3 > 127;
				int bit = isBlack?0:1;

				if (getJSHierarchy )
				{
					// Bits shift in from the low end, so the first pixel of each group of eight
					// lands in the most significant bit.
					data = (data << 1) | (bit & 0x1);
					data_bits++;
					if (data_bits >= 8)
					{
						os.write((byte) data);
						data = 0;
						data_bits = 0;
					}
				}
				else
				{
					os.write((bit + "").getBytes());
					os.write(' ');
				}
			}

			// pad the last byte of each row
			if (getJSHierarchy  && data_bits > 0)
			{
				// Each row ends on a byte boundary: width 10 leaves 2 bits, shifted left by 6 so
				// the unused low bits are zero.
				data = data << (8 - data_bits);
				os.write((byte) data);
				data = 0;
				data_bits = 0;
			}
		}
	}
}
