/*
 * Parcelable description of an image coach mark: a resource id, an optional indicator height,
 * position and size, plus depth, padding, gravity, a target class, color and style. The
 * constructors fill the basic fields or all of them, the widest one chaining to the six-argument
 * form. writeToParcel and the Parcel constructor must agree field for field, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.norvitix.android.ui.activity.coachmark;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageCoachMarkModel implements Parcelable {

    public int resID;
    /**
     * Stays -1 unless a constructor taking an indicator height is used.
     */
    public int indicatorHeight = -1;
    public float x;
    public float y;
    public int width;
    public int height;

    // The animated form (unnamed.CoachMarkModel, another version of this class): the two
    // animation drawables, the gravity, the class that draws the mark and two spacings.
    public int depth;
    public int padding;
    public int gravity;
    public Class<?> targetType;
    public int color;
    public int style;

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
     * Sets the six basic fields through the other constructor first, then the extra six.
     */
    public ImageCoachMarkModel(int resID, int indicatorHeight, float x, float y, int width, int height, int depth, int padding, int gravity, Class<?> targetType, int color, int style) {
        this(resID, indicatorHeight, x, y, width, height);
        this.depth = depth;
        this.padding = padding;
        this.gravity = gravity;
        this.targetType = targetType;
        this.color = color;
        this.style = style;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, the animated form's after
     * indicatorHeight.
     * Changing the order on one side only would put values into the wrong fields.
     */
    protected ImageCoachMarkModel(Parcel in) {
        resID = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        indicatorHeight = in.readInt();
        depth = in.readInt();
        padding = in.readInt();
        gravity = in.readInt();
        color = in.readInt();
        style = in.readInt();
        // Read last because it is written last; a Class object is Serializable, and a null
        // targetType is written and read back as null.
        targetType = (Class<?>) in.readSerializable();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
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
        // The text starts with CoachMarkModel and lists only the six basic fields, leaving out
        // depth, padding, gravity, targetType, color and style.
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

    /**
     * Writes the basic fields with indicatorHeight sixth, then depth, padding, gravity, color,
     * style and finally targetType; color comes right after gravity here even though targetType is
     * declared between them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resID);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(indicatorHeight);
        dest.writeInt(depth);
        dest.writeInt(padding);
        dest.writeInt(gravity);
        dest.writeInt(color);
        dest.writeInt(style);
        dest.writeSerializable(targetType);
    }
}
