/*
 * Replaces the base recorder's internal recorder with a factory-built extra recorder, and exposes
 * a face clustering result read from it. Each constructor only forwards its arguments to the
 * matching superclass constructor. getTERecorder hands back the recorder made by
 * TEExtraRecordFactory, and getFaceClustingResult reaches it through mRecorder.
 */
package com.ss.android.dalrivio;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.android.dalrivio.render.VERenderView;
import com.ss.android.dalrivio.runtime.VERecorderResManager;

public class VEExtraRecorder extends VERecorder {

    private static final String TAG = "VEExtraRecorder";

    public VEExtraRecorder(VERecorderResManager resManager, Context context, VERenderView renderView) {
        super(resManager, context, renderView);
    }

    public VEExtraRecorder(VERecorderResManager resManager, Context context) {
        super(resManager, context);
    }

    public VEExtraRecorder(String licenseBag, Context context) throws VEException {
        super(licenseBag, context);
    }

    public VEExtraRecorder(String licenseBag, Context context, VERenderView renderView) throws VEException {
        super(licenseBag, context, renderView);
    }

    public VEExtraRecorder(String licenseBag, Activity activity, SurfaceView surfaceView) throws VEException {
        super(licenseBag, activity, surfaceView);
    }

    public VEExtraRecorder(String licenseBag, Activity activity, TextureView textureView) throws VEException {
        super(licenseBag, activity, textureView);
    }

    public VEExtraRecorder(String licenseBag, Context context, SurfaceView surfaceView) throws VEException {
        super(licenseBag, context, surfaceView);
    }

    public VEExtraRecorder(String licenseBag, Context context, TextureView textureView) throws VEException {
        super(licenseBag, context, textureView);
    }

    @Override
    protected TERecorderBase getTERecorder(Context context, VERenderView renderView) {
        // Passes the inherited mResManager along with the given context and render view, so the
        // created recorder shares the resource manager this instance holds.
        return TEExtraRecordFactory.create(context, mResManager, renderView);
    }

    /**
     * Casts the inner recorder of mRecorder; if that inner object is not a
     * TEExtraMediaRecordPresenter, the cast throws ClassCastException.
     */
    private TEExtraMediaRecordPresenter getRecorder() {
        return (TEExtraMediaRecordPresenter)mRecorder.getInternalRecorder();
    }

    /**
     * Queries the presenter, logs the value at warning level, and returns it unchanged.
     */
    public boolean getFaceClustingResult() {
        boolean result = getRecorder().getFaceClustingResult();
        VELogUtil.w(TAG, "getFaceClustingResult:" + result);
        return result;
    }
}
