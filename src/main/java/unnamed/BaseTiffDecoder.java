/*
 * Shared base for TIFF strip decoders; subclasses implement decode and call these helpers per
 * strip and pixel. decompress turns a strip into raw bytes according to its compression code.
 * unpackSamples reads one value per bit depth and scales it to 8 bits. applyPredictor undoes
 * horizontal differencing using predictorState, which carries each sample's previous value across
 * calls, so pixels must be fed in order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public abstract class BaseTiffDecoder implements parsePathSegments {
	private int decodedStripCount = 0;

	protected final TESystemUtils header;
	protected final int bitDepths[];
	protected final int predictor;
	protected final int samplesPerPixel;

	protected final int predictorState[];

	public BaseTiffDecoder(TESystemUtils header, int[] bitDepths, int predictor, int samplesPerPixel) {
		super();
		this.header = header;
		this.bitDepths = bitDepths;
		this.samplesPerPixel = samplesPerPixel;
		this.predictor = predictor;

		predictorState = new int[samplesPerPixel];
	}

	public abstract void decode(BufferedImage dst) throws ImageReadException,
			IOException;

	protected int[] unpackSamples(webType bis)
			throws ImageReadException, IOException {
		int result[] = new int[bitDepths.length];
		for (int i = 0; i < bitDepths.length; i++) {
			int bitDepth = bitDepths[i];
			int sample = bis.getJSHierarchy(bitDepth);

			// scale to 8 bits; a set lowest bit of the raw sample fills the new low bits
			if (bitDepth < 8) {
				// Example with 4-bit samples: 5 shifts to 0x50, and its low bit is set, so the
				// result is 0x5F. A sample of 4 becomes 0x40. A 16-bit sample 0xABCD becomes 0xAB.
				int shifted = sample << (8 - bitDepth);
				if ((sample & 1) > 0)
					sample = ((1 << (8 - bitDepth)) - 1) | shifted;
				else
					sample = shifted;
			} else if (bitDepth > 8)
				sample >>= bitDepth - 8;

			result[i] = sample;
		}
		return result;
	}

	/**
	 * Only predictor 2 changes samples, adding the stored previous value modulo 256. When the
	 * passed count is 0, samples are kept as-is and only recorded as the starting state.
	 */
	protected int[] applyPredictor(int[] decodedSamples, int decodedStripCount) {
		if (predictor == 2) { // Horizontal differencing
			for (int i = 0; i < decodedSamples.length; i++) {
				if (decodedStripCount > 0) {
					decodedSamples[i] = (decodedSamples[i] + predictorState[i]) & 0xFF;
				}
				predictorState[i] = decodedSamples[i];
			}
		}
		return decodedSamples;
	}

	protected byte[] decompress(byte[] imageStripData, int compression,
			int rowsPerStrip) throws ImageReadException, IOException {
		// Code 1 returns the input unchanged. Code 2 and any unlisted code throw. Code 32773 also
		// increments the instance counter.
		switch (compression) {
		case 1:
			break;
		case 2:
			throw new ImageReadException("Tiff: unknown compression: " + compression);
		case 5:
			ByteArrayInputStream is = new ByteArrayInputStream(imageStripData);
			processIntent decompressor = new processIntent(8, 77);
			decompressor.isCompatVectorFromResourcesEnabled();
			imageStripData = decompressor.isCompatVectorFromResourcesEnabled(is,
					rowsPerStrip);
			break;
		case 32773:
			imageStripData = new ColorCircleView().getPercentDownloaded(
					imageStripData, rowsPerStrip);
			decodedStripCount++;
			break;
		default:
			throw new ImageReadException("Tiff: unknown compression: " + compression);
		}
		return imageStripData;
	}

}
