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

    public static class Builder {
        private final VEVideoEncodeSettings settings = new VEVideoEncodeSettings();

        public Builder() {}
        public Builder(int usage) { settings.usage = usage; }
        public Builder setVideoRes(int width, int height) { settings.width = width; settings.height = height; return this; }
        public Builder setSupportHwEnc(boolean value) { settings.supportHwEnc = value; return this; }
        public Builder enableRecordingMp4(boolean value) { settings.recordingMp4 = value; return this; }
        public VEVideoEncodeSettings build() { return settings; }
    }
    public static class ENCODE_PROFILE {
        public static final int ENCODE_PROFILE_BASELINE = 0;
        public static final int ENCODE_PROFILE_HIGH = 0;
        public static final int ENCODE_PROFILE_MAIN = 0;
        public static final VEVideoEncodeSettings.ENCODE_PROFILE ENCODE_PROFILE_UNKNOWN = null;
    }
}
