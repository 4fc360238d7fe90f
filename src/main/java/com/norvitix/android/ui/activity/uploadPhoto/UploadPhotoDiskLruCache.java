/*
 * Stores bitmaps in a size-limited disk cache in a directory under the app's cache area, keyed by
 * a hash of the source file path. The constructor opens the cache only if the directory exists or
 * can be created and has more usable space than the limit. Otherwise the cache stays null, and
 * both load and add do nothing. Bitmaps are written as JPEG at quality 50 and read back by
 * decoding the entry's file descriptor.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.DiskCache;
import unnamed.DiskCacheUtil;

public class UploadPhotoDiskLruCache {

    /**
     * 50 MB (52,428,800 bytes): the cache's size limit, and also the usable space the directory
     * must exceed for the cache to open.
     */
    private static final long DISK_CACHE_SZIE = 1024 * 1024 * 50;
    /**
     * Index of the one stream read and written for each entry.
     */
    private static final int DISK_CACHE_INDEX = 0;
    private static final int IO_BUFFER_SIZE = 1024 * 8;
    private static final String PATH = "NorviTix/Bitmap";
    private DiskCache mDiskLruCache;

    public UploadPhotoDiskLruCache(Context context) {
        if (context != null) {
            File diskCacheDir = getDiskCacheDir(context, PATH);
            if (diskCacheDir.exists() || diskCacheDir.mkdirs()) {
                // For example, with 40 MB usable the cache never opens and this instance does
                // nothing for its whole life.
                if (getUsableSpace(diskCacheDir) > DISK_CACHE_SZIE) {
                    try {
                        mDiskLruCache = DiskCache.open(diskCacheDir, 1, 1, DISK_CACHE_SZIE);
                    } catch (IOException e) {
                        // A failure to open is printed and leaves the cache null.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public Bitmap loadBitMapFromDiskCache(String pathName) {
        if (mDiskLruCache != null && pathName != null) {
            Bitmap bitmap = null;
            // The key is derived from the path exactly as in addBitmapToDiskCache, so a path
            // written there is found here.
            String key = DiskCacheUtil.hashKeyForDisk(pathName);
            try {
                DiskCache.Snapshot snapShot = mDiskLruCache.get(key);
                if (snapShot != null) {
                    // The cast needs the entry stream to be a FileInputStream, since only that
                    // type gives a file descriptor to decode from.
                    FileInputStream in = (FileInputStream) snapShot.getInputStream(DISK_CACHE_INDEX);
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(in.getFD());
                    } finally {
                        in.close();
                    }
                }
            } catch (OutOfMemoryError | IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }
        return null;
    }

    public void addBitmapToDiskCache(String pathName, Bitmap bitmap) {
        if (mDiskLruCache != null && bitmap != null && pathName != null) {
            String key = DiskCacheUtil.hashKeyForDisk(pathName);
            try {
                DiskCache.Editor editor = mDiskLruCache.edit(key);
                // A null editor skips the write without any report.
                if (editor != null) {
                    OutputStream out = editor.newOutputStream(DISK_CACHE_INDEX);
                    // JPEG at quality 50, so the cached copy drops any transparency and loses
                    // detail compared with the bitmap passed in.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    editor.commit();
                }
            } catch (IOException e) {
                // Write failures are printed and never reported to the caller.
                e.printStackTrace();
            }
        }

    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        boolean externStorageAvailable = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        final String cachePath;
        // Uses the external cache directory when storage is mounted and that directory is
        // available, and the internal cache directory otherwise; the result is that path plus
        // "/NorviTix/Bitmap".
        if (externStorageAvailable && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private long getUsableSpace(File path) {
        // Below API 9, usable space is computed from StatFs as block size times available blocks,
        // with both cast to long before multiplying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return path.getUsableSpace();
        }
        final StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

}
