/*
 * Shows one menu photo as a recycler item in a half-screen-wide column, with a caption saying how
 * long ago it was submitted. The item keeps its photo model, its position and a click listener
 * from construction. Binding sizes the image view to keep the photo's aspect ratio and tags it
 * with the position, so the shared listener can tell which photo was tapped. It then loads the
 * image and sets the caption. The holder clears the image and listener when recycled, so a reused
 * view does not show or act for the previous photo.
 */
package com.norvitix.android.ui.activity.sr2.menu;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.DateTimeUtils;
import unnamed.StringUtils;

public class Sr2MenuListItem extends NorviTixRecyclerViewItem<Sr2MenuListItem.MenuPhotoViewHolder>
{

    /**
     * Listener supplied by the caller and shared across items; it tells photos apart by the
     * position tag set on bind.
     */
    private View.OnClickListener onClickListener;
    /**
     * Position is stored as the photo view's tag on each bind.
     */
    private int position = 0;
    public PhotoModel mData;

    @Override
    public int getTypeId()
    {
        // Hashing the class name gives every instance of this item the same view type, so they can
        // reuse each other's holders.
        return Sr2MenuListItem.class.getName().hashCode();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.sr2_menu_list_item;
    }

    public Sr2MenuListItem(PhotoModel photoModel, int pos, View.OnClickListener onClickListener)
    {
        super();
        mData = photoModel;
        position = pos;
        this.onClickListener = onClickListener;
    }

    @Override
    protected Sr2MenuListItem.MenuPhotoViewHolder onCreateViewHolder(View root)
    {
        return new MenuPhotoViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(Sr2MenuListItem.MenuPhotoViewHolder viewHolder)
    {
        if (viewHolder != null && viewHolder.mPhoto != null)
        {
            // Screen size in pixels from the default display; half its width is the column width,
            // e.g. a 1080 px wide screen gives 540 px.
            WindowManager wm = (WindowManager)viewHolder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            int imageWidth = size.x / 2;
            // The image container's side margins come off that width: 540 px with 16 px on each
            // side leaves 508 px.
            if (viewHolder.itemView.findViewById(R.id.image_container)  != null) {
                ViewGroup.MarginLayoutParams marginLayoutParam =
                        (ViewGroup.MarginLayoutParams) viewHolder.itemView.findViewById(R.id.image_container).getLayoutParams();
                imageWidth = imageWidth - marginLayoutParam.leftMargin - marginLayoutParam.rightMargin;
            }
            // Height keeps the photo's aspect ratio: a 1200x900 photo at 508 px wide gives
            // (int)(508 * 0.75) = 381 px.
            int imageHeight = (int)(imageWidth * ((double) mData.getHeight() / (double) mData.getWidth()));

            // Layout params are written only when they differ, so an unchanged size leaves them as
            // they are.
            if (viewHolder.mPhoto.getLayoutParams().width != imageWidth)
            {
                viewHolder.mPhoto.getLayoutParams().width = imageWidth;
            }
            if (viewHolder.mPhoto.getLayoutParams().height != imageHeight)
            {
                viewHolder.mPhoto.getLayoutParams().height = imageHeight;
            }
            viewHolder.mPhoto.setTag(position);
            viewHolder.mPhoto.setOnClickListener(onClickListener);
            // Loading null when there are no URLs clears any image left on a recycled view.
            if (mData.getUrls() != null) {
                viewHolder.mPhoto.load(mData.getUrls(),NetworkImageView.ORImageType.Photo_SR1);
            } else {
                viewHolder.mPhoto.loadImageUrl(null);
            }
            // With a context, the caption uses the context-aware relative time and also shows the
            // info container. Without one, a plain relative span is shown and the container's
            // visibility is left as it was. An empty submit time hides the caption with INVISIBLE,
            // keeping its space.
            if (!StringUtils.isEmpty(mData.getSubmitTime()) && viewHolder.itemView.getContext() != null) {
                viewHolder.caption.setText(DateTimeUtils.getRelativeTime(viewHolder.itemView.getContext(),mData.getSubmitTime()));
                viewHolder.caption.setVisibility(View.VISIBLE);
                viewHolder.infoContainer.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(mData.getSubmitTime())) {
                viewHolder.caption.setText(DateTimeUtils.getRelativeTimeSpan(mData.getSubmitTime()));
                viewHolder.caption.setVisibility(View.VISIBLE);
            } else {
                viewHolder.caption.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static class MenuPhotoViewHolder extends NorviTixRecyclerViewHolder
    {
        NetworkImageView mPhoto;
        TextView caption;
        View infoContainer;
        public MenuPhotoViewHolder(View root)
        {
            super(root);
            mPhoto = (NetworkImageView)root.findViewById(R.id.menu_item_photo);
            caption = (TextView)root.findViewById(R.id.caption);
            infoContainer = root.findViewById(R.id.info_container);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the drawable and listener stops a reused holder from briefly showing, or
            // reacting as, the old photo.
            mPhoto.setImageDrawable(null);
            mPhoto.setOnClickListener(null);
        }
    }
}
