/*
 * Holds one gallery photo or video for the upload screens: its media-store id and file path,
 * selection and upload flags, listing details and the PhotoData sent with it. Bitmaps come by two
 * routes: miniThumbBitmap and thumbBitmap ask BitmapManager for MICRO_KIND or MINI_KIND thumbnails
 * by photoId through the stored ContentResolver, while fullSizeBitmap decodes the file itself
 * through a content or file Uri. Items cross activity or process borders as a Parcel, whose read
 * order in the Parcel constructor must mirror writeToParcel, and can be duplicated with the copy
 * constructor. Equality and hashing use filePath alone, so list lookups and sets match items by
 * path.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore.Images;

import androidx.core.content.FileProvider;

import com.norvitix.android.network.models.PhotoData;
import com.belritec.util.Log;

import java.io.File;
import java.io.IOException;

import unnamed.BitmapUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PhotoRotator;

public class PhotoItem implements Parcelable, IPhotoItem {

    /**
     * Android rebuilds items through the Parcel constructor; newArray only allocates the empty
     * array the framework then fills.
     */
    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {

        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }

    };

    /**
     * sortOrder and mimeType travel both in the parcel and through the copy constructor, unlike
     * the listing and editor fields further down.
     */
    private int sortOrder;
    private String mimeType;

    /**
     * Only the int value is ever stored, in the mediaType field and in the parcel, so 0 stands for
     * PHOTO and 1 for VIDEO.
     */
    public enum MediaType {
        PHOTO(0),
        VIDEO(1);

        public int value;

        MediaType(int value) {
            this.value = value;
        }
    }

    /**
     * The thumbnail lookups pass this id, not filePath, so thumbnails follow the id while
     * fullSizeBitmap follows the path.
     */
    private int photoId;

    private String filePath;
    private boolean checked;
    private PhotoData photoData;
    private boolean removable;
    private boolean visible;
    /**
     * contentResolver and context are not parcelled: an item rebuilt from a Parcel has both null,
     * while the copy constructor shares the same instances.
     */
    private ContentResolver contentResolver;
    private boolean uploaded;
    private Context context;
    /**
     * position and pendingId start at -1 and stay -1 in a copy, since the copy constructor skips
     * them; the parcel does carry both.
     */
    protected int position = -1;
    private int pendingId = -1;
    private long dateTaken;
    private String displayName;
    private long dateModified;
    private boolean hidden;
    /**
     * Defaults to 0, the PHOTO value, until setMediaType runs.
     */
    private int mediaType = MediaType.PHOTO.value;
    private boolean enabled;
    // Gallery listing of videos (UploadPhotoListActivity): album, date added (s), size (KB), duration label, length limits.
    private String albumName;
    private long dateAdded;
    private long fileSizeKb;
    private String durationText;
    private boolean videoTooLong;
    private boolean videoTooShort;
    private boolean uploadable;
    // Selection state carried over when the picker reloads its albums; the camera shot's path before it was stored.
    private boolean edited;
    private boolean coverPhoto;
    private String originalPath;
    // Set once the grid has shown this photo; later binds then only refresh its border and index.
    private boolean onlyUpdateIndex;
    // Review editor: a photo of a saved draft can only be edited (editOnly); inserted = placed in the review text.
    private boolean editOnly;
    private boolean inserted;
    // Review editor: where the photo stands in the review text (0 once it is taken out).
    private int contentPosition;
    // Cleared when the photo is deleted on the edit screen; an upload run already holding it then
    // skips it as canceled. Not copied or parcelled, like enabled.
    private boolean editable = true;
    // EXIF angle PhotoRotator read for this photo (0, 90, 180 or 270); rotated is cleared when a batch re-reads it.
    private int rotation;
    private boolean rotated;

    /**
     * Every flag starts false, photoData null and mediaType photo; all other fields keep their
     * defaults until a setter runs.
     */
    public PhotoItem(Context context, ContentResolver contentResolver, int id, String filePath) {
        this.photoId = id;
        this.checked = false;
        this.filePath = filePath;
        this.contentResolver = contentResolver;
        this.context = context;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, each boolean as one byte where
     * non-zero means true; moving a read or write on either side shifts every later value. Fields
     * never written, such as albumName, edited, rotation or the video flags, come back at their
     * defaults.
     */
    protected PhotoItem(Parcel in) {
        this.photoId = in.readInt();
        this.sortOrder = in.readInt();
        this.checked = in.readByte() != 0;
        this.filePath = in.readString();
        this.photoData = in.readParcelable(PhotoData.class.getClassLoader());
        this.removable = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.uploaded = in.readByte() != 0;
        this.position = in.readInt();
        this.pendingId = in.readInt();
        this.dateTaken = in.readLong();
        this.displayName = in.readString();
        this.hidden = in.readByte() != 0;
        this.dateModified = in.readLong();
        this.mediaType = in.readInt();
        this.mimeType = in.readString();
    }

    /**
     * Copies plain fields and shares context and resolver, but builds a fresh PhotoData so edits
     * to the copy's caption, price or rating leave the source's untouched. position, pendingId,
     * enabled, the listing, editor and rotation fields are not copied, and editable starts true
     * again.
     */
    public PhotoItem(PhotoItem item) {
        this.photoId = item.photoId;
        this.checked = item.checked;
        this.filePath = item.filePath;
        this.removable = item.removable;
        this.visible = item.visible;
        this.contentResolver = item.contentResolver;
        this.uploaded = item.uploaded;
        this.sortOrder = item.sortOrder;
        this.context = item.context;
        this.displayName = item.displayName;
        this.hidden = item.hidden;
        this.mediaType = item.mediaType;
        this.dateTaken = item.dateTaken;
        this.dateModified = item.dateModified;
        this.mimeType = item.mimeType;

        // Created even when the source has none, so a copy never has null photoData; with a null
        // source it stays a blank PhotoData.
        this.photoData = new PhotoData();

        if (item.getPhotoData() != null) {
            this.photoData.filename = item.getPhotoData().filename;
            this.photoData.dishName = item.getPhotoData().dishName;
            this.photoData.photoPendingId = item.getPhotoData().photoPendingId;
            this.photoData.price = item.getPhotoData().price;
            this.photoData.rating = item.getPhotoData().rating;
            this.photoData.caption = item.getPhotoData().caption;
            this.photoData.photoTypeId = item.getPhotoData().photoTypeId;
            this.photoData.uri = item.getPhotoData().uri;
            this.photoData.isSelect = item.getPhotoData().isSelect;
            this.photoData.corpJobPhotoId = item.getPhotoData().corpJobPhotoId;
            this.photoData.userKey = item.getPhotoData().userKey;

            this.photoData.mediaTypeId = item.getPhotoData().mediaTypeId;
            this.photoData.poiId = item.getPhotoData().poiId;
            this.photoData.setReferenceVideoId(item.getPhotoData().getReferenceVideoId());
        }

    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as 1 or 0 bytes; a null photoData is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.photoId);
        dest.writeInt(this.sortOrder);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeString(this.filePath);
        dest.writeParcelable(this.photoData, flags);
        dest.writeByte((byte) (this.removable ? 1 : 0));
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeByte((byte) (this.uploaded ? 1 : 0));
        dest.writeInt(this.position);
        dest.writeInt(this.pendingId);
        dest.writeLong(this.dateTaken);
        dest.writeString(this.displayName);
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeLong(this.dateModified);
        dest.writeInt(mediaType);
        dest.writeString(this.mimeType);
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public PhotoData getPhotoData() {
        return photoData;
    }

    public void setPhotoData(PhotoData photoData) {
        this.photoData = photoData;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getFileSizeKb() {
        return fileSizeKb;
    }

    public void setFileSizeKb(long fileSizeKb) {
        this.fileSizeKb = fileSizeKb;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public boolean isVideoTooLong() {
        return videoTooLong;
    }

    public void setVideoTooLong(boolean videoTooLong) {
        this.videoTooLong = videoTooLong;
    }

    public boolean isVideoTooShort() {
        return videoTooShort;
    }

    public void setVideoTooShort(boolean videoTooShort) {
        this.videoTooShort = videoTooShort;
    }

    public void setUploadable(boolean uploadable) {
        this.uploadable = uploadable;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public boolean isCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(boolean coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isOnlyUpdateIndex() {
        return onlyUpdateIndex;
    }

    public void setIsOnlyUpdateIndex(boolean onlyUpdateIndex) {
        this.onlyUpdateIndex = onlyUpdateIndex;
    }

    public boolean isEditOnly() {
        return editOnly;
    }

    public void setEditOnly(boolean editOnly) {
        this.editOnly = editOnly;
    }

    public boolean isInserted() {
        return inserted;
    }

    public void setInserted(boolean inserted) {
        this.inserted = inserted;
    }

    public void setContentPosition(int contentPosition) {
        this.contentPosition = contentPosition;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public int getPendingId() {
        return pendingId;
    }

    public void setPendingId(int pendingId) {
        this.pendingId = pendingId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Only filePath decides equality, so two items with different photoId but the same path are
     * equal. A null path on either side gives false, even when comparing an item with itself, and
     * the exact class check means a subclass instance never equals a plain PhotoItem.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object.getClass() != getClass()) {
            return false;
        }

        PhotoItem photoItem = (PhotoItem) object;
        if (photoItem.getFilePath() == null || filePath == null) {
            return false;
        }

        return photoItem.getFilePath().equals(filePath);
    }

    /**
     * Agrees with equals: the same path gives the same hash, and a null path hashes to 0.
     */
    @Override
    public int hashCode() {
        return filePath != null ? filePath.hashCode() : 0;
    }

    /**
     * Loads the micro thumbnail by photoId. Any Throwable, including one from a missing content
     * resolver, is logged and gives null. A non-null result goes through getDegreesRotated, which is 0
     * here.
     */
    @Override
    public Bitmap miniThumbBitmap() {
        Bitmap bm;
        try {
            long id = this.photoId;
            bm = BitmapManager.getInstance().getThumbnail(contentResolver, id, Images.Thumbnails.MICRO_KIND, null, false);
        } catch (Throwable e) {
            Log.e("Error", e);
            return null;
        }
        if (bm != null) {
            return unnamed.ImageLoader.rotateBitmap(bm, this.getDegreesRotated());
        } else {
            return bm;
        }
    }

    /**
     * Always 0, so the rotate calls in miniThumbBitmap and fullSizeBitmap turn by 0 degrees.
     */
    @Override
    public int getDegreesRotated() {
        return 0;
    }

    /**
     * Fetches the MINI_KIND thumbnail decoded as ARGB_8888 without dithering, then turns it by the
     * file's EXIF orientation only when using_thumbnails is true. Example: ORIENTATION_ROTATE_90
     * sets rotate to 90 and the bitmap is turned a quarter turn; ORIENTATION_NORMAL leaves rotate
     * at 0.
     */
    @Override
    public Bitmap thumbBitmap(boolean using_thumbnails) {
        int rotate = 0;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bm = BitmapManager.getInstance().getThumbnail(contentResolver, photoId, Images.Thumbnails.MINI_KIND, options, false);

        if (bm != null && using_thumbnails) {
            try {
                ExifInterface exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                // Only plain rotations are applied; flipped orientations stay unrotated
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;

                }

                bm = unnamed.ImageLoader.rotateBitmap(bm, rotate);
            } catch (IOException e) {
                Log.e("Error", e);
            }
        }

        return bm;
    }


    /**
     * Same as the four-argument fullSizeBitmap with if_exist_use_original true and system_default false.
     */
    @Override
    public Bitmap fullSizeBitmap(int maxWidth, int maxHeight) {
        return fullSizeBitmap(maxWidth, maxHeight, true, false);
    }

    /**
     * On Android N and later the file is wrapped as a content Uri from the FileProvider registered
     * at the package name plus ".provider", which throws IllegalArgumentException when the path
     * lies outside that provider's roots; older releases use a plain file Uri. maxWidth, maxHeight
     * and system_default are handed on unchanged to BitmapUtils.decodeBitmapFromUri.
     */
    @Override
    public Bitmap fullSizeBitmap(int maxWidth, int maxHeight, boolean if_exist_use_original, boolean system_default) {
        File imagefile = new File(this.filePath);

        Uri imageLocationUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageLocationUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imagefile);
        } else {
            imageLocationUri = Uri.fromFile(imagefile);
        }

        if (imageLocationUri == null) return null;

        Bitmap bitmap = BitmapUtils.decodeBitmapFromUri(maxWidth, maxHeight, imageLocationUri, contentResolver, system_default);

        // if_exist_use_original only gates the rotate step; a null decode result is returned as it
        // is.
        if (bitmap != null && if_exist_use_original) {
            bitmap = unnamed.ImageLoader.rotateBitmap(bitmap, this.getDegreesRotated());
        }

        return bitmap;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * rotation and rotated have no getters here and are neither parcelled nor copied.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    /**
     * All the work is done in PhotoRotator, which receives this item together with the caller's
     * handler and listener.
     */
    public void rotatePhoto(Handler handler, final ImageLoadingTimeControllerListener<PhotoItem> listener) {
        PhotoRotator.rotatePhoto(this, handler, listener);
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Takes a raw int; nothing checks it against the MediaType values.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * True only after setEditable(false); since editable starts true, a new, copied or parcelled
     * item is never canceled.
     */
    public boolean isCanceled() {
        return !editable;
    }
}
