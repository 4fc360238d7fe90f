/*
 * Loads an image file as a Bitmap whose shorter side ends near 1080 pixels. decodeFile first reads
 * only the bounds, picks a power-of-two sample size, decodes in RGB_565, and rotates by the EXIF
 * orientation. It then passes the result to resizeBitmap, which scales it down when both sides
 * exceed 1080. A null path or any exception yields null.
 */
package com.norvitix.android.network.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;

public class ImageUtil {
	public static final int BITMAP_SIZE_FOR_READ_FROM_DEVICE = 1080;
	public static final int BITMAP_SIZE_FOR_PUBLISH = 1080;

	public static Bitmap decodeFile(String filePath) {
		if (null == filePath) {
			return null;
		}
		try {
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// Only the dimensions are read here, so no pixel memory is allocated for this pass.
			o.inJustDecodeBounds = true;
			FileInputStream fis = new FileInputStream(filePath);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true) {
				// Halves while both halves stay at or above 1080; for 4000x3000 one halving gives
				// 2000x1500, the next would give 1000, so scale stays 2.
				if (width_tmp / 2 < BITMAP_SIZE_FOR_READ_FROM_DEVICE || height_tmp / 2 < BITMAP_SIZE_FOR_READ_FROM_DEVICE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// A 1500x1200 image never halves, so it is decoded at full size and resizeBitmap
			// brings its shorter side down to 1080.
			if (scale == 1) {
				if (width_tmp / 2 >= BITMAP_SIZE_FOR_READ_FROM_DEVICE && height_tmp / 2 >= BITMAP_SIZE_FOR_READ_FROM_DEVICE) {
					scale += 1;
				}
			}

			// Decode with inSampleSize
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inSampleSize = scale;
			// RGB_565 uses two bytes per pixel and keeps no alpha channel.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inDither = true;
			Bitmap bmp = BitmapFactory.decodeFile(filePath, opt);

			ExifInterface exif = new ExifInterface(filePath);
			// Missing orientation defaults to 1; 6, 3 and 8 map to 90, 180 and 270 degree
			// rotations.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			Matrix m = new Matrix();
			if (orientation == 6) {
				m.postRotate(90);
				// The rotated copy is filtered; resizeBitmap then sees the swapped width and
				// height.
				return resizeBitmap(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true));
			} else if (orientation == 3) {
				m.postRotate(180);
				return resizeBitmap(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true));
			} else if (orientation == 8) {
				m.postRotate(270);
				return resizeBitmap(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true));
			} else {
				return resizeBitmap(bmp);
			}

		} catch (Exception e) {

		}
		// Reached only when an exception was caught and ignored above.
		return null;
	}

	public static Bitmap resizeBitmap(final Bitmap bitmap) {
		// Both sides must exceed 1080; a 2000x900 bitmap is returned unchanged.
		if (bitmap.getWidth() > 1080 && bitmap.getHeight() > 1080) {
			float offset = 1080.0f / bitmap.getHeight();
			float hor_offset = 1080.0f / bitmap.getWidth();
			// use the larger factor so the shorter side ends at 1080
			if (!(offset > hor_offset)) {
				offset = hor_offset;
			}
			// For 2000x1500 the factors are 0.72 and 0.54, so 0.72 wins and gives 1440x1080; ceil
			// keeps float error from landing at 1079.
			return Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * offset), (int) Math.ceil(bitmap.getHeight() * offset), true);
		} else {
			return bitmap;
		}
	}
}
