/*
 * Carries the inputs for building a video sequence: segment ids, video and audio file paths and
 * info strings, trim points, canvas and transition params, and speeds, all as public arrays.
 * Nothing checks that the arrays are non-null or of equal length. toString prints only the fields
 * that the seven-argument constructor sets.
 */
package com.bytedance.ies.talnenor.veadapter;

import com.ss.android.dalrivio.filterparam.VETransitionFilterParam;

import java.util.Arrays;

public class VideoData {
    public String[] segmentIds;
    public String[] videoFilePaths;
    public String[] audioFilePaths;

    public String[] videoFileInfos;
    public String[] audioFileInfos;

    public int[] vTrimIn;
    public int[] vTrimOut;

    public int[] aTrimIn;
    public int[] aTrimOut;

    public CanvasParam[] veCanvasFilterParams;

    public VETransitionFilterParam[] veTransitionFilterParams;

    public float[] speed;

    public VideoData() {
    }

    /**
     * Stores the seven given arrays by reference, so later changes to the caller's arrays show
     * through here; the audio paths, both info arrays and the audio trims stay null.
     */
    public VideoData(String[] segmentIds,
                     String[] videoFilePaths,
                     int[] vTrimIn,
                     int[] vTrimOut,
                     CanvasParam[] veCanvasFilterParams,
                     VETransitionFilterParam[] veTransitionFilterParams,
                     float[] speed) {
        this.segmentIds = segmentIds;
        this.videoFilePaths = videoFilePaths;
        this.vTrimIn = vTrimIn;
        this.vTrimOut = vTrimOut;
        this.veCanvasFilterParams = veCanvasFilterParams;
        this.veTransitionFilterParams = veTransitionFilterParams;
        this.speed = speed;
    }

    /**
     * Arrays.toString prints "null" for a null array; CanvasParam does not override toString, so
     * its entries print as class name and hash.
     */
    @Override
    public String toString() {
        return "VideoData{" +
            "segmentIds=" + Arrays.toString(segmentIds) +
            ", videoFilePaths=" + Arrays.toString(videoFilePaths) +
            ", vTrimIn=" + Arrays.toString(vTrimIn) +
            ", vTrimOut=" + Arrays.toString(vTrimOut) +
            ", veCanvasFilterParams=" + Arrays.toString(veCanvasFilterParams) +
            ", veTransitionFilterParams=" + Arrays.toString(veTransitionFilterParams) +
            ", speed=" + Arrays.toString(speed) +
            '}';
    }
}
