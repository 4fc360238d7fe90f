package com.ss.bduploader;

/**
 * Stand-in for the uploader's listener interface (not served by any registry).
 */
public interface BDVideoUploaderListener {
    void onNotify(int notifyInfo, long currentSize, BDVideoInfo info);

    String getStringFromExtern(int key);

    void onLog(int what, int code, String info);

    void onUploadVideoStage(int stage, long timestamp);

    int videoUploadCheckNetState(int errorCode, int tryCount);
}
