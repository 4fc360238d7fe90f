/*
 * Binds one photo entry of a recycler list to its cached views. The item holds the photo model, a
 * tag, listeners and display flags, and it creates a PhotoViewHolder for the inflated layout. On
 * each bind it sizes the card, then shows or hides the price, rating, user, caption, flag icon and
 * view count. bind works in a fixed order because later visibility decisions read the visibility
 * that earlier steps set on the same holder. The user name and user photo share one click
 * listener, and each carries the user model as a view tag for that listener to read.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class PhotoListItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>

{
    private View.OnClickListener userClickListener;

    private boolean selectable;
    public int position;
    public PhotoModel photo;
    private boolean showUser;
    private int tag;
    private View.OnClickListener itemClickListener;
    /**
     * Holds the holder from the latest bind; it is replaced on every bind and never cleared here.
     */
    private PhotoViewHolder boundHolder;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder returns whatever createViewHolder builds, so a
        // subclass that overrides createViewHolder must still return a PhotoViewHolder or this
        // throws ClassCastException.
        bind((PhotoViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public PhotoListItem(int position, PhotoModel photo, int tag, View.OnClickListener itemClickListener, boolean selectableEnable, boolean showUserEnable, View.OnClickListener userClickListener) {
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.photo = photo;
        this.tag = tag;
        this.selectable = selectableEnable;
        this.showUser = showUserEnable;
        this.userClickListener = userClickListener;
    }

    protected PhotoViewHolder createViewHolder(View view) {
        return new PhotoViewHolder(view);
    }

    protected void bind(PhotoViewHolder holder) {
        this.boundHolder = holder;

        WindowManager windowManager = (WindowManager) holder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // Half the screen width minus a 9dp margin
        int width = point.x / 2 - DensityUtils.dpToPx(holder.itemView.getResources(), 9.0F);
        // The card keeps the photo's aspect ratio. For an 800 by 600 photo the ratio is 0.75, and
        // on a 1080 px wide screen at density 3 the width is 540 - 27 = 513, giving a height of
        // 384. A photo width of zero or less leaves the ratio at 1, so the card is square.
        double ratio = 1.0f;
        if (photo.getWidth() > 0) {
            ratio = photo.getHeight() / (double) photo.getWidth();
        }

        int height = (int) (width * ratio);
        if (holder.mediaCardContainer.getLayoutParams().width != width) {
            holder.mediaCardContainer.getLayoutParams().width = width;
        }

        if (holder.mediaCardContainer.getLayoutParams().height != height) {
            holder.mediaCardContainer.getLayoutParams().height = height;
        }

        holder.mediaCardContainer.requestLayout();

        holder.position = position;
        // The manager is taken from the hosting activity only when the holder has none yet, so a
        // recycled holder keeps the manager from its first bind.
        if (AppUtil.findActivityFromView(holder.itemView) instanceof VideoManager.VideoManagerProvider) {
            VideoManager.VideoManagerProvider activity = (VideoManager.VideoManagerProvider) AppUtil.findActivityFromView(holder.itemView);
            if (activity != null && holder.manager == null) {
                holder.manager = activity.getManager();
            }
        }
        holder.reset();

        holder.mediaBlock.setTag(tag);
        holder.mediaBlock.setMedia(photo, true, OrMediaBlock.From.Def);
        holder.mediaBlock.setOnClickListener(itemClickListener);
        // The price shows only when it is non-null and positive and the photo has no video URLs;
        // the rating below follows the same video rule and shows for any rating above zero.
        if (photo.getPrice() != null && photo.getPrice().floatValue() > 0.0F && photo.getVideoUrls() == null) {
           String priceText = FormatUtils.formatDecimalWithPlaces(((PhotoViewHolder) viewHolder).itemView.getContext(), photo.getPrice(), photo.getRegionId());
            holder.priceText.setText(priceText);
            holder.priceText.setVisibility(View.VISIBLE);
        } else {
            holder.priceText.setVisibility(View.GONE);
        }
        if (photo.getRating() > 0 && photo.getVideoUrls() == null) {
            holder.ratingBar.setRating(photo.getRating());
            holder.ratingBar.setVisibility(View.VISIBLE);
        } else {
            holder.ratingBar.setVisibility(View.GONE);
        }
        // Must run after the price and rating steps, since it reads their visibility: the info
        // container hides for an autoplay video, or when neither price nor rating is shown.
        if ((photo.isAutoPlay() && photo.getVideoUrls() != null) || (holder.ratingBar.getVisibility() == View.GONE && holder.priceText.getVisibility() == View.GONE)) {
            holder.itemView.findViewById(R.id.info_container).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.info_container).setVisibility(View.VISIBLE);
        }
        // User views appear only when there is a user with a positive id and showUser was enabled;
        // bindUserPhoto runs first and also resets the info layout padding.
        if (photo.getUser() != null && photo.getUser().getUserId() > 0 && showUser) {
            bindUserPhoto(holder);
            bindUser(holder);
        } else {
            holder.userName.setVisibility(View.GONE);
            holder.userPhoto.setVisibility(View.GONE);
        }

        // Flag 1 selects the recommend icon and flag 2 the discourage icon; any other value hides
        // the icon.
        if (photo.getFlag() == 1) {
            holder.ratingIcon.setImageResource(R.drawable.i_myor_image_recommend);
            holder.ratingIcon.setVisibility(View.VISIBLE);
        } else if (photo.getFlag() == 2) {
            holder.ratingIcon.setImageResource(R.drawable.i_myor_image_discourage);
            holder.ratingIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ratingIcon.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both a null and an empty caption as missing.
        if (!TextUtils.isEmpty(photo.getOtherCaption())) {
            holder.captionText.setVisibility(View.VISIBLE);
            holder.captionText.setText(photo.getOtherCaption());
        } else {
            holder.captionText.setVisibility(View.GONE);
        }
        holder.viewCount.setVisibility(View.VISIBLE);
        holder.viewCount.setText(CountFormatter.formatCount(photo.getHitCount(), true));
        // Reads the rating icon and caption visibility set just above, so those steps must stay
        // before it; the left padding value comes from CommonUtils.dispatch.
        if (holder.ratingIcon.getVisibility() == View.VISIBLE || holder.captionText.getVisibility() == View.VISIBLE) {
            holder.viewCount.setPadding(((Integer) CommonUtils.dispatch(new Object[]{holder.viewCount.getContext(), 5}, -1099337556, 1099337559, 5)).intValue(), 0, 0, 0);
        } else {
            holder.viewCount.setPadding(0, 0, 0, 0);
        }
        // Uses visibility from every earlier step, including bindUser and bindUserPhoto, so it has
        // to stay after them.
        if (holder.userName.getVisibility() == View.VISIBLE ||
                holder.userPhoto.getVisibility() == View.VISIBLE ||
                holder.captionText.getVisibility() == View.VISIBLE ||
                holder.viewCount.getVisibility() == View.VISIBLE ||
                holder.ratingIcon.getVisibility() == View.VISIBLE) {
            holder.userLayout.setVisibility(View.VISIBLE);
        } else {
            holder.userLayout.setVisibility(View.GONE);
        }

        // The mark view follows the price and rating decisions made near the top of bind.
        if (holder.ratingBar.getVisibility() == View.VISIBLE || holder.priceText.getVisibility() == View.VISIBLE) {
            holder.markView.setVisibility(View.VISIBLE);
        } else {
            holder.markView.setVisibility(View.GONE);
        }
    }

    /**
     * The name shows only when it is non-null and non-empty. The listener can read the user from
     * the R.id.model tag and a media id from R.id.media_id. That media id falls back to the photo
     * id when the media id is 0.
     */
    private void bindUser(PhotoViewHolder holder) {
        if (photo.getUser().getUsername() != null && photo.getUser().getUsername().length() > 0) {
            holder.userName.setVisibility(View.VISIBLE);
            holder.userName.setText(photo.getUser().getUsername());
            holder.userName.setTag(R.id.model, photo.getUser());
            holder.userName.setTag(R.id.media_id, photo.getMediaId() != 0 ? photo.getMediaId() : photo.getPhotoId());
            holder.userName.setOnClickListener(userClickListener);
        } else {
            holder.userName.setVisibility(View.GONE);
        }
    }

    /**
     * The user photo shows only when both the photo and its URLs are non-null; the info layout
     * gets left padding while it shows and none otherwise.
     */
    private void bindUserPhoto(PhotoViewHolder holder) {
        if (photo.getUser().getPhoto() != null && photo.getUser().getPhoto().getUrls() != null) {
            holder.userPhoto.setVisibility(View.VISIBLE);
            holder.userPhoto.load(photo.getUser().getPhoto().getUrls(), NetworkImageView.ORImageType.Home_icon);
            holder.userPhoto.setTag(R.id.model, photo.getUser());
            holder.userPhoto.setOnClickListener(userClickListener);
            holder.infoLayout.setPadding(((Integer) CommonUtils.dispatch(new Object[]{holder.infoLayout.getContext(), 5}, -1099337556, 1099337559, 5)).intValue(), 0, 0, 0);
        } else {
            holder.userPhoto.setVisibility(View.GONE);
            holder.infoLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id that PhotoViewHolder and bind look up, including
        // info_container; a missing one yields a null view and a failure in bind.
        return R.layout.sr1_photo_list_item;
    }

    /**
     * Looks up each child view once per inflated layout so bind can reuse them on every rebind.
     */
    public static class PhotoViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView priceText;
        private final RatingBar ratingBar;
        private final TextView captionText;
        private final ImageView ratingIcon;
        private final NetworkImageView userPhoto;
        private final TextView userName;
        private final ViewGroup userLayout;
        private final View markView;
        private final TextView viewCount;
        private final View infoLayout;
        public int position;
        public VideoManager manager;
        private ViewGroup mediaCardContainer;
        private final OrMediaBlock mediaBlock;

        public PhotoViewHolder(View view) {
            super(view);
            this.mediaCardContainer = view.findViewById(R.id.mediaCardContainer);
            this.ratingBar = view.findViewById(R.id.rate);
            this.priceText = view.findViewById(R.id.price_txt);
            this.captionText = view.findViewById(R.id.caption);
            this.ratingIcon = view.findViewById(R.id.rating_icon);
            this.userPhoto = view.findViewById(R.id.user_photo);
            this.userName = view.findViewById(R.id.user_name);
            this.userLayout = view.findViewById(R.id.user_layout);
            this.markView = view.findViewById(R.id.mark_view);
            this.viewCount = view.findViewById(R.id.view_count);
            this.infoLayout = view.findViewById(R.id.info_layout);
            this.mediaBlock = view.findViewById(R.id.or_media_block);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            reset();
        }

        public void reset() {

        }

    }
}
