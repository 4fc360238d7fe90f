/*
 * Binds a header row of a recycler list: a title, an HTML body whose links open in
 * WebViewActivity, and either one 16:9 photo or a crossfading photo switcher with a horizontal
 * thumbnail strip. bindHolder calls bindHeader, which runs bindBody and then bindPhotos, and may
 * then add a bottom margin when coupons exist. With several photos, the switcher's tag,
 * currentIndex, nextIndex and the thumbnails' selected flags are shared by two parts: a Handler
 * that advances the photo every three seconds, and a thumbnail click listener that jumps to the
 * chosen photo. Recycling the holder removes the pending advance message.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.FullyLinearLayoutManager;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.norvitix.android.ui.activity.widget.NetworkImageSwitcher;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class SpecialHeaderItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {
    private Activity activity;
    private SR2SpecialListingModel headerModel;
    /**
     * Selection state for the thumbnail strip, with one entry per photo in the same order; it is
     * rebuilt on each multi-photo bind.
     */
    private List<ThumbnailAdapter.ThumbnailItem> thumbnails;
    private ThumbnailAdapter thumbnailAdapter;
    private NetworkImageSwitcher imageSwitcher;
    private RecyclerView thumbnailList;
    private List<PhotoModel> photos;
    /**
     * Index of the photo shown before the latest advance or click; it is read back from the
     * switcher's tag each time.
     */
    int currentIndex = 0;
    /**
     * Index the next auto-scroll tick will show, before it is wrapped by itemCount; a thumbnail
     * click sets it to -1.
     */
    private int nextIndex = 1;
    /**
     * Number of photos in the switcher; it is set only in the multi-photo branch, just before the
     * first tick is scheduled, and is the divisor for wrapping.
     */
    private int itemCount = 0;
    private static final int WHAT_AUTO_SCROLL = 0;
    private static final int AUTO_SCROLL_DELAY_MS = 3000;
    // Advances the image switcher to the next photo and schedules the following step.
    private Handler autoScrollHandler = new Handler() {
        // Built with the no-argument Handler constructor, so it runs on the Looper of the thread
        // that created the item. Trace with 3 photos: starting at tag 0 and nextIndex 1, the ticks
        // show photo 1, then photo 2, and then nextIndex 3 wraps to 0.
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_SCROLL) {
                currentIndex = (int) imageSwitcher.getTag();
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                // Java's % keeps the sign, so after a click sets nextIndex to -1, -1 % 3 is -1 and
                // the clamp below resets it to 0.
                nextIndex = nextIndex % itemCount;
                if (nextIndex < 0) {
                    nextIndex = 0;
                }
                // These size checks skip the flag update when an index lies beyond the thumbnail
                // list.
                if (thumbnails.size() > currentIndex) {
                    thumbnails.get(currentIndex).selected = false;
                }
                if (thumbnails.size() > nextIndex) {
                    thumbnails.get(nextIndex).selected = true;
                }
                // Both the old and the new position are notified with the same payload so their
                // selected state is redrawn.
                thumbnailAdapter.notifyItemChanged(currentIndex, "notifyItem");
                thumbnailAdapter.notifyItemChanged(nextIndex, "notifyItem");
                thumbnailList.smoothScrollToPosition(nextIndex);
                // The tag holds the shown index; the next tick and the thumbnail click listener
                // both read it back.
                imageSwitcher.setTag(nextIndex);
                if (photos.size() > nextIndex) {
                    imageSwitcher.loadNetworkImage(photos.get(nextIndex).getUrls());
                }
                // Rescheduling here keeps the cycle going, with each tick posting one successor.
                nextIndex++;
                scheduleAutoScroll();
            }

        }
    };

    /**
     * Stores only the model and the activity; views are looked up during binding, so the switcher
     * fields stay null until bindPhotos takes the multi-photo branch.
     */
    public SpecialHeaderItem(SR2SpecialListingModel headerModel, Activity activity) {
        this.headerModel = headerModel;
        this.activity = activity;
        this.thumbnails = new ArrayList<>();
    }

    protected HeaderViewHolder createHolder(View view) {
        return new HeaderViewHolder(view);
    }

    protected void bindHolder(HeaderViewHolder holder) {
        bindHeader(holder, headerModel);
    }

    /**
     * The title is shown only when both title and body are non-empty; otherwise it is hidden even
     * if a title exists.
     */
    private void bindHeader(HeaderViewHolder holder, final SR2SpecialListingModel headerModel) {
        if (!StringUtils.isEmpty(headerModel.getPremiumArticleTitle()) && !StringUtils.isEmpty(headerModel.getPremiumArticleBody())) {
            holder.titleView.setText(headerModel.getPremiumArticleTitle());
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        bindBody(holder, headerModel);
        bindPhotos(holder, headerModel);
        // Adds a bottom margin when either the POI or the listing itself has at least one coupon;
        // otherwise the layout params are left untouched.
        if ((headerModel.getPoi() != null && headerModel.getPoi().coupons != null && headerModel.getPoi().coupons.size() > 0) ||
                (headerModel.coupons != null && headerModel.coupons.size() > 0)) {
            // This cast requires the row to be laid out by a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = (int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 6}, -1099337556, 1099337559, 6);
            holder.itemView.setLayoutParams(layoutParams);
        }

    }

    private void bindBody(HeaderViewHolder holder, SR2SpecialListingModel headerModel) {
        if (headerModel.getPremiumArticleBody() != null && headerModel.getPremiumArticleBody().length() > 0) {
            // Raw newlines collapse to spaces in HTML, so they are turned into <br> before
            // Html.fromHtml.
            String htmlText = headerModel.getPremiumArticleBody().replace("\n", "<br>");
            MutableLinkMovementMethod mutableLinkMovementMethod = new MutableLinkMovementMethod();
            // Link taps start WebViewActivity with type COMMON and the tapped URL as extras.
            mutableLinkMovementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {

                public void onUrlClick(TextView view, Uri uri) {
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                    intent.putExtra("url", uri.toString());
                    view.getContext().startActivity(intent);

                }
            });
            holder.contentView.setMovementMethod(mutableLinkMovementMethod);
            holder.contentView.setText(Html.fromHtml(htmlText));
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
    }

    private void bindPhotos(HeaderViewHolder holder, SR2SpecialListingModel headerModel) {

        // Shows a single image for one photo and the switcher with thumbnails for more; otherwise
        // both are hidden.
        if (headerModel.getListingPhotos() != null && headerModel.getPremiumArticlePhotos().size() > 0) {
            photos = headerModel.getPremiumArticlePhotos();
            if (headerModel.getPremiumArticlePhotos().size() == 1) {
                holder.stubView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                int width = CommonUtils.getScreenWidth(holder.itemView.getContext());
                // The height is width * 9 / 16 in integer math, so a 1080-pixel screen gives 607.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, CommonUtils.getScreenWidth(holder.itemView.getContext()) * 9 / 16);
                holder.imageView.setLayoutParams(params);
                holder.imageView.load(photos.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tags the view with index 0 before passing it to ImageScaleActivity, as
                        // the switcher branch passes a view tagged with the current index.
                        view.setTag(0);
                        ImageScaleActivity.startFromActivity(hashCode(), activity, view, photos, true, false, 10, false, false, false);
                    }
                });
            } else {
                holder.imageView.setVisibility(View.GONE);
                holder.stubView.setVisibility(View.VISIBLE);
                imageSwitcher = holder.itemView.findViewById(com.norvitix.android.R.id.imgSwitcher);
                imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.fade_in));
                imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.fade_out));
                int width = CommonUtils.getScreenWidth(holder.itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, CommonUtils.getScreenWidth(holder.itemView.getContext()) * 9 / 16);
                imageSwitcher.setLayoutParams(params);
                thumbnailList = holder.stubView.findViewById(com.norvitix.android.R.id.recycle_view);
                FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(holder.itemView
                        .getContext());
                fullyLinearLayoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
                thumbnailList.setLayoutManager(fullyLinearLayoutManager);

                // The list is cleared first so a rebind does not append a second set of items;
                // only the first thumbnail starts selected.
                thumbnails.clear();
                for (int i = 0; i < photos.size(); i++) {
                    thumbnails.add(new ThumbnailAdapter.ThumbnailItem(photos.get(i), i == 0));
                }
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Thumbnail views carry their position as their tag. The jump is skipped
                        // when position + 1 equals nextIndex, which after a tick means the clicked
                        // photo is already shown, for example showing photo 2 with nextIndex 3.
                        int position = (int) view.getTag();
                        if (nextIndex != position + 1 && position < photos.size()) {
                            currentIndex = (int) imageSwitcher.getTag();
                            // Cancels the pending tick and schedules none, so auto-advance stops
                            // after a manual pick until the photos are bound again.
                            autoScrollHandler.removeMessages(WHAT_AUTO_SCROLL);
                            thumbnailList.smoothScrollToPosition(position);
                            imageSwitcher.setTag(position);
                            imageSwitcher.loadNetworkImage(photos.get(position).getUrls());
                            thumbnails.get(currentIndex).selected = false;
                            thumbnails.get(position).selected = true;
                            thumbnailAdapter.notifyItemChanged(currentIndex, "notifyItem");
                            thumbnailAdapter.notifyItemChanged(position, "notifyItem");
                            currentIndex = position;
                            // With nextIndex at -1, the skip check above matches no position, so
                            // every later thumbnail click proceeds.
                            nextIndex = -1;

                        }
                    }
                };
                thumbnailAdapter = new ThumbnailAdapter(listener, thumbnailList.getContext());
                thumbnailList.setAdapter(thumbnailAdapter);
                thumbnailAdapter.setItems(thumbnails);

                // Tag 0 matches the initially selected thumbnail and is what the first tick reads
                // as currentIndex.
                imageSwitcher.setTag(0);
                imageSwitcher.loadNetworkImage(photos.get(0).getUrls());
                imageSwitcher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setTag(imageSwitcher.getTag());
                        // Attaches a new empty PoiModel to the first photo each time the viewer is
                        // opened.
                        photos.get(0).setPoi(new PoiModel());
                        ImageScaleActivity.startFromActivityWithIntent(null, hashCode(), activity, view, photos, true, false, 10, false, false, -1, false, false);
                    }
                });
                // itemCount must be set before scheduling, because the tick divides by it.
                itemCount = photos.size();
                scheduleAutoScroll();
            }

        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.stubView.setVisibility(View.GONE);
        }
    }

    private void scheduleAutoScroll() {
        // Removing first keeps at most one tick pending, so repeated binds or ticks do not stack
        // timers.
        autoScrollHandler.removeMessages(WHAT_AUTO_SCROLL);
        autoScrollHandler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, AUTO_SCROLL_DELAY_MS);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.special_list_head_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because onCreateViewHolder returns a HeaderViewHolder.
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        bindHolder(holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    /**
     * An inner class, not a static one, so onViewRecycled can reach the item's autoScrollHandler.
     */
    public class HeaderViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final TextView contentView;
        private final NetworkImageView imageView;
        private final View stubView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
            contentView = (TextView) itemView.findViewById(com.lihang.R.id.content);
            imageView = (NetworkImageView) itemView.findViewById(com.talnenor.ui.R.id.image_view);
            stubView = itemView.findViewById(com.norvitix.android.R.id.head_images_stub);
        }

        @Override
        public void onViewRecycled() {
            // Stops the auto-advance when the row is recycled; a later bind schedules it again
            // only when there are several photos.
            autoScrollHandler.removeMessages(WHAT_AUTO_SCROLL);
            super.onViewRecycled();
        }
    }
}
