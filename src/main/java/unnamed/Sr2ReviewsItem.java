/*
 * Builds a RecyclerView card listing a point of interest's reviews: up to three review rows, a
 * "view more" button when there are more than three reviews, and a write-review button. All
 * content is filled in when the holder is created (onCreateViewHolder calls buildReviewHolder),
 * while binding only forwards to bindViewHolderDetails, which is empty here. buildReviewHolder
 * inflates each row and fills it through bindReviewItem, which formats the author line through
 * setReviewUserText. The title, each row and the view-more button log an analytics event and open
 * Sr2ReviewActivity with the POI's arguments plus its region id.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2ReviewActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.text.NumberFormat;
import java.util.ArrayList;

public class Sr2ReviewsItem extends NorviTixRecyclerViewItem {
    /**
     * Source of the reviews, counts and ids used by every handler; may be null, in which case the
     * card shows only the first-review prompt.
     */
    private PoiModel poiModel;
    /**
     * Listener attached to the write-review button; it is passed through unchanged and may be
     * null.
     */
    private View.OnClickListener clickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindViewHolderDetails((ReviewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return buildReviewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_reviews;
    }

    public Sr2ReviewsItem(PoiModel poiModel, View.OnClickListener clickListener) {
        super();
        this.poiModel = poiModel;
        this.clickListener = clickListener;
    }

    /**
     * Empty hook; because the rows are built at holder creation, a subclass that needs per-bind
     * updates must override this.
     */
    protected void bindViewHolderDetails(ReviewHolder holder) {
    }

    protected ReviewHolder buildReviewHolder(View view) {
        final ReviewHolder holder = new ReviewHolder(view);
        // A null POI, a null review list and an empty review list all lead to the same empty
        // state: no rows, no view-more button, and the button invites the first review.
        if (poiModel == null || poiModel.reviews == null || poiModel.reviews.isEmpty()) {
            holder.viewMore.setVisibility(View.GONE);
            holder.writeReview.setText(com.daltelor.R.string.sr2_upload_the_first_review);
        } else {
            // Shows at most three rows, for example 5 reviews give 3 rows and 2 reviews give 2.
            for (int i = 0;
                 i < (poiModel.reviews.size() >= 3 ? 3 : poiModel.reviews.size());
                 i++) {
                View reviewView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout
                        .view_sr2_review, holder.reviewContainer, false);
                bindReviewItem(i, reviewView, poiModel.reviews);
                holder.reviewContainer.addView(reviewView);
            }
            // Uses the server's reviewCount rather than the list size, so the button appears only
            // when the POI reports more than three reviews, even if fewer are loaded.
            if (poiModel.reviewCount > 3) {
                // The count is formatted with the app locale's number format, so 1234 could read
                // "1,234" or "1.234" depending on the locale.
                String text = holder.viewMore.getResources().getString(com.daltelor.R.string.sr2_check_total_review, NumberFormat.getInstance(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale()).format(poiModel.reviewCount));
                holder.viewMore.setText(text);
                holder.viewMore.setVisibility(View.VISIBLE);
                // Sets a minimum width of half the container's inner width, for example a 1080 px
                // device with 32 px padding on each side gives (1080 - 64) / 2 = 508 px.
                holder.viewMore.setMinWidth((DeviceUtil.getDeviceWidth(holder.itemView.getContext()) - holder
                        .container.getPaddingLeft() - holder.container.getPaddingRight()) / 2);
                holder.viewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance()
                                .trackEvent(view.getContext(), GAActionGroupEnum.SR2related
                                        .getGaTagName(), GAActionNameEnum.POIGETREVIEWS.getGaTagName(), "POIID:" +
                                        poiModel.poiId + "; CityID:" + poiModel.regionId +
                                        ";Sr:sr2allreview" + ";Page No.:" + "1");
                        // Unlike the title and row taps, this opens the review screen without a
                        // PARAM_REVIEW_TAB_KEY extra.
                        Intent intent = new Intent(view.getContext(), Sr2ReviewActivity.class);
                        Bundle extras = Sr2Activity.buildArguments(poiModel);
                        extras.putInt("regionId", poiModel.regionId);
                        intent.putExtras(extras);
                        view.getContext().startActivity(intent);
                    }
                });
            } else {
                holder.viewMore.setVisibility(View.GONE);
            }
            holder.writeReview.setText(com.daltelor.R.string.button_add_review);
        }

        // The tab chosen depends on editorChoiceReviewCount: 3 or more opens the EDITOR tab, so a
        // count of 2 opens ALL.
        holder.titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (poiModel != null) {
                    AnalyticsTracker.getInstance()
                            .trackEvent(view.getContext(), GAActionGroupEnum.SR2related
                                    .getGaTagName(), GAActionNameEnum.POIGETREVIEWS.getGaTagName(), "POIID:" +
                                    poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2allreview" +
                                    ";Page No.:" + "1");
                    Intent intent = new Intent(view.getContext(), Sr2ReviewActivity.class);
                    Bundle extras = Sr2Activity.buildArguments(poiModel);
                    extras.putInt("regionId", poiModel.regionId);
                    extras.putSerializable("PARAM_REVIEW_TAB_KEY", poiModel
                            .editorChoiceReviewCount >= 3 ? RestaurantManager.Sr2ReviewEnum.EDITOR : RestaurantManager
                            .Sr2ReviewEnum.ALL);
                    intent.putExtras(extras);
                    view.getContext().startActivity(intent);
                }
            }
        });
        holder.writeReview.setOnClickListener(clickListener);
        return holder;
    }

    /**
     * Out-of-range indexes and null inputs are ignored, so callers can pass any index below three
     * without checking the list.
     */
    private void bindReviewItem(int reviewIndex, View item, ArrayList<ReviewModel> reviews) {
        if (item == null || reviews == null || reviews.size() <= reviewIndex) {
            return;
        }

        final ReviewModel review = reviews.get(reviewIndex);

        NetworkImageView userImgView = item.findViewById(R.id.user_img);
        ImageView userLevelImgView = item.findViewById(R.id.user_level);
        TextView reviewTitleView = item.findViewById(R.id.reviewTitle);
        TextView userTextView = item.findViewById(R.id.username);
        ImageView eventTypeIconView = item.findViewById(R.id.event_type_icon);
        TextView eventTextView = item.findViewById(R.id.event_text);

        // Clears the avatar and badge first, so a row with no user or no photo ends up with empty
        // images.
        userImgView.loadImageUrl(null);
        userLevelImgView.setImageDrawable(null);

        int userLevelDrawable;
        String userText = "", userLevel = "";
        // Author details are filled only for a user with a positive id. The guest-name branch is
        // reached only when such a user has no photo URLs, and in every other case the name and
        // level stay empty strings.
        if (review.user != null && review.user.userId > 0) {
            if (review.user.photo != null && review.user.photo.getUrls() != null) {
                userImgView.load(review.user.photo.getUrls(), NetworkImageView.ORImageType.Review_SR1_User_Photo);
                userImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // poiModel is non-null here because rows are built only in the non-empty
                        // branch. A tap does nothing when the user has no ssoUserId.
                        if (review.user != null) {
                            if (!StringUtils.isEmpty(review.user.ssoUserId)) {
                                Context context = view.getContext();
                                String ssoUserId = review.user.ssoUserId;
                                int regionId = poiModel.regionId;
                                RNLocalizeModule.dispatch(new Object[]{context, ssoUserId, "Review", null,
                                        null, null, null, Integer.valueOf(regionId)}, -2009131186, 2009131186, regionId);
                            }
                        }
                    }
                });
                // getVipBadgeIcon signals "no badge" with -1, which clears the level image instead
                // of passing -1 as a resource id.
                userLevelDrawable = Sr2Activity.getVipBadgeIcon(review.user.isVIP);
                if (userLevelDrawable != -1) {
                    userLevelImgView.setImageResource(userLevelDrawable);
                } else {
                    userLevelImgView.setImageDrawable(null);
                }
                if (!StringUtils.isEmpty(review.user.username)) {
                    userText = review.user.username;
                }
                if (!StringUtils.isEmpty(review.user.userGradeName)) {
                    userLevel = review.user.userGradeName;
                }
            } else if (!StringUtils.isEmpty(review.guestName)) {
                userText = review.guestName;
                userLevel = item.getContext().getString(com.daltelor.R.string.non_member);
            }
        }

        String submitTime = "";
        // Prefers the Context-aware relative time and falls back to the Context-free span; an
        // empty submitTime leaves the date blank.
        if (!StringUtils.isEmpty(review.submitTime) && item.getContext() != null) {
            submitTime = DateTimeUtils.getRelativeTime(item.getContext(), review.submitTime);
        } else if (!StringUtils.isEmpty(review.submitTime)) {
            submitTime = DateTimeUtils.getRelativeTimeSpan(review.submitTime);
        }

        setReviewUserText(userTextView, userText, userLevel, submitTime);
        if (review.title != null) {
            // Removes literal backslash-n sequences, real newlines and the b/u/i tags, then keeps
            // two trailing spaces, for example "Great[b]food[/b]\n" becomes "Greatfood  ".
            String reviewsTitle = (review.title + "  ")
                    .replace("\\r\\n", "")
                    .replace("\\n", "")
                    .replace("\n", "")
                    .replace("\\n", "")
                    .replace("[b]", "")
                    .replace("[/b]", "")
                    .replace("[u]", "")
                    .replace("[/u]", "")
                    .replace("[i]", "")
                    .replace("[/i]", "");
            int smileImage = Sr2Activity.getRatingIcon(review.scoreSmile);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // No icon when the context is missing, the review is marked noScore == 1, or
            // getRatingIcon returns 0 for the score.
            if (item.getContext() == null || review.noScore == 1 || smileImage == 0) {
                spannable.append(reviewsTitle);
            } else {
                // The leading "." is replaced by the smile icon
                reviewsTitle = ". " + reviewsTitle;
                ImageSpan span = new ImageSpan(item.getContext(), smileImage);
                spannable.append(reviewsTitle);
                spannable.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            reviewTitleView.setText(spannable);
        }

        RelativeLayout.LayoutParams reviewreviewTitleViewParam =
                (RelativeLayout.LayoutParams) reviewTitleView.getLayoutParams();
        // A featured review shows the event text, and the title is laid out to its left or start;
        // otherwise the title is anchored to the badge icon.
        if (review.isFeatureReview) {
            eventTextView.setVisibility(View.VISIBLE);
            reviewreviewTitleViewParam.addRule(RelativeLayout.LEFT_OF, eventTextView.getId());
            reviewreviewTitleViewParam.addRule(RelativeLayout.START_OF, eventTextView.getId());
        } else {
            eventTextView.setVisibility(View.GONE);
            reviewreviewTitleViewParam.addRule(RelativeLayout.LEFT_OF, eventTypeIconView.getId());
            reviewreviewTitleViewParam.addRule(RelativeLayout.START_OF, eventTypeIconView.getId());
        }
        reviewTitleView.setLayoutParams(reviewreviewTitleViewParam);

        // Editor's choice takes precedence over tasting event when both flags are set; with
        // neither, the badge is hidden.
        if (review.isEditorchoice) {
            eventTypeIconView.setImageResource(R.drawable.common_badge_review_a);
            eventTypeIconView.setVisibility(View.VISIBLE);
        } else if (review.isTastingEvent) {
            eventTypeIconView.setImageResource(R.drawable.sr2_review_badge_b);
            eventTypeIconView.setVisibility(View.VISIBLE);
        } else {
            eventTypeIconView.setImageDrawable(null);
            eventTypeIconView.setVisibility(View.GONE);
        }

        // The whole row opens the review screen with the same tab rule as the card title.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (poiModel != null) {
                    AnalyticsTracker.getInstance()
                            .trackEvent(view.getContext(), GAActionGroupEnum.SR2related
                                    .getGaTagName(), GAActionNameEnum.POIGETREVIEWS.getGaTagName(), "POIID:" +
                                    poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2allreview" +
                                    ";Page No.:" + "1");
                    Intent intent = new Intent(view.getContext(), Sr2ReviewActivity.class);
                    Bundle extras = Sr2Activity.buildArguments(poiModel);
                    extras.putInt("regionId", poiModel.regionId);
                    extras.putSerializable("PARAM_REVIEW_TAB_KEY", poiModel
                            .editorChoiceReviewCount >= 3 ? RestaurantManager.Sr2ReviewEnum.EDITOR : RestaurantManager
                            .Sr2ReviewEnum.ALL);
                    intent.putExtras(extras);
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    // Each "[.]" marker becomes a yellow dot icon with blank spacer spans around it
    private void setReviewUserText(TextView textView, String name, String label, String submitDate) {

        // The joined text is used only to estimate wrapping and is replaced at the end by the
        // marker version.
        String rescueVer = name + label + submitDate + "          ";

        Paint paint = textView.getPaint();
        textView.setText(rescueVer);
        textView.measure(View.MeasureSpec.makeMeasureSpec(DeviceUtil.getDeviceWidth(textView.getContext()),
                View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);

        int size = textView.getMeasuredWidth();
        // breakText returns how many characters fit in the measured width, and the length divided
        // by that count estimates the line count. For example, 40 characters with 25 fitting gives
        // ceil(1.6) = 2, which selects the two-line layout.
        int actualSize = paint.breakText(rescueVer, 0, rescueVer.length(), true, size, null);

        int actualLineCount = (int) Math.ceil((double) rescueVer.length() / actualSize);
        String content = "";
        SpannableString spanString;
        BitmapDrawable drawable = new BitmapDrawable();
        drawable.setBounds(0, 0, (int) CommonUtils.dpToPx(textView.getContext(), 8), 1);
        // With two or more lines, the date moves to its own line after a newline, so its marker
        // has no preceding space to cover.
        if (actualLineCount > 1) {
            String format = name + " [.] " + label + (!StringUtils.isEmpty(submitDate) ? "\n[.] " +
                    submitDate : "");
            content = format;
            spanString = new SpannableString(content);
        } else {
            String format = name + " [.] " + label + (!StringUtils.isEmpty(submitDate) ? " [.] " +
                    submitDate : "");
            content = format;
            spanString = new SpannableString(content);
        }
        drawable.setBounds(0, 0, (int) CommonUtils.dpToPx(textView.getContext(), 8), 1);
        // Spans are placed around the first marker. For "Amy [.] Gold [.] 2h" the marker starts at
        // 4, so the spacer covers the space at 3, the dot covers "[." at 4–6, and a spacer covers
        // "]" at 6.
        spanString.setSpan(new ImageSpan(drawable), content.indexOf("[.]") - 1, content.indexOf("[.]"), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.sr2_sub_yellow_dot), content
                .indexOf("[.]"), content.indexOf("[.]") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ImageSpan(drawable), content.indexOf("[.]") + 2, content.indexOf("[.]") + 3, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only on a single line does a space precede the second marker, for example index 12
        // before "[.]" at 13 in the example above; in the two-line form that character is the
        // newline.
        if (actualLineCount == 1) {
            spanString.setSpan(new ImageSpan(drawable), content.lastIndexOf("[.]") - 1, content.lastIndexOf("[.]"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without a submit date there is only one marker, so lastIndexOf would point at the first
        // one again; this guard keeps a second dot off it.
        if (!StringUtils.isEmpty(submitDate)) {
            spanString.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.sr2_sub_yellow_dot), content
                    .lastIndexOf("[.]"), content.lastIndexOf("[.]") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ImageSpan(drawable), content.lastIndexOf("[.]") + 2, content.lastIndexOf("[.]") + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
    }

    /**
     * Caches the card's views, which buildReviewHolder then fills with rows, texts and click
     * listeners.
     */
    public static class ReviewHolder extends NorviTixRecyclerViewHolder {
        View container;
        TextView titleContainer;
        LinearLayout reviewContainer;
        LinearLayout buttonContainer;
        TextView viewMore;
        TextView writeReview;

        public ReviewHolder(View view) {
            super(view);
            container = view.findViewById(com.talnenor.ui.R.id.container);
            titleContainer = view.findViewById(R.id.title_container);
            reviewContainer = view.findViewById(R.id.review_container);
            buttonContainer = view.findViewById(R.id.button_container);
            viewMore = view.findViewById(R.id.reviews_view_more);
            writeReview = view.findViewById(R.id.reviews_write_review);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }
}
