package com.ss.android.ttve.model;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;

/**
 * Stand-in for the ByteDance VE SDK (recorder, editor, camera, effect engine; not served by any registry): a plain engine that lets its callers run. Members are the ones callers use.
 */
public class VEWaveformVisualizer {
    /** Waveform flags, or-ed: the peak of each sample window, the mean over the channels. */
    public static final int SampleMax = 1;
    public static final int MultiChannelMean = 1 << 1;
}
