package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Looper;
import android.provider.MediaStore;

import com.belritec.util.Log;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads bitmaps and video frames on a shared pool. Callbacks run on the pool thread and only for
 * non-null results.
 */
public class ImageLoader {

    private static final long KEEP_ALIVE_SECONDS = 10L;
    /**
     * For example, 4 CPUs give a core size of 5 and a maximum of 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = 1 + CPU_COUNT;
    private static final int MAXIMUM_POOL_SIZE = 1 + (CPU_COUNT * 2);
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "ImageLoader#" + threadNumber.getAndIncrement());
        }
    };
    /**
     * The queue is unbounded, so the pool never grows beyond CORE_POOL_SIZE. Further tasks wait in
     * the queue, and the keep-alive never takes effect.
     */
    private static final Executor EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            THREAD_FACTORY);

    private DiskCache diskCache = new DiskCache();
    private MemoryCache memoryCache;
    private BitmapDecoder mDecoder = new BitmapDecoder();

    private ImageLoader(Context context) {
        memoryCache = new MemoryCache(context);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(context);
    }

    public void loadBitmap(String path, BitmapCallback callback) {
        // Zero sizes are passed straight to the decoder.
        loadBitmap(path, callback, 0, 0);
    }

    public void loadVideo(String path, BitmapCallback callback, int reqWidth, int reqHeight) {
        Runnable loaderTask = () -> {
            Bitmap bitmap = loadVideoFrame(path, reqWidth, reqHeight);
            if (bitmap != null) {
                callback.onBitmapLoaded(bitmap, path);
            }
        };
        EXECUTOR.execute(loaderTask);
    }

    public void loadBitmap(String path, BitmapCallback callback, int reqWidth, int reqHeight) {
        Runnable loaderTask = new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decodeBitmap(path, reqWidth, reqHeight);
                if (bitmap != null) {
                    callback.onBitmapLoaded(bitmap, path);
                }
            }
        };
        EXECUTOR.execute(loaderTask);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix, true);
    }

    /**
     * Returns 0 when the file cannot be read or the orientation is normal, flipped or unknown.
     */
    public static int getExifRotation(String path) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }
        return degree;
    }

    /**
     * Same mapping as getExifRotation, applied to the bitmap. Other orientations return the input
     * unchanged.
     */
    private Bitmap applyExifRotation(Bitmap input, String path) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        if (exif != null) {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    input = rotateBitmap(input, 90f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    input = rotateBitmap(input, 180f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    input = rotateBitmap(input, 270f);
                    break;
                default:
                    break;
            }
        }
        return input;
    }

    private Bitmap loadVideoFrame(String url, int reqWidth, int reqHeight) {
        // Retrieval blocks, so calls on the main thread are refused with an exception.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Can not load bitmap from UI Thread.");
        }
        Bitmap bmp = null;
        if (memoryCache != null) {
            bmp = memoryCache.getBitmap(url);
            if (bmp != null) {
                // A memory hit is also written to the disk cache.
                diskCache.put(url, bmp);
                return bmp;
            }
        }

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(url);
            String duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // getFrameAtTime takes microseconds, so durationInMs actually holds microseconds. For
            // example, 10000 ms becomes 10000000, and the frame near 5000000 is taken.
            long durationInMs = Long.parseLong(duration) * 1000;
            // A missing duration or frame throws here and falls through to the thumbnail path.
            bmp = Objects.requireNonNull(retriever.getFrameAtTime(durationInMs / 2, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
            retriever.release();
        } catch (Exception e) {
            Log.e("error", e);
            bmp = ThumbnailUtils.createVideoThumbnail(url,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        } finally {
            // Whatever frame either path produced goes into both caches. With no memory cache,
            // nothing is cached.
            if (bmp != null && memoryCache != null) {
                memoryCache.putBitmap(url, bmp);
                diskCache.put(url, bmp);
            }
        }
        return bmp;
    }

    private Bitmap decodeBitmap(String url, int reqWidth, int reqHeight) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Can not load bitmap from UI Thread.");
        }
        Bitmap bmp = null;
        if (memoryCache != null) {
            bmp = memoryCache.getBitmap(url);
            if (bmp != null) {
                diskCache.put(url, bmp);
                return bmp;
            }
        }
        // Decoded images are rotated before caching, so cached bitmaps are already upright. Only
        // the memory cache is filled here.
        bmp = mDecoder.decodeFile(url, reqWidth, reqHeight, true);
        if (bmp != null) {
            bmp = applyExifRotation(bmp, url);
            if (memoryCache != null) {
                memoryCache.putBitmap(url, bmp);
            }
        }
        return bmp;
    }

    public Bitmap getCachedBitmap(String key) {
        // Reads only the disk cache.
        return diskCache.get(key);
    }

    public void clearCache() {
        // Only the disk cache is cleared; memoryCache keeps its entries.
        diskCache.clear();
    }
}
