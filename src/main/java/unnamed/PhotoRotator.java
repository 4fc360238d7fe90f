/*
 * Reads the EXIF orientation tag of photo files on a shared background thread pool and stores the
 * matching angle (0, 90, 180 or 270) on each PhotoItem. rotatePhoto handles one photo and posts it
 * back to its listener. rotatePhotos walks every group of an album and uses a shared atomic
 * counter so its listener gets true once every task has counted down. Every listener call is
 * posted through the Handler, so callbacks run on the Handler's thread, not on pool threads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Handler;

import com.norvitix.android.ui.activity.uploadPhoto.PhotoAlbum;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.belritec.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PhotoRotator {
    /**
     * Twice the core count plus one; for example, 4 cores give 9 threads.
     */
    private static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private static ExecutorService executor;
    /**
     * Number of photos still to process for the current rotatePhotos batch; each call to
     * rotatePhotos overwrites it with the album's count.
     */
    private static AtomicInteger pendingCount = new AtomicInteger();

    private static void ensureExecutor() {
        // Creates the pool on first use and replaces it once it has been shut down, because an
        // executor that has been shut down rejects submit.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(THREAD_COUNT);
        }
    }

    public static void rotatePhoto(PhotoItem photo, Handler handler, ImageLoadingTimeControllerListener<PhotoItem> listener){
        ensureExecutor();
        executor.submit(() -> {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inDither = false;
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try {
                final String path = photo.getFilePath();
                ExifInterface exif = new ExifInterface(path);
                // A missing tag yields ORIENTATION_UNDEFINED; that value and any other one not
                // tested below, such as the flipped orientations, leave the angle at 0.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                int angle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }
                photo.setRotation(angle);
                // On IOException this post is skipped, so the listener is never called for that
                // photo.
                handler.post(() -> listener.onCallback(photo));
            } catch (IOException e) {
                Log.e("Error", e);
            }
        });
    }

    public static void rotatePhotos(PhotoAlbum data, Handler handler, ImageLoadingTimeControllerListener<java.lang.Boolean> listener){
        // Counts down once per processed photo; the listener fires when all are done
        pendingCount.set(data.getCount());
        if(data.getGroups() != null) {
            ensureExecutor();
            int submitted = 0;
            for (PhotoGroup react : data.getGroups()) {
                if (react.getPhotoItems() != null) {
                    for (PhotoItem photo : react.getPhotoItems()) {
                        // Null entries submit no task and do not count down.
                        if (photo != null) {
                            photo.setRotated(false);
                            submitted++;
                            executor.submit(() -> {
                                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                                bitmapOptions.inDither = false;
                                bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                try {
                                    // Only photos whose stored angle is negative get their EXIF
                                    // tag read; any other photo keeps its angle but still counts
                                    // down below.
                                    if(photo.getDegreesRotated() < 0) {
                                        final String path = photo.getFilePath();
                                        ExifInterface exif = new ExifInterface(path);
                                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                        int angle = 0;
                                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                            angle = 90;
                                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                            angle = 180;
                                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                            angle = 270;
                                        }
                                        photo.setRotation(angle);
                                    }
                                    int rotateCount = pendingCount.decrementAndGet();
                                    Log.d("rotateCount", rotateCount + "photoCount:" + data.getCount());
                                    // Only the task that takes the counter from 1 to 0 posts true.
                                    if (rotateCount == 0) {
                                        handler.post(() -> listener.onCallback(true));
                                    }
                                } catch (IOException e) {
                                    Log.e("Error", e);
                                    // A failed read posts false and skips the decrement, so this
                                    // batch can no longer reach 0 and post true.
                                    handler.post(() -> listener.onCallback(false));
                                }
                            });
                        }
                    }
                }
            }
            // Covers groups that hold no non-null photos, where no task would ever count down to
            // post the result.
            if (submitted == 0) {
                handler.post(() -> listener.onCallback(true));
            }
        } else {
            // An album with null groups reports false rather than true.
            handler.post(() -> listener.onCallback(false));
        }
    }
}
