/*
 * The Builder fills one instance and every build returns that same object; only render size and
 * record content type have getters, and the other flags are stored without any reader.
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
public class VEPreviewSettings {
    public enum VERecordContentType { RecordOriginContent, RecordEffectContent, RecordIntermediateContent, RecordFullContent }

    VESize renderSize;
    boolean blockRenderExit;
    boolean checkStatusWhenStopPreview;
    VERecordContentType recordContentType = VERecordContentType.RecordFullContent;
    boolean threeBuffer;
    boolean effectRT;
    boolean followShotIndependentThread;

    public VESize getRenderSize() { return renderSize; }
    public VERecordContentType getRecordContentType() { return recordContentType; }

    public static class Builder {
        private final VEPreviewSettings settings = new VEPreviewSettings();

        public Builder setRenderSize(VESize size) { settings.renderSize = size; return this; }
        public Builder blockRenderExit(boolean value) { settings.blockRenderExit = value; return this; }
        public Builder enableCheckStatusWhenStopPreview(boolean value) { settings.checkStatusWhenStopPreview = value; return this; }
        public Builder setRecordContentType(VERecordContentType type) { settings.recordContentType = type; return this; }
        public Builder enable3buffer(boolean value) { settings.threeBuffer = value; return this; }
        public Builder enableEffectRT(boolean value) { settings.effectRT = value; return this; }
        public Builder enableFollowShotIndependentThread(boolean value) { settings.followShotIndependentThread = value; return this; }
        public VEPreviewSettings build() { return settings; }
    }
}
