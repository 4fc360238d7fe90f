package unnamed;

import android.view.View;

import com.norvitix.android.network.models.PhotoModel;

/**
 * Click callback of an item_premium_menu_sub_poi_photo row (ItemPremiumMenuSubPoiPhotoBinding's
 * listener variable): the row's photo, its index in the list and the tapped view.
 */
public interface PhotoItemListener {
    void onItemClicked(PhotoModel photo, Integer index, View view);
}
