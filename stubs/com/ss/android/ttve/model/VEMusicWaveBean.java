package com.ss.android.ttve.model;

/**
 * Stand-in for the ByteDance VE SDK (not served by any registry): the waveform VEUtils.getMusicWaveData
 * answers, one value per point. Members are the ones callers use.
 */
public class VEMusicWaveBean {
    private float[] waveBean;

    public float[] getWaveBean() {
        return waveBean;
    }
}
