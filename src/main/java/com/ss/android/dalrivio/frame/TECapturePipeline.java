/*
 * Carries the settings for one camera capture stream: frame size, pixel format, listener, target
 * SurfaceTexture, and preview and landscape flags. The constructors differ in which fields they
 * fill, and unset fields keep Java defaults (null or false). Callers then read the settings back
 * through getters. isValid decides whether the stream is usable, and it depends only on the size
 * and listener.
 */
package com.ss.android.dalrivio.frame;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ttvecamera.provider.TECameraProvider;

public class TECapturePipeline {
    TEFrameSizei mSize;
    TECameraFrame.ETEPixelFormat mFormat;
    CaptureListener mCaptureListener;
    SurfaceTexture mSurfaceTexture;
    boolean mIsPreview;
    boolean mIsFrameLandscape;
    /**
     * Public and never read or written by this class. Callers set and test it directly.
     */
    public boolean mIsCurrentFirstFrame;

    /**
     * Adds frame-size and new-texture callbacks on top of the provider listener's callbacks.
     */
    public interface CaptureListener extends TECameraProvider.CaptureListener {
        void onFrameSize(TEFrameSizei size);

        void onNewSurfaceTexture(SurfaceTexture texture);
    }

    /**
     * Extends the base listener with a texture callback that also reports the preview flag, plus a
     * hook for extra per-frame data passed as an untyped Object.
     */
    public interface CaptureListenerWithAR extends CaptureListener {
        void onNewSurfaceTexture(SurfaceTexture texture, boolean isPreview);

        void onExtFrameDataAttached(Object data);
    }

    public TECapturePipeline(TECameraFrame.ETEPixelFormat format, TEFrameSizei size, CaptureListener captureListener, SurfaceTexture surfaceTexture) {
        mFormat = format;
        mSize = size;
        mCaptureListener = captureListener;
        mSurfaceTexture = surfaceTexture;
    }

    public TECapturePipeline(TECameraFrame.ETEPixelFormat format, TEFrameSizei size, CaptureListener captureListener, boolean isPreview, SurfaceTexture surfaceTexture) {
        mFormat = format;
        mSize = size;
        mCaptureListener = captureListener;
        mIsPreview = isPreview;
        mSurfaceTexture = surfaceTexture;
    }

    /**
     * No listener is set here, so isValid returns false until setCaptureListener is called, and
     * mIsPreview stays false.
     */
    public TECapturePipeline(TECameraFrame.ETEPixelFormat format, TEFrameSizei size, SurfaceTexture surfaceTexture) {
        mFormat = format;
        mSize = size;
        mSurfaceTexture = surfaceTexture;
    }

    public TECameraFrame.ETEPixelFormat getFormat() {
        return mFormat;
    }

    public TEFrameSizei getSize() {
        return mSize;
    }

    /**
     * Passing null, or a size with a zero dimension, makes isValid return false.
     */
    public void setSize(TEFrameSizei size) {
        mSize = size;
    }

    public CaptureListener getCaptureListener() {
        return mCaptureListener;
    }

    public void setCaptureListener(CaptureListener captureListener) {
        mCaptureListener = captureListener;
    }

    public boolean isPreview() {
        return mIsPreview;
    }

    public boolean isValid() {
        // For example, 1280x720 with a listener gives true, while 0x720, a null size, or a missing
        // listener each give false.
        return mSize != null && mSize.width > 0 && mSize.height > 0 && mCaptureListener != null;
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public boolean isFrameLandscape() {
        return mIsFrameLandscape;
    }

    public void setFrameLandscape(boolean frameLandscape) {
        mIsFrameLandscape = frameLandscape;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
    }
}
