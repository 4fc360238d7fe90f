/*
 * Mutable holder for a named photo group with a numeric id. getPhotoItems returns the group's own
 * list, so changes made through it change the group.
 */
package unnamed;

import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;

import java.util.ArrayList;

public class PhotoGroup {

    public long id;
    private String name;

    private ArrayList<PhotoItem> photoItems = new ArrayList<>();

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public ArrayList<PhotoItem> getPhotoItems() {
        return photoItems;
    }
}
