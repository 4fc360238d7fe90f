/*
 * Fills one recycler list row with a review: the user photo and badge, a line joining name, grade
 * and submit time, a cleaned title with an optional score icon, cleaned body text, event badges,
 * up to four photo previews and an optional place line. The base item calls onCreateViewHolder to
 * make a ReviewViewHolder for the layout from getLayoutId, then onBindViewHolder, which casts the
 * holder and calls bind. The name line needs a measured width; the first row to get one stores it
 * in a static field, and every later row builds its text at once from that value. A click on the
 * row goes to the list listener, and a click on the user photo opens the profile when an id is
 * present.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.belritec.util.Log;

import java.util.List;

public class ReviewRowItem extends NorviTixRecyclerViewItem {
    /**
     * bind reads this without a null check, so it must be non-null by the time the row is bound,
     * even though the constructor accepts null.
     */
    public ReviewModel review;
    private ListItemClickListener<ReviewRowItem> listener;
    /**
     * When true and the review has a poi, bind shows the place line; otherwise that line is hidden
     * with zero height.
     */
    private boolean showPoi;
    private int photoWidth;
    // Width of the username line, shared by all rows once it has been measured.
    private static int cachedWidth;
    /**
     * Set only when the review and its user are non-null at construction; if it stays null, bind
     * passes null and the photo is not clickable.
     */
    private View.OnClickListener userClickListener;

    public ReviewRowItem(ReviewModel reviewModel, ListItemClickListener<ReviewRowItem> listener) {
        this(reviewModel, listener, false);
    }

    public ReviewRowItem(final ReviewModel reviewModel, ListItemClickListener<ReviewRowItem> listener, boolean showPoi) {
        this.review = reviewModel;
        this.listener = listener;
        this.showPoi = showPoi;
        if (reviewModel != null) {
            if (reviewModel.user != null) {
                userClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user and ssoUserId are checked again at click time, so a click does
                        // nothing when the id is empty.
                        if (reviewModel.user != null && !StringUtils.isEmpty(reviewModel.user.ssoUserId)) {
                            RNLocalizeModule.openProfile(v.getContext(), reviewModel.user.ssoUserId, "Review", null, null, null, null);
                        }
                    }
                };
            }
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected ReviewViewHolder createViewHolder(View v) {
        return new ReviewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bind((ReviewViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr2_review_row;
    }

    public void bind(ReviewRowItem.ReviewViewHolder holder) {
        // A quarter of the screen width after 41dp is taken off; for example a 1080px screen at
        // density 3 gives (1080 - 123) / 4 = 239 with integer division.
        photoWidth = (CommonUtils.getScreenWidth(holder.itemView.getContext()) - (int) CommonUtils.dpToPx(holder.itemView.getContext(), 41)) / 4;
        // Holders are reused, so the image, its click and the badge are cleared first; otherwise a
        // review without a photo or badge would show the previous row's.
        holder.userImage.loadImageUrl(null);
        holder.userImage.setOnClickListener(null);
        holder.userLevelIcon.setImageDrawable(null);
        String username = "";
        String usergrade = "";
        // Only a user with a positive userId counts as a member; otherwise a non-empty guest name
        // is shown with the non-member grade string, and with no guest name both stay empty.
        if (review.user != null && review.user.userId > 0) {
            if (review.user.photo != null && review.user.photo.getUrls() != null) {
                holder.userImage.load(review.user.photo.getUrls(), NetworkImageView.ORImageType.Review_SR1_User_Photo);
                holder.userImage.setOnClickListener(userClickListener);
            }
            // -1 means no badge for this VIP value, and the badge image is cleared.
            int imgResId = Sr2Activity.getVipBadgeIcon(review.user.isVIP);
            if (imgResId != -1) {
                holder.userLevelIcon.setImageResource(imgResId);
            } else {
                holder.userLevelIcon.setImageDrawable(null);
            }
            username = StringUtils.isEmpty(review.user.username) ? "" : review.user.username;
            usergrade = StringUtils.isEmpty(review.user.userGradeName) ? "" : review.user.userGradeName;
        } else {
            if (!StringUtils.isEmpty(review.guestName)) {
                username = review.guestName;
                usergrade = holder.itemView.getContext().getString(com.daltelor.R.string.non_member);
            }
        }
        // A non-empty time is formatted with the context when there is one and without it
        // otherwise; an empty time gives "".
        String submitTime = !StringUtils.isEmpty(review.submitTime) && holder.itemView.getContext() != null ? ViewUtils.formatSubmitTime(holder.itemView.getContext(), review.submitTime) : !StringUtils.isEmpty(review.submitTime) ? ViewUtils.formatTime(review.submitTime) : "";
        setTextWhenLaidOut(holder.usernameView, username, usergrade, submitTime);
        if (review.title != null) {
            // Two trailing spaces are added before cleanup. Literal backslash escape text, real
            // newlines and bold, underline and italic tags are removed.
            String title = review.title + "  ";
            title = title.replace("\\r\\n", "");
            title = title.replace("\\n", "");
            title = title.replace("\n", "");
            title = title.replace("\\n", "");
            title = title.replace("[b]", "");
            title = title.replace("[/b]", "");
            title = title.replace("[u]", "");
            title = title.replace("[/u]", "");
            title = title.replace("[i]", "");
            title = title.replace("[/i]", "");
            int scoreSmileId = Sr2Activity.getRatingIcon(review.scoreSmile);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The icon is added only when a context exists, noScore is not 1 and the rating maps
            // to a non-zero drawable id.
            if (holder.itemView.getContext() != null && review.noScore != 1 && scoreSmileId != 0) {
                // The leading character is replaced by the score icon.
                title = ". " + title;
                ImageSpan emoji = new ImageSpan(holder.itemView.getContext(), scoreSmileId);
                ssb.append(title);
                // The span covers only index 0, so the icon hides the dot and the following space
                // stays as a gap before the title.
                ssb.setSpan(emoji, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.append(title);
            }
            holder.titleView.setText(ssb);
        } else {
            holder.titleView.setText("");
        }
        // A featured review shows the event label and gets a 60dp end margin on the title; the
        // other branch sets the margin back to 0 because the same holder may have held a featured
        // review.
        if (review.isFeatureReview) {
            holder.eventTextView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
            params.setMargins(0, 0, (int) CommonUtils.dpToPx(holder.itemView.getContext(), 60), 0);
            holder.titleView.setLayoutParams(params);
        } else {
            holder.eventTextView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.titleView.setLayoutParams(params);
        }
        if (review.body != null) {
            // Beyond the title cleanup, "[IMG:" markers followed by digits and every emoji
            // identifier from the manager are removed; for example "Nice[IMG:12] food" becomes
            // "Nice food".
            String body = review.body.replace("\\r\\n", "");
            body = body.replace("\\n", "");
            body = body.replace("\n", "");
            body = body.replace("\\n", "");
            body = body.replace("[b]", "");
            body = body.replace("[/b]", "");
            body = body.replace("[u]", "");
            body = body.replace("[/u]", "");
            body = body.replace("[i]", "");
            body = body.replace("[/i]", "");
            body = body.replaceAll("\\[IMG:[0-9]*\\]", "");
            for (ReviewEmoji i : ReviewsManager.getInstance().getEmojis(holder.itemView.getContext())) {
                if (body.contains(i.identify)) {
                    body = body.replace(i.identify, "");
                }
            }
            holder.contentView.setText(body);
        } else {
            holder.contentView.setText("");
        }
        // A new listener is set on each bind and reports this item; onViewRecycled clears it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(ReviewRowItem.this);
                }
            }
        });
        // Editor's choice takes priority when a review is also a tasting event.
        if (review.isEditorchoice) {
            holder.eventTypeIcon.setImageResource(com.norvitix.android.R.drawable.common_badge_review_a);
        } else if (review.isTastingEvent) {
            holder.eventTypeIcon.setImageResource(com.norvitix.android.R.drawable.sr2_review_badge_b);
        } else {
            holder.eventTypeIcon.setImageDrawable(null);
        }
        // The photo strip appears only with at least four photos; with fewer it is hidden
        // entirely. photos.size() is called directly, so photos must be non-null here.
        if (review.photos.size() >= 4) {
            loadPhotos(holder.photosLayout, review.photos);
            holder.photosLayout.setVisibility(View.VISIBLE);
        } else {
            holder.photosLayout.setVisibility(View.GONE);
        }

        if (showPoi && review.poi != null) {
            holder.poiLayout.setVisibility(View.VISIBLE);
            // The height recorded when the holder was created is restored, because the hidden
            // branch sets it to 0 and the holder may be reused.
            holder.poiLayout.getLayoutParams().height = holder.poiLayoutHeight;
            holder.poiLayout.requestLayout();
            String poiName;
            poiName = review.poi.name;
            try {
                // A virtual poi gets the deliver-only string and any other poi gets its district
                // name; an exception such as a null district is logged and the name is kept
                // without a suffix.
                poiName = poiName + " (" + (review.poi.isVirtualPoi == 1 ? holder.itemView.getContext().getString(com.daltelor.R.string.deliver_only) : review.poi.district.getName()) + ")";
            } catch (Exception e) {
                Log.e("Error", e);
            }
            Spannable indexedPoiName = new SpannableString(poiName);
            // Grey covers everything after the plain name, which is the bracketed suffix; when no
            // suffix was added the range is empty.
            indexedPoiName.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(com.norvitix.mpsdk.R.color.dgy)), review.poi.name.length(), poiName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.poiNameView.setText(indexedPoiName);
        } else {
            // INVISIBLE together with height 0 keeps the line from taking any space.
            holder.poiLayout.setVisibility(View.INVISIBLE);
            holder.poiLayout.getLayoutParams().height = 0;
        }
    }

    /**
     * Child i of parent must be a RatioNetWorkImageView for photo i; at most four are filled, and
     * a null photo or a missing child is skipped. A photo without URLs still gets the retry
     * drawable but nothing is loaded.
     */
    private void loadPhotos(View parent, List<PhotoModel> photos) {
        if (photos != null) {
            int max = Math.min(photos.size(), 4);
            for (int i = 0; i < max; i++) {
                PhotoModel photo = photos.get(i);
                if (photo != null) {
                    RatioNetWorkImageView imageView = (RatioNetWorkImageView) ((ViewGroup) parent).getChildAt(i);
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setRetryDrawable(parent.getResources().getDrawable(com.norvitix.android.R.drawable.write_review_retry_white));
                        if (photo.getUrls() != null) {
                            imageView.load(photo.getUrls(), NetworkImageView.ORImageType.Review_SR1_Photo_Preview);
                        }
                    }
                }
            }
        }
    }

    // Waits for the first layout to learn the line width, then builds the text.
    private void setTextWhenLaidOut(final TextView textView, final String name, final String grade, final String submitTime) {
        // Clears the text right away, so a reused row does not show the previous review's name
        // while it waits for layout.
        textView.setText("");
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes with zero width are ignored. The listener removes itself after the
                // first non-zero width, so it builds the text only once.
                if (textView.getWidth() > 0) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    cachedWidth = textView.getWidth();
                    buildSeparatedText(textView, name, grade, submitTime);
                }
            }
        };
        // Once any row has been measured, every later row uses that width without waiting for its
        // own layout.
        if (cachedWidth > 0) {
            buildSeparatedText(textView, name, grade, submitTime);
        } else {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    // Joins name, grade and time with dot icons; the time moves to its own line when it would not fit.
    private void buildSeparatedText(TextView textView, String name, String grade, String submitTime) {
        // Ten padding spaces are added to the plain text without separators. breakText gives how
        // many characters fit in cachedWidth, and lines is the length divided by that count,
        // rounded up: 40 characters with 30 fitting gives 2, so the time moves to its own line. If
        // no character fits, the double division gives infinity and the cast yields
        // Integer.MAX_VALUE, which also takes the two-line form.
        String originalText = name + grade + submitTime + "          ";
        int numberOfChars = textView.getPaint().breakText(originalText, 0, originalText.length(), true, cachedWidth, null);
        int lines = (int) Math.ceil(((double) originalText.length()) / ((double) numberOfChars));
        // An invisible spacer 8dp wide and 1px high; ImageSpans with it replace single characters
        // to make fixed gaps.
        BitmapDrawable transparent = new BitmapDrawable();
        transparent.setBounds(0, 0, (int) CommonUtils.dpToPx(textView.getContext(), 8), 1);
        String text;
        Spannable span;
        if (lines > 1) {
            // Each "[.]" marker is three characters: the dot icon covers "[." and a spacer covers
            // "]". With name "Amy" the first marker is at 4, so the spacer sits on 3 to 4, the dot
            // on 4 to 6 and the spacer on 6 to 7.
            text = name + " [.] " + grade
                    + (StringUtils.isEmpty(submitTime) ? "" : "\n[.] " + submitTime);
            span = new SpannableString(text);
        } else {
            text = name + " [.] " + grade
                    + (StringUtils.isEmpty(submitTime) ? "" : " [.] " + submitTime);
            span = new SpannableString(text);
        }
        transparent.setBounds(0, 0, (int) CommonUtils.dpToPx(textView.getContext(), 8), 1);
        span.setSpan(new ImageSpan(transparent), text.indexOf("[.]") - 1, text.indexOf("[.]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new CenteredImageSpan(textView.getContext(), com.norvitix.android.R.drawable.sr2_sub_yellow_dot), text.indexOf("[.]"), text.indexOf("[.]") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ImageSpan(transparent), text.indexOf("[.]") + 2, text.indexOf("[.]") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In the two-line form the character before the second marker is the newline, so the
        // spacer before it is set only when everything stays on one line.
        if (lines == 1) {
            span.setSpan(new ImageSpan(transparent), text.lastIndexOf("[.]") - 1, text.lastIndexOf("[.]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With no time there is only one marker, so lastIndexOf would point at the one that is
        // already styled; these spans are skipped.
        if (!StringUtils.isEmpty(submitTime)) {
            span.setSpan(new CenteredImageSpan(textView.getContext(), com.norvitix.android.R.drawable.sr2_sub_yellow_dot), text.lastIndexOf("[.]"), text.lastIndexOf("[.]") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ImageSpan(transparent), text.lastIndexOf("[.]") + 2, text.lastIndexOf("[.]") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * Looks up each view once when the row view is created. poiLayoutHeight keeps the place line's
     * original layout height so that bind can restore it after setting it to 0.
     */
    public static class ReviewViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView userImage;
        public TextView titleView;
        public TextView contentView;
        public TextView usernameView;
        public ImageView eventTypeIcon;
        public TextView eventTextView;
        public ImageView userLevelIcon;
        public LinearLayout photosLayout;
        public LinearLayout poiLayout;
        public TextView poiNameView;
        private int poiLayoutHeight;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            userImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.user_img);
            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.reviewTitle);
            contentView = (TextView) itemView.findViewById(com.lihang.R.id.content);
            usernameView = (TextView) itemView.findViewById(com.norvitix.android.R.id.username);
            eventTypeIcon = (ImageView) itemView.findViewById(com.norvitix.android.R.id.event_type_icon);
            eventTextView = (TextView) itemView.findViewById(com.norvitix.android.R.id.event_text);
            userLevelIcon = (ImageView) itemView.findViewById(com.norvitix.android.R.id.user_level);
            photosLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.rms);
            poiLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.poiLayout);
            poiLayoutHeight = poiLayout.getLayoutParams().height;
            poiNameView = (TextView) itemView.findViewById(com.norvitix.android.R.id.poiName);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            userImage.setImageDrawable(null);
            itemView.setOnClickListener(null);
        }
    }
}
