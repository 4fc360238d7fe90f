/*
 * Describes the member attached to a photo, comment, like or activity and carries it as a Parcel:
 * ids, names, grade, VIP and follow flags, and a profile photo. userId, username, isFollowed,
 * photo and photoIcon are public and writable. ssoUserId and fullname are set only by the package
 * constructor or a Parcel. userGradeName and isVIP are set only from a Parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The member shown beside a photo, comment, like or activity. */
public class User implements Parcelable {
    public int userId;
    private String ssoUserId;
    public String username;
    private String fullname;
    private String userGradeName;
    private boolean isVIP;
    public boolean isFollowed;
    public PhotoModel photo;
    public String photoIcon;

    public User() {
    }

    /**
     * Package-private. It sets only the three names given, leaving userId 0, both flags false and
     * the photo fields null.
     */
    User(String username, String ssoUserId, String fullname) {
        this.username = username;
        this.ssoUserId = ssoUserId;
        this.fullname = fullname;
    }

    public int getUserId() {
        return userId;
    }

    public String getSsoUserId() {
        return ssoUserId;
    }

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getUserGradeName() {
        return userGradeName;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public String getPhotoIcon() {
        return photoIcon;
    }

    /**
     * Reads in write order, which is not declaration order: isFollowed is declared before photo
     * but comes last in the Parcel. Keep the two methods' sequences identical when adding fields.
     */
    protected User(Parcel in) {
        userId = in.readInt();
        ssoUserId = in.readString();
        username = in.readString();
        fullname = in.readString();
        userGradeName = in.readString();
        isVIP = in.readByte() != 0;
        // PhotoModel's class loader lets readParcelable find its CREATOR. A photo written as null
        // comes back null.
        photo = in.readParcelable(PhotoModel.class.getClassLoader());
        photoIcon = in.readString();
        isFollowed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(ssoUserId);
        dest.writeString(username);
        dest.writeString(fullname);
        dest.writeString(userGradeName);
        dest.writeByte(isVIP ? (byte) 1 : (byte) 0);
        dest.writeParcelable(photo, flags);
        dest.writeString(photoIcon);
        dest.writeByte(isFollowed ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
