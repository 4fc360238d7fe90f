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
public class VECameraSettings {
    public enum CAMERA_FACING_ID { FACING_BACK, FACING_FRONT }
    public enum CAMERA_FLASH_MODE { CAMERA_FLASH_OFF, CAMERA_FLASH_ON, CAMERA_FLASH_TORCH, CAMERA_FLASH_AUTO }
    public enum CAMERA_TYPE { NULL, TYPE1, TYPE2 }

    CAMERA_TYPE type = CAMERA_TYPE.TYPE1;
    CAMERA_FACING_ID facing = CAMERA_FACING_ID.FACING_BACK;
    int previewWidth;
    int previewHeight;

    public CAMERA_TYPE getCameraType() { return type; }
    public CAMERA_FACING_ID getCameraFacing() { return facing; }

    public static class Builder {
        private final VECameraSettings settings = new VECameraSettings();

        public Builder setCameraType(CAMERA_TYPE type) { settings.type = type; return this; }
        public Builder setCameraFacing(CAMERA_FACING_ID facing) { settings.facing = facing; return this; }
        public Builder setPreviewSize(int width, int height) { settings.previewWidth = width; settings.previewHeight = height; return this; }
        public VECameraSettings build() { return settings; }
    }
}
