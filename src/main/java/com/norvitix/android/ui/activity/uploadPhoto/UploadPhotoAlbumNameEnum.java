/*
 * Four constants; ordinals run from 0 for Camera to 3 for Default.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

public enum UploadPhotoAlbumNameEnum {

    Camera,
    NorviTix,
    Lately,
    Default
}
