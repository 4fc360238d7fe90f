/*
 * Adds bookmark state for a venue on top of the superclass data: whether it is bookmarked, how
 * many users bookmarked it, and two text color resource ids. It carries all of this through an
 * Android Parcel after the superclass's own fields.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.R;

public class BookmarkableModel extends APIControlledModel implements Parcelable {

    public boolean isBookmarked;
    public int poiId;
    public int bookmarkedUserCount;
    /**
     * Both colors hold resource ids rather than color values, and both default to the same
     * resource. The parcel stores each id as a plain int.
     */
    public int bookmarkedTextColor = R.color.dgy;
    public int unBookmarkedTextColor = R.color.dgy;

    public BookmarkableModel() {
    }

    /**
     * Reads in the same order writeToParcel writes, after super(in) consumes the superclass data.
     */
    protected BookmarkableModel(Parcel in) {
        super(in);
        isBookmarked = in.readByte() != 0;
        poiId = in.readInt();
        bookmarkedUserCount = in.readInt();
        bookmarkedTextColor = in.readInt();
        unBookmarkedTextColor = in.readInt();
    }

    public int getBookmarkedUserCount() {
        return bookmarkedUserCount;
    }

    public void setBookmarkedUserCount(int bookmarkedUserCount) {
        this.bookmarkedUserCount = bookmarkedUserCount;
    }

    @Override
    public String toString() {
        // The two color fields are left out of this text.
        return "BookmarkableModel{" +
                "isBookmarked=" + isBookmarked +
                ", poiId=" + poiId +
                ", bookmarkedUserCount=" + bookmarkedUserCount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isBookmarked ? 1 : 0));
        dest.writeInt(poiId);
        dest.writeInt(bookmarkedUserCount);
        dest.writeInt(bookmarkedTextColor);
        dest.writeInt(unBookmarkedTextColor);
    }
}
