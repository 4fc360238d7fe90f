package com.ss.bduploader;

import java.io.File;

/**
 * Stand-in for the BytePlus/VolcEngine chunked video uploader BDVideoUploader (not served by any
 * registry). There is no upload engine here: start() checks for the uploader licence in the SDK
 * configuration directory (BDUploadUtil.setSDKConfigDir); with none, the upload fails and the
 * listener is told so (notify 2, error -1). Nothing is sent anywhere.
 */
public class BDVideoUploader {
    public static final int NOTIFY_FAIL = 2;
    public static final int ERROR_NO_LICENSE = -1;

    private String fileExtension;
    private String pathName;
    private String filePrefix;
    private String topAccessKey;
    private String topSecretKey;
    private String topSessionToken;
    private String spaceName;
    private int diskResumeOption;
    private int getMetaMode;
    private int sliceSize;
    private BDVideoUploaderListener listener;
    private BDVideoInfo pendingFailure;
    private boolean closed;

    public void setFileExtension(String ext) { this.fileExtension = ext; }

    public void setPathName(String path) { this.pathName = path; }

    public void setFilePrefix(String prefix) { this.filePrefix = prefix; }

    public void setTopAccessKey(String key) { this.topAccessKey = key; }

    public void setTopSecretKey(String key) { this.topSecretKey = key; }

    public void setTopSessionToken(String token) { this.topSessionToken = token; }

    public void setSpaceName(String name) { this.spaceName = name; }

    public void setDiskResumeOption(int option) { this.diskResumeOption = option; }

    public void setGetMetaMode(int mode) { this.getMetaMode = mode; }

    public void setSliceSize(int size) { this.sliceSize = size; }

    public void setListener(BDVideoUploaderListener listener) {
        this.listener = listener;
        deliver();
    }

    public void start() {
        if (closed) return;
        String dir = BDUploadUtil.getSDKConfigDir();
        File[] licences = dir == null ? null : new File(dir).listFiles((d, n) -> n.endsWith(".lic"));
        if (licences == null || licences.length == 0) {
            BDVideoInfo info = new BDVideoInfo();
            info.mErrorCode = ERROR_NO_LICENSE;
            info.mErrorMsg = "uploader licence not found";
            pendingFailure = info;
            deliver();
            return;
        }
        // A licence file is present, but there is no upload engine to send the file with.
        BDVideoInfo info = new BDVideoInfo();
        info.mErrorCode = ERROR_NO_LICENSE;
        info.mErrorMsg = "no upload engine";
        pendingFailure = info;
        deliver();
    }

    private void deliver() {
        if (listener != null && pendingFailure != null && !closed) {
            BDVideoInfo info = pendingFailure;
            pendingFailure = null;
            listener.onNotify(NOTIFY_FAIL, 0, info);
        }
    }

    public void close() {
        closed = true;
    }
}
