/*
 * Renders a place's photo section as a recycler item with up to three thumbnails and captions. The
 * thumbnails come from popular dishes when there are at least three, and from the place's photos
 * otherwise. The item also shows an upload button wired to a caller-supplied listener and a
 * view-more button when the photo count exceeds three. All view setup happens once, when the
 * holder is created in populateHolder, using the PoiModel captured in the constructor.
 * onBindViewHolder only calls the bindExtra hook, which is empty here. Taps on the container, the
 * photo strip or view-more start Sr2PhotoActivity with arguments built from the place, plus a
 * GASource tag and a current_index tab value.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.text.NumberFormat;

public class PoiPhotosItem extends NorviTixRecyclerViewItem {

    /**
     * Read only during holder creation, so a holder shows the place as it was when created; if poi
     * is null, populateHolder returns the holder with the layout's views untouched and no
     * listeners attached.
     */
    PoiModel poi;
    View.OnClickListener uploadClickListener;

    public PoiPhotosItem(PoiModel poi, View.OnClickListener uploadClickListener) {
        this.poi = poi;
        this.uploadClickListener = uploadClickListener;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder always returns a PhotosViewHolder; subclasses
        // overriding populateHolder must keep returning that type.
        bindExtra((PhotosViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return populateHolder(view);
    }

    /**
     * Picks the section's content in a fixed order: first decide whether there is anything to
     * show, then fill the thumbnails from dishes or photos, then configure view-more, and finally
     * attach the upload and container listeners, which are set in both branches.
     */
    protected PhotosViewHolder populateHolder(View v) {
        PhotosViewHolder holder = new PhotosViewHolder(v);
        if (poi != null) {

            // The section counts as non-empty if either list has an entry; otherwise the else
            // branch hides the strip and view-more and asks for a first photo.
            if ((poi.popularDishes != null && !poi.popularDishes.isEmpty()) || (poi.photos != null && !poi.photos.isEmpty())) {
                holder.uploadPhoto.setText(com.daltelor.R.string.index_upload_photo);
                holder.photosContainer.setVisibility(View.VISIBLE);
                // Dishes win only with three or more entries. For example, 2 dishes and 5 photos
                // fills from photos, while 3 dishes fills from dishes; with 2 dishes and no
                // photos, neither populate method runs and the strip is shown with only what the
                // layout already holds.
                if (poi.popularDishes != null && poi.popularDishes.size() >= 3) {
                    populateDishes(holder, poi);
                } else if (poi.photos != null && poi.photos.size() > 0) {
                    populatePhotos(holder, poi);
                }
                // Strictly greater than three: a count of 4 shows view-more, and a count of 3
                // hides it, since all three would already fit in the thumbnails.
                if(poi.photoCount > 3) {
                    // the photo count is formatted in the application's locale
                    String viewMorePhoto = holder.viewMore.getResources().getString(com.daltelor.R.string.sr2_check_total_photo, NumberFormat.getInstance(((NorviTixApplication)NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale()).format(poi.photoCount));
                    // Sets the minimum width to half the device width after removing the
                    // container's horizontal padding; for example, a 1080-pixel width with 32
                    // pixels of padding on each side gives (1080 - 64) / 2 = 508.
                    holder.viewMore.setMinWidth((DeviceUtil.getDeviceWidth(holder.itemView.getContext()) - holder.container.getPaddingLeft() - holder.container.getPaddingRight()) /2);
                    holder.viewMore.setText(viewMorePhoto);
                    holder.viewMore.setVisibility(View.VISIBLE);
                    holder.viewMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same extras as the container tap: the all-photos source tag and the
                            // SUB_ALL tab index.
                            Bundle b = Sr2Activity.buildArguments(poi);
                            Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                            intent.putExtras(b);
                            intent.putExtra("GASource", "sr2allphoto");
                            intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.getValue());
                            v.getContext().startActivity(intent);
                        }
                    });
                } else {
                    holder.viewMore.setVisibility(View.GONE);
                }
            } else {
                // Neither dishes nor photos exist, so both the strip and view-more are removed
                // from layout with GONE, and the upload text switches to the first-photo prompt.
                holder.viewMore.setVisibility(View.GONE);
                holder.photosContainer.setVisibility(View.GONE);
                holder.uploadPhoto.setText(com.daltelor.R.string.sr2_upload_the_first_photo);
            }
            // Attached whatever the content, so the upload button behaves the same whether or not
            // photos exist.
            holder.uploadPhoto.setOnClickListener(uploadClickListener);
            // The whole card opens the all-photos view even when the strip is hidden.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = Sr2Activity.buildArguments(poi);
                    Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                    intent.putExtras(b);
                    intent.putExtra("GASource", "sr2allphoto");
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.getValue());
                    v.getContext().startActivity(intent);
                }
            });
        }
        return holder;
    }

    /**
     * Fills the slots from the third down to the first, each from one dish entry. A present dish
     * makes its photo visible and shows its name, or makes the tag INVISIBLE so the slot keeps its
     * space when the name is empty. The thumbnail loads from the dish's first photo URLs; a
     * missing dish calls loadImageUrl(null) instead.
     */
    private void populateDishes(PhotosViewHolder holder, PoiModel poi) {
        if (holder != null && poi != null && poi.popularDishes != null && !poi.popularDishes.isEmpty()) {
            // Tapping the strip here opens the popular tab, tagged sr2popular, instead of the
            // all-photos view.
            holder.photosContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = Sr2Activity.buildArguments(poi);
                    Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                    intent.putExtras(b);
                    intent.putExtra("GASource", "sr2popular");
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_POPULAR.getValue());
                    v.getContext().startActivity(intent);
                }
            });
            holder.titleView.setText(com.daltelor.R.string.restaurant_info_popular_dishes);
            //bind
            if (poi.popularDishes.size() >= 3 && poi.popularDishes.get(2) != null) {
                if (!TextUtils.isEmpty(poi.popularDishes.get(2).name)) {
                    holder.thirdTag.setVisibility(View.VISIBLE);
                    holder.thirdTag.setText(poi.popularDishes.get(2).name);
                } else {
                    holder.thirdTag.setVisibility(View.INVISIBLE);
                }
                holder.thirdPhoto.setVisibility(View.VISIBLE);
                // A dish without a usable first photo or URLs still gets a visible slot, but no
                // load is issued for it.
                if (poi.popularDishes.get(2).photos != null && poi.popularDishes.get(2).photos.size() > 0
                        && poi.popularDishes.get(2).photos.get(0) != null && poi.popularDishes.get(2).photos.get(0).getUrls() != null) {
                    holder.thirdPhoto.load(poi.popularDishes.get(2).photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);

                }
            } else {
                holder.thirdPhoto.loadImageUrl(null);
            }

            if (poi.popularDishes.size() >= 2 && poi.popularDishes.get(1) != null) {
                if (!TextUtils.isEmpty(poi.popularDishes.get(1).name)) {
                    holder.secondTag.setVisibility(View.VISIBLE);
                    holder.secondTag.setText(poi.popularDishes.get(1).name);
                } else {
                    holder.secondTag.setVisibility(View.INVISIBLE);
                }
                holder.secondPhoto.setVisibility(View.VISIBLE);
                if (poi.popularDishes.get(1).photos != null && poi.popularDishes.get(1).photos.size() > 0
                        && poi.popularDishes.get(1).photos.get(0) != null && poi.popularDishes.get(1).photos.get(0).getUrls() != null) {
                    holder.secondPhoto.load(poi.popularDishes.get(1).photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                }
            } else {
                holder.secondPhoto.loadImageUrl(null);
            }

            if (poi.popularDishes.size() >= 1 && poi.popularDishes.get(0) != null) {
                if (!TextUtils.isEmpty(poi.popularDishes.get(0).name)) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                    holder.firstTag.setText(poi.popularDishes.get(0).name);
                } else {
                    holder.firstTag.setVisibility(View.INVISIBLE);
                }
                holder.firstPhoto.setVisibility(View.VISIBLE);
                if (poi.popularDishes.get(0).photos != null && poi.popularDishes.get(0).photos.size() > 0 && poi.popularDishes.get(0).photos.get(0) != null
                        && poi.popularDishes.get(0).photos.get(0).getUrls() != null) {
                    holder.firstPhoto.load(poi.popularDishes.get(0).photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                }
            } else {
                holder.firstPhoto.loadImageUrl(null);
            }
        }
    }

    /**
     * Mirrors populateDishes over poi.photos, using each photo's other caption as the tag. For
     * example, with two photos the third slot gets loadImageUrl(null), and the first and second
     * slots get photos 0 and 1.
     */
    private void populatePhotos(PhotosViewHolder holder, PoiModel poi) {
        if (holder != null && poi != null && poi.photos != null && !poi.photos.isEmpty()) {
            // The strip tap opens the all-photos tab like the container, but is tagged sr2photo so
            // the source can be told apart.
            holder.photosContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = Sr2Activity.buildArguments(poi);
                    Intent intent = new Intent(v.getContext(), Sr2PhotoActivity.class);
                    intent.putExtras(b);
                    intent.putExtra("GASource", "sr2photo");
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.getValue());
                    v.getContext().startActivity(intent);
                }
            });
            holder.titleView.setText(com.daltelor.R.string.restaurant_info_photo_section);
            //bind
            if (poi.photos.size() > 2 && poi.photos.get(2) != null) {
                if (!TextUtils.isEmpty(poi.photos.get(2).getOtherCaption())) {
                    holder.thirdTag.setText(poi.photos.get(2).getOtherCaption());
                    holder.thirdTag.setVisibility(View.VISIBLE);
                } else {
                    holder.thirdTag.setVisibility(View.INVISIBLE);
                }
                holder.thirdPhoto.setVisibility(View.VISIBLE);
                // A photo whose URLs are null leaves its slot visible without starting a load.
                if (poi.photos.get(2).getUrls() != null) {
                    holder.thirdPhoto.load(poi.photos.get(2).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                }
            } else {
                holder.thirdPhoto.loadImageUrl(null);
            }

            if (poi.photos.size() > 1 && poi.photos.get(1) != null) {
                if (!TextUtils.isEmpty(poi.photos.get(1).getOtherCaption())) {
                    holder.secondTag.setText(poi.photos.get(1).getOtherCaption());
                    holder.secondTag.setVisibility(View.VISIBLE);
                } else {
                    holder.secondTag.setVisibility(View.INVISIBLE);
                }
                holder.secondPhoto.setVisibility(View.VISIBLE);
                if (poi.photos.get(1).getUrls() != null) {
                    holder.secondPhoto.load(poi.photos.get(1).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                }
            } else {
                holder.secondPhoto.loadImageUrl(null);
            }

            if (poi.photos.size() > 0 && poi.photos.get(0) != null) {
                if (!TextUtils.isEmpty(poi.photos.get(0).getOtherCaption())) {
                    holder.firstTag.setText(poi.photos.get(0).getOtherCaption());
                    holder.firstTag.setVisibility(View.VISIBLE);
                } else {
                    holder.firstTag.setVisibility(View.INVISIBLE);
                }
                holder.firstPhoto.setVisibility(View.VISIBLE);
                if (poi.photos.get(0).getUrls() != null) {
                    holder.firstPhoto.load(poi.photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish);
                }
            } else {
                holder.firstPhoto.loadImageUrl(null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_sr2_photos;
    }

    /**
     * No-op hook called on every bind, while all other setup runs once at creation; subclasses can
     * override it to do per-bind work.
     */
    protected void bindExtra(PhotosViewHolder holder) {
    }


    /**
     * Looks up all child views once in the constructor; the container id comes from a different
     * resource class than the other ids.
     */
    public static class PhotosViewHolder extends NorviTixRecyclerViewHolder {

        LinearLayout photosContainer;
        View container;
        NetworkImageView firstPhoto;
        TextView firstTag;
        NetworkImageView secondPhoto;
        TextView secondTag;
        NetworkImageView thirdPhoto;
        TextView thirdTag;
        LinearLayout buttonContainer;
        TextView titleView;
        TextView viewMore;
        TextView uploadPhoto;

        public PhotosViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(com.talnenor.ui.R.id.container);

            photosContainer = itemView.findViewById(com.norvitix.android.R.id.photos_container);
            firstPhoto = itemView.findViewById(com.norvitix.android.R.id.photo1);
            firstTag = itemView.findViewById(com.norvitix.android.R.id.tag1);
            secondPhoto = itemView.findViewById(com.norvitix.android.R.id.photo2);
            secondTag = itemView.findViewById(com.norvitix.android.R.id.tag2);
            thirdPhoto = itemView.findViewById(com.norvitix.android.R.id.photo3);
            thirdTag = itemView.findViewById(com.norvitix.android.R.id.tag3);
            buttonContainer = itemView.findViewById(com.norvitix.android.R.id.button_container);
            titleView = itemView.findViewById(com.norvitix.android.R.id.photos_title);
            viewMore = itemView.findViewById(com.norvitix.android.R.id.photos_view_more);
            uploadPhoto = itemView.findViewById(com.norvitix.android.R.id.photos_upload_photo);

            // One drawable instance serves as both the placeholder and the error image for all
            // three thumbnails.
            Drawable errorDrawable = ContextCompat.getDrawable(itemView.getContext(), com.norvitix.android.R.drawable.button_gy_radius_8);
            firstPhoto.setPlaceholderDrawable(errorDrawable);
            firstPhoto.setErrorDrawable(errorDrawable);
            secondPhoto.setPlaceholderDrawable(errorDrawable);
            secondPhoto.setErrorDrawable(errorDrawable);
            thirdPhoto.setPlaceholderDrawable(errorDrawable);
            thirdPhoto.setErrorDrawable(errorDrawable);
        }

        /**
         * Only delegates to the base class; no per-holder state or image loads are cleared here.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }
}
