/*
 * Holds an image reference with its emoji list, size and image data, mapped to JSON keys through
 * Gson annotations and passable between Android components as a Parcelable. Parcelling writes
 * imageFile, emojis and size but not imageData, so a copy rebuilt from a parcel has imageData
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeartBeatInfo implements Parcelable {

    @SerializedName("image_file")
    public String imageFile;
    @SerializedName("emojis")
    public List<String> emojis;
    @SerializedName("size")
    long size;
    @SerializedName("image_data")
    public String imageData;
    HeartBeatInfo(String path, List<String> emojis) {
        this.imageFile = path;
        this.emojis = emojis;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected HeartBeatInfo(Parcel in) {
        imageFile = in.readString();
        emojis = in.createStringArrayList();
        size = in.readLong();
    }

    public static final Creator<HeartBeatInfo> CREATOR = new Creator<HeartBeatInfo>() {
        @Override
        public HeartBeatInfo createFromParcel(Parcel in) {
            return new HeartBeatInfo(in);
        }

        @Override
        public HeartBeatInfo[] newArray(int size) {
            return new HeartBeatInfo[size];
        }
    };

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFile);
        dest.writeStringList(emojis);
        dest.writeLong(size);
    }
}
