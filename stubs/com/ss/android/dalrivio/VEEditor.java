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
    public VEEditor(String a0, VEUserConfig a1) {}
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
    public android.graphics.Bitmap getCurrDecodeImage(int a0, int a1) { return null; }
    public Bitmap getCurrDisplayImage() { return null; }
    public Bitmap getCurrDisplayImage(int a0) { return null; }
    public int getDuration() { return 0; }
    public int getImages(int[] a0, int a1, int a2, GET_FRAMES_FLAGS a3, VEGetImageListener a4) { return 0; }
    public float[] getInfoStickerBoundingBoxWithoutRotate(int a0) { return null; }
    public int getInfoStickerPosition(int a0, float[] a1) { return 0; }
    public String getInfoStickerTemplateParams(int a0) { return null; }
    public VESize getInitSize() { return null; }
    public Bitmap getReDrawBmp() { return null; }
    public Bitmap getSingleTrackProcessedImage(int a0, int a1, int a2) { return null; }
    public VEEditor.VEState getState() { return null; }
    public VESize getVideoResolution() { return null; }
    public int initAuthInternal(byte[] a0) { return 0; }
    public int initWithCanvasAndInfos(String[] a0, String[] a1, int[] a2, int[] a3, Object a4, String[] a5, String[] a6, int[] a7, int[] a8, float[] a9, VECanvasFilterParam[] a10, int a11, int a12, int a13) { return 0; }
    public int insertClip(int a0, int a1, VEClipSourceParam a2, VEClipTimelineParam a3) { return 0; }
    public int lockSeekVideoClip(int a0) { return 0; }
    public void onSurfaceChanged(int a0, int a1) {}
    public void onSurfaceCreated(Surface a0) {}
    public void onSurfaceDestroyed() {}
    public int pause() { return 0; }
    public int play() { return 0; }
    public int prepare() { return 0; }
    public void refreshCurrentFrame() {}
    public int refreshCurrentFrameWithMode(int a0) { return 0; }
    public int refreshWithCallback(VEEditorSeekListener a0) { return 0; }
    public int removeInfoSticker(int a0) { return 0; }
    public int seek(int a0, SEEK_MODE a1, VEEditorSeekListener a2) { return 0; }
    public int seekWithResult(int a0, VEGetImageListener a1) { return 0; }
    public Object seekWithSpeed(int a0, int a1, float a2, float a3) { return null; }
    public void setBackgroundColor(int a0) {}
    public int setCanvasMinDuration(int a0, boolean a1) { return 0; }
    public void setClipReservePitch(int a0, int a1, int a2, boolean a3) {}
    public void setCompileListener(Object a0, Looper a1) {}
    public void setDisplayState(float a0, float a1, float a2, int a3, int a4) {}
    public void setDisplayState(float a0, float a1, float a2, int a3, int a4, int a5) {}
    public void setEditorUsageType(String a0) {}
    public int setExtVideoTrackSeqIn(int a0, int a1) { return 0; }
    public int setExternalVideoTrackLayer(int a0, int a1) { return 0; }
    public int setFilterInTimeOffset(int a0, int a1) { return 0; }
    public void setFirstFrameListener(Object a0) {}
    public void setInfoStickerAlpha(int a0, float a1) {}
    public int setInfoStickerCallSync(boolean a0) { return 0; }
    public void setInfoStickerFlip(int a0, boolean a1, boolean a2) {}
    public int setInfoStickerLayer(int a0, int a1) { return 0; }
    public int setInfoStickerPosition(int a0, float a1, float a2) { return 0; }
    public int setInfoStickerRotation(int a0, float a1) { return 0; }
    public int setInfoStickerScale(int a0, float a1) { return 0; }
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
    public void setVideoOutputListener(VEVideoOutputListener a0) {}
    public void setmKeyFrameListener(VEKeyFrameListener a0) {}
    public int startStickerAnimationPreview(int a0, int a1) { return 0; }
    public void stop() {}
    public int stopStickerAnimationPreview() { return 0; }
    public int updateAudioTrack(int a0, int a1, int a2, int a3, int a4, boolean a5, boolean a6) { return 0; }
    public int updateCanvasResolutionParam(VECanvasFilterParam a0) { return 0; }
    public int updateClipSourceParam(int a0, int a1, int[] a2, VEClipSourceParam[] a3) { return 0; }
    public void updateClipSourceParam(int a0, int[] a1, VEClipSourceParam[] a2) {}
    public int updateClipsTimelineParam(int a0, int a1, int[] a2, VEClipTimelineParam[] a3) { return 0; }
    public int updateSceneFileOrder(VETimelineParams a0) { return 0; }
    public int updateTextSticker(int a0, String a1) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEAmazingFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEAudioEffectFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEAudioFadeFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEAudioVolumeFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VECanvasFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEVideoCropFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEVideoStableFilterParam a2) { return 0; }
    public int updateTrackClipFilter(int a0, int a1, VEVideoTransformFilterParam a2) { return 0; }
    public int updateTrackFilterParam(int a0, VEAmazingFilterParam a1) { return 0; }
    public void updateTrackFilterTime(Integer a0, int a1, int a2) {}
    public int updateTrackFilterTime(int a0, int a1, int a2) { return 0; }
    public static class Bitmap {
    }
    public static class GET_FRAMES_FLAGS {
        public static final int GET_FRAMES_MODE_NOEFFECT = 0;
        public static final int GET_FRAMES_MODE_NOEFFECT_SCORE = 0;
        public static final VEEditor.GET_FRAMES_FLAGS GET_FRAMES_MODE_NORMAL = null;
        public static final int GET_FRAMES_MODE_NORMAL_SCORE = 0;
        public static final int GET_FRAMES_MODE_ORIGINAL = 0;
        public static final int GET_FRAMES_MODE_ORIGINAL_SCORE = 0;
    }
    public static class Looper {
    }
    public static enum SCALE_MODE {
        SCALE_MODE_CANVAS;
    }
    public static class SEEK_MODE {
        public static int EDITOR_SEEK_FLAG_Forward;
        public static int EDITOR_SEEK_FLAG_LAST_Accurate_Clear;
        public static int EDITOR_SEEK_FLAG_LastSeek;
        public static int EDITOR_SEEK_FLAG_OnGoing;
        public static class EDITOR_REFRESH_MODE_FOECE {
            public static int getValue() { return 0; }
        }
    }
    public static class Surface {
    }
    public static class VEAmazingFilterParam {
    }
    public static class VEAudioEffectFilterParam {
    }
    public static class VEAudioFadeFilterParam {
    }
    public static class VEAudioVolumeFilterParam {
    }
    public static class VEBaseFilterParam {
    }
    public static class VECanvasFilterParam {
    }
    public static class VEClipSourceParam {
    }
    public static class VEClipTimelineParam {
    }
    public static class VEClipVideoFileInfoParam {
    }
    public static class VEEditorSeekListener {
    }
    public static class VEGetImageListener {
    }
    public static class VEKeyFrameListener {
    }
    public static class VEState {
        public static final int COMPLETED = 0;
        public static final int STARTED = 0;
    }
    public static class VETransitionFilterParam {
    }
    public static class VEVideoCropFilterParam {
    }
    public static class VEVideoOutputListener {
    }
    public static class VEVideoStableFilterParam {
    }
    public static class VEVideoTransformFilterParam {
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
