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
    public static class Builder {
        public Builder() {}
        public Builder(int a0) {}
        public Object build() { return null; }
        public VEAudioEncodeSettings Build() { return new VEAudioEncodeSettings(); }
        public void setSWCRF(int a0) {}
        public static Object setSampleRate(int a0) { return null; }
        public Object setVideoRes(int a0, int a1) { return null; }
    }
    public static class ENCODE_STANDARD {
        public static final int ENCODE_STANDARD_AAC = 0;
    }
}
