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
    public VERecorder(String a0, Activity a1, SurfaceView a2) {}
    public VERecorder(String a0, Activity a1, TextureView a2) {}
    public VERecorder(String a0, Context a1) {}
    public VERecorder(String a0, Context a1, SurfaceView a2) {}
    public VERecorder(String a0, Context a1, TextureView a2) {}
    public VERecorder(String a0, Context a1, VERenderView a2) {}
    public VERecorder(VERecorderResManager a0, Context a1) {}
    public VERecorder(VERecorderResManager a0, Context a1, VERenderView a2) {}
    public static class Activity {
    }
    public static class Context {
    }
    public static class DetectListener {
        public void onResult(int a0, int a1) {}
    }
    public static class OnARTextBitmapCallback {
    }
    public static class OnARTextCallback {
    }
    public static class SurfaceView {
    }
    public static class TextureView {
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
