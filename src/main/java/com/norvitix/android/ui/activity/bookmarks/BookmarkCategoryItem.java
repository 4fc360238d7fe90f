/*
 * A recycler row for one bookmark category. It binds the category name with its bookmark count and
 * a cover photo from the category's POI. getBookmarkCategoryId and getBookmarkCategoryName fall
 * back to 0 and "" when no model is set. The view holder also caches a drag handle, an edit button
 * and an edit layout, which binding here never touches.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public class BookmarkCategoryItem extends NorviTixRecyclerViewItem<BookmarkCategoryItem.CategoryViewHolder>
{

    /**
     * Public and may be null; every method below checks it before use.
     */
    public PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel;
    public BookmarkCategoryItem(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel)
    {
        this.poiBookmarkCategoryModel = poiBookmarkCategoryModel;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.listitem_bookmarklist;
    }

    @Override
    protected CategoryViewHolder onCreateViewHolder(View view)
    {
        return new CategoryViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CategoryViewHolder viewHolder)
    {

        // With a null model the title is cleared and the placeholder is loaded, so a recycled row
        // never keeps its previous title and photo.
        if(poiBookmarkCategoryModel!=null)
        {
            // Example: name "Cafés" with count 12 shows "Cafés (12)". An empty or null name clears
            // the title, so the count is not shown either.
            if(!StringUtils.isEmpty(poiBookmarkCategoryModel.getName())) {
                viewHolder.title.setText(poiBookmarkCategoryModel.getName() + " (" + poiBookmarkCategoryModel.count + ")");
            }else{
                viewHolder.title.setText(null);
            }

            // The cover comes from the POI's door photo URL; the placeholder is used when either
            // the POI or its door photo is missing.
            if(poiBookmarkCategoryModel.poi!=null && poiBookmarkCategoryModel.poi.doorPhoto!=null) {
                viewHolder.photo.loadImageUrl(poiBookmarkCategoryModel.poi.doorPhoto.getUrl());
            }else{
                viewHolder.photo.loadImageRes(R.drawable.listing_image_placeholder);
            }
        }
        else
        {
            viewHolder.title.setText(null);
            viewHolder.photo.loadImageRes(R.drawable.listing_image_placeholder);
        }
    }


    /**
     * Returns 0 when no model is set.
     */
    public int getBookmarkCategoryId()
    {
        if(poiBookmarkCategoryModel!=null)
        {
            return poiBookmarkCategoryModel.getBookmarkCategoryId();
        }
        else return 0;
    }

    public String getBookmarkCategoryName()
    {
        if(poiBookmarkCategoryModel!=null)
        {
            return poiBookmarkCategoryModel.getName();
        }
        else return "";
    }

    /**
     * The views are looked up once per inflated row, so binding reuses them instead of calling
     * findViewById each time.
     */
    public static class CategoryViewHolder extends NorviTixRecyclerViewHolder
    {
        public TextView title;
        public NetworkImageView photo;
        public ImageView dragHandle;
        public ImageView btnEdit;
        public RelativeLayout editLayout;

        public CategoryViewHolder(View view)
        {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            photo = (NetworkImageView) view.findViewById(R.id.category_photo);
            dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
            btnEdit = (ImageView) view.findViewById(R.id.btn_edit);
            editLayout =  (RelativeLayout) view.findViewById(R.id.edit_layout);
        }
    }
}
