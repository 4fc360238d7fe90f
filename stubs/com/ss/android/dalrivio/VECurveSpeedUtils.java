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
public class VECurveSpeedUtils {
    private final float[] seqXs;
    private final float[] ys;

    public VECurveSpeedUtils(float[] seqXs, float[] ys) {
        this.seqXs = seqXs;
        this.ys = ys;
    }

    /** Mean speed over the sequence: the speed curve integrated over the normalised sequence axis. */
    public float getAveCurveSpeed() {
        float sum = 0;
        for (int i = 1; i < seqXs.length && i < ys.length; i++) {
            sum += (seqXs[i] - seqXs[i - 1]) * (ys[i] + ys[i - 1]) / 2;
        }
        return sum > 0 ? sum : 1;
    }

    /** Maps speed points given on the normalised source (trim) axis onto the normalised sequence axis. */
    public static float[] transferTrimPointXtoSeqPointX(float[] xs, float[] ys) {
        float[] seq = new float[xs.length];
        for (int i = 1; i < xs.length; i++) {
            float speed = (ys[i] + ys[i - 1]) / 2;
            seq[i] = seq[i - 1] + (speed > 0 ? (xs[i] - xs[i - 1]) / speed : 0);
        }
        float total = xs.length > 0 ? seq[xs.length - 1] : 0;
        for (int i = 0; total > 0 && i < seq.length; i++) {
            seq[i] /= total;
        }
        return seq;
    }
}
