/*
 * Loads images in two ways. A Request from load() gathers placeholder, size, crop and fade
 * settings and hands them to Glide for an ImageView when into() runs. loadBitmap and loadVideo
 * instead run on a static thread pool shared by all loaders. Each looks in memoryCache by path, or
 * else decodes a sampled, EXIF-rotated file or grabs a video frame, stores the result, and calls
 * the listener on the pool thread only when a bitmap exists. diskCache, a map held in memory, gets
 * bitmaps on memory-cache hits and on video decodes; getCachedBitmap reads it and clearCache
 * empties it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norvitix.android.NorviTixApplication;

import com.belritec.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoader {

    private static final long KEEP_ALIVE_SECONDS = 10L;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * One more thread than there are processors, so 4 CPUs give 5 core threads and a
     * MAXIMUM_POOL_SIZE of 9.
     */
    private static final int CORE_POOL_SIZE = 1 + CPU_COUNT;
    private static final int MAXIMUM_POOL_SIZE = 1 + (CPU_COUNT * 2);
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are named ImageLoader#1, ImageLoader#2 and so on, from one counter shared by
            // every thread this factory makes.
            return new Thread(runnable, "ImageLoader#" + threadNumber.getAndIncrement());
        }
    };
    /**
     * Static, so every ImageLoader, including ones from create(), queues its background decodes on
     * this one pool.
     */
    private static final Executor EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            THREAD_FACTORY);

    /**
     * Keyed by path; unlike memoryCache, this is the store that getCachedBitmap reads and
     * clearCache empties.
     */
    private DiskCache diskCache = new DiskCache();
    /**
     * Built from the context in the constructor; the decode paths still test it for null before
     * use.
     */
    private BitmapCache memoryCache;
    private BitmapDecoder mDecoder = new BitmapDecoder();

    private ImageLoader(Context context) {
        memoryCache = new BitmapCache(context);
    }

    /**
     * Each call gives a loader with its own caches, separate from getInstance()'s, though all
     * loaders share EXECUTOR.
     */
    public static ImageLoader create(Context context) {
        return new ImageLoader(context);
    }

    private static ImageLoader instance;

    /**
     * The shared loader, made with the application context, for the item binders' url and
     * resource requests.
     */
    public static synchronized ImageLoader getInstance() {
        // Made on the first call; synchronized keeps two threads from each building an instance.
        if (instance == null) {
            instance = new ImageLoader(NorviTixApplication.getInstance());
        }
        return instance;
    }

    /**
     * Nothing loads until into() is called on the returned Request.
     */
    public Request load(String url) {
        return new Request(url);
    }

    /**
     * The resource id is boxed and handed to Glide as the model.
     */
    public Request load(int resId) {
        return new Request(resId);
    }

    /**
     * Stops a pending request for the view and clears what it shows, so a recycled row does not
     * get an old image.
     */
    public void cancel(ImageView view) {
        Glide.with(view).clear(view);
    }

    /**
     * One image request, run through Glide when into() is called. The view size is always used,
     * so fit() only marks the call; crops and transforms are applied in the order given.
     */
    public static final class Request {
        /**
         * A String url or a boxed resource id, passed as is to Glide's load(Object).
         */
        private final Object model;
        /**
         * Each option call stores the returned RequestOptions, so later calls build on earlier
         * ones.
         */
        private RequestOptions options = new RequestOptions();
        /**
         * Kept in call order, so centerCrop().transform(t) crops before t runs.
         */
        private final List<Transformation<Bitmap>> transforms = new ArrayList<>();
        /**
         * On by default; into() then adds Glide's cross-fade transition.
         */
        private boolean fade = true;

        Request(Object model) {
            this.model = model;
        }

        public Request placeholder(int resId) {
            options = options.placeholder(resId);
            return this;
        }

        public Request fit() {
            return this;
        }

        public Request centerCrop() {
            transforms.add(new CenterCrop());
            return this;
        }

        public Request centerInside() {
            transforms.add(new CenterInside());
            return this;
        }

        public Request noFade() {
            fade = false;
            return this;
        }

        /**
         * A size of 0 takes the other size, e.g. resize(0, 120) loads at 120 x 120.
         */
        public Request resize(int width, int height) {
            options = options.override(width > 0 ? width : height, height > 0 ? height : width);
            return this;
        }

        public Request transform(Transformation<Bitmap> transformation) {
            transforms.add(transformation);
            return this;
        }

        public void into(ImageView view) {
            // No listener is attached, so load results are not reported to the caller.
            into(view, null);
        }

        /**
         * The listener hears onSuccess when the image is shown and onError when the load fails.
         */
        public void into(ImageView view, final ImageLoadListener listener) {
            RequestOptions requestOptions = options;
            // With no transforms the options go to Glide unchanged; otherwise every added
            // transform is chained into one MultiTransformation.
            if (!transforms.isEmpty()) {
                requestOptions = requestOptions.transform(new MultiTransformation<>(transforms));
            }
            // Glide.with(view) ties the load to the view's lifecycle, and into(view) below
            // replaces any earlier request on the same view.
            RequestBuilder<Drawable> builder = Glide.with(view).load(model).apply(requestOptions);
            if (fade) {
                builder = builder.transition(DrawableTransitionOptions.withCrossFade());
            }
            if (listener != null) {
                builder = builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        listener.onError(e);
                        // Returning false lets Glide go on and update the view itself after the
                        // listener runs; e may be null.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        listener.onSuccess();
                        // False again, so Glide still sets the drawable, with the cross-fade if it
                        // is enabled.
                        return false;
                    }
                });
            }
            builder.into(view);
        }
    }

    public void loadBitmap(String path, BitmapLoadListener callback) {
        // Sizes of 0 skip sampling in BitmapDecoder, so the file is decoded at full size.
        loadBitmap(path, callback, 0, 0);
    }

    public void loadVideo(String path, BitmapLoadListener callback, int reqWidth, int reqHeight) {
        // Runs on a pool thread; when no frame is obtained, the listener is never called.
        Runnable loaderTask = () -> {
            Bitmap bitmap = loadVideoFrame(path, reqWidth, reqHeight);
            if (bitmap != null) {
                callback.onBitmapLoaded(bitmap, path);
            }
        };
        EXECUTOR.execute(loaderTask);
    }

    public void loadBitmap(String path, BitmapLoadListener callback, int reqWidth, int reqHeight) {
        Runnable loaderTask = new Runnable() {
            @Override
            public void run() {
                // decodeBitmap rejects the main thread, so this work has to run on EXECUTOR.
                Bitmap bitmap = decodeBitmap(path, reqWidth, reqHeight);
                if (bitmap != null) {
                    callback.onBitmapLoaded(bitmap, path);
                }
            }
        };
        EXECUTOR.execute(loaderTask);
    }

    /**
     * Returns a new filtered bitmap turned by the given degrees; 90 or 270 degrees swap the sides,
     * so 400x300 becomes 300x400.
     */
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
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees; an unreadable file, a missing
     * tag and flipped orientations all give 0.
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
     * Uses the same mapping as getExifRotation but rotates the bitmap; for normal, unknown or
     * flipped orientations, or an unreadable file, the input comes back unchanged.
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
        // A call on the main thread fails at once with a RuntimeException; loadVideo runs this on
        // EXECUTOR instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Can not load bitmap from UI Thread.");
        }
        Bitmap bmp = null;
        if (memoryCache != null) {
            bmp = memoryCache.getBitmap(url);
            // A memory hit is also copied into diskCache, so getCachedBitmap can find it
            // afterwards.
            if (bmp != null) {
                diskCache.put(url, bmp);
                return bmp;
            }
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds and getFrameAtTime takes microseconds, so
            // 10000 ms becomes 10,000,000 and the frame is taken at the sync frame nearest 5 s,
            // the middle of the video.
            long durationInMs = Long.parseLong(duration) * 1000;
            bmp = Objects.requireNonNull(retriever.getFrameAtTime(durationInMs / 2, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
        } catch (Exception e) {
            Log.e("error", e);
            // Missing duration metadata (parseLong of null), a null frame caught by
            // requireNonNull, or a bad source all land here, and the platform thumbnail is tried
            // instead; it can still be null.
            bmp = ThumbnailUtils.createVideoThumbnail(url,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        } finally {
            try {
                // Released in finally, so the retriever is freed on both paths; a failed release
                // is only logged.
                retriever.release();
            } catch (Exception e) {
                Log.e("error", e);
            }
            // Only a non-null result is cached, and it goes into both caches.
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
        // Sampling is on, so with sizes from loadBitmap the image is shrunk by powers of two
        // before EXIF rotation.
        bmp = mDecoder.decodeFile(url, reqWidth, reqHeight, true);
        if (bmp != null) {
            // Rotation happens before caching, so cached bitmaps are already upright.
            bmp = applyExifRotation(bmp, url);
            if (memoryCache != null) {
                // Only memoryCache is filled here; diskCache gets this bitmap on a later memory
                // hit.
                memoryCache.putBitmap(url, bmp);
            }
        }
        return bmp;
    }

    public Bitmap getCachedBitmap(String key) {
        // Returns null when the key was never stored or clearCache has run since.
        return diskCache.get(key);
    }

    public void clearCache() {
        // memoryCache is not touched, so later decodes can still hit it and refill diskCache.
        diskCache.clear();
    }

    /**
     * The decoded bitmaps of this loader, by path, until clearCache().
     */
    private static final class DiskCache {
        /**
         * Written from pool threads, so a concurrent map is used; it rejects null keys with a
         * NullPointerException.
         */
        private final java.util.Map<String, Bitmap> bitmaps = new java.util.concurrent.ConcurrentHashMap<>();

        void put(String key, Bitmap bitmap) {
            bitmaps.put(key, bitmap);
        }

        Bitmap get(String key) {
            return bitmaps.get(key);
        }

        void clear() {
            bitmaps.clear();
        }
    }

    /**
     * Decodes a file; with sample set and a requested size, it is sampled down by powers of two
     * while both sides stay at least that size (e.g. 4000x3000 for 1000x1000 gives 2000x1500).
     */
    private static final class BitmapDecoder {
        Bitmap decodeFile(String path, int reqWidth, int reqHeight, boolean sample) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (sample && reqWidth > 0 && reqHeight > 0) {
                // The first pass reads only the size; if the file cannot be decoded, outWidth and
                // outHeight are -1, the loop never runs, and the sample size stays 1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int inSampleSize = 1;
                // Doubles while the next halving keeps both sides at or above the request: for
                // 4000x3000 and 1000x1000, 2 gives 2000x1500 and passes, 4 gives a height of 750
                // and stops, so the result is 2.
                while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                    inSampleSize *= 2;
                }
                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
            }
            // Returns null when the file cannot be decoded.
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
