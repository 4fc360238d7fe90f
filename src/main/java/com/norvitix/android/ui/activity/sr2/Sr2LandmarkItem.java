/*
 * Binds a landmark from MMSLandmarkModel into a list row that shows its title and a rounded icon,
 * and forwards row clicks to the listener given at construction. On each bind, the title is set
 * and the icon is either loaded through the shared ImageLoader or hidden when no icon URL exists.
 * The rounded-corner transformation is built from dimension resources on first use and then reused
 * for later binds of the same item.
 */
package com.norvitix.android.ui.activity.sr2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.ImageLoader;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Sr2LandmarkItem extends NorviTixRecyclerViewItem<Sr2LandmarkItem.ViewHolder> {

    private MMSLandmarkModel mData;
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * One loader shared through getInstance, so pending loads can be cancelled on the same
     * instance that started them.
     */
    private final ImageLoader picasso = ImageLoader.getInstance();
    private View.OnClickListener onClickListener;

    public Sr2LandmarkItem(MMSLandmarkModel landmarkModel, View.OnClickListener onClick) {
        mData = landmarkModel;
        onClickListener = onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2landmark;
    }

    @Override
    protected Sr2LandmarkItem.ViewHolder onCreateViewHolder(View itemView) {
        return new Sr2LandmarkItem.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final Sr2LandmarkItem.ViewHolder viewHolder) {

        setupLogoView();
        setupName();

        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    private void setupName() {
        viewHolder.name.setText(mData.title);
    }
    private void setupLogoView() {
        // Any missing link in the URL chain hides the photo. The pending load is cancelled first,
        // so a recycled view does not later receive another landmark's image.
        if (mData == null || mData.logoPhotoUrls == null || mData.logoPhotoUrls.urls == null || mData.logoPhotoUrls.urls.icon == null) {
            picasso.cancel(viewHolder.photo);
            viewHolder.photo.setVisibility(View.GONE);
            return;
        }

        viewHolder.photo.setVisibility(View.VISIBLE);

        // Corner radius and border width are read from resources and cast to whole pixels, for
        // example 6.5 becomes 6. This happens only once per item.
        if (roundedCornersTransformation == null) {
            Context context = viewHolder.photo.getContext();
            float cornerRadius = context.getResources().getDimension(R.dimen.poi_pax_item_corner_radius);
            float borderWidth = context.getResources().getDimension(R.dimen.poi_pax_item_border_width);
            roundedCornersTransformation = new RoundedCornersTransformation((int) cornerRadius, (int) borderWidth);
        }
        // The image shows a placeholder while loading, then is fitted and center-cropped to the
        // view before the corners are rounded.
        picasso.load(mData.logoPhotoUrls.urls.icon)
                .placeholder(R.drawable.placeholder_image_list)
                .fit()
                .centerCrop()
                .transform(roundedCornersTransformation)
                .into(viewHolder.photo);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        final ImageView photo;
        final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }

        @Override
        public void onViewRecycled() {
            // Drops the listener so a recycled row doesn't open the landmark it showed before.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
