/*
 * Process-wide holder of photo-upload state: all albums, the photos picked so far, the local paths
 * already uploaded, and the photos already attached to review content. updatePhotoIndex and
 * resetPhoto keep each PhotoItem's checked flag and position in step with mAddedPhotoList.
 * trimInfo strips dish, price and rating from non-food photos. createMemento and restoreMemento
 * snapshot and reinstate the added list and the uploaded set as fresh collections, and
 * UploadPhotoStorage can hold such a snapshot.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UploadPhotoManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UploadPhotoManager instance = null;

    public List<PhotoAlbum> mPhotoAlbumList = new ArrayList<>(); //所有相册
    public List<PhotoItem> mAddedPhotoList = new ArrayList<>(); //已选取的照片
    public Set<String> hasUploadedList = new HashSet<>(); //用于存储已上传的图片在本地的地址//区别于mAddedPhotoList

    private UploadPhotoManager() {
    }

    public int getAddedPhotoCount() {
        return mAddedPhotoList.size();
    }

    public static UploadPhotoManager getInstance() {
        if (instance == null) {
            synchronized (UploadPhotoManager.class) {
                if (instance == null) {
                    instance = new UploadPhotoManager();
                }
            }
        }
        return instance;
    }

    public void trimInfo() {
        if (mAddedPhotoList != null) {
            for (PhotoItem photoItem : mAddedPhotoList) {
                if (photoItem != null) {
                    PhotoData photoData = photoItem.getPhotoData();
                    if (photoData != null) {
                        int photoTypeId = photoData.photoTypeId;
                        // The id is used as an UpLoadPhotoType ordinal only when it is in range;
                        // ids below zero or past the last constant leave the photo data untouched.
                        if (photoTypeId >= 0 && photoTypeId < UpLoadPhotoType.values().length) {
                            UpLoadPhotoType upLoadPhotoType = UpLoadPhotoType.values()[photoTypeId];

                            // 非食物照片清除菜名、价格和评分
                            switch (upLoadPhotoType) {
                                case Food:
                                    break;
                                default:
                                    photoData.dishName = "";
                                    photoData.price = new BigDecimal(0);
                                    photoData.rating = 0;
                                    break;
                            } //end switch

                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps selection numbers contiguous. A newly checked item takes the current count of added
     * photos as its slot, so with two photos already added it gets 2. For an unchecked item, each
     * added item at or after its slot moves down by one: with slots 0, 1 and 2 and the item at 1
     * unchecked, the item at 2 becomes 1.
     */
    public void updatePhotoIndex(PhotoItem photoItem) {
        if (mAddedPhotoList != null && photoItem != null) {
            if (photoItem.isChecked()) {
                photoItem.setPosition(mAddedPhotoList.size());
            } else {
                int selectIndex = photoItem.getPosition();
                for (PhotoItem selectItem : mAddedPhotoList) {
                    if (selectItem != null) {
                        int index = selectItem.getPosition();
                        if (index >= selectIndex) {
                            index = index - 1;
                        }
                        selectItem.setPosition(index);
                    }
                }
            }
        }
    }

    /**
     * Unchecks every photo in every album and empties the selection. hasUploadedList, the albums,
     * the model and the review content photos are left as they are.
     */
    public void resetPhoto() {
        if (mPhotoAlbumList != null) {
            for (PhotoAlbum photoAlbum : mPhotoAlbumList) {
                if (photoAlbum != null) {
                    List<PhotoItem> list = photoAlbum.getBitmapList();
                    for (PhotoItem photoItem : list) {
                        if (photoItem != null) {
                            photoItem.setChecked(false);
                        }
                    }
                }
            }
        }
        if (mAddedPhotoList != null) {
            mAddedPhotoList.clear();
        }
    }

    /**
     * Empties all four collections; mModel and isReviewPhoto keep their values.
     */
    public void clear() {
        if(mPhotoAlbumList != null) {
            mPhotoAlbumList.clear();
        }
        if (mAddedPhotoList != null) {
            mAddedPhotoList.clear();
        }
        if (hasUploadedList != null) {
            hasUploadedList.clear();
        }
        if(reviewContentPhoto!=null){
            reviewContentPhoto.clear();
        }
    }
    private RestaurantTipsWithKeywordModelRoot.RestaurantModel mModel;

    public RestaurantTipsWithKeywordModelRoot.RestaurantModel getModel() {
        return mModel;
    }

    public void setModel(RestaurantTipsWithKeywordModelRoot.RestaurantModel model) {
        mModel = model;
    }

    private boolean isReviewPhoto = false;
    public boolean isReviewPhoto() {
        return isReviewPhoto;
    }

    public void setIsReviewPhoto(boolean reviewPhoto) {
        isReviewPhoto = reviewPhoto;
    }


    //-----------------------------------存reviewContent中已上传的photo数据------------
    private List<UploadPhotoItem> reviewContentPhoto = new ArrayList<>();

    public List<UploadPhotoItem> getReviewContentPhoto() {
        return reviewContentPhoto;
    }
    public void addReviewContentPhoto(UploadPhotoItem portraitPhotoItem){
        reviewContentPhoto.add(portraitPhotoItem);
    }
    /**
     * 保存对象状态的方法
     */
    public UploadPhotoMemento createMemento(){
        // The memento copies the elements into its own collections, so later changes to the
        // manager's collections do not alter it; the PhotoItem objects themselves are shared.
        UploadPhotoMemento mem = new UploadPhotoMemento();
        mem.setAddedPhotoList(mAddedPhotoList);
        mem.setHasUploadedList(hasUploadedList);
        return mem;
    }
    /**
     * 恢复对象状态的方法
     */
   public void restoreMemento(UploadPhotoMemento mem){
       // Takes new copies from the memento, so the same memento can be restored again; mem must
       // not be null.
       mAddedPhotoList = mem.getAddedPhotoList();
       hasUploadedList = mem.getHasUploadedList();


    }

}
