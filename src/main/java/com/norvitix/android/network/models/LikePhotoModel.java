/*
 * Holds the like count returned for a photo; it is not Parcelable.
 */
package com.norvitix.android.network.models;

public class LikePhotoModel {

    public int photoLikeCount;

    public LikePhotoModel() {

    }
}
