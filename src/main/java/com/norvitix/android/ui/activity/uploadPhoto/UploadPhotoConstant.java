/*
 * Constants shared by the photo upload screens: grid column count, activity request codes, a photo
 * limit, MediaStore column projections, the save folder, and patterns for sorting and naming
 * photos.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.os.Environment;
import android.provider.MediaStore;

public class UploadPhotoConstant {
    public static final int COLUMN_COUNT = 4;
    public static final int EDIT_PHOTO_REQUEST_CODE = 0x2;
    public static final int TAKE_PHOTO_REQUEST_CODE = 0x1;
    public static final int MAX_PHOTO_COUNT = 12;
    /**
     * The trailing numbers give each column's index in a cursor built from this projection, so
     * reorder the array and any index-based reads together.
     */
    public static final String[] STORE_IMAGES = new String[]{
            MediaStore.Images.Media.DISPLAY_NAME,//0
            MediaStore.Images.Media.DATA,//1
            MediaStore.Images.Media.LONGITUDE,//2
            MediaStore.Images.Media._ID,//3
            MediaStore.Images.Media.BUCKET_ID,//4
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME//5
    };
    public static final String[] THUMBMAIL_IMAGES = {
            MediaStore.Images.Thumbnails.DATA,//0
            MediaStore.Images.Thumbnails.IMAGE_ID,//1

    }; 
    /**
     * Computed once, when the class loads, from the external storage root at that moment.
     */
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/NorviTix/";
    /**
     * Sort order for a MediaStore query that puts the most recently taken photos first.
     */
    public static String SORT_BY_DATE_TAKEN_DESC = MediaStore.Images.Media.DATE_TAKEN + " DESC";
    /**
     * Matches one or more digits.
     */
    public static String RE_KEY = "[0-9]+";
    public static String CURRENT_ALBUM_NAME = "currentAlbumName";
    public static String ADAPTER_DATA = "adapterData";
    public static String URI_HEADER = "file://";
    public static String PHOTO_NAME = "IMG_%s.jpg";
    public static String TIME_FORMAT = "yyyyMMdd_HHmmss";

}
