/*
 * Keeps only enough editor state for callers to run. The lifecycle calls (initWithCanvasAndInfos,
 * prepare, play, pause, stop) just set the VEState that getState returns, and most other methods
 * do nothing and return 0, null or false. initWithCanvasAndInfos takes the first canvas filter
 * param's size, if one is given, as both the init size and the video resolution.
 * updateCanvasResolutionParam later changes only the resolution: init at 720x1280, then update to
 * 1080x1920, and getInitSize stays 720x1280. seek calls its listener at once, on the caller's
 * thread, with 0. seekWithSpeed drops both speeds and seeks with no listener.
 */
package com.ss.android.dalrivio;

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
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VEEditor {
    private VEState state = VEState.IDLE;
    private VESize canvasSize = new VESize(0, 0);
    private VESize initSize = new VESize(0, 0);
    private boolean loopPlay;
    private VEListener.VEEditorCompileListener compileListener;
    private final Map<String, String> keyFrameParams = new HashMap<>();

    public VEEditor(String workspace, VEUserConfig config) {}
    public VEEditor(String workspace, SurfaceView surfaceView, boolean veCtrlSurface, VEUserConfig config) {}
    public static void setMaxImageBufferCount(int count) {}
    public static void setOptConfig(int config) {}
    public static void setEnableEffectTransition(boolean enable) {}
    public static void setEnableEffectCanvas(boolean enable) {}
    public static void enableHighSpeed(boolean enable) {}
    public int addAudioTrack(String a0, int a1, int a2, int a3, int a4, boolean a5, boolean a6) { return 0; }
    public int addAudioTrackWithInfo(String a0, String a1, int a2, int a3, int a4, int a5, boolean a6, boolean a7) { return 0; }
    public int addExternalVideoTrackWithFileInfo(String a0, String a1, int a2, int a3, int a4, int a5, int a6) { return 0; }
    public int addInfoStickerOrEmoji(String a0, String a1) { return 0; }
    public int addInfoStickerTemplate(String a0, String a1) { return 0; }
    public int addMetadata(String a0, String a1) { return 0; }
    public int addTextSticker(String a0) { return 0; }
    public int addTrackFilter(int a0, int a1, VEBaseFilterParam a2, int a3, int a4) { return 0; }
    public int cancelGetVideoFrames() { return 0; }
    public int changeTransitionAt(int a0, VETransitionFilterParam a1) { return 0; }
    public int deleteAudioTrack(int a0, boolean a1) { return 0; }
    public int deleteClip(int a0, int a1) { return 0; }
    public int deleteExternalVideoTrack(int a0) { return 0; }
    public int deleteFilters(int[] a0) { return 0; }
    public int enableStickerAnimationPreview(int a0, boolean a1) { return 0; }
    public int flushSeekCmd() { return 0; }
    public List<VEClipVideoFileInfoParam> getAllVideoFileInfos() { return null; }
    public String getClipFileInfoStringWithPath(int a0, int a1, int a2, String a3) { return null; }
    public int getCurPosition() { return 0; }
    public Bitmap getCurrDecodeImage(int a0, int a1) { return null; }
    public Bitmap getCurrDisplayImage() { return null; }
    public Bitmap getCurrDisplayImage(int a0) { return null; }
    public int getDuration() { return 0; }
    public int getImages(int[] a0, int a1, int a2, GET_FRAMES_FLAGS a3, VEListener.VEGetImageListener a4) { return 0; }
    public float[] getInfoStickerBoundingBoxWithoutRotate(int a0) { return null; }
    public int getInfoStickerPosition(int a0, float[] a1) { return 0; }
    public String getInfoStickerTemplateParams(int a0) { return null; }
    public VESize getInitSize() { return initSize; }
    public Bitmap getReDrawBmp() { return null; }
    public Bitmap getSingleTrackProcessedImage(int a0, int a1, int a2) { return null; }
    public VEEditor.VEState getState() { return state; }
    public VESize getVideoResolution() { return canvasSize; }
    /** No licence check passes in this stand-in: the engine refuses every auth blob. */
    public int initAuthInternal(byte[] a0) { return -1; }
    public int initWithCanvasAndInfos(String[] a0, String[] a1, int[] a2, int[] a3, Object a4, String[] a5, String[] a6, int[] a7, int[] a8, float[] a9, VECanvasFilterParam[] a10, int a11, int a12, int a13) {
        if (a10 != null && a10.length > 0) {
            initSize = new VESize(a10[0].width, a10[0].height);
            canvasSize = initSize;
        }
        state = VEState.INITIALIZED;
        return 0;
    }
    public int insertClip(int a0, int a1, VEClipSourceParam a2, VEClipTimelineParam a3) { return 0; }
    public int lockSeekVideoClip(int a0) { return 0; }
    public void onSurfaceChanged(int a0, int a1) {}
    public void onSurfaceCreated(Surface a0) {}
    public void onSurfaceDestroyed() {}
    public int pause() { state = VEState.PAUSED; return 0; }
    public int play() { state = VEState.STARTED; return 0; }
    public int prepare() { state = VEState.PREPARED; return 0; }
    public int refreshCurrentFrame() { return 0; }
    public int refreshCurrentFrameWithMode(int a0) { return 0; }
    public int refreshWithCallback(VEListener.VEEditorSeekListener a0) { return 0; }
    public int removeInfoSticker(int a0) { return 0; }
    public int seek(int a0, SEEK_MODE a1) { return seek(a0, a1, null); }
    public int seek(int a0, SEEK_MODE a1, VEListener.VEEditorSeekListener a2) {
        if (a2 != null) {
            a2.onSeekDone(0);
        }
        return 0;
    }
    public int seekWithResult(int a0, VEListener.VEGetImageListener a1) { return 0; }
    public int seekWithSpeed(int a0, SEEK_MODE a1, float a2, float a3) { return seek(a0, a1); }
    public void setBackgroundColor(int a0) {}
    public int setCanvasMinDuration(int a0, boolean a1) { return 0; }
    public int setClipReservePitch(int a0, int a1, int a2, boolean a3) { return 0; }
    public void setCompileListener(VEListener.VEEditorCompileListener a0, Looper a1) { compileListener = a0; }
    public void setDisplayState(float a0, float a1, float a2, int a3, int a4) {}
    public void setDisplayState(float a0, float a1, float a2, int a3, int a4, int a5) {}
    public void setEditorUsageType(String a0) {}
    public int setExtVideoTrackSeqIn(int a0, int a1) { return 0; }
    public int setExternalVideoTrackLayer(int a0, int a1) { return 0; }
    public int setFilterInTimeOffset(int a0, int a1) { return 0; }
    public void setFirstFrameListener(VEListener.VEFirstFrameListener a0) {}
    public void setInfoStickerAlpha(int a0, float a1) {}
    public int setInfoStickerCallSync(boolean a0) { return 0; }
    public int setInfoStickerFlip(int a0, boolean a1, boolean a2) { return 0; }
    public int setInfoStickerLayer(int a0, int a1) { return 0; }
    public int setInfoStickerPosition(int a0, float a1, float a2) { return 0; }
    public int setInfoStickerRotation(int a0, float a1) { return 0; }
    public float setInfoStickerScale(int a0, float a1) { return 0; }
    public int setInfoStickerTemplateParams(int a0, String a1) { return 0; }
    public int setInfoStickerTime(int a0, int a1, int a2) { return 0; }
    public void setMessageHandlerLooper(Looper a0) {}
    public void setOnErrorListener(VECommonCallback a0) {}
    public void setOnInfoListener(VECommonCallback a0) {}
    public void setPreviewFps(int a0) {}
    public void setPreviewSurfaceBitmap(Bitmap a0) {}
    public void setReDrawBmp(Bitmap a0) {}
    public void setScaleMode(SCALE_MODE a0) {}
    public int setStickerAnimation(int a0, boolean a1, String a2, int a3, String a4, int a5) { return 0; }
    public void setSurfaceReDraw(boolean a0) {}
    public int setTrackFilterEnable(int a0, boolean a1, boolean a2) { return 0; }
    public void setVideoOutputListener(VEListener.VEVideoOutputListener a0) {}
    public void setmKeyFrameListener(VEListener.VEKeyFrameListener a0) {}
    public int startStickerAnimationPreview(int a0, int a1) { return 0; }
    public void stop() { state = VEState.STOPPED; }
    public void setLoopPlay(boolean loop) { loopPlay = loop; }
    /** No encoder in this stand-in: compile reports an error and returns false. */
    public boolean compile(String path, String audioPath, VEVideoEncodeSettings video, VEAudioEncodeSettings audio, VEListener.VEEditorCompileListener listener) {
        if (listener != null) {
            listener.onCompileError(-1, 0, 0, "no encoder");
        }
        return false;
    }
    public boolean compile(String path, String audioPath, VEVideoEncodeSettings video, VEListener.VEEditorCompileListener listener) {
        return compile(path, audioPath, video, null, listener);
    }
    /**
     * Key-frame params are keyed by the filter index and the time, joined with "&", so paramIndex
     * plays no part. Filter 2 at time 500 gives the key "2&500", and a second set for the same
     * filter and time replaces the first. removeKeyFrameParam gives -1 when nothing is stored
     * under the key.
     */
    public int setKeyFrameParam(int filterIndex, int paramIndex, int time, String param) {
        keyFrameParams.put(filterIndex + "&" + time, param);
        return 0;
    }
    public int removeKeyFrameParam(int filterIndex, int paramIndex, int time) {
        return keyFrameParams.remove(filterIndex + "&" + time) != null ? 0 : -1;
    }
    public String getKeyFrameParam(int filterIndex, int time) { return keyFrameParams.get(filterIndex + "&" + time); }
    public int stopStickerAnimationPreview() { return 0; }
    public int updateAudioTrack(int a0, int a1, int a2, int a3, int a4, boolean a5, boolean a6) { return 0; }
    public int updateCanvasResolutionParam(VECanvasFilterParam a0) { canvasSize = new VESize(a0.width, a0.height); return 0; }
    public int updateClipSourceParam(int a0, int a1, int[] a2, VEClipSourceParam[] a3) { return 0; }
    public void updateClipSourceParam(int a0, int[] a1, VEClipSourceParam[] a2) {}
    public int updateClipsTimelineParam(int a0, int a1, int[] a2, VEClipTimelineParam[] a3) { return 0; }
    public int updateSceneFileOrder(VETimelineParams a0) { return 0; }
    public int updateTextSticker(int a0, String a1) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEBaseFilterParam a2) { return 0; }
    public int updateTrackFilterParam(int a0, VEAmazingFilterParam a1) { return 0; }
    public void updateTrackFilterTime(Integer a0, int a1, int a2) {}
    public int updateTrackFilterTime(int a0, int a1, int a2) { return 0; }
    public static class GET_FRAMES_FLAGS {
        public static final int GET_FRAMES_MODE_NOEFFECT = 0;
        public static final int GET_FRAMES_MODE_NOEFFECT_SCORE = 0;
        public static final VEEditor.GET_FRAMES_FLAGS GET_FRAMES_MODE_NORMAL = new GET_FRAMES_FLAGS();
        public static final int GET_FRAMES_MODE_NORMAL_SCORE = 0;
        public static final int GET_FRAMES_MODE_ORIGINAL = 0;
        public static final int GET_FRAMES_MODE_ORIGINAL_SCORE = 0;
    }
    public static enum SCALE_MODE {
        SCALE_MODE_CANVAS;
    }
    public enum SEEK_MODE {
        EDITOR_SEEK_FLAG_OnGoing(0), EDITOR_SEEK_FLAG_LastSeek(1), EDITOR_SEEK_FLAG_Forward(2),
        EDITOR_SEEK_FLAG_LAST_Accurate_Clear(3), EDITOR_REFRESH_MODE_FOECE(4);
        private final int value;
        SEEK_MODE(int value) { this.value = value; }
        public int getValue() { return value; }
    }
    public enum VEState {
        ANY, IDLE, INITIALIZED, PREPARED, STARTED, PAUSED, SEEKING, STOPPED, COMPLETED, ERROR
    }
    public static class VIDEO_GRAVITY {
        public static final int CENTER_IN_PARENT = 0;
    }
    public static class VIDEO_RATIO {
        public static final int VIDEO_OUT_RATIO_ORIGINAL = 0;
    }
    public static class VIDEO_SCALETYPE {
        public static final int CENTER = 0;
    }
}
