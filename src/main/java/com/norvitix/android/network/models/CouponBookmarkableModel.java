/*
 * Holds a bookmark flag, a poiId, the number of bookmarking users and two colour resource ids, and
 * makes them Parcelable so that subclasses can extend the same parcel. CouponModel calls this
 * Parcel constructor and this writeToParcel before its own fields, so these five values lead its
 * parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.R;

public class CouponBookmarkableModel implements Parcelable  {

  protected CouponBookmarkableModel(Parcel in) {
    // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads back as
    // true.
    isBookmarked = in.readByte() != 0;
    poiId = in.readInt();
    bookmarkedUserCount = in.readInt();
    bookmarkedTextColor = in.readInt();
    unBookmarkedTextColor = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isBookmarked ? 1 : 0));
    dest.writeInt(poiId);
    dest.writeInt(bookmarkedUserCount);
    dest.writeInt(bookmarkedTextColor);
    dest.writeInt(unBookmarkedTextColor);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CouponBookmarkableModel> CREATOR = new Creator<CouponBookmarkableModel>() {
    @Override
    public CouponBookmarkableModel createFromParcel(Parcel in) {
      return new CouponBookmarkableModel(in);
    }

    @Override
    public CouponBookmarkableModel[] newArray(int size) {
      return new CouponBookmarkableModel[size];
    }
  };

  public boolean isBookmarked;
  public int poiId;
  public int bookmarkedUserCount;
  /**
   * Both colours default to the same resource id, so the two values are equal unless a caller sets
   * them. The parcel carries the ids, not resolved colours.
   */
  public int bookmarkedTextColor = R.color.dgy;
  public int unBookmarkedTextColor = R.color.dgy;

  public CouponBookmarkableModel(){};

  public int getBookmarkedUserCount() {
    return bookmarkedUserCount;
  }

  public void setBookmarkedUserCount(int bookmarkedUserCount) {
    this.bookmarkedUserCount = bookmarkedUserCount;
  }

  @Override
  public String toString() {
    // Lists only the bookmark flag, poiId and user count, and leaves the colour ids out.
    return "CouponBookmarkableModel{" +
            "isBookmarked=" + isBookmarked +
            ", poiId=" + poiId +
            ", bookmarkedUserCount=" + bookmarkedUserCount +
            '}';
  }


}
