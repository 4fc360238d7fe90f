/*
 * Loads bitmaps for file paths on a shared thread pool. It tries a disk cache first, and on a miss
 * decodes a downsampled, rotated copy of the file and writes it to disk. bindBitmap wraps
 * loadBitmap in a task and runs it on the pool. The callback then gets the bitmap and path on a
 * pool thread, and only when a bitmap was produced. The memory cache is filled only by disk hits
 * and is read and cleared on its own through getBitmapFromMemCache and clearCache.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderV2 {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final long KEEP_ALIVE = 10L;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ImageLoader#" + mCount.getAndIncrement());
        }
    };
    /**
     * Shared by every instance. On 4 cores it keeps 5 core threads with a maximum of 9, but
     * because the queue is unbounded, extra tasks wait in the queue and the pool stays at the core
     * size.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
            KEEP_ALIVE, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), sThreadFactory);
    private ImageResizer mImageResizer = new ImageResizer();
    private UploadPhotoLruCache mUploadPhotoLruCache;
    private UploadPhotoDiskLruCache mUploadPhotoDiskLruCache;

    private ImageLoaderV2(Context context) {
        mUploadPhotoLruCache = new UploadPhotoLruCache();
        mUploadPhotoDiskLruCache = new UploadPhotoDiskLruCache(context);
    }

    public static ImageLoaderV2 build(Context context) {
        return new ImageLoaderV2(context);
    }

    /**
     * Passes 0 for both requested dimensions to the resizer.
     */
    public void bindBitmap(final String pathName, final LoadedCallBack imageLoadedRunnable) {
        bindBitmap(pathName, imageLoadedRunnable, 0, 0);
    }

    public void bindBitmap(final String pathName, final LoadedCallBack imageLoadedRunnable, final int reqWidth, final int reqHeight) {
        Runnable loadBitmapTask = new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(pathName, reqWidth, reqHeight);
                // A failed load produces no callback at all, so callers get no signal that it
                // failed.
                if (bitmap != null) {
                    imageLoadedRunnable.run(bitmap, pathName);
                }
            }
        };
        THREAD_POOL_EXECUTOR.execute(loadBitmapTask);
    }


    private Bitmap loadBitmap(String pathName, int reqWidth, int reqHeight) {
        // Disk reads and decoding block, so a call on the main thread throws; tasks from
        // bindBitmap always run on pool threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Can not load bitmap from UI Thread.");
        }
        if (mUploadPhotoDiskLruCache != null) {
            Bitmap bitmap = mUploadPhotoDiskLruCache.loadBitMapFromDiskCache(pathName);
            if (bitmap != null) {
                // Disk hits also go into memory, which is the only way getBitmapFromMemCache can
                // later return a bitmap for this path.
                mUploadPhotoLruCache.addBitmapToMemoryCache(pathName, bitmap);
                return bitmap;
            }
        }
        Bitmap bitmap = mImageResizer.decodeSampledBitmapFromFile(pathName, reqWidth, reqHeight, IPhotoItem.ROTATE_AS_NEEDED);
        // A freshly decoded bitmap is written to disk but not kept in memory, so
        // getBitmapFromMemCache misses for that path until a later load finds it on disk.
        if (bitmap != null && mUploadPhotoDiskLruCache != null) {
            mUploadPhotoDiskLruCache.addBitmapToDiskCache(pathName, bitmap);
        }
        return bitmap;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mUploadPhotoLruCache.getBitmapFromMemCache(key);
    }

    public void clearCache() {
        mUploadPhotoLruCache.clearCache();
    }
}
