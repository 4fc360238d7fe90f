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
    public static class VEApplogListener {
    }
    public static class VEEditorCompileListener {
    }
    public static class VEEditorSeekListener {
        public void onSeekDone(int a0) {}
    }
    public static class VEFirstFrameListener {
    }
    public static class VEGetImageListener {
    }
    public static class VEKeyFrameListener {
    }
    public static class VEMonitorListener {
    }
    public static class VEVideoOutputListener {
    }
}
