/*
 * Carries what a coach mark needs, a message resource id, a position and a size, as a Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * keep the same field order, with indicatorHeight last, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.norvitix.android.ui.activity.coachmark;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachMarkModel implements Parcelable {

    public int messageRes;
    /**
     * Stays -1 when a constructor without an indicator height is used, the empty one included.
     */
    public int indicatorHeight = -1;
    public float x;
    public float y;
    public int width;
    public int height;

    public CoachMarkModel() {

    }

    public CoachMarkModel(int messageRes, float x, float y, int width, int height) {
        this.messageRes = messageRes;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public CoachMarkModel(int messageRes, int indicatorHeight, float x, float y, int width, int height) {
        this.messageRes = messageRes;
        this.indicatorHeight = indicatorHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads in the order writeToParcel writes: messageRes, x, y, width, height, indicatorHeight;
     * swapping two reads would silently put values into the wrong fields.
     */
    protected CoachMarkModel(Parcel in) {
        messageRes = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        indicatorHeight = in.readInt();
    }

    public static final Creator<CoachMarkModel> CREATOR = new Creator<CoachMarkModel>() {
        @Override
        public CoachMarkModel createFromParcel(Parcel in) {
            return new CoachMarkModel(in);
        }

        @Override
        public CoachMarkModel[] newArray(int size) {
            return new CoachMarkModel[size];
        }
    };

    @Override
    public String toString() {
        return "CoachMarkModel{" +
                "messageRes='" + messageRes + '\'' +
                ", indicatorHeight=" + indicatorHeight +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        // No flags are set because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageRes);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(indicatorHeight);
    }
}
