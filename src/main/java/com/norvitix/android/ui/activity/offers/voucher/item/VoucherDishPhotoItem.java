/*
 * Shows one dish photo at full screen width, with the height scaled from the model's
 * height-to-width ratio. It prefers the full-size url, falls back to the plain url, and shows the
 * caption only when one is set. The image is tagged with its index and wired to the shared enlarge
 * listener.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DishPhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class VoucherDishPhotoItem extends NorviTixRecyclerViewItem<VoucherDishPhotoItem.VoucherDishPhotoViewHolder> {

    private DishPhotoModel dishPhotoModel;
    private int photoIndex;
    private View.OnClickListener enlargeDishPhotoClickListener;

    public VoucherDishPhotoItem(DishPhotoModel dishPhotoModel, int photoIndex, View.OnClickListener enlargeDishPhotoClickListener) {
        this.dishPhotoModel = dishPhotoModel;
        this.photoIndex = photoIndex;
        this.enlargeDishPhotoClickListener = enlargeDishPhotoClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_dish_photo_layout;
    }

    @Override
    protected VoucherDishPhotoViewHolder onCreateViewHolder(View itemView) {
        return new VoucherDishPhotoViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(VoucherDishPhotoViewHolder holder) {
        // Made visible on every bind, whatever state a recycled row was in.
        holder.voucherDishPhotoLayout.setVisibility(View.VISIBLE);

        // Both values are cast to float so the ratio keeps its fraction: 600 / 800 = 0.75, and on
        // a 1080px-wide screen the height becomes (int)(0.75 * 1080) = 810.
        float ratio = (float) this.dishPhotoModel.height / (float) this.dishPhotoModel.width;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.voucherDishPhotoImage.getLayoutParams();
        params.width = CommonUtils.getScreenWidth(holder.itemView.getContext());
        params.height = (int) (ratio * params.width);
        holder.voucherDishPhotoImage.setLayoutParams(params);
        // If neither url is set, no load call is made on this bind.
        if (this.dishPhotoModel.urls != null && !StringUtils.isEmpty(this.dishPhotoModel.urls.full)) {
            holder.voucherDishPhotoImage.loadImageUrl(this.dishPhotoModel.urls.full);
        } else if (!StringUtils.isEmpty(this.dishPhotoModel.url)) {
            holder.voucherDishPhotoImage.loadImageUrl(this.dishPhotoModel.url);
        }
        // The boxed index on the tapped view lets the shared enlarge listener tell which photo was
        // tapped.
        holder.voucherDishPhotoImage.setTag(Integer.valueOf(photoIndex));
        holder.voucherDishPhotoImage.setOnClickListener(enlargeDishPhotoClickListener);
        // An empty caption hides the text with GONE, so it takes no space.
        if (!StringUtils.isEmpty(this.dishPhotoModel.caption)) {
            holder.dishPhotoCaption.setVisibility(View.VISIBLE);
            holder.dishPhotoCaption.setText(this.dishPhotoModel.caption);
        } else {
            holder.dishPhotoCaption.setVisibility(View.GONE);
        }
    }

    public static class VoucherDishPhotoViewHolder extends NorviTixRecyclerViewHolder {
        private final View voucherDishPhotoLayout;
        private final NetworkImageView voucherDishPhotoImage;
        private final TextView dishPhotoCaption;
        private final TextView viewAllDishPhoto;

        public VoucherDishPhotoViewHolder(View itemView) {
            super(itemView);
            voucherDishPhotoLayout = itemView.findViewById(R.id.voucher_dish_photo_container_layout);
            voucherDishPhotoImage = itemView.findViewById(R.id.voucher_dish_photo_image);
            dishPhotoCaption = itemView.findViewById(R.id.dish_photo_caption_text);
            viewAllDishPhoto = itemView.findViewById(R.id.view_all_dish_photo);
        }
    }
}
