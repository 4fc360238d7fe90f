package com.norvitix.android.ui.enums;

/**
 * What an upload-photo screen is opened for; its name() goes in the "uploadPhotoType" extra
 * (ReviewEditorFragment: REVIEW; CreateShortReviewFragment passes "SHORT_REVIEW").
 */
public enum UploadPhotoTypeEnum {
    REVIEW, SHORT_REVIEW
}
