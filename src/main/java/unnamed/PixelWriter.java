/*
 * Writes one pixel by looking up its red, green and blue values in a single table and storing them
 * as an opaque RGB value.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class PixelWriter extends PixelModelBase {
	private final int[] table;

	public PixelWriter(int bpp, int[] shifts, int amask, int rmask, int gmask, int[] table) {
		super(bpp, shifts, amask, rmask, gmask);
		this.table = table;
	}

	@Override
	public void writePixel(final BufferedImage out, final int[] pix, final int col, final int row) throws ImageReadException, IOException {
		// The table holds three planes of 2^shifts[0] entries each; for example, shifts[0] = 8 and
		// pix[0] = 5 read table[5], table[261] and table[517].
		final int shift = 1 << shifts[0];
		int offset = pix[0];
		int r = table[offset];
		int g = table[offset + 1 * shift];
		int b = table[offset + 2 * shift];
		// Alpha is forced to 0xff, and each entry loses its low 8 bits, so 0xABCD becomes 0xAB.
		out.setRGB(
				col, row,
				(0xff000000)
						| ((r >> 8) << 16)
						| ((g >> 8) << 8)
						| ((b >> 8) << 0));
	}
}
