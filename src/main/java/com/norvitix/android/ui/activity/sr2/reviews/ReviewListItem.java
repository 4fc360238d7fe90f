/*
 * Binds one review into a recycler row: avatar and member badge, a combined line of name, grade
 * and relative time, a title with a rating icon, a body with markup stripped, event tags, a
 * four-photo strip and, when enabled, the place name. Every bind first resets the recycled views
 * and then fills them from the model. The name line is built by setInfo and then updateInfo, which
 * need the text view's width. That width is held in one static field shared by all rows. The first
 * row to be laid out measures it, and later binds build the line at once.
 */
package com.norvitix.android.ui.activity.sr2.reviews;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import com.norvitix.android.manager.ReviewsManager;
import unnamed.StringUtils;

public class ReviewListItem extends NorviTixRecyclerViewItem<ReviewListItem.ViewHolder> {

    public ReviewModel reviewModel;

    /**
     * Shared by every instance; 0 means no row has been laid out yet. It is set once from the
     * first measured width and then used as the wrap width in updateInfo.
     */
    private static int textViewWidth = 0;

    private int mThumbnailSize;

    /**
     * Called with this item when the whole row is tapped; may be null, in which case taps do
     * nothing.
     */
    private ListItemClickListener<ReviewListItem> mReviewItemOnClickListener;

    /**
     * Stays null when the model or its user is null at construction, so the avatar then gets no
     * click handler.
     */
    private View.OnClickListener mAvatarOnClickListener;

    public ReviewListItem(final ReviewModel reviewModel, final ListItemClickListener<ReviewListItem> listener) {


        this(reviewModel, listener, false);
    }

    public ReviewListItem(final ReviewModel reviewModel, final ListItemClickListener<ReviewListItem> listener, boolean showName) {
        this.reviewModel = reviewModel;
        this.mReviewItemOnClickListener = listener;
        // Controls whether onBindViewHolder shows the place name layout.
        this.showName = showName;

        if(reviewModel == null || reviewModel.user == null) {
            return;
        }

        mAvatarOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is read again at tap time rather than captured, and no profile opens
                // without an SSO user id.
                if (reviewModel.user == null || StringUtils.isEmpty(reviewModel.user.ssoUserId)) {
                    return;
                }

                ActivityHelper.goToProfile(view.getContext(), reviewModel.user.ssoUserId, "Review");
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2list_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {

        // Quarter of the screen width minus 41dp, e.g. a 1080px screen at density 3 gives (1080 -
        // 123) / 4 = 239px.
        mThumbnailSize = (CommonUtils.getScreenWidth(holder.itemView.getContext()) - CommonUtils.dpToPx(holder.itemView.getContext(), 41)) / 4;

        String username = "";
        String userGradeName = "";
        String submitTimeStr = "";

        // Holders are recycled, so the previous review's avatar, listener and badge are cleared
        // before anything is set.
        holder.mUserIcon.loadImageUrl(null);
        holder.mUserIcon.setOnClickListener(null);
        holder.mUserLevel.setImageDrawable(null);

        // A positive userId marks a member. Otherwise a guest name is used with the non-member
        // grade text. With neither, name and grade stay empty.
        if (reviewModel.user != null && reviewModel.user.userId > 0) {

            if(reviewModel.user.photo != null && reviewModel.user.photo.getUrls() != null) {
                holder.mUserIcon.load(reviewModel.user.photo.getUrls(), NetworkImageView.ORImageType.Review_SR1_User_Photo);
                holder.mUserIcon.setOnClickListener(mAvatarOnClickListener);
            }

            // Setting user level.
            final int levelBadge = Sr2Activity.getVipBadgeIcon(reviewModel.user.isVIP);
            // -1 from getVipBadgeIcon means no badge to show.
            if (levelBadge != -1) {
                holder.mUserLevel.setImageResource(levelBadge);
            } else {
                holder.mUserLevel.setImageDrawable(null);
            }


            // Setting:
            // - username
            // - userGradeName

            if (!StringUtils.isEmpty(reviewModel.user.username)) {
                username = reviewModel.user.username;
            }
            if (!StringUtils.isEmpty(reviewModel.user.userGradeName)) {
                userGradeName = reviewModel.user.userGradeName;
            }

        } else if (!StringUtils.isEmpty(reviewModel.guestName)) {
            username = reviewModel.guestName;
            userGradeName = holder.itemView.getContext().getString(R.string.non_member);
        }

        // Uses the context-aware relative time when a context exists, and otherwise the
        // context-free span. An empty submit time leaves the string empty.
        if (!StringUtils.isEmpty(reviewModel.submitTime) && holder.itemView.getContext() != null) {
            submitTimeStr = DateTimeUtils.getRelativeTime(holder.itemView.getContext(), reviewModel.submitTime);
        } else if (!StringUtils.isEmpty(reviewModel.submitTime)) {
            submitTimeStr = DateTimeUtils.getRelativeTimeSpan(reviewModel.submitTime);
        }

        setInfo(holder.mUsername, username, userGradeName, submitTimeStr);

        if (reviewModel.title != null) {
            // Two trailing spaces are added. Then literal backslash-n sequences, real newlines and
            // [b], [u], [i] tags are removed, so the title renders as one plain line.
            String title = reviewModel.title + "  ";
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

            int smileResId = Sr2Activity.getRatingIcon(reviewModel.scoreSmile);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if(holder.itemView.getContext() != null && reviewModel.noScore != 1 && smileResId != 0) {
                // The leading dot is a placeholder character at index 0 that the ImageSpan covers,
                // so the rating icon is drawn in its place. It is added only with a context, a
                // score and a known icon.
                title =". " + title;
                ImageSpan image = new ImageSpan(holder.itemView.getContext(), smileResId);
                builder.append(title);


                builder.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                builder.append(title);
            }
            holder.mTitle.setText(builder);
        } else {
            holder.mTitle.setText("");
        }
        if (reviewModel.isFeatureReview) {
            holder.eventText.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTitle.getLayoutParams();
            // Reserves 60dp on the right of the title for the event text. The else branch resets
            // it, because a recycled holder would keep the old margin.
            layoutParams.setMargins(0, 0, CommonUtils.dpToPx(holder.itemView.getContext(), 60), 0);
            holder.mTitle.setLayoutParams(layoutParams);
        } else {
            holder.eventText.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTitle.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.mTitle.setLayoutParams(layoutParams);
        }

        if (reviewModel.body != null) {
            String body = reviewModel.body;
            body = body.replace("\\r\\n", "");
            body = body.replace("\\n", "");
            body = body.replace("\n", "");
            body = body.replace("\\n", "");
            body = body.replace("[b]", "");
            body = body.replace("[/b]", "");
            body = body.replace("[u]", "");
            body = body.replace("[/u]", "");
            body = body.replace("[i]", "");
            body = body.replace("[/i]", "");
            // Filter out [IMG:TAG]
            String imgTagPattern = "\\[IMG:[0-9]*\\]";
            body = body.replaceAll(imgTagPattern, "");


            // filter out emoji
            List<ReviewEmoji> reviewEmojis = ReviewsManager.getInstance().getEmojis(holder.itemView.getContext());
            // Each emoji identifier found in the body is removed everywhere it occurs, leaving
            // only plain text.
            for (ReviewEmoji emoji : reviewEmojis) {
                if (body.contains(emoji.identify)) {
                    body = body.replace(emoji.identify, "");
                }
            }

            holder.mContent.setText(body);
        } else {
            holder.mContent.setText("");
        }

        // Replaced on every bind so the click reports this item; onViewRecycled clears it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mReviewItemOnClickListener != null) {
                    mReviewItemOnClickListener.onItemClicked(ReviewListItem.this);
                }
            }
        });

        // Editor's choice wins over a tasting event; with neither, the tag image is cleared.
        if (reviewModel.isEditorchoice) {
            holder.eventType.setImageResource(R.drawable.nav_editor_tag);
        } else {
            if (reviewModel.isTastingEvent) {
                holder.eventType.setImageResource(R.drawable.nav_foodie_tag);
            } else {
                holder.eventType.setImageDrawable(null);
            }
        }
        // The strip is shown only with at least four photos, and fewer hides it entirely.
        if (reviewModel.photos.size() >= 4) {
            setMorePhoto(holder.mRms, reviewModel.photos);
            holder.mRms.setVisibility(View.VISIBLE);
        } else {
            holder.mRms.setVisibility(View.GONE);
        }

        if (showName && reviewModel.poi != null) {
            holder.mPoiLayout.setVisibility(View.VISIBLE);
            // Restores the height captured when the holder was created, since the hidden branch
            // sets it to 0.
            holder.mPoiLayout.getLayoutParams().height = holder.mPoiLayoutHeight;
            holder.mPoiLayout.requestLayout();
            String name = reviewModel.poi.name;
            try {
                // Appends " (deliver only)" for virtual places or the district name otherwise. If
                // this throws, for example when district is null, the name is shown without a
                // suffix.
                String soStr = reviewModel.poi.isVirtualPoi == 1? holder.itemView.getContext().getString(R.string.deliver_only) : reviewModel.poi.district.getName();
                name += (" (" + soStr + ")");
            } catch (
                    Exception e
                    ) {
                e.printStackTrace();
            }
            Spannable spannable = new SpannableString(name);
            // Greys only the appended suffix, e.g. "Cafe (Central)" is coloured from 4 to 14.
            // Without a suffix the range is empty.
            spannable.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.grey_66)), reviewModel.poi.name.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mPoiName.setText(spannable);
        } else {
            // INVISIBLE together with zero height collapses the row instead of leaving a blank
            // gap.
            holder.mPoiLayout.setVisibility(View.INVISIBLE);
            holder.mPoiLayout.getLayoutParams().height = 0;
        }
    }

    /**
     * Loads up to the first four photos into the matching children of the strip. This assumes the
     * layout is a ViewGroup whose children are RatioNetWorkImageViews. Null photos, missing
     * children and photos without URLs are skipped.
     */
    private void setMorePhoto(View layout, List<PhotoModel> list) {
        if (list != null) {
            for (int i = 0, count = Math.min(list.size(), 4); i < count; i++) {
                PhotoModel dataModel = list.get(i);
                if (dataModel != null) {
                    RatioNetWorkImageView imageView = (RatioNetWorkImageView) ((ViewGroup) layout).getChildAt(i);
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setRetryDrawable(layout.getResources().getDrawable(R.drawable.img_fail2));
                        if (dataModel.getUrls() != null) {
                            imageView.load(dataModel.getUrls(), NetworkImageView.ORImageType.Review_SR1_Photo_Preview);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears stale text, then builds the line now if the shared width is known. Otherwise it waits
     * for a layout pass where the width is positive, unregisters itself with the API 16+ or older
     * method, stores the width and builds.
     */
    private void setInfo(final TextView textView, final String name, final String userGrade, final String submitTime) {
        //Reset the textView
        textView.setText("");

        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (textView.getWidth() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        textView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this); //deprecated
                    }
                    // remember the width once the view has been laid out
                    textViewWidth = textView.getWidth();
                    updateInfo(textView, name, userGrade, submitTime);
                }

            }
        };

        if (textViewWidth > 0) {
            updateInfo(textView, name, userGrade, submitTime);
        } else {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        }
    }

    /**
     * Estimates the line count from how many characters fit in the shared width, with ten spaces
     * of slack. For example, 50 characters with 30 fitting gives ceil(1.67) = 2, which puts the
     * time on a second line. If nothing fits, the division yields infinity, which casts to
     * Integer.MAX_VALUE and also chooses two lines.
     */
    private void updateInfo(TextView textView, String name, String userGrade, String submitTime) {

        String strContent = name + userGrade + submitTime + "          ";
        // Marker for a separator: the space before it becomes an 8dp gap, "[." is covered by the
        // dot image, and "]" becomes another 8dp gap.
        String spaceString = "[.]";
        int firstLineSize = textView.getPaint().breakText(strContent, 0, strContent.length(), true, textViewWidth, null);
        int totalLine = (int) Math.ceil((double) strContent.length() / firstLineSize);
        // A bitmap-less drawable used only as an invisible spacer, 8dp wide and 1px high once
        // bounds are set. One instance backs every spacer span.
        BitmapDrawable emptySpanDrawable = new BitmapDrawable();


        final String replaceStr;
        final Spannable spNameGrade;
        if (totalLine > 1) {
            // In the two-line form a newline precedes the second marker, so the time starts the
            // next line with its own dot.
            replaceStr = name + " " + spaceString + " " + userGrade + (StringUtils.isEmpty(submitTime) ? "" : ("\n" + spaceString + " " + submitTime));
            spNameGrade = new SpannableString(replaceStr);
        } else {
            replaceStr = name + " " + spaceString + " " + userGrade + (StringUtils.isEmpty(submitTime) ? "" : (" " + spaceString + " " + submitTime));
            spNameGrade = new SpannableString(replaceStr);
        }
        emptySpanDrawable.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 8), 1);

        //Set the 1st empty span
        spNameGrade.setSpan(new ImageSpan(emptySpanDrawable), replaceStr.indexOf(spaceString) - 1, replaceStr.indexOf(spaceString), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the dot span
        int dotRes = R.drawable.reviewer_dot;

        spNameGrade.setSpan(new CenteredImageSpan(textView.getContext(), dotRes), replaceStr.indexOf(spaceString), replaceStr.indexOf(spaceString) + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Second empty span
        spNameGrade.setSpan(new ImageSpan(emptySpanDrawable), replaceStr.indexOf(spaceString) + 2, replaceStr.indexOf(spaceString) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //if the single line include the date, should inserted the empty span before the date

        if (totalLine == 1) {
            // Only the single-line form turns the space before the second marker into a gap; in
            // the two-line form that character is the newline. With no time, lastIndexOf finds the
            // first marker, so this repeats the first gap.
            spNameGrade.setSpan(new ImageSpan(emptySpanDrawable), replaceStr.lastIndexOf(spaceString) - 1, replaceStr.lastIndexOf(spaceString), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The second dot and its trailing gap exist only when there is a time to separate.
        if (!StringUtils.isEmpty(submitTime)) {
            spNameGrade.setSpan(new CenteredImageSpan(textView.getContext(), dotRes), replaceStr.lastIndexOf(spaceString), replaceStr.lastIndexOf(spaceString) + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spNameGrade.setSpan(new ImageSpan(emptySpanDrawable), replaceStr.lastIndexOf(spaceString) + 2, replaceStr.lastIndexOf(spaceString) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spNameGrade);
    }

    /**
     * Looks up the row's views once per holder and captures the place layout's original height
     * before any bind can set it to 0.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView mUserIcon;
        public TextView mTitle;
        public TextView mContent;
        public TextView mUsername;
        public ImageView eventType;
        public TextView eventText;
        public ImageView mUserLevel;
        public LinearLayout mRms;
        public LinearLayout mPoiLayout;
        public TextView mPoiName;
        private int mPoiLayoutHeight;

        public ViewHolder(View rootView) {
            super(rootView);
            mUserIcon = (NetworkImageView) rootView.findViewById(R.id.user_icon);
            mTitle = (TextView) rootView.findViewById(R.id.title);
            mContent = (TextView) rootView.findViewById(R.id.content);
            mUsername = (TextView) rootView.findViewById(R.id.username);
            eventType = (ImageView) rootView.findViewById(R.id.card_event_type);
            eventText = (TextView) rootView.findViewById(R.id.card_event_text);
            mUserLevel = (ImageView) rootView.findViewById(R.id.user_level_icon);
            mRms = (LinearLayout) rootView.findViewById(R.id.relays_review_photolist);
            mPoiLayout = (LinearLayout) rootView.findViewById(R.id.poi_layout);
            mPoiLayoutHeight = mPoiLayout.getLayoutParams().height;
            mPoiName = (TextView) rootView.findViewById(R.id.poi_name);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            // Drops the avatar image and the row click listener so a recycled holder holds no
            // reference to the old item.
            mUserIcon.setImageDrawable(null);

            itemView.setOnClickListener(null);
        }
    }

    /**
     * Defaults to false; only the three-argument constructor sets it.
     */
    private boolean showName = false;
}
