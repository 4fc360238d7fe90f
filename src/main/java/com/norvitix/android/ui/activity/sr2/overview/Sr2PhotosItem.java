/*
 * Builds the photo strip row of a place's overview, with up to three image slots with captions, a
 * title, a view-more button and an upload button. Every view is filled in onCreateViewHolder from
 * the item's poiModel, and onBindViewHolder does nothing, so a holder keeps the state it was given
 * at creation. Popular dishes fill the slots when there are at least three of them; otherwise
 * plain photos do. Each tap target starts Sr2PhotoActivity with the arguments from
 * Sr2Activity.buildArguments, plus a "GASource" tag and a "current_index" tab value. The upload
 * button instead uses the listener passed in by the caller.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.text.NumberFormat;

public class Sr2PhotosItem extends NorviTixRecyclerViewItem<Sr2PhotosItem.ViewHolder> {
    /**
     * The source of every slot, caption and count. It may be null, in which case the holder is
     * returned with no text, visibility or listener set by this class.
     */
    PoiModel poiModel;
    /**
     * Supplied by the caller and attached only to the upload button; this class never invokes it
     * itself.
     */
    View.OnClickListener mListener;

    public Sr2PhotosItem(PoiModel poiModel, View.OnClickListener listener) {
        this.poiModel = poiModel;
        this.mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_photos_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        ViewHolder holder = new ViewHolder(itemView);

        if (poiModel != null) {

            // The strip is shown when either list has entries. In that case the upload button
            // shows the general upload prompt rather than the first-photo prompt.
            if ((poiModel.popularDishes != null && !poiModel.popularDishes.isEmpty()) || (poiModel.photos != null && !poiModel.photos.isEmpty())) {

                holder.uploadPhoto.setText(R.string.index_upload_photo);
                holder.photoContainer.setVisibility(View.VISIBLE);

                // Dishes are used only when there are three or more entries. With one or two
                // dishes and no photos, neither fill method runs, so the strip is visible while
                // its slots, title and strip listener are left untouched.
                if (poiModel.popularDishes != null && poiModel.popularDishes.size() >= 3) {
                    updatePopularDishes(holder, poiModel);
                } else if (poiModel.photos != null && poiModel.photos.size() > 0) {
                    updatePhotos(holder, poiModel);
                }

                // The button appears only when there are more than three photos, the number of
                // slots; a count of exactly 3 hides it.
                if (poiModel.photoCount > 3) {
                    // The count is formatted with the system locale's NumberFormat, so 1234 reads
                    // as "1,234" in an English locale.
                    String buttonText = holder.viewMore.getResources().getString(R.string.sr2_check_total_photo, NumberFormat.getInstance(NorviTixApplication.getInstance().getSystemLocale()).format(poiModel.photoCount));
                    // The minimum width is half the device width minus the container's horizontal
                    // padding. For example, a 1080 px wide screen with 24 px padding on each side
                    // gives (1080 - 48) / 2 = 516 px.
                    holder.viewMore.setMinWidth((DeviceUtil.getDeviceWidth(holder.itemView.getContext()) - holder.container.getPaddingLeft() - holder.container.getPaddingRight()) / 2);
                    holder.viewMore.setText(buttonText);
                    holder.viewMore.setVisibility(View.VISIBLE);
                    holder.viewMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Goes to the same place as the row container tap: the all-photos tab
                            // with source "sr2allphoto".
                            Bundle bundle = Sr2Activity.buildArguments(poiModel);
                            Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                            intent.putExtras(bundle);
                            intent.putExtra("GASource", "sr2allphoto");
                            intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.getValue());
                            v.getContext().startActivity(intent);
                        }
                    });
                } else {
                    holder.viewMore.setVisibility(View.GONE);
                }

            } else {
                // With no photos and no dishes, the strip and the view-more button are hidden and
                // the upload button prompts for a first photo.
                holder.viewMore.setVisibility(View.GONE);
                holder.photoContainer.setVisibility(View.GONE);
                holder.uploadPhoto.setText(R.string.sr2_upload_the_first_photo);
            }

            // Set in both branches, so the upload button responds whether or not any photos exist.
            holder.uploadPhoto.setOnClickListener(mListener);
            // The whole row opens the all-photos tab. The strip, when filled, carries its own
            // listener with a different source and possibly a different tab.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = Sr2Activity.buildArguments(poiModel);
                    Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("GASource", "sr2allphoto");
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.getValue());
                    v.getContext().startActivity(intent);
                }
            });
        }
        // Returned fully configured, because onBindViewHolder adds nothing.
        return holder;
    }

    /**
     * Fills the slots from dish entries 0 to 2, whatever the number of plain photos.
     * Tapping the strip opens the popular tab with source "sr2popular".
     */
    private void updatePopularDishes(final ViewHolder holder, final PoiModel poiModel) {
        if (holder != null) {
            // Returns without changing any view when the model or the dish list is null or empty.
            if (poiModel != null && poiModel.popularDishes != null && !poiModel.popularDishes.isEmpty()) {

                // poiModel is captured as a final parameter, so the click builds its arguments
                // from the same model that filled the slots.
                holder.photoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = Sr2Activity.buildArguments(poiModel);
                        Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("GASource", "sr2popular");
                        intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_POPULAR.getValue());
                        v.getContext().startActivity(intent);
                    }
                });

                // The title switches to the popular-dishes label; updatePhotos writes the
                // photo-section label into the same view.
                holder.photosTitle.setText(R.string.restaurant_info_popular_dishes);

                // Slots are filled from the third down to the first, and each needs the list to be
                // long enough and its entry to be non-null. The only caller requires three or more
                // dishes, so here only a null entry reaches the else branch.
                if (poiModel.popularDishes.size() >= 3
                        && poiModel.popularDishes.get(2) != null) {

                    // An empty name hides the tag with INVISIBLE, which keeps its space, so the
                    // slot's layout does not shift.
                    if (!TextUtils.isEmpty(poiModel.popularDishes.get(2).name)) {
                        holder.tag3.setVisibility(View.VISIBLE);
                        holder.tag3.setText(poiModel.popularDishes.get(2).name);
                    } else {
                        holder.tag3.setVisibility(View.INVISIBLE);
                    }
                    holder.photo3.setVisibility(View.VISIBLE);
                    // Only the dish's first photo is shown. If that photo or its URLs are missing,
                    // load is not called while the image view is still made visible.
                    if (poiModel.popularDishes.get(2).photos != null
                            && poiModel.popularDishes.get(2).photos.size() > 0
                            && poiModel.popularDishes.get(2).photos.get(0) != null
                            && poiModel.popularDishes.get(2).photos.get(0).getUrls() != null) {

                        holder.photo3.load(poiModel.popularDishes.get(2).photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                    }
                } else {
                    // The placeholder and error drawables are cleared before loadImageUrl(null),
                    // so neither is set for this empty slot.
                    holder.photo3.setErrorDrawable(null);
                    holder.photo3.setPlaceholderDrawable(null);
                    holder.photo3.loadImageUrl(null);
                }

                // Slot 2 follows the same rules using dish entry 1.
                if (poiModel.popularDishes.size() >= 2
                        && poiModel.popularDishes.get(1) != null) {
                    if (!TextUtils.isEmpty(poiModel.popularDishes.get(1).name)) {
                        holder.tag2.setVisibility(View.VISIBLE);
                        holder.tag2.setText(poiModel.popularDishes.get(1).name);
                    } else {
                        holder.tag2.setVisibility(View.INVISIBLE);
                    }
                    holder.photo2.setVisibility(View.VISIBLE);
                    if (poiModel.popularDishes.get(1).photos != null
                            && poiModel.popularDishes.get(1).photos.size() > 0
                            && poiModel.popularDishes.get(1).photos.get(0) != null
                            && poiModel.popularDishes.get(1).photos.get(0).getUrls() != null) {

                        holder.photo2.load(poiModel.popularDishes.get(1).photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                    }
                } else {
                    holder.photo2.setErrorDrawable(null);
                    holder.photo2.setPlaceholderDrawable(null);
                    holder.photo2.loadImageUrl(null);
                }

                // Slot 1 is filled last, from dish entry 0.
                if (poiModel.popularDishes.size() >= 1
                        && poiModel.popularDishes.get(0) != null) {
                    if (!TextUtils.isEmpty(poiModel.popularDishes.get(0).name)) {
                        holder.tag1.setVisibility(View.VISIBLE);
                        holder.tag1.setText(poiModel.popularDishes.get(0).name);
                    } else {
                        holder.tag1.setVisibility(View.INVISIBLE);
                    }
                    holder.photo1.setVisibility(View.VISIBLE);
                    if (poiModel.popularDishes.get(0).photos != null
                            && poiModel.popularDishes.get(0).photos.size() > 0
                            && poiModel.popularDishes.get(0).photos.get(0) != null
                            && poiModel.popularDishes.get(0).photos.get(0).getUrls() != null) {

                        holder.photo1.load(poiModel.popularDishes.get(0).photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                    }
                } else {
                    holder.photo1.setErrorDrawable(null);
                    holder.photo1.setPlaceholderDrawable(null);
                    holder.photo1.loadImageUrl(null);
                }
            }
        }
    }

    /**
     * Works like the dish version but over plain photos: slot n shows photos entry n-1 with its
     * getOtherCaption() as the tag, and strip taps open the all-photos tab with source "sr2photo".
     * It is reached only when dishes number fewer than three and photos are non-empty. For
     * example, two photos fill slots 1 and 2 and leave slot 3 empty through the null-URL branch.
     */
    private void updatePhotos(final ViewHolder holder, final PoiModel poiModel) {
        if (holder != null) {
            if (poiModel != null && poiModel.photos != null && !poiModel.photos.isEmpty()) {

                holder.photoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = Sr2Activity.buildArguments(poiModel);
                        Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("GASource", "sr2photo");
                        intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.getValue());
                        v.getContext().startActivity(intent);
                    }
                });

                holder.photosTitle.setText(R.string.restaurant_info_photo_section);

                // The check is > 2 here where the dish method uses >= 3; both require a third
                // entry to exist.
                if (poiModel.photos.size() > 2 && poiModel.photos.get(2) != null) {

                    if (!TextUtils.isEmpty(poiModel.photos.get(2).getOtherCaption())) {
                        holder.tag3.setText(poiModel.photos.get(2).getOtherCaption());
                        holder.tag3.setVisibility(View.VISIBLE);
                    } else {
                        holder.tag3.setVisibility(View.INVISIBLE);
                    }
                    holder.photo3.setVisibility(View.VISIBLE);
                    // Photos load with the same POI_SR2_Overview_Popular_Dish image type used for
                    // dish slots.
                    if (poiModel.photos.get(2).getUrls() != null) {
                        holder.photo3.load(poiModel.photos.get(2).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                    }
                } else {
                    holder.photo3.setErrorDrawable(null);
                    holder.photo3.setPlaceholderDrawable(null);
                    holder.photo3.loadImageUrl(null);
                }

                // Slot 2 needs at least two photos and a non-null entry 1; otherwise it is cleared
                // like slot 3.
                if (poiModel.photos.size() > 1 && poiModel.photos.get(1) != null) {
                    if (!TextUtils.isEmpty(poiModel.photos.get(1).getOtherCaption())) {
                        holder.tag2.setText(poiModel.photos.get(1).getOtherCaption());
                        holder.tag2.setVisibility(View.VISIBLE);
                    } else {
                        holder.tag2.setVisibility(View.INVISIBLE);
                    }
                    holder.photo2.setVisibility(View.VISIBLE);
                    if (poiModel.photos.get(1).getUrls() != null) {
                        holder.photo2.load(poiModel.photos.get(1).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                    }
                } else {
                    holder.photo2.setErrorDrawable(null);
                    holder.photo2.setPlaceholderDrawable(null);
                    holder.photo2.loadImageUrl(null);
                }

                // Slot 1 is filled last, from photos entry 0, which the caller's non-empty check
                // guarantees exists.
                if (poiModel.photos.size() > 0 && poiModel.photos.get(0) != null) {
                    if (!TextUtils.isEmpty(poiModel.photos.get(0).getOtherCaption())) {
                        holder.tag1.setText(poiModel.photos.get(0).getOtherCaption());
                        holder.tag1.setVisibility(View.VISIBLE);
                    } else {
                        holder.tag1.setVisibility(View.INVISIBLE);
                    }
                    holder.photo1.setVisibility(View.VISIBLE);
                    if (poiModel.photos.get(0).getUrls() != null) {
                        holder.photo1.load(poiModel.photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                    }
                } else {
                    holder.photo1.setErrorDrawable(null);
                    holder.photo1.setPlaceholderDrawable(null);
                    holder.photo1.loadImageUrl(null);
                }
            }
        }
    }

    /**
     * Left empty because every view was configured at creation. A reused holder is therefore not
     * refilled for another item.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder) {

    }

    /**
     * Holds the row's views, looked up once per created view.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        View container;
        LinearLayout photoContainer;
        /**
         * Slot n pairs photoN with tagN, and both fill methods address them by list index n-1.
         */
        NetworkImageView photo1, photo2, photo3;
        TextView tag1, tag2, tag3;
        LinearLayout buttonContainer;
        TextView photosTitle;
        TextView viewMore;
        TextView uploadPhoto;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.sr2_photos);
            photoContainer = (LinearLayout) itemView.findViewById(R.id.photos_container);
            photo1 = (NetworkImageView) itemView.findViewById(R.id.photo1);
            tag1 = (TextView) itemView.findViewById(R.id.tag1);
            photo2 = (NetworkImageView) itemView.findViewById(R.id.photo2);
            tag2 = (TextView) itemView.findViewById(R.id.tag2);
            photo3 = (NetworkImageView) itemView.findViewById(R.id.photo3);
            tag3 = (TextView) itemView.findViewById(R.id.tag3);
            buttonContainer = (LinearLayout) itemView.findViewById(R.id.action_button_container);
            photosTitle = (TextView) itemView.findViewById(R.id.photos_title);
            viewMore = (TextView) itemView.findViewById(R.id.view_more_btn);
            uploadPhoto = (TextView) itemView.findViewById(R.id.upload_photo_btn);

        }

        @Override
        public void onViewRecycled() {
            // Only defers to the base class. Unlike the opening-hour holder, no listeners are
            // cleared, so those set in onCreateViewHolder stay for the holder's lifetime.
            super.onViewRecycled();
        }

    }

}
