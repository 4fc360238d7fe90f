/*
 * Holds the resource id, position, size and indicator height of a coach mark, and carries them
 * across Android Parcel boundaries. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: resId, x, y, width, height, indicatorHeight. Changing one order
 * without the other shifts every later value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachMarkModel implements Parcelable {

    public int resId;
    /**
     * Stays -1 unless the six-argument constructor or a parcel supplies a value.
     */
    public int indicatorHeight = -1;
    public float x;
    public float y;
    public int width;
    public int height;

    public CoachMarkModel() {

    }

    public CoachMarkModel(int resId, float x, float y, int width, int height) {
        this.resId = resId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The order must match writeToParcel, because a Parcel stores values by position, not by name.
     */
    protected CoachMarkModel(Parcel in) {
        resId = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        indicatorHeight = in.readInt();
    }

    public CoachMarkModel(int resId, int indicatorHeight, float x, float y, int width, int height) {
        this.resId = resId;
        this.indicatorHeight = indicatorHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "CoachMarkModel{" +
                "resID='" + resId + '\'' +
                ", indicatorHeight=" + indicatorHeight +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(resId);
        out.writeFloat(x);
        out.writeFloat(y);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(indicatorHeight);
    }

    /**
     * Android locates this field by the name CREATOR when it unmarshals the class.
     */
    public static final Parcelable.Creator<CoachMarkModel> CREATOR = new Parcelable.Creator<CoachMarkModel>() {
        public CoachMarkModel createFromParcel(Parcel in) {
            return new CoachMarkModel(in);
        }

        public CoachMarkModel[] newArray(int size) {
            return new CoachMarkModel[size];
        }
    };
}
