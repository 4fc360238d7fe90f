/*
 * Process-wide, string-keyed cache of ImageAsset values backed by an androidx LruCache and reached
 * through one shared instance.
 */
package unnamed;

import androidx.collection.LruCache;

/**
 * Thread-safe LRU cache keyed by string.
 */
public class ImageAssetCache {
  private  static final int MAX_ENTRIES = 10;

  private static final ImageAssetCache INSTANCE = new ImageAssetCache();

  /**
   * The bound is 10 * 1024 * 1024 = 10,485,760 in LruCache size units, as counted by its sizeOf.
   */
  private final LruCache<String, ImageAsset> cache =
      new LruCache<String, ImageAsset>(MAX_ENTRIES * 1024 * 1024);

  public static ImageAssetCache getInstance() {
    return INSTANCE;
  }

  ImageAssetCache() {
  }

  /**
   * A null key reads as a miss here, and put silently drops it.
   */
  public ImageAsset get(String key) {
    if (key == null) {
      return null;
    }

    return cache.get(key);
  }

  public void put(String key, ImageAsset bitmap) {
    if (key == null) {
      return;
    }

    cache.put(key, bitmap);
  }
}
