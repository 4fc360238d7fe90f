/*
 * Holds the settings for a capture stream whose pixel format is fixed to PIXEL_FORMAT_BUFFER,
 * except in the constructor that takes a format. It keeps its own SurfaceTexture reference and an
 * optional image reader count. Validity is left entirely to the base class.
 */
package com.ss.android.dalrivio.frame;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

public class TEBufferCapturePipeline extends TECapturePipeline {
    /**
     * This field is separate from the base class field of the same name. The base
     * setSurfaceTexture updates only the base field, so getSurfaceTexture here keeps returning the
     * texture given to the constructor.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Stays 0 unless the constructor that takes a count is used. There is no setter, so the value
     * is fixed once the object is built.
     */
    private int mImageReaderCount = 0;

    public TEBufferCapturePipeline(TEFrameSizei size, TECapturePipeline.CaptureListener captureListener, SurfaceTexture surfaceTexture) {
        super(TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_BUFFER, size, captureListener, surfaceTexture);
        mSurfaceTexture = surfaceTexture;
    }

    public TEBufferCapturePipeline(TEFrameSizei size, TECapturePipeline.CaptureListener captureListener, boolean isPreview, SurfaceTexture surfaceTexture) {
        super(TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_BUFFER, size, captureListener, isPreview, surfaceTexture);
        mSurfaceTexture = surfaceTexture;
    }

    public TEBufferCapturePipeline(TECameraFrame.ETEPixelFormat format, TEFrameSizei size, TECapturePipeline.CaptureListener captureListener, boolean isPreview, SurfaceTexture surfaceTexture) {
        super(format, size, captureListener, isPreview, surfaceTexture);
        mSurfaceTexture = surfaceTexture;
        // Stores the caller's format, the same value super already received. Unlike the other
        // constructors, this one does not force PIXEL_FORMAT_BUFFER.
        mFormat = format;
    }

    public TEBufferCapturePipeline(TEFrameSizei size, TECapturePipeline.CaptureListener captureListener, boolean isPreview, SurfaceTexture surfaceTexture, int ImageReaderCount) {
        super(TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_BUFFER, size, captureListener, isPreview, surfaceTexture);
        mSurfaceTexture = surfaceTexture;
        mImageReaderCount = ImageReaderCount;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public int getImageReaderCount() {
        return mImageReaderCount;
    }

    @Override
    public boolean isValid() {
        // Same result as the base check: the size must be non-null and positive in both
        // dimensions, and a listener must be set. The surface texture and reader count are not
        // checked.
        return super.isValid();
    }

}
