/*
 * Declares a bitmap source that loads by URI, clears separate memory and disk caches, and can be
 * released.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {

	public abstract Bitmap loadBitmap(String uri);

	public abstract void clearMemoryCache();

	public abstract void clearDiskCache();

	public abstract void release();

	public abstract void applyDelta(BitmapHolder holder, AsyncBitmap asyncBitmap, String from);
}
