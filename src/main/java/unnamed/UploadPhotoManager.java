/*
 * Process-wide singleton that holds the state of a photo-upload flow: albums, the photo items
 * added so far, a set of string keys, pending upload items, the chosen restaurant and two flags.
 * Screens share this state through getInstance(). The order in which photos were selected is
 * stored in each PhotoItem's position, which setPhotoIndex updates as items are checked and
 * unchecked. saveState and restoreState hand the photo list and key set to and from an
 * UploadPhotoMemento. reset and clearAllLists empty the shared lists so the next flow starts from
 * nothing.
 */
package unnamed;

import android.util.Log;

import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoAlbum;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoMemento;
import com.norvitix.android.ui.viewmodel.UploadPhotoItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UploadPhotoManager {
    /**
     * Albums whose groups' photo items are all unchecked by clearAnimationsAndPhotos. The public
     * list fields can be replaced by callers, which is why most methods null-check them.
     */
    public List<PhotoAlbum> animations = new ArrayList<>();
    public List<PhotoItem> photoItems = new ArrayList<>();
    public Set<String> selectedKeys = new HashSet<>();

    private static UploadPhotoManager instance;

    private RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurant;
    private boolean flag = false;
    private List<UploadPhotoItem> uploadItems = new ArrayList<>();
    private boolean enabled = true;
    // Opened from a restaurant page rather than the general (journal) entry.
    private boolean restaurantEntry;

    private UploadPhotoManager() {
    }

    public static UploadPhotoManager getInstance() {
        // Locking on the class makes concurrent first calls create and share a single instance.
        synchronized (UploadPhotoManager.class) {
            if (instance == null) {
                instance = new UploadPhotoManager();
            }
            return instance;
        }
    }

    public int getPhotoCount() {
        // Counts every item in photoItems, whether checked or not.
        return photoItems.size();
    }

    /**
     * Keeps the current selection in this store, where the photo list screen reloads it
     * (mergeSelection): only the checked photos stay, in their order.
     */
    public void saveDataToDatabase() {
        if (photoItems == null) {
            return;
        }
        // Filters in place, so the list keeps its identity for anyone holding it. For example, [A
        // checked, B unchecked, C checked] becomes [A, C] in that order.
        List<PhotoItem> selected = new ArrayList<>();
        for (PhotoItem item : photoItems) {
            if (item != null && item.isChecked()) {
                selected.add(item);
            }
        }
        photoItems.clear();
        photoItems.addAll(selected);
    }

    public void clearNonFoodDetails() {
        if (photoItems != null) {
            for (PhotoItem item : photoItems) {
                if (item != null) {
                    PhotoData data = item.getPhotoData();
                    if (data != null) {
                        int type = data.photoTypeId;
                        // photoTypeId is used as an index into UpLoadPhotoType.values(). Ids
                        // outside that range leave the item unchanged.
                        if (type >= 0 && type < UpLoadPhotoType.values().length) {
                            UpLoadPhotoType photoType = UpLoadPhotoType.values()[type];
                            switch (photoType) {
                                case Food:
                                    break;
                                // Every type other than Food has its dish name blanked and its
                                // price and rating reset to zero.
                                default:
                                    data.dishName = "";
                                    data.price = new BigDecimal(0);
                                    data.rating = 0;
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a newly selected item to the selection order, or closes the gap
     * left in the selection order by an item that was deselected.
     */
    public void setPhotoIndex(PhotoItem photoItem) {
        if (photoItems != null && photoItem != null) {
            if (photoItem.isChecked()) {
                // A newly checked item takes the list's current size as its position, e.g.
                // position 3 when three items are already listed.
                photoItem.setPosition(photoItems.size());
            } else {
                // On deselection, every listed item at or after the removed position moves back by
                // one. For example, removing position 1 turns positions 2 and 3 into 1 and 2,
                // while position 0 stays.
                int currentPhotoItemIndex = photoItem.getPosition();
                for (PhotoItem item : photoItems) {
                    if (item != null) {
                        int photoItemIndex = item.getPosition();
                        if (photoItemIndex >= currentPhotoItemIndex) {
                            photoItemIndex--;
                        }
                        item.setPosition(photoItemIndex);
                        Log.d("photoItemIndex:", item.getPosition() + "");
                    }
                }
            }
        }
    }

    /**
     * Unchecks every item in every group of every album and then empties photoItems. selectedKeys
     * and uploadItems are left as they are.
     */
    public void clearAnimationsAndPhotos() {
        if (animations != null) {
            for (PhotoAlbum animation : animations) {
                if (animation != null) {
                    for (PhotoGroup invoker : animation.getGroups()) {
                        if (invoker != null) {
                            for (PhotoItem item : invoker.getPhotoItems()) {
                                if (item != null) {
                                    item.setChecked(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (photoItems != null) {
            photoItems.clear();
        }
    }

    public void clearAllLists() {
        // Empties the contents only, so each list stays the same object.
        if (animations != null) animations.clear();
        if (photoItems != null) photoItems.clear();
        if (selectedKeys != null) selectedKeys.clear();
        if (uploadItems != null) uploadItems.clear();
    }

    public void reset() {
        // Besides the lists, this restores flag, restaurant and enabled to their initial values.
        // restaurantEntry keeps its current value.
        clearAllLists();
        flag = false;
        restaurant = null;
        enabled = true;
    }

    public RestaurantTipsWithKeywordModelRoot.RestaurantModel getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurant) {
        this.restaurant = restaurant;
    }

    public boolean isFlagSet() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<UploadPhotoItem> getUploadItems() {
        // Returns the stored list itself, so any changes the caller makes affect this manager's
        // state.
        return uploadItems;
    }

    public void addUploadItem(UploadPhotoItem item) {
        uploadItems.add(item);
    }

    public UploadPhotoMemento saveState() {
        UploadPhotoMemento state = new UploadPhotoMemento();
        state.setAddedPhotoList(photoItems);
        state.setHasUploadedList(selectedKeys);
        return state;
    }

    public void restoreState(UploadPhotoMemento state) {
        // Replaces the field objects with whatever the memento returns, so lists obtained before
        // the restore are no longer the ones this manager uses.
        photoItems = state.getAddedPhotoList();
        selectedKeys = state.getHasUploadedList();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRestaurantEntry(boolean restaurantEntry) {
        this.restaurantEntry = restaurantEntry;
    }
}
