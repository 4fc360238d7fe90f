/*
 * Describes one coach mark: a message resource, position, size, indicator height, depth, padding,
 * gravity, color, style and the callback class meant to handle it. The model is Parcelable, so
 * these fields can cross Android component boundaries. writeToParcel and the Parcel constructor
 * must write and read them in the same order. attachView links the model to a live
 * AnimationQueueCallback, which builds the container layout from it. That layout and callback are
 * held only in memory and are never parcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

public class CoachMarkModel implements android.os.Parcelable {


    public int messageRes;
    /**
     * The field starts at -1, and the no-argument and five-argument constructors keep that value.
     * The parcel carries whatever value the field holds.
     */
    public int indicatorHeight = -1;
    public float x;
    public float y;
    public int width;
    public int height;

    public int depth;
    public int padding;
    public int gravity;
    /**
     * Holds a class object rather than an instance, and it is parcelled with writeSerializable.
     */
    public Class<? extends AnimationQueueCallback> targetType;

    public int color;
    public int style;

    public CoachMarkModel() {

    }

    public CoachMarkModel(int messageRes, float x, float y, int width, int height) {
        this.messageRes = messageRes;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Only the first six fields appear in this text. Depth, padding, gravity, color, style and
        // targetType are left out.
        return "CoachMarkModel{" +
                "messageRes=" + messageRes +
                ", indicatorHeight=" + indicatorHeight +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * These two fields are not parcelled. They stay null until attachView runs, including in any
     * copy rebuilt from a Parcel.
     */
    private RelativeLayout layout;
    private AnimationQueueCallback callback;
    public RelativeLayout getLayout() {
        return layout;
    }

    public AnimationQueueCallback getCallback() {
        return callback;
    }

    /**
     * Each call replaces the stored callback and layout. The callback builds the layout from this
     * model, so the fields should be set before calling.
     */
    public View attachView(AnimationQueueCallback callback) {
        this.callback = callback;
        layout = callback.createContainer(this);
        return layout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. A new field must be written here and read in the
        // Parcel constructor at the same position, or every later value is misread.
        dest.writeInt(this.messageRes);
        dest.writeInt(this.indicatorHeight);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.depth);
        dest.writeInt(this.padding);
        dest.writeInt(this.gravity);
        dest.writeInt(this.color);
        dest.writeInt(this.style);
        dest.writeSerializable(this.targetType);
    }

    protected CoachMarkModel(Parcel in) {
        this.messageRes = in.readInt();
        this.indicatorHeight = in.readInt();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.width = in.readInt();
        this.height = in.readInt();
        this.depth = in.readInt();
        this.padding = in.readInt();
        this.gravity = in.readInt();
        this.color = in.readInt();
        this.style = in.readInt();
        // The generic type is not checked at runtime, so a serialized class of another type would
        // not fail here.
        this.targetType = (Class<? extends AnimationQueueCallback>) in.readSerializable();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<CoachMarkModel> CREATOR = new Parcelable.Creator<CoachMarkModel>() {
        @Override
        public CoachMarkModel createFromParcel(Parcel source) {
            return new CoachMarkModel(source);
        }

        @Override
        public CoachMarkModel[] newArray(int size) {
            return new CoachMarkModel[size];
        }
    };

    public CoachMarkModel(int messageRes, int indicatorHeight, float x, float y, int width, int height) {
        this.messageRes = messageRes;
        this.indicatorHeight = indicatorHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets every parcelled field. The layout and callback still need attachView.
     */
    public CoachMarkModel(int messageRes, int indicatorHeight, float x, float y, int width, int height, int depth, int padding, int gravity, Class<? extends AnimationQueueCallback> targetType, int color, int style) {
        this.messageRes = messageRes;
        this.indicatorHeight = indicatorHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        this.depth = depth;
        this.padding = padding;
        this.gravity = gravity;
        this.targetType = targetType;

        this.color = color;
        this.style = style;
    }
}
