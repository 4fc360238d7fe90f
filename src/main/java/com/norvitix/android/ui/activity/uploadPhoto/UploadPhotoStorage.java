/*
 * Holds one UploadPhotoMemento so a saved selection can be set aside and later passed to
 * UploadPhotoManager.restoreMemento; it is null when built with the empty constructor.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

public class UploadPhotoStorage {
    private UploadPhotoMemento mUploadPhotoMemento;

    public UploadPhotoStorage(){}
    public UploadPhotoStorage(UploadPhotoMemento uploadPhotoMemento){
        mUploadPhotoMemento = uploadPhotoMemento;
    }
    public UploadPhotoMemento getSearchConditionMemento(){
        return mUploadPhotoMemento;
    }
    public void setSearchConditionMemento(UploadPhotoMemento mem){
        mUploadPhotoMemento = mem;
    }
}
