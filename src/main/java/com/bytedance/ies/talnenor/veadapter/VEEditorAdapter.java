/*
 * Wraps one VEEditor engine so callers can address clips, stickers, audio tracks and filters by
 * string ids. Each method turns the ids into numeric track and clip indices through a
 * SegmentIndexTracker before it calls the engine. Filters are created lazily in
 * getOrAddFilterWithTime, which caches each engine filter index in filterIndexMap under a key from
 * getFilterKey and records a FilterParam in filterInfoMap, so later engine keyframe callbacks can
 * be traced back to a segment. setDataSource has to run first: its first successful canvas init
 * sets the ready flag, and until then the guarded methods return -23 or do nothing. Playback
 * events go to a TemplatePlayerStatusListener under lock, and engine messages run on a
 * HandlerThread that the constructor starts.
 */
package com.bytedance.ies.talnenor.veadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;

import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager;
import com.bytedance.ies.talnenor.util.KeyframeDeserializer;
import com.bytedance.ies.talnenor.util.Size;
import com.bytedance.ies.talnenor.util.VEUtils;
import com.bytedance.ies.cutsameconsumer.templatemodel.Crop;
import com.bytedance.ies.cutsameconsumer.templatemodel.Keyframe;
import com.bytedance.ies.cutsameconsumer.templatemodel.TimeClipParam;
import com.bytedance.ies.cutsameconsumer.templatemodel.VeConfig;
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoCompileParam;
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoPreviewConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ss.android.ugc.cut_log.LogUtil;
import com.ss.android.dalrivio.VEAudioEffectBean;
import com.ss.android.dalrivio.VEAudioEncodeSettings;
import com.ss.android.dalrivio.VECommonCallback;
import com.ss.android.dalrivio.VECurveSpeedUtils;
import com.ss.android.dalrivio.VEEditor;
import com.ss.android.dalrivio.VEListener;
import com.ss.android.dalrivio.DALRIVIO;
import com.ss.android.dalrivio.VESize;
import com.ss.android.dalrivio.VETimelineParams;
import com.ss.android.dalrivio.VEUserConfig;
import com.ss.android.dalrivio.VEVideoEncodeSettings;
import com.ss.android.dalrivio.clipparam.VEClipSourceParam;
import com.ss.android.dalrivio.clipparam.VEClipTimelineParam;
import com.ss.android.dalrivio.clipparam.VEClipVideoFileInfoParam;
import com.ss.android.dalrivio.filterparam.VEAmazingFilterParam;
import com.ss.android.dalrivio.filterparam.VEAudioEffectFilterParam;
import com.ss.android.dalrivio.filterparam.VEAudioFadeFilterParam;
import com.ss.android.dalrivio.filterparam.VEAudioVolumeFilterParam;
import com.ss.android.dalrivio.filterparam.VEBaseFilterParam;
import com.ss.android.dalrivio.filterparam.VECanvasFilterParam;
import com.ss.android.dalrivio.filterparam.VETransitionFilterParam;
import com.ss.android.dalrivio.filterparam.VEVideoCropFilterParam;
import com.ss.android.dalrivio.filterparam.VEVideoStableFilterParam;
import com.ss.android.dalrivio.filterparam.VEVideoTransformFilterParam;
import com.ss.android.dalrivio.runtime.VERuntime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdjustTypes;
import unnamed.PreLoaderItemCallBackInfo;
import unnamed.CardAid;
import unnamed.VecUInt32_doSizeKt;
import unnamed.FilterParam;
import unnamed.FirstFrameCallback;
import unnamed.ImageRequester;
import unnamed.KeyframeCallback;
import unnamed.KeyframeEditor;
import unnamed.KeyframeSetup;
import unnamed.DisplayUtils;
import unnamed.SeekFlushCallback;
import unnamed.SegmentIndexTracker;
import unnamed.TimelineParamConverterKt;
import unnamed.UserConfigFactory;
import unnamed.VeLogConfig;
import unnamed.VoicePresets;

/**
 * Each instance builds its own engine, handler thread, tracker and filter maps, so ids registered
 * on one adapter cannot be resolved by another; only authEnabled is shared across instances.
 */
public class VEEditorAdapter {
    /**
     * Media-type codes used in three places: as the prefix selector in getFilterKey, as the track
     * type in engine clip calls, and as the track index that setDataSource stores for main-track
     * segments.
     */
    public static final int VIDEO_TYPE = 0;
    public static final int AUDIO_TYPE = 1;
    public static final int STICKER_TYPE = 2;
    private static final String TAG = "cut.VEEditorAdapter";
    /**
     * Switch shared by the whole process and read by initAuth; it must be turned on through
     * setAuthEnabled before initAuth, or initAuth returns -1 without calling the engine.
     */
    private static boolean authEnabled = false;
    /**
     * Monitor for playerStatusListener, so a listener swap in setOnStatusListener or destroy
     * cannot happen in the middle of a forwarded engine event.
     */
    private final Object lock = new Object();
    private final Context appContext;
    /**
     * Prefixes for filterIndexMap keys; setVideoFiltersEnabled relies on the audio and sticker
     * prefixes not containing the video prefix as a substring.
     */
    private static final String VIDEO_FILTER_KEY = "video_filter_key";
    private static final String STICKER_FILTER_KEY = "sticker_filter_key";
    private static final String AUDIO_FILTER_KEY = "audio_filter_key";

    private static final int DEFAULT_ZERO = 0;

    private static final int ZERO = 0;

    /**
     * Placeholder entries in a video path list that replaceNativeResource swaps for copied image
     * files before the list reaches the engine.
     */
    private static final String VIDEO_TRANSPARENT = "VIDEO_TRANSPARENT";
    private static final String VIDEO_BLACK = "VIDEO_BLACK";
    /**
     * Thread whose looper handles engine messages and compile callbacks; it is created first but
     * started only at the end of the constructor.
     */
    private HandlerThread handlerThread;
    /**
     * Becomes true when an updateCanvas call wins the compareAndSet and goes into
     * initWithCanvasAndInfos; a failed init and destroy set it back to false, and isNotReady reads
     * it.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    private SurfaceView surfaceView;
    private Gson gson;
    private VEEditor editor;
    /**
     * Last data source given to setDataSource; volatile because the runnable posted to the surface
     * view reads it on the UI thread.
     */
    private volatile VideoData videoData;
    /**
     * Status listener for playback events; it is written under lock in setOnStatusListener and
     * destroy, and each forwarded event reads it under the same lock.
     */
    private volatile TemplatePlayerStatusListener playerStatusListener;
    /**
     * Keyframe observers; copy-on-write, so the keyframe listener can iterate the list while
     * callers add or remove entries from other threads.
     */
    private List<KeyframeCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Called when the engine reports that a seek flush is done; set through setSeekFlushCallback
     * and read without the lock.
     */
    private SeekFlushCallback seekFlushCallback = null;

    /**
     * Maps string ids to engine track and clip indices; callers treat -11011 from its getters as
     * an unknown id and turn it into -20.
     */
    private SegmentIndexTracker segmentTracker = new SegmentIndexTracker();
    /**
     * Engine filter index for each getFilterKey key; this cache lets getOrAddFilterWithTime return
     * an existing filter instead of adding a second engine filter of the same type for a track.
     */
    private ConcurrentHashMap<String, Integer> filterIndexMap = new ConcurrentHashMap<>();
    /**
     * FilterParam for each engine filter index, keyed by the decimal string of the index (index 7
     * is stored under "7"); onProcessCallback uses it to map an engine filter back to a segment
     * and a filter type.
     */
    private ConcurrentHashMap<String, FilterParam> filterInfoMap = new ConcurrentHashMap<>();
    /**
     * Config parsed from the constructor's authKey JSON; it supplies the surface-control value
     * passed to the engine and the autoPrepare flag that updateCanvas and the surface runnable
     * check.
     */
    private VeConfig POINT_MODEL_KEY = new VeConfig();
    /**
     * Canvas size fitted to the measured surface; it stays 0x0 unless updateCanvas takes the
     * measured-surface path with canvas params, and getConfigCanvasSize falls back to the engine
     * resolution while it is zero.
     */
    private Size configCanvasSize = new Size(DEFAULT_ZERO, DEFAULT_ZERO);
    /**
     * Size last passed to the engine; updateCanvas returns early when the size it computes equals
     * this one.
     */
    private Size canvasSize = new Size(DEFAULT_ZERO, DEFAULT_ZERO);
    /**
     * Keyframe editing delegated to KeyframeEditor, which looks up filter and clip indices through
     * the index source built in the constructor.
     */
    private KeyframeEditor keyframeManager;
    /**
     * Frame grabber bound to the same engine; destroy releases it and uses its release callback to
     * notify the status listener.
     */
    private ImageRequester imageRequester;
    private FirstFrameCallback sizeModifier;

    /**
     * Headless form: no surface view and no auth JSON.
     */
    public VEEditorAdapter(Context context) {
        this(context, null);
    }

    public VEEditorAdapter(Context context, SurfaceView surfaceView) {
        this(context, surfaceView, null);
    }

    /**
     * Builds the engine and installs all listeners and the message looper on it, so engine events
     * already have somewhere to go before any data source is set.
     */
    public VEEditorAdapter(Context context, SurfaceView surfaceView, String authKey) {

        LogUtil.d(TAG, "VEEditorAdapter constructor: " + authKey);
        // Created now and started only after every listener is installed; its looper is then
        // handed to the engine.
        handlerThread = new HandlerThread("ve-async");

        // The Keyframe deserializer is registered here because setKeyframe parses Keyframe JSON
        // with this instance; changeVoice reuses it for audio-effect presets.
        gson = new GsonBuilder()
                .registerTypeAdapter(Keyframe.class, new KeyframeDeserializer())
                .create();

        // The application context is kept for replaceNativeResource, which uses its files
        // directory and assets.
        appContext = context.getApplicationContext();
        // Engine working directory, placed under the template files root.
        String veModelPath = TemplateFilesManager.INSTANCE.getRootDirPath(context) + "/"
                + TemplateFilesManager.Directory.VEEDITOR;

        // A null or empty authKey leaves POINT_MODEL_KEY at its defaults.
        if (authKey != null && !authKey.isEmpty()) {
            POINT_MODEL_KEY.fromJson(authKey);
        }

        // Engine monitor and app-log output are copied to the log only when
        // VeLogConfig.enableVeLog is set; these listeners are registered on the runtime singleton,
        // not on this editor.
        if (VeLogConfig.enableVeLog) {
            VERuntime.getInstance().registerMonitor(
                    new VEListener.VEMonitorListener() {
                        @Override
                        public void monitorLog(String log, JSONObject jsonObject) {
                            LogUtil.d(TAG, "VE: " + log + ", " + jsonObject);
                        }
                    }
            );
            VERuntime.getInstance().registerApplog(new VEListener.VEApplogListener() {
                @Override
                public void onInternalEventV3(String s, JSONObject jsonObject, String s1, String s2, String s3) {
                    LogUtil.d(TAG, "VE: " + s + ", " + jsonObject);
                }
            });
        }

        // The same user config serves both engine constructors below.
        VEUserConfig userConfig = new UserConfigFactory().create();

        // Without a surface view the engine gets only the path and config, and updateCanvas takes
        // its size from the first canvas param or uses 1080x1080.
        if (surfaceView == null) {
            editor = new VEEditor(veModelPath, userConfig);
        } else {
            editor = new VEEditor(veModelPath, surfaceView, POINT_MODEL_KEY.getVeCtrlSurface(), userConfig);
            this.surfaceView = surfaceView;
            LogUtil.d(TAG, "surfaceView.post");
            // View.post runs after layout, when the measured size is known; if setDataSource has
            // already stored data and autoPrepare is on, the canvas is computed again from the
            // real surface size.
            surfaceView.post(new Runnable() {
                @Override
                public void run() {
                    // Local copy of the volatile field, so the null check and the updateCanvas
                    // call use the same object.
                    VideoData currentVideoData = videoData;
                    LogUtil.d(TAG, "surfaceView.post initOrUpdateCanvas. videoData = " + videoData);
                    if (currentVideoData != null
                            && POINT_MODEL_KEY.getAutoPrepare()) {
                        updateCanvas(currentVideoData, surfaceView, editor);
                    }
                }
            });
        }

        // Links KeyframeEditor to this adapter: filter lookups go to getFilterIndex, which returns
        // -1 for a missing filter and -20 for an unknown segment, and segment lookups return the
        // tracker's clip index.
        keyframeManager = new KeyframeEditor(editor, new KeyframeEditor.KeyframeIndexSource() {
            @Override
            public int findFilterIndex(String segmentId, int mediaType, String keyName) {
                return VEEditorAdapter.this.getFilterIndex(segmentId, keyName, mediaType);
            }

            @Override
            public int findSegmentIndex(String segmentId) {
                return segmentTracker.getClipIndex(segmentId);
            }
        });

        imageRequester = new ImageRequester(editor);

        // Engine defaults: usage tag, 30 fps preview, dark background and canvas scale mode;
        // setBackgroundColor and setEditorUsageType can replace the first ones later.
        editor.setEditorUsageType("talnenor-player");
        editor.setPreviewFps(30);
        editor.setBackgroundColor(Color.parseColor("#FF181818"));
        editor.setScaleMode(VEEditor.SCALE_MODE.SCALE_MODE_CANVAS);

        // Each refreshed frame causes two listener calls under lock: progress with the current
        // time, then frame refresh with the frame index and time.
        editor.setVideoOutputListener(
                new VEListener.VEVideoOutputListener() {
                    @Override
                    public void onRefresh(int frameIndex, int curTime) {
                        synchronized (lock) {
                            if (playerStatusListener != null) {
                                playerStatusListener.onPlayProgress(curTime);
                            }

                            if (playerStatusListener != null) {
                                playerStatusListener.onFrameRefresh(frameIndex, curTime);
                            }
                        }
                    }
                }
        );


        // Engine keyframe events come in two steps: onProcessCallback gathers the parameter
        // strings of each filter into pendingKeyframes, and onDisplayCallback sends the gathered
        // setups to the registered KeyframeCallbacks.
        editor.setmKeyFrameListener(new VEListener.VEKeyFrameListener() {

            // Gathered setups keyed by segmentId + "&" + time, for example "seg1&1500"; the map
            // belongs to this listener instance and only its two callbacks touch it.
            HashMap<String, KeyframeSetup> pendingKeyframes = new HashMap<>();

            @Override
            public void onDisplayCallback(int clipIndex, int displayTime, int isDisplayCallback) {
                // With no callbacks registered nothing is delivered and nothing expires.
                if (callbacks.isEmpty()) {
                    return;
                }

                // An explicit iterator is used so entries can be removed while the map is being
                // walked.
                for (Iterator<Map.Entry<String, KeyframeSetup>> iterator = pendingKeyframes.entrySet().iterator(); iterator.hasNext(); ) {
                    KeyframeSetup setup = iterator.next().getValue();
                    // Volume setups match callbacks flagged 1 and all other setups match callbacks
                    // flagged 0, so each kind expires only on its own kind of callback.
                    boolean shouldApply = (setup.isVolumeKeyframe() && isDisplayCallback == 1) || (!setup.isVolumeKeyframe() && isDisplayCallback == 0);
                    // 已过期的关键帧移除
                    if (setup.getTime() < clipIndex && shouldApply) {
                        // The first argument works as a time here: a setup at 1000 is removed when
                        // the argument is 1500 and the flag matches its kind.
                        iterator.remove();
                    } else if (setup.getTime() == clipIndex) {
                        // A setup whose time equals the first argument goes to every callback,
                        // with true when displayTime is 0; it stays in the map until a later time
                        // expires it.
                        for (KeyframeCallback callback : callbacks) {
                            callback.onKeyframe(displayTime == 0, setup.getKeyframeType(), setup);
                        }
                    }
                }
            }


            @Override
            public void onProcessCallback(int clipIndex, int displayTime, String param) {
                // Skipped when there are no callbacks or when the parameter string is empty.
                if (callbacks.isEmpty() || TextUtils.isEmpty(param)) {
                    return;
                }
                // The first argument is used as an engine filter index: filterInfoMap stores
                // setups under the decimal string of the index returned when the filter or sticker
                // was added.
                String filterKey = String.valueOf(clipIndex);
                FilterParam setup = filterInfoMap.get(filterKey);
                // Filters that were not created through this adapter have no setup, so they are
                // logged and skipped.
                if (setup == null) {
                    LogUtil.d(TAG, "onProcessCallback ignore: filterIndex:" + clipIndex + ",time:" + displayTime + ",param:" + param);
                    return;
                }
                String segmentId = setup.getSegmentId();
                // For video-keyframe filters on a segment with track index 0 the segment id
                // becomes "", so main-track filters reporting the same time share one setup.
                int segmentIndex = segmentTracker.getTrackIndex(segmentId);
                if (segmentIndex == ZERO && setup.getKeyframeType() == KeyframeType.VIDEO) {
                    segmentId = "";
                }

                // Example: segment "s2" at time 1500 gives key "s2&1500"; several filters
                // reporting that segment and time fill one setup.
                String key = segmentId + "&" + displayTime;
                if (!pendingKeyframes.containsKey(key)) {
                    // Only the type string "audio volume filter", the one adjustVolume registers,
                    // marks a setup as a volume keyframe and so changes which callback flag
                    // expires it.
                    boolean isVolumeFilter = "audio volume filter".equals(setup.getFilterType());
                    pendingKeyframes.put(key, new KeyframeSetup(displayTime, segmentId, setup.getKeyframeType(), isVolumeFilter));
                }

                // Each filter's parameter string is stored in the setup under its filter type;
                // requireNonNull cannot fail because the key was inserted just above when it was
                // missing.
                Objects.requireNonNull(pendingKeyframes.get(key)).getParams()
                        .put(setup.getFilterType(), param);
            }
        });


        // End of playback and processor-prepared events go to the status listener under lock,
        // seek-flush-done goes to seekFlushCallback without the lock, and all other codes are only
        // logged.
        editor.setOnInfoListener(
                new VECommonCallback() {
                    @Override
                    public void onCallback(int i, int i1, float v, String s) {
                        LogUtil.i(TAG, "VEEditor onInfo : type = " + Integer.toHexString(i) + "， ext=" + i1);
                        switch (i) {
                            case 0x1002: // 播放结束

                                synchronized (lock) {
                                    if (playerStatusListener != null) {
                                        playerStatusListener.onPlayEOF();
                                    }
                                }
                                break;

                            case 0x1014:
                                LogUtil.i(TAG, "TE_INFO_VIDEO_PROCESSOR_PREPARED");
                                synchronized (lock) {
                                    if (playerStatusListener != null) {
                                        playerStatusListener.onPrepared();
                                    }
                                }
                                break;

                            case 0x1032:
                                LogUtil.i(TAG, "TE_INFO_SEEK_FLUSH_DONE");
                                if (seekFlushCallback != null) {
                                    seekFlushCallback.onSeekFlushDone();
                                }
                                break;
                        }
                    }
                }
        );

        // Started last, and its looper becomes the engine's message looper; setMessageLooper can
        // replace that looper later.
        handlerThread.start();
        //设置消息Handler运行的looper
        editor.setMessageHandlerLooper(handlerThread.getLooper());
    }

    /**
     * Returns the engine's auth result only when the static flag is on; otherwise it returns -1
     * and never calls the engine.
     */
    public int initAuth(byte[] authBytes) {
        if (authEnabled) {
            final int initAuthInternal = editor.initAuthInternal(authBytes);
            LogUtil.d(TAG, "initAuthInternal: " + initAuthInternal);
            return initAuthInternal;
        } else {
            return -1;
        }
    }

    public static void setAuthEnabled(boolean enabled) {
        VEEditorAdapter.authEnabled = enabled;
    }


    /**
     * 获取指定的关键帧
     *
     * @param segmentId 素材编号
     * @param keyframeType 关键帧类型
     * @param clipIndex 片段索引
     * @return 返回关键帧信息
     */
    public KeyframeSetup getKeyframe(String segmentId, KeyframeType keyframeType, int clipIndex) {
        return keyframeManager.getKeyframeState(segmentId, keyframeType, clipIndex);
    }

    /**
     * Looks up a filter index using the video, sticker and audio prefixes in that order and
     * returns the first hit, or null; videoId fills the name part of each key and mediaType the
     * index part.
     */
    private Integer findFilterIndex(String videoId, int mediaType) {
        Integer filterIndex = filterIndexMap.get(getFilterKey(VIDEO_TYPE, videoId, mediaType));
        if (filterIndex == null) {
            filterIndex = filterIndexMap.get(getFilterKey(STICKER_TYPE, videoId, mediaType));
        }
        if (filterIndex == null) {
            filterIndex = filterIndexMap.get(getFilterKey(AUDIO_TYPE, videoId, mediaType));
        }
        return filterIndex;
    }

    /**
     * Returns the list's add result; the list allows duplicates, so a callback added twice is
     * called twice for each keyframe.
     */
    public Boolean addCallback(KeyframeCallback cb) {

        return callbacks.add(cb);
    }

    /**
     * Removes one registration and returns false when the callback was not registered.
     */
    public Boolean removeCallback(KeyframeCallback cb) {
        return callbacks.remove(cb);
    }

    /**
     * Static SDK setup needing no adapter instance: it sets the SDK working directory under the
     * template files root, the log level, logger registration and the decoder options.
     */
    public static void initSdk(Context context) {
        LogUtil.d(TAG, "initDALRIVIO: ");
        DALRIVIO.init(context,
                TemplateFilesManager.INSTANCE.getRootDirPath(context) + "/"
                        + TemplateFilesManager.Directory.DALRIVIO);
        DALRIVIO.setLogLevel((byte) 7);


        DALRIVIO.registerLogger(null, true);

        DALRIVIO.enableHDH264HWDecoder(true, 700);
        DALRIVIO.enableTTByteVC1Decoder(true);

    }

    /**
     * Private long version of getCurPosition; returns -23 before the engine is ready.
     */
    private long getCurrentPositionOrError() {
        if (isNotReady()) {
            return -23;
        }
        return editor.getCurPosition();
    }

    /**
     * Chooses a canvas size, then either initializes the engine with the whole data source (first
     * time) or only resizes the canvas. Without a surface, or while the surface is unmeasured, the
     * first canvas param's width and height are used with 0 replaced by 1080; with a measured
     * surface CardAid.resolveCanvasSize fits that param to the surface; with no canvas params the
     * size is 1080x1080.
     */
    private int updateCanvas(VideoData source, SurfaceView surfaceView, VEEditor editor) {
        LogUtil.d(TAG, "initOrUpdateCanvas: ");
        // Rewrites placeholder entries of source.videoFilePaths in place, so the stored VideoData
        // itself changes before the engine reads it.
        replaceNativeResource(appContext, source.videoFilePaths);
        int width, height;
        if (surfaceView == null) {
            if (source.veCanvasFilterParams != null && source.veCanvasFilterParams.length > 0) {
                width = source.veCanvasFilterParams[0].width != 0 ? source.veCanvasFilterParams[0].width : 1080;
                height = source.veCanvasFilterParams[0].height != 0 ? source.veCanvasFilterParams[0].height : 1080;
            } else {
                width = 1080;
                height = 1080;
            }
        } else {
            int initSurfaceWidth = surfaceView.getMeasuredWidth();
            int initSurfaceHeight = surfaceView.getMeasuredHeight();
            if (initSurfaceWidth <= 0 || initSurfaceHeight <= 0) {
                if (source.veCanvasFilterParams != null && source.veCanvasFilterParams.length > 0) {
                    width = source.veCanvasFilterParams[0].width != 0 ? source.veCanvasFilterParams[0].width : 1080;
                    height = source.veCanvasFilterParams[0].height != 0 ? source.veCanvasFilterParams[0].height : 1080;
                } else {
                    width = 1080;
                    height = 1080;
                }
            } else {
                if (source.veCanvasFilterParams != null && source.veCanvasFilterParams.length > 0) {
                    configCanvasSize = CardAid.INSTANCE.resolveCanvasSize(source.veCanvasFilterParams[0], initSurfaceWidth, initSurfaceHeight);

                    width = configCanvasSize.width;
                    height = configCanvasSize.height;
                } else {
                    width = 1080;
                    height = 1080;
                }
            }
            LogUtil.d(TAG, "initSurfaceWidth: " + initSurfaceWidth + " initSurfaceHeight: " + initSurfaceHeight);
        }
        LogUtil.d(TAG, "initVEWidth: " + width + " initVEHeight: " + height);

        // When the size equals the last one applied, the method returns 0 without calling the
        // engine; for example a post-layout run that produces the same size does nothing.
        if (width == canvasSize.width && height == canvasSize.height) {
            LogUtil.d(TAG, "initOrUpdateCanvas, same size, not set");
            return 0;
        } else {
            // compareAndSet lets only the caller that flips ready from false do the full init;
            // every later call takes the resize branch. Ready is already true while the init runs.
            if (ready.compareAndSet(false, true)) {
                // The canvas params are converted, and only the first one takes the computed size;
                // the others keep their own values. With no params, null goes to the engine.
                VECanvasFilterParam[] veCanvasFilterParams = null;
                if (source.veCanvasFilterParams != null && source.veCanvasFilterParams.length > 0) {
                    veCanvasFilterParams = new VECanvasFilterParam[source.veCanvasFilterParams.length];
                    for (int i = 0; i < source.veCanvasFilterParams.length; i++) {
                        veCanvasFilterParams[i] = source.veCanvasFilterParams[i].toVECanvasFilterParam();
                    }

                    veCanvasFilterParams[0].width = width;
                    veCanvasFilterParams[0].height = height;

                }
                // Builds the engine timeline from the parallel arrays of the data source: video
                // paths, file infos and trims, audio paths, file infos and trims, the speeds and
                // the converted canvas params.
                int result = editor.initWithCanvasAndInfos(
                        source.videoFilePaths,
                        source.videoFileInfos,
                        source.vTrimIn,
                        source.vTrimOut,
                        null,
                        source.audioFilePaths,
                        source.audioFileInfos,
                        source.aTrimIn,
                        source.aTrimOut,
                        source.speed,
                        veCanvasFilterParams,
                        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL,
                        VEEditor.VIDEO_GRAVITY.CENTER_IN_PARENT,
                        VEEditor.VIDEO_SCALETYPE.CENTER
                );

                // On success the applied size is stored in canvasSize, so later calls with the
                // same size return early.
                if (result < 0) {
                    //初始化失败，允许重新初始化
                    ready.set(false);
                } else {
                    canvasSize = new Size(width, height);
                }

                // The first segment gets a "canvas blend" filter on video slot 0 right after init.
                // setDataSource gives every main-track segment track index 0, so they all share
                // this key with updateVideoTransform and setVideoAnim.
                if (source.segmentIds.length > 0) {
                    FilterParam sm = new FilterParam(source.segmentIds[0], "canvas blend", KeyframeType.VIDEO);
                    getOrAddFilter(VIDEO_TYPE, ZERO, sm, new VECanvasFilterParam());
                }

                // With autoPrepare the engine is prepared right after the first init; prepare
                // passes its ready check because the flag is already true here.
                if (POINT_MODEL_KEY.getAutoPrepare()) {
                    prepare();
                }

                return result;
            } else {
                // changeCanvas resizes the engine canvas and refreshes the frame; a nonzero result
                // is returned as is, and canvasSize keeps the old size.
                LogUtil.d(TAG, "initOrUpdateCanvas: update canvas");

                int veResult = changeCanvas(width, height);
                if (veResult != 0) {
                    LogUtil.e(TAG, "initOrUpdateCanvas: update canvas: result error " + veResult);
                    return veResult;
                }

                canvasSize = new Size(width, height);
                VEEditor.VEState state = editor.getState();
                LogUtil.d(TAG, "initOrUpdateCanvas: update canvas: state " + state);
                // If the engine was playing, play is called again and its result returned; in any
                // other state -4 is returned even though the resize worked.
                if (state == VEEditor.VEState.STARTED) {
                    return editor.play();
                }
                return -4;
            }
        }
    }

    // 将黑色/透明占位素材替换为本地图片文件
    private void replaceNativeResource(Context context, String[] paths) {
        LogUtil.d(TAG, "replaceNativeResource: ");
        // Each placeholder copies its asset into the files directory on every call and then
        // replaces its slot in the array; other entries are left alone, and a null array throws
        // NullPointerException.
        for (int i = 0; i < paths.length; i++) {
            if (VIDEO_BLACK.equals(paths[i])) {
                String toBitmap = context.getFilesDir() + "/material_black.png";
                PreLoaderItemCallBackInfo.copyAsset(context, "material_black.png", toBitmap);
                paths[i] = toBitmap;
            } else if (VIDEO_TRANSPARENT.equals(paths[i])) {
                String toBitmap = context.getFilesDir() + "/material_transparent.png";
                PreLoaderItemCallBackInfo.copyAsset(context, "material_transparent.png", toBitmap);
                paths[i] = toBitmap;
            }
        }

    }

    /**
     * 设置数据源并初始化或更新画布
     */
    public int setDataSource(VideoData videoData) {
        LogUtil.d(TAG, "setDataSource: " + videoData);
        // The data is stored before the null check, so passing null also clears what the surface
        // runnable would use.
        this.videoData = videoData;
        if (videoData != null) {
            // Segment i is registered on track VIDEO_TYPE (0) at clip i, so ids [a, b, c] become
            // clips 0, 1 and 2 on track 0 before the canvas is sized or initialized.
            for (int i = 0; i < videoData.segmentIds.length; i++) {
                String id = videoData.segmentIds[i];
                segmentTracker.putTrackIndex(id, VIDEO_TYPE);
                segmentTracker.putClipIndex(id, i);
            }
            return updateCanvas(videoData, surfaceView, editor);
        } else {
            return -3;
        }
    }

    /**
     * 解析视频预览配置
     *
     * @param json 配置
     */
    public int setVideoPreviewConfig(String json) {
        LogUtil.d(TAG, "setVideoPreviewConfig: " + json);
        final VideoPreviewConfig videoPreviewConfig = new VideoPreviewConfig();
        videoPreviewConfig.fromJson(json);
        // Only the loop flag of the parsed config is applied, and the method returns 0 whatever
        // the JSON held.
        editor.setLoopPlay(videoPreviewConfig.getLoop());

        return 0;
    }

    /**
     * Sends engine errors to the native onCommonCallback together with the caller's native handle,
     * which is passed back unchanged.
     */
    public void setErrorListener(final long callbackHandle) {
        editor.setOnErrorListener(new VECommonCallback() {
            @Override
            public void onCallback(int type, int tag, float level, String info) {
                onCommonCallback(callbackHandle, type, tag, level, info);
            }
        });
    }

    /**
     * Swapped under lock, so a forwarded event never sees the listener change halfway through.
     */
    public void setOnStatusListener(TemplatePlayerStatusListener listener) {
        synchronized (lock) {
            this.playerStatusListener = listener;
        }
    }

    public int setBackgroundColor(int argb) {
        LogUtil.d(TAG, "setBackgroundColor: " + argb);
        editor.setBackgroundColor(argb);
        return 0;
    }

    /**
     * Replaces the looper that the constructor set up; compile still registers its listener with
     * the HandlerThread looper.
     */
    public void setMessageLooper(Looper looper) {
        editor.setMessageHandlerLooper(looper);
    }

    /**
     * Stops any sticker animation preview before playing; onPlay is reported whatever the engine's
     * play call returns.
     */
    public void play() {
        LogUtil.d(TAG, "play");
        if (isNotReady()) {
            return;
        }
        stopStickerAnimationPreview();
        editor.play();

        synchronized (lock) {
            if (playerStatusListener != null) {
                playerStatusListener.onPlay();
            }
        }
    }

    /**
     * The engine's pause result is only logged; onPause is reported in any case.
     */
    public void pause() {
        LogUtil.d(TAG, "pause");
        if (isNotReady()) {
            return;
        }

        LogUtil.d(TAG, "pause result=" + editor.pause());

        synchronized (lock) {
            if (playerStatusListener != null) {
                playerStatusListener.onPause();
            }
        }
    }

    /**
     * onStop fires after the engine stop call, whatever that call returned.
     */
    public void stop() {
        LogUtil.d(TAG, "stop");
        if (isNotReady()) {
            return;
        }
        editor.stop();

        synchronized (lock) {
            if (playerStatusListener != null) {
                playerStatusListener.onStop();
            }
        }
    }

    public int getCurPosition() {
        if (isNotReady()) {
            return -23;
        }
        return editor.getCurPosition();
    }

    public int getDuration() {
        if (isNotReady()) {
            return -23;
        }
        return editor.getDuration();
    }

    /**
     * Maps engine states to small codes: idle, initialized, stopped and completed give 1, error 2,
     * started 3, paused and prepared 4, seeking 5, anything else 0. It works before ready because
     * it asks the engine directly.
     */
    public int getState() {
        VEEditor.VEState veState = editor.getState();
        switch (veState) {
            case IDLE:
            case INITIALIZED:
            case STOPPED:
            case COMPLETED:
                return 1;
            case ERROR:
                return 2;
            case STARTED:
                return 3;
            case PAUSED:
            case PREPARED:
                return 4;
            case SEEKING:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param positionInMs 位置
     */
    public void seek(long positionInMs) {
        LogUtil.d(TAG, "seek : " + positionInMs);
        if (isNotReady()) {
            return;
        }

        // Narrows the long to int, so values above Integer.MAX_VALUE milliseconds are truncated;
        // this overload uses the forward seek flag, while seek(int) uses the ongoing flag.
        editor.seek((int) positionInMs, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_Forward);
    }

    /**
     * Keeps one "mask_filter" per track index: the first call adds it through getOrAddFilter, and
     * later calls reuse the cached index and only push the new path, config and order.
     */
    public int updateVideoMask(String videoId, String name, String configString, int renderIndex) {
        LogUtil.d(TAG, "updateVideoMask: path " + name + " params " + configString);
        if (isNotReady()) {
            return -23;
        }
        // Both the track index and the clip index must resolve; -11011 from either returns -20
        // before any engine call, as in the other per-clip methods below.
        int segmentIndex = segmentTracker.getTrackIndex(videoId);
        int clipIndex = segmentTracker.getClipIndex(videoId);
        if (segmentIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "updateVideoMask: index error");
            return -20;
        }
        VEAmazingFilterParam param = new VEAmazingFilterParam();
        param.path = name;
        param.param = configString;
        param.order = renderIndex;
        param.filterDurationType = 1;
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentIndex, new FilterParam(videoId, "mask_filter", KeyframeType.VIDEO), param);
        return editor.updateTrackClipFilter(clipIndex, filterIndex, param);
    }

    /**
     * Takes one processed frame of the segment's track while every video filter, except keys
     * containing "reshape", is switched off, then switches those filters on again. It has no ready
     * check.
     */
    public Bitmap getProcessedImage(int timeMs, int imageFlag, String videoId) {
        setVideoFiltersEnabled(false, "reshape");

        int segmentIndex = segmentTracker.getTrackIndex(videoId);

        Bitmap bitmap = editor.getSingleTrackProcessedImage(timeMs, imageFlag, segmentIndex);

        setVideoFiltersEnabled(true, "reshape");
        return bitmap;
    }

    /**
     * Walks the keys of filterIndexMap, skips keys without the video prefix and keys containing
     * excludedKey, and toggles the rest without a refresh; for "reshape",
     * "video_filter_key0&reshape" is skipped and "video_filter_key0&chroma" is toggled.
     */
    private void setVideoFiltersEnabled(boolean isEnable, String excludedKey) {
        for (String key : filterIndexMap.keySet()) {
            if (!key.contains(VIDEO_FILTER_KEY) || key.contains(excludedKey)) {
                continue;
            }
            setTrackFilterEnabled(filterIndexMap.get(key), isEnable, false);
        }
    }

    /**
     * Pass-through by engine filter index; refresh decides whether the engine redraws right away.
     */
    public int setTrackFilterEnabled(int index, boolean enable, boolean refresh) {
        return editor.setTrackFilterEnable(index, enable, refresh);
    }

    /**
     * 调整速度，包括曲线变速
     *
     * @param videoId        ID
     * @param inPointInMs    开始时间
     * @param durationInMs   持续时间
     * @param adjustSpeed    调整速度方式 普通 0 否则曲线变速
     * @param speed          速度
     * @param curveParamJson 变速参数
     * @param disablePitch   是否不保持音调
     * @return ret
     */
    public int adjustSpeed(final String videoId, final long inPointInMs, final long durationInMs, final int adjustSpeed, float speed, final String curveParamJson, boolean disablePitch) {
        LogUtil.d(TAG, "adjustSpeed: mode is " + adjustSpeed + " start " + inPointInMs + " duration " + durationInMs + " speed " + speed + " param " + curveParamJson);

        if (isNotReady()) {
            return -23;
        }
        int segmentIndex = segmentTracker.getTrackIndex(videoId);
        int clipIndex = segmentTracker.getClipIndex(videoId);
        if (segmentIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "adjustSpeed: index error");
            return -20;
        }
        // Mode 0 means constant speed with no curve arrays; any other mode needs a non-empty curve
        // JSON and returns -19 without one.
        if (adjustSpeed == 0) {
            return updateClipSpeed(segmentIndex, clipIndex, inPointInMs, durationInMs, null, null, speed, disablePitch);
        } else {
            if (TextUtils.isEmpty(curveParamJson)) {
                LogUtil.e(TAG, "curveParamJson is empty");
                return -19;
            }
            // Parses {"speed_points":[{"x":..,"y":..}]} into parallel float arrays; points (0,1)
            // and (1,2) give xs [0,1] and ys [1,2]. A missing key or field throws JSONException,
            // which returns -24.
            try {
                JSONObject object = new JSONObject(curveParamJson);
                JSONArray pointsArray = object.getJSONArray("speed_points");
                float[] xs = new float[pointsArray.length()];
                float[] ys = new float[pointsArray.length()];
                for (int i = 0; i < pointsArray.length(); i++) {
                    JSONObject point = pointsArray.getJSONObject(i);
                    double x = point.getDouble("x");
                    double y = point.getDouble("y");
                    xs[i] = (float) x;
                    ys[i] = (float) y;
                }
                // The x values are converted with VECurveSpeedUtils; the average speed of the
                // converted curve becomes the clip speed, and this path always passes disablePitch
                // false, whatever the caller asked.
                float[] seqXs = VECurveSpeedUtils.transferTrimPointXtoSeqPointX(xs, ys);

                return updateClipSpeed(segmentIndex, clipIndex, inPointInMs, durationInMs, ys, seqXs, new VECurveSpeedUtils(seqXs, ys).getAveCurveSpeed(), false);

            } catch (JSONException e) {
                e.printStackTrace();
                return -24;
            }
        }
    }

    /**
     * Delegates to VEUtils, so callers get the average speed without touching the engine.
     */
    public float calculateAveCurveSpeed(String curveParamJson) {
        return VEUtils.INSTANCE.calculateAveCurveSpeed(curveParamJson);
    }

    /**
     * Builds one timeline param for one clip with trimOut = inPoint + duration, so 1000 and 2500
     * give 1000..3500; the curve arrays may be null for constant speed. Pitch reservation is set
     * to the opposite of disablePitch after the timeline update, and the timeline result is
     * returned.
     */
    private int updateClipSpeed(int clipTypeIndex, int clipIndex, long inPointInMs, long durationInMs, float[] ys, float[] xs
            , double speed, boolean disablePitch) {
        LogUtil.d(TAG, "internalAdjustSpeed: ");
        if (isNotReady()) {
            return -23;
        }

        int[] clipIndexes = new int[]{clipIndex};

        VEClipTimelineParam timelineParam = new VEClipTimelineParam();
        timelineParam.trimIn = (int) inPointInMs;
        timelineParam.trimOut = (int) (inPointInMs + durationInMs);
        timelineParam.curveSpeedPointX = xs;
        timelineParam.curveSpeedPointY = ys;

        VEClipTimelineParam[] timelineParamArray = new VEClipTimelineParam[]{timelineParam};
        timelineParam.speed = speed;

        int result = editor.updateClipsTimelineParam(VIDEO_TYPE, clipTypeIndex, clipIndexes, timelineParamArray);

        editor.setClipReservePitch(VIDEO_TYPE, clipTypeIndex, clipIndex, !disablePitch);

        return result;
    }

    /**
     * Replaces only the file of one clip, as a plain file source (type 0).
     */
    public int updateVideoPath(String videoId, String path) {
        LogUtil.d(TAG, "updateVideoPath: " + path);
        if (isNotReady()) {
            return -23;
        }
        int segmentIndex = segmentTracker.getTrackIndex(videoId);
        int clipIndex = segmentTracker.getClipIndex(videoId);
        if (segmentIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "updateVideoPath: index error");
            return -20;
        }
        VEClipSourceParam param = new VEClipSourceParam();
        param.clipFilePath = path;
        param.sourceType = 0;
        int[] clipIndexes = new int[]{clipIndex};
        VEClipSourceParam[] clipParamArray = new VEClipSourceParam[]{param};
        return editor.updateClipSourceParam(VIDEO_TYPE, segmentIndex, clipIndexes, clipParamArray);
    }


    /**
     * Converts the template model's TimeClipParam and applies it to that single clip.
     */
    public int updateVideoTimeClipParam(String videoId, TimeClipParam timeClipParam) {
        LogUtil.d(TAG, "updateVideoTimeClip: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentIndex = segmentTracker.getTrackIndex(videoId);
        int clipIndex = segmentTracker.getClipIndex(videoId);
        if (segmentIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "updateVideoTimeClip: index error");
            return -20;
        }

        VEClipTimelineParam param = TimelineParamConverterKt.toVEClipTimelineParam(timeClipParam);
        int[] clipIndexes = new int[]{clipIndex};
        VEClipTimelineParam[] clipParamArray = new VEClipTimelineParam[]{param};
        return editor.updateClipsTimelineParam(VIDEO_TYPE, segmentIndex, clipIndexes, clipParamArray);
    }

    /**
     * Unlike updateClipSpeed, this takes trim in and out directly instead of a start and duration,
     * and takes its speed from srcTimeRate.
     */
    public int updateVideoTimeline(String videoId, int startTimeInMS, int endTimeInMs, double srcTimeRate) {
        LogUtil.d(TAG, "updateVideoTimeClip: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentIndex = segmentTracker.getTrackIndex(videoId);
        int clipIndex = segmentTracker.getClipIndex(videoId);
        if (segmentIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "updateVideoTimeClip: index error");
            return -20;
        }
        VEClipTimelineParam param = new VEClipTimelineParam();
        param.trimIn = startTimeInMS;
        param.trimOut = endTimeInMs;
        param.speed = srcTimeRate;
        int[] clipIndexes = new int[]{clipIndex};
        VEClipTimelineParam[] clipParamArray = new VEClipTimelineParam[]{param};

        return editor.updateClipsTimelineParam(VIDEO_TYPE, segmentIndex, clipIndexes, clipParamArray);
    }

    /**
     * Package-private: the crop JSON is parsed into Crop, converted and stored as a "crop filter"
     * with no keyframe type; cropVideo uses the same key, so both methods update one engine filter
     * per track index.
     */
    int updateVideoCrop(String videoId, String cropData) {

        if (isNotReady()) {
            return -23;
        }

        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "updateVideoCrop: index error");
            return -20;
        }
        Crop crop = new Crop();
        crop.fromJson(cropData);

        LogUtil.d(TAG, "updateVideoCrop: " + cropData);
        VEVideoCropFilterParam veVideoCropFilterParam = VecUInt32_doSizeKt.toCropFilterParam(crop);
        FilterParam setup = new FilterParam(videoId, "crop filter", KeyframeType.NONE);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, veVideoCropFilterParam);

        return editor.updateTrackClipFilter(slotId, filterIndex, veVideoCropFilterParam);
    }

    /**
     * 视频裁剪
     *
     * @param videoId VideoId
     * @param param   Rectangle clipping box normalization coordinates
     *                |***matrix[0]*******matrix[2]****|
     *                |*************************************|
     *                |***matrix[1]*******matrix[3]****|
     * @return int
     */
    public int cropVideo(String videoId, float[] param) {
        LogUtil.d(TAG, "cropVideo: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "cropVideo: index error");
            return -20;
        }
        // The four normalized corner values go straight to the crop param constructor, and the
        // shared "crop filter" key is reused.
        VEVideoCropFilterParam veVideoCropFilterParam = new VEVideoCropFilterParam(param);

        FilterParam setup = new FilterParam(videoId, "crop filter", KeyframeType.NONE);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, veVideoCropFilterParam);

        return editor.updateTrackClipFilter(slotId, filterIndex, veVideoCropFilterParam);
    }

    /**
     * 视频属性调节，比如透明度，缩放，位移，旋转
     *
     * @param videoId    id
     * @param alpha      透明
     * @param scale      缩放
     * @param rotate     旋转
     * @param translateX X
     * @param translateY Y
     * @param flipX      是否镜像
     * @param animPath   混合模式路径
     * @return int
     */
    public int updateVideoTransform(String videoId, float alpha, float scale, float rotate,
                                    float translateX, float translateY, boolean flipX, String animPath) {
        LogUtil.d(TAG, "updateVideoTransform: alpha " + alpha + " scale " + scale + " transX " + translateX + " transY " + translateY);
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "updateVideoTransform: index error");
            return -20;
        }
        VEVideoTransformFilterParam veVideoTransformFilterParam = new VEVideoTransformFilterParam();
        veVideoTransformFilterParam.alpha = alpha;
        veVideoTransformFilterParam.scaleFactor = scale;
        // The float is cast to int before the modulo and negative results are moved up by 360: 450
        // gives 90, -90 gives 270, and 359.7 gives 359.
        int degree = (int) rotate % 360;
        veVideoTransformFilterParam.degree = degree < 0 ? degree + 360 : degree;
        veVideoTransformFilterParam.transX = translateX;
        veVideoTransformFilterParam.transY = translateY;
        veVideoTransformFilterParam.mirror = flipX ? 1 : 0;
        // The ordinal marks this as a plain transform update, unlike the animation types used by
        // setVideoAnim and addSubVideo.
        veVideoTransformFilterParam.transformType = VEVideoTransformFilterParam.paramType.UPDATE_VIDEO_TRANSFORM.ordinal();
        veVideoTransformFilterParam.blendModePath = animPath;
        // "canvas blend" is also the key used by updateCanvas and setVideoAnim, so transform and
        // animation updates go through one filter per track index.
        FilterParam setup = new FilterParam(videoId, "canvas blend", KeyframeType.VIDEO);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, veVideoTransformFilterParam);
        return editor.updateTrackClipFilter(slotId, filterIndex, veVideoTransformFilterParam);
    }


    /**
     * Tries the video, audio and sticker prefixes with filterName at the segment's track index and
     * returns the first cached filter index; it returns -20 both for an unknown segment and when
     * nothing matches.
     */
    private int findFilterIndexByName(String segmentId, String filterName) {
        int clipTypeIndex = segmentTracker.getTrackIndex(segmentId);
        if (clipTypeIndex == -11011) {
            LogUtil.e(TAG, "updateVideoKeyframe: index error");
            return -20;
        }
        int[] types = new int[]{VIDEO_TYPE, AUDIO_TYPE, STICKER_TYPE};
        Integer keyName = null;

        for (int i = 0; i < types.length; i++) {
            String videoCropKey = getFilterKey(types[i], filterName, clipTypeIndex);
            keyName = filterIndexMap.get(videoCropKey);
            if (keyName != null) {
                break;
            }
        }
        if (keyName == null) {
            return -20;
        }

        return keyName;

    }

    /**
     * Exact-key lookup that returns -20 for an unknown segment and -1 when no filter of that name
     * exists; for a segment on track 0, ("s1", "chroma", VIDEO_TYPE) reads
     * "video_filter_key0&chroma".
     */
    public int getFilterIndex(String segmentId, String keyframeName, int mediaType) {
        int clipTypeIndex = segmentTracker.getTrackIndex(segmentId);
        if (clipTypeIndex == -11011) {
            LogUtil.e(TAG, "hasUpdateFilterType: index error");
            return -20;
        }

        String videoCropKey = getFilterKey(mediaType, keyframeName, clipTypeIndex);
        Integer keyName = filterIndexMap.get(videoCropKey);

        return keyName == null ? -1 : keyName;
    }


    /**
     * 增加子视频画面
     *
     * @param videoId        ID
     * @param path           文件路径
     * @param fileInfo       文件信息
     * @param blendModePath  混合模式路径
     * @param inPointInMs    开始时间
     * @param durationInMs   时长
     * @param ouPointInMs    输出时间
     * @param assetsEndTime  结束时长
     * @param trackLayer     轨道
     * @param alpha          透明
     * @param rotate         旋转
     * @param scale          缩放
     * @param translateX     X
     * @param translateY     Y
     * @param flipX          是否镜像
     * @param animPath       动画路径
     * @param resStartTimeMs 动画开始时间
     * @param resEndTimeMs   动画结束时间
     * @return result
     */
    public int addSubVideo(String videoId, String path, String fileInfo, String blendModePath, long inPointInMs, long durationInMs,
                           long ouPointInMs, long assetsEndTime, int trackLayer, float alpha, float rotate, float scale,
                           float translateX, float translateY, int flipX, String animPath, int resStartTimeMs, int resEndTimeMs) {
        LogUtil.d(TAG, "addSubVideo: segmentId=" + videoId + ", degree=" + rotate + ", scaleFactor=" + scale + ", transX=" + translateX + ", transY=" + translateY);
        if (isNotReady()) {
            return -23;
        }

        // Unlike updateVideoTransform, rotation is passed without normalizing and flipX is used as
        // an int directly; the chosen type ordinal sets the animation fields along with the
        // transform.
        VEVideoTransformFilterParam veVideoTransformFilterParam = new VEVideoTransformFilterParam();
        veVideoTransformFilterParam.alpha = alpha;
        veVideoTransformFilterParam.degree = rotate;
        veVideoTransformFilterParam.scaleFactor = scale;
        veVideoTransformFilterParam.transX = translateX;
        veVideoTransformFilterParam.transY = translateY;
        veVideoTransformFilterParam.mirror = flipX;
        veVideoTransformFilterParam.animPath = animPath;
        veVideoTransformFilterParam.animStartTime = resStartTimeMs;
        veVideoTransformFilterParam.animEndTime = resEndTimeMs;
        veVideoTransformFilterParam.transformType = VEVideoTransformFilterParam.paramType.UPDATE_VIDEO_ANIMATION_AND_ANIMATION.ordinal();
        veVideoTransformFilterParam.blendModePath = blendModePath;


        // The engine returns the index of the new external track; a negative result is returned
        // before anything is recorded.
        int clipIndex = editor.addExternalVideoTrackWithFileInfo(
                path, fileInfo, (int) inPointInMs, (int) durationInMs, (int) ouPointInMs, (int) assetsEndTime, trackLayer);
        if (clipIndex < 0) {
            return clipIndex;
        }
        FilterParam setup = new FilterParam(videoId, "canvas blend", KeyframeType.VIDEO);
        // The filter is cached under the new track index and applied to clip 0 of that track.
        int filterIndex = getOrAddFilter(VIDEO_TYPE, clipIndex, setup, veVideoTransformFilterParam);
        int result = editor.updateTrackClipFilter(0, filterIndex, veVideoTransformFilterParam);
        if (result < 0) {
            return result;
        }
        // Tracker entries are written only after both engine calls succeed: the id gets the new
        // track index and is marked as a sub video.
        segmentTracker.putTrackIndex(videoId, clipIndex);
        segmentTracker.markSubVideo(videoId);
        return clipIndex;

    }

    /**
     * Deletes the external track, drops every video filter key for that track index from
     * filterIndexMap and forgets the id; the engine result is returned even when it is negative.
     */
    public int removeSubVideo(String videoId) {
        LogUtil.d(TAG, "removeSubVideo: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "removeSubVideo: index error");
            return -20;
        }

        int ret = editor.deleteExternalVideoTrack(segmentId);
        removeFilterKeys(VIDEO_TYPE, segmentId);
        segmentTracker.removeSegment(videoId);
        return ret;
    }

    public int setSubVideoLayer(String videoId, int layer) {
        LogUtil.d(TAG, "setSubVideoLayer: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "setSubVideoLayer: index error");
            return -20;
        }
        return editor.setExternalVideoTrackLayer(segmentId, layer);
    }

    public int moveSubVideo(String videoId, int timeInMs) {
        LogUtil.d(TAG, "moveSubVideo: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "moveSubVideo: index error");
            return -20;
        }
        // The external track is addressed by its track index alone; timeInMs becomes its start on
        // the timeline.
        return editor.setExtVideoTrackSeqIn(segmentId, timeInMs);
    }

    public int addAudioTrackNotFileInfo(String segmentId, String path, long inPointInMs, long durationInMs, long audioInTimeInMillis, float speed, boolean disablePitch) {
        LogUtil.d(TAG, "addAudioTrack: id=" + segmentId + ", file=" + path + ", audioInTimeInMillis=" + inPointInMs + ", beginTimeInMillis=" + durationInMs + ", duration=" + audioInTimeInMillis + ", speed=" + speed + ", reverse=" + disablePitch);
        // Passes null file info; everything else goes unchanged to addAudioTrackInternal.
        return addAudioTrackInternal(segmentId, path, null, inPointInMs, durationInMs, audioInTimeInMillis, speed, disablePitch);
    }


    public int addAudioTrackInternal(String segmentId, String path, String fileInfo, long inPointInMs, long durationInMs, long audioInTimeInMillis, float speed, boolean disablePitch) {
        LogUtil.d(TAG, "addAudioTrack: ");
        if (isNotReady()) {
            return -23;
        }
        // By the arguments as used: trim runs from inPoint to inPoint + audioInTime, and the
        // timeline runs from durationInMs to durationInMs + audioInTime / speed. Example: 0, 2000
        // and 4000 at speed 2 give trim 0..4000 and timeline 2000..4000; a speed of 0 makes the
        // quotient infinite, and the int cast clamps that to Integer.MAX_VALUE.
        int newIndex = editor.addAudioTrackWithInfo(path, fileInfo, (int) inPointInMs, (int) (inPointInMs + audioInTimeInMillis), (int) durationInMs, (int) (durationInMs + audioInTimeInMillis / speed), false, true);

        if (newIndex < 0) {
            return newIndex;
        }
        // Pitch is set only when the speed is not 1, on clip 0 of the new audio track, with
        // disablePitch passed as given.
        if (speed != 1) {
            editor.setClipReservePitch(AUDIO_TYPE, newIndex, 0, disablePitch);
        }
        // The id is mapped to the new audio track index only; no clip index is recorded for it.
        segmentTracker.putTrackIndex(segmentId, newIndex);
        return newIndex;
    }

    /**
     * Explicit trim and timeline bounds with no speed; the id is recorded only when the engine
     * returns a non-negative index.
     */
    public int addAudioTrack(String segmentId, String path, int audioInTimeInMillis, int audioOutTimeInMillis,
                             int beginTimeInMs, int endTimeInMs) {
        LogUtil.d(TAG, "addAudioTrack: ");
        if (isNotReady()) {
            return -23;
        }

        int newIndex = editor.addAudioTrack(path, audioInTimeInMillis, audioOutTimeInMillis, beginTimeInMs, endTimeInMs
                , false, true);
        if (newIndex < 0) {
            return newIndex;
        }
        segmentTracker.putTrackIndex(segmentId, newIndex);
        return newIndex;
    }

    public int setTransition(String segmentId, String filePath, long duration, int tranType) {
        LogUtil.d(TAG, "setTransition:  filePath is " + filePath + " duration is " + duration + " tran type is " + tranType);
        if (isNotReady()) {
            return -23;
        }

        // Transitions are addressed by the clip's position, not its track; the duration is
        // narrowed to int.
        int index = segmentTracker.getClipIndex(segmentId);

        if (index == -11011) {
            LogUtil.e(TAG, "setTransition: index error");
            return -20;
        }
        VETransitionFilterParam param = new VETransitionFilterParam();
        param.transName = filePath;
        param.tranDuration = (int) duration;
        param.tranType = tranType;

        return editor.changeTransitionAt(index, param);
    }

    /**
     * The animation runs from inPoint to inPoint + duration, so 500 and 1000 give 500..1500; only
     * the animation fields are set, and the ordinal marks an animation-only update of the shared
     * canvas blend filter.
     */
    public int setVideoAnim(String videoId, String animPath, long inPointMs, long durationInMs) {
        LogUtil.d(TAG, "setVideoAnim: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setVideoAnim: index error");
            return -20;
        }
        VEVideoTransformFilterParam veVideoTransformFilterParam = new VEVideoTransformFilterParam();
        veVideoTransformFilterParam.animPath = animPath;
        veVideoTransformFilterParam.animStartTime = (int) inPointMs;
        veVideoTransformFilterParam.animEndTime = (int) (inPointMs + durationInMs);
        veVideoTransformFilterParam.transformType = VEVideoTransformFilterParam.paramType.UPDATE_VIDEO_ANIMATION.ordinal();
        FilterParam setup = new FilterParam(videoId, "canvas blend", KeyframeType.VIDEO);
        int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, veVideoTransformFilterParam);
        return editor.updateTrackClipFilter(slotId, filterIndex, veVideoTransformFilterParam);
    }

    /**
     * 添加滤镜
     *
     * @param videoId   videoId
     * @param path      路径
     * @param intensity 强度
     * @param order     order
     */
    public int setFilter(String videoId, String path, float intensity, int order) {
        LogUtil.d(TAG, "setFilter: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setFilter: index error");
            return -20;
        }

        VEAmazingFilterParam param = new VEAmazingFilterParam();
        param.order = order;
        param.path = path;
        param.filterDurationType = 1;
        // Builds {"intensity":X}, so 0.8f gives {"intensity":0.8}; Float.toString decides the
        // format, and very small values such as 0.0001f come out as 1.0E-4.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{")
                .append("\"intensity\":")
                .append(intensity)
                .append("}");
        param.param = stringBuilder.toString();

        // "color_filter" is one cached filter per track index, so a second call updates the same
        // engine filter instead of adding another.
        FilterParam setup = new FilterParam(videoId, "color_filter", KeyframeType.VIDEO);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, param);
        return editor.updateTrackClipFilter(slotId, filterIndex, param);
    }

    public int setBeauty(String videoId, String path, float intensity, int order) {
        LogUtil.d(TAG, "setBeauty: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setBeauty: index error");
            return -20;
        }
        // The requested intensity is scaled by 0.7, and sharpen is 0.35 for any positive
        // intensity, else 0; 1.0 gives {"intensity":0.7, "Internal_Whiten":0,
        // "Internal_Sharpen":0.35}.
        float intensity1 = intensity * 0.7f;
        float Internal_Sharpen = intensity > 0 ? 0.35f : 0;

        VEAmazingFilterParam param = new VEAmazingFilterParam();
        param.order = order;
        param.path = path;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{")
                .append("\"intensity\":")
                .append(intensity1)
                .append(", \"Internal_Whiten\":0")
                .append(", \"Internal_Sharpen\":")
                .append(Internal_Sharpen)
                .append("}");
        param.param = stringBuilder.toString();
        param.filterDurationType = 1;
        FilterParam setup = new FilterParam(videoId, "beauty_filter", KeyframeType.NONE);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, param);
        return editor.updateTrackClipFilter(slotId, filterIndex, param);
    }

    /**
     * Passes the two stabilization strings and the frame size to one "stable" filter per track
     * index, with no keyframe type.
     */
    public int setStable(String videoId, String ptsAndMatrix, String videoStabMatrix, int width, int height) {
        LogUtil.d(TAG, "setStable: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setStable: index error");
            return -20;
        }
        VEVideoStableFilterParam param = new VEVideoStableFilterParam();
        param.ptsMatrix = ptsAndMatrix;
        param.videoStabMatrix = videoStabMatrix;
        param.width = width;
        param.height = height;
        FilterParam setup = new FilterParam(videoId, "stable", KeyframeType.NONE);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, param);
        return editor.updateTrackClipFilter(slotId, filterIndex, param);
    }

    /**
     * @param videoId        ID
     * @param resPath        资源路径
     * @param intensity      强度
     * @param cheekIntensity 脸颊强度
     * @param order          层级
     * @return code
     */
    public int setReshape(String videoId, String resPath, float intensity, float cheekIntensity, int order) {
        LogUtil.d(TAG, "setReshape: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setReshape: index error");
            return -20;
        }

        // eyeIntensity is intensity times 0.7, so an intensity of 1.0 gives {"intensity":1.0,
        // "eyeIntensity":0.7, "cheekIntensity":...}.
        final String param = "{" +
                "\"intensity\":" + intensity + "," +
                " \"eyeIntensity\":" + intensity * 0.7f + "," +
                " \"cheekIntensity\":" + cheekIntensity + "}";

        VEAmazingFilterParam veAmazingFilterParam = new VEAmazingFilterParam();
        veAmazingFilterParam.order = order;
        veAmazingFilterParam.path = resPath;
        veAmazingFilterParam.param = param;
        veAmazingFilterParam.filterDurationType = 1;
        FilterParam setup = new FilterParam(videoId, "reshape", KeyframeType.NONE);
        // "reshape" is the key that getProcessedImage leaves switched on; both indices are read
        // from the tracker again here instead of reusing the checked local values.
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentTracker.getTrackIndex(videoId), setup, veAmazingFilterParam);
        return editor.updateTrackClipFilter(segmentTracker.getClipIndex(videoId), filterIndex, veAmazingFilterParam);

    }

    public int chroma(String videoId, String path, String param, int order) {
        LogUtil.d(TAG, "chroma: path=" + path + ", paramJson=" + param + ", renderIndex=" + order);

        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "chroma: index error");
            return -20;
        }
        VEAmazingFilterParam veAmazingFilterParam = new VEAmazingFilterParam();
        veAmazingFilterParam.order = order;
        veAmazingFilterParam.path = path;
        veAmazingFilterParam.param = param;
        veAmazingFilterParam.filterDurationType = 1;
        // "chroma" is the exact key that removeChromaFilter rebuilds and deletes.
        FilterParam setup = new FilterParam(videoId, "chroma", KeyframeType.VIDEO);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentTracker.getTrackIndex(videoId), setup, veAmazingFilterParam);
        return editor.updateTrackClipFilter(segmentTracker.getClipIndex(videoId), filterIndex, veAmazingFilterParam);
    }

    /**
     * Same as addInfoEffectWithOffset with no in-time offset.
     */
    public int addInfoEffect(String videoId, String name, long startTime, long duration, String param, boolean isOverlap, int order) {
        return addInfoEffectWithOffset(videoId, name, startTime, duration, 0, param, isOverlap, order);
    }

    public int addInfoEffectWithOffset(String videoId, String name, long position, long duration, long seek,
                                       String param, boolean isOverlap, int order) {
        // Effects marked as overlap use engine type 0, and all others use 2.
        int filterType = isOverlap ? 0 : 2;
        LogUtil.d(TAG, "addAmazingFilter: " + param + " video_effect " + name + " {\"intensity\":1.0} " + videoId + " " + order
                + " " + position + " " + duration + " " + filterType);
        if (isNotReady()) {
            return -23;
        }

        // The track is resolved from param, which also becomes the setup's segment id; videoId
        // only enters the cache key.
        int segmentId = segmentTracker.getTrackIndex(param);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "addAmazingFilter: index error");
            return -20;
        }

        VEAmazingFilterParam amazingFilterParam = new VEAmazingFilterParam();
        amazingFilterParam.path = name;
        amazingFilterParam.order = order;
        amazingFilterParam.param = "{\"intensity\":1.0}";
        amazingFilterParam.amazingEngineType = filterType;
        amazingFilterParam.filterDurationType = 0;

        // Cache key "video_effect&<videoId>", which allows one effect per id on each track; for
        // example "video_filter_key0&video_effect&e7".
        String key = "video_effect&" + videoId;

        // Added with the given start position and duration, not the 0 and -1 that the untimed
        // filters use.
        int filterIndex = getOrAddFilterWithTime(VIDEO_TYPE, segmentId, amazingFilterParam,
                new FilterParam(param, key, KeyframeType.NONE), position, duration);

        // Index 0 counts as a failure here, like negative indices, and returns -1.
        if (filterIndex <= 0) {
            return -1;
        }

        // A positive seek sets the filter's in-time offset; if that fails, the method returns
        // before the parameter update.
        if (seek > 0) {
            int result = editor.setFilterInTimeOffset(filterIndex, (int) seek);
            if (result < 0) {
                return result;
            }
        }

        // The parameters are pushed by filter index, which also updates a filter that came from
        // the cache.
        return editor.updateTrackFilterParam(filterIndex, amazingFilterParam);
    }


    /**
     * types, intensity and path are parallel arrays read at the same index, and stickerLayers too
     * when it is not null; a shorter intensity or path array throws
     * ArrayIndexOutOfBoundsException. Each type is its own cached filter on the segment's track.
     */
    public int setPictureAdjustBatch(String videoId, String[] types, float[] intensity, String[] path, int[] stickerLayers) {
        LogUtil.d(TAG, "setPictureAdjust: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setPictureAdjust: index error");
            return -20;
        }
        if (types == null || types.length == 0) {
            LogUtil.e(TAG, "setPictureAdjust types is empty");
            return -100;
        }
        int ret = 0;
        for (int i = 0; i < types.length; i++) {
            VEAmazingFilterParam param = new VEAmazingFilterParam();
            param.path = path[i];
            if (stickerLayers != null) {
                param.order = stickerLayers[i];
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{")
                    .append("\"intensity\":")
                    .append(intensity[i])
                    .append("}");
            param.param = stringBuilder.toString();
            param.filterDurationType = 1;

            FilterParam setup = new FilterParam(videoId, types[i], KeyframeType.VIDEO);
            final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, param);
            // ret is the running sum of the per-filter results, so the error log fires once that
            // sum becomes negative.
            ret += editor.updateTrackClipFilter(slotId, filterIndex, param);
            if (ret < 0) {
                LogUtil.e(TAG, "setPictureAdjust fail, " + types[i] + " " + path[i]);
            }
        }
        return ret;
    }

    /**
     * 设置图片属性，包括亮度调节，色彩调节
     */
    public int setPictureAdjust(String videoId, String type, float Intensity, String path, int stickerLayers) {
        LogUtil.d(TAG, "setPictureAdjust: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.e(TAG, "setPictureAdjust: index error");
            return -20;
        }
        VEAmazingFilterParam param = new VEAmazingFilterParam();
        param.path = path;
        param.order = stickerLayers;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{")
                .append("\"intensity\":")
                .append(Intensity)
                .append("}");
        param.param = stringBuilder.toString();
        param.filterDurationType = 1;

        // The type string itself is the cache key, so different adjustment types exist side by
        // side and repeating a type updates its filter.
        FilterParam setup = new FilterParam(videoId, type, KeyframeType.VIDEO);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, param);
        int ret = editor.updateTrackClipFilter(slotId, filterIndex, param);
        if (ret < 0) {
            LogUtil.e(TAG, "setPictureAdjust fail, " + type + " " + path);
        }
        return ret;
    }

    /**
     * @param videoId      videoId
     * @param path         path
     * @param text         文字
     * @param scale        缩放
     * @param rotate       rotate
     * @param inPointInMs  in
     * @param durationInMs du
     * @param positionX    坐标x
     * @param positionY    坐标Y
     * @param flipX        水平翻转
     * @param flipY        垂直翻转
     * @param trackLayer   层
     * @param seekTimeInMs 时间偏移
     * @return errNo
     * @see #addTextSticker
     */
    public int addInfoSticker(String videoId, String path, String text, float scale, float rotate, long inPointInMs,
                              long durationInMs, float positionX, float positionY, boolean flipX, boolean flipY,
                              int trackLayer, long seekTimeInMs) {
        LogUtil.d(TAG, "addInfoSticker: path " + path + " " + text + " " + scale + " " + rotate + " " + inPointInMs + " " + durationInMs
                + " " + positionX + " " + positionY + " " + flipX + " " + flipY + " " + trackLayer
                + " " + seekTimeInMs);
        if (isNotReady()) {
            return -23;
        }
        // At least one of path or text must be non-empty; otherwise -19 is returned before the
        // engine is called.
        if (((path == null || path.isEmpty()) && (text == null || text.isEmpty()))) {
            LogUtil.e(TAG, "addInfoSticker: param error " + path + " " + text);
            return -19;
        }

        // The engine returns the new sticker's index, which becomes the id's track index, the
        // index part of its filter key and its filterInfoMap key, so sticker keyframe callbacks
        // can find it.
        int result = editor.addInfoStickerOrEmoji(path, text);

        if (result < 0) {
            return result;
        }

        segmentTracker.putTrackIndex(videoId, result);
        FilterParam setup = new FilterParam(videoId, "info_sticker", KeyframeType.STICKER);
        String videoKey = getFilterKey(STICKER_TYPE, "info_sticker", result);
        filterIndexMap.put(videoKey, result);
        filterInfoMap.put(String.valueOf(result), setup);

        // Stickers without a path are scaled by half, so a scale of 1.0 becomes 0.5.
        final float scaleBy = path == null || path.isEmpty() ? scale / 2f : scale;
        int ret = (int) editor.setInfoStickerScale(result, scaleBy);
        if (ret < 0) {
            return ret;
        }

        ret = editor.setInfoStickerTime(result, (int) inPointInMs, (int) durationInMs);
        if (ret < 0) {
            return ret;
        }

        ret = editor.setInfoStickerPosition(result, positionX, positionY);
        if (ret < 0) {
            return ret;
        }
        if (rotate != 0) {
            // Rotation is negated for the engine, so 30 becomes -30; a rotation of 0 skips the
            // call.
            ret = editor.setInfoStickerRotation(result, -rotate);
            if (ret < 0) {
                return ret;
            }
        }

        // Flip and seek-offset results are not checked; scale, time, position, rotation and layer
        // failures return early with the sticker already created and registered.
        if (flipX || flipY) {
            editor.setInfoStickerFlip(result, flipX, flipY);
        }

        if (seekTimeInMs > 0) {
            editor.setFilterInTimeOffset(result, (int) seekTimeInMs);
        }

        if (trackLayer > 0) {
            ret = editor.setInfoStickerLayer(result, trackLayer);
            if (ret < 0) {
                return ret;
            }
        }
        return result;

    }

    /**
     * @param videoId      videoId
     * @param contents     文字内容
     * @param trackLayer   层
     * @param inPointInMs  in
     * @param durationInMs du
     * @param positionX    坐标x
     * @param positionY    坐标y
     * @param flipX        x
     * @param flipY        y
     * @param scaleX       缩放
     * @param rotate       旋转
     * @param seekTime     seek
     * @return code
     * @see #addInfoSticker
     */
    public int addTextSticker(String videoId, String contents, long trackLayer, long inPointInMs, long durationInMs, float positionX,
                              float positionY, boolean flipX, boolean flipY, float scaleX, float rotate, long seekTime) {

        LogUtil.d(TAG, "addTextSticker: " + contents + " " + inPointInMs + " " + durationInMs);
        int ret;
        if (isNotReady()) {
            return -23;
        }
        int result = editor.addTextSticker(contents);
        if (result < 0) {
            return result;
        }

        // Registered like addInfoSticker, but under "text_sticker" with TEXT keyframes.
        segmentTracker.putTrackIndex(videoId, result);
        FilterParam setup = new FilterParam(videoId, "text_sticker", KeyframeType.TEXT);
        String videoKey = getFilterKey(STICKER_TYPE, "text_sticker", result);
        filterIndexMap.put(videoKey, result);
        filterInfoMap.put(String.valueOf(result), setup);

        // Layer is applied before time and position here, while addInfoSticker applies it last.
        if (trackLayer > 0) {
            ret = editor.setInfoStickerLayer(result, (int) trackLayer);
            if (ret < 0) {
                return ret;
            }
        }

        ret = editor.setInfoStickerTime(result, (int) inPointInMs, (int) durationInMs);
        if (ret < 0) {
            return ret;
        }

        ret = editor.setInfoStickerPosition(result, positionX, positionY);
        if (ret < 0) {
            return ret;
        }

        if (flipX || flipY) {
            ret = editor.setInfoStickerFlip(result, flipX, flipY);
            if (ret < 0) {
                return ret;
            }
        }

        // setInfoStickerScale returns a float; a negative value is floored into the error code, so
        // -2.5 gives -3.
        float stickerScale = editor.setInfoStickerScale(result, scaleX);
        if (stickerScale < 0) {
            return (int) Math.floor(stickerScale);
        }

        if (rotate != 0) {
            ret = editor.setInfoStickerRotation(result, -rotate);
            if (ret < 0) {
                return ret;
            }
        }

        if (seekTime > 0) {
            editor.setFilterInTimeOffset(result, (int) seekTime);
        }

        return result;
    }

    /**
     * @param videoId  ID
     * @param fontPath 字体路径
     * @param template 模板json
     * @return code
     */
    public int addTextTemplate(String videoId, String fontPath, String template) {
        LogUtil.d(TAG, "addTextTemplate: " + videoId + " " + fontPath + " " + template);
        if (isNotReady()) {
            return -23;
        }

        int ret = editor.addInfoStickerTemplate(fontPath, template);
        if (ret < 0) {
            return ret;
        }

        // The returned sticker index is recorded as the id's track index; unlike the other sticker
        // adders, no filter keys are registered.
        segmentTracker.putTrackIndex(videoId, ret);
        return ret;
    }

    /**
     * 用来修改文字，尺寸等等的
     *
     * @param videoId   ID
     * @param param     参数
     * @param isRefresh 刷新
     * @return code
     */
    public int setTextTemplateParams(String videoId, String param, boolean isRefresh) {
        LogUtil.d(TAG, "setTextTemplateParams: " + videoId + " " + param + " " + isRefresh);
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "setTextTemplateParams: index error");
            return -20;
        }
        int ret = editor.setInfoStickerTemplateParams(segmentId, param);

        // With isRefresh the current frame is redrawn after the update, whatever the update
        // returned.
        if (isRefresh) {
            editor.refreshCurrentFrame();
        }

        return ret;
    }

    /**
     * @param videoId ID
     * @param timeIn  in
     * @param timeOut out
     * @return code
     * @see #addTextSticker
     * @see #addInfoSticker
     */
    public int setInfoStickerTime(String videoId, int timeIn, int timeOut) {
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "setInfoStickerTime: index error");
            return -20;
        }
        return editor.setInfoStickerTime(segmentId, timeIn, timeOut);
    }

    /**
     * Returns null both before ready and for an unknown id.
     */
    public String getInfoStickerTemplateParams(String videoId) {
        if (isNotReady()) {
            return null;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "getInfoStickerTemplateParams: index error");
            return null;
        }
        return editor.getInfoStickerTemplateParams(segmentId);
    }

    /**
     * @param videoId     ID
     * @param config      参数
     * @param animPath    路径
     * @param globalLoop  是否是全局跟循环
     * @param loopStartMs 循环开始时间
     * @param loopEndsMs  循环结束时间
     * @return errNo
     */
    public int setStickerAnimation(String videoId, String config, String animPath, boolean globalLoop, long loopStartMs, long loopEndsMs) {
        LogUtil.d(TAG, "setStickerAnimation: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "setStickerAnimation: index error");
            return -20;
        }
        // The engine's argument order differs from this method's: loop start comes before
        // animPath, and loop end comes last.
        return editor.setStickerAnimation(segmentId, globalLoop, config, (int) loopStartMs, animPath, (int) loopEndsMs);
    }

    /**
     * The JSON is parsed with the Keyframe deserializer registered in the constructor; malformed
     * JSON throws JsonSyntaxException out of this method.
     */
    public int setKeyframe(String videoId, long seekTimeInMs, String s) {
        if (isNotReady()) {
            return -23;
        }

        final Keyframe keyframes = gson.fromJson(s, Keyframe.class);
        return keyframeManager.setKeyframe(videoId, seekTimeInMs, keyframes);
    }


    /**
     * Filter-keyframe variant: paramType and path identify the filter inside KeyframeEditor.
     */
    public int setKeyframe(String segmentId, String paramType, String path, long seekTimeInMs, String s) {
        if (isNotReady()) {
            return -23;
        }
        final Keyframe keyframes = gson.fromJson(s, Keyframe.class);
        return keyframeManager.setFilterKeyframe(segmentId, paramType, seekTimeInMs, path, keyframes);
    }

    public int removeKeyframe(String segmentId, int timeInMs, int segmentTypes,
                              String paramType) {
        if (isNotReady()) {
            return -23;
        }

        // Only "audio volume filter" passes media type VIDEO_TYPE, and all other types pass -1; a
        // null paramType throws NullPointerException.
        int mediaType = paramType.equals("audio volume filter") ? VIDEO_TYPE : -1;
        return keyframeManager.removeKeyframe(segmentId, timeInMs, segmentTypes, paramType, mediaType);
    }

    public int removeKeyframe(String segmentId, String paramType, int timeInMs, int segmentTypes,
                              String path) {
        if (isNotReady()) {
            return -23;
        }

        // The parameter is sent as path + "&" + paramType, so "p/f" and "intensity" give
        // "p/f&intensity", with media type -1.
        String paramType1 = path + "&" + paramType;
        return keyframeManager.removeKeyframe(segmentId, timeInMs, segmentTypes, paramType1, -1);
    }

    public int removeVideoKeyframe(String segmentId, int timeInMs) {
        if (isNotReady()) {
            return -23;
        }

        return keyframeManager.removeVideoKeyframe(segmentId, timeInMs);
    }

    /**
     * 添加元数据
     */
    public int addMetadata(String key, String value) {
        return editor.addMetadata(key, value);
    }


    /**
     * Fixes engine type and duration type at 0; note that parentId comes first here, while
     * addAmazingFilter takes key first.
     */
    public int addAmazingFilterNotType(String parentId, String key, String path,
                                       String param, String filterId, int order, long position, long duration) {
        return addAmazingFilter(key, 0, parentId, path, param, filterId, order, position,
                duration, 0);
    }

    /**
     * 添加滤镜
     *
     * @param key      滤镜类型
     * @param parentId 父ID
     * @param path     路径
     * @param param    参数
     * @param filterId 滤镜ID
     * @param order    层级
     * @param position 位置
     * @param duration 持续时间
     * @return code
     * @see #addInfoEffect
     */
    public int addAmazingFilter(String key, int amazingEngineType, String parentId, String path,
                                String param, String filterId, int order, long position, long duration, int filterDurationType) {
        LogUtil.d(TAG, "addAmazingFilter: " + parentId + " " + key + " " + path + " " + param + " " + filterId + " " + order
                + " " + position + " " + duration + " " + amazingEngineType);
        if (isNotReady()) {
            return -23;
        }

        int segmentId = segmentTracker.getTrackIndex(parentId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "addAmazingFilter: index error");
            return -20;
        }

        VEAmazingFilterParam amazingFilterParam = new VEAmazingFilterParam();
        amazingFilterParam.path = path;
        amazingFilterParam.order = order;
        amazingFilterParam.param = param;
        amazingFilterParam.amazingEngineType = amazingEngineType;
        amazingFilterParam.filterDurationType = filterDurationType;

        // The filter type joins key and filterId, so "global_color_filter" and "f1" give the cache
        // key "video_filter_key<track>&global_color_filter&f1"; deleteAmazingFilters and
        // deleteGlobalAdjust rebuild this same string.
        String filterType = key + "&" + filterId;
        // Keyframe type: FILTER for "global_color_filter", ADJUST for adjustment types known to
        // AdjustTypes, NONE otherwise.
        KeyframeType keyType = KeyframeType.NONE;
        if ("global_color_filter".equals(key)) {
            keyType = KeyframeType.FILTER;
        } else if (AdjustTypes.INSTANCE.isAdjustType(key)) {
            keyType = KeyframeType.ADJUST;
        }

        // filterId becomes the setup's segment id, so keyframe callbacks for this filter report
        // filterId rather than parentId.
        int filterIndex = getOrAddFilterWithTime(VIDEO_TYPE, segmentId, amazingFilterParam,
                new FilterParam(filterId, filterType, keyType), position, duration);

        // As in addInfoEffectWithOffset, an index of 0 or below returns -1 before the parameter
        // push.
        if (filterIndex <= 0) {
            return -1;
        }

        return editor.updateTrackFilterParam(filterIndex, amazingFilterParam);
    }

    public int deleteAmazingFilters(String[] segmentIds, String name, String type) {
        LogUtil.d(TAG, "deleteAmazingFilter: ");
        if (isNotReady()) {
            return -23;
        }

        List<Integer> removeIds = new ArrayList<>();

        for (String videoId : segmentIds) {
            int segmentId = segmentTracker.getTrackIndex(videoId);
            if (segmentId == -11011) {
                LogUtil.e(TAG, "deleteAmazingFilter: index error");
                continue;
            }

            // type + "&" + name matches addAmazingFilter's key + "&" + filterId; matching is by
            // substring, so any key containing this string at that track index is removed.
            String videoCropKey = getFilterKey(VIDEO_TYPE, type + "&" + name, segmentId);
            Iterator<String> iterator = filterIndexMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.contains(videoCropKey)) {
                    removeIds.add(filterIndexMap.get(key));
                    iterator.remove();
                }
            }
        }

        // Unknown segment ids are skipped; when nothing is found, 0 is returned and the engine is
        // not called.
        if (removeIds.isEmpty()) {
            LogUtil.w("cut.VEEditorAdapter", "deleteAmazingFilter: not removeIds");
            return 0;
        }

        // The boxed indices are unboxed into an int array for a single batched deleteFilters call.
        int[] ids1 = new int[removeIds.size()];
        for (int i = 0; i < removeIds.size(); i++) {
            ids1[i] = removeIds.get(i);
        }

        return editor.deleteFilters(ids1);

    }

    /**
     * 移除已有的滤镜参数。
     *
     * @param videoId        ID
     * @param filterCategory 滤镜类型
     * @param filterId       滤镜ID
     * @return code
     */
    public int deleteGlobalAdjust(String videoId, String filterCategory, String[] filterId) {
        LogUtil.d(TAG, "deleteGlobalAdjust: ");
        if (isNotReady()) {
            return -23;
        }
        final int segmentIndex = segmentTracker.getTrackIndex(videoId);
        if (segmentIndex == -11011) {
            LogUtil.e(TAG, "deleteGlobalAdjust: segment id not found " + videoId);
            return -20;
        }


        List<Integer> removeIds = new ArrayList<>();

        // Same substring removal as deleteAmazingFilters, but for one segment with several filter
        // ids in one category.
        for (String s : filterId) {
            String videoCropKey = getFilterKey(VIDEO_TYPE, filterCategory + "&" + s, segmentIndex);
            Iterator<String> iterator = filterIndexMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.contains(videoCropKey)) {
                    removeIds.add(filterIndexMap.get(key));
                    iterator.remove();
                }
            }
        }

        if (removeIds.isEmpty()) {
            LogUtil.w("cut.VEEditorAdapter", "deleteGlobalAdjust: remove ids");
            return 0;
        }

        int[] ids1 = new int[removeIds.size()];
        for (int i = 0; i < removeIds.size(); i++) {
            ids1[i] = removeIds.get(i);
        }

        return editor.deleteFilters(ids1);

    }


    /**
     * Uses exact-key lookups; missing keys are logged and skipped, and engine results are ignored,
     * so the method returns 0 once the segment resolves.
     */
    public int updateAmazingAdjustTime(String videoId, String filterCategory, String[] filterId, int inPointInMs, int durationInMs) {
        LogUtil.d(TAG, "updateAmazingAdjustTime: ");
        if (isNotReady()) {
            return -23;
        }
        final int segmentIndex = segmentTracker.getTrackIndex(videoId);
        if (segmentIndex == -11011) {
            LogUtil.e(TAG, "updateAmazingAdjustTime: index error");
            return -20;
        }

        for (String s : filterId) {
            String videoCropKey = getFilterKey(VIDEO_TYPE, filterCategory + "&" + s, segmentIndex);
            Integer filterIndex = filterIndexMap.get(videoCropKey);
            if (filterIndex == null) {
                LogUtil.e(TAG, "updateAmazingAdjustTime: index null " + videoCropKey);
                continue;
            }
            editor.updateTrackFilterTime(filterIndex, inPointInMs, durationInMs);
        }

        return 0;
    }


    /**
     * 变声
     *
     * @param videoId       videoId
     * @param effectId      变声 ID
     * @param isSoundEffect 轨道类型
     * @return ret
     */
    public int changeVoice(String videoId, String effectId, int isSoundEffect) {
        LogUtil.d(TAG, "changeVoice: ");
        if (isNotReady()) {
            return -23;
        }
        final int segmentIndex = segmentTracker.getTrackIndex(videoId);
        if (segmentIndex == -11011) {
            LogUtil.e(TAG, "changeVoice: index error");
            return -20;
        }

        if (TextUtils.isEmpty(effectId)) {
            return -19;
        }
        // effectId selects a preset JSON string from VoicePresets; an empty or unknown id returns
        // -19, and a preset that cannot be parsed returns -24.
        String s = VoicePresets.INSTANCE.getPresets().get(effectId);
        if (s == null) {
            return -19;
        }
        try {
            final VEAudioEffectBean audioEffectBean = gson.fromJson(s, VEAudioEffectBean.class);
            if (audioEffectBean == null) {
                return -24;
            }
            VEAudioEffectFilterParam audioEffectFilterParam = new VEAudioEffectFilterParam();
            audioEffectFilterParam.audioEffectBean = audioEffectBean;

            // isSoundEffect is used as the media type, choosing both the cache prefix and the
            // engine track kind in getOrAddFilterWithTime.
            int filterIndex = getOrAddFilter(isSoundEffect, segmentIndex,
                    new FilterParam(videoId, "audio effect", KeyframeType.NONE), audioEffectFilterParam);
            // Audio tracks address clip 0; every other type uses the segment's clip index, which
            // is not checked for -11011 here.
            final int clipTypeIndex = isSoundEffect == AUDIO_TYPE ? 0 : segmentTracker.getClipIndex(videoId);
            int ret = editor.updateTrackClipFilter(clipTypeIndex, filterIndex, audioEffectFilterParam);
            return ret;
        } catch (JsonSyntaxException e) {
            return -24;
        }

    }

    /**
     * 获得video的帧图片
     *
     * @param timestampsMs 时间戳
     * @param index        index
     * @param height       高
     * @param flags        callback参数
     * @param callback     callback
     * @return code
     */
    public int getImages(int[] timestampsMs, int index, int height, VEEditor.GET_FRAMES_FLAGS flags,
                         VEListener.VEGetImageListener callback) {
        LogUtil.d(TAG, "getImages: ");
        if (isNotReady()) {
            return -23;
        }

        return editor.getImages(timestampsMs, index, height, flags, callback);
    }

    /**
     * 调节音量
     *
     * @param videoId ID
     * @param type    轨道类型
     * @param Volume  音量
     * @return code
     */
    public int adjustVolume(String videoId, int type, float Volume) {
        LogUtil.d(TAG, "adjustVolume: " + videoId + " " + type + " " + Volume);
        if (isNotReady()) {
            return -23;
        }
        final int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "adjustVolume: index error");
            return -20;
        }

        VEAudioVolumeFilterParam audioVolumeFilterParam = new VEAudioVolumeFilterParam();
        audioVolumeFilterParam.volume = Volume;

        KeyframeType key;
        int clipTypeIndex;
        // AUDIO_TYPE targets clip 0 of the audio track with AUDIO keyframes; any other type uses
        // the clip index with VIDEO keyframes.
        if (type == AUDIO_TYPE) {
            clipTypeIndex = 0;
            key = KeyframeType.AUDIO;
        } else {
            clipTypeIndex = segmentTracker.getClipIndex(videoId);
            key = KeyframeType.VIDEO;
        }

        // "audio volume filter" is the type string the keyframe listener checks to mark volume
        // setups.
        FilterParam setup = new FilterParam(videoId, "audio volume filter", key);
        final int filterIndex = getOrAddFilter(type, segmentId, setup, audioVolumeFilterParam);

        return editor.updateTrackClipFilter(clipTypeIndex, filterIndex, audioVolumeFilterParam);
    }

    /**
     * 音频淡入和淡出
     *
     * @param videoId   ID
     * @param fadeInMs  fade
     * @param fadeOutMs fade
     * @return result
     */
    public int addAudioFade(String videoId, long fadeInMs, long fadeOutMs) {

        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "addAudioFade: index error");
            return -20;
        }

        LogUtil.d(TAG, "addAudioFade: ");
        VEAudioFadeFilterParam audioFadeFilterParam = new VEAudioFadeFilterParam();
        // Fade lengths in ms are narrowed to int and applied to clip 0 of the audio track through
        // one cached "audio fading" filter.
        audioFadeFilterParam.fadeInLength = (int) fadeInMs;
        audioFadeFilterParam.fadeOutLength = (int) fadeOutMs;
        FilterParam setup = new FilterParam(videoId, "audio fading", KeyframeType.NONE);

        final int filterIndex = getOrAddFilter(AUDIO_TYPE, segmentId, setup, audioFadeFilterParam);

        return editor.updateTrackClipFilter(0, filterIndex, audioFadeFilterParam);

    }

    /**
     * 变速不变调
     *
     * @param videoId      ID
     * @param trackType    ve的type
     * @param disablePitch 是否保持音调
     * @return result
     */
    public int setClipReservePitch(String videoId, int trackType, boolean disablePitch) {
        LogUtil.d(TAG, "setClipReservePitch: ");
        if (isNotReady()) {
            return -23;
        }

        int segmentId = segmentTracker.getTrackIndex(videoId);
        // Audio tracks use clip 0, so only their track index has to resolve; disablePitch is
        // passed through unchanged here.
        final int clipIndex = trackType == AUDIO_TYPE ? 0 : segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "setClipReservePitch: index error");
            return -20;
        }

        return editor.setClipReservePitch(trackType, segmentId, clipIndex, disablePitch);
    }

    public int setInfoStickerCallSync(boolean callSync) {
        LogUtil.d(TAG, "setInfoStickerCallSync: " + callSync);
        return editor.setInfoStickerCallSync(callSync);
    }

    public int setEditorUsageType(String templateSame) {
        LogUtil.d(TAG, "setEditorUsageType: ");
        editor.setEditorUsageType(templateSame);
        return 0;
    }


    /**
     * 编译
     *
     * @param path              输出路径
     * @param videoCompileParam 输出视频参数
     * @param listener          listener
     * @return 成功返回 0 否则为失败小于0.
     */
    public int compile(String path, VideoCompileParam videoCompileParam, CompileListener listener) {
        LogUtil.d(TAG, "compile: ");

        if (isNotReady()) {
            return -23;
        }

        // Playback is paused before encoding starts.
        editor.pause();


        // Any earlier compile listener is cleared before the new compile is set up.
        editor.setCompileListener(null, handlerThread.getLooper());

        String json = videoCompileParam.getCompileJsonStr();

        // Audio-only output uses fps 1 and never the hardware encoder; fps, bps and GOP size are
        // narrowed to int, and the compile JSON is attached as external settings.
        VEVideoEncodeSettings.Builder builder = new VEVideoEncodeSettings.Builder(2)
                .setFps(videoCompileParam.isAudioOnly() ? 1 : (int) videoCompileParam.getFps())
                .setBps((int) videoCompileParam.getBps())
                .setSupportHwEnc(videoCompileParam.getSupportHwEncoder() && !videoCompileParam.isAudioOnly())
                .setGopSize((int) videoCompileParam.getGopSize())
                .setEncodeProfile(toEncodeProfile(videoCompileParam.getEncodeProfile()))
                .setResizeMode(4)
                .setExternalSettings(json);
        LogUtil.i(TAG, "compile json str: " + json);
        //关闭硬编后，设置码率控制crf
        if (!videoCompileParam.getSupportHwEncoder()) {
            builder.setSWCRF(15);
        }
        // Resolution is forced only when both width and height are nonzero; otherwise the
        // builder's default applies.
        if (videoCompileParam.getWidth() != 0 &&
                videoCompileParam.getHeight() != 0) {
            builder.setVideoRes((int) videoCompileParam.getWidth(),
                    (int) videoCompileParam.getHeight());
        }

        // Sends events on to the caller's listener when there is one, and clears the engine's
        // compile listener after done or error.
        VEListener.VEEditorCompileListener wrapper = new VEListener.VEEditorCompileListener() {
            @Override
            public void onCompileError(int ret, int reserved, float errorCode, String errorDescription) {
                LogUtil.d(TAG, "onCompileError: error=" + ret + ", ext=" + reserved + ", f=" + errorCode + ", msg=" + errorDescription);
                if (listener != null) {
                    listener.onCompileError(ret, reserved, errorCode, errorDescription);
                }

                editor.setCompileListener(null, handlerThread.getLooper());
            }

            @Override
            public void onCompileDone() {
                LogUtil.d(TAG, "onCompileDone");
                if (listener != null) {
                    listener.onCompileDone();
                }

                editor.setCompileListener(null, handlerThread.getLooper());

            }

            @Override
            public void onCompileProgress(float v) {
                if (listener != null) {
                    listener.onCompileProgress(v);
                }
            }
        };

        // A blank audio path becomes null, so the engine is not given an extra file.
        String veWatermarkPath = videoCompileParam.getAudioFilePath();
        if(veWatermarkPath.trim().isEmpty()){
            veWatermarkPath = null;
        }
        boolean result = false;
        // Audio-only output is encoded as 16 kHz mono AAC.
        if (videoCompileParam.isAudioOnly()) {
            VEAudioEncodeSettings audioEncodeSettings = new VEAudioEncodeSettings.Builder()
                    .setSampleRate(16000)
                    .setChannelCount(1)
                    .setCodec(VEAudioEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_AAC)
                    .Build();
            result = editor.compile(path, veWatermarkPath,
                    builder.build(), audioEncodeSettings, wrapper);
        } else {
            result = editor.compile(path, veWatermarkPath,
                    builder.build(), wrapper);
        }

        if (!result) {
            editor.setCompileListener(null, handlerThread.getLooper());
        }

        // Maps the engine's start result to 0 or -1; later failures come through onCompileError.
        return result ? 0 : -1;
    }

    public float[] getInfoStickerSize(String videoId) {
        LogUtil.d(TAG, "getInfoStickerSize: ");
        if (isNotReady()) {
            return new float[]{ZERO, ZERO};
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "getInfoStickerSize: index error");
            return new float[]{ZERO, ZERO};
        }

        try {
            float[] result = editor.getInfoStickerBoundingBoxWithoutRotate(segmentId);
            if (result == null || result.length < 4) {
                return new float[]{ZERO, ZERO};
            }
            // Turns the box into a width and a height: [-0.5,-0.2,0.5,0.4] becomes [1.0,0.6,0,0];
            // fewer than four values, or any exception, gives {0,0}.
            result[0] = result[2] - result[0];
            result[1] = result[3] - result[1];
            result[2] = 0;
            result[3] = 0;

            return result;
        } catch (Exception e) {
            LogUtil.w(TAG, "getInfoStickerSize error " + e);
            return new float[]{ZERO, ZERO};
        }
    }

    public boolean getInfoStickerBoundingBox(String videoId, RectF outRect) {
        LogUtil.d(TAG, "getInfoStickerBoundingBox: ");
        if (isNotReady()) {
            return false;
        }

        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "getInfoStickerBoundingBox segmentId not found " + videoId);
            return false;
        }

        try {
            float[] result = editor.getInfoStickerBoundingBoxWithoutRotate(segmentId);

            if (result == null || result.length <= 0) {
                return false;
            }

            // A single NaN or infinite coordinate rejects the whole box, and outRect is left
            // untouched.
            for (float r : result) {
                if (Float.isNaN(r) || Float.isInfinite(r)) {
                    LogUtil.e(TAG, "getInfoStickerBoundingBox: result float error");
                    return false;
                }
            }
            // VE 坐标范围为 -1..1，转换为 0..1，并翻转 y 轴
            outRect.left = (result[0] + 1) / 2;
            // Example: box [-0.5,-0.2,0.5,0.4] gives left 0.25, bottom 0.6, right 0.75 and top
            // 0.3; an array shorter than four throws inside the try and returns false.
            outRect.bottom = (1 - result[1]) / 2;
            outRect.right = (result[2] + 1) / 2;
            outRect.top = (1 - result[3]) / 2;

            return true;
        } catch (Throwable e) {
            LogUtil.e(TAG, "getInfoStickerBoundingBox index:" + segmentId + "cause error: " + e.getMessage());
            return false;
        }
    }

    public boolean getInfoStickerPosition(String videoId, float[] outPosition) {
        LogUtil.d(TAG, "getInfoStickerPosition: ");
        if (isNotReady()) {
            return false;
        }
        int index = segmentTracker.getTrackIndex(videoId);
        if (index == -11011) {
            LogUtil.d(TAG, "getInfoStickerPosition: index error");
            return false;
        }
        try {
            // The engine fills outPosition; success means a 0 return, and anything thrown also
            // gives false.
            int ret = editor.getInfoStickerPosition(index, outPosition);
            return ret == 0;
        } catch (Throwable e) {
            LogUtil.e(TAG, "getInfoStickerPosition: " + index + " cause error: " + e.getMessage());
            return false;
        }

    }

    public int updateTextSticker(String videoId, String contents, boolean refresh) {
        LogUtil.d(TAG, "updateTextSticker: ");

        if (isNotReady()) {
            return -23;
        }
        final int index = segmentTracker.getTrackIndex(videoId);
        if (index == -11011) {
            LogUtil.d(TAG, "updateTextSticker: index error");
            return -20;
        }
        // After playback has completed, invalidate seeks to the current position and pauses before
        // the text changes.
        if (editor.getState() == VEEditor.VEState.COMPLETED) {
            invalidate();
        }
        final int ret = editor.updateTextSticker(index, contents);
        if (refresh) {
            editor.refreshCurrentFrame();
        }
        return ret;
    }

    public int deleteInfoSticker(String videoId) {
        LogUtil.d(TAG, "deleteInfoSticker: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.d(TAG, "getInfoStickerPosition: index error");
            return -20;
        }

        // The id is forgotten before the engine removal, so it cannot be resolved afterwards even
        // when the removal fails.
        segmentTracker.removeSegment(videoId);
        return editor.removeInfoSticker(segmentId);
    }

    /**
     * seek到之前所在位置，用来刷新屏幕
     */
    public void invalidate() {
        LogUtil.d(TAG, "invalidate: ");
        // seekTo with autoPlay false always ends with pause() from the seek listener.
        seekTo(editor.getCurPosition(), false);
    }

    public int dp2px(float px) {
        LogUtil.d(TAG, "dp2px: ");
        return DisplayUtils.INSTANCE.dp2px(px);
    }

    public void destroy() {
        LogUtil.d(TAG, "destroy: ");

        // Cleared first, so the guarded methods stop reaching the engine while the release runs.
        ready.set(false);

        // The status listener receives onDestroy and is dropped under lock in the callback given
        // to the image requester's release.
        imageRequester.release(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return destroyCallback();
            }

            public Unit destroyCallback() {
                synchronized (lock) {
                    if (playerStatusListener != null) {
                        playerStatusListener.onDestroy();
                    }
                    playerStatusListener = null;
                }
                return Unit.INSTANCE;
            }
        });
    }

    public int refreshCurrentFrame() {
        LogUtil.d(TAG, "refreshCurrentFrame");
        return editor.refreshCurrentFrame();
    }

    /**
     * Redraws the frame with the engine's force-refresh mode value rather than the plain refresh.
     */
    public int forceRefreshCurrentFrame() {
        LogUtil.d(TAG, "forceRefreshCurrentFrame");

        int model = VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.getValue();
        return editor.refreshCurrentFrameWithMode(model);
    }

    /**
     * 更新音频
     *
     * @param videoId            ID
     * @param trimInMs           素材开始时间
     * @param sequenceInMs       时间线开始时间
     * @param trimDurationMs     素材时长
     * @param sequenceDurationMs 时间线时长
     * @param disablePitch       是否保持音调
     * @return errNo
     */
    public int updateAudioTrack(String videoId, long trimInMs, long sequenceInMs, long trimDurationMs, long sequenceDurationMs,
                                boolean disablePitch) {
        LogUtil.d(TAG, "updateAudioTrack: ");
        if (isNotReady()) {
            return -23;
        }

        int index = segmentTracker.getTrackIndex(videoId);
        if (index == -11011) {
            LogUtil.d(TAG, "updateAudioTrack: index error");
            return -20;
        }

        // Trim runs from trimIn to trimIn + trimDuration and the timeline from sequenceIn to
        // sequenceIn + sequenceDuration; 0, 1000, 4000 and 2000 give trim 0..4000 and timeline
        // 1000..3000.
        final int ret = editor.updateAudioTrack(index, (int) trimInMs, (int) (trimInMs + trimDurationMs), (int) sequenceInMs, (int) (sequenceInMs + sequenceDurationMs),
                false, true);
        LogUtil.d(TAG, "updateAudioTrack: ret = " + ret);
        if (ret < 0) {
            return ret;
        }

        // Pitch is set only when the trim and timeline durations differ, as in the 4000 versus
        // 2000 example, meaning a speed other than 1.
        if (trimDurationMs != sequenceDurationMs) {
            editor.setClipReservePitch(AUDIO_TYPE, index, 0, disablePitch);
        }

        return ret;
    }

    public int updateAudioPath(String videoId, String path) {
        LogUtil.d(TAG, "updateAudioPath: " + path);
        if (isNotReady()) {
            return -23;
        }
        int clipTypeIndex = segmentTracker.getTrackIndex(videoId);
        // Uses the tracker's audio clip index instead of the video clip index used elsewhere.
        int clipIndex = segmentTracker.getAudioClipIndex(videoId);
        if (clipTypeIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "updateAudioPath: index error");
            return -20;
        }

        VEClipSourceParam veClipSourceParam = new VEClipSourceParam();
        veClipSourceParam.clipFilePath = path;
        veClipSourceParam.sourceType = 0;
        int[] indexArray = new int[]{clipIndex};
        VEClipSourceParam[] paramArray = new VEClipSourceParam[]{veClipSourceParam};

        return editor.updateClipSourceParam(AUDIO_TYPE, clipTypeIndex, indexArray, paramArray);
    }

    /**
     * 删除音轨
     *
     * @param videoId ID
     * @return ret
     */
    public int deleteAudioTrack(String videoId) {
        LogUtil.d(TAG, "deleteAudioTrack: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "deleteAudioTrack: index null" + videoId);
            return -20;
        }

        segmentTracker.removeSegment(videoId);

        int ret = editor.deleteAudioTrack(segmentId, true);

        // Audio filter keys for that track index are dropped after the deletion; index 2 removes
        // keys containing "audio_filter_key2&".
        removeFilterKeys(AUDIO_TYPE, segmentId);
        return ret;
    }

    /**
     * Has no ready check; the caller's canvas param is stored as one "color_canvas" filter per
     * track index.
     */
    public int setCanvasBackground(String videoId, VECanvasFilterParam veCanvasFilterParam) {
        LogUtil.d(TAG, "setCanvasBackground: ");
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int slotId = segmentTracker.getClipIndex(videoId);
        if (segmentId == -11011 || slotId == -11011) {
            LogUtil.d(TAG, "setCanvasBackground: index error");
            return -20;
        }
        FilterParam setup = new FilterParam(videoId, "color_canvas", KeyframeType.VIDEO);
        final int filterIndex = getOrAddFilter(VIDEO_TYPE, segmentId, setup, veCanvasFilterParam);
        return editor.updateTrackClipFilter(slotId, filterIndex, veCanvasFilterParam);

    }

    public int deleteEffect(String[] filterIds) {
        LogUtil.d(TAG, "deleteEffect: ");
        if (isNotReady()) {
            return -23;
        }

        if (filterIds.length <= 0) {
            LogUtil.w(TAG, "deleteEffect: segment id null");
            return 0;
        }

        int[] ids = new int[filterIds.length];
        int count = 0;

        // Each id that resolves adds its tracker index, unknown ids are skipped and the array is
        // trimmed: ids [a, x, b] with x unknown give a two-element array. If every id is unknown,
        // an empty array is still passed to the engine.
        for (int i = 0; i < filterIds.length; i++) {
            int segmentId = segmentTracker.getTrackIndex(filterIds[i]);
            if (segmentId == -11011) {
                LogUtil.e(TAG, "deleteEffect: segment not found " + filterIds[i]);
                continue;
            }
            ids[count++] = segmentId;
            segmentTracker.removeSegment(filterIds[i]);
        }

        return editor.deleteFilters(Arrays.copyOf(ids, count));
    }

    /**
     * Reads the engine's current output resolution rather than any cached size.
     */
    public Size getCanvasSize() {
        VESize size = editor.getVideoResolution();
        LogUtil.d(TAG, "getCanvasSize: " + size.width + " " + size.height);
        return new Size(size.width, size.height);
    }

    /**
     * Falls back to the engine resolution while no surface-fitted size has been computed.
     */
    public Size getConfigCanvasSize() {
        LogUtil.d(TAG, "getConfigCanvasSize: " + configCanvasSize.width + " " + configCanvasSize.height);

        if (configCanvasSize.width == 0 || configCanvasSize.height == 0) {
            return getCanvasSize();
        }
        return configCanvasSize;
    }

    public int stopStickerAnimationPreview() {
        LogUtil.d(TAG, "stopStickerAnimationPreview: ");
        return editor.stopStickerAnimationPreview();
    }

    /**
     * Cancels by stopping the engine and preparing it again for preview.
     */
    public void cancelCompile() {
        LogUtil.d(TAG, "cancelCompile: ");
        if (isNotReady()) {
            return;
        }

        editor.stop();
        prepare();
    }

    public int replaceVideo(String videoId,
                            String path, int inPointInMs, int durationInMs, float rate) {
        LogUtil.d(TAG, "replaceVideoIndex: ");
        if (isNotReady()) {
            return -23;
        }
        int segmentId = segmentTracker.getTrackIndex(videoId);
        int clipId = segmentTracker.getClipIndex(videoId);

        if (segmentId == -11011 || clipId == -11011) {
            LogUtil.d(TAG, "replaceVideoIndex: index error");
            return -20;
        }

        VEClipSourceParam sourceParam = new VEClipSourceParam();
        sourceParam.clipFilePath = path;
        sourceParam.sourceType = 0;

        VEClipTimelineParam timelineParam = new VEClipTimelineParam();
        timelineParam.trimIn = inPointInMs;
        timelineParam.trimOut = inPointInMs + durationInMs;
        timelineParam.speed = rate;

        // Track type 0 is VIDEO_TYPE; the source is replaced first, then trim and speed are set
        // with trimOut = inPoint + duration, and only the timeline result is returned.
        editor.updateClipSourceParam(0, segmentId, new int[]{clipId}, new VEClipSourceParam[]{sourceParam});
        return editor.updateClipsTimelineParam(0, segmentId, new int[]{clipId}, new VEClipTimelineParam[]{timelineParam});
    }

    public int addVideo(String[] ids, String videoId, String[] paths, int[] inPoints, int[] outPoints) {
        LogUtil.d(TAG, "addVideo: ");
        if (isNotReady()) {
            return -23;
        }

        int clipId;
        // With a null videoId the clips are appended after the current clip count; otherwise
        // insertion starts at videoId's clip index.
        if (videoId == null) {
            clipId = segmentTracker.getClipCount();
        } else {
            clipId = segmentTracker.getClipIndex(videoId);
            if (clipId == -11011) {
                LogUtil.d(TAG, "addVideo: start index error");
                return -20;
            }
        }

        int result = 0;
        // Clip i goes to position start + i, so a start of 3 and two ids give 3 and 4; ids, paths,
        // inPoints and outPoints are parallel. Each successful insert registers its id on track 0,
        // and the result of the last insert is returned.
        for (int i = 0; i < ids.length; i++) {
            VEClipSourceParam sourceParam = new VEClipSourceParam();
            VEClipTimelineParam timelineParam = new VEClipTimelineParam();
            sourceParam.clipFilePath = paths[i];
            sourceParam.sourceType = 0;
            timelineParam.trimIn = inPoints[i];
            timelineParam.trimOut = outPoints[i];

            result = editor.insertClip(0, clipId + i, sourceParam, timelineParam);
            if (result >= 0) {
                segmentTracker.putTrackIndex(ids[i], 0);
                segmentTracker.putClipIndex(ids[i], clipId + i);
            }
        }

        return result;
    }

    /**
     * 拼接到末尾
     *
     * @param videoId    ID
     * @param path       路径
     * @param inPointMs  in
     * @param outPointMs out
     * @return code
     * @see #addVideo
     */
    public int addVideoAtLast(String videoId, String path, int inPointMs, int outPointMs) {
        LogUtil.d(TAG, "addVideoAtLast: ");
        if (isNotReady()) {
            return -23;
        }
        int clipId = segmentTracker.getClipCount();

        VEClipSourceParam sourceParam = new VEClipSourceParam();
        VEClipTimelineParam timelineParam = new VEClipTimelineParam();
        sourceParam.clipFilePath = path;
        sourceParam.sourceType = 0;
        timelineParam.trimIn = inPointMs;
        timelineParam.trimOut = outPointMs;

        // Appends at the current clip count; a failed insert returns -1 instead of the engine's
        // code, and the id is not registered.
        int result = editor.insertClip(0, clipId, sourceParam, timelineParam);
        if (result < 0) {
            LogUtil.d(TAG, "addVideoAtLast: add error " + result);
            return -1;
        }
        segmentTracker.putTrackIndex(videoId, 0);
        segmentTracker.putClipIndex(videoId, clipId);
        return result;
    }

    public int updateVideoSize(String id, int width, int height, float transform, float transX, float transY, boolean needSeek) {
        LogUtil.d(TAG, "updateVideoSize: w " + width + " h " + height + " scale " + transform + " transX " + transX + " transY " + transY);
        if (isNotReady()) {
            return -23;
        }

        int index = segmentTracker.getClipIndex(id);
        if (index == -11011) {
            LogUtil.e(TAG, "updateVideoSize: index error");
            return -20;
        }

        // Source type 1 with a width, a height and a black color replaces the clip's source.
        VEClipSourceParam veClipSourceParam = new VEClipSourceParam();
        veClipSourceParam.sourceType = 1;
        veClipSourceParam.clipWidth = width;
        veClipSourceParam.clipHeight = height;
        veClipSourceParam.clipColorValue = Color.BLACK;

        // The position is saved before the change so that needSeek can return to it afterwards.
        int savePoint = editor.getCurPosition();
        editor.updateClipSourceParam(0, new int[]{index}, new VEClipSourceParam[]{veClipSourceParam});

        // Applies scale and translation with alpha 1, rotation 0, no mirror and an empty blend
        // path through the shared canvas blend filter.
        updateVideoTransform(id, 1, transform, 0, transX, transY, false, "");
        if (needSeek) {
            seekTo(savePoint, false);
        }

        return 0;
    }

    public int copyVideo(String parentId, String clipId, String[] paths, int[] inPoints, int[] outPoints) {
        LogUtil.d(TAG, "copyVideo: ");
        if (isNotReady()) {
            return -23;
        }
        int segment = segmentTracker.getClipIndex(clipId);
        if (segment == -11011) {
            LogUtil.e(TAG, "copyVideo: segment not found " + clipId);
            return -20;
        }

        // Only the first entries of paths, inPoints and outPoints are used, and the copy is
        // inserted with source type 2 at clipId's position.
        VEClipSourceParam sourceParam = new VEClipSourceParam();
        sourceParam.clipFilePath = paths[0];
        sourceParam.sourceType = 2;

        VEClipTimelineParam timelineParam = new VEClipTimelineParam();
        timelineParam.trimIn = inPoints[0];
        timelineParam.trimOut = outPoints[0];

        int result = editor.insertClip(0, segment, sourceParam, timelineParam);
        if (result < 0) {
            LogUtil.e(TAG, "copyVideo, error, ret " + result);
            return result;
        }
        // After success, parentId is registered again on track 0 at that position and clipId moves
        // to the next one, so position 4 leaves parentId at 4 and clipId at 5.
        segmentTracker.removeSegment(parentId);
        segmentTracker.putTrackIndex(parentId, 0);

        segmentTracker.putClipIndex(parentId, segment);
        segmentTracker.putClipIndex(clipId, segment + 1);

        return result;
    }

    /**
     * Forgets the id, then deletes the clip at its former position on track 0.
     */
    public int removeVideo(String videoId) {
        LogUtil.d(TAG, "removeVideo: ");
        if (isNotReady()) {
            return -23;
        }

        int segment = segmentTracker.getClipIndex(videoId);
        if (segment == -11011) {
            LogUtil.e(TAG, "removeVideo: seg id not found " + videoId);
            return -20;
        }
        segmentTracker.removeSegment(videoId);

        return editor.deleteClip(0, segment);
    }

    /**
     * Tracker order changes only when the engine accepts the new file order.
     */
    public int updateVideoOrder(String[] segmentIds, int[] videoFileIndex) {
        LogUtil.d(TAG, "updateVideoOrder: ");
        if (isNotReady()) {
            return -23;
        }

        VETimelineParams timelineParams = new VETimelineParams(segmentIds);
        timelineParams.videoFileIndex = videoFileIndex;

        int ret = editor.updateSceneFileOrder(timelineParams);
        if (ret >= 0) {
            segmentTracker.updateOrder(videoFileIndex);
        }
        return ret;
    }

    public void setDisplayState(float scaleX, float scaleY, float transformX, int width, int height) {
        LogUtil.d(TAG, "setDisplayState: " + scaleX + " " + scaleY + " " + transformX + " " + width + " " + height);
        if (isNotReady()) {
            return;
        }
        editor.setDisplayState(scaleX, scaleY, transformX, width, height);
    }

    /**
     * 设置显示状态
     *
     * @param imageWidth  Width
     * @param imageHeight Height
     * @param flag        模式
     */
    public void setDisplayState(float imageWidth, float imageHeight, float scaleFrame,
                                int x, int y, int flag) {
        LogUtil.d(TAG, "setDisplayState: " + imageWidth + " " + imageHeight + " " + scaleFrame + " " + x + " " + y + " flag " + flag);
        if (isNotReady()) {
            return;
        }
        editor.setDisplayState(imageWidth, imageHeight, scaleFrame, x, y, flag);
    }

    /**
     * The frame is refreshed only on a 0 result; the resize branch of updateCanvas depends on this
     * return value.
     */
    public int changeCanvas(int imageWidth, int imageHeight) {
        LogUtil.d(TAG, "changeCanvas: " + imageWidth + " " + imageHeight);
        if (isNotReady()) {
            return -23;
        }

        VECanvasFilterParam param = new VECanvasFilterParam();
        param.width = imageWidth;
        param.height = imageHeight;

        int ret = editor.updateCanvasResolutionParam(param);
        if (ret == 0) {
            refreshCurrentFrame();
        }
        return ret;
    }

    /**
     * Applies the layer only when it is positive, then alpha, the time window and an optional
     * flip, then the layout; every engine result is ignored and 0 is returned.
     */
    public int adjustInfoSticker(String videoId, float positionX, float positionY, float scale, float rotate, int trackLayer,
                                 float alpha,
                                 int timeInMs, int timeOutMs, boolean applyFlip, boolean flipX, boolean flipY, boolean refresh) {
        LogUtil.d(TAG, "adjustInfoSticker: ");
        if (isNotReady()) {
            return -23;
        }
        int index = segmentTracker.getTrackIndex(videoId);
        if (index == -11011) {
            LogUtil.e(TAG, "adjustInfoSticker: seg id not found " + videoId);
            return -20;
        }

        if (trackLayer > 0) {
            editor.setInfoStickerLayer(index, trackLayer);
        }

        editor.setInfoStickerAlpha(index, alpha);
        editor.setInfoStickerTime(index, timeInMs, timeOutMs);

        if (applyFlip) {
            editor.setInfoStickerFlip(index, flipX, flipY);
        }

        // layoutInfoSticker applies the layer again, then writes position, negated rotation and
        // scale.
        layoutInfoSticker(videoId, positionX, positionY, scale, rotate, trackLayer);

        if (refresh) {
            editor.refreshCurrentFrame();
        }
        return 0;
    }

    public int layoutInfoSticker(String videoId, float positionX, float positionY, float scale, float rotate, int trackLayer) {
        LogUtil.d(TAG, "layoutInfoSticker: ");
        if (isNotReady()) {
            return -23;
        }

        int index = segmentTracker.getTrackIndex(videoId);
        if (index == -11011) {
            LogUtil.d(TAG, "layoutInfoSticker: index error");
            return -20;
        }

        if (trackLayer > 0) {
            editor.setInfoStickerLayer(index, trackLayer);
        }

        editor.setInfoStickerPosition(index, positionX, positionY);
        // Rotation is negated, so 45 becomes -45, and the call is made even for 0, unlike
        // addInfoSticker.
        editor.setInfoStickerRotation(index, -rotate);
        editor.setInfoStickerScale(index, scale);

        return 0;
    }

    /**
     * Returns the engine's float scale result, with -23 and -20 as floats on the early-return
     * paths.
     */
    public float adjustStickerScale(String videoId, float scale) {
        LogUtil.d(TAG, "adjustStickerScale: " + scale);
        if (isNotReady()) {
            return -23f;
        }
        int index = segmentTracker.getTrackIndex(videoId);
        if (index == -11011) {
            LogUtil.d(TAG, "adjustStickerScale: index error");
            return -20f;
        }

        return editor.setInfoStickerScale(index, scale);
    }

    /**
     * Curve arrays are applied only when not null; pitch reservation is set to the opposite of
     * disablePitch after the timeline update, and the timeline result is returned.
     */
    public int adjustVideo(String videoId, int inPointInMs, int durationInMs, float rate, boolean disablePitch, float[] xs, float[] ys) {
        LogUtil.d(TAG, "adjustVideo: ");
        if (isNotReady()) {
            return -23;
        }
        final int index = segmentTracker.getTrackIndex(videoId);
        final int clipId = segmentTracker.getClipIndex(videoId);
        if (index == -11011 || clipId == -11011) {
            LogUtil.d(TAG, "adjustVideo: index error");
            return -20;
        }
        final int[] clipIndexes = new int[]{clipId};
        VEClipTimelineParam timelineParam = new VEClipTimelineParam();
        timelineParam.trimIn = inPointInMs;
        timelineParam.trimOut = inPointInMs + durationInMs;
        timelineParam.speed = rate;
        if (xs != null) {
            timelineParam.curveSpeedPointX = xs;
        }
        if (ys != null) {
            timelineParam.curveSpeedPointY = ys;
        }

        VEClipTimelineParam[] timelineParams = new VEClipTimelineParam[]{timelineParam};

        int errCode = editor.updateClipsTimelineParam(VIDEO_TYPE, index, clipIndexes, timelineParams);
        editor.setClipReservePitch(VIDEO_TYPE, index, clipId, !disablePitch);

        return errCode;
    }

    /**
     * Delegates to ImageRequester, which takes care of delivering the bitmap to the callback.
     */
    public void getSpecificImage(int time, int width, int height, Function1<Bitmap, Unit> callback) {
        LogUtil.d(TAG, "getSpecificImage: " + time + " " + width + " " + height);
        if (isNotReady()) {
            return;
        }

        imageRequester.requestImage(time, width, height, callback);
    }

    /**
     * Seeks to the time and passes the raw frame bytes, size, time and tag to the callback; the
     * listener returns 0 even when no callback was given.
     */
    public void getSpecificImage(int timeinMs, Function5<byte[], Integer, Integer, Integer, Float, Unit> callback) {
        LogUtil.d(TAG, "getSpecificImage: ");
        if (isNotReady()) {
            return;
        }

        editor.seekWithResult(timeinMs, new VEListener.VEGetImageListener() {
            @Override
            public int onGetImageData(byte[] bytes, int width, int height, int timeinMs, float tag) {
                if (callback != null) {
                    callback.invoke(bytes, width, height, timeinMs, tag);
                }
                return 0;
            }
        });
    }

    public int cancelGetVideoFrames() {
        LogUtil.d(TAG, "cancelGetVideoFrames: ");
        return editor.cancelGetVideoFrames();
    }

    public Size getInitSize() {
        VESize initSize = editor.getInitSize();
        LogUtil.d(TAG, "getInitSize: " + initSize.width + " " + initSize.height);
        return new Size(initSize.width, initSize.height);
    }

    public int setMiniCanvasDuration(int width, boolean flag) {
        LogUtil.d(TAG, "setMiniCanvasDuration: " + width + flag);
        return editor.setCanvasMinDuration(width, flag);
    }

    /**
     * Has no ready check; the id's tracker index is used directly as the engine filter index.
     */
    public int updateEffectTime(String effectId, int start, int duration) {
        LogUtil.d(TAG, "updateEffectTime: ");
        int id = segmentTracker.getTrackIndex(effectId);
        if (id == -11011) {
            LogUtil.d(TAG, "updateEffectTime: index error");
            return -20;
        }
        return editor.updateTrackFilterTime(id, start, duration);
    }

    public Bitmap getCurrDecodeImage(String clipId) {
        LogUtil.d(TAG, "getCurrDecodeImage: ");
        if (isNotReady()) {
            return null;
        }
        int segment = segmentTracker.getTrackIndex(clipId);
        int clip = segmentTracker.getClipIndex(clipId);
        if (segment == -11011 || clip == -11011) {
            LogUtil.d(TAG, "getCurrDecodeImage: index error");
            return null;
        }
        return editor.getCurrDecodeImage(segment, clip);
    }


    /**
     * Uses the ongoing seek flag, while seek(long) uses the forward flag.
     */
    public int seek(int currMs) {

        if (isNotReady()) {
            return -23;
        }
        return editor.seek(currMs, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing);
    }

    public int seekWithSpeed(int currMs, float targetFps, float seekSpeed) {

        if (isNotReady()) {
            return -23;
        }
        return editor.seekWithSpeed(currMs, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing, targetFps, seekSpeed);
    }


    public int seekWithFlag(int timeMs, VEEditor.SEEK_MODE seekFlag, VEListener.VEEditorSeekListener listener) {
        LogUtil.d(TAG, "seekWithFlag: ");
        if (isNotReady()) {
            return -23;
        }
        return editor.seek(timeMs, seekFlag, listener);
    }

    public int seekTo(int currentTimeInMs, boolean autoPlay) {
        return seekWithAutoPlay(currentTimeInMs, autoPlay, null);
    }


    /**
     * The wrapping listener first notifies the caller, then plays only when the seek landed at 0
     * with autoPlay set and pauses in every other case; seekTo(0, true) plays, while seekTo(500,
     * true) pauses.
     */
    public int seekWithAutoPlay(int currentTimeInMs, boolean autoPlay, VEListener.VEEditorSeekListener listener) {
        LogUtil.d(TAG, "seekDone: " + currentTimeInMs + " auto " + autoPlay);
        if (isNotReady()) {
            return -23;
        }

        return editor.seek(currentTimeInMs, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, new VEListener.VEEditorSeekListener() {
            @Override
            public void onSeekDone(int timeMs) {
                if (listener != null) {
                    listener.onSeekDone(timeMs);
                }

                if (timeMs == 0 && autoPlay) {
                    play();
                } else {
                    pause();
                }
            }
        });
    }

    /**
     * Clamps the target to the duration, so 12000 with a 10000 duration seeks to 10000;
     * clearBuffer picks the accurate-clear flag instead of the plain last-seek flag.
     */
    public int seekLast(int timeMs, boolean clearBuffer, VEListener.VEEditorSeekListener listener) {
        LogUtil.d(TAG, "seekDone: " + timeMs + " last " + clearBuffer);
        if (isNotReady()) {
            return -23;
        }

        int seekTime = timeMs;
        if (seekTime > getDuration()) {
            seekTime = getDuration();
        }

        VEEditor.SEEK_MODE flag = VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek;

        if (clearBuffer) {
            flag = VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_Accurate_Clear;
        }

        int result = editor.seek(seekTime, flag, listener);
        LogUtil.d(TAG, "seekDone: " + timeMs + " last " + clearBuffer + " result " + result);
        return result;
    }


    public int flushSeekCmd() {
        LogUtil.d(TAG, "flushSeekCmd: ");
        return editor.flushSeekCmd();
    }

    public int lockVideoClip(String videoId) {
        LogUtil.d(TAG, "lockIndex: ");
        if (isNotReady()) {
            return -23;
        }

        int clipId = segmentTracker.getClipIndex(videoId);
        if (clipId == -11011) {
            LogUtil.e(TAG, "lockIndex: seg id not found " + videoId);
            return -20;
        }
        return editor.lockSeekVideoClip(clipId);
    }

    /**
     * Passes -1 in place of the clip index that lockVideoClip passes.
     */
    public int lockAllVideoClips() {
        if (isNotReady()) {
            return -23;
        }
        return editor.lockSeekVideoClip(-1);
    }

    /**
     * 设定动画预览
     *
     * @param videoId ID
     * @param apply   是否启用
     * @return code
     * @see #startStickerAnimationPreview(int, int)
     */
    public int enableStickerAnimationPreview(String videoId, boolean apply) {
        LogUtil.d(TAG, "enableStickerAnimationPreview: " + videoId + " " + apply);
        // Has no ready check; the sticker is addressed by its track index.
        final int segmentId = segmentTracker.getTrackIndex(videoId);
        if (segmentId == -11011) {
            LogUtil.e(TAG, "enableStickerAnimationPreview: seg id not found " + videoId);
            return -20;
        }

        return editor.enableStickerAnimationPreview(segmentId, apply);
    }

    public int startStickerAnimationPreview(int start, int end) {
        LogUtil.d(TAG, "startStickerAnimationPreview: ");
        if (isNotReady()) {
            return -23;
        }
        return editor.startStickerAnimationPreview(start, end);
    }

    public int refreshWithCallback(VEListener.VEEditorSeekListener listener) {
        LogUtil.d(TAG, "refreshWithCallback: ");
        return editor.refreshWithCallback(listener);
    }

    public void onSurfaceCreated(Surface surface) {
        LogUtil.d(TAG, "onSurfaceCreated: ");
        editor.onSurfaceCreated(surface);
    }

    public void onSurfaceChanged(int width, int height) {
        LogUtil.d(TAG, "onSurfaceChanged: " + width + " " + height);
        editor.onSurfaceChanged(width, height);
    }

    public void onSurfaceDestroyed() {
        LogUtil.d(TAG, "onSurfaceDestroyed: ");
        editor.onSurfaceDestroyed();
    }

    /**
     * 获得指定片段的文件信息
     *
     * @param s         ID
     * @param trackType 类型
     * @param s1        信息路径
     * @return info
     */
    public String getFileClipInfo(String s, int trackType, String s1) {
        int clipTypeId = segmentTracker.getTrackIndex(s);
        // Audio tracks use clip 0; an unknown id returns an empty string instead of an error code.
        final int clipId = trackType == AUDIO_TYPE ? 0 : segmentTracker.getClipIndex(s);
        if (clipTypeId == -11011 || clipId == -11011) {
            LogUtil.d(TAG, "getFileClipInfo: index error");
            return "";
        }
        return editor.getClipFileInfoStringWithPath(trackType, clipTypeId, clipId, s1);
    }

    public int prepare() {
        LogUtil.d(TAG, "prepare");
        if (isNotReady()) {
            return -23;
        }
        return editor.prepare();
    }

    public String getSdkDescription() {
        return "This is a String from VE SDK";
    }

    /**
     * A null callback removes the engine listener; otherwise each first-frame notification is
     * passed to the callback.
     */
    public void setFirstFrameCallback(FirstFrameCallback callback) {
        if (callback == null) {
            editor.setFirstFrameListener(null);
        } else {
            editor.setFirstFrameListener(new VEListener.VEFirstFrameListener() {
                @Override
                public void onRendered() {
                    callback.onFirstFrameRendered();
                }
            });
        }
    }

    public void setSeekFlushCallback(SeekFlushCallback callback) {
        this.seekFlushCallback = callback;
    }

    public void setPreviewSurfaceBitmap(Bitmap bitmap) {
        editor.setPreviewSurfaceBitmap(bitmap);
    }

    /**
     * Adds with start 0 and duration -1, the values used by every untimed filter in this class.
     */
    private int getOrAddFilter(int mediaType, int slotId, FilterParam device, VEBaseFilterParam param) {
        return getOrAddFilterWithTime(mediaType, slotId, param, device, 0, -1);
    }


    /**
     * Returns the cached index when the key exists, without pushing baseFilterParam, so callers
     * apply the parameters themselves. Otherwise the engine adds the filter, and a non-negative
     * index is cached in both maps; failures are not cached, so the next call tries again.
     */
    private int getOrAddFilterWithTime(int clipGroupType, int slotId, VEBaseFilterParam baseFilterParam, FilterParam setup,
                                       long inPointInMs, long durationInMs) {
        // Negative slots are clamped to 0, so -1 becomes 0 in both the key and the engine call.
        final int i = slotId < 0 ? 0 : slotId;
        String filterKey = getFilterKey(clipGroupType, setup.getFilterType(), i);
        Integer filterIndex = filterIndexMap.get(filterKey);
        if (filterIndex != null) {
            return filterIndex;
        }
        // Video uses engine track kind 0; audio and sticker types both map to 1.
        int index = editor.addTrackFilter(clipGroupType == VIDEO_TYPE ? 0 : 1, i, baseFilterParam,
                (int) inPointInMs, (int) durationInMs);
        if (index >= 0) {
            // Video-keyframe filters on slot 0 have their segment id replaced with the main-track
            // marker before the setup is stored.
            if (slotId == 0 && setup.getKeyframeType() == KeyframeType.VIDEO) {
                setup.setSegmentId("SEGMENT_ID_VIDEO_MAIN_TRACK");
            }
            filterIndexMap.put(filterKey, index);
            filterInfoMap.put(String.valueOf(index), setup);
            LogUtil.d("getFilterIndex", "put filterIndex:" + index + ",filterType:" + setup.getFilterType() + ",segmentId:" + setup.getSegmentId());
        }
        return index;
    }

    /**
     * Builds prefix + index + '&' + name, so (AUDIO_TYPE, "audio fading", 2) gives
     * "audio_filter_key2&audio fading"; any type other than audio or sticker gets the video
     * prefix.
     */
    private String getFilterKey(int mediaType, String key, int segmentId) {
        String result = VIDEO_FILTER_KEY;
        if (mediaType == AUDIO_TYPE) {
            result = AUDIO_FILTER_KEY;
        } else if (mediaType == STICKER_TYPE) {
            result = STICKER_FILTER_KEY;
        }
        result = result + segmentId + '&' + key;
        return result;
    }

    /**
     * Removes every key that contains prefix + id + '&'; the '&' keeps id 1 from matching
     * "video_filter_key11&...". filterInfoMap is not changed.
     */
    private void removeFilterKeys(int mediaType, int id) {
        String videoCropKey = getFilterKey(mediaType, "", id);
        Iterator<String> iterator = filterIndexMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.contains(videoCropKey)) {

                iterator.remove();
            }
        }
    }

    /**
     * 移除指定片段的抠像滤镜
     */
    public void removeChromaFilter(String segmentId) {
        int segmentIndex = segmentTracker.getTrackIndex(segmentId);
        int clipIndex = segmentTracker.getClipIndex(segmentId);
        if (segmentIndex == -11011 || clipIndex == -11011) {
            LogUtil.e(TAG, "chroma: index error");
            return;
        }
        // Matches getFilterKey(VIDEO_TYPE, "chroma", index); when the key is cached, the engine
        // filter and both map entries are removed, and when it is absent the engine is not called.
        // Has no ready check.
        String filterKey = VIDEO_FILTER_KEY + segmentIndex + '&' + "chroma";
        if (filterIndexMap.containsKey(filterKey)) {
            int index = filterIndexMap.remove(filterKey);
            int[] ids = new int[]{index};
            editor.deleteFilters(ids);
            filterInfoMap.remove(String.valueOf(ids[0]));
        }
    }

    public List<VEClipVideoFileInfoParam> getAllVideoFileInfos() {
        return editor.getAllVideoFileInfos();
    }

    public void setSurfaceReDraw(boolean isNeedReDraw) {
        editor.setSurfaceReDraw(isNeedReDraw);
    }

    public Bitmap getReDrawBmp() {
        return editor.getReDrawBmp();
    }

    public void setReDrawBmp(Bitmap porcessed) {
        editor.setReDrawBmp(porcessed);
    }

    public Bitmap getCurrDisplayImage() {
        return editor.getCurrDisplayImage();
    }

    public Bitmap getCurrDisplayImage(int index) {
        return editor.getCurrDisplayImage(index);
    }


    /**
     * Native entry point that receives engine error callbacks with the handle given to
     * setErrorListener.
     */
    public native void onCommonCallback(long ptrInfo, int type, int tag, float level, String info);


    /**
     * True before the first canvas init, after a failed init and after destroy.
     */
    private boolean isNotReady() {
        return !ready.get();
    }

    /**
     * "base", "main" and "high" map to their profiles and any other string gives UNKNOWN; a null
     * string throws NullPointerException from the string switch.
     */
    private VEVideoEncodeSettings.ENCODE_PROFILE toEncodeProfile(String codecProfile) {
        VEVideoEncodeSettings.ENCODE_PROFILE profile = VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN;

        switch (codecProfile) {
            //baseline
            case "base":
                profile = VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_BASELINE;
                break;
            case "main":
                profile = VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_MAIN;
                break;
            case "high":
                profile = VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_HIGH;
                break;
            default:
                break;
        }

        return profile;
    }


}
