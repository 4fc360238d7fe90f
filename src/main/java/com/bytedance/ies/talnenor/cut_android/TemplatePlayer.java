/*
 * Wraps a native template player, held as a long handle, in an object that implements the
 * ITemplatePlayer stub, and drives playback and editing through it. The constructor creates the
 * handle, init configures it and registers playerStatusCallback, setDataSource attaches a
 * TemplateSource, prepareAsync prepares on a background thread, and start, pause and stop control
 * playback. Native status events reach playerStatusCallback, which forwards each one to the
 * optional statusListener and turns it into a numeric state code for stateListener. Most editing
 * methods lazily fetch a VEEditorAdapter from the native player and delegate to it. When the
 * handle is zero or no adapter is available, they fall back to -22, null, false or a (-1, -1)
 * size. release() destroys and frees the handle and sets it to zero, and finalize frees a handle
 * that was never released.
 */
package com.bytedance.ies.talnenor.cut_android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;

import com.bytedance.ies.talnenor.util.Size;
import com.bytedance.ies.talnenor.veadapter.CompileListener;
import com.bytedance.ies.talnenor.veadapter.KeyframeType;
import com.bytedance.ies.talnenor.veadapter.TemplatePlayerStatusListener;
import com.bytedance.ies.talnenor.veadapter.VEEditorAdapter;
import com.bytedance.ies.talnenor.veadapter.VideoData;
import com.bytedance.ies.cutsameconsumer.templatemodel.Crop;
import com.bytedance.ies.cutsameconsumer.templatemodel.TailSegment;
import com.bytedance.ies.cutsameconsumer.templatemodel.TemplateModel;
import com.bytedance.ies.cutsameconsumer.templatemodel.TextSegment;
import com.bytedance.ies.cutsameconsumer.templatemodel.VeConfig;
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoCompileParam;
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoPreviewConfig;
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoSegment;
import com.ss.android.ugc.cut_log.LogUtil;
import com.ss.android.ugc.cut_reportor_interface.ICutReporter;
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer;
import com.ss.android.ugc.cut_ui.core.ITemplatePlayerErrorListener;
import com.ss.android.ugc.cut_ui.core.ITemplatePlayerStateListener;
import com.ss.android.ugc.cut_ui.core.ITemplateSource;
import com.ss.android.dalrivio.VEEditor;
import com.ss.android.dalrivio.VEListener;
import com.ss.android.dalrivio.clipparam.VEClipVideoFileInfoParam;
import com.ss.android.dalrivio.filterparam.VECanvasFilterParam;
import com.ss.android.dalrivio.filterparam.VEVideoTransformFilterParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import unnamed.CustomFont;
import unnamed.EffectParam;
import unnamed.IntrinsicSizeModifier;
import unnamed.KeyframeApplier;
import unnamed.KeyframeInfo;
import unnamed.TextPosition;

public class TemplatePlayer extends ITemplatePlayer.Stub {

  // 视频主轨道片段的id
  public static final String VIDEO_MAIN_TRACK_SEGMENT_ID = "SEGMENT_ID_VIDEO_MAIN_TRACK";
  // 文本片尾片段的Id
  public static final String TEXT_EPILOGUE_SEGMENT_ID = "SEGMENT_ID_TEXT_EPILOGUE";
  // 文本片尾素材Id
  public static final String TEXT_EPILOGUE_MATERIAL_ID = "MATERIAL_ID_TEXT_EPILOGUE";

  // 初始化SDK
  static {
    // A static initializer runs once when the class is loaded, before any constructor can run, so
    // the SDK init call always happens before the first nativeCreate.
    TemplateSDK.INSTANCE.init();
  }

  /**
   * Handle to the native player. Zero means there is no usable player. isNativeValid gates almost
   * every native call on this value being nonzero. The constructor sets it, and releaseObject and
   * finalize set it back to zero.
   */
  private long nativePlayer = 0;

  /**
   * Tag built from the last four decimal digits of the handle, so that logs from several players
   * can be told apart. For example, handle 123456789 gives "cut.TemplatePlayer_6789".
   */
  private final String logTag;
  /**
   * Receives onError(this, -22, 0) when a void control method finds the handle zero, and
   * onError(this, -10, code) when preparation fails.
   */
  private ITemplatePlayerErrorListener errorListener;
  /**
   * Receives the numeric state codes that playerStatusCallback and prepareAsync derive from native
   * events, plus progress and end-of-stream calls.
   */
  private ITemplatePlayerStateListener stateListener;
  private TemplatePlayerStatusListener statusListener;
  /**
   * Receives prepareAsync results on the background thread. releaseObject sets it to null.
   */
  private PrepareListener prepareListener;
  private ICutReporter reporter;

  /**
   * Cached adapter filled in lazily by ensureAdapter. It stays null until the native player first
   * returns one. After release, ensureAdapter fails on the handle check before it ever reaches
   * this cached value.
   */
  private VEEditorAdapter editorAdapter;

  /**
   * Registered with native code in init. Each override calls super, forwards the event to
   * statusListener, and maps it to a state code: onPrepared gives 1003, onPlay gives 1005, onPause
   * and onStop both give 1004, and onDestroy gives 1007. Progress and end-of-stream go to
   * dedicated stateListener methods, and frame refresh goes to statusListener only.
   */
  private TemplatePlayerStatusListener playerStatusCallback = new TemplatePlayerStatusListener() {
    @Override public void onPlay() {
      super.onPlay();
      LogUtil.i(logTag, "onPlay");
      // The field is copied into a local before the null check, so a setter that clears the
      // listener from another thread between the check and the call cannot cause a null
      // dereference.
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onPlay();
      }
      ITemplatePlayerStateListener st = stateListener;
      if (st != null) {
        st.onChanged(TemplatePlayer.this, 1005);
      }
    }

    @Override public void onPause() {
      super.onPause();
      LogUtil.i(logTag, "onPause");
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onPause();
      }
      ITemplatePlayerStateListener st = stateListener;
      if (st != null) {
        st.onChanged(TemplatePlayer.this, 1004);
      }
    }

    @Override public void onStop() {
      super.onStop();
      LogUtil.i(logTag, "onStop");
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onStop();
      }
      ITemplatePlayerStateListener st = stateListener;
      // A stop reports the same code as a pause, so state listeners receive 1004 for both events.
      if (st != null) {
        st.onChanged(TemplatePlayer.this, 1004);
      }
    }

    @Override public void onPrepared() {
      super.onPrepared();
      LogUtil.i(logTag, "onPrepared");
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onPrepared();
      }
      ITemplatePlayerStateListener st = stateListener;
      if (st != null) {
        st.onChanged(TemplatePlayer.this, 1003);
      }
    }

    // Progress events are not logged. The value is passed unchanged to both listeners.
    @Override public void onPlayProgress(long progress) {
      super.onPlayProgress(progress);
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onPlayProgress(progress);
      }
      ITemplatePlayerStateListener st = stateListener;
      if (st != null) {
        st.onPlayProgress(TemplatePlayer.this, progress);
      }
    }

    @Override public void onPlayEOF() {
      super.onPlayEOF();
      LogUtil.i(logTag, "onPlayEOF");
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onPlayEOF();
      }
      ITemplatePlayerStateListener st = stateListener;
      if (st != null) {
        st.onPlayEOF();
      }
    }

    // Frame refresh sizes are forwarded only to statusListener, because the state listener has no
    // matching callback here.
    @Override public void onFrameRefresh(int width, int height) {
      super.onFrameRefresh(width, height);
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onFrameRefresh(width, height);
      }
    }

    // Destroy events are not logged, unlike play, pause, stop and prepare. State listeners receive
    // code 1007.
    @Override public void onDestroy() {
      super.onDestroy();
      TemplatePlayerStatusListener cb = statusListener;
      if (cb != null) {
        cb.onDestroy();
      }
      ITemplatePlayerStateListener st = stateListener;
      if (st != null) {
        st.onChanged(TemplatePlayer.this, 1007);
      }
    }
  };

  /**
   * The last source accepted by setDataSource(TemplateSource). It is stored only when the handle
   * is valid, and keeping it here holds a Java reference to the source whose native pointer the
   * player uses.
   */
  private TemplateSource templateSource;

  public TemplateSource getTemplateSource() {
    return templateSource;
  }

  public void setReporter(ICutReporter reporter) {
    this.reporter = reporter;
  }

  /**
   * If nativeCreate returns zero, the object is unusable from the start: every handle-guarded
   * method takes its fallback path, and the log tag ends in "_0".
   */
  public TemplatePlayer() {
    nativePlayer = nativeCreate();
    logTag = "cut.TemplatePlayer_" + (nativePlayer % 10000);
    LogUtil.i(logTag, "constructor : " + nativePlayer);
  }

  /**
   * The interface method is void, so an invalid handle is reported through errorListener with code
   * -22 instead of as a return value. start, pause, stop and init use the same pattern.
   */
  @Override public void setSurface(final SurfaceView surface) {
    LogUtil.i(logTag, "setSurface : " + surface);
    if (isNativeValid()) {
      nativeSetSurface(nativePlayer, surface);
    } else {
      ITemplatePlayerErrorListener el = this.errorListener;
      if (el != null) {
        el.onError(this, -22, 0);
      }
    }
  }

  public void init(final Context context) {
    // Uses a default-constructed VeConfig.
    init(context, new VeConfig());
  }

  /**
   * Serializes the config to a string for native init and then registers playerStatusCallback.
   * Until this runs, native status events have no route to statusListener or stateListener.
   */
  public void init(final Context context, final VeConfig config) {
    if (isNativeValid()) {
      LogUtil.i(logTag, "init : " + config);
      String configString = config.toConfigString();
      nativeInit(nativePlayer, context, configString);
      nativeSetPlayerStatusListener(nativePlayer, playerStatusCallback);
    } else {
      ITemplatePlayerErrorListener el = this.errorListener;
      if (el != null) {
        el.onError(TemplatePlayer.this, -22, 0);
      }
    }
  }

  /**
   * Only TemplateSource instances are forwarded. Any other ITemplateSource implementation is
   * ignored without an error callback, and the int result of the typed overload is dropped.
   */
  @Override public void setDataSource(ITemplateSource source) {
    if (source instanceof TemplateSource) {
      setDataSource((TemplateSource) source);
    }
  }

  @Override public void setOnErrorListener(ITemplatePlayerErrorListener listener) {
    this.errorListener = listener;
  }

  @Override public void setOnStateChangedListener(ITemplatePlayerStateListener listener) {
    this.stateListener = listener;
  }

  /**
   * Delegates to seekTo(position, isSync) and discards its result code.
   */
  @Override public void seekToDone(int position, boolean isSync) {
    seekTo(position, isSync);
  }

  // 释放内部的参与资料
  @Override public void release() {
    destroyPlayer();
    releaseObject();
  }

  /**
   * 获取视频片段列表
   * @return　所有片段列表
   */
  public List<VideoSegment> getVideoSegments() {
    // Returns null when the handle is zero. It returns an empty list when native code returns null
    // or empty JSON, or when parsing returns null. Otherwise it returns the parsed segments in
    // native order.
    if (isNativeValid()) {
      String value = nativeGetVideoSegments(nativePlayer);
      if (value == null || value.isEmpty()) {
        return new ArrayList<>();
      }
      List<VideoSegment> result = new ArrayList<>();
      VideoSegment[] segments = VideoSegment.listFromJson(value);
      if (segments != null) {
        Collections.addAll(result, segments);
      }
      return result;
    } else {
      return null;
    }
  }

  /**
   * 获取视频片段
   * @param materialId 要获取视频片段的素材id
   */
  public VideoSegment getVideoSegment(String materialId) {
    // Resolves the segment id first and returns null when there is none. It then takes the first
    // segment whose material id matches, so duplicate ids resolve to the earliest one.
    String segmentId = getVideoSegmentId(materialId);
    if (TextUtils.isEmpty(segmentId)) return null;
    VideoSegment videoSegment = null;
    for (VideoSegment s : getVideoSegments()) {
      if (TextUtils.equals(materialId, s.getMaterialId())) {
        videoSegment = s;
        break;
      }
    }
    if (videoSegment != null) {
      // The segment id is passed as the first argument of getKeyframeInfo, and the long duration
      // is cast to int. Keyframes are applied to the returned object in place, only when info is
      // available.
      KeyframeInfo keyframeInfo = getKeyframeInfo(segmentId, KeyframeType.VIDEO, (int) videoSegment.getDuration());
      if (keyframeInfo != null) {
        KeyframeApplier.INSTANCE.applyVideoKeyframe(videoSegment, keyframeInfo);
      }
    }
    return videoSegment;
  }

  /**
   * 获取片尾片段
   */
  public TailSegment getTailSegment() {
    // Returns null for a zero handle or a null native string. An empty string still reaches
    // TailSegment.parse.
    if (isNativeValid()){
      String value = nativeGetTailSegment(nativePlayer);
      if (value == null){
        return null;
      }

      TailSegment tailSegment = new TailSegment();
      tailSegment.parse(value);
      return tailSegment;
    }else{
      return null;
    }
  }

  // 设置视频文件路径
  public int setVideoPath(final String materialId
                        , final String resourcePath
                        , final String resourceCoverPath) {
    // Returns the native result code, where 0 means success, or -22 when the handle is zero.
    LogUtil.i(logTag, "setVideoPath, materialId=" + materialId + ", videoPath" + resourcePath);
    if (isNativeValid()) {
      return nativeSetVideoPath(nativePlayer, materialId, resourcePath, resourceCoverPath);
    } else {
      return -22;
    }
  }

  public int setAudioPath(final String materialId, final String resourcePath, final long duration) {
    // The duration is forwarded unchanged to native code as the material's effective duration.
    LogUtil.i(logTag, "setAudioPath, materialId=" + materialId + ", videoPath" + resourcePath);
    if (isNativeValid()) {
      return nativeSetAudioPath(nativePlayer, materialId, resourcePath, duration);
    } else {
      return -22;
    }
  }

  public int setAudioTimeClip(final String materialId
                            , final int clipStart
                            , final int clipEnd
                            , final int sourceStart
                            , final int sourceEnd) {
    if (isNativeValid()) {
      // The four int arguments are widened to long and passed in the order given: clipStart,
      // clipEnd, sourceStart, sourceEnd.
      return nativeSetAudioTimeClip(nativePlayer
              , materialId
              , clipStart
              , clipEnd
              , sourceStart
              , sourceEnd);
    } else {
      return -22;
    }
  }

  /**
   * 设置视频文件的时间裁剪
   * @param materialId  要处理视频所在的素材Id
   * @param startTime   视频文件的起始位置
   * @return  返回底层的错误码，0 为正确码
   */
  public int setVideoTimeClip(final String materialId, final long startTime) {
    LogUtil.i(logTag, "setVideoClip, materialId=" + materialId + ", startTime" + startTime);
    if (isNativeValid()) {
      return nativeSetVideoTimeClip(nativePlayer, materialId, startTime);
    } else {
      return -22;
    }
  }

  public int setVideoCrop(final String materialId, final Crop crop) {
    LogUtil.i(logTag, "setVideoCrop, materialId=" + materialId + ", crop=" + crop);
    if (isNativeValid()) {
      // crop is dereferenced only on the valid-handle path. There it must be non-null, because its
      // string form is what native code receives.
      String cropString = crop.toCropString();
      return nativeSetVideoSpaceClip(nativePlayer, materialId, cropString);
    } else {
      return -22;
    }
  }

  // 设置预处理结果监听器
  public void setPrepareListener(PrepareListener prepareListener) {
    LogUtil.d(logTag, "setPrepareListener");
    this.prepareListener = prepareListener;
  }

  public int setDataSource(final TemplateSource source) {
    LogUtil.i(logTag, "setDataSource, source=" + source);
    if (isNativeValid()) {
      // The source is stored before the native call, so getTemplateSource returns it even if the
      // native result code reports a failure.
      templateSource = source;
      long ptr = source.getNativePtr();
      return nativeSetDataSource(nativePlayer, ptr);
    } else {
      return -22;
    }
  }

  /**
   * Returns nothing. On a zero handle the call is silently dropped, with only the isNativeValid
   * warning logged.
   */
  public void setEpilogueSource(final String text, final String crossFadeVideoPath,
                                final String tailEffectPath) {
    LogUtil.i(logTag, "setEpilogueResource, " + text + " " + crossFadeVideoPath + " "
            + tailEffectPath);
    if (isNativeValid()) {
      nativeSetEpilogueSource(nativePlayer, text, crossFadeVideoPath, tailEffectPath);
    }
  }

  public void setVideoPreviewConfig(VideoPreviewConfig config) {
    // config is logged with toString before the handle check, so it must be non-null even on a
    // released player.
    LogUtil.i(logTag, "setVideoPreviewConfig, config = " + config.toString());
    if (isNativeValid()) {
      String configString = config.toPreviewConfigString();
      nativeSetVideoPreviewConfig(nativePlayer, configString);
    }
  }

  /**
   * 设置单个播放源，用于预览单个video或audio
   * @param materialId -[In]  Material ID
   * @param resourcePath -[In] 预览媒体资料
   */
  public void setSinglePlaySource(String materialId, String resourcePath) {
    // Replaces the playback source with a single material for preview. It has no return code, and
    // a zero handle only logs a warning.
    LogUtil.i(logTag, "setSinglePlayerSource, materialId=" + materialId + ", path=" + resourcePath);
    if (isNativeValid()) {
      nativeSetSinglePlaySource(nativePlayer, materialId, resourcePath);
    }
  }

  // 将底层返回的状态值映射为State，越界时为UNKNOWN
  public State getState() {
    if (isNativeValid()) {
      int nativeState = nativeGetState(nativePlayer);
      // The native integer is used as an ordinal into State.values(). For example, 3 gives
      // PLAYING, 0 gives UNKNOWN, and 5 or -1 falls outside the array and gives UNKNOWN.
      State[] states = State.values();
      if (nativeState >= 0 && nativeState < states.length) {
        return states[nativeState];
      }
      return State.UNKNOWN;
    } else {
      return State.UNKNOWN;
    }
  }

  // 设置回调监听器，用来回调播放器的状态
  public void setStatusListener(TemplatePlayerStatusListener listener) {
    this.statusListener = listener;
  }

  public void setInfoListener(TemplateInfoListener listener) {
    // The listener goes straight to native code and is not kept in a Java field, so it cannot be
    // read back here.
    if (isNativeValid()) {
      nativeSetOnInfoListener(nativePlayer, listener);
    }
  }

  public void addWatermark(final String filePath, final float x, final float y, final float rotate) {
    if (isNativeValid()) {
      // Position and rotation floats are passed to native code unchanged.
      nativeAddWatermark(nativePlayer, filePath, x, y, rotate);
    }
  }

  public void removeWatermark() {
    if (isNativeValid()) {
      nativeRemoveWatermark(nativePlayer);
    }
  }

  // 播放器运行方法
  @Override public void start() {
    LogUtil.i(logTag, "start");
    if (isNativeValid()) {
      nativeStart(nativePlayer);
    } else {
      ITemplatePlayerErrorListener el = this.errorListener;
      if (el != null) {
        el.onError(this, -22, 0);
      }
    }
  }

  @Override public void pause() {
    LogUtil.i(logTag, "pause");
    if (isNativeValid()) {
      nativePause(nativePlayer);
    } else {
      ITemplatePlayerErrorListener el = this.errorListener;
      if (el != null) {
        el.onError(this, -22, 0);
      }
    }
  }

  @Override public void stop() {
    LogUtil.i(logTag, "stop");
    if (isNativeValid()) {
      nativeStop(nativePlayer);
    } else {
      ITemplatePlayerErrorListener el = this.errorListener;
      if (el != null) {
        el.onError(this, -22, 0);
      }
    }
  }

  public long getCurrentPosition() {
    if (isNativeValid()) {
      // Returns -1 rather than -22 for a zero handle, so callers can treat a negative value as "no
      // position".
      return nativeGetCurrentPosition(nativePlayer);
    } else {
      return -1;
    }
  }

  public long getDuration() {
    if (isNativeValid()) {
      return nativeGetDuration(nativePlayer);
    } else {
      return -1;
    }
  }

  /**
   * The order of these constants matters, because getState maps native integers by ordinal.
   * Reordering or inserting a constant shifts which native value maps to which state.
   */
  public enum State {
    UNKNOWN, IDLE, ERROR, PLAYING, PAUSED,
  }

  /*
   * 预处理阶段，在子线程中异步执行
   */
  @Override public void prepareAsync() {
    LogUtil.i(logTag, "prepareAsync");
    if (isNativeValid()) {
      final long nativeHandle = nativeClone(nativePlayer);
      new Thread(new Runnable() {
        @Override public void run() {
          // Elapsed time is measured around nativePrepare with uptimeMillis, which does not jump
          // when the wall clock is changed.
          long start = SystemClock.uptimeMillis();
          nativePrepare(nativeHandle);
          ICutReporter en = reporter;
          if (en != null) {
            int errorCode = nativeGetErrorCode(nativeHandle);
            long end = SystemClock.uptimeMillis();
            // Reports event 2 with the error code and the elapsed milliseconds as strings, a null
            // argument and a fixed label string. This happens only when a reporter was set.
            en.report(2, String.valueOf(errorCode), String.valueOf(end - start), null,
                    "2.1.0.e0deccef.debug");
          }
          // The error code is read again here so that the success or failure branch runs whether
          // or not a reporter exists.
          int errorCode = nativeGetErrorCode(nativeHandle);
          if (errorCode == 0) {
            LogUtil.i(logTag, "prepareAsync success");
            PrepareListener pl = prepareListener;
            if (pl != null) {
              // On success, the same model is passed to onPreSuccess, then progress is reported as
              // 1f with an empty message, then onSuccess is called. State listeners then receive
              // code 1002.
              TemplateModel model = nativeGetTemplateModel(nativeHandle);
              pl.onPreSuccess(model);
              pl.onProgress(1f, "");
              pl.onSuccess(model);
            }
            ITemplatePlayerStateListener st = stateListener;
            if (st != null) {
              st.onChanged(TemplatePlayer.this, 1002);
            }
          } else {
            LogUtil.w(logTag, "prepareAsync error : " + errorCode);
            // On failure, the prepare listener gets the native code and message, state listeners
            // get 1006, and the error listener gets -10 with the native code as its second value.
            PrepareListener pl = prepareListener;
            if (pl != null) {
              pl.onError(errorCode, nativeGetErrorMsg(nativeHandle));
            }
            ITemplatePlayerStateListener st = stateListener;
            if (st != null) {
              st.onChanged(TemplatePlayer.this, 1006);
            }
            ITemplatePlayerErrorListener el = errorListener;
            if (el != null) {
              el.onError(TemplatePlayer.this, -10, errorCode);
            }
          }
          // Frees only the cloned handle. The player's own handle stays valid for later calls.
          nativeReleasePtr(nativeHandle);
        }
      }).start();
    }
  }

  public TemplateModel getTemplateModel() {
    if (isNativeValid()) {
      // Reads the model from the player's own handle, not from the clone used by prepareAsync.
      return nativeGetTemplateModel(nativePlayer);
    } else {
      return null;
    }
  }

  /**
   * Converts a text position to a unit rectangle. Center and size are treated as spanning 2 around
   * 0, with y pointing up, and the result uses 0 to 1 with y pointing down. For x=0, y=0, w=1,
   * h=0.4 this gives left 0.25, right 0.75, bottom 0.6, top 0.4. outRect is left unchanged when
   * the handle is zero or there is no position.
   */
  public void computeTextRect(String materialId, RectF outRect) {
    if (isNativeValid()) {
      TextPosition layout = getTextPosition(materialId);
      if (layout == null) {
        return;
      }
      outRect.left = layout.getX() / 2.0f + 0.5f - layout.getWidth() / 4.0f;
      outRect.right = outRect.left + layout.getWidth() / 2.0f;
      outRect.bottom = 0.5f - layout.getY() / 2.0f + layout.getHeight() / 4.0f;
      outRect.top = outRect.bottom - layout.getHeight() / 2.0f;
    }
  }

  public int updateVideoKeyframe(String materialId, String keyFrameStr, String outRectStr) {
    return nativeUpdateVideoKeyframe(nativePlayer, materialId, keyFrameStr, outRectStr);
  }

  /**
   * This and the other keyframe methods below return -22 when the handle is zero or no adapter can
   * be obtained. Otherwise they return the adapter's code.
   */
  public int setKeyframe(String frameStr, long timestamp, String scoreStr) {
    if (!ensureAdapter()) {
      return -22;
    }
    return editorAdapter.setKeyframe(frameStr, timestamp, scoreStr);

  }

  public int setKeyframe(String frameStr, String keyObjectId,String keyFrameType,long timestamp, String scoreStr) {
    if (!ensureAdapter()) {
      return -22;
    }
    return editorAdapter.setKeyframe(frameStr,keyObjectId, keyFrameType,timestamp, scoreStr);
  }

  public int removeVideoKeyframe(String materialId, int timestampUs) {
    if (!ensureAdapter()) {
      return -22;
    }
    return editorAdapter.removeVideoKeyframe(materialId, timestampUs);
  }

  public int removeInfoStickerKeyframe(String materialId, int timestampUs) {
    // Info sticker and text sticker removals use keyframe group 2, while the audio volume filter
    // uses group 1. All three go through removeKeyframe with a fixed type string.
    return removeKeyframe(materialId, timestampUs, 2, "info_sticker");
  }

  /**
   * remove text sticker key frame
   *
   * @return error code
   */
  public int removeTextStickerKeyframe(String materialId, int timestampUs) {
    return removeKeyframe(materialId,timestampUs,2,"text_sticker");
  }

  /**
   * remove audio volume key frame
   *
   * @return error code
   */
  public int removeAudioVolumeKeyframe(String materialId, int timestampUs) {
    return removeKeyframe(materialId,timestampUs,1,"audio volume filter");
  }

  public int removeKeyframe(String materialId, int timestampUs, int keyframeGroup, String keyframeType) {
    if (!ensureAdapter()) {
      return -22;
    }
    return editorAdapter.removeKeyframe(materialId,timestampUs, keyframeGroup, keyframeType);
  }

  public int removeKeyframeWithPath(String frameStr, String keyObjectId, int timestamp, int keyframeGroup, String keyframeType) {
    if (!ensureAdapter()) {
      return -22;
    }
    // Uses the adapter overload that also takes a frame string and a key object id, so the
    // keyframe is addressed by path instead of by material id alone.
    return editorAdapter.removeKeyframe(frameStr, keyObjectId, timestamp,keyframeGroup, keyframeType);
  }

  /**
   * Returns null when the adapter is unavailable.
   */
  public KeyframeInfo getKeyframeInfo(String timestamp, KeyframeType type, int duration) {
    if (!ensureAdapter()) {
      return null;
    }

    return editorAdapter.getKeyframeInfo(timestamp,type,duration);
  }

  public int addMetaData(String key, String value) {
    return nativeAddMetaData(nativePlayer, key, value);
  }

  public TextPosition getTextPosition(String materialId) {
    if (isNativeValid()) {
      // Native code must return at least five floats. The first five go to TextPosition in order
      // and any extra values are ignored. A null or shorter array gives null.
      float[] tempArr = nativeGetTextPosition(nativePlayer, materialId);
      if (tempArr == null || tempArr.length < 5) {
        return null;
      } else {
        return new TextPosition(tempArr[0], tempArr[1], tempArr[2], tempArr[3], tempArr[4]);
      }
    } else {
      return null;
    }
  }

  public List<TextSegment> getTextSegments() {
    if (isNativeValid()) {
      // Follows the same three-way result as getVideoSegments: null for a zero handle, an empty
      // list for no data, and the parsed list otherwise.
      String value = nativeGetTextSegments(nativePlayer);
      if (value == null || value.isEmpty()) {
        return new ArrayList<>();
      }

      List<TextSegment> res = new ArrayList<>();
      TextSegment[] segments = TextSegment.listFromJson(value);
      if (segments != null) {
        Collections.addAll(res, segments);
      }
      return res;
    } else {
      return null;
    }
  }

  /**
   * Fills outRect as a side effect and returns the matched segment. When there is no segment id or
   * no segment with this material id, it returns null and leaves outRect unchanged.
   */
  public TextSegment applyTextSegment(String materialId, RectF outRect) {
    // 获取文本片段的id
    String segmentId = getTextSegmentId(materialId);

    // 没有片段id的文本不处理
    if (TextUtils.isEmpty(segmentId)) return null;

    // 获取片段文本信息
    TextSegment textSegment = null;
    for (TextSegment t : getTextSegments()) {
      if (TextUtils.equals(materialId, t.getMaterialId())) {
        textSegment = t;
        break;
      }
    }

    if (textSegment != null) {
      // 尝试获取关键帧信息
      KeyframeInfo keyframeInfo = getKeyframeInfo(segmentId, KeyframeType.TEXT, (int) textSegment.getDuration());
      // 没有关键帧时按文本位置计算区域
      if (keyframeInfo == null || keyframeInfo.getKeyframes().isEmpty()) {
        computeTextRect(materialId, outRect);
      } else {
        // Keyframes take precedence over the static text position. The applier writes both the
        // segment style and outRect from the keyframe info.
        updateKeyframeStyle(textSegment, outRect, keyframeInfo);
      }
    }

    return textSegment;
  }

  private void updateKeyframeStyle(TextSegment textSegment, RectF outRect, KeyframeInfo keyframeInfo) {
    KeyframeApplier.INSTANCE.applyTextStyle(textSegment, outRect, keyframeInfo);
  }

  /**
   * Returns a boxed Long so that null can signal that there is no segment. A zero handle also
   * yields null, because getTextSegmentId returns null in that case before the native call.
   */
  public Long getTextOffsetTime(String materialId){
    String segmentId = getTextSegmentId(materialId);
    if (TextUtils.isEmpty(segmentId)) return null;
    return nativeGetTextOffsetTimeOnSegment(nativePlayer, segmentId, materialId);
  }

  public int changeText(String materialId, String text) {
    LogUtil.i(logTag, "changeText, materialId=" + materialId + ", text=" + text);
    if (isNativeValid()) {
      // The native call returns nothing, so 0 here only means that the handle was valid, not that
      // the change was applied.
      nativeChangeText(nativePlayer, materialId, text);
      return 0;
    } else {
      return -22;
    }
  }

  public int setTextAnimSwitch(String materialId, boolean enabled) {
    if (isNativeValid()) {
      nativeTextAnimSwitch(nativePlayer, materialId, enabled);
      return 0;
    } else {
      return -22;
    }
  }

  /**
   * The compile parameters are serialized to a config string, and the listener is handed to native
   * code together with the output path. param must be non-null when the handle is valid.
   */
  public int compile(String destPath, VideoCompileParam param, CompileListener listener) {
    LogUtil.i(logTag, "compile, outFilePath=" + destPath);
    if (isNativeValid()) {
      String value = param.toCompileConfigString();
      return nativeCompile(nativePlayer, destPath, value, listener);
    } else {
      return -22;
    }
  }

  /**
   * Does not zero the handle. After this call alone, isNativeValid still returns true; only
   * releaseObject frees the pointer and marks the player unusable.
   */
  public void destroyPlayer() {
    LogUtil.i(logTag, "destroyPlayer");
    if (nativePlayer != 0) {
      nativeDestroy(nativePlayer);
    }
  }

  /**
   * Clears only prepareListener, and keeps the state, error and status listeners. A prepareAsync
   * still running on its clone reads the field when it finishes, so after release it finds null
   * and skips the prepare callbacks.
   */
  public void releaseObject() {
    LogUtil.i(logTag, "releaseObject");
    if (nativePlayer != 0) {
      nativeReleasePtr(nativePlayer);
      nativePlayer = 0;
    }
    prepareListener = null;
  }

  /**
   * Frame 0 of a fresh Throwable is this method, frame 1 is its caller, and so on. From
   * isNativeValid, layer 2 is the method that called isNativeValid, for example ensureAdapter when
   * an adapter-backed call fails. The frame text is logged from "TemplatePlayer" onward, and
   * nothing is logged if that word is absent.
   */
  private void logCallerLocation(final int layer) {
    StackTraceElement[] traceElements = new Throwable().getStackTrace();
    StackTraceElement e = traceElements[layer];
    String content = e.toString();
    int i = content.indexOf("TemplatePlayer");
    if (i >= 0) {
      LogUtil.w(logTag, content.substring(i));
    }
  }

  /**
   * Logs the calling frame and a warning on every failed check, so each call on a released player
   * leaves a trace in the log.
   */
  private boolean isNativeValid() {
    if (nativePlayer == 0) {
      logCallerLocation(2);
      LogUtil.w(logTag, "makeSureNativeValid find nativePlayer is 0");
      return false;
    } else {
      return true;
    }
  }

  /**
   * Frees the pointer when release was never called, but does not call nativeDestroy. It sets the
   * handle to zero so the pointer is not freed twice.
   */
  @Override protected void finalize() throws Throwable {
    try {
      if (nativePlayer != 0) {
        LogUtil.e(logTag, "You forget to release TemplatePlayer !!");
        nativeReleasePtr(nativePlayer);
        nativePlayer = 0;
      }
    } finally {
      super.finalize();
    }
  }

  /**
   * This and the many adapter-backed methods below share one pattern: ensureAdapter, then delegate
   * and return the adapter's code. When the handle is zero or no adapter exists, they return -22.
   */
  public int setDataSource(VideoData videoData) {
    LogUtil.d(logTag, "setDataSource: " + videoData);
    if (ensureAdapter()) {
      return editorAdapter.setDataSource(videoData);
    } else {
      return -22;
    }
  }

  public int getClipCount() {
    if (ensureAdapter()) {
      return editorAdapter.getClipCount();
    } else {
      return -22;
    }
  }

  public int getTrackCount() {
    if (ensureAdapter()) {
      return editorAdapter.getTrackCount();
    } else {
      return -22;
    }
  }

  public int setTransition(String materialId, String transitionPath, int duration, int overlap) {
    if (ensureAdapter()) {
      return editorAdapter.setTransition(materialId, transitionPath, duration, overlap);
    } else {
      return -22;
    }
  }

  public int changeVoice(String materialId, int type, String params) {
    if (ensureAdapter()) {
      // The adapter takes params before type, which is the reverse of this method's argument
      // order.
      return editorAdapter.changeVoice(materialId, params, type);
    } else {
      return -22;
    }
  }

  public int adjustVolume(String trackIndex, int materialIndex, float volume) {
    if (ensureAdapter()) {
      return editorAdapter.adjustVolume(trackIndex, materialIndex, volume);
    } else {
      return -22;
    }
  }

  public int setVolume(String materialId, float volume) {
    // Resolves the material's video segment id and passes it as the track index argument of
    // adjustVolume, with material index 0. A null or empty id gives -22 without touching the
    // adapter.
    String segmentId = getVideoSegmentId(materialId);
    if (segmentId == null || segmentId.isEmpty()) return -22;

    return adjustVolume(segmentId, 0, volume);
  }

  public int addFilter(String materialId, String resPath, String params, int flag, int start, int dur, boolean interval, float roughness) {
    if (ensureAdapter()) {
      // roughness and interval are swapped relative to this method's own argument order.
      return editorAdapter.addFilter(materialId, resPath, params, flag, start, dur, roughness, interval);
    } else {
      return -22;
    }
  }

  public int setFilterParams(String materialId, String params, int flag, int start, int dur, int filterIndex) {
    if (ensureAdapter()) {
      return editorAdapter.setFilterParams(materialId, params, flag, start, dur, filterIndex);
    } else {
      return -22;
    }
  }

  public int setFilter(String materialId, String resPath, float duration, int filterIndex) {
    if (ensureAdapter()) {
      return editorAdapter.setFilter(materialId, resPath, duration, filterIndex);
    } else {
      return -22;
    }
  }

  public int addEffect(String materialId, int startTime, String resPath, String customParams, String config, float intensity, int trackId, long clipIn, long clipOut) {
    if (ensureAdapter()) {
      // Intensity is wrapped in a JSON string with String.format and %s. For example, 0.5f becomes
      // {"intensity":0.5}. The trailing 0 selects this adapter path, and setAnimationWithParams
      // uses 1 for the same adapter method.
      return editorAdapter.addEffectResource(materialId, startTime, resPath, config, String.format("{\"intensity\":%s}", intensity), customParams, trackId, clipIn, clipOut, 0);
    } else {
      return -22;
    }
  }

  public int setReshape(String materialId, String resPath, float roughness, float pqDislocation, int index) {
    if (ensureAdapter()) {
      return editorAdapter.setReshape(materialId, resPath, roughness, pqDislocation, index);
    } else {
      return -22;
    }
  }

  public int setChroma(String materialId, String resPath, String params, int index) {
    if (ensureAdapter()) {
      return editorAdapter.chroma(materialId, resPath, params, index);
    } else {
      return -22;
    }
  }

  public void removeMaterial(String materialId) {
    if (ensureAdapter()) {
      editorAdapter.removeMaterial(materialId);
    }
  }

  public int setAnimation(String materialId, String resPath, long start, long dur, String isLoop, boolean isInMask, int index) {
    if (ensureAdapter()) {
      return editorAdapter.setAnimation(materialId, resPath, start, dur, isLoop, isInMask, index);
    } else {
      return -22;
    }
  }

  public int setAnimationWithParams(String materialId, int type, String resId, String params, String file, String curve, int index, long inDur, long outDur) {
    if (ensureAdapter()) {
      // Shares addEffectResource with addEffect, but passes 1 as the last argument. The durations
      // are the last two values before that argument.
      return editorAdapter.addEffectResource(materialId, type, resId, file, curve, params, index, inDur, outDur, 1);
    } else {
      return -22;
    }
  }

  public int setAudioList(String materialId, String[] audioList, String values) {
    if (ensureAdapter()) {
      return editorAdapter.setAudioList(audioList, values, materialId);
    } else {
      return -22;
    }
  }

  public int setSegmentParams(String materialId, String isVideo, String[] params) {
    if (ensureAdapter()) {
      return editorAdapter.setSegmentParams(materialId, isVideo, params);
    } else {
      return -22;
    }
  }

  public int addSegmentParams(String materialId, String isVideo, String[] params, int type, int materialIndex) {
    if (ensureAdapter()) {
      return editorAdapter.addSegmentParams(materialId, isVideo, params, type, materialIndex);
    } else {
      return -22;
    }
  }

  public int setClipRange(String materialId, int type, int startTime, int inTime, int outTime, boolean isInMask) {
    if (ensureAdapter()) {
      return editorAdapter.setClipRange(materialId, type, startTime, inTime, outTime, isInMask);
    } else {
      return -22;
    }
  }

  public int setMaterialSource(String materialId, String resPath) {
    if (ensureAdapter()) {
      return editorAdapter.setMaterialSource(materialId, resPath);
    } else {
      return -22;
    }
  }

  public int prepareSegment(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.prepareSegment(materialId);
    } else {
      return -22;
    }
  }

  public int setCanvasFilter(String materialId, VECanvasFilterParam vecanvasFilterParam) {
    if (ensureAdapter()) {
      return editorAdapter.setCanvasFilter(materialId, vecanvasFilterParam);
    } else {
      return -22;
    }
  }

  public int setBeauty(String materialId, String resPath, float intensity, int fx) {
    if (ensureAdapter()) {
      return editorAdapter.setBeauty(materialId, resPath, intensity, fx);
    } else {
      return -22;
    }
  }

  public Size getCanvasSize() {
    if (ensureAdapter()) {
      // The (-1, -1) size is the failure value for this method, getOriginalSize and
      // getPreviewSize, instead of -22.
      return editorAdapter.getCanvasSize();
    } else {
      return new Size(-1, -1);
    }
  }

  public Size getOriginalSize() {
    if (ensureAdapter()) {
      return editorAdapter.getOriginalSize();
    } else {
      return new Size(-1, -1);
    }
  }

  public int getEditorMode() {
    if (ensureAdapter()) {
      return editorAdapter.getEditorMode();
    } else {
      return -22;
    }
  }

  public int setPictureAdjustBatch(String materialId, String[] keys, String[] explain, float[] defaultValues, int[] startTimes) {
    if (ensureAdapter()) {
      // defaultValues and explain are passed in swapped order compared with this method's
      // signature.
      return editorAdapter.setPictureAdjustBatch(materialId, keys, defaultValues, explain, startTimes);
    } else {
      return -22;
    }
  }

  public int setTextStyle(String materialId, String textStyle, String style, float startTime, int dur) {
    if (ensureAdapter()) {
      // startTime is moved ahead of style for the adapter.
      return editorAdapter.setTextStyle(materialId, textStyle, startTime, style,dur);
    } else {
      return -22;
    }
  }

  public int flush() {
    if (ensureAdapter()) {
      // Returns 0 whenever the adapter exists, because the adapter call's outcome is not
      // inspected.
      editorAdapter.flush();
      return 0;
    } else {
      return -22;
    }
  }

  public int setLayerAlpha(String materialId, String trackIndexes, int sWidth, int sHeight, float height) {
    if (ensureAdapter()) {
      return editorAdapter.setLayerAlpha(materialId, trackIndexes, sWidth, sHeight, height);
    } else {
      return -22;
    }
  }

  public int addVideoClips(String[] materialId, String type, String[] playerCache, int[] sourceWidth, int[] sourceHeight) {
    if (ensureAdapter()) {
      return editorAdapter.addVideoClips(materialId, type, playerCache, sourceWidth, sourceHeight);
    } else {
      return -22;
    }
  }

  public int setLayerPosition(String materialId, String position, int sourceWidth, int sourceHeight) {
    if (ensureAdapter()) {
      return editorAdapter.setLayerPosition(materialId, position, sourceWidth, sourceHeight);
    } else {
      return -22;
    }
  }

  public int setCropRect(String materialId, int sourceWidth, int sourceHeight, float x, float y, float scale, boolean isMirror) {
    if (ensureAdapter()) {
      return editorAdapter.setCropRect(materialId, sourceWidth, sourceHeight, x, y, scale, isMirror);
    } else {
      return -22;
    }
  }

  public int setTrackIndexes(String materialId, String type, String[] inverted, int sourceWidth, int sourceHeight) {
    if (ensureAdapter()) {
      return editorAdapter.setTrackIndexes(materialId, type, inverted, sourceWidth, sourceHeight);
    } else {
      return -22;
    }
  }

  public int getLayerIndex(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.getLayerIndex(materialId);
    } else {
      return -22;
    }
  }

  public int setSegmentTimes(String[] indexes, int[] times) {
    if (ensureAdapter()) {
      return editorAdapter.setSegmentTimes(indexes, times);
    } else {
      return -22;
    }
  }

  public int setTransform(float x, float y, float robustness, int dstWidth, int dstHeight) {
    if (ensureAdapter()) {
      // Reports 0 as soon as the adapter exists, regardless of what the transform call did.
      // setTransformWithIndex behaves the same way.
      editorAdapter.setTransform(x, y, robustness, dstWidth, dstHeight);
      return 0;
    } else {
      return -22;
    }
  }

  public int setTransformWithIndex(float x, float y, float robustness, int dstWidth, int dstHeight, int trackIndex) {
    if (ensureAdapter()) {
      editorAdapter.setTransformWithIndex(x, y, robustness, dstWidth, dstHeight, trackIndex);
      return 0;
    } else {
      return -22;
    }
  }

  public int setMatrix(String materialId, float[] trackIndexes) {
    if (ensureAdapter()) {
      return editorAdapter.setMatrix(materialId, trackIndexes);
    } else {
      return -22;
    }
  }

  public int setTrackOrder(int start, int end) {
    if (ensureAdapter()) {
      return editorAdapter.setTrackOrder(start, end);
    } else {
      return -22;
    }
  }

  public int addTextSticker(String filename, String name, long height, long startTime, long intro, float ySeek, float fps, boolean isRemoveBkg, boolean bkgHide, float x, float y, long rotationDegree) {
    if (ensureAdapter()) {
      return editorAdapter.addTextSticker(filename, name, height, startTime, intro, ySeek, fps, isRemoveBkg, bkgHide, x, y, rotationDegree);
    } else {
      return -22;
    }
  }

  public boolean checkTextRect(String materialId, RectF rectF) {
    if (ensureAdapter()) {
      // Returns false both when the rect check fails and when no adapter exists, so callers cannot
      // tell these cases apart.
      return editorAdapter.checkTextRect(materialId, rectF);
    } else {
      return false;
    }
  }

  public boolean isMatrixValid(String materialId, float[] matrix) {
    if (ensureAdapter()) {
      return editorAdapter.isMatrixValid(materialId, matrix);
    } else {
      return false;
    }
  }

  public int updateTextSticker(String materialId, String text, boolean isContainEmoji) {
    if (ensureAdapter()) {
      return editorAdapter.updateTextSticker(materialId, text, isContainEmoji);
    } else {
      return -22;
    }
  }

  public int addTextTemplate(String materialId, String name, String properties) {
    if (ensureAdapter()) {
      return editorAdapter.addTextTemplate(materialId, name, properties);
    } else {
      return -22;
    }
  }

  public int setTextTemplateParams(String startTime, String targetValue, boolean immutables) {
    if (ensureAdapter()) {
      return editorAdapter.setTextTemplateParams(startTime, targetValue, immutables);
    } else {
      return -22;
    }
  }

  public int setTextStickerLayer(String materialId, int dir, int index) {
    if (ensureAdapter()) {
      return editorAdapter.setTextStickerLayer(materialId, dir, index);
    } else {
      return -22;
    }
  }

  public String getInfoStickerParams(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.getInfoStickerTemplateParams(materialId);
    } else {
      return null;
    }
  }

  public int deleteInfoSticker(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.deleteInfoSticker(materialId);
    } else {
      return -22;
    }
  }

  public int setStickerAnimation(String resPath, boolean isInfoSticker, String start, long duration, String type, long key) {
    if (ensureAdapter()) {
      // The arguments are reordered for the adapter: start and type come before isInfoSticker.
      return editorAdapter.setStickerAnimation(resPath, start, type, isInfoSticker, duration, key);
    } else {
      return -22;
    }
  }

  public int addInfoSticker(String filename, String name, String effectPath, float w, float h, long startTime, long dur, float x, float y, boolean flip, boolean outAnimation, int hAlign, long vAlign) {
    if (ensureAdapter()) {
      return editorAdapter.addInfoSticker(filename, name, effectPath, w, h, startTime, dur, x, y, flip, outAnimation, hAlign, vAlign);
    } else {
      return -22;
    }
  }

  public int updateInfoSticker(String materialId, float x, float y, float width, float height, int index, float value, int hAlign, int vAlign, boolean outAnimation, boolean interval, boolean forward, boolean duration) {
    if (ensureAdapter()) {
      return editorAdapter.updateInfoSticker(materialId, x, y, width, height, index, value, hAlign, vAlign, outAnimation, interval, forward, duration);
    } else {
      return -22;
    }
  }

  public int setInfoStickerTransform(String materialId, float x, float y, float rotationDegree, float scale, int layer) {
    if (ensureAdapter()) {
      return editorAdapter.setInfoStickerTransform(materialId, x, y, rotationDegree, scale, layer);
    } else {
      return -22;
    }
  }

  public float getKeyframeValue(String id, float timestamp) {
    if (ensureAdapter()) {
      return editorAdapter.getKeyframeValue(id, timestamp);
    } else {
      // Returns -22.0f on failure, which cannot be distinguished from a real keyframe value of
      // -22.
      return -22.0f;
    }
  }

  public int getPixelData(String saveFilePath, int startPos, int endPos, float rotate, boolean maxExtracts, float[] fps, float[] dimensions) {
    if (ensureAdapter()) {
      return editorAdapter.getPixelData(saveFilePath, startPos, endPos, rotate, maxExtracts, fps, dimensions);
    } else {
      return -22;
    }
  }

  /**
   * When no adapter is available, the callback is never invoked, so callers waiting on it receive
   * no result.
   */
  public void getBitmapAsync(int width, int height, int index, Function1<Bitmap, Unit> callback) {
    if (ensureAdapter()) {
      editorAdapter.getBitmapAsync(width, height, index, callback);
    }
  }

  public void getFrameDataAsync(int index, Function5<byte[], Integer, Integer, Integer, Float, Unit> callBack) {
    if (ensureAdapter()) {
      editorAdapter.getFrameDataAsync(index, callBack);
    }
  }

  public int getEditorState() {
    if (ensureAdapter()) {
      return editorAdapter.getEditorState();
    } else {
      return -22;
    }
  }

  public Size getPreviewSize() {
    if (ensureAdapter()) {
      return editorAdapter.getPreviewSize();
    } else {
      return new Size(-1, -1);
    }
  }

  public int setMiniCanvasDuration(int duration, boolean isCMU) {
    if (ensureAdapter()) {
      return editorAdapter.setMiniCanvasDuration(duration, isCMU);
    } else {
      return -22;
    }
  }

  public int setSegmentLayer(String materialId, int type, int layer) {
    if (ensureAdapter()) {
      return editorAdapter.setSegmentLayer(materialId, type, layer);
    } else {
      return -22;
    }
  }

  public int addAudioFade(String materialId, long fadeIn, long fadeOut) {
    if (ensureAdapter()) {
      return editorAdapter.addAudioFade(materialId, fadeIn, fadeOut);
    } else {
      return -22;
    }
  }

  public Bitmap getThumbnail(String resPath) {
    if (ensureAdapter()) {
      return editorAdapter.getThumbnail(resPath);
    } else {
      return null;
    }
  }

  public int getFrameFlag(int position) {
    if (ensureAdapter()) {
      return editorAdapter.getFrameFlag(position);
    } else {
      return -22;
    }
  }

  public int setFrameRange(int frameStart, float value, float segment) {
    if (ensureAdapter()) {
      return editorAdapter.setFrameRange(frameStart, value, segment);
    } else {
      return -22;
    }
  }

  public int seekWithMode(int start, VEEditor.SEEK_MODE duration, VEListener.VEEditorSeekListener seek_mode) {
    if (ensureAdapter()) {
      return editorAdapter.seekWithMode(start, duration, seek_mode);
    } else {
      return -22;
    }
  }

  public int seekTo(int position, boolean isSync) {
    // Seeks without a completion listener.
    return seekTo(position,  isSync, null);
  }

  public int seekTo(int position,  boolean isSync, VEListener.VEEditorSeekListener listener) {
    if (ensureAdapter()) {
      return editorAdapter.seekTo(position,isSync,listener);
    } else {
      return -22;
    }
  }

  public int seekToWithCallback(int position,  boolean syncFirst, Function1<Integer, Unit> finishCallback) {
    // Adapts a Kotlin function into a seek listener. A null callback is allowed; the seek still
    // runs and completion is simply ignored.
    return seekTo(position,  syncFirst, new VEListener.VEEditorSeekListener() {
      @Override public void onSeekDone(int pos) {
        if (finishCallback != null) {
          finishCallback.invoke(pos);
        }
      }
    });
  }

  public int seekWithListener(int start, boolean end, VEListener.VEEditorSeekListener seekListener) {
    if (ensureAdapter()) {
      return editorAdapter.seekWithListener(start, end, seekListener);
    } else {
      return -22;
    }
  }

  public int getLayerCount() {
    if (ensureAdapter()) {
      return editorAdapter.getLayerCount();
    } else {
      return -22;
    }
  }

  public int getMaterialDuration(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.getMaterialDuration(materialId);
    } else {
      return -22;
    }
  }

  public int getMaterialCount() {
    if (ensureAdapter()) {
      return editorAdapter.getMaterialCount();
    } else {
      return -22;
    }
  }

  public int setMaterialFlag(String materialId, boolean end) {
    if (ensureAdapter()) {
      return editorAdapter.setMaterialFlag(materialId, end);
    } else {
      return -22;
    }
  }

  public int setFrameOrder(int start, int end) {
    if (ensureAdapter()) {
      return editorAdapter.setFrameOrder(start, end);
    } else {
      return -22;
    }
  }

  public int setVideoAnim(String materialId, String resPath, long start, long duration) {
    if (ensureAdapter()) {
      return editorAdapter.setVideoAnim(materialId, resPath, start, duration);
    } else {
      return -22;
    }
  }

  public int getFrameIndex(int index) {
    if (ensureAdapter()) {
      return editorAdapter.getFrameIndex(index);
    } else {
      return -22;
    }
  }

  public int addSubVideo(String overlayFile, String maskStart, String extra, int srcStart, int srcEnd, int videoStart, int videoEnd, int fps, VEVideoTransformFilterParam transform) {

    if (ensureAdapter()) {
      // transform must be non-null, because its blend mode path, alpha, rotation, scale,
      // translation, mirror flag and animation fields are unpacked into separate adapter
      // arguments.
      return editorAdapter.addSubVideo(
              overlayFile,
              maskStart,
              extra,
              transform.blendModePath,
              srcStart,
              srcEnd,
              videoStart,
              videoEnd,
              fps,
              transform.alpha,
              transform.degree,
              transform.scaleFactor,
              transform.transX,
              transform.transY,
              transform.mirror,
              transform.animPath,
              transform.animStartTime,
              transform.animEndTime
      );
    } else {
      return -22;
    }
  }

  public int updateVideoTransform(String materialId
          , float x , float y
          , float w, float h
          , float degree
          , boolean isMirror
          , String overlayMode) {
    if (ensureAdapter()) {
      return editorAdapter.updateVideoTransform(materialId
              , x, y
              , w, h
              , degree, isMirror
              , overlayMode);
    } else {
      return -22;
    }
  }

  public int updateVideoMask(String filename, String maskStart, String extra, int trackIndex) {
    if (ensureAdapter()) {
      return editorAdapter.updateVideoMask(filename, maskStart,extra, trackIndex);
    } else {
      return -22;
    }
  }

  public int updateVideoPath(String materialId, String resPath) {
    if (ensureAdapter()) {
      return editorAdapter.updateVideoPath(materialId, resPath);
    } else {
      return -22;
    }
  }

  public int setSpeed(String materialId, int start, int end, double curTime) {
    if (ensureAdapter()) {
      return editorAdapter.setSpeed(materialId, start, end,  curTime);
    } else {
      return -22;
    }
  }

  public int removeSegment(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.removeSegment(materialId);
    } else {
      return -22;
    }
  }

  public int getSegmentLayer(String materialId, int index) {
    if (ensureAdapter()) {
      return editorAdapter.getSegmentLayer(materialId,index);
    } else {
      return -22;
    }
  }

  public int setMaterialLayer(String materialId, int queueIndex) {
    if (ensureAdapter()) {
      return editorAdapter.setMaterialLayer(materialId,queueIndex);
    } else {
      return -22;
    }
  }

  public int setClipReservePitch(String materialId, int type, boolean status) {
    if (ensureAdapter()) {
      return editorAdapter.setClipReservePitch(materialId, type, status);
    } else {
      return -22;
    }
  }

  public int setInfoStickerCallSync(boolean enable) {
    if (ensureAdapter()) {
      return editorAdapter.setInfoStickerCallSync(enable);
    } else {
      return -22;
    }
  }

  /**
   * A per-material int overload that returns -22 on failure. The no-argument getDuration returns
   * the whole player's long duration, or -1 on failure.
   */
  public int getDuration(String materialId) {
    if (ensureAdapter()) {
      return editorAdapter.getDuration(materialId);
    } else {
      return -22;
    }
  }

  public void setPreviewSurface(Surface surface) {
    if (ensureAdapter()) {
      editorAdapter.setPreviewSurface(surface);
    }
  }

  public void setLayerSize(int width, int heightAlign) {
    if (ensureAdapter()) {
      editorAdapter.setLayerSize(width, heightAlign);
    }
  }

  public void initRecordTimeStamp() {
    if (ensureAdapter()) {
      editorAdapter.initRecordTimeStamp();
    }
  }

  public String getSegmentParam(String materialId, int type, String params) {
    if (ensureAdapter()) {
      return editorAdapter.getSegmentParam(materialId, type, params);
    } else {
      return null;
    }
  }

  public int setSeekListener(VEListener.VEEditorSeekListener finishCallback) {
    if (ensureAdapter()) {
      return editorAdapter.setSeekListener(finishCallback);
    } else {
      return -22;
    }
  }

  public int setSeekCallback(Function1<Integer, Unit> finishCallback) {
    // Wraps the Kotlin callback in a persistent seek listener registered on the adapter. A null
    // callback is tolerated.
    return setSeekListener(new VEListener.VEEditorSeekListener() {
      @Override public void onSeekDone(int position) {
        if (finishCallback != null) {
          finishCallback.invoke(position);
        }
      }
    });
  }

  public int prepareEditor() {
    if (ensureAdapter()) {
      return editorAdapter.prepare();
    } else {
      return -22;
    }
  }

  /**
   * Has the same shape as the editor's image listener, so getFrames can pass each frame's bytes,
   * size, stride and rotation straight through.
   */
  public interface ImageDataCallback {
    int onGetImageData(byte[] buf, final int width, final int height, final int stride, final float rotation);
  }

  public int setIntrinsicSizeModifier(IntrinsicSizeModifier sizeModifier) {
    if (ensureAdapter()) {
      editorAdapter.setIntrinsicSizeModifier(sizeModifier);
      return 0;
    } else {
      return -22;
    }
  }

  /**
   * The score variants equal the base value plus 8: 9 = 1 + 8, 10 = 2 + 8, 12 = 4 + 8. getFrames
   * matches on these numbers, not on the constants themselves.
   */
  public enum GET_FRAMES_FLAGS {
    GET_FRAMES_MODE_NORMAL(1),
    GET_FRAMES_MODE_NOEFFECT(2),
    GET_FRAMES_MODE_ORIGINAL(4),
    GET_FRAMES_MODE_NORMAL_SCORE(9),
    GET_FRAMES_MODE_NOEFFECT_SCORE(10),
    GET_FRAMES_MODE_ORIGINAL_SCORE(12);

    private int value = 0;

    GET_FRAMES_FLAGS(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }
  }

  public int getFrames(int[] mTimeStampUs,
                        int count,
                        int mixColorType,
                        GET_FRAMES_FLAGS flag,
                        ImageDataCallback imageDataCallback) {
    if (ensureAdapter()) {
      // Defaults to the editor's NORMAL mode, so NORMAL (1) needs no branch of its own. flag must
      // be non-null, because its value is read in every comparison.
      VEEditor.GET_FRAMES_FLAGS buildParam = VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL;

      if (flag.getValue() == GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT.getValue()) {
        buildParam =VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT;
      } else if (flag.getValue() == GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT_SCORE.getValue()) {
        buildParam =VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT_SCORE;
      } else if (flag.getValue() == GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL_SCORE.getValue()) {
        buildParam =VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL_SCORE;
      } else if (flag.getValue() == GET_FRAMES_FLAGS.GET_FRAMES_MODE_ORIGINAL.getValue()) {
        buildParam =VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_ORIGINAL;
      } else if (flag.getValue() == GET_FRAMES_FLAGS.GET_FRAMES_MODE_ORIGINAL_SCORE.getValue()) {
        buildParam =VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_ORIGINAL_SCORE;
      }

      final ImageDataCallback callbackListener = imageDataCallback;
      VEEditor.GET_FRAMES_FLAGS finalBuildParam = buildParam;
      // Each frame delivered by the editor is forwarded to the caller's callback, and the
      // callback's int result goes back to the editor. imageDataCallback must therefore be
      // non-null once frames arrive.
      return editorAdapter.getFrames(
              mTimeStampUs,
              count,
              mixColorType,
              finalBuildParam,
              new VEListener.VEGetImageListener() {
                @Override
                public int onGetImageData(byte[] buf, final int width, final int height, final int stride, final float rotation) {
                  return callbackListener.onGetImageData(
                          buf, width, height, stride, rotation);
                }
              });
    } else {
      return -22;
    }
  }

  /**
   * Checks the handle first, then the cached adapter, then asks native code. A failed fetch leaves
   * the field null, so the next call tries the fetch again.
   */
  private boolean ensureAdapter() {
    if (!isNativeValid()) {
      return false;
    }

    if (editorAdapter != null) {
      return true;
    }

    editorAdapter = nativeGetVEEditorAdapter(nativePlayer);
    return editorAdapter != null;
  }

  public Boolean addFont(CustomFont font) {
    if (ensureAdapter()) {
      return editorAdapter.addFont(font);
    } else {
      // Failure is reported as Boolean false with an error log, rather than as a numeric code.
      LogUtil.e(logTag, "VEEditorAdapter is invalid");
      return false;
    }
  }

  public Boolean applyEffect(EffectParam effect) {
    if (ensureAdapter()) {
      editorAdapter.applyEffect(effect);
      // Returns true whenever an adapter exists, because applyEffect's outcome is not checked.
      return true;
    } else {
      LogUtil.e(logTag, "VEEditorAdapter is invalid");
      return false;
    }
  }

  public Boolean loadFont(CustomFont font) {
    if (ensureAdapter()) {
      return editorAdapter.loadFont(font);
    } else {
      LogUtil.e(logTag, "VEEditorAdapter is invalid");
      return false;
    }
  }

  public Bitmap getBitmapAt(int timestampMs, int width, String stickerId) {
    if (ensureAdapter()) {
      return editorAdapter.getBitmapAt(timestampMs, width, stickerId);
    } else {
      return null;
    }
  }

  public int setTrackEnabled(int kind, boolean enable, boolean merge) {
    if (ensureAdapter()) {
      return editorAdapter.setTrackEnabled(kind, enable, merge);
    } else {
      // Fails with -23, not the -22 used by the other adapter-backed methods.
      return -23;
    }
  }

  public String getVideoSegmentId(final String materialId) {
    // Returns null for a zero handle. Callers such as getVideoSegment and setVolume treat a null
    // or empty id as "no segment".
    if (isNativeValid()) {
      return nativeGetVideoSegmentId(nativePlayer, materialId);
    } else {
      LogUtil.e(logTag, "getVideoSegmentId, nativePlayer is inValid!");
      return null;
    }
  }

  public String getTextSegmentId(final String materialId) {
    if (isNativeValid()) {
      return nativeGetTextSegmentId(nativePlayer, materialId);
    } else {
      LogUtil.e(logTag, "getTextSegmentId, nativePlayer is inValid!");
      return null;
    }
  }

  public int setMaterialOrder(String materialId, String materialId2, int deleteIndex) {
    if (ensureAdapter()) {
      return editorAdapter.setMaterialOrder(materialId, materialId2, deleteIndex);
    } else {
      return -22;
    }
  }

  public void setOverlayBitmap(Bitmap overlayBitmap) {
    if (ensureAdapter()) {
      editorAdapter.setOverlayBitmap(overlayBitmap);
    }
  }

  /**
   *  设置clip的素材文件
   * @param filePath 素材文件路径
   * @param width 宽
   * @param height 高
   */
  public void setClipSource(String materialId, String trackId, String filePath, int width, int height) {
    if (ensureAdapter()) {
      editorAdapter.setClipSource(materialId, trackId, filePath, width, height);
    }
  }

  /**
   *  获取所有clip信息
   */
  public List<VEClipVideoFileInfoParam> getClipInfoList() {
    // Returns null, not an empty list, when no adapter is available.
    if (ensureAdapter()) {
      return editorAdapter.getClipInfoList();
    }
    return null;
  }

  /**
   * 设置播放是否循环
   * @param loop: true 播放循环
   */
  public void setPlayerLooping(final boolean loop) {
    if (ensureAdapter()) {
      editorAdapter.setPlayerLooping(loop);
    }
  }

  /**
   * 获取当前帧截图的Bitmap
   */
  public Bitmap getCurrentFrame() {
    if (ensureAdapter()) {
      return editorAdapter.getCurrentFrame();
    } else {
      return null;
    }
  }

  /**
   * 设置封面展示图
   */
  public void setCoverBitmap(final Bitmap coverBitmap) {
    if (ensureAdapter()) {
      editorAdapter.setCoverBitmap(coverBitmap);
    }
  }

  /**
   * 获取视频最后一帧的截图
   */
  public Bitmap getLastFrame() {
    if (ensureAdapter()) {
      return editorAdapter.getLastFrame();
    } else {
      return null;
    }
  }

  /**
   * 获取缩略帧截图的Bitmap
   * @param index: 缩略图所在的index
   */
  public Bitmap getFrameByIndex(final int index) {
    if (ensureAdapter()) {
      return editorAdapter.getFrameByIndex(index);
    } else {
      return null;
    }
  }

  /**
   * Called only from ensureAdapter, whose result is cached in editorAdapter.
   */
  private static native VEEditorAdapter nativeGetVEEditorAdapter(long nativePlayer);

  private static native int nativeSetDataSource(long nativePlayer
                                              , long templateSourcePtr);
  private static native void nativeSetEpilogueSource(long nativePlayer
                                                   , String epilogueText
                                                   , String crossfadeVVideoPath
                                                   , String tailEffect);
  private static native int nativeSetVideoSpaceClip(long nativePlayer
                                                  , String materialId
                                                  , String cropJson);
  private static native int nativeSetVideoTimeClip(long nativePlayer
                                                 , String materialId
                                                 , long startTime);
  private static native int nativeSetAudioTimeClip(long nativePlayer
                                                 , String materialId
                                                 , long effectiveDuration
                                                 , long srcBegTime
                                                 , long srcDuration
                                                 , long srcPaddingDuration);
  private static native int nativeSetVideoPath(long nativePlayer
                                             , String materialId
                                             , String resourcePath
                                             , String resourceCoverPath);
  private static native int nativeSetAudioPath(long nativePlayer
                                             , String materialId
                                             , String resourcePath
                                             , long effectiveDuration);
  private static native void nativeSetSinglePlaySource(long nativePlayer
                                                     , String materialId
                                                     , String resourcePath);
  private static native void nativeSetVideoPreviewConfig(long nativePlayer
                                                       , String configString);
  private static native String nativeGetVideoSegmentId(long nativePlayer
                                                     , String materialId);
  private static native String nativeGetTextSegmentId(long nativePlayer
                                                    , String materialId);

  private static native void nativePause(long nativePlayer);
  private static native void nativeStop(long nativePlayer);
  private static native void nativeStart(long nativePlayer);

  private static native void nativeSetSurface(long nativePlayer
                                            , SurfaceView surface);
  private static native int nativeInit(long nativePlayer
                                      , Context context
                                      , String vEConfigString);
  /**
   * Frees a handle. It is used for the player's own handle in releaseObject and finalize, and for
   * the cloned handle at the end of prepareAsync.
   */
  private static native void nativeReleasePtr(long nativePlayer);

  private static native void nativeSetPlayerStatusListener(long nativePlayer
                                                , TemplatePlayerStatusListener statusListener);
  private static native void nativePrepare(long nativePlayer);
  /**
   * Produces a second handle for prepareAsync's worker thread. That handle is later freed
   * separately with nativeReleasePtr.
   */
  private static native long nativeClone(long nativePlayer);

  /**
   * Called once, from the constructor, and a zero result marks the player unusable.
   */
  private static native long nativeCreate();
  private static native void nativeDestroy(long nativePlayer);
  private static native TemplateModel nativeGetTemplateModel(long nativePlayer);
  private static native float[] nativeGetTextPosition(long nativePlayer
                                                    , String materialId);
  private static native String nativeGetTailSegment(long nativePlayer);
  private static native String nativeGetTextSegments(long nativePlayer);
  private static native String nativeGetVideoSegments(long nativePlayer);
  private static native String nativeGetErrorMsg(long nativePlayer);
  private static native int nativeGetErrorCode(long nativePlayer);
  private static native String nativeGetJsonFilePath(long nativePlayer);
  private static native int nativeGetState(long nativePlayer);
  private static native long nativeGetCurrentPosition(long nativePlayer);
  private static native long nativeGetDuration(long nativePlayer);

  private static native void nativeChangeText(long nativePlayer
                                            , String materialId
                                            , String text);
  private static native void nativeTextAnimSwitch(long nativePlayer
                                                , String materialId
                                                , boolean enabled);

  private static native long nativeGetTextOffsetTimeOnSegment(long nativePlayer
                                                            , String segmentId
                                                            , String materialId);

  private static native int nativeUpdateVideoKeyframe(long nativePlayer
                                                    , String materialId
                                                    , String keyStr
                                                    , String jsonStr);

  static native int nativeAddMetaData(long nativePlayer
                                    , String key
                                    , String value);

  private static native void nativeAddWatermark(long nativePlayer
                                              , String watermark
                                              , float x
                                              , float y
                                              , float scale);
  private static native void nativeRemoveWatermark(long nativePlayer);

  private static native void nativeSetOnInfoListener(long nativePlayer
                                                   , TemplateInfoListener listener);

  private static native int nativeCompile(long nativePlayer
                                        , String outPutPath
                                        , String compileConfig
                                        , CompileListener listener);

}
