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
public class VEUtils {
    /** No decoder here: no frame is delivered; the result is an error code. */
    public static int getVideoFrames2(String path, int[] ptsMs, int width, int height, boolean precise,
            VEFrameAvailableListener listener) {
        return -1;
    }

    /** No muxer here: nothing is joined; the result is an error code. */
    public static int concatVideo(String[] inputs, String output) {
        return -1;
    }

    /** The best audio stream of a video written to output: no demuxer here, nothing is written (null). */
    public static String getFileBestStreamAudio(String input, String output) {
        return null;
    }

    /** The waveform of an audio file: the engine decodes nothing here, so there is none (null). */
    public static com.ss.android.ttve.model.VEMusicWaveBean getMusicWaveData(String path, int flags, int pointCount) {
        return null;
    }
}
