package com.norvitix.android.ui.activity.coachmark;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Position, size and image resource of one image coach mark, passed between components as a
 * Parcelable.
 */
public class ImageCoachMarkModel implements Parcelable {

    public int resID;
    /**
     * -1 stays when the five-argument constructor is used.
     */
    public int indicatorHeight = -1;
    public float x;
    public float y;
    public int width;
    public int height;

    public ImageCoachMarkModel() {

    }

    public ImageCoachMarkModel(int resID, float x, float y, int width, int height) {
        this.resID = resID;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public ImageCoachMarkModel(int resID, int indicatorHeight, float x, float y, int width, int height) {
        this.resID = resID;
        this.indicatorHeight = indicatorHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, with indicatorHeight last.
     * Changing the order on one side only would put values into the wrong fields.
     */
    protected ImageCoachMarkModel(Parcel in) {
        resID = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        indicatorHeight = in.readInt();
    }

    public static final Parcelable.Creator<ImageCoachMarkModel> CREATOR = new Parcelable.Creator<ImageCoachMarkModel>() {
        @Override
        public ImageCoachMarkModel createFromParcel(Parcel in) {
            return new ImageCoachMarkModel(in);
        }

        @Override
        public ImageCoachMarkModel[] newArray(int size) {
            return new ImageCoachMarkModel[size];
        }
    };

    @Override
    public String toString() {
        return "CoachMarkModel{" +
                "resID='" + resID + '\'' +
                ", indicatorHeight=" + indicatorHeight +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resID);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(indicatorHeight);
    }
}
