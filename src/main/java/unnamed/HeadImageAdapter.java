/*
 * Shows a horizontal row of photo tiles, each with an overlay view whose alpha reflects whether
 * the item is hidden or its image failed to load. setItems replaces the list and computes the tile
 * width first, and ImageViewHolder reads that width in its constructor, so holders created later
 * get the new size. A full bind loads the image and sets the overlay once the load callback
 * reports success or failure. A payload bind only refreshes the overlay, tag and click listener
 * from the stored flags. The shared click listener finds the tile through the position stored as
 * the image view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class HeadImageAdapter extends RecyclerView.Adapter
{
    private List<ImageItem> items = new ArrayList<>();
    private Context context;
    private int imageWidth;
    private View.OnClickListener clickListener;
    private boolean hasItems;

    public HeadImageAdapter(View.OnClickListener clickListener, Context context)
    {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setItems(List<ImageItem> items)
    {
        this.items = items;
        // With more than three items the width comes from CommonUtils.dispatch with the context;
        // otherwise each tile is a third of the screen. For example, a 1080 px screen gives 360 px
        // tiles and, through the 16:9 rule in the holder, 202 px heights.
        if (items.size() > 3) {
            imageWidth = ((Integer)CommonUtils.dispatch(new Object[]{context,
                    116
            }, -1099337556, 1099337559, 116)).intValue();
        } else {
            imageWidth = CommonUtils.getScreenWidth(context) / 3;
        }
        // Only holders created after this call pick up the new imageWidth, because layout params
        // are set once in the holder constructor.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null parent means the root's XML layout_ attributes are not applied.
        return new ImageViewHolder(layoutInflater.inflate(com.norvitix.android.R.layout.sr2_special_listing_head_image_item, null));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageViewHolder viewHolder = (ImageViewHolder)holder;
        final ImageItem item = this.items.get(position);
        viewHolder.imageView.loadImageUrl(this.items.get(position).photo.getUrls().getFull());
        // Starts with the overlay invisible so a recycled tile never shows the previous item's
        // overlay before this image's result arrives.
        viewHolder.background.setAlpha(0f);
        viewHolder.imageView.setCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object o)
            {
                onImageLoaded((Boolean) o);
            }

            public void onImageLoaded(Boolean result)
            {
                // Success shows the 0.7 overlay only for visible items. Failure keeps it at 0 and
                // records failed on the item, which the payload bind below reads so the overlay
                // stays off later.
                if (result)
                {
                    if (!item.hidden)
                    {
                        viewHolder.background.setAlpha(0.7f);
                    }
                    else
                    {
                        viewHolder.background.setAlpha(0f);
                    }
                }
                else
                {
                    viewHolder.background.setAlpha(0f);
                    item.failed = true;
                }
            }
        });
        // The tag lets the single shared listener know which tile was tapped; it is the position
        // at bind time.
        viewHolder.imageView.setTag(position);
        viewHolder.imageView.setOnClickListener(this.clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
    {
        // An empty payload list means a full rebind with an image reload. Any payload skips the
        // reload and recomputes the overlay from hidden and failed alone.
        if (payloads.isEmpty())
        {
            onBindViewHolder(holder, position);
        }
        else
        {
            ImageViewHolder viewHolder = (ImageViewHolder)holder;

            if (!items.get(position).hidden && !items.get(position).failed) {
                viewHolder.background.setAlpha(0.7f);
            } else {
                viewHolder.background.setAlpha(0f);
            }

            viewHolder.imageView.setTag(position);
            viewHolder.imageView.setOnClickListener(this.clickListener);

        }
    }

    /**
     * hidden is chosen by whoever builds the item; failed starts false and is only set by the
     * adapter when a load fails.
     */
    public static class ImageItem
    {
        public PhotoModel photo;
        public boolean hidden;
        public boolean failed;

        public ImageItem(PhotoModel photo, boolean hidden)
        {
            this.photo = photo;
            this.hidden = hidden;
        }
    }


    /**
     * Non-static so the constructor can read the adapter's imageWidth.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder
    {
        private InsetDrawable insetDrawable;
        private InsetDrawable insetBackground;
        private final View background;

        private final NetworkImageView imageView;

        public ImageViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(com.talnenor.ui.R.id.image_view);

            // 16:9 frame sized to the computed item width
            int height = imageWidth * 9 / 16;
            // One params object sizes both the image and the background, so the overlay covers the
            // image exactly.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, height);
            imageView.setLayoutParams(layoutParams);

            background = itemView.findViewById(com.norvitix.android.R.id.background);
            background.setLayoutParams(layoutParams);
        }
    }
}
