/*
 * Wraps a native effect engine behind IEffect: nearly every public method packs its arguments into
 * a pooled TEBundle, tags it with an operation number under NAME_KEY (often with an engine type),
 * and passes it to TEEffectInterface, returning the native status or reading values back from a
 * second result bundle. Most callback registrations follow one pattern: set the Java callback on
 * the interface, then switch the matching TEFlagType on through operation 10, and do the reverse
 * to unregister. Detection algorithms are tracked on the Java side: mAlgorithmMap keeps each
 * slot's parameter and the native index returned by addTrackAlgorithm, and mAlgorithmCount counts
 * the users of slots shared by face info and smart beauty, so an algorithm is removed only when
 * its last user leaves. The constructor registers the instance with MessageCenter, and destroy
 * takes it off again and empties the listener lists.
 */
package com.ss.android.dalrivio;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.bef.effectsdk.message.MessageCenter;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.CharMixer;
import com.ss.android.medialib.listener.FaceDetectListener;
import com.ss.android.medialib.model.EnigmaResult;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.ttve.model.VEFrame;
import com.ss.android.ttve.monitor.ApplogUtils;
import com.ss.android.ttve.nativePort.TEBundle;
import com.ss.android.ttve.nativePort.TEEffectCallback;
import com.ss.android.ttve.nativePort.TEEffectInterface;
import com.ss.android.ttve.nativePort.TEImageFactory;
import com.ss.android.ttve.nativePort.TEParcelWrapper;
import com.ss.android.dalrivio.algorithm.VEBaseAlgorithmParam;
import com.ss.android.dalrivio.algorithm.VEEnigmaDetectAlgorithmParam;
import com.ss.android.dalrivio.algorithm.VEFaceBeautifyDetectExtParam;
import com.ss.android.dalrivio.algorithm.VEFaceBeautyDetectExtParam;
import com.ss.android.dalrivio.algorithm.VEFaceDetectExtParam;
import com.ss.android.dalrivio.algorithm.VEHDRNetDetectExtParam;
import com.ss.android.dalrivio.algorithm.VEHandDetectExtParam;
import com.ss.android.dalrivio.effect.IEffect;
import com.ss.android.dalrivio.faceinfo.VEFaceAttributeInfo;
import com.ss.android.dalrivio.faceinfo.VEFaceDetectInfo;
import com.ss.android.dalrivio.filterparam.VEBaseFilterParam;
import com.ss.android.dalrivio.gesture.VEGesture;
import com.ss.android.dalrivio.runtime.VERuntime;
import com.ss.android.dalrivio.util.TEBundleFactory;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.KClasses;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherState;

/**
 * Implements MessageCenter.Listener so that onMessageReceived is called with engine messages once
 * init has added this instance to MessageCenter.
 */
public class VEEffect implements IEffect, MessageCenter.Listener {
    private static int flowIndex = 0;
    private static int flowCounter = 1;
    /**
     * Number of algorithm slots. init allocates mAlgorithmCount with this many entries, where it
     * is written as the literal 32, so every slot id used as an index into the counts must stay
     * below it.
     */
    private static final int ALGORITHM_NUM = 32;
    /**
     * Bundle keys under which a nested TEBundle is attached by handle: algorithm params for
     * operations 7 and 9, composer params for operation 12, and filter params for operations 1, 4
     * and 6. The key strings are placed into the bundle exactly as written here.
     */
    private static final String ALGORITHM_PARAM = "AlgorithmParam";
    private static final String COMPOSER_PARAMS = "ComposerParams";
    /**
     * Carries a TEEffectEngineType ordinal; every use in this class writes normal, which is
     * ordinal 0.
     */
    private static final String ENGINE_TYPE_KEY = "effectEngineType";
    private static final String FILTER_PARAM = "FitlerParam";
    /**
     * Used with operation 10 (setCallbackFlag): FlagType names which TEFlagType callback to
     * toggle, and the companion "flag" int is 1 to enable or 0 to disable, except in
     * enableFaceExtInfo, which passes the caller's value through.
     */
    private static final String FLAG_TYPE = "FlagType";
    /**
     * Every request bundle carries an operation number under this key; the numbers are the ones
     * listed in InterfaceDef and select which engine operation handles the rest of the bundle.
     */
    private static final String NAME_KEY = "effectInterfaceName";
    private static final String TAG = "VEEffect";
    /**
     * Maps setFilterParam keys to the value type each expects; the static block registers the only
     * entry, the filter in-time offset as Integer.
     */
    public static Map<String, Class> sKeyTypeMap;
    private static int flowState = 1;
    /**
     * Assigned by initDecryptKey at class load and read by decryptString, so it must be set before
     * the first decryptString call.
     */
    private static long decryptKey;
    private static int flowCursor;
    /**
     * Use counts per algorithm slot, indexed by the same slot ids as mAlgorithmMap.
     * unRegFaceInfoCallback removes a slot's native algorithm when its count drops to exactly
     * zero; enableSmartBeauty removes face detection when slot 0's count is zero or below.
     */
    private int[] mAlgorithmCount;
    /**
     * Set once in the constructor; every request in this class goes through it, and the native
     * callbacks are installed on it.
     */
    TEEffectInterface mEffectInterface;
    /**
     * Created lazily by regFaceInfoCallback as a CopyOnWriteArrayList, so the native dispatcher
     * can iterate it while removeFaceInfoCallback deletes entries; it stays null until the first
     * registration.
     */
    private List<VERecorder.VEFaceInfoCallback> mFaceListeners;
    /**
     * Slot id to (parameter, native algorithm index). Slots 0 (face detect), 1, 2, 6 and 7 are
     * used by the methods below. The Integer is what addTrackAlgorithm returned; it is later
     * passed to removeTrackAlgorithm or updateTrackAlgorithmParam, and the parameter object is
     * kept by reference, so changes made to it are seen later.
     */
    private Map<Integer, Pair<VEBaseAlgorithmParam, Integer>> mAlgorithmMap = new HashMap<>();
    /**
     * Stored by setEffectRotation and copied into each touch-event bundle by processTouchEvent;
     * updateRotation sends its own value and does not change this field.
     */
    private int mEffectRotation = 0;
    /**
     * Optional second receiver of engine messages; onMessageReceived forwards every message to it
     * before its own relaying.
     */
    MessageCenter.Listener mMessageListener;
    /**
     * Created lazily by addLandMarkDetectListener; the native landmark callback loops over this
     * list, so adding to it is enough to reach new listeners once that callback is installed.
     */
    private List<VELandMarkDetectListener> mMarkDetectListeners;
    /**
     * Scenes whose algorithms are currently counted in. Holding faceInfo makes a later
     * regFaceInfoCallback skip the algorithm setup, so counts rise only once per scene.
     */
    private Set<Integer> mSceneSet = new HashSet<>();
    /**
     * Scene ordinal to the algorithm slots the scene needs, filled by init: faceInfo needs {0, 1,
     * 2} and skeleton {0, 3}. regFaceInfoCallback and unRegFaceInfoCallback walk the faceInfo list
     * to raise and lower mAlgorithmCount.
     */
    private Map<Integer, Integer[]> mSceneAlgorithmMap = new HashMap<>();

    static {
        // The key is assigned first in the static initializer so decryptString can run as soon as
        // any method needs it.
        initDecryptKey();
        (sKeyTypeMap = new HashMap<>()).put("filter in time offset", Integer.class);
        int i = flowState + 31;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int seed, char[] encoded, Object[] result) {
        CipherState state = new CipherState();
        char[] chars = CipherState.prepareChars(decryptKey ^ 0x54430540fa96a16L, encoded, seed);
        state.index = 4;
        // Each char from index 4 onward is XORed with one of the first four (index % 4 cycles
        // through them) and then passed through mixChar together with its offset from the start of
        // the payload.
        while (state.index < chars.length) {
            state.offset = state.index - 4;
            chars[state.index] = PremiumMenuSubPoiFragment.CharMixer.mixChar(chars[state.index]
                    ^ chars[state.index % 4], state.offset, decryptKey);
            // state.index is not changed anywhere else in the loop body, so the loop ends only
            // because this call advances it.
            KClasses.x(state, state);
            int i2 = flowCounter + 49;
            flowIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        // Skips the four leading key chars; if the prepared array has exactly four entries, the
        // result is an empty string.
        String decoded = new String(chars, 4, chars.length - 4);
        int i2 = flowIndex + 109;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 48 / 0;
            result[0] = decoded;
            return;
        }
        result[0] = decoded;
    }

    /**
     * The interface is stored before init runs. init is where this object joins MessageCenter, and
     * from then on onMessageReceived can call through mEffectInterface.
     */
    public VEEffect(TEEffectInterface tEEffectInterface) {
        this.mEffectInterface = tEEffectInterface;
        init();
    }

    /**
     * Reverses the MessageCenter registration made in init and empties both listener lists; it
     * does not touch mAlgorithmMap, the counts or the callbacks installed on mEffectInterface.
     */
    public void destroy() {
        MessageCenter.removeListener(this);
        // Each list stays null until its first add, so both are checked before clearing.
        if (this.mFaceListeners != null) {
            int i2 = flowState + 75;
            flowCursor = i2 % 128;
            int i3 = i2 % 2;
            this.mFaceListeners.clear();
            int i4 = flowState + 33;
            flowCursor = i4 % 128;
            int i5 = i4 % 2;
        }
        if (this.mMarkDetectListeners != null) {
            int i6 = flowState + 125;
            flowCursor = i6 % 128;
            int i7 = i6 % 2;
            this.mMarkDetectListeners.clear();
        }
    }

    /**
     * Operation 28 (InterfaceDef.setEffectBgmEnable), with the switch under "enable"; no result is
     * read.
     */
    public void setEffectBgmEnable(boolean z) {
        VELogUtil.i(TAG, "setEffectBgmEnable... enable: " + z);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 28);
        obtain.setBool("enable", z);
        this.mEffectInterface.callEffectInterface(obtain);
        int i = flowCursor + 3;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Accepted but ignored: like the sticker and skeleton switches below, this only writes a debug
     * log.
     */
    public void enableSceneRecognition(boolean z) {
        int i = flowState + 25;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowCursor + 45;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 80 / 0;
        }
    }

    /**
     * Sticker recognition is not supported; only the debug log is written.
     */
    public void enableStickerRecognition(boolean z) {
        int i = flowState + 119;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowState + 119;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 18 / 0;
        }
    }

    /**
     * Skeleton detection is not supported through this switch; see regSkeletonDetectCallback for
     * the callback-based path.
     */
    public void enableSkeletonDetect(boolean z) {
        int i = flowState + 35;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowState + 51;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Turns smart beauty on or off for track index i. Enabling adds face detection (slot 0) and
     * smart beauty (slot 6) only when they are missing and raises a use count. Disabling drops
     * slot 6 if present and drops slot 0 only once slot 0's count has no user left. Example: with
     * face info registered, slot 0's count is 1; enabling adds slot 6, and disabling removes slot
     * 6 and brings the count back so face detection stays.
     */
    public void enableSmartBeauty(int i, boolean z) {
        // Both lookups happen before any change, so the checks below see the state on entry.
        Pair pair = this.mAlgorithmMap.get(0);
        Pair pair2 = this.mAlgorithmMap.get(6);
        if (z) {
            int i2 = flowState + 73;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {
                this.mAlgorithmCount[1]++;
            } else {
                this.mAlgorithmCount[0]++;
            }
            if (pair == null) {
                // A new face-detect param goes on track type 0 at track index i with sequence in
                // and out of -1, and is stored under slot 0.
                addAlgorithm(new VEFaceDetectExtParam(0, "FaceDetect", false), 0, i, -1, -1, 0);
                int i4 = flowState + 77;
                flowCursor = i4 % 128;
                int i5 = i4 % 2;
            }
            if (pair2 != null) {
                return;
            }
            // Smart beauty is itself built as a VEFaceDetectExtParam, created with 6 and the name
            // SmartBeauty, and is stored under slot 6 on the same track.
            addAlgorithm(new VEFaceDetectExtParam(6, "SmartBeauty", false), 0, i, -1, -1, 6);
            return;
        }
        // The decrement happens whenever the method is called with false. Example: enabling once
        // and disabling twice leaves the count at -1, and the second call finds slots 6 and 0
        // already gone, so nothing more is removed.
        this.mAlgorithmCount[0]--;
        if (pair2 != null) {
            // pair.second is the native index saved by addAlgorithm; the map entry is removed
            // right after, so a later enable adds the algorithm again.
            removeTrackAlgorithm((Integer) pair2.second);
            this.mAlgorithmMap.remove(6);
        }
        // Face detection can also be counted by the face-info scene, so it is removed only when no
        // user is left.
        if (this.mAlgorithmCount[0] <= 0) {
            int i6 = flowState + 121;
            flowCursor = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            if (pair != null) {
                removeTrackAlgorithm((Integer) pair.second);
                this.mAlgorithmMap.remove(0);
                int i7 = flowState + 73;
                flowCursor = i7 % 128;
                int i8 = i7 % 2;
            }
        }
    }

    /**
     * The callback is set on the interface first. Operation 10 then switches the
     * effectAlgorithmInfo flag to 1 for a callback and 0 for null, so passing null both clears the
     * callback and turns the flag off.
     */
    public void regEffectAlgorithmCallback(VERecorder.VEEffectAlgorithmCallback vEEffectAlgorithmCallback) {
        this.mEffectInterface.setEffectAlgorithmInfoCallback(vEEffectAlgorithmCallback);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.effectAlgorithmInfo.ordinal());
        int i2;
        if (vEEffectAlgorithmCallback != null) {
            int i3 = flowCursor + 91;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            int i5 = flowState + 107;
            flowCursor = i5 % 128;
            int i6 = i5 % 2;
            i2 = 1;
        } else {
            int i7 = flowState + 53;
            flowCursor = i7 % 128;
            int i8 = i7 % 2;
            i2 = 0;
        }
        obtain.setInt("flag", i2);
        this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Operation 43 with the given position; no result is read.
     */
    public void enableFaceBeautifyDetect(int i) {
        int i2 = flowState + 3;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 43);
        obtain.setInt("position", i);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowCursor + 61;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Not supported: logs and returns false.
     */
    public boolean setSharedTextureStatus(boolean z) {
        int i = flowState + 69;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowState + 121;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Operation 23 is the shared pass-through (InterfaceDef.passThroughToEffect); the named
     * entries in the bundle say what to change, here enableEffect, with needPassToPostProcess
     * fixed to true.
     */
    public void enableEffect(boolean z) {
        int i = flowState + 117;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("enableEffect", z);
        obtain.setBool("needPassToPostProcess", true);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 93;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
    }

    public void setCameraClose(boolean z) {
        int i = flowState + 65;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 != 0) {
            int i3 = 46 / 0;
        }
        int i2 = flowCursor + 69;
        flowState = i2 % 128;
        int i4 = i2 % 2;
    }

    /**
     * Operation 51 sets one runtime value: an int key and a float value, passed through unchanged.
     */
    public void updateAlgorithmRuntimeParam(int i, float f) {
        int i2 = flowState + 121;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 51);
        obtain.setInt("key", i);
        obtain.setFloat("value", f);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowState + 5;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Registers the caller's face-detect param under slot 0, flagged ForInit with algorithm type
     * 0, on track 0, index 0, sequence -1 to -1. regFaceInfoCallback later finds this entry,
     * clears ForInit and sends the same param again through updateTrackAlgorithmParam instead of
     * adding a second face detector. Slot 0's use count is not raised here.
     */
    public void initFaceDetectExtParam(VEFaceDetectExtParam vEFaceDetectExtParam) {
        int i = flowCursor + 19;
        flowState = i % 128;
        int i1 = i % 2;
        // The caller's object is changed in place and kept in mAlgorithmMap, so setDetectInterval
        // and regFaceInfoCallback later work on this same instance.
        vEFaceDetectExtParam.setAlgorithmType(0);
        vEFaceDetectExtParam.setForInit(true);
        addAlgorithm(vEFaceDetectExtParam, 0, 0, -1, -1, 0);
        int i2 = flowState + 97;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 4 / 0;
        }
    }

    /**
     * Hand-detect parameters are not supported; only a debug log is written.
     */
    public void initHandDetectExtParam(VEHandDetectExtParam vEHandDetectExtParam) {
        int i = flowState + 53;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Face-beauty detect parameters are not supported; only a debug log is written.
     */
    public void initFaceBeautyDetectExtParam(VEFaceBeautyDetectExtParam vEFaceBeautyDetectExtParam) {
        int i = flowState + 21;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowCursor + 77;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Packs three booleans into one int under BeautifyDetectExtParamValue and sends it with
     * operation 44.
     */
    public void initFaceBeautifyDetectExtParam(VEFaceBeautifyDetectExtParam vEFaceBeautifyDetectExtParam) {
        int i = flowState + 9;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 44);
        // Bit 1 is algoDebug, bit 2 algoDespeckleReserve and bit 4 alogDespeckle. Example: debug
        // off, reserve on and despeckle on give 0 | 2 | 4 = 6.
        int i2 = vEFaceBeautifyDetectExtParam.algoDebug ? 1 : 0;
        if (vEFaceBeautifyDetectExtParam.algoDespeckleReserve) {
            i2 |= 2;
        }
        if (vEFaceBeautifyDetectExtParam.alogDespeckle) {
            i2 |= 4;
            int i3 = flowCursor + 61;
            flowState = i3 % 128;
            int i4 = i3 % 2;
        }
        obtain.setInt("BeautifyDetectExtParamValue", i2);
        this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * HDRNet detect parameters are not supported; only a debug log is written.
     */
    public void initHDRNetDetectExtParam(VEHDRNetDetectExtParam vEHDRNetDetectExtParam) {
        int i = flowCursor + 45;
        flowState = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Not supported: -200 is the code this class returns for unsupported calls.
     */
    public int setEffectMaxMemoryCache(int i) {
        int i2 = flowCursor + 73;
        flowState = i2 % 128;
        int i5 = i2 % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i3 = flowState + 21;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
        return -200;
    }

    /**
     * Toggles faceExtFlag through a flag bundle, but unlike the other toggles the flag value is
     * the caller's i rather than a fixed 1 or 0.
     */
    public void enableFaceExtInfo(int i) {
        int i2 = flowState + 69;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            TEBundle obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 117);
            obtain.setInt(FLAG_TYPE, TEFlagType.faceExtFlag.ordinal());
            obtain.setInt("flag", i);
            this.mEffectInterface.callEffectInterface(obtain);
            return;
        }
        TEBundle obtain2 = TEBundle.obtain();
        obtain2.setInt(NAME_KEY, 10);
        obtain2.setInt(FLAG_TYPE, TEFlagType.faceExtFlag.ordinal());
        obtain2.setInt("flag", i);
        this.mEffectInterface.callEffectInterface(obtain2);
    }

    /**
     * Pass-through operation 23 carrying only the camera_first_frame_opt switch.
     */
    public void setCameraFirstFrameOptimize(boolean z) {
        int i = flowCursor + 93;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("camera_first_frame_opt", z);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowState + 47;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Adds a face-info listener. The first registration for the faceInfo scene also makes sure
     * face detect, expression base detect and gender detect are installed, counts one use of each
     * scene slot and turns the faceInfo callback flag on. Later registrations only add the
     * listener and install a new dispatching callback.
     */
    public void regFaceInfoCallback(VERecorder.VEFaceInfoCallback vEFaceInfoCallback) {
        if (this.mFaceListeners == null) {
            this.mFaceListeners = new CopyOnWriteArrayList<>();
        }
        this.mFaceListeners.add(vEFaceInfoCallback);
        // A new dispatcher replaces any earlier one on each call; it reads mFaceListeners when it
        // fires, so every registered listener is served by whichever dispatcher is current.
        this.mEffectInterface.setFaceInfoCallback(new TEEffectCallback.TECallback() {
            @Override
            public void onResult(byte[][] bArr) {
                // A null payload is passed on as (null, null) to each listener.
                if (bArr == null) {
                    for (VERecorder.VEFaceInfoCallback callback : VEEffect.this.mFaceListeners) {
                        callback.onResult(null, null);
                    }
                    return;
                }
                // bArr[0] holds the parcelled attribute info and bArr[1] the detect info. Both are
                // decoded once, and the same two objects go to every listener, so listeners share
                // them.
                VEFaceAttributeInfo vEFaceAttributeInfo = new VEFaceAttributeInfo();
                vEFaceAttributeInfo.setParcelWrapper(new TEParcelWrapper(bArr[0]));
                vEFaceAttributeInfo.readFromParcel();
                VEFaceDetectInfo vEFaceDetectInfo = new VEFaceDetectInfo();
                vEFaceDetectInfo.setParcelWrapper(new TEParcelWrapper(bArr[1]));
                vEFaceDetectInfo.readFromParcel();
                for (VERecorder.VEFaceInfoCallback callback : VEEffect.this.mFaceListeners) {
                    callback.onResult(vEFaceAttributeInfo, vEFaceDetectInfo);
                }
            }
        });
        // A second registration stops here and leaves the counts unchanged, which keeps them at
        // one per scene to match the single decrement in unRegFaceInfoCallback.
        if (this.mSceneSet.contains(TEEffectScene.faceInfo.ordinal())) {
            return;
        }
        this.mSceneSet.add(TEEffectScene.faceInfo.ordinal());
        // Existing slot entries are reused; missing ones get new params named FaceDetect,
        // ExpressBaseDetect and GenderDetect.
        Pair pair = this.mAlgorithmMap.get(0);
        Pair pair2 = this.mAlgorithmMap.get(1);
        Pair pair3 = this.mAlgorithmMap.get(2);
        VEBaseAlgorithmParam vEBaseAlgorithmParam;
        if (pair != null) {
            vEBaseAlgorithmParam = (VEBaseAlgorithmParam) pair.first;
        } else {
            vEBaseAlgorithmParam = new VEFaceDetectExtParam(0, "FaceDetect", false);
            int i2 = flowCursor + 21;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        }
        VEBaseAlgorithmParam vEBaseAlgorithmParam2 = pair2 != null ? (VEBaseAlgorithmParam) pair2.first : new VEBaseAlgorithmParam(1, "ExpressBaseDetect", false);
        VEBaseAlgorithmParam vEBaseAlgorithmParam3;
        if (pair3 != null) {
            int i2 = flowCursor + 21;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            vEBaseAlgorithmParam3 = (VEBaseAlgorithmParam) pair3.first;
        } else {
            vEBaseAlgorithmParam3 = new VEBaseAlgorithmParam(2, "GenderDetect", false);
        }
        if (pair == null) {
            addAlgorithm(vEBaseAlgorithmParam, 0, 0, -1, -1, 0);
        } else if (vEBaseAlgorithmParam.getForInit()) {
            vEBaseAlgorithmParam.setForInit(false);
            updateTrackAlgorithmParam((Integer) pair.second, vEBaseAlgorithmParam);
        }
        if (pair2 == null) {
            addAlgorithm(vEBaseAlgorithmParam2, 0, 0, -1, -1, 1);
        }
        if (pair3 == null) {
            int i4 = flowCursor + 117;
            flowState = i4 % 128;
            addAlgorithm(vEBaseAlgorithmParam3, 0, 0, -1, -1, i4 % 2 == 0 ? 4 : 2);
        }
        // Counts one use for every slot in the faceInfo scene, 0, 1 and 2. Example: with smart
        // beauty already on, the counts go from [1, 0, 0] to [2, 1, 1].
        Integer[] numArr = this.mSceneAlgorithmMap.get(TEEffectScene.faceInfo.ordinal());
        for (int i5 = 0; i5 < numArr.length; i5++) {
            int i6 = flowState + 73;
            flowCursor = i6 % 128;
            int i7 = i6 % 2;
            this.mAlgorithmCount[numArr[i5].intValue()]++;
        }
        // The faceInfo flag is switched on last, after the algorithms have been added.
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.faceInfo.ordinal());
        obtain.setInt("flag", 1);
        this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Removes every entry equal to the given callback; if no listener is left, the face-info scene
     * is torn down through unRegFaceInfoCallback. Before the first registration the list is null
     * and nothing happens.
     */
    public void removeFaceInfoCallback(VERecorder.VEFaceInfoCallback vEFaceInfoCallback) {
        int i = flowState + 93;
        flowCursor = i % 128;
        int i1 = i % 2;
        if (this.mFaceListeners != null) {
            int i2 = flowCursor + 125;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                this.mFaceListeners.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            // Removing while iterating works because CopyOnWriteArrayList iterators walk a
            // snapshot taken when the loop starts.
            for (VERecorder.VEFaceInfoCallback next : this.mFaceListeners) {
                if (next.equals(vEFaceInfoCallback)) {
                    this.mFaceListeners.remove(next);
                }
            }
            // Only the removal that empties the list triggers the teardown.
            if (this.mFaceListeners.isEmpty()) {
                unRegFaceInfoCallback();
            }
        }
    }

    /**
     * Drops all face-info listeners at once and reverses the counting done by regFaceInfoCallback:
     * each faceInfo slot loses one use, and a slot reaching zero is removed natively and from
     * mAlgorithmMap. It expects a prior regFaceInfoCallback, since it calls clear on
     * mFaceListeners and reads the map entry of every slot that reaches zero. Example: counts [2,
     * 1, 1] become [1, 0, 0]; slots 1 and 2 go, and face detection stays for smart beauty.
     */
    public void unRegFaceInfoCallback() {
        this.mFaceListeners.clear();
        this.mSceneSet.remove(TEEffectScene.faceInfo.ordinal());
        Integer[] numArr = this.mSceneAlgorithmMap.get(TEEffectScene.faceInfo.ordinal());
        for (int i = 0; i < numArr.length; i++) {
            int i2 = flowState + 111;
            flowCursor = i2 % 128;
            int i5 = i2 % 2;
            // Pre-decrement and compare, so only a count that lands exactly on zero removes the
            // algorithm.
            if (--this.mAlgorithmCount[numArr[i].intValue()] == 0) {
                Pair pair = this.mAlgorithmMap.get(numArr[i]);
                VELogUtil.d(TAG, "remove track algorithm = " + ((VEBaseAlgorithmParam) pair.first).getAlgorithmName());
                removeTrackAlgorithm((Integer) pair.second);
                this.mAlgorithmMap.remove(numArr[i]);
                int i3 = flowCursor + 81;
                flowState = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        // The flag is turned off before the native callback is cleared, the reverse of the
        // registration order.
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.faceInfo.ordinal());
        obtain.setInt("flag", 0);
        this.mEffectInterface.callEffectInterface(obtain);
        this.mEffectInterface.setFaceInfoCallback(null);
    }

    /**
     * Query operation 5: the filter path goes in, and the intensity comes back as a float under
     * filterIntensity in a second bundle, which is recycled after the read.
     */
    public float getFilterIntensity(String str) {
        int i = flowState + 79;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 5);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("filterPath", str);
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        float f = obtain2.getFloat("filterIntensity");
        obtain2.recycle();
        int i2 = flowCursor + 31;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return f;
    }

    /**
     * Cher effect parameter callbacks are not supported; only a debug log is written.
     */
    public void registerCherEffectParamCallback(VERecorder.VECherEffectParamCallback vECherEffectParamCallback) {
        int i = flowState + 37;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowCursor + 67;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 18 / 0;
        }
    }

    /**
     * Recovering a cher effect is not supported; only a debug log is written.
     */
    public void recoverCherEffect(VECherEffectParam vECherEffectParam) {
        int i = flowCursor + 123;
        flowState = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 == 0) {
            int i3 = 81 / 0;
        }
    }

    /**
     * Hand-detect callbacks are not supported; the types array and callback are ignored.
     */
    public void regHandDetectCallback(int[] iArr, VERecorder.VEHandDetectCallback vEHandDetectCallback) {
        int i = flowState + 121;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowState + 111;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Scene-detect callbacks are not supported; only a debug log is written.
     */
    public void regSceneDetectCallback(VERecorder.VESceneDetectCallback vESceneDetectCallback) {
        int i = flowState + 99;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Matching no-op for regSceneDetectCallback.
     */
    public void unregSceneDetectCallback() {
        int i = flowState + 11;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowCursor + 61;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Matching no-op for regHandDetectCallback.
     */
    public void unRegHandDetectCallback() {
        int i = flowCursor + 73;
        flowState = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowCursor + 113;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Sets the callback first, then turns skeletonDetectFlag on with operation 10; it changes
     * neither mSceneSet nor the algorithm counts.
     */
    public void regSkeletonDetectCallback(VERecorder.VESkeletonDetectCallback vESkeletonDetectCallback) {
        int i = flowState + 13;
        flowCursor = i % 128;
        int i1 = i % 2;
        this.mEffectInterface.setSkeletonDetectCallback(vESkeletonDetectCallback);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.skeletonDetectFlag.ordinal());
        obtain.setInt("flag", 1);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 83;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reverses registration: the flag goes to 0 first, then the callback is cleared.
     */
    public void unRegSkeletonDetectCallback() {
        int i = flowCursor + 93;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.skeletonDetectFlag.ordinal());
        obtain.setInt("flag", 0);
        this.mEffectInterface.callEffectInterface(obtain);
        this.mEffectInterface.setSkeletonDetectCallback(null);
        int i2 = flowCursor + 105;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same pattern as the skeleton callback: set the smart-beauty callback, then turn
     * smartBeautyFlag on.
     */
    public void regSmartBeautyCallback(VERecorder.VESmartBeautyCallback vESmartBeautyCallback) {
        int i = flowCursor + 93;
        flowState = i % 128;
        int i1 = i % 2;
        this.mEffectInterface.setSmartBeautyCallback(vESmartBeautyCallback);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.smartBeautyFlag.ordinal());
        obtain.setInt("flag", 1);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 23;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Flag off first, then callback cleared, mirroring regSmartBeautyCallback.
     */
    public void unRegSmartBeautyCallback() {
        int i = flowState + 117;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.smartBeautyFlag.ordinal());
        obtain.setInt("flag", 0);
        this.mEffectInterface.callEffectInterface(obtain);
        this.mEffectInterface.setSmartBeautyCallback(null);
        int i2 = flowCursor + 69;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Operation 24 sends a message id, two long arguments and a string argument to the effect.
     */
    public void sendEffectMsg(int i, long j, long j2, String str) {
        int i2 = flowState + 75;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 24);
        obtain.setInt("MsgID", i);
        obtain.setLong("ARG1", j);
        obtain.setLong("ARG2", j2);
        obtain.setString("ARG3", str);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowCursor + 39;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void sendEffectMsg(int i, long j, long j2, byte[] bArr) {
        int i2 = flowState + 83;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 50);
        obtain.setInt("MsgID", i);
        obtain.setLong("ARG1", j);
        obtain.setLong("ARG2", j2);
        obtain.setLong("BufSize", bArr.length);
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(bArr.length);
        // After put, the buffer's position sits at its end; the receiver is given the size through
        // BufSize.
        allocateDirect.put(bArr);
        obtain.setByteBuffer("ARG3", allocateDirect);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowState + 113;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onMessageReceived(int i, int i2, int i3, String str) {
        if (this.mMessageListener != null) {
            int i4 = flowState + 81;
            flowCursor = i4 % 128;
            int i5 = i4 % 2;
            this.mMessageListener.onMessageReceived(i, i2, i3, str);
        }
        if (i == 58 || i == 72) {
            notifyMessageToRecorder(i, i2, i3, str);
        }
        int i6 = flowState + 111;
        flowCursor = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Operation 32 (InterfaceDef.notifyRecorder), carrying the message type and its three
     * arguments unchanged.
     */
    private void notifyMessageToRecorder(int i, int i2, int i3, String str) {
        int i4 = flowState + 93;
        flowCursor = i4 % 128;
        int i7 = i4 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 32);
        obtain.setInt("messageType", i);
        obtain.setInt("arg1", i2);
        obtain.setInt("arg2", i3);
        obtain.setString("arg3", str);
        this.mEffectInterface.callEffectInterface(obtain);
        int i5 = flowState + 31;
        flowCursor = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Stores the listener that onMessageReceived forwards to; passing null stops the forwarding.
     * The not-supported log is written, but the stored listener is still used.
     */
    public void setEffectMessageListener(MessageCenter.Listener listener) {
        int i = flowCursor + 47;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.mMessageListener = listener;
            VELogUtil.d("VEEffect", "Not supported yet.");
            throw null;
        }
        this.mMessageListener = listener;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowState + 59;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only type 0 has an effect: it installs a face-detect listener that forwards (arg0, arg1) to
     * detectListener and turns detectListenerFlag on. Any other type returns without a call to the
     * engine.
     */
    public void setDetectListener(VERecorder.DetectListener detectListener, int i) {
        int i2 = flowState + 87;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        if (i == 0) {
            this.mEffectInterface.setFaceDetectListener(new FaceDetectListener() {
                @Override
                public void onResult(int arg0, int arg1) {
                    // A null detectListener is allowed; the wrapper then drops results, while the
                    // flag is still switched on.
                    if (detectListener != null) {
                        detectListener.onResult(arg0, arg1);
                    }
                }
            });
            TEBundle obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 10);
            obtain.setInt(FLAG_TYPE, TEFlagType.detectListenerFlag.ordinal());
            obtain.setInt("flag", 1);
            this.mEffectInterface.callEffectInterface(obtain);
            int i4 = flowCursor + 13;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = flowState + 123;
        flowCursor = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Adds a listener and turns landMarkDetectFlag on. The native callback, which loops over
     * mMarkDetectListeners, is installed only when the list is empty, that is on the first add or
     * after the list was emptied.
     */
    public void addLandMarkDetectListener(VELandMarkDetectListener vELandMarkDetectListener) {
        int i = flowState + 63;
        flowCursor = i % 128;
        int i1 = i % 2;
        if (this.mMarkDetectListeners == null) {
            this.mMarkDetectListeners = new CopyOnWriteArrayList<>();
        }
        if (this.mMarkDetectListeners.size() <= 0) {
            this.mEffectInterface.setLandMarkDetectCallback(new VELandMarkDetectListener() {
                @Override
                public void onLandMark(boolean z) {
                    for (VELandMarkDetectListener listener : VEEffect.this.mMarkDetectListeners) {
                        listener.onLandMark(z);
                    }
                }
            });
        }
        this.mMarkDetectListeners.add(vELandMarkDetectListener);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.landMarkDetectFlag.ordinal());
        obtain.setInt("flag", 1);
        // The flag is sent on every add, not only the first.
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowState + 31;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Removes the listener, and once none remain, clears the native callback. It expects a prior
     * add, because the list is used without a null check. The landmark flag is not sent here.
     */
    public void removeLandMarkDetectListener(VELandMarkDetectListener vELandMarkDetectListener) {
        int i = flowCursor + 31;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.mMarkDetectListeners.remove(vELandMarkDetectListener);
            boolean empty = this.mMarkDetectListeners.isEmpty();
            int i2 = 97 / 0;
            if (!empty) {
                int i3 = flowCursor + 103;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        } else {
            this.mMarkDetectListeners.remove(vELandMarkDetectListener);
            if (!this.mMarkDetectListeners.isEmpty()) {
                int i3 = flowCursor + 103;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        }
        int i3 = flowState + 15;
        flowCursor = i3 % 128;
        if (i3 % 2 != 0) {
            this.mEffectInterface.setLandMarkDetectCallback(null);
            throw null;
        }
        this.mEffectInterface.setLandMarkDetectCallback(null);
        int i4 = flowCursor + 103;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Empties the list only; the installed native callback stays and finds no listeners. The next
     * addLandMarkDetectListener sees an empty list and installs a new callback. Expects a prior
     * add, as the list is not null-checked.
     */
    public void clearLandMarkDetectListener() {
        int i = flowState + 95;
        flowCursor = i % 128;
        int i1 = i % 2;
        this.mMarkDetectListeners.clear();
        int i2 = flowCursor + 19;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Sends the useAmazing switch; InterfaceDef lists 30 for this operation.
     */
    public void enableEffectAmazing(boolean z) {
        int i = flowState + 77;
        flowCursor = i % 128;
        TEBundle obtain;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 110);
            obtain.setBool("useAmazing", z);
        } else {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 30);
            obtain.setBool("useAmazing", z);
        }
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowState + 99;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Sets the sticker request callback and turns stickerRequestFlag on; the flag is set to 1 even
     * when the callback is null.
     */
    public void setStickerRequestCallback(IStickerRequestCallback iStickerRequestCallback) {
        int i = flowCursor + 91;
        flowState = i % 128;
        int i1 = i % 2;
        this.mEffectInterface.setStickerRequestCallback(iStickerRequestCallback);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.stickerRequestFlag.ordinal());
        obtain.setInt("flag", 1);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 41;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 92 / 0;
        }
    }

    /**
     * Delegates with -1.0 as the nanosecond timestamp.
     */
    public void setDeviceRotation(float[] fArr) {
        int i = flowState + 99;
        flowCursor = i % 128;
        int i1 = i % 2;
        setDeviceRotation(fArr, -1.0d);
        if (i1 != 0) {
            int i2 = 75 / 0;
        }
    }

    /**
     * Pass-through operation 23 with the rotation array under deviceRotation and the timestamp
     * under timeStampNano; the array length is not checked here.
     */
    public void setDeviceRotation(float[] fArr, double d) {
        int i = flowCursor + 75;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setFloatArray("deviceRotation", fArr);
        obtain.setDouble("timeStampNano", d);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 91;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only the third argument is used. It is truncated to int, rejected with a warning when
     * negative, reduced modulo 360 when above 360, and then sent as effect orientation with
     * operation 22. Example: 450.7 becomes 450 and then 90; -0.5 truncates to 0 and is accepted;
     * exactly 360 is sent as 360.
     */
    public void updateRotation(float f, float f2, float f3) {
        int i = flowCursor + 113;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        int i2 = (int) f3;
        if (i2 < 0) {
            VELogUtil.w(TAG, "updateRotation failed, rotation < 0.");
            return;
        }
        if (i2 > 360) {
            int i3 = flowState + 11;
            flowCursor = i3 % 128;
            if (i3 % 2 != 0) {
                i2 <<= 2065;
            } else {
                i2 %= 360;
            }
            int i4 = flowCursor + 91;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 22);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("effect orientation", i2);
        this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * SLAM switching is not supported; only a debug log is written.
     */
    public void setEffectSlamEnable(boolean z) {
        int i = flowCursor + 23;
        flowState = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 == 0) {
            throw null;
        }
        int i2 = flowState + 69;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * SLAM detect listeners are not supported; the listener is ignored.
     */
    public void addSlamDetectListener(VERecorder.VESlamDetectListener vESlamDetectListener) {
        int i = flowState + 103;
        flowCursor = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i1 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i2 = flowCursor + 1;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Matching no-op for addSlamDetectListener.
     */
    public void removeSlamDetectListener(VERecorder.VESlamDetectListener vESlamDetectListener) {
        int i = flowCursor + 125;
        flowState = i % 128;
        int i1 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i2 = flowState + 13;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 11 / 0;
        }
    }

    /**
     * Pass-through operation 23 where slamDeviceConfig set to true marks the bundle as a sensor
     * configuration, and the four booleans fill the has* entries in argument order. Returns 0
     * without looking at the engine's result.
     */
    public int slamDeviceConfig(boolean z, boolean z2, boolean z3, boolean z4) {
        int i = flowState + 5;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("slamDeviceConfig", true);
        obtain.setBool("hasAcc", z);
        obtain.setBool("hasGyr", z2);
        obtain.setBool("hasGravity", z3);
        obtain.setBool("hasOrientation", z4);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 27;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Feeds one sample: the marker key slamProcessIngestAcc marks the sample kind, followed by
     * three axis values and a timestamp. Returns 0 regardless of the engine's result; the Gyr and
     * Gra variants below use the same layout with their own key names.
     */
    public int slamProcessIngestAcc(double d, double d2, double d3, double d4) {
        int i = flowCursor + 43;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("slamProcessIngestAcc", true);
        obtain.setDouble("ax", d);
        obtain.setDouble("ay", d2);
        obtain.setDouble("az", d3);
        obtain.setDouble("timestamp", d4);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowState + 43;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Same layout as the Acc sample, with gr-prefixed axis keys.
     */
    public int slamProcessIngestGyr(double d, double d2, double d3, double d4) {
        int i = flowState + 59;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("slamProcessIngestGyr", true);
        obtain.setDouble("grx", d);
        obtain.setDouble("gry", d2);
        obtain.setDouble("grz", d3);
        obtain.setDouble("timestamp", d4);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 11;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Same layout as the Acc sample, with ga-prefixed axis keys.
     */
    public int slamProcessIngestGra(double d, double d2, double d3, double d4) {
        int i = flowState + 45;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("slamProcessIngestGra", true);
        obtain.setDouble("gax", d);
        obtain.setDouble("gay", d2);
        obtain.setDouble("gaz", d3);
        obtain.setDouble("timestamp", d4);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 117;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return 0;
    }

    /**
     * Orientation sample: a double array under wRbs plus a timestamp; the array length is not
     * checked here.
     */
    public int slamProcessIngestOri(double[] dArr, double d) {
        int i = flowState + 45;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("slamProcessIngestOri", true);
        obtain.setDoubleArray("wRbs", dArr);
        obtain.setDouble("timestamp", d);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 109;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return 0;
    }

    /**
     * Operation 100 with the text and three extra arguments; unlike the SLAM ingest calls, the
     * engine's status is returned.
     */
    public int slamSetInputText(String str, int i, int i2, String str2) {
        int i3 = flowCursor + 93;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 100);
        obtain.setString("InputText", str);
        obtain.setInt("Arg1", i);
        obtain.setInt("Arg2", i2);
        obtain.setString("Arg3", str2);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i5 = flowCursor + 21;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return callEffectInterface;
    }

    /**
     * Operation 101 with the isFinished flag; returns the engine's status.
     */
    public int slamNotifyHideKeyBoard(boolean z) {
        int i = flowCursor + 35;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 101);
        obtain.setBool("isFinished", z);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 123;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return callEffectInterface;
    }

    /**
     * Sends the language string under a key that decryptString rebuilds at run time from the char
     * table; the rebuilt key is interned before use, and the engine's status is returned.
     */
    public int slamSetLanguage(String str) {
        int i = flowState + 47;
        flowCursor = i % 128;
        TEBundle obtain;
        Object key;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 26);
            int seed = ViewConfiguration.getFadingEdgeLength() >> 108;
            char[] encoded = {'\ua64b', '\ucc6d', '\ufcc7', '\ua607', '\u6ef4', '\ub959', '\u5ef0', '\u2dde', '\ub67f',
                    '\ue2d4', '\u2d70', '\uc2d2'};
            Object[] result = new Object[1];
            decryptString(seed, encoded, result);
            key = result[0];
        } else {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 102);
            int seed = ViewConfiguration.getFadingEdgeLength() >> 16;
            char[] encoded = {'\ua64b', '\ucc6d', '\ufcc7', '\ua607', '\u6ef4', '\ub959', '\u5ef0', '\u2dde', '\ub67f',
                    '\ue2d4', '\u2d70', '\uc2d2'};
            Object[] result = new Object[1];
            decryptString(seed, encoded, result);
            key = result[0];
        }
        obtain.setString(((String) key).intern(), str);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowState + 125;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return callEffectInterface;
    }

    /**
     * Returns -200, the code used for unsupported calls; the callback is not passed on.
     */
    public int slamGetTextLimitCount(VERecorder.OnARTextCallback onARTextCallback) {
        int i = flowCursor + 77;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 103);
        int i3 = flowCursor + 67;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return -200;
    }

    /**
     * Sets the paragraph-content callback and turns arSlamContent on; returns 0 rather than the
     * engine's status.
     */
    public int slamGetTextParagraphContent(VERecorder.OnARTextCallback onARTextCallback) {
        int i = flowState + 91;
        flowCursor = i % 128;
        int i2 = i % 2;
        this.mEffectInterface.setARTextParagraphContentCallback(onARTextCallback);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.arSlamContent.ordinal());
        obtain.setInt("flag", 1);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowState + 19;
        flowCursor = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Sets the bitmap callback and turns arSlamBitmap on; returns 0 rather than the engine's
     * status.
     */
    public int slamGetTextBitmap(VERecorder.OnARTextBitmapCallback onARTextBitmapCallback) {
        int i = flowState + 21;
        flowCursor = i % 128;
        int i2 = i % 2;
        this.mEffectInterface.setARTextBitmapCallback(onARTextBitmapCallback);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 10);
        obtain.setInt(FLAG_TYPE, TEFlagType.arSlamBitmap.ordinal());
        obtain.setInt("flag", 1);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowState + 65;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
        return 0;
    }

    /**
     * Not supported: logs and returns a code instead of using the bitmap.
     */
    public int setSlamFace(Bitmap bitmap) {
        int i = flowState + 87;
        flowCursor = i % 128;
        int i2 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i2 != 0) {
            return 15504;
        }
        return -200;
    }

    /**
     * Not supported: returns -200 instead of a count.
     */
    public int getSlamFaceCount() {
        int i = flowState + 63;
        flowCursor = i % 128;
        int i2 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i3 = flowCursor + 67;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 61 / 0;
        }
        return -200;
    }

    /**
     * Choosing a SLAM face is not supported; only a debug log is written.
     */
    public void chooseSlamFace(int i) {
        int i2 = flowCursor + 87;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i3 == 0) {
            throw null;
        }
    }

    /**
     * Operation 27 with the effectaudio switch; no result is read.
     */
    public void pauseEffectAudio(boolean z) {
        int i = flowCursor + 53;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 27);
        obtain.setBool("effectaudio", z);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 47;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sends the setBgmMute switch; InterfaceDef lists 41 for this operation.
     */
    public void setBgmMute(boolean z) {
        int i = flowState + 11;
        flowCursor = i % 128;
        TEBundle obtain;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 69);
            obtain.setBool("setBgmMute", z);
        } else {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 41);
            obtain.setBool("setBgmMute", z);
        }
        this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Operation 46 with isPause and the long type value, both passed through unchanged.
     */
    public void handleEffectAudio(boolean z, long j) {
        int i = flowCursor + 73;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 46);
        obtain.setBool("isPause", z);
        obtain.setLong("type", j);
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowState + 91;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sends a key and value for the render cache texture; InterfaceDef lists 31 for this
     * operation, while setRenderCacheString below uses 29.
     */
    public void setRenderCacheTexture(String str, String str2) {
        int i = flowState + 61;
        flowCursor = i % 128;
        TEBundle obtain;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 80);
            obtain.setString("key", str);
            obtain.setString("value", str2);
        } else {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 31);
            obtain.setString("key", str);
            obtain.setString("value", str2);
        }
        this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Operation 29 with a string key and value for the render cache.
     */
    public void setRenderCacheString(String str, String str2) {
        int i = flowCursor + 39;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 29);
        obtain.setString("key", str);
        obtain.setString("value", str2);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowState + 85;
        flowCursor = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Pass-through operation 23 with one named count; the next two methods follow the same
     * single-value layout.
     */
    public void setForceAlgorithmExecuteCount(int i) {
        int i2 = flowState + 33;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("ForceAlgorithmExecuteCount", i);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowState + 83;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setForceAlgorithmEnableCount(int i) {
        int i2 = flowCursor + 83;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("ForceAlgorithmEnableCount", i);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowCursor + 93;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setHandDetectLowpowerEnable(boolean z) {
        int i = flowState + 7;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 23);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setBool("HandDetectLowpowerEnable", z);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 93;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Algorithm change messages are not supported; only a debug log is written.
     */
    public void setAlgorithmChangeMsgEnable(int i, boolean z) {
        int i2 = flowState + 113;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        if (i3 != 0) {
            throw null;
        }
        int i5 = flowCursor + 55;
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 33 / 0;
        }
    }

    /**
     * Sends the LargeMattingModelEnable switch with the normal engine type.
     */
    public void setLargeMattingModelEnable(boolean z) {
        int i = flowCursor + 81;
        flowState = i % 128;
        TEBundle obtain;
        if (i % 2 == 0) {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 28);
            obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
            obtain.setBool("LargeMattingModelEnable", z);
        } else {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 23);
            obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
            obtain.setBool("LargeMattingModelEnable", z);
        }
        this.mEffectInterface.callEffectInterface(obtain);
        int i2 = flowCursor + 5;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * DLE switching is not supported; only a debug log is written.
     */
    public void setDLEEnable(boolean z) {
        int i = flowCursor + 111;
        flowState = i % 128;
        int i2 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i3 = flowCursor + 107;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Operation 40 with a path under Path; returns the engine's status.
     */
    public int setMusicNodes(String str) {
        int i = flowState + 19;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 40);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("Path", str);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowState + 119;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
        return callEffectInterface;
    }

    /**
     * Effect audio playback control is not supported; only a debug log is written.
     */
    public void handleEffectAudioPlay(boolean z) {
        int i = flowState + 7;
        flowCursor = i % 128;
        int i2 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i3 = flowState + 67;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Operation 13 sets the composer resource path under Path; returns the engine's status.
     */
    public int setComposerResourcePath(String str) {
        int i = flowState + 105;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 13);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("Path", str);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 117;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 73 / 0;
        }
        return callEffectInterface;
    }

    /**
     * Replaces the composer node list with operation 15. The count must be positive and equal to
     * the array length, otherwise -100 is returned without an engine call; the count itself is not
     * sent. Example: (["a", "b"], 2) is sent, while (["a"], 2), (null, 1) and any call with 0
     * return -100.
     */
    public int setComposerNodes(String[] strArr, int i) {
        if (i > 0) {
            int i2 = flowState + 63;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (strArr != null && strArr.length == i) {
                TEBundle obtain = TEBundle.obtain();
                obtain.setInt(NAME_KEY, 15);
                obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
                obtain.setStringArray("node paths", strArr);
                return this.mEffectInterface.callEffectInterface(obtain);
            }
        }
        int i7 = flowState + 109;
        flowCursor = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 94 / 0;
        }
        return -100;
    }

    /**
     * Sets one value on one node: node path, the tag within it and a float, with operation 14.
     */
    public int updateComposerNode(String str, String str2, float f) {
        int i = flowCursor + 21;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 14);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("node path", str);
        obtain.setString("node tag", str2);
        obtain.setFloat("node value", f);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 51;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return callEffectInterface;
    }

    /**
     * Operation 52 with a width and a height; returns the engine's status.
     */
    public int setAlgorithmPreConfig(int i, int i2) {
        int i3 = flowState + 61;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 52);
        obtain.setInt("width", i);
        obtain.setInt("height", i2);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i5 = flowState + 41;
        flowCursor = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 91 / 0;
        }
        return callEffectInterface;
    }

    /**
     * Operation 11 with a mode and an order type; returns the engine's status.
     */
    public int setComposerMode(int i, int i2) {
        int i3 = flowCursor + 35;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 11);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("Mode", i);
        obtain.setInt("OrderType", i2);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i5 = flowState + 71;
        flowCursor = i5 % 128;
        int i6 = i5 % 2;
        return callEffectInterface;
    }

    /**
     * Same checks as setComposerNodes (positive count, non-null array, length equal to count),
     * then operation 16.
     */
    public int reloadComposerNodes(String[] strArr, int i) {
        int i2 = flowState + 93;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 85 / 0;
            if (i <= 0) {
                return -100;
            }
        } else if (i <= 0) {
            return -100;
        }
        int i4 = flowState + 79;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
        if (strArr != null) {
            int i6 = flowCursor + 111;
            flowState = i6 % 128;
            if (i6 % 2 == 0) {
                int length = strArr.length;
                ((Object) null).hashCode();
                throw null;
            }
            if (strArr.length == i) {
                TEBundle obtain = TEBundle.obtain();
                obtain.setInt(NAME_KEY, 16);
                obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
                obtain.setStringArray("node paths", strArr);
                return this.mEffectInterface.callEffectInterface(obtain);
            }
            int i9 = flowCursor + 69;
            flowState = i9 % 128;
            int i10 = i9 % 2;
        }
        return -100;
    }

    /**
     * Same checks as setComposerNodes, then operation 17.
     */
    public int appendComposerNodes(String[] strArr, int i) {
        if (i > 0) {
            int i2 = flowState + 53;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (strArr != null) {
                int i4 = flowCursor + 61;
                flowState = i4 % 128;
                if (i4 % 2 == 0) {
                    int length = strArr.length;
                    throw null;
                }
                if (strArr.length == i) {
                    TEBundle obtain = TEBundle.obtain();
                    obtain.setInt(NAME_KEY, 17);
                    obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
                    obtain.setStringArray("node paths", strArr);
                    return this.mEffectInterface.callEffectInterface(obtain);
                }
            }
        }
        return -100;
    }

    /**
     * Same checks as setComposerNodes, then operation 18; on any failed check -100 is returned
     * without an engine call.
     */
    public int removeComposerNodes(String[] strArr, int i) {
        if (i > 0) {
            int i2 = flowState + 93;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 25 / 0;
                if (strArr == null) {
                    return -100;
                }
            } else if (strArr == null) {
                return -100;
            }
            if (strArr.length == i) {
                TEBundle obtain = TEBundle.obtain();
                obtain.setInt(NAME_KEY, 18);
                obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
                obtain.setStringArray("node paths", strArr);
                int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
                int i5 = flowState + 71;
                flowCursor = i5 % 128;
                if (i5 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return callEffectInterface;
            }
        }
        return -100;
    }

    /**
     * Swaps old nodes for new ones with operation 19. The new count must be positive and match the
     * new array; the old count only has to match the old array, so it may be 0. Both arrays are
     * read without null checks. Example: old [] with 0 and new ["x"] with 1 is sent; any mismatch
     * returns -100.
     */
    public int replaceComposerNodes(String[] strArr, int i, String[] strArr2, int i2) {
        int i3 = flowState + 95;
        flowCursor = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        if (i2 > 0 && i == strArr.length) {
            int i5 = flowCursor + 91;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            if (i2 == strArr2.length) {
                TEBundle obtain = TEBundle.obtain();
                obtain.setInt(NAME_KEY, 19);
                obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
                obtain.setStringArray("node paths old", strArr);
                obtain.setStringArray("node paths new", strArr2);
                return this.mEffectInterface.callEffectInterface(obtain);
            }
        }
        return -100;
    }

    /**
     * Tagged variant that goes through setVEEffectParams (operation 12): both arrays are copied
     * into a VEEffectParams and must each have exactly i entries, otherwise the sizes are logged
     * and -100 is returned. After the engine call an analytics event records paths, tags, count
     * and result; a JSON failure is only printed, and the engine's result is returned either way.
     */
    public int setComposerNodesWithTag(String[] strArr, int i, String[] strArr2) {
        String str;
        String str2 = null;
        VEEffectParams vEEffectParams = new VEEffectParams();
        vEEffectParams.TYPE = VEEffectParams.EFFECT_TYPE_SET_COMPOSER_WITH_TAG;
        vEEffectParams.intValueOne = i;
        // Arrays.asList throws on a null array, so both arrays must be non-null on entry.
        vEEffectParams.stringArrayOne = new ArrayList<>(Arrays.asList(strArr));
        vEEffectParams.stringArrayTwo = new ArrayList<>(Arrays.asList(strArr2));
        VELogUtil.w(TAG, "setComposerNodesWithTag...");
        if (vEEffectParams.stringArrayOne.size() != i || vEEffectParams.stringArrayTwo.size() != i) {
            VELogUtil.e(TAG, "Nodes size=" + vEEffectParams.stringArrayOne.size() + ", tags size=" + vEEffectParams.stringArrayTwo.size() + ", but nodeNum=" + i);
            return -100;
        }
        int vEEffectParams2 = setVEEffectParams(vEEffectParams);
        try {
            JSONObject jSONObject = new JSONObject();
            if (strArr == null) {
                str = null;
            } else {
                // Paths are logged in Arrays.toString form, for example [a, b].
                str = Arrays.toString(strArr);
                int i2 = flowState + 113;
                flowCursor = i2 % 128;
                int i4 = i2 % 2;
            }
            jSONObject.put("path", str);
            if (strArr2 != null) {
                int i3 = flowState + 63;
                flowCursor = i3 % 128;
                if (i3 % 2 == 0) {
                    str2 = Arrays.toString(strArr2);
                } else {
                    Arrays.toString(strArr2);
                    throw null;
                }
            }
            jSONObject.put("nodeTag", str2);
            // Count and result are stored as strings; a count of 2 and a result of 0 become "2"
            // and "0".
            jSONObject.put("nodeValue", String.valueOf(i));
            jSONObject.put("resultCode", String.valueOf(vEEffectParams2));
            ApplogUtils.onEvent("dalrivio_event_recorder_composer", jSONObject, "behavior");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vEEffectParams2;
    }

    /**
     * Same size checks as setComposerNodesWithTag, without the analytics event; the engine's
     * result is returned.
     */
    public int reloadComposerNodesWithTag(String[] strArr, int i, String[] strArr2) {
        VEEffectParams vEEffectParams = new VEEffectParams();
        vEEffectParams.TYPE = VEEffectParams.EFFECT_TYPE_RELOAD_COMPOSER_WITH_TAG;
        vEEffectParams.intValueOne = i;
        vEEffectParams.stringArrayOne = new ArrayList<>(Arrays.asList(strArr));
        vEEffectParams.stringArrayTwo = new ArrayList<>(Arrays.asList(strArr2));
        VELogUtil.w(TAG, "reloadComposerNodes...");
        if (vEEffectParams.stringArrayOne.size() == i) {
            int i3 = flowCursor + 89;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            if (vEEffectParams.stringArrayTwo.size() == i) {
                int vEEffectParams2 = setVEEffectParams(vEEffectParams);
                int i5 = flowCursor + 83;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                return vEEffectParams2;
            }
        }
        VELogUtil.e(TAG, "Nodes size=" + vEEffectParams.stringArrayOne.size() + ", tags size=" + vEEffectParams.stringArrayTwo.size() + ", but nodeNum=" + i);
        return -100;
    }

    /**
     * Same size checks as the other tagged variants; returns the engine's result or -100.
     */
    public int appendComposerNodesWithTag(String[] strArr, int i, String[] strArr2) {
        VEEffectParams vEEffectParams = new VEEffectParams();
        vEEffectParams.TYPE = VEEffectParams.EFFECT_TYPE_APPEND_COMPOSER_WITH_TAG;
        vEEffectParams.intValueOne = i;
        vEEffectParams.stringArrayOne = new ArrayList<>(Arrays.asList(strArr));
        vEEffectParams.stringArrayTwo = new ArrayList<>(Arrays.asList(strArr2));
        VELogUtil.w(TAG, "appendComposerNodes...");
        if (vEEffectParams.stringArrayOne.size() == i) {
            if (vEEffectParams.stringArrayTwo.size() == i) {
                return setVEEffectParams(vEEffectParams);
            }
            int i2 = flowCursor + 21;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                int i4 = 3 / 4;
            }
        }
        VELogUtil.e(TAG, "Nodes size=" + vEEffectParams.stringArrayOne.size() + ", tags size=" + vEEffectParams.stringArrayTwo.size() + ", but nodeNum=" + i);
        int i3 = flowCursor + 69;
        flowState = i3 % 128;
        int i5 = i3 % 2;
        return -100;
    }

    /**
     * Copies three arrays and two counts into the params and sends them without comparing sizes;
     * all three arrays must be non-null for Arrays.asList.
     */
    public int replaceComposerNodesWithTag(String[] strArr, int i, String[] strArr2, int i2, String[] strArr3) {
        VEEffectParams vEEffectParams = new VEEffectParams();
        vEEffectParams.TYPE = VEEffectParams.EFFECT_TYPE_REPLACE_COMPOSER_WITH_TAG;
        vEEffectParams.intValueOne = i;
        vEEffectParams.intValueTwo = i2;
        vEEffectParams.stringArrayOne = new ArrayList<>(Arrays.asList(strArr));
        vEEffectParams.stringArrayTwo = new ArrayList<>(Arrays.asList(strArr2));
        vEEffectParams.stringArrayThree = new ArrayList<>(Arrays.asList(strArr3));
        VELogUtil.w(TAG, "replaceComposerNodes...");
        int vEEffectParams2 = setVEEffectParams(vEEffectParams);
        int i4 = flowCursor + 91;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 51 / 0;
        }
        return vEEffectParams2;
    }

    /**
     * A null key returns -100.0 without asking the engine; otherwise operation 20 returns the
     * float read from Result in a second bundle, which is recycled afterwards.
     */
    public float getComposerNodeValue(String str, String str2) {
        int i = flowCursor + 45;
        flowState = i % 128;
        int i2 = i % 2;
        if (str2 == null) {
            int i3 = flowCursor + 43;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return -100.0f;
        }
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 20);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("node path", str);
        obtain.setString("node key", str2);
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        float f = obtain2.getFloat("Result");
        obtain2.recycle();
        return f;
    }

    /**
     * Operation 21 returns the current node paths as one string under Result.
     */
    public String getComposerNodePaths() {
        int i = flowState + 19;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 21);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        String string = obtain2.getString("Result");
        obtain2.recycle();
        int i3 = flowCursor + 89;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return string;
    }

    /**
     * Operation 36 updates several nodes at once from three parallel arrays; their lengths are not
     * compared with i here.
     */
    public int updateMultiComposerNodes(int i, String[] strArr, String[] strArr2, float[] fArr) {
        int i2 = flowCursor + 69;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 36);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("node num", i);
        obtain.setStringArray("node paths", strArr);
        obtain.setStringArray("node keys", strArr2);
        obtain.setFloatArray("values", fArr);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowState + 93;
        flowCursor = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 32 / 0;
        }
        return callEffectInterface;
    }

    /**
     * Operation 26 checks the new node path and key against the current nodes; the answer comes
     * back as an int array under checkComposerNodeExclusionRet.
     */
    public int[] checkComposerNodeExclusion(String str, String str2) {
        int i = flowCursor + 7;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 26);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("newNodePath", str);
        obtain.setString("nodeKey", str2);
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        int[] intArray = obtain2.getIntArray("checkComposerNodeExclusionRet");
        obtain2.recycle();
        int i3 = flowState + 23;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
        return intArray;
    }

    /**
     * Same query, with the old node path also supplied.
     */
    public int[] checkComposerNodeExclusion(String str, String str2, String str3) {
        int i = flowCursor + 63;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 26);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("newNodePath", str);
        obtain.setString("oldNodePath", str2);
        obtain.setString("nodeKey", str3);
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        int[] intArray = obtain2.getIntArray("checkComposerNodeExclusionRet");
        obtain2.recycle();
        int i3 = flowCursor + 91;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return intArray;
    }

    /**
     * Turns the params into a nested bundle, attaches it to operation 12 by handle under
     * ComposerParams, and recycles it only after the call, because the outer bundle refers to it
     * by handle.
     */
    public int setVEEffectParams(VEEffectParams vEEffectParams) {
        int i = flowCursor + 59;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 12);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        TEBundle from = TEBundleFactory.from(vEEffectParams);
        obtain.setHandle(COMPOSER_PARAMS, from.getHandle());
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        from.recycle();
        int i3 = flowCursor + 37;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return callEffectInterface;
    }

    /**
     * Without an image path only the key is sent. With a path, the image is decoded through the
     * Context's ContentResolver into a byte-buffer frame and sent with its width and height.
     * Returns -108 when VERuntime has no Context, -100 when decoding or frame creation fails, and
     * otherwise the engine's status.
     */
    public int animateImageToPreview(String str, String str2) {
        int i = flowState + 13;
        flowCursor = i % 128;
        TEBundle obtain;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 86);
            if (TextUtils.isEmpty(str2)) {
                obtain.setString("key", str);
                return this.mEffectInterface.callEffectInterface(obtain);
            }
        } else {
            obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 34);
            if (TextUtils.isEmpty(str2)) {
                obtain.setString("key", str);
                return this.mEffectInterface.callEffectInterface(obtain);
            }
        }
        Context context = VERuntime.getInstance().getContext();
        if (context == null) {
            return -108;
        }
        TEImageFactory.ImageInfo decodeFile = TEImageFactory.decodeFile(context.getContentResolver(), str2);
        if (decodeFile == null) {
            int i3 = flowState + 103;
            flowCursor = i3 % 128;
            int i4 = i3 % 2;
            return -100;
        }
        // The frame is created with timestamp 0; its backing ByteBuffer is what goes under data.
        VEFrame vEFrame = VEFrame.createByteBufferFrame(decodeFile.getBitmap(), 0L);
        if (vEFrame == null) {
            int i5 = flowCursor + 105;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            return -100;
        }
        obtain.setByteBuffer("data", ((VEFrame.ByteBufferFrame) vEFrame.getFrame()).getByteBuffer());
        obtain.setInt("width", vEFrame.getWidth());
        obtain.setInt("height", vEFrame.getHeight());
        obtain.setString("key", str);
        return this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Sends several keys with optional frames on operation 34. Null or empty keys return -100.
     * Frames are matched to keys by index up to the shorter list; each must be a non-null
     * ByteBufferFrame with a non-null buffer, else -100. Keys without a frame keep width and
     * height 0 and get no data entry. Example: 3 keys and 2 frames send data0 and data1 with
     * widths [w0, w1, 0].
     */
    public int animateImagesToPreview(List<String> list, List<VEFrame> list2) {
        if (list == null) {
            return -100;
        }
        int i = flowCursor + 101;
        flowState = i % 128;
        int i2 = i % 2;
        if (list.isEmpty()) {
            return -100;
        }
        int size = list.size();
        String[] strArr = new String[size];
        list.toArray(strArr);
        int[] iArr = new int[size];
        int[] iArr2 = new int[size];
        ByteBuffer[] byteBufferArr = new ByteBuffer[size];
        TEBundle obtain = TEBundle.obtain();
        if (list2 != null) {
            int i3 = flowCursor + 81;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            if (!list2.isEmpty()) {
                int i5 = flowCursor + 61;
                flowState = i5 % 128;
                int size2;
                int start;
                if (i5 % 2 == 0) {
                    size2 = list2.size();
                    start = 1;
                } else {
                    size2 = list2.size();
                    start = 0;
                }
                for (int i6 = start; i6 < size && i6 < size2; i6++) {
                    VEFrame vEFrame = list2.get(i6);
                    if (vEFrame == null) {
                        VELogUtil.e(TAG, "frame nullptr");
                        return -100;
                    } else if (!(vEFrame.getFrame() instanceof VEFrame.ByteBufferFrame)) {
                        VELogUtil.e(TAG, "Only support ByteBufferFrame");
                        return -100;
                    } else {
                        ByteBuffer byteBuffer = ((VEFrame.ByteBufferFrame) vEFrame.getFrame()).getByteBuffer();
                        if (byteBuffer == null) {
                            VELogUtil.e(TAG, "buffer nullptr");
                            return -100;
                        }
                        iArr[i6] = vEFrame.getWidth();
                        iArr2[i6] = vEFrame.getHeight();
                        // Buffers are keyed by index (data0, data1 and so on), matching positions
                        // in keys, widths and heights.
                        obtain.setByteBuffer("data" + i6, byteBuffer);
                    }
                }
            }
        }
        obtain.setInt(NAME_KEY, 34);
        obtain.setStringArray("keys", strArr);
        obtain.setIntArray("widths", iArr);
        obtain.setIntArray("heights", iArr2);
        return this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Acts only when face detection is installed in slot 0. It edits the stored param in place,
     * clears ForInit and sends it again with operation 9 to the saved native index, the same
     * request updateTrackAlgorithmParam builds. Without slot 0 the interval is not kept anywhere.
     */
    public void setDetectInterval(int i) {
        Pair pair = this.mAlgorithmMap.get(0);
        if (pair != null) {
            int intValue = (Integer) pair.second;
            VEFaceDetectExtParam vEFaceDetectExtParam = (VEFaceDetectExtParam) pair.first;
            vEFaceDetectExtParam.setForInit(false);
            vEFaceDetectExtParam.setDectectIntervalTime(i);
            TEBundle obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 9);
            obtain.setInt("AlgorithmIndex", intValue);
            TEBundle from = TEBundleFactory.from(vEFaceDetectExtParam);
            if (from != null) {
                obtain.setHandle(ALGORITHM_PARAM, from.getHandle());
                int i4 = flowCursor + 101;
                flowState = i4 % 128;
                int i5 = i4 % 2;
            }
            this.mEffectInterface.callEffectInterface(obtain);
            if (from != null) {
                int i6 = flowState + 15;
                flowCursor = i6 % 128;
                int i7 = i6 % 2;
                from.recycle();
            }
        }
    }

    public void setScanArea(float f, float f2, float f3, float f4) {
        int i = flowState + 107;
        flowCursor = i % 128;
        int i2 = i % 2;
        VELogUtil.d("VEEffect", "Not supported yet.");
        int i3 = flowCursor + 5;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Turning on installs an enigma-detect algorithm under slot 7, with a rectangle from (0, 0) of
     * width and height 1.0, decodeMultiple off and a sequence from 0 to Integer.MAX_VALUE. Turning
     * off removes slot 7 natively and from the map if present. mAlgorithmCount is not used for
     * this slot.
     */
    public void enableScan(boolean z, long j) {
        if (z) {
            int i = flowState + 75;
            flowCursor = i % 128;
            int i2 = i % 2;
            // Example: enableScan(true, -1) uses REQUIREMENT_ENIGMA_DETECT, while enableScan(true,
            // 0) keeps 0.
            if (j < 0) {
                j = VEEnigmaDetectAlgorithmParam.REQUIREMENT_ENIGMA_DETECT;
            }
            VEEnigmaDetectAlgorithmParam vEEnigmaDetectAlgorithmParam = new VEEnigmaDetectAlgorithmParam();
            vEEnigmaDetectAlgorithmParam.detectRectLeft = 0.0f;
            vEEnigmaDetectAlgorithmParam.detectRectTop = 0.0f;
            vEEnigmaDetectAlgorithmParam.detectRectWidth = 1.0f;
            vEEnigmaDetectAlgorithmParam.detectRectHeight = 1.0f;
            vEEnigmaDetectAlgorithmParam.enableDetectRect = true;
            vEEnigmaDetectAlgorithmParam.scanMode = 0;
            vEEnigmaDetectAlgorithmParam.detectRequirement = j;
            vEEnigmaDetectAlgorithmParam.codeType = 0;
            vEEnigmaDetectAlgorithmParam.decodeMultiple = false;
            addAlgorithm(vEEnigmaDetectAlgorithmParam, 0, 0, 0, Integer.MAX_VALUE, 7);
        } else if (this.mAlgorithmMap.containsKey(7)) {
            int key = 7;
            int i3 = flowCursor + 35;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                key = 62;
            }
            Pair pair = this.mAlgorithmMap.get(key);
            removeTrackAlgorithm((Integer) pair.second);
            this.mAlgorithmMap.remove(key);
        }
    }

    /**
     * Reads the latest scan result from the engine: null when the engine returns nothing,
     * otherwise the returned object cast to EnigmaResult.
     */
    public EnigmaResult getEnigmaResult() {
        EnigmaResult enigmaResult;
        int i = flowState + 27;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            TEBundle obtain = TEBundle.obtain();
            obtain.setInt(NAME_KEY, 109);
            obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
            Object callEffectInterfaceWithResult = this.mEffectInterface.callEffectInterfaceWithResult(obtain);
            if (callEffectInterfaceWithResult == null) {
                int i2 = flowCursor + 63;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
            enigmaResult = (EnigmaResult) callEffectInterfaceWithResult;
        } else {
            TEBundle obtain2 = TEBundle.obtain();
            obtain2.setInt(NAME_KEY, 104);
            obtain2.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
            Object callEffectInterfaceWithResult2 = this.mEffectInterface.callEffectInterfaceWithResult(obtain2);
            if (callEffectInterfaceWithResult2 == null) {
                int i4 = flowCursor + 63;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
            enigmaResult = (EnigmaResult) callEffectInterfaceWithResult2;
        }
        int i6 = flowCursor + 89;
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 29 / 0;
        }
        return enigmaResult;
    }

    /**
     * Looks up a frame by key and casts the engine's return value to VEFrame; a null return passes
     * through as null.
     */
    public VEFrame getFrameByKey(String str) {
        int i = flowCursor + 91;
        flowState = i % 128;
        TEBundle obtain;
        int interfaceName;
        if (i % 2 == 0) {
            obtain = TEBundle.obtain();
            interfaceName = 124;
        } else {
            obtain = TEBundle.obtain();
            interfaceName = 25;
        }
        obtain.setInt(NAME_KEY, interfaceName);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("FrameKey", str);
        return (VEFrame) this.mEffectInterface.callEffectInterfaceWithResult(obtain);
    }

    /**
     * Operation 33 with a features string; a non-zero status gives an empty string rather than
     * null, and the result bundle is recycled in both cases.
     */
    public String getResourceMultiViewTag(String str) {
        String str2;
        int i = flowState + 115;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 33);
        obtain.setString("Features", str);
        TEBundle obtain2 = TEBundle.obtain();
        if (this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2) == 0) {
            int i3 = flowState + 107;
            flowCursor = i3 % 128;
            int i4 = i3 % 2;
            str2 = obtain2.getString("Result");
        } else {
            int i5 = flowCursor + 77;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            str2 = "";
        }
        obtain2.recycle();
        return str2;
    }

    @Override
    public int addTrackFilter(int i, int i2, VEBaseFilterParam vEBaseFilterParam, int i3, int i4) {
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 1);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("TrackIndex", i2);
        obtain.setInt("TrackType", i);
        obtain.setString("FilterName", vEBaseFilterParam.filterName);
        obtain.setInt("SequenceIn", i3);
        obtain.setInt("SequenceOut", i4);
        obtain.setInt("FilterType", vEBaseFilterParam.filterType);
        obtain.setInt("FilterDurType", vEBaseFilterParam.filterDurationType);
        TEBundle from = TEBundleFactory.from(vEBaseFilterParam);
        if (from != null) {
            int i5 = flowCursor + 19;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            obtain.setHandle(FILTER_PARAM, from.getHandle());
        }
        // The nested param bundle is recycled only after the call that reads it.
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        if (from != null) {
            int i7 = flowState + 97;
            flowCursor = i7 % 128;
            if (i7 % 2 != 0) {
                from.recycle();
                ((Object) null).hashCode();
                throw null;
            }
            from.recycle();
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("filterType", vEBaseFilterParam.filterType);
            jSONObject.put("filterIndex", callEffectInterface);
            jSONObject.put("seqIn", i3);
            jSONObject.put("seqOut", i4);
            // Example: the engine returns 3, so filterIndex is 3 and resultCode 0; it returns -2,
            // so resultCode is -1.
            int i8 = -1;
            if (callEffectInterface >= 0) {
                int i9 = flowState + 87;
                flowCursor = i9 % 128;
                int i10 = i9 % 2;
                i8 = 0;
            }
            jSONObject.put("resultCode", i8);
            ApplogUtils.onEvent("dalrivio_event_recorder_switch_effect", jSONObject, "behavior");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return callEffectInterface;
    }

    @Override
    public int removeTrackFilter(int i) {
        int i2 = flowState + 97;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 2);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("FilterIndex", i);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowState + 15;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
        return callEffectInterface;
    }

    @Override
    public int updateTrackFilterTime(int i, int i2, int i3) {
        int i4 = flowCursor + 113;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 3);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("FilterIndex", i);
        obtain.setInt("SequenceIn", i2);
        obtain.setInt("SequenceOut", i3);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i6 = flowCursor + 123;
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 45 / 0;
        }
        return callEffectInterface;
    }

    @Override
    public int updateTrackFilterParam(int i, VEBaseFilterParam vEBaseFilterParam) {
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 4);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("FilterIndex", i);
        TEBundle from = TEBundleFactory.from(vEBaseFilterParam);
        if (from != null) {
            obtain.setHandle(FILTER_PARAM, from.getHandle());
        }
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        if (from != null) {
            int i2 = flowCursor + 45;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            from.recycle();
            if (i3 == 0) {
                int i6 = 72 / 0;
            }
            int i4 = flowCursor + 5;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
        return callEffectInterface;
    }

    @Override
    public <T> int setFilterParam(int i, String str, T t) {
        int i2 = flowCursor + 81;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt("FilterIndex", i);
        obtain.setInt(NAME_KEY, 6);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        TEBundle obtain2 = TEBundle.obtain();
        if ("filter in time offset".equals(str)) {
            int i4 = flowState + 65;
            flowCursor = i4 % 128;
            int i5 = i4 % 2;
            obtain2.setInt(str, ((Integer) t).intValue() * 1000);
        }
        obtain.setHandle(FILTER_PARAM, obtain2.getHandle());
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        if (obtain2 != null) {
            obtain2.recycle();
        }
        int i6 = flowState + 119;
        flowCursor = i6 % 128;
        int i7 = i6 % 2;
        return callEffectInterface;
    }

    @Override
    public int addTrackAlgorithm(int i, int i2, VEBaseAlgorithmParam vEBaseAlgorithmParam, int i3, int i4) {
        int i5 = flowState + 47;
        flowCursor = i5 % 128;
        int i6 = i5 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 7);
        obtain.setInt("TrackType", i);
        obtain.setInt("TrackIndex", i2);
        obtain.setInt("SequenceIn", i3);
        obtain.setInt("SequenceOut", i4);
        obtain.setString("AlgorithmName", vEBaseAlgorithmParam.getAlgorithmName());
        obtain.setInt("AlgorithmType", vEBaseAlgorithmParam.getAlgorithmType());
        obtain.setBool("ForInit", vEBaseAlgorithmParam.getForInit());
        TEBundle from = TEBundleFactory.from(vEBaseAlgorithmParam);
        if (from != null) {
            int i7 = flowCursor + 57;
            flowState = i7 % 128;
            int i8 = i7 % 2;
            obtain.setHandle(ALGORITHM_PARAM, from.getHandle());
        }
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        if (from != null) {
            from.recycle();
        }
        int i9 = flowState + 93;
        flowCursor = i9 % 128;
        int i10 = i9 % 2;
        return callEffectInterface;
    }

    @Override
    public int removeTrackAlgorithm(int i) {
        int i2 = flowCursor + 45;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 8);
        obtain.setInt("AlgorithmIndex", i);
        this.mEffectInterface.callEffectInterface(obtain);
        int i4 = flowState + 117;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    @Override
    public int updateTrackAlgorithmParam(int i, VEBaseAlgorithmParam vEBaseAlgorithmParam) {
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 9);
        obtain.setInt("AlgorithmIndex", i);
        TEBundle from = TEBundleFactory.from(vEBaseAlgorithmParam);
        if (from != null) {
            int i2 = flowState + 59;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {
                obtain.setHandle(ALGORITHM_PARAM, from.getHandle());
                ((Object) null).hashCode();
                throw null;
            }
            obtain.setHandle(ALGORITHM_PARAM, from.getHandle());
        }
        this.mEffectInterface.callEffectInterface(obtain);
        if (from != null) {
            int i3 = flowState + 49;
            flowCursor = i3 % 128;
            int i4 = i3 % 2;
            from.recycle();
        }
        return 0;
    }

    /**
     * Fills the scene-to-slot table, sets the 32 slot counters to zero and then joins
     * MessageCenter, so messages can arrive only after the tables exist.
     */
    private void init() {
        int i = flowState + 53;
        flowCursor = i % 128;
        int i2 = i % 2;
        this.mSceneAlgorithmMap.put(TEEffectScene.faceInfo.ordinal(), new Integer[]{0, 1, 2});
        this.mSceneAlgorithmMap.put(TEEffectScene.skeleton.ordinal(), new Integer[]{0, 3});
        // 32 matches ALGORITHM_NUM.
        this.mAlgorithmCount = new int[32];
        int i3 = 0;
        while (i3 < 32) {
            int i4 = flowCursor + 121;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                this.mAlgorithmCount[i3] = 0;
                i3 += 59;
                continue;
            }
            this.mAlgorithmCount[i3] = 0;
            i3++;
        }
        MessageCenter.addListener(this);
    }

    /**
     * Installs the algorithm and records (param, native index) under slot i5, replacing any
     * earlier entry for that slot. Argument order: param, track type, track index, sequence in,
     * sequence out, slot. It does not change mAlgorithmCount; callers adjust the counts
     * themselves.
     */
    private void addAlgorithm(VEBaseAlgorithmParam vEBaseAlgorithmParam, int i, int i2, int i3, int i4, int i5) {
        int addTrackAlgorithm = addTrackAlgorithm(i, i2, vEBaseAlgorithmParam, i3, i4);
        this.mAlgorithmMap.put(i5, new Pair<>(vEBaseAlgorithmParam, addTrackAlgorithm));
        VELogUtil.d(TAG, "add algorithm: " + vEBaseAlgorithmParam.getAlgorithmName());
        int i7 = flowState + 85;
        flowCursor = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Turns the gesture into a bundle through TEBundleFactory and sends it as pass-through
     * operation 23; when the factory returns null, a failure code is returned instead.
     */
    public int processGestureEvent(VEGesture vEGesture) {
        int i = flowState + 7;
        flowCursor = i % 128;
        int i2 = i % 2;
        TEBundle fromGestureEvent = TEBundleFactory.fromGestureEvent(vEGesture);
        if (fromGestureEvent == null) {
            int i3 = flowState + 53;
            flowCursor = i3 % 128;
            return i3 % 2 != 0 ? 99 : -100;
        }
        fromGestureEvent.setInt(NAME_KEY, 23);
        return this.mEffectInterface.callEffectInterface(fromGestureEvent);
    }

    /**
     * Builds a touch bundle from the pointer and i, stamps it with the current effect rotation,
     * sends operation 37 and returns the engine's processTouchEventResult, or false when no bundle
     * could be built.
     */
    public boolean processTouchEvent(VETouchPointer vETouchPointer, int i) {
        int i2 = flowState + 95;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        TEBundle fromTouchPointer = TEBundleFactory.fromTouchPointer(vETouchPointer, i);
        if (fromTouchPointer == null) {
            int i4 = flowCursor + 15;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        fromTouchPointer.setInt("EffectRotation", this.mEffectRotation);
        fromTouchPointer.setInt(NAME_KEY, 37);
        fromTouchPointer.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        TEBundle obtain = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(fromTouchPointer, obtain);
        boolean bool = obtain.getBool("processTouchEventResult");
        obtain.recycle();
        return bool;
    }

    /**
     * Operation 38 asks whether a recognizer exists for the gesture type, which is sent as its
     * enum ordinal.
     */
    public boolean isGestureRegistered(VEGestureEvent vEGestureEvent) {
        int i = flowCursor + 67;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 38);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("ProcessTouchEventType", vEGestureEvent.ordinal());
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        boolean bool = obtain2.getBool("isGestureRegisteredResult");
        obtain2.recycle();
        int i2 = flowCursor + 47;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bool;
    }

    /**
     * Operation 39 suspends or resumes the recognizer for one gesture type and returns the
     * engine's boolean.
     */
    public boolean suspendGestureRecognizer(VEGestureEvent vEGestureEvent, boolean z) {
        int i = flowCursor + 103;
        flowState = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 39);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setInt("ProcessTouchEventType", vEGestureEvent.ordinal());
        obtain.setBool("Suspend", z);
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        boolean bool = obtain2.getBool("suspendGestureRecognizerResult");
        obtain2.recycle();
        int i2 = flowState + 77;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 73 / 0;
        }
        return bool;
    }

    /**
     * Operation 35 returns the engine's handler as a long read from EffectHandler.
     */
    public long getEffectHandler() {
        int i = flowState + 89;
        flowCursor = i % 128;
        int i1 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 35);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        TEBundle obtain2 = TEBundle.obtain();
        this.mEffectInterface.callEffectInterfaceWithResult(obtain, obtain2);
        long j = obtain2.getLong("EffectHandler");
        obtain2.recycle();
        int i2 = flowCursor + 5;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return j;
    }

    /**
     * Operation 42 with a path and separate male and female opacity values.
     */
    public void setExternalFaceMakeupOpacity(String str, float f, float f2) {
        int i = flowCursor + 107;
        flowState = i % 128;
        int i2 = i % 2;
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 42);
        obtain.setInt(ENGINE_TYPE_KEY, TEEffectEngineType.normal.ordinal());
        obtain.setString("path", str);
        obtain.setFloat("maleOpacity", f);
        obtain.setFloat("femaleOpacity", f2);
        this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 89;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sends safe areas with operation 45. Each area becomes a nested bundle attached under its
     * index as a string key ("0", "1" and so on), SafeAreaSize holds the count, and all nested
     * bundles are recycled after the call. A null array sends SafeAreaSize 0. Example: two areas
     * give keys "0" and "1" and a size of 2.
     */
    public int setSafeArea(int i, VESafeAreaParams[] vESafeAreaParamsArr) {
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt("SafeType", i);
        int count = 0;
        if (vESafeAreaParamsArr != null) {
            int length = vESafeAreaParamsArr.length;
            TEBundle[] tEBundleArr = new TEBundle[length];
            int i2 = flowState + 99;
            flowCursor = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 0; i4 < length; i4++) {
                VESafeAreaParams vESafeAreaParams = vESafeAreaParamsArr[i4];
                TEBundle from = TEBundleFactory.from(vESafeAreaParams);
                // The per-area key is lower-case safetype, while the outer bundle uses SafeType.
                from.setInt("safetype", vESafeAreaParams.safeType);
                from.setFloat("left", vESafeAreaParams.left);
                from.setFloat("top", vESafeAreaParams.top);
                from.setFloat("right", vESafeAreaParams.right);
                from.setFloat("bottom", vESafeAreaParams.bottom);
                obtain.setHandle(String.valueOf(i4), from.getHandle());
                tEBundleArr[i4] = from;
                int i5 = flowCursor + 37;
                flowState = i5 % 128;
                int i6 = i5 % 2;
            }
            obtain.setInt("SafeAreaSize", length);
            obtain.setInt(NAME_KEY, 45);
            int result = this.mEffectInterface.callEffectInterface(obtain);
            while (count < length) {
                int i8 = flowCursor + 43;
                flowState = i8 % 128;
                if (i8 % 2 == 0) {
                    tEBundleArr[count].recycle();
                    count += 51;
                    continue;
                }
                tEBundleArr[count].recycle();
                count++;
            }
            count = length;
            return result;
        }
        obtain.setInt("SafeAreaSize", count);
        obtain.setInt(NAME_KEY, 45);
        return this.mEffectInterface.callEffectInterface(obtain);
    }

    /**
     * Sends the DefaultAudioDevice switch; InterfaceDef lists 47 for this operation.
     */
    public int setAudioDeviceType(boolean z) {
        int i = flowState + 107;
        flowCursor = i % 128;
        TEBundle obtain;
        int i2;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setBool("DefaultAudioDevice", z);
            i2 = 11;
        } else {
            obtain = TEBundle.obtain();
            obtain.setBool("DefaultAudioDevice", z);
            i2 = 47;
        }
        obtain.setInt(NAME_KEY, i2);
        int callEffectInterface = this.mEffectInterface.callEffectInterface(obtain);
        int i3 = flowCursor + 57;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return callEffectInterface;
    }

    /**
     * Returns the rotation last stored by setEffectRotation, 0 until it is first set.
     */
    public int getEffectRotation() {
        int i = flowCursor + 115;
        flowState = i % 128;
        int i2 = i % 2;
        int i3 = this.mEffectRotation;
        int i4 = flowState + 15;
        flowCursor = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    /**
     * Only stores the value; it reaches the engine with the next processTouchEvent.
     */
    public void setEffectRotation(int i) {
        int i2 = flowState + 59;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        this.mEffectRotation = i;
        int i4 = flowCursor + 81;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void setARCoreParam(VEARCoreParam vEARCoreParam) {
        int i = flowState + 61;
        flowCursor = i % 128;
        TEBundle obtain;
        int interfaceName;
        if (i % 2 != 0) {
            obtain = TEBundle.obtain();
            obtain.setBool("isEnableARCore", vEARCoreParam.isEnableARCore());
            interfaceName = 96;
        } else {
            obtain = TEBundle.obtain();
            obtain.setBool("isEnableARCore", vEARCoreParam.isEnableARCore());
            interfaceName = 48;
        }
        obtain.setInt(NAME_KEY, interfaceName);
        this.mEffectInterface.callEffectInterface(obtain);
    }

    @Override
    public void regBachAlgorithmCallback(List<VEBachAlgorithmCallback> list) {
        this.mEffectInterface.regBachAlgorithmCallback(list);
        TEBundle obtain = TEBundle.obtain();
        obtain.setInt(NAME_KEY, 49);
        int[] iArr = new int[list.size()];
        int i2 = flowState + 97;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
        for (int i4 = 0; i4 < list.size(); i4++) {
            VEBachAlgorithmCallback vEBachAlgorithmCallback = list.get(i4);
            iArr[i4] = vEBachAlgorithmCallback.getAlgorithmType().ordinal();
            int i5 = flowState + 51;
            flowCursor = i5 % 128;
            int i6 = i5 % 2;
        }
        obtain.setIntArray("CallbackTypes", iArr);
        this.mEffectInterface.callEffectInterface(obtain);
    }

    @Override
    public void unregBachAlgorithmCallback() {
        int i = flowCursor + 35;
        flowState = i % 128;
        int i2 = i % 2;
        this.mEffectInterface.unregBachAlgorithmCallback();
        int i3 = flowState + 79;
        flowCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Assigns the key read by decryptString.
     */
    static void initDecryptKey() {
        decryptKey = -2651756847241836306L;
    }

    /**
     * Public name for the only key setFilterParam handles.
     */
    public interface Key {
        public static final String FILTER_IN_TIME_OFFSET = "filter in time offset";
    }

    /**
     * Operation numbers written under NAME_KEY. The methods above write the numbers as literals,
     * so changing a value here changes nothing unless the matching literal is changed too.
     */
    static class InterfaceDef {
        public static final int addTrackAlgorithm = 7;
        public static final int addTrackFilter = 1;
        public static final int animateImageToPreview = 34;
        public static final int appendComposerNodes = 17;
        public static final int checkComposerNodeExclusion = 26;
        public static final int enableEffectAmazing = 30;
        public static final int enableFaceBeautifyDetect = 43;
        public static final int getComposerNodePaths = 21;
        public static final int getComposerNodeValue = 20;
        public static final int getEffectHandler = 35;
        public static final int getEnigmaResult = 104;
        public static final int getFilterIntensity = 5;
        public static final int getFrameByKey = 25;
        public static final int getResourceMultiViewTag = 33;
        public static final int handleEffectAudio = 46;
        public static final int initFaceBeautifyDetectExtParam = 44;
        public static final int isGestureRegistered = 38;
        public static final int notifyRecorder = 32;
        /**
         * Operation 23 carries many unrelated settings; the named entries in each bundle identify
         * which one is meant.
         */
        public static final int passThroughToEffect = 23;
        public static final int pauseEffectAudio = 27;
        public static final int processTouchEvent = 37;
        public static final int reloadComposerNodes = 16;
        public static final int removeComposerNodes = 18;
        public static final int removeTrackAlgorithm = 8;
        public static final int removeTrackFilter = 2;
        public static final int replaceComposerNodes = 19;
        public static final int sendEffectMsg = 24;
        public static final int sendEffectMsgWithData = 50;
        public static final int setARCoreParam = 48;
        public static final int setAlgorithmPreConfig = 52;
        public static final int setAudioDeviceType = 47;
        public static final int setBachAlgorithmCallbacks = 49;
        public static final int setBgmMute = 41;
        /**
         * Shared by every callback toggle; FlagType picks the callback.
         */
        public static final int setCallbackFlag = 10;
        public static final int setComposerMode = 11;
        public static final int setComposerNodes = 15;
        public static final int setComposerResourcePath = 13;
        public static final int setEffectBgmEnable = 28;
        public static final int setEffectCacheString = 29;
        public static final int setExternalOpacity = 42;
        public static final int setFilterParam = 6;
        public static final int setMusicNode = 40;
        public static final int setRenderCacheTexture = 31;
        public static final int setSafeArea = 45;
        public static final int setVEEffectParams = 12;
        public static final int slamGetTextMaxCount = 103;
        public static final int slamNotifyHideKeyBoard = 101;
        public static final int slamSetInputText = 100;
        public static final int slamSetLanguage = 102;
        public static final int suspendGestureRecognizer = 39;
        public static final int updateAlgorithmRuntimeParam = 51;
        public static final int updateComposerNode = 14;
        public static final int updateMultiComposerNodes = 36;
        public static final int updateRotation = 22;
        public static final int updateTrackAlgorithmParam = 9;
        public static final int updateTrackFilterParam = 4;
        public static final int updateTrackFilterTime = 3;

        /**
         * Holder of constants only; the private constructor prevents instances.
         */
        private InterfaceDef() {
        }
    }

    public interface VEFrameEffect {
        public static final long EFFECT_BLUR = 1;
        public static final long EFFECT_NONE = 0;
    }

    /**
     * Ordinals serve as keys in mSceneSet and mSceneAlgorithmMap; both are built from the same
     * ordinals inside this class.
     */
    enum TEEffectScene {
        faceInfo,
        skeleton
    }

    /**
     * Ordinals are sent as FlagType numbers, so reordering or inserting constants changes the
     * numbers the engine receives.
     */
    enum TEFlagType {
        faceInfo,
        faceExtFlag,
        detectListenerFlag,
        smartBeautyFlag,
        arSlamBitmap,
        arSlamContent,
        landMarkDetectFlag,
        stickerRequestFlag,
        effectAlgorithmInfo,
        skeletonDetectFlag
    }

    /**
     * Only normal, ordinal 0, is sent by this class; reordering would change that number.
     */
    enum TEEffectEngineType {
        normal,
        amazing
    }
}
