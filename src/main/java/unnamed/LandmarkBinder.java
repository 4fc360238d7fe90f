/*
 * Binds one landmark into a list row: it sets the title text, loads an optional rounded icon
 * through Glide, and makes the whole row clickable. The base-class hooks onCreateViewHolder and
 * onBindViewHolder forward to createViewHolder and bindHolder, which subclasses can override.
 * bindPhoto and bindName do not take the holder as an argument. They read the inherited viewHolder
 * field, so it must refer to the LandmarkHolder being bound.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LandmarkBinder extends NorviTixRecyclerViewItem {

    private MMSLandmarkModel landmark;
    private RoundedCornersTransformation cornerTransform;
    private View.OnClickListener clickListener;

    public LandmarkBinder(MMSLandmarkModel landmark, View.OnClickListener clickListener) {
        this.landmark = landmark;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_sr2_landmark;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((LandmarkHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected LandmarkHolder createViewHolder(View v) {
        return new LandmarkHolder(v);
    }

    /**
     * Binds the photo, then the name, then attaches the listener. LandmarkHolder.onViewRecycled
     * detaches the listener again.
     */
    protected void bindHolder(LandmarkHolder holder) {
        bindPhoto();
        bindName();
        holder.itemView.setOnClickListener(clickListener);
    }

    private void bindName() {
        ((LandmarkHolder) viewHolder).nameView.setText(landmark.title);
    }

    private void bindPhoto() {
        // Every link from landmark down to the icon URL must be non-null. Otherwise the else
        // branch clears and hides the image, so a recycled row does not keep another landmark's
        // icon.
        if (landmark != null && landmark.logoPhotoUrls!=null && landmark.logoPhotoUrls.urls != null && landmark.logoPhotoUrls.urls.getIcon() != null) {
            // Created lazily on the first bind that has an icon, then reused by this binder. The
            // dimension values are cut to int, so 8.5 becomes 8.
            if (cornerTransform == null) {
                Context context = ((LandmarkHolder) viewHolder).photoView.getContext();
                float radius = context.getResources().getDimension(com.norvitix.android.R.dimen.landmark_thumbnail_image_corner);
                float margin = context.getResources().getDimension(com.norvitix.android.R.dimen.landmark_thumbnail_image_margin);
                cornerTransform = new RoundedCornersTransformation((int) radius, (int) margin);
            }

            ((LandmarkHolder) viewHolder).photoView.setVisibility(View.VISIBLE);
            Glide.with(((LandmarkHolder) viewHolder).photoView)
                    .load(landmark.logoPhotoUrls.urls.getIcon())
                    .placeholder(com.norvitix.android.R.drawable.img_bookmarked_placeholder)
                    .transform(new CenterCrop(),cornerTransform)
                    .into(((LandmarkHolder) viewHolder).photoView);
        } else {
            // Clearing cancels any pending Glide request into this view before it is hidden.
            Glide.with(((LandmarkHolder) viewHolder).photoView).clear(((LandmarkHolder) viewHolder).photoView);
            ((LandmarkHolder) viewHolder).photoView.setVisibility(View.GONE);
        }
    }


    public static class LandmarkHolder extends NorviTixRecyclerViewHolder {
        final ImageView photoView;
        final TextView nameView;

        public LandmarkHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(com.norvitix.android.R.id.landmark_photo);
            nameView = itemView.findViewById(com.norvitix.android.R.id.landmark_name);
        }

        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
