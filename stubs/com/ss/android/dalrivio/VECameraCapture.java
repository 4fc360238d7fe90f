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
public class VECameraCapture implements com.ss.android.dalrivio.camera.ICameraCapture {
    private VECameraSettings settings;
    private VEListener.VECameraStateExtListener stateListener;
    private VERecorder.VECameraZoomListener zoomListener;
    private ShaderZoomListener shaderZoomListener;
    private boolean opened;
    private VECameraSettings.CAMERA_FLASH_MODE flashMode = VECameraSettings.CAMERA_FLASH_MODE.CAMERA_FLASH_OFF;
    private int exposureCompensation;
    private float zoom;

    /** Called with the shader zoom step once queryShaderZoomAbility runs. */
    public interface ShaderZoomListener {
        void getShaderStep(float step);
    }

    public int init(Context context, VECameraSettings settings) {
        this.settings = settings;
        return 0;
    }

    /** No device camera here: opening always succeeds and tells the state listener so. */
    public int open() {
        opened = true;
        if (stateListener != null) stateListener.cameraOpenSuccess();
        return 0;
    }

    public void close() { opened = false; }
    public void destroy() { opened = false; stateListener = null; zoomListener = null; shaderZoomListener = null; }
    public void stopPreview() {}
    public boolean isOpened() { return opened; }

    public int switchCamera() {
        if (settings != null) {
            settings.facing = settings.facing == VECameraSettings.CAMERA_FACING_ID.FACING_BACK
                    ? VECameraSettings.CAMERA_FACING_ID.FACING_FRONT : VECameraSettings.CAMERA_FACING_ID.FACING_BACK;
        }
        return 0;
    }

    public int switchFlashMode(VECameraSettings.CAMERA_FLASH_MODE mode) { flashMode = mode; return 0; }
    public VECameraSettings.CAMERA_FLASH_MODE getFlashMode() { return flashMode; }
    public void setExposureCompensation(int value) { exposureCompensation = value; }

    /** The range of a camera with no exposure compensation. */
    public com.ss.android.ttvecamera.TECameraSettings.ExposureCompensationInfo getCameraECInfo() {
        return new com.ss.android.ttvecamera.TECameraSettings.ExposureCompensationInfo();
    }

    public int focusAtPoint(VEFocusSettings settings) { return opened ? 0 : -1; }

    public int startZoom(float value) {
        zoom = value;
        if (zoomListener != null) zoomListener.onChange(0, value, true);
        return 0;
    }

    public void setCameraStateListener(VEListener.VECameraStateExtListener listener) { stateListener = listener; }
    public void setZoomListener(VERecorder.VECameraZoomListener listener) { zoomListener = listener; }
    public void setShaderZoomListener(ShaderZoomListener listener) { shaderZoomListener = listener; }

    /** No shader zoom here: the step is 0. */
    public void queryShaderZoomAbility() {
        if (shaderZoomListener != null) shaderZoomListener.getShaderStep(0f);
    }

    /** A camera without zoom support. */
    public void queryZoomAbility() {
        if (zoomListener != null) zoomListener.onZoomSupport(0, false, false, 0f, Collections.<Integer>emptyList());
    }
}
