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
public class VEAudioEncodeSettings {
    int sampleRate;
    int channelCount;
    ENCODE_STANDARD codec = ENCODE_STANDARD.ENCODE_STANDARD_AAC;

    public static class Builder {
        private final VEAudioEncodeSettings settings = new VEAudioEncodeSettings();

        public Builder() {}
        public Builder setSampleRate(int value) { settings.sampleRate = value; return this; }
        public Builder setChannelCount(int value) { settings.channelCount = value; return this; }
        public Builder setCodec(ENCODE_STANDARD value) { settings.codec = value; return this; }
        public VEAudioEncodeSettings Build() { return settings; }
    }
    public enum ENCODE_STANDARD {
        ENCODE_STANDARD_AAC
    }
}
