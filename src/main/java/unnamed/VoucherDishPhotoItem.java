/*
 * Recycler item that shows one dish photo with an optional caption. On bind it picks the full-size
 * URL or falls back to the plain url, cancels any earlier Glide load on the holder, and loads a
 * center-cropped, round-cornered bitmap. When the bitmap arrives, the image view's dimension ratio
 * is set to the bitmap's width and height and the bitmap is shown. The image view carries the item
 * position as its tag and the shared click listener; the caption is shown or hidden by whether it
 * is empty.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvitix.android.network.models.DishPhotoModel;

public class VoucherDishPhotoItem extends NorviTixRecyclerViewItem {

    private View        .OnClickListener        clickListener;
    private DishPhotoModel    dishPhoto;
    /**
     * Created on the first bind of this item and reused after that; the radius comes from a
     * dimension resource and is cast down to whole pixels.
     */
    private RoundedCorners roundedCorners;
    /**
     * Stored as the image view's tag, so the listener can read it from the clicked view.
     */
    private int         position;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder){
        bindViewHolder((VoucherDishPhotoItem.ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view){
        return createHolder(view);
    }

    public VoucherDishPhotoItem(DishPhotoModel dishPhoto, int position, View        .OnClickListener        listener){
        this.dishPhoto = dishPhoto;
        this.position = position;
        this.clickListener = listener;
    }

    @Override
    public int getLayoutId(){
        return com.norvitix.android.R.layout.adapter_voucher_dish_photo_item;
    }

    protected VoucherDishPhotoItem.ViewHolder createHolder(View view){
        return new VoucherDishPhotoItem.ViewHolder(view);
    }

    protected void bindViewHolder(final VoucherDishPhotoItem.ViewHolder holder){
        if(roundedCorners == null){
            float radius  = holder.itemView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp);
            roundedCorners = new RoundedCorners((int) radius);
        }

        holder.constraintLayout.setVisibility(View        .VISIBLE);
        // The full-size URL wins, then the plain url; if neither is set, an empty string is passed
        // to Glide.
        String url = "";
        if(dishPhoto.urls != null && !StringChecks.isNullOrEmpty(dishPhoto.urls.getFull())){
            url = dishPhoto.urls.getFull();
        }
        else if (!StringChecks.isNullOrEmpty(dishPhoto.url)) {
            url = dishPhoto.url;
        }
        // A recycled holder may still have another item's load in flight, and clearing it keeps
        // that bitmap from landing in this row.
        if(holder.photoTarget != null){
            Glide.with(holder.itemView.getContext()).clear(holder.photoTarget);
        }
        RequestBuilder<Bitmap> builder = Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(url);
        // The returned target is kept so that the next bind of this holder can cancel it.
        holder.photoTarget = builder.transform(new CenterCrop(), roundedCorners)
                .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setBitmapRatio(resource, transition);
            }

            // sizes the photo view to the loaded bitmap's aspect ratio
            public  void setBitmapRatio(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A 1200 by 800 bitmap gives the ratio string 1200:800, which sets the image
                // view's proportions to match the bitmap.
                String ratio = resource.getWidth() + ":" + resource.getHeight();
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                // The current constraints are copied first, so applying the set back changes only
                // the image view's dimension ratio.
                constraintSet.clone(holder.rootLayout);
                constraintSet.setDimensionRatio(holder.imageView.getId(), ratio);
                constraintSet.applyTo(holder.rootLayout);
                holder.imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        // The tag lets a single listener tell items apart by reading the clicked view.
        holder.imageView.setTag(position);
        holder.imageView.setOnClickListener(clickListener);
        // Visibility is set in both branches because holders are reused and may still carry the
        // previous item's state.
        if(!StringChecks.isNullOrEmpty(dishPhoto.caption)){
            holder.captionView.setVisibility(View        .VISIBLE);
            holder.captionView.setText(dishPhoto.caption);
        }else {
            holder.captionView.setVisibility(View        .GONE);
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder  {
        private final ConstraintLayout    rootLayout;
        private final View                          constraintLayout;
        private final ImageView                     imageView;
        private final TextView                      captionView;
        private final TextView                      viewAllView;
        /**
         * Last Glide target started for this holder, or null before its first bind.
         */
        private CustomTarget<Bitmap>                photoTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(com.norvitix.android.R.id.constraint_layout_dish_photo);
            this.constraintLayout = itemView.findViewById(com.norvitix.android.R.id.voucher_dish_photo_layout);
            this.imageView = itemView.findViewById(com.norvitix.android.R.id.dish_photo);
            this.captionView = itemView.findViewById(com.norvitix.android.R.id.dish_photo_caption);
            this.viewAllView = itemView.findViewById(com.norvitix.android.R.id.view_all_dish_photo);
        }
    }
}
