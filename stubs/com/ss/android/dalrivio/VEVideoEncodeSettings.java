/*
 * The Builder fills one instance and every build returns it; there are no getters and the stub
 * recorder's init ignores its video settings, so these values reach no encoder.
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
public class VEVideoEncodeSettings {
    int usage;
    int width;
    int height;
    boolean supportHwEnc;
    boolean recordingMp4;
    int fps;
    int bps;
    int gopSize;
    int resizeMode;
    int swCrf;
    ENCODE_PROFILE encodeProfile = ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN;
    String externalSettings;

    public static class Builder {
        private final VEVideoEncodeSettings settings = new VEVideoEncodeSettings();

        public Builder() {}
        public Builder(int usage) { settings.usage = usage; }
        public Builder setVideoRes(int width, int height) { settings.width = width; settings.height = height; return this; }
        public Builder setSupportHwEnc(boolean value) { settings.supportHwEnc = value; return this; }
        public Builder enableRecordingMp4(boolean value) { settings.recordingMp4 = value; return this; }
        public Builder setFps(int value) { settings.fps = value; return this; }
        public Builder setBps(int value) { settings.bps = value; return this; }
        public Builder setGopSize(int value) { settings.gopSize = value; return this; }
        public Builder setEncodeProfile(ENCODE_PROFILE value) { settings.encodeProfile = value; return this; }
        public Builder setResizeMode(int value) { settings.resizeMode = value; return this; }
        public Builder setExternalSettings(String value) { settings.externalSettings = value; return this; }
        public Builder setSWCRF(int value) { settings.swCrf = value; return this; }
        public VEVideoEncodeSettings build() { return settings; }
    }
    public enum ENCODE_PROFILE {
        ENCODE_PROFILE_UNKNOWN, ENCODE_PROFILE_BASELINE, ENCODE_PROFILE_MAIN, ENCODE_PROFILE_HIGH
    }
}
