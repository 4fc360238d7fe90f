/*
 * Shows one bookmark category as a recycler list row built from the bookmark_category_item layout.
 * onCreateViewHolder builds a CategoryViewHolder that looks up the row's views. onBindViewHolder
 * casts the holder back to that type before filling the title and door photo from the category
 * model this item holds.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class BookmarkCategoryAdapter extends NorviTixRecyclerViewItem {
    /**
     * May be null; bindHolder, getCategoryId and getName each check it before reading.
     */
    public PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        bindHolder((CategoryViewHolder) baseViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public BookmarkCategoryAdapter(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel) {
        this.category = poiBookmarkCategoryModel;
    }

    protected CategoryViewHolder createHolder(View view) {
        return new CategoryViewHolder(view);
    }

    protected void bindHolder(CategoryViewHolder categoryViewHolder) {
        // With no category nothing is set, so a reused holder keeps whatever the previous row
        // showed.
        if (this.category != null) {
            if (!StringUtils.isEmpty(this.category.getName())) {
                // Name followed by the count in brackets, e.g. name Cafes with count 3 shows Cafes
                // (3); an empty name clears the text instead.
                categoryViewHolder.title.setText(this.category.getName() + " (" + this.category.count + ")");
            } else {
                categoryViewHolder.title.setText(null);
            }
            // Uses the bundled placeholder when there is no poi or the poi has no door photo.
            if (this.category.poi == null || this.category.poi.doorPhoto == null) {
                categoryViewHolder.doorPhoto.loadImageRes(R.drawable.sr_1_placeholder_doorphoto);
            } else {
                categoryViewHolder.doorPhoto.loadImageUrl(this.category.poi.doorPhoto.getUrl());
            }
        }
    }

    /**
     * Both getters fall back to a default, 0 or an empty string, when no category is held.
     */
    public int getCategoryId() {
        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel = this.category;
        return poiBookmarkCategoryModel != null ? poiBookmarkCategoryModel.getBookmarkCategoryId() : 0;
    }

    public String getName() {
        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel = this.category;
        return poiBookmarkCategoryModel != null ? poiBookmarkCategoryModel.getName() : "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmark_category_item;
    }

    /**
     * bindHolder fills only title and doorPhoto; the drag handle and edit views are only looked up
     * here.
     */
    public static class CategoryViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView doorPhoto;
        public ImageView dragHandle;
        public ImageView editButton;
        public RelativeLayout editLayout;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            // title takes its id from com.lihang.R and the rest from the app's R; findViewById
            // gives null for any id missing from the inflated layout.
            this.title = (TextView) view.findViewById(com.lihang.R.id.title);
            this.doorPhoto = (NetworkImageView) view.findViewById(R.id.door_photo);
            this.dragHandle = (ImageView) view.findViewById(R.id.draghandle);
            this.editButton = (ImageView) view.findViewById(R.id.btn_edit);
            this.editLayout = (RelativeLayout) view.findViewById(R.id.edit_layout);
        }
    }
}
