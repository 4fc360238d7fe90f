/*
 * Keeps decoded bitmaps in an in-memory LRU cache sized to one eighth of the app's maximum heap.
 * Entries are keyed by DiskCacheUtil's hash of the file path, and lookup and insert hash the path
 * the same way, so callers pass the raw path.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import unnamed.DiskCacheUtil;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Map;
import java.util.Set;

public class UploadPhotoLruCache {
    private LruCache<String, Bitmap> mMemoryCache; // 缓存

    public UploadPhotoLruCache() {
        // Sizes are in kilobytes: with a 256 MB heap, maxMemory is 262144 and the cache holds
        // 32768 KB before evicting least recently used entries.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // This must use the same unit as the limit. A 1000x1000 ARGB_8888 bitmap has 4000
                // row bytes and counts as 4000*1000/1024 = 3906 KB.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    public void addBitmapToMemoryCache(String pathName, Bitmap bitmap) {
        if (pathName == null || bitmap == null) {
            return;
        }
        String hashKey = DiskCacheUtil.hashKeyForDisk(pathName);
        // An existing entry for the same path is kept, so the first bitmap stored for a path wins.
        if (getBitmapFromMemCache(pathName) == null) {
            mMemoryCache.put(hashKey, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String pathName) {
        if (pathName == null) {
            return null;
        }
        String hashKey = DiskCacheUtil.hashKeyForDisk(pathName);
        return mMemoryCache.get(hashKey);
    }

    public void clearCache() {
        if (mMemoryCache != null) {
            Map<String, Bitmap> map = mMemoryCache.snapshot();
            Set<String> set = map.keySet();
            for (String key : set) {
                Bitmap bitmap = map.get(key);
                // Each cached bitmap is recycled, freeing its pixels, before the entries are
                // evicted.
                bitmap.recycle();
            }
            if (mMemoryCache.size() > 0) {
                mMemoryCache.evictAll();
            }
        }
    }
}
