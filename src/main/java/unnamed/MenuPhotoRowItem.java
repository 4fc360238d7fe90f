/*
 * A list row that shows one photo sized to half the screen width with its aspect ratio kept, plus
 * an optional relative-time caption. The list framework calls onCreateViewHolder to wrap the
 * inflated layout, then onBindViewHolder, which hands off to bindPhoto. Clicks on the image go to
 * the supplied listener, and the row's tag is set on the image so one shared listener can tell
 * rows apart. Recycling clears the image and listener so a reused view keeps neither.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class MenuPhotoRowItem extends NorviTixRecyclerViewItem {
    /**
     * Stored on the image view at bind time; the click listener reads it to identify this row.
     */
    private int tag;
    private View.OnClickListener clickListener;

    public MenuPhotoRowItem(PhotoModel Photo, int tag, View.OnClickListener clickListener) {
        this.photo = Photo;
        this.tag = tag;
        this.clickListener = clickListener;
    }


    public PhotoModel photo;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        bindPhoto(h);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public int getTypeId() {
        // Every instance returns the same constant, so all rows of this class share one view type
        // and can reuse each other's holders.
        return 1235738065;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr2_menu_photo_row;
    }

    protected ViewHolder newViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    protected void bindPhoto(ViewHolder holder) {
        // Nothing is bound when the holder or its image view is missing.
        if (holder == null || holder.image == null) {
            return;
        }
        WindowManager wm = (WindowManager) holder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: a 1080-pixel-wide display gives 540; container margins of 16 and 16 then bring
        // it to 508.
        int imageWidth = size.x / 2;
        if (holder.itemView.findViewById(com.talnenor.ui.R.id.container) != null) {
            int margin = ((ViewGroup.MarginLayoutParams) holder.itemView.findViewById(com.talnenor.ui.R.id.container).getLayoutParams()).leftMargin;
            int marginR = ((ViewGroup.MarginLayoutParams) holder.itemView.findViewById(com.talnenor.ui.R.id.container).getLayoutParams()).rightMargin;
            imageWidth = imageWidth - margin - marginR;
        }

        // The double casts avoid integer division; a 508-wide image of an 800×600 photo gets
        // height 381. With a positive image width, a zero photo width makes the ratio infinite (or
        // NaN for a zero height), which the int cast turns into Integer.MAX_VALUE or 0.
        int imageHeight = (int) (imageWidth * ((double) photo.getHeight() / (double) photo.getWidth()));
        if (holder.image.getLayoutParams().width != imageWidth) {
            holder.image.getLayoutParams().width = imageWidth;
        }
        if (holder.image.getLayoutParams().height != imageHeight) {
            holder.image.getLayoutParams().height = imageHeight;
        }

        holder.image.setTag(tag);
        holder.image.setOnClickListener(clickListener);

        if (photo.getUrls() != null) {
            holder.image.load(photo.getUrls(), NetworkImageView.ORImageType.Photo_SR1);
        } else {
            holder.image.loadImageUrl(null);
        }

        // Three cases: with a context, the context-based relative time is shown along with the
        // info container; without one, a context-free time span is shown and the container is left
        // as it was; with no submit time, the caption becomes INVISIBLE and still keeps its space.
        if (!StringUtils.isEmpty(photo.getSubmitTime()) && holder.itemView.getContext() != null) {
            holder.caption.setText(DateTimeUtils.getRelativeTime(holder.itemView.getContext(), photo.getSubmitTime()));
            holder.caption.setVisibility(View.VISIBLE);
            holder.infoContainer.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(photo.getSubmitTime())) {
            holder.caption.setText(DateTimeUtils.getRelativeTimeSpan(photo.getSubmitTime()));
            holder.caption.setVisibility(View.VISIBLE);
        } else {
            holder.caption.setVisibility(View.INVISIBLE);
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        NetworkImageView image;
        TextView caption;
        View infoContainer;

        public ViewHolder(View view) {
            super(view);
            image = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.photo_img);
            caption = (TextView) view.findViewById(com.norvitix.android.R.id.caption);
            infoContainer = view.findViewById(com.norvitix.android.R.id.info_container);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            image.setImageDrawable(null);
            image.setOnClickListener(null);
        }
    }
}
