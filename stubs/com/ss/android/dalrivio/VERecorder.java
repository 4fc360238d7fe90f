/*
 * Imitates the recorder with plain fields only: calls return 0 and store their arguments, and no
 * camera, surface or encoder is touched, so no clip is ever recorded.
 */
package com.ss.android.dalrivio;

import com.ss.android.dalrivio.faceinfo.VEFaceAttributeInfo;
import com.ss.android.dalrivio.faceinfo.VEFaceDetectInfo;
import com.ss.android.dalrivio.render.VERenderView;
import com.ss.android.dalrivio.runtime.VERecorderResManager;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VERecorder {
    public VERecorder(String a0, Activity a1, SurfaceView a2) { workspace = a0; }
    public VERecorder(String a0, Activity a1, TextureView a2) { workspace = a0; }
    public VERecorder(String a0, Context a1) { workspace = a0; }
    public VERecorder(String a0, Context a1, SurfaceView a2) { workspace = a0; }
    public VERecorder(String a0, Context a1, TextureView a2) { workspace = a0; }
    public VERecorder(String a0, Context a1, VERenderView a2) { workspace = a0; }
    /**
     * Constructors that take a resource manager leave the workspace null, so getWorkspace returns
     * null for them.
     */
    public VERecorder(VERecorderResManager a0, Context a1) { workspace = null; }
    public VERecorder(VERecorderResManager a0, Context a1, VERenderView a2) { workspace = null; }
    private final String workspace;
    private final List<String> recordedPaths = new ArrayList<>();
    private VEListener.VERecorderStateListener stateListener;
    private VECommonCallback infoListener;
    private VEDisplaySettings displaySettings;
    private Surface previewSurface;
    private boolean recording;
    private boolean audioRecorderEnabled;
    private boolean recordingMp4;
    private int outputWidth;
    private int outputHeight;

    /** The recorder's clips so far; this stand-in encodes nothing, so none is added. */
    public String[] getRecordedVideoPaths() { return recordedPaths.toArray(new String[0]); }

    /** End time of the recorded clips in ms: no clip is encoded here, so 0. */
    public long getEndFrameTime() { return 0L; }

    public String getWorkspace() { return workspace; }

    public void setRecorderStateListener(VEListener.VERecorderStateListener listener) { stateListener = listener; }
    public void setOnInfoListener(VECommonCallback listener) { infoListener = listener; }

    /** No native engine: init succeeds and reports the native init at once. */
    public int init(com.ss.android.dalrivio.camera.ICameraCapture capture, VEVideoEncodeSettings video,
            VEAudioEncodeSettings audio, VEPreviewSettings preview) {
        if (stateListener != null) stateListener.onNativeInit(0, "");
        return 0;
    }

    public int startPreview(Surface surface) { previewSurface = surface; return 0; }
    public int changeSurface(Surface surface) { previewSurface = surface; return 0; }
    public int stopPreview() { previewSurface = null; return 0; }
    public int stopPreview(boolean releaseSurface) { return stopPreview(); }
    public int startCameraPreview(com.ss.android.dalrivio.camera.ICameraPreview preview) { return 0; }

    public void setDisplaySettings(VEDisplaySettings settings) { displaySettings = settings; }
    public int changeVideoOutputSize(int width, int height) { outputWidth = width; outputHeight = height; return 0; }
    public void enableAudioRecorder(boolean enabled) { audioRecorderEnabled = enabled; }
    public void enableEffectAmazing(boolean enabled) {}
    public void enableRecordingMp4(boolean enabled) { recordingMp4 = enabled; }
    public int setComposerMode(int mode, int orderType) { return 0; }

    /**
     * Only sets the flag that isRecording reads; the speed is ignored and no frame is captured or
     * written.
     */
    public int startRecord(float speed) { recording = true; return 0; }

    public int stopRecord() { recording = false; return 0; }

    /**
     * The listener runs on the caller's thread before this returns, and gets the same 0 that
     * stopRecord gives.
     */
    public int stopRecord(VEListener.VECallListener listener) {
        int ret = stopRecord();
        if (listener != null) listener.onDone(ret);
        return ret;
    }

    /** Nothing pre-plays here: the listener runs at once. */
    public int stopPrePlay(VEListener.VECallListener listener) {
        if (listener != null) listener.onDone(0);
        return 0;
    }

    public boolean isRecording() { return recording; }

    /**
     * Drops both listeners and the surface, so a later init has no state listener to report to.
     */
    public void onDestroy() {
        recording = false;
        previewSurface = null;
        stateListener = null;
        infoListener = null;
    }

    public interface VECameraZoomListener {
        void onChange(int cameraType, float zoomValue, boolean stopped);
        void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios);
        boolean enableSmooth();
    }
    public static class DetectListener {
        public void onResult(int a0, int a1) {}
    }
    public static class OnARTextBitmapCallback {
    }
    public static class OnARTextCallback {
    }
    public static class VECherEffectParamCallback {
    }
    public static class VEEffectAlgorithmCallback {
    }
    public static class VEFaceInfoCallback {
        public void onResult(Object a0, Object a1) {}
        public void onResult(VEFaceAttributeInfo a0, VEFaceDetectInfo a1) {}
        public static class VEFaceAttributeInfo {
        }
        public static class VEFaceDetectInfo {
        }
    }
    public static class VEHandDetectCallback {
    }
    public static class VERecorderResManager {
    }
    public static class VERenderView {
    }
    public static class VESceneDetectCallback {
    }
    public static class VESkeletonDetectCallback {
    }
    public static class VESlamDetectListener {
    }
    public static class VESmartBeautyCallback {
    }
}
