/*
 * Encodes H.264 video with MediaCodec through two entry points. The surface path draws a frame
 * texture plus a watermark texture into the encoder's input Surface. The byte path copies raw data
 * into input buffers. initAVCEncoderMark must run first to create, configure and start the codec,
 * encode is then called per frame, and uninitAVCEncoderMark stops and releases it. Encoded frames
 * and codec config bytes go out through a static callback shared by every instance. Each encode
 * and lifecycle method holds the instance lock while touching the codec.
 */
package com.ss.android.medialib;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.util.Pair;
import android.view.Surface;

import com.ss.android.dalrivio.VELogUtil;

import java.io.BufferedOutputStream;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public class AVCEncoderMark {
    /**
     * Set by initAVCEncoderMark and used as the GL viewport size on each surface-path frame.
     */
    private int mWidth;
    private int mHeight;

    private static final String TAG = "AVCEncoderMark";
    private static final boolean DEBUG = true;
    /**
     * Static, so setDrainWaitTimeout changes the wait in microseconds for every instance's
     * dequeueOutputBuffer calls.
     */
    private static int TIMEOUT_USEC = 2000;

    private byte[] codecConfig;

    /**
     * Created once the codec starts, then reused by every dequeueOutputBuffer call.
     */
    MediaCodec.BufferInfo mBufferInfo = null;
    private MediaCodec mMediaCodec = null;
    ByteBuffer[] inputBuffers;
    ByteBuffer[] outputBuffers;
    private Surface mSurface;
    private String mCodecName = "video/avc";
    private MediaCodecInfo mMediaCodecInfo = null;
    private boolean mFlag = false;
    /**
     * FIFO of (pts, duration) pairs with one entry per drawn frame, polled in order as encoded
     * frames come out.
     */
    private Queue<Pair<Integer, Integer>> mPTSQueue = new LinkedList<>();

    /**
     * Created lazily by initEGLCtx and set back to null by releaseEGLCtx, including after a
     * flushing encode.
     */
    private WaterMarkTextureDrawer mWaterMarkTextureDrawer;

    /**
     * Moves from UNSET to INITED once the codec object exists and to STATED once it has started.
     * uninitAVCEncoderMark reads it to decide whether stop is needed.
     */
    int status = Status.UNSET;

    interface Status {
        int UNSET = 0;
        int INITED = 1;
        int STATED = 2;
        int STOPPED = 3;
    }

    /**
     * Read into KEY_FRAME_RATE during initAVCEncoderMark, so setFrameRate must come before that
     * call to take effect.
     */
    int mFrameRate = 30;
    float mAlpha = 1f;
    int mColor = 1;
    float mMarginLeft = 1f;
    float mMarginTop = 1f;
    /**
     * setMarkParam stores the right margin here and the bottom margin in mBottomTop.
     */
    float mBottomLeft = 1f;
    float mBottomTop = 1f;
    /**
     * Scaling values are only passed to the drawer when it is created, so changes take effect at
     * the next initEGLCtx.
     */
    float mXAdjust = 1f;
    float mYAdjust = 1f;
    BufferedOutputStream fileWriter = null;

    /**
     * Static, so setting it through any instance replaces it for all instances.
     */
    static AVCEncoderMarkInterface mEncoderMarkCaller = null;

    /**
     * 外部设置超时时间(TIMEOUT_USEC),单位(us)
     * @param value 超时时间
     */
    public static void setDrainWaitTimeout(int value) {
        TIMEOUT_USEC = value;
    }

    public void setFrameRate(int value) {
        this.mFrameRate = value;
    }

    /**
     *  设置回调函数
     * @param caller the caller to be set
     */
    public void setEncoderCaller(AVCEncoderMarkInterface caller) {
        AVCEncoderMark.mEncoderMarkCaller = caller;
    }

    // Query the codec list once in the background when the class is loaded.
    static {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaCodecList.getCodecCount();
            }
        }).start();
    }

    /**
     * Walks codecs by index and returns the first encoder listing mCodecName, compared
     * case-insensitively, or null if none does.
     */
    private MediaCodecInfo getMediaCodecInfo() {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mCodecName)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Same search over the ALL_CODECS list, also skipping null entries.
     */
    private MediaCodecInfo getMediaCodecInfo21() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();

        if (mediaCodecInfos == null || mediaCodecInfos.length == 0) {
            return null;
        }
        for (MediaCodecInfo info : mediaCodecInfos) {
            if (info == null) {
                continue;
            }

            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mCodecName)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Only the first matching encoder is considered. If its name is on the excluded list, null is
     * returned and no later encoder is tried. Otherwise a new array copy of its color formats is
     * returned.
     */
    public int[] getColorFormats() {
        mMediaCodecInfo = getMediaCodecInfo21();
        if (mMediaCodecInfo == null) {
            return null;
        }
        String name = mMediaCodecInfo.getName();
        // these encoders are not used
        if (name.startsWith("OMX.google.") || name.startsWith("OMX.Nvidia.") || name.equals("OMX.TI.DUCATI1.VIDEO.H264E")) {
            return null;
        }
        MediaCodecInfo.CodecCapabilities capabilities = mMediaCodecInfo.getCapabilitiesForType(mCodecName);
        int[] colorFormats = new int[capabilities.colorFormats.length];
        for (int i = 0; i < colorFormats.length; i++) {
            colorFormats[i] = capabilities.colorFormats[i];
        }
        return colorFormats;
    }

    /**
     * Sets constant-quality bitrate mode on the given format and returns the same object.
     */
    public MediaFormat setBitrateMode(MediaFormat format) {
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);
        return format;
    }

    /**
     * Returns COLOR_FormatSurface if the encoder lists it, otherwise -1. Init treats any negative
     * value as failure, so only encoders that accept Surface input are used.
     */
    private int getOneColorFormat() {
        int[] colorFormats = getColorFormats();
        if (colorFormats == null) {
            return -1;
        }

        for (int i = 0; i < colorFormats.length; i++) {
            if (colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                return colorFormats[i];
            }
        }
        return -1;
    }

    /**
     * Alpha and margins are pushed to an existing drawer right away. Color and scaling are only
     * stored.
     */
    public void setMarkParam(float alpha, int color, float margin_left, float margin_top, float margin_right, float margin_bottom, float x_scaling, float y_scaling) {
        this.mAlpha = alpha;
        this.mColor = color;
        this.mMarginLeft = margin_left;
        this.mMarginTop = margin_top;
        this.mBottomLeft = margin_right;
        this.mBottomTop = margin_bottom;
        this.mXAdjust = x_scaling;
        this.mYAdjust = y_scaling;

        if (mWaterMarkTextureDrawer != null) {
            mWaterMarkTextureDrawer.setAlpha(mAlpha);
            mWaterMarkTextureDrawer.setMargin(mMarginLeft, mMarginTop, mBottomLeft, mBottomTop);
        }
    }

    public Surface initAVCEncoderMark(int width, int height, int bitRate, int frameRate) {
        return initAVCEncoderMark(width, height, bitRate, frameRate, true);
    }

    /**
     * Returns the encoder's input Surface, or null on any failure. With needMark false it returns
     * at once and leaves all state untouched.
     */
    public Surface initAVCEncoderMark(int width, int height, int bitRate, int frameRate, boolean needMark) {
        if(needMark == false) {
            return null;
        }

        // The counters and queue are cleared before the size check, so even a rejected call drops
        // pairs left over from an earlier session.
        mDrawCount = 0;
        mEncodeCount = 0;
        mPTSQueue.clear();

        if (width <= 0 || height <= 0) {
            return null;
        }

        mWidth = width;
        mHeight = height;

        synchronized (this) {
            try {
                int colorFormat = getOneColorFormat();
                if (colorFormat < 0) {
                    return null;
                }
                // The caller learns the chosen color format before the codec is created.
                if (mEncoderMarkCaller != null) {
                    mEncoderMarkCaller.setColorFormatMark(colorFormat);
                }
                //create encoder
                mMediaCodec = MediaCodec.createEncoderByType(mCodecName);
                // Set before configure, so if a later step throws, uninitAVCEncoderMark still sees
                // INITED and releases the codec.
                status = Status.INITED;

                //set encoder format
                MediaFormat format = MediaFormat.createVideoFormat(mCodecName, width, height);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
                // The argument is scaled by 1024 * 1024, so 4 gives 4194304 bits per second.
                // Values of 2048 or more overflow int.
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate * 1024 * 1024);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
                // Requests one key frame per second.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

                if(DEBUG) {
                    VELogUtil.i(TAG, "initAVCEncoder: format = " + format);
                }
                // MediaCodec requires configure with the encode flag before createInputSurface,
                // and createInputSurface before start.
                mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                //prepare input Surface
                mSurface = mMediaCodec.createInputSurface();

                //media codec start command
                mMediaCodec.start();
                status = Status.STATED;

                mBufferInfo = new MediaCodec.BufferInfo();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (mSurface == null) {
                return null;
            }

            return mSurface;
        }
    }

    /**
     * Needs the Surface from initAVCEncoderMark and rebuilds the drawer from the current scaling,
     * alpha and margin fields.
     */
    public boolean initEGLCtx() {
        if (mSurface == null){
            VELogUtil.e(TAG, "initEGLCtx: MediaCodec should initialized ahead.");
            return false;
        }
        mWaterMarkTextureDrawer = WaterMarkTextureDrawer.create(mXAdjust, mYAdjust);
        mWaterMarkTextureDrawer.setRotation(0);
        mWaterMarkTextureDrawer.setFlipScale(1.0f, -1.0f);
        mWaterMarkTextureDrawer.setAlpha(mAlpha);
        mWaterMarkTextureDrawer.setMargin(mMarginLeft, mMarginTop, mBottomLeft, mBottomTop);

        return true;
    }

    /**
     * Safe to call repeatedly, since a null drawer is skipped.
     */
    public void releaseEGLCtx() {
        if(mWaterMarkTextureDrawer != null) {
            mWaterMarkTextureDrawer.release();
            mWaterMarkTextureDrawer = null;
        }
    }

    /**
     * Returns early if the codec was never created. stop runs only after a successful start, and
     * release errors are swallowed. status is left unchanged, but the null mMediaCodec makes later
     * encode calls return -1.
     */
    public void uninitAVCEncoderMark() {
        synchronized (this) {

            if (status == Status.UNSET || mMediaCodec == null) {
                return;
            }

            if(status == Status.STATED) {
                try {
                    mMediaCodec.stop();
                } catch (Exception e) {
                    VELogUtil.e(TAG, "MediaCodec Exception");
                }
            }

            try {
                mMediaCodec.release();
            } catch (Exception e) {
            }

            mMediaCodec = null;

            if(mSurface != null) {
                mSurface.release();
            }
        }
    }

    /**
     * mDrawCount counts frames drawn into the Surface, and mEncodeCount counts output frames
     * delivered with a queued pts. A flushing drain compares the two.
     */
    private int mDrawCount = 0;
    private int mEncodeCount = 0;

    /**
     * Returns 0 on success. It returns -1 when the codec is not started, the arguments are
     * invalid, or the drawer cannot be created, and -2 when a codec call throws. Each call draws
     * one frame, asks the callback to swap buffers, optionally signals end of stream, then drains
     * whatever output is ready.
     */
    public int encode(int texID, int markTexID, int ptsUs, int durationMs, boolean flush) {
        //encode
        synchronized (this) {
            if (mMediaCodec == null || status != Status.STATED) {
                if (DEBUG) VELogUtil.w(TAG, "encode: codec is not reayd.");
                return -1;
            }

            // texID must be positive and ptsUs non-negative.
            if (texID <= 0 || ptsUs < 0) {
                if (DEBUG) VELogUtil.e(TAG, "encode: invalidate params: texID = " + texID + ", pts = " + ptsUs);
                return -1;
            }

            if(null == mWaterMarkTextureDrawer) {
                if(!initEGLCtx()) {
                    return -1;
                }
            }

            // Queued before drawing so the encoded frame drained later, in this or a later call,
            // pairs with this pts and duration.
            mPTSQueue.offer(Pair.create(ptsUs, durationMs));

            GLES20.glViewport(0, 0, mWidth, mHeight);
            mWaterMarkTextureDrawer.drawTexture(texID, markTexID);
            // Blocks until drawing completes, before the callback swaps the buffer into the
            // encoder.
            GLES20.glFinish();

            mDrawCount++;

            // Called without a null check, so a callback must be set before surface-path encoding.
            mEncoderMarkCaller.onMarkSwapGlBuffers();

            if (mFlag) {
                mFlag = false;
            }

            if (flush) {
                try {
                    mMediaCodec.signalEndOfInputStream();
                } catch (Throwable t) {
                    return -2;
                }
            }

            int outputBufferIndex = 0;
            // Counts consecutive try-again results and is reset after each output buffer.
            int times = 0;
            // drain output until no more buffers are available
            while (true) {
                times++;
                try {
                    outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
                } catch (Throwable throwable) {
                    return -2;
                }

                if (DEBUG) {
                    VELogUtil.d(TAG, "outputBufferIndex = " + outputBufferIndex);
                    VELogUtil.d(TAG, "mBufferInfo.flags = " + mBufferInfo.flags);
                }

                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Without flush, the first empty wait ends the drain. With flush and frames
                    // still outstanding, up to 10 consecutive empty waits are allowed. With the
                    // default 2000 us timeout that caps the extra wait at about 20 ms.
                    if (flush && mDrawCount != mEncodeCount && times < 10) {
                        continue;
                    }
                    break;
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = mMediaCodec.getOutputBuffers();
                    continue;
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (DEBUG) VELogUtil.w(TAG, "encode: output format change!");
                    continue;
                } else if (outputBufferIndex >= 0) {
                    ByteBuffer buffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
                    int flen = mBufferInfo.size;
                    // Copies only the valid region: from offset, size bytes.
                    buffer.position(mBufferInfo.offset);
                    byte[] data = new byte[flen];
                    buffer.get(data, 0, flen);

                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        //codec config
                        if (AVCEncoderMark.mEncoderMarkCaller != null) {
                            AVCEncoderMark.mEncoderMarkCaller.onMarkSetCodecConfig(data);
                        }
                        mBufferInfo.size = 0;
                    } else {
                        int keyFrame = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0;
                        if (AVCEncoderMark.mEncoderMarkCaller != null) {
                            if (DEBUG) VELogUtil.d(TAG, "encode: pts queue size = " + mPTSQueue.size());
                            // Encoded frames pair with pts entries in FIFO order. If the queue is
                            // empty, the frame is not written, but its buffer is still released
                            // below.
                            if (mPTSQueue.size() > 0) {
                                mEncodeCount++;
                                Pair<Integer, Integer> pair = mPTSQueue.poll();
                                AVCEncoderMark.mEncoderMarkCaller.onMarkWriteFile(data, pair.first, pair.second, keyFrame);
                            } else {
                                if (DEBUG) VELogUtil.d(TAG, "encode: no available pts!!!");
                            }
                        } else {
                            if (DEBUG) VELogUtil.d(TAG, "encode: no output.");
                        }
                    }

                    // The buffer goes back to the codec without rendering, so the codec can reuse
                    // it.
                    mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                    times = 0;
                    continue;
                } else {
                    if (DEBUG) VELogUtil.w(TAG, "encode: error.");
                    break;
                }
            }

            if (flush) { //最后一帧
                // The next encode call recreates the drawer through initEGLCtx.
                releaseEGLCtx();
            }

            return 0;
        }
    }


    /**
     * Codec exceptions are not caught here and propagate to the caller. The output pts comes from
     * the buffer info, and the duration is passed as 0.
     */
    public int encode(byte[] data, int ptsUs, boolean flush) {
        //encode
        synchronized (this) {
            if (mMediaCodec == null || status != Status.STATED) {
                return -1;
            }
            //直接送数据进去编码
            int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);

            if (inputBufferIndex >= 0) {
                ByteBuffer buffer2 = mMediaCodec.getInputBuffer(inputBufferIndex);
                buffer2.clear();
                buffer2.put(data, 0, data.length);

                // On flush the data is queued with the end-of-stream flag.
                mMediaCodec.queueInputBuffer(inputBufferIndex, 0, data.length, ptsUs, flush ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            }

            int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);

            // Any negative index ends the drain, including format or buffer changes, and those are
            // not handled here.
            while (outputBufferIndex >= 0) {
                {
                    ByteBuffer buffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
                    int flen = mBufferInfo.size;
                    buffer.position(mBufferInfo.offset);
                    byte[] outData = new byte[flen];
                    buffer.get(outData, 0, flen);

                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        //codec config
                        if (AVCEncoderMark.mEncoderMarkCaller != null) {
                            AVCEncoderMark.mEncoderMarkCaller.onMarkSetCodecConfig(outData);
                        }
                        mBufferInfo.size = 0;
                    } else {
                        // The long pts is cast to int, which wraps above 2147483647 us, about 35.8
                        // minutes.
                        int pts = (int) mBufferInfo.presentationTimeUs;
                        int keyFrame = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0;
                        if (AVCEncoderMark.mEncoderMarkCaller != null) {
                            AVCEncoderMark.mEncoderMarkCaller.onMarkWriteFile(outData, pts, 0, keyFrame);
                        }
                    }

                }

                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);

                // Only the first dequeue waits TIMEOUT_USEC. Later ones poll with zero timeout, so
                // the loop ends as soon as no output is ready.
                outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
            }
            return 0;
        }
    }
}
