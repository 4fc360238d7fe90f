/*
 * Loads thumbnails one at a time on a single background thread that takes work items from a shared
 * list. getBitmap appends an item and wakes the worker. The worker takes items oldest first and
 * looks up each tag in the memory cache. On a miss it decodes a mini or regular thumbnail, then
 * passes the result to the item's callback on the worker thread. The list is both the lock and the
 * wait/notify monitor for mDone; stop sets mDone, wakes the worker and joins it, and start or a
 * later getBitmap creates a new worker.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.ArrayList;

public class ImageLoader implements IImageLoader {
    private static final String TAG = "ImageLoader";
    /**
     * Pending requests, oldest first; every access, including the worker's, synchronizes on this
     * list.
     */
    private final ArrayList<WorkItem> mQueue = new ArrayList();
    public static final String MINI = "MINI";
    public static final String THUMB = "THUMB";
    /**
     * Chooses the decode: exactly MINI gives miniThumbBitmap, and any other value gives a rotated
     * thumbBitmap.
     */
    private String mType = "MINI";
    private Thread mDecodeThread;
    /**
     * Set by stop under the queue lock and checked by the worker before each item, so items still
     * queued when stop runs are never decoded.
     */
    private boolean mDone;
    private ContentResolver mCr;
    private UploadPhotoLruCache mUploadPhotoLruCache;

    /**
     * The worker thread starts at once, so requests can be queued right after construction.
     */
    public ImageLoader(ContentResolver cr, String type) {
        mCr = cr;
        mType = type;
        mUploadPhotoLruCache = new UploadPhotoLruCache();
        this.start();
    }

    /**
     * Restarts the worker if stop has cleared it. Two requests with the same tag are both queued;
     * the second normally finds the bitmap the first put in the memory cache.
     */
    public void getBitmap(IPhotoItem image, LoadedCallBack onLoadedRunnable, String bindKey) {
        if (mDecodeThread == null) {
            this.start();
        }
        synchronized (mQueue) {
            WorkItem item = new WorkItem(image, onLoadedRunnable, bindKey);
            mQueue.add(item);
            mQueue.notifyAll();
        }
    }

    /**
     * Removes only the first queued item holding the same image object (compared by identity, not
     * equals). An item the worker has already taken can't be cancelled and still calls back.
     */
    public boolean cancel(IPhotoItem image) {
        synchronized (mQueue) {
            int item = this.findItem(image);
            if (item < 0) {
                return false;
            }
            mQueue.remove(item);
        }

        return true;
    }

    private int findItem(IPhotoItem image) {
        int i = 0;
        while (i < mQueue.size()) {
            if (mQueue.get(i).mImage == image) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Drains the queue and returns the tags of the dropped items in queue order; their callbacks
     * will not run. An empty queue gives an empty array.
     */
    public String[] clearQueue() {
        String[] urls;
        synchronized (mQueue) {
            int size = mQueue.size();
            int i = 0;
            urls = new String[size];
            while (i < size) {
                urls[i] = mQueue.get(i).mTag;
                ++i;
            }
            mQueue.clear();
        }

        return urls;
    }

    /**
     * Does nothing while a worker exists. mDone is reset before the thread starts, so a worker
     * created after stop does not exit at once.
     */
    public void start() {
        if (mDecodeThread != null) {
            return;
        }

        mDone = false;
        Thread thread = new Thread(new WorkerThread());
        thread.setName("image-loader");
        mDecodeThread = thread;
        thread.start();
    }

    /**
     * The worker only checks mDone between items, so a decode already running is asked to end
     * through BitmapManager before join waits. If join is interrupted, mDecodeThread stays set and
     * start will not create another worker.
     */
    public void stop() {
        synchronized (mQueue) {
            mDone = true;
            mQueue.notifyAll();
        }

        if (mDecodeThread != null) {
            try {
                Thread decodeThread = mDecodeThread;
                BitmapManager.getInstance().cancelThreadDecoding(decodeThread, mCr);
                decodeThread.join();
                mDecodeThread = null;
            } catch (InterruptedException e) {
            }
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mUploadPhotoLruCache.getBitmapFromMemCache(key);
    }

    @Override
    public void clearCache() {
        mUploadPhotoLruCache.clearCache();
    }

    class WorkerThread implements Runnable {

        private WorkerThread() {

        }

        public void run() {
            while (true) {
                WorkItem e;
                synchronized (mQueue) {
                    if (mDone) {
                        break;
                    }

                    // With an empty queue the worker waits for notifyAll from getBitmap or stop,
                    // then loops to check mDone and the queue again; this also covers interrupts
                    // and spurious wakeups.
                    if (mQueue.isEmpty()) {
                        try {
                            mQueue.wait();
                        } catch (InterruptedException ex) {
                        }

                        continue;
                    }

                    e = mQueue.remove(0);
                }

                // Decoding happens outside the lock so new work can be queued meanwhile
                Bitmap b = mUploadPhotoLruCache.getBitmapFromMemCache(e.mTag);
                // A null decode is not cached, so a later request for the tag tries again, but
                // this item's callback still receives null.
                if (b == null) {
                    if (mType.equals(MINI)) {
                        b = e.mImage.miniThumbBitmap();
                    } else {
                        b = e.mImage.thumbBitmap(IPhotoItem.ROTATE_AS_NEEDED);
                    }
                    if (b != null) {
                        mUploadPhotoLruCache.addBitmapToMemoryCache(e.mTag, b);
                    }
                }

                if (e.mOnLoadedRunnable != null) {
                    e.mOnLoadedRunnable.run(b, e.mTag);
                }

                SystemClock.sleep(5);
            }
        }
    }

    /**
     * One request: the photo to decode, the callback, and the tag that keys the memory cache and
     * is passed back to the callback.
     */
    static class WorkItem {
        IPhotoItem mImage;
        LoadedCallBack mOnLoadedRunnable;
        String mTag;

        WorkItem(IPhotoItem image, LoadedCallBack onLoadedRunnable, String tag) {

            this.mImage = image;
            mOnLoadedRunnable = onLoadedRunnable;
            mTag = tag;
        }
    }
}
