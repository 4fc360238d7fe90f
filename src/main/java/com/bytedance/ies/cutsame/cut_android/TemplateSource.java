/*
 * Wraps a native template-source handle and adapts it for Java callers. The constructor picks an
 * init folder and argument from the CutSource type, creates the native object, and registers a
 * resource fetcher and a prepare listener that refer back to this object only weakly. Preparation
 * runs natively, either on the caller's thread or on a new thread with a cloned handle; native
 * callbacks reach WeakPrepareListener, which fans each event out to both listener sets. Segment
 * getters parse JSON returned by native code, while setters pass arrays down; video segments first
 * get unusable file paths blanked and their crops recomputed. Once released, the handle is zero
 * and most methods return empty, null or -EINVAL.
 */
package com.bytedance.ies.cutsame.cut_android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.bytedance.ies.cutsame.resourcefetcher.EffectResourceFetcher;
import com.bytedance.ies.cutsame.resourcefetcher.NetworkFileFetcher;
import com.bytedance.ies.cutsame.resourcefetcher.ResourceFetcher;
import com.bytedance.ies.cutsame.resourcefetcher.ResourceFetcherCallBack;
import com.bytedance.ies.cutsame.util.MediaUtil;
import com.bytedance.ies.cutsameconsumer.templatemodel.Crop;
import com.bytedance.ies.cutsameconsumer.templatemodel.TailSegment;
import com.bytedance.ies.cutsameconsumer.templatemodel.TemplateModel;
import com.bytedance.ies.cutsameconsumer.templatemodel.TextSegment;
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoSegment;
import com.ss.android.ugc.cut_log.LogUtil;
import com.ss.android.ugc.cut_reportor_interface.ICutReporter;
import com.ss.android.ugc.cut_ui.CutSource;
import com.ss.android.ugc.cut_ui.ItemCrop;
import com.ss.android.ugc.cut_ui.MediaItem;
import com.ss.android.ugc.cut_ui.TextItem;
import com.ss.android.ugc.cut_ui.core.ITemplateSource;
import com.ss.android.ugc.cut_ui.core.ITemplateSourceListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.EffectFetcher;
import unnamed.EffectFetcherConfig;
import unnamed.EffectFetcherConfigFactory;
import unnamed.FileIdChecker;
import unnamed.ItemConverter;
import unnamed.MediaInfo;

public class TemplateSource extends ITemplateSource.Stub {

    private static final String TAG = "cut.TemplateSource";

    static {
        // Runs once when the class is loaded, so it completes before any native method below can
        // be called.
        TemplateSDK.INSTANCE.init();
    }

    private static native long nativeCreate(String rootDir, String originType, String arg, String region);

    private static native void nativeRelease(long nativeSource);

    private static native TemplateModel nativeGetTemplateModel(long nativeSource);

    private static native void nativePrepare(long nativeSource, int async);

    private static native void nativeSetResourceFetcher(long nativeSource, ResourceFetcher fetcher);

    private static native void nativeSetPrepareListener(long nativeSource, PrepareListener listener);

    private static native String nativeGetVideoSegments(long nativeSource);

    private static native String nativeGetTextSegments(long nativeSource);

    private static native String nativeGetTailSegment(long nativeSource);

    private static native int nativeSetVideoSegments(long nativeSource, VideoSegment[] segments);

    private static native int nativeSetTextSegments(long nativeSource, TextSegment[] segments);

    private static native int nativeSetTailSegment(long nativeSource, TailSegment segment);

    private static native long nativeClone(long nativeSource);

    /**
     * Flag passed to nativePrepare: prepareAsync sends PREPARE_ASYNC (0) on its worker thread, and
     * prepareSync sends PREPARE_SYNC (1).
     */
    private static final int PREPARE_ASYNC = 0;
    private static final int PREPARE_SYNC = 1;

    // error code returned once the native source has been released
    private static final int EINVAL = 22;

    public final CutSource cutSource;
    private final String region;
    /**
     * Zero means released: isReleased tests it, and releaseNative sets it to zero after freeing
     * the native object.
     */
    private long nativeHandle;
    private Context appContext;

    /**
     * Set by WeakPrepareListener.onError and reset to 0 by onSuccess; reportPrepareTime reads it,
     * so the reported code is whatever the most recent callback stored.
     */
    private int lastErrorCode = 0;

    private ICutReporter reporter;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private void runOnMain(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()){
            runnable.run();
        }else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Passes null region and env, so the region field becomes "cn" and nativeCreate receives a
     * null env.
     */
    public TemplateSource(Context context, CutSource source) {
        this(context, source, null, null);
    }

    public void setReporter(ICutReporter reporter) {
        this.reporter = reporter;
    }

    public TemplateSource(Context context, CutSource source, String region, String env) {
        this.appContext = context.getApplicationContext();
        this.cutSource = source;
        // A null or empty region falls back to "cn"; this field is used only to build the default
        // effect fetcher config.
        this.region = TextUtils.isEmpty(region) ? "cn" : region;
        TemplateSDK.INSTANCE.initApplicationContext(context);

        // NEW and JSON sources keep this empty folder; JSON only requires a non-empty value.
        String initFolder = "";
        String originArg = source.getValue();
        switch (source.getType()) {
            case NEW:
                break;
            case JSON:
                if (TextUtils.isEmpty(source.getValue())) {
                    throw new NullPointerException("source is empty");
                }
                break;
            case PATH:
            case URL:
                if (TextUtils.isEmpty(source.getValue())) {
                    throw new NullPointerException("source is empty");
                }
                // PATH and URL map to a cache subfolder named by getTemplateFolderName of the
                // value, while originArg stays the raw path or URL.
                initFolder = TemplateFilesManager.Companion.getDirectoryPath(context, TemplateFilesManager.Directory.TEMPLATE_CACHE)
                                     + "/" + TemplateFilesManager.Companion.getTemplateFolderName(source.getValue());
                break;
            case WORKSPACE:
                if (TextUtils.isEmpty(source.getValue())) {
                    throw new NullPointerException("source is empty");
                }
                // WORKSPACE uses the value directly as the cache subfolder name and passes the
                // full folder path as originArg too.
                initFolder = TemplateFilesManager.Companion.getDirectoryPath(context, TemplateFilesManager.Directory.TEMPLATE_CACHE)
                                     + "/" + source.getValue();
                originArg = initFolder;
                break;
            default:
                throw new RuntimeException("unknown CutSourceType");
        }
        LogUtil.d(TAG, "constructor : source=" + source + ", initFolder=" + initFolder);

        // The fourth native argument receives env, not the region field.
        nativeHandle = nativeCreate(initFolder, source.getType().getDesc(), originArg, env);

        // The resourceFetcher and prepareListener field initializers run before this constructor
        // body, so both are already non-null here even though they are declared further down.
        nativeSetResourceFetcher(nativeHandle, resourceFetcher);
        nativeSetPrepareListener(nativeHandle, prepareListener);
    }

    /**
     * Copy-on-write sets let native callbacks iterate a snapshot while other threads add or remove
     * listeners; adding the same listener twice keeps one entry.
     */
    private Set<PrepareListener> prepareListeners = new CopyOnWriteArraySet<>();
    private Set<ITemplateSourceListener> templateListeners = new CopyOnWriteArraySet<>();

    @Override
    public void addPrepareListener(ITemplateSourceListener listener) {
        templateListeners.add(listener);
    }

    public void removePrepareListener(PrepareListener listener) {
        LogUtil.d(TAG, "removePrepareListener");
        if (isReleased()) {
            return;
        }
        prepareListeners.remove(listener);
    }

    public void setPrepareListener(PrepareListener listener) {
        LogUtil.d(TAG, "setPrepareListener");
        if (isReleased()) {
            return;
        }
        prepareListeners.add(listener);
    }

    /**
     * Holds at most one fetcher per schema, and a later setter call replaces the earlier one.
     * Every access synchronizes on the map itself because fetch can run on native callback
     * threads.
     */
    private HashMap<ResourceFetcher.ResourceSchema, ResourceFetcher> resourceFetchers = new HashMap<>();

    public void setEffectResourceFetcher(EffectResourceFetcher fetcher) {
        LogUtil.d(TAG, "setEffectResourceFetcher");
        if (isReleased()) {
            return;
        }
        synchronized (resourceFetchers) {
            resourceFetchers.put(ResourceFetcher.ResourceSchema.EFFECT, fetcher);
        }
    }

    public void setNetworkFileFetcher(NetworkFileFetcher fetcher) {
        LogUtil.d(TAG, "setNetworkFileFetcher");
        if (isReleased()) {
            return;
        }
        synchronized (resourceFetchers) {
            resourceFetchers.put(ResourceFetcher.ResourceSchema.NORMAL, fetcher);
        }
    }

    /**
     * Handed to native code in place of this object. Being a static class holding its owner only
     * through a WeakReference, it does not keep the TemplateSource reachable. If the owner has
     * been collected, fetch returns without calling the callback.
     */
    static class WeakResourceFetcher implements ResourceFetcher {

        private final WeakReference<TemplateSource> owner;

        WeakResourceFetcher(WeakReference<TemplateSource> owner) {
            this.owner = owner;
        }

        @Override
        public void fetch(String uri, ResourceFetcherCallBack callBack) {
            final TemplateSource source = this.owner.get();
            if (source == null) {
                return;
            }

            // Splits the uri into a schema and an inner uri; an unparseable uri is reported to the
            // callback as error -1.
            ResourceFetcher.ResourceUri urlHierarchy = ResourceFetcher.ResourceUri.parse(uri);
            if (urlHierarchy == null) {
                callBack.notifyError(-1, "unknown input");
                return;
            }

            ResourceFetcher fetcher;
            synchronized (source.resourceFetchers) {
                fetcher = source.resourceFetchers.get(urlHierarchy.schema);
                // Only the EFFECT schema has a default: an EffectFetcher is built from the app
                // context and region, then cached in the map so later effect fetches reuse it. A
                // missing NORMAL fetcher falls through to the error below.
                if (fetcher == null && ResourceFetcher.ResourceSchema.EFFECT == urlHierarchy.schema) {
                    final EffectFetcherConfig config = EffectFetcherConfigFactory.FACTORY.create(source.appContext, source.region);
                    final EffectFetcher effectFetcher = new EffectFetcher(config);
                    source.resourceFetchers.put(urlHierarchy.schema, effectFetcher);
                    fetcher = effectFetcher;
                }
            }

            if (fetcher == null) {
                callBack.notifyError(-1, "can not find fetcher for schema : " + urlHierarchy.schema.name());
                return;
            }
            // Called outside the lock, so a slow fetch does not block the setters or other
            // lookups.
            fetcher.fetch(urlHierarchy.uri, callBack);
        }
    }

    private ResourceFetcher resourceFetcher = new WeakResourceFetcher(new WeakReference<>(this));

    /**
     * Forwards native prepare events to both listener sets, reading the owner through a
     * WeakReference so that each callback does nothing once the owner has been collected.
     */
    static class WeakPrepareListener implements PrepareListener {

        private final WeakReference<TemplateSource> owner;
        WeakPrepareListener(WeakReference<TemplateSource> owner) {
            this.owner = owner;
        }

        @Override
        public void onPreSuccess(TemplateModel model) {
            final TemplateSource source = this.owner.get();
            if (source == null) {
                return;
            }
            // PrepareListeners receive the model first. Segments are then re-read from native code
            // and converted once, and the same two lists are shared by every template listener.
            for (PrepareListener listener : source.prepareListeners) {
                listener.onPreSuccess(model);
            }

            ArrayList<MediaItem> mediaItems = ItemConverter.toMediaItems(source.getVideoSegments());
            ArrayList<TextItem> textItems = ItemConverter.toTextItems(source.getTextSegments());
            for (ITemplateSourceListener listener : source.templateListeners) {
                listener.onPreSuccess(mediaItems, textItems);
            }
        }

        @Override
        public void onSuccess(TemplateModel model) {
            final TemplateSource source = this.owner.get();
            if (source == null) {
                return;
            }
            // A success clears any earlier error, so reportPrepareTime reports 0 after a retry
            // succeeds.
            source.lastErrorCode = 0;

            for (PrepareListener listener : source.prepareListeners) {
                listener.onSuccess(model);
            }

            ArrayList<MediaItem> mediaItems = ItemConverter.toMediaItems(source.getVideoSegments());
            ArrayList<TextItem> textItems = ItemConverter.toTextItems(source.getTextSegments());
            for (ITemplateSourceListener listener : source.templateListeners) {
                listener.onSuccess(mediaItems, textItems);
            }
        }

        @Override
        public void onProgress(float v, String s) {
            final TemplateSource source = this.owner.get();
            if (source == null) {
                return;
            }
            for (PrepareListener listener : source.prepareListeners) {
                listener.onProgress(v, s);
            }

            // Template listeners receive only the progress value, not the message string.
            for (ITemplateSourceListener listener : source.templateListeners) {
                listener.onProgress(v);
            }
        }

        @Override
        public void onError(int error, String msg) {
            final TemplateSource source = this.owner.get();
            if (source == null) {
                return;
            }
            // Stored before notifying listeners, so a report made after prepare returns carries
            // this code.
            source.lastErrorCode = error;
            for (PrepareListener listener : source.prepareListeners) {
                listener.onError(error, msg);
            }

            for (ITemplateSourceListener listener : source.templateListeners) {
                listener.onError(error, msg);
            }
        }
    }

    private PrepareListener prepareListener = new WeakPrepareListener(new WeakReference<>(this));

    @Override
    public void prepareAsync() {
        LogUtil.i(TAG, "prepareAsync");
        if (isReleased()) {
            return;
        }
        final long handle = nativeClone(nativeHandle);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long startWorkTime = SystemClock.uptimeMillis();
                    nativePrepare(handle, PREPARE_ASYNC);
                    reportPrepareTime(startWorkTime);
                } finally {
                    nativeRelease(handle);
                }
            }
        });
        t.start();
    }

    /**
     * Blocks the caller and prepares nativeHandle directly; unlike prepareAsync, it does not check
     * whether the source is released.
     */
    public void prepareSync() {
        long startWorkTime = SystemClock.uptimeMillis();
        nativePrepare(nativeHandle, PREPARE_SYNC);
        reportPrepareTime(startWorkTime);
    }

    /**
     * Reports only when a reporter is set, with event id 1, the last error code, the elapsed
     * uptime in milliseconds, and the source type and value. For example, a start at 1000 and an
     * end at 1350 sends "350".
     */
    private void reportPrepareTime(long startWorkTime) {
        if (reporter != null) {
            int errorCode = lastErrorCode;
            long costTime = SystemClock.uptimeMillis() - startWorkTime;
            String sourceType = cutSource.getType().getDesc();
            String sourceValue = cutSource.getValue();
            reporter.report(1, String.valueOf(errorCode), String.valueOf(costTime),
                    sourceType, sourceValue);
        }
    }

    public TemplateModel getTemplateModel() {
        if (isReleased()) return null;
        return nativeGetTemplateModel(nativeHandle);
    }

    /**
     * Builds a new mutable list on each call; it is empty when the source is released or when
     * listFromJson returns null.
     */
    public List<VideoSegment> getVideoSegments() {
        if (isReleased()) {
            return new ArrayList<>();
        }
        String json = nativeGetVideoSegments(nativeHandle);

        ArrayList<VideoSegment> result = new ArrayList<>();

        VideoSegment[] videoSegmentArray = VideoSegment.listFromJson(json);
        if (videoSegmentArray != null) {
            Collections.addAll(result, videoSegmentArray);
        }

        return result;
    }

    /**
     * Modifies the caller's segment objects in place, changing their path and crop, before copying
     * them into an array for native code; the native return code is passed back unchanged.
     */
    public int setVideoSegments(List<VideoSegment> segments) {
        if (isReleased()) return -EINVAL;
        // if file is invalid, then set path to ""
        for (VideoSegment videoSegment : segments) {
            String source = videoSegment.getPath();
            // Only non-URL paths on segments marked forInit are checked; a path that FileIdChecker
            // rejects becomes "".
            if (!URLUtil.isValidUrl(source) && videoSegment.getForInit()) {
                boolean exist = FileIdChecker.INSTANCE.isValid(appContext, source);
                if (!exist) {
                    LogUtil.w(TAG, "setVideoSegments found invalid file id = " + videoSegment.getId() + ", path = " + source);
                    videoSegment.setPath("");
                }
            }
        }

        // Runs after the path blanking, so computeCrop sees "" for any rejected file.
        applyCropAlign(appContext, segments);

        VideoSegment[] arr = new VideoSegment[segments.size()];
        segments.toArray(arr);
        return nativeSetVideoSegments(nativeHandle, arr);
    }

    public List<TextSegment> getTextSegments() {
        if (isReleased()) {
            return new ArrayList<>();
        }

        String json = nativeGetTextSegments(nativeHandle);

        ArrayList<TextSegment> result = new ArrayList<>();

        TextSegment[] textSegmentArray = TextSegment.listFromJson(json);
        if (textSegmentArray != null) {
            Collections.addAll(result, textSegmentArray);
        }

        return result;
    }

    public int setTextSegments(List<TextSegment> segments) {
        if (isReleased()) return -EINVAL;

        TextSegment[] arr = new TextSegment[segments.size()];
        segments.toArray(arr);
        return nativeSetTextSegments(nativeHandle, arr);
    }

    /**
     * Returns null when the source is released or when native code has no tail; otherwise a new
     * TailSegment is filled from the JSON.
     */
    public TailSegment getTailSegment() {
        if (isReleased()) return null;
        String json = nativeGetTailSegment(nativeHandle);
        if (json == null) {
            return null;
        }
        TailSegment tail = new TailSegment();
        tail.fromJson(json);
        return tail;
    }

    public int setTailSegment(TailSegment tail) {
        if (isReleased()) return -EINVAL;
        return nativeSetTailSegment(nativeHandle, tail);
    }

    /**
     * For each segment, converts the stored four-corner Crop to an upper-left and lower-right
     * ItemCrop, recomputes it, and writes back a four-corner Crop. Width and height are truncated
     * to int.
     */
    private void applyCropAlign(Context context, List<VideoSegment> videoItemList) {
        for (int i = 0; i < videoItemList.size(); i++) {
            VideoSegment item = videoItemList.get(i);
            Crop crop = item.getCrop();
            String alignMode = item.getAlignMode();
            ItemCrop itemCrop = this.toItemCrop(crop);
            itemCrop = this.computeCrop(context, itemCrop, alignMode, item.getPath(), (int) item.getWidth(), (int) item.getHeight());
            Crop nativeCrop = this.toNativeCrop(itemCrop);
            item.setCrop(nativeCrop);
        }
    }

    /**
     * Applies the same crop rule to a UI MediaItem and returns the result without modifying the
     * item.
     */
    public ItemCrop computeItemCrop(Context context, MediaItem item) {
        return computeCrop(context, item.getCrop(), item.getAlignMode(), item.getSource(), item.getWidth(), item.getHeight());
    }

    /**
     * Only "align_video" segments whose crop is still the full frame (0,0)-(1,1) are changed; any
     * other crop is returned untouched. The view size is centered inside the media scaled to cover
     * it, and the result is given as fractions of the scaled media. Example: 1920x1080 media in a
     * 1080x1920 view gives a ratio of 1.778 and a scaled size of 3413x1920, so the crop is (0.342,
     * 0, 0.658, 1).
     */
    private ItemCrop computeCrop(Context context, ItemCrop crop, String alignMode, String path, int width, int height) {
        if (!"align_video".equals(alignMode)) {
            return crop;
        }
        if (crop.getUpperLeftX() != 0 || crop.getUpperLeftY() != 0 || crop.getLowerRightX() != 1 || crop.getLowerRightY() != 1) {
            // this crop has been adjusted
            return crop;
        }
        MediaInfo info = MediaUtil.INSTANCE.getMediaInfo(context, path);
        int mediaWidth = info.getWidth();
        int mediaHeight = info.getHeight();
        // Swaps the dimensions for rotated media, so that a portrait clip stored as 1920x1080 with
        // rotation 90 is treated as 1080x1920.
        if (info.getRotation() == 90 || info.getRotation() == 270) {
            mediaWidth = info.getHeight();
            mediaHeight = info.getWidth();
        }

        float ratio = 1.0f;
        // coverScale is called only with positive media sizes; otherwise the ratio stays 1.
        if (mediaWidth > 0 && mediaHeight > 0) {
            ratio = this.coverScale(mediaWidth, mediaHeight, width, height);
        }
        float dX = (mediaWidth * ratio) / 2f - width / 2f;
        dX /= mediaWidth * ratio;
        float dY = (mediaHeight * ratio) / 2f - height / 2f;
        dY /= mediaHeight * ratio;
        float x = (mediaWidth * ratio) / 2f + width / 2f;
        x /= mediaWidth * ratio;
        float y = (mediaHeight * ratio) / 2f + height / 2f;
        y /= mediaHeight * ratio;

        // Cover scaling makes the scaled media at least as large as the view, so the fractions lie
        // within [0, 1] apart from rounding; clamp bounds them anyway.
        return new ItemCrop(clamp(dX), clamp(dY), clamp(x), clamp(y));
    }

    /**
     * Reads only the upper-left and lower-right corners, cast to float; the other two corners of
     * the Crop are ignored.
     */
    private ItemCrop toItemCrop(Crop crop) {
        float x = (float) crop.getUpperLeftX();
        float y = (float) crop.getUpperLeftY();
        float w = (float) crop.getLowerRightX();
        float h = (float) crop.getLowerRightY();
        return new ItemCrop(x, y, w, h);
    }

    /**
     * Rebuilds all four corners of an axis-aligned rectangle: the upper-right corner takes the
     * right X and upper Y, and the lower-left corner takes the left X and lower Y.
     */
    private Crop toNativeCrop(ItemCrop crop) {
        Crop result = new Crop();
        result.setUpperLeftX(crop.getUpperLeftX());
        result.setUpperLeftY(crop.getUpperLeftY());

        result.setUpperRightX(crop.getLowerRightX());
        result.setUpperRightY(crop.getUpperLeftY());

        result.setLowerLeftX(crop.getUpperLeftX());
        result.setLowerLeftY(crop.getLowerRightY());
        result.setLowerRightX(crop.getLowerRightX());
        result.setLowerRightY(crop.getLowerRightY());
        return result;
    }

    /**
     * Uses the larger of the two scale factors so the scaled media fills the view in both
     * dimensions, e.g. max(1080/1920, 1920/1080) = 1.778.
     */
    private float coverScale(float videoWidth, float videoHeight, float viewWidth, float viewHeight) {
        return Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
    }

    /**
     * Package-private accessor that returns 0 once released, so callers cannot obtain a freed
     * handle through it.
     */
    long getNativeSource() {
        LogUtil.d(TAG, "getNativeSource : " + nativeHandle);
        if (isReleased()) {
            return 0;
        }

        return nativeHandle;
    }

    @Override
    public void release() {
        releaseNative();
    }

    /**
     * Clears both listener sets and the fetchers before freeing the native object, so any later
     * callback reaching the weak wrappers finds nothing to notify or fetch with. A second call
     * skips nativeRelease because the handle is already zero.
     */
    public void releaseNative() {
        LogUtil.i(TAG, "releaseObject : " + nativeHandle);
        this.templateListeners.clear();
        this.prepareListeners.clear();
        synchronized (this.resourceFetchers) {
            this.resourceFetchers.clear();
        }
        if (nativeHandle != 0) {
            nativeRelease(nativeHandle);
            nativeHandle = 0;
        }
    }

    private boolean isReleased() {
        return nativeHandle == 0;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (nativeHandle != 0) {
                LogUtil.w(TAG, "You forget to release TemplateSource !!");
                releaseNative();
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public String toString() {
        return "TemplateSource[" + nativeHandle + "]";
    }

    // limits a crop coordinate to the range [0, 1]
    private float clamp(float value) {
        if (value < 0.0f) {
            return 0.0f;
        }
        if (value > 1.0f) {
            return 1.0f;
        }
        return value;
    }
}
