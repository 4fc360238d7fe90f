/*
 * Snapshot of UploadPhotoManager's selected photos and uploaded paths. Setters append into the
 * memento's own collections and getters return new copies, so later list changes on either side do
 * not reach the other, though the PhotoItem objects are shared.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UploadPhotoMemento {

    private List<PhotoItem> mAddedPhotoList = new ArrayList<>(); //已选取的照片
    private Set<String> mHasUploadedList = new HashSet<>(); //用于存储已上传的图片在本地的地址//区别于mAddedPhotoList

    public UploadPhotoMemento() {
    }

    public List<PhotoItem> getAddedPhotoList() {
        List<PhotoItem> clone = new ArrayList<>();
        clone.addAll(mAddedPhotoList);
        return clone;
    }

    /**
     * Appends rather than replaces, so two calls keep both batches; null is ignored.
     */
    public void setAddedPhotoList(List<PhotoItem> addedPhotoList) {
        if (addedPhotoList!=null){
            mAddedPhotoList.addAll(addedPhotoList);
        }

    }

    public Set<String> getHasUploadedList() {
        Set<String> clone = new HashSet<>();
        clone.addAll(mHasUploadedList);
        return clone;
    }

    public void setHasUploadedList(Set<String> hasUploadedList) {
        if (hasUploadedList!=null){
            mHasUploadedList.addAll(hasUploadedList);
        }
    }
}
