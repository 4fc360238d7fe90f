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
public class DALRIVIO {
    public static void enableGLES3(boolean a0) {}
    public static void enableNewRecorder(boolean a0) {}
    public static void enableRefactorRecorder(boolean a0) {}
    public static void enableAudioCapture(boolean a0) {}
    public static void enableHDH264HWDecoder(boolean a0, int a1) {}
    public static void enableTTByteVC1Decoder(boolean a0) {}
    public static void registerLogger(Object a0, boolean a1) {}
    public static void setLogLevel(byte a0) {}
    public static void init(Context context, String workDir) {}
    public static void setEffectResourceFinder(com.bef.effectsdk.ResourceFinder finder) {}
    public static void setEnableStickerAmazing(boolean enable) {}
    public static void setEffectLogLevel(int level) {}
    public static void registerLogger(LogListener listener) {}

    /** Receives the engine's log lines (level 1 debug .. 4 error). */
    public interface LogListener {
        void onLog(int level, String msg);
    }
}
