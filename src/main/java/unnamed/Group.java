/*
 * Parcelable holder for a titled list of Item entries, each carrying a label, a count and a rank,
 * so a group can pass between Android components. Group writes its item list before its title and
 * reads them back in that order. Each Item writes and reads its three fields in one matching
 * order. The CREATOR fields rebuild instances through the protected Parcel constructors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Group implements Parcelable {

    /**
     * Starts empty for new groups; the Parcel constructor replaces it with the list read from the
     * parcel.
     */
    public ArrayList<Group.Item> items = new ArrayList<>();
    public String title;

    public Group() {
    }

    protected Group(Parcel in) {
        // Must mirror writeToParcel, items first and then title, or the string would be read from
        // the list's bytes.
        items = in.createTypedArrayList(Group.Item.CREATOR);
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Item implements Parcelable {

        public String label;
        public int count;
        public int rank;

        public Item() {
        }

        protected Item(Parcel in) {
            // Reads label, count and rank in the same order writeToParcel writes them.
            label = in.readString();
            count = in.readInt();
            rank = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeInt(count);
            dest.writeInt(rank);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
