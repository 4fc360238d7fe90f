package com.ss.bduploader;

/**
 * Stand-in for the uploader's BDVideoInfo (not served by any registry): the result of an upload.
 */
public class BDVideoInfo {
    public String mVideoId;
    public int mErrorCode;
    public String mErrorMsg;
}
