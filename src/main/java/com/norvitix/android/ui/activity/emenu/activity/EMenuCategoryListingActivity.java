/*
 * Hosts the category picker screen and shows EMenuCategoryListingFragment with this activity's
 * intent extras passed unchanged as its arguments; the fragment reads a "menus_list" parcel from
 * them. buildMenuList produces such a parcel from a menu model: the menu name plus, for each
 * category in order, its id, name and item count. The fragment uses those counts to work out where
 * each category starts. A screen view is reported to analytics on every resume.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuCategoryListingFragment;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;

public class EMenuCategoryListingActivity extends NorviTixSuperActivity {

    private EMenuCategoryListingFragment listingFragment;
    public ImageView titleImage;

    /**
     * Build a category list for the model
     * @param model The menu model
     * @return the category parcel.
     */
    public static CategoryListPojo buildMenuList(MenuListModel model) {
        CategoryListPojo parcel = new CategoryListPojo();
        parcel.name = model.name;
        // Model order is kept, and the fragment depends on it when it sums counts. A null
        // categories list, or a null items list on any category, throws NullPointerException here.
        for (MenuCateGoryModel category : model.categories) {
            CategoryListPojo.CategoryPojo entry = new CategoryListPojo.CategoryPojo();
            entry.itemCategoryId = category.itemCategoryId;
            entry.name = category.name;
            // Only the item count is copied, not the items. The listing fragment adds these counts
            // together to find the index of each category's first item.
            entry.itemSize = category.items.size();
            parcel.categories.add(entry);
        }
        return parcel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_emenu_category_listing);

        listingFragment = new EMenuCategoryListingFragment();
        // The extras are passed through unchanged, so the caller's "menus_list" entry reaches the
        // fragment without this activity reading it.
        listingFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss still commits after the instance state has been saved, but the
        // fragment may then be missing when that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listingFragment).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The empty string clears whatever title the base title bar set up.
        setTitle("");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SR2EmenuCategory.getGaTagName());
    }
}
