package com.ss.android.dalrivio.util;

import com.ss.android.dalrivio.algorithm.VEBaseAlgorithmParam;
import com.ss.android.dalrivio.algorithm.VEFaceDetectExtParam;
import com.ss.android.dalrivio.filterparam.VEBaseFilterParam;
import com.ss.android.ttve.nativePort.TEBundle;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class TEBundleFactory {
    public static TEBundle from(VEBaseAlgorithmParam a0) { return null; }
    public static TEBundle from(VEBaseFilterParam a0) { return null; }
    public static TEBundle from(VEFaceDetectExtParam a0) { return null; }
    public static TEBundle fromGestureEvent(VEGesture a0) { return null; }
    public static class TEBundle {
    }
    public static class VEBaseAlgorithmParam {
    }
    public static class VEBaseFilterParam {
    }
    public static class VEFaceDetectExtParam {
    }
    public static class VEGesture {
    }
}
