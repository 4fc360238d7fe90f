package com.ss.android.ttve.nativePort;

import com.ss.android.medialib.listener.FaceDetectListener;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class TEEffectInterface {
    public void callEffectInterface(TEBundle a0) {}
    public void callEffectInterfaceWithResult(TEBundle a0) {}
    public void callEffectInterfaceWithResult(TEBundle a0, TEBundle a1) {}
    public void setARTextBitmapCallback(OnARTextBitmapCallback a0) {}
    public void setARTextParagraphContentCallback(OnARTextCallback a0) {}
    public void setEffectAlgorithmInfoCallback(VEEffectAlgorithmCallback a0) {}
    public void setFaceDetectListener(FaceDetectListener a0) {}
    public void setFaceInfoCallback(Object a0) {}
    public void setLandMarkDetectCallback(Object a0) {}
    public void setSkeletonDetectCallback(Object a0) {}
    public void setSmartBeautyCallback(Object a0) {}
    public void setStickerRequestCallback(IStickerRequestCallback a0) {}
    public void unregBachAlgorithmCallback() {}
    public static class FaceDetectListener {
    }
    public static class IStickerRequestCallback {
    }
    public static class OnARTextBitmapCallback {
    }
    public static class OnARTextCallback {
    }
    public static class VEEffectAlgorithmCallback {
    }
}
