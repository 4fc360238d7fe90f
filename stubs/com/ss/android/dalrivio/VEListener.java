/*
 * Bare callback declarations; of these, the stub recorder only invokes
 * VERecorderStateListener.onNativeInit and VECallListener.onDone, each at once inside the call
 * that triggers it.
 */
package com.ss.android.dalrivio;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VEListener {
    public interface VECallListener {
        void onDone(int ret);
    }
    public interface VERecorderStateListener {
        void onNativeInit(int ret, String msg);
        void onHardEncoderInit(boolean success);
    }
    public interface VERecorderStateExtListener extends VERecorderStateListener {
        void onInfo(int type, int ext, String msg);
        void onError(int ret, String msg);
    }
    public interface VECameraStateExtListener {
        void cameraOpenSuccess();
        void cameraOpenFailed(int cameraType);
        void onError(int ret, String msg);
        void onInfo(int type, int ext, String msg);
    }
    public static class AudioCommonFilterListener {
    }
    public interface VEApplogListener {
        void onInternalEventV3(String event, org.json.JSONObject params, String a, String b, String c);
    }
    public interface VEEditorCompileListener {
        void onCompileDone();
        void onCompileError(int error, int ext, float f, String msg);
        void onCompileProgress(float progress);
    }
    public interface VEEditorSeekListener {
        void onSeekDone(int ret);
    }
    public interface VEFirstFrameListener {
        void onRendered();
    }
    public interface VEGetImageListener {
        int onGetImageData(byte[] data, int width, int height, int timeMs, float tag);
    }
    public interface VEKeyFrameListener {
        void onDisplayCallback(int clipIndex, int displayTime, int isDisplayCallback);
        void onProcessCallback(int filterIndex, int time, String param);
    }
    public interface VEMonitorListener {
        void monitorLog(String key, org.json.JSONObject data);
    }
    public interface VEVideoOutputListener {
        void onRefresh(int frameIndex, int curTime);
    }
}
