/*
 * Renders one review row in a recycler list and wires it into a shared MultiSelector for
 * multi-select mode. bindReview fills the holder's title, subtitle, body, status panel and badge
 * from a ReviewModel, and sets each view on both branches because holders are reused. Title and
 * body are stripped of markup tags and emoji identifiers before display. The subtitle joins the
 * place name and relative time with a dot image, and waits for a first measured width that is
 * cached statically for all items. Some statuses show a reason panel, either feedback bullets or a
 * confirm button that sends a confirm-publish request and rolls back local state on failure, while
 * the nested holder slides and fades its detail container as selection mode starts and ends.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.SubmitReviewResultModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ConfirmButton;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.RoundedBackgroundSpan;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance exists per row. It keeps its own isConfirmed flag and the last bound submitButton,
 * so confirm state belongs to this item rather than to whichever view currently shows it.
 */
public class ReviewListItem extends NorviTixRecyclerViewItem {
    private Context context;
    public ReviewModel review;
    /**
     * Set to true when the user confirms and back to false when the request fails. While true,
     * bindReview keeps the confirm panel visible even after review.isAllowConfirmPublish has been
     * cleared.
     */
    private boolean isConfirmed = false;
    /**
     * Reassigned on every bind so that the failure callback in submitConfirmPublish can reset the
     * button that was bound last.
     */
    public ConfirmButton submitButton = null;
    private int viewType;
    /**
     * Only the value 1 enables long-click selection and the checkbox, slide and alpha handling in
     * bindReview.
     */
    private int selectionMode;
    /**
     * Passed to the MultiSelector together with the adapter position, so selection state is keyed
     * by position within this group.
     */
    private int groupId;
    private ListItemClickListener<ReviewModel> itemClickListener;
    private MultiSelector selectionHelper;
    private View.OnLongClickListener longClickListener;

    private boolean isExpanded = false;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been created by onCreateViewHolder, which always
        // returns a ReviewViewHolder through newViewHolder.
        bindReview((ReviewViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newViewHolder(v);
    }

    /**
     * The context is kept for getStatusText and for the confirm-publish request. The item click
     * listener is called on every click, so it must not be null.
     */
    public ReviewListItem(ReviewModel review, Context context, int viewType,
                          int selectionMode, int groupId, MultiSelector selectionHelper, ListItemClickListener<ReviewModel> itemClickListener, View.OnLongClickListener longClickListener) {

        this.review = review;
        this.context = context;
        this.viewType = viewType;
        this.selectionMode = selectionMode;
        this.groupId = groupId;
        this.itemClickListener = itemClickListener;
        this.selectionHelper = selectionHelper;
        this.longClickListener = longClickListener;
    }

    public ReviewListItem(ReviewModel review, Context context, int selectionMode, int groupId, MultiSelector selectionHelper, ListItemClickListener<ReviewModel> itemClickListener, View.OnLongClickListener longClickListener) {
        // Delegates with viewType 0, which getTypeId then returns.
        this(review, context, 0, selectionMode, groupId, selectionHelper, itemClickListener, longClickListener);
    }

    /**
     * Number of feedback lines shown before the "more" layout appears. It is static, so it is
     * shared by every item.
     */
    private static int maxLines = 4;
    /**
     * Width in pixels of the first subtitle view that reported a nonzero width, and 0 until then.
     * Because it is static, every later call formats against that one width.
     */
    private static int cachedWidth;

    /**
     * Sets the text once the view width is known.
     */
    public static void setTextWhenMeasured(final TextView view, final String leadingText, final String trailingText, final boolean keepOnSameLine) {
        // Clears the text first, so a reused view does not show the previous row's subtitle while
        // it waits for layout.
        view.setText("");
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Global layout can fire before the view has a width. The listener stays
                // registered until a nonzero width arrives, then removes itself so the text is
                // formatted only once.
                if (view.getWidth() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ReviewListItem.cachedWidth = view.getWidth();
                    setTextWithSeparator(view, leadingText, trailingText, keepOnSameLine);
                }

            }
        };
        // Once any view has been measured, formatting runs at once with the cached width and the
        // listener is never registered.
        if (cachedWidth > 0) {
            setTextWithSeparator(view, leadingText, trailingText, keepOnSameLine);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * When exactly one of the two texts is empty, the other is shown alone. Otherwise both are
     * joined with a dot that is drawn as an image. The method reads cachedWidth, so it is meant to
     * be reached through setTextWhenMeasured.
     */
    public static void setTextWithSeparator(TextView view, String leadingText, String trailingText, boolean keepInSameLine) {
        if (!StringUtils.isEmpty(leadingText) && StringUtils.isEmpty(trailingText)) {
            view.setText(leadingText);
            return;
        } else if (StringUtils.isEmpty(leadingText) && !StringUtils.isEmpty(trailingText)) {
            view.setText(trailingText);
            return;
        }

        // The measured string is both parts plus four spaces. The separator that is inserted later
        // is not part of it.
        String originalText = leadingText + trailingText + "    ";
        float viewW = cachedWidth;
        // breakText returns how many characters, counted from the start, fit in viewW pixels. For
        // example, 60 characters of which 40 fit give ceil(60/40) = 2 estimated lines.
        float textW = view.getPaint().breakText(originalText, 0, originalText.length(), true,
                viewW, null);
        // rough line count estimate from the characters that fit in one line
        int lineCount = (int) Math.ceil((double) originalText.length() / textW);

        BitmapDrawable separator = new BitmapDrawable();
        separator.setBounds(0, 0, CommonUtils.dpToPx(view.getContext(), 7), 1);
        Spannable toSet;
        String splitedText;
        // When the joined text is estimated to wrap and keepInSameLine is set, the trailing text
        // moves to its own line, led by the dot. Otherwise both stay on one line around a spaced
        // dot.
        if (lineCount > 1 && keepInSameLine) {
            splitedText = leadingText + "\n. " + trailingText;
            toSet = new SpannableString(splitedText);
        } else {
            splitedText = leadingText + "  .  " + trailingText;
            toSet = new SpannableString(splitedText);
        }
        // Colors from the first occurrence of trailingText to the end of the string, using the
        // mpsdk color resource.
        toSet.setSpan(new ForegroundColorSpan(view.getResources().getColor(com.norvitix.mpsdk.R.color.dgy)), splitedText.indexOf(trailingText), splitedText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dot is searched from leadingText.length(), so a '.' inside the leading text is
        // skipped. Example: "Cafe" and "2h" give "Cafe  .  2h", and the image span covers index 6
        // only.
        toSet.setSpan(new CenteredImageSpan(view.getContext(), R.drawable.sr2_sub_yellow_dot), splitedText.indexOf(".", leadingText.length()), splitedText.indexOf(".", leadingText.length()) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(toSet);
    }

    /**
     * Selection wiring comes first, then title, subtitle, body, status panel and badge.
     */
    protected void bindReview(final ReviewListItem.ReviewViewHolder holder) {
        submitButton = holder.submitButton;

        // Registers this holder with the selector for the current adapter position and group
        // before any listener can query it.
        this.selectionHelper.bindSelection(holder, holder.getAdapterPosition(), this.groupId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle result is treated as "in action mode". Only then are the checkbox and
                // alpha changed, but the item listener below still runs on every click.
                boolean onActionMode = ReviewListItem.this.selectionHelper.toggleSelection(holder);
                if (onActionMode) {
                    if (ReviewListItem.this.selectionHelper.isSelected(holder.getAdapterPosition(), ReviewListItem.this.groupId)) {
                        holder.checkBox.setChecked(true);
                        holder.detailContainer.setAlpha(1.0f);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.detailContainer.setAlpha(0.5f);
                    }
                }
                ReviewListItem.this.itemClickListener.onItemClicked(ReviewListItem.this.review);
            }
        });

        // Long click and the selection visuals are wired only in mode 1. onViewRecycled clears the
        // long-click listener, so a reused holder in another mode has none.
        if (this.selectionMode == 1) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long click starts selection only when selection mode is off. It marks this
                    // row and notifies the outer listener. The event is consumed either way.
                    boolean onActionMode = !ReviewListItem.this.selectionHelper.isSelectionMode();
                    if (onActionMode) {
                        ReviewListItem.this.selectionHelper.setSelected(holder.getAdapterPosition(), ReviewListItem.this.groupId, true);
                        holder.checkBox.setChecked(true);
                        if (ReviewListItem.this.longClickListener != null) {
                            ReviewListItem.this.longClickListener.onLongClick(view);
                        }
                    }
                    // we always consume the event, even not on action mode.
                    return true;
                }
            });

            // The checkbox is restored from selector state because this holder may have shown
            // another position before.
            holder.checkBox.setChecked(this.selectionHelper.isSelected(holder.getAdapterPosition(), ReviewListItem.this.groupId));
            boolean isInActionMode = this.selectionHelper.isSelectionMode();

            if (isInActionMode) { // slide in and all other holders alpha 0.5
                // When rebinding during selection mode, the container jumps to the 60dp offset
                // without animation. Comparing with originalX keeps an already shifted container
                // from moving again.
                if (holder.detailContainer.getX() == holder.originalX) {
                    holder.detailContainer.setX(CommonUtils.dpToPx(holder.itemView.getContext(), 60));
                }
                // Rows that are neither selected in the selector nor checked are dimmed to half
                // opacity.
                if (!this.selectionHelper.isSelected(holder.getAdapterPosition(), ReviewListItem.this.groupId) && !holder.checkBox.isChecked()) { //not selected
                    holder.detailContainer.setAlpha(0.5f);
                } else {
                    holder.detailContainer.setAlpha(1f);
                }
            } else { //alpha back to 1
                holder.detailContainer.setAlpha(1f);
            }
        }


        String title = this.review.title;
        String postTitle = "";
        if (title != null) {
            // Removes literal backslash-r-backslash-n and backslash-n sequences, real newlines,
            // and [b], [u] and [i] tags. The two-sequence pattern is replaced first, so no stray
            // backslash-r is left. Example: "Good\\r\\n[b]food[/b]" becomes "Goodfood".
            title = title.replace("\\r\\n", "")
                    .replace("\\n", "")
                    .replace("\n", "")
                    .replace("\\n", "")
                    .replace("[b]", "")
                    .replace("[/b]", "")
                    .replace("[u]", "")
                    .replace("[/u]", "")
                    .replace("[i]", "")
                    .replace("[/i]", "");

            // A resource id of 0 means there is no rating icon for this score.
            int imageId = Sr2Activity.getRatingIcon(this.review.scoreSmile);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Two spaces are prepended, and the ImageSpan over index 0 to 1 draws the icon in
            // place of the first one, leaving the second as a gap. This happens only when noScore
            // is not 1 and an icon exists.
            if (holder.titleView.getContext() != null && this.review.noScore != 1 && imageId != 0) {
                title = "  " + title;
                ImageSpan is = new ImageSpan(holder.titleView.getContext(), imageId);
                ssb.append(title);
                ssb.setSpan(is, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.append(title);
            }

            holder.titleView.setText(ssb);

        }
        if (this.review.poi != null) {
            // Uses the context-aware relative time when a context exists and falls back to
            // getRelativeTimeSpan otherwise. An empty submitTime leaves postTitle as "", so only
            // the place name is shown.
            if (!StringUtils.isEmpty(review.submitTime) && holder.itemView.getContext() != null) {
                postTitle = DateTimeUtils.getRelativeTime(holder.itemView.getContext(), this.review.submitTime);
            } else if (!StringUtils.isEmpty(review.submitTime)) {
                postTitle = DateTimeUtils.getRelativeTimeSpan(this.review.submitTime);
            }
            setTextWhenMeasured(holder.subtitleView, this.review.poi.name, postTitle, true);
        }

        setBodyText(this.review.body, holder.contentView);

        // Statuses 3, 4 and 8 show the reason panel. Every other status hides both it and the
        // "more" layout.
        if (this.review.status == 3 || this.review.status == 4 || this.review.status == 8) {
            holder.reasonLayout.setVisibility(View.VISIBLE);
            // Hidden on every bind. Only the feedback-list branch can show it again, after the
            // list has been measured.
            holder.moreReasonLayout.setVisibility(View.GONE);

            // The confirm flow stays visible while the server allows confirmation or the user has
            // already confirmed locally.
            if (this.review.isAllowConfirmPublish || isConfirmed) {
                holder.reasonText.setVisibility(View.VISIBLE);
                holder.reasonTextSerious.setVisibility(View.VISIBLE);
                holder.submitButton.setVisibility(View.VISIBLE);
                // Posted to the view's queue, so it runs after this bind returns. isConfirmed is
                // read when it runs, so a confirmation made in between is not undone.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isConfirmed) {
                            holder.submitButton.setConfirmed(false);
                        }
                    }
                });
                if (!isConfirmed) {
                    holder.agreementView.setVisibility(View.VISIBLE);
                } else {
                    holder.agreementView.setVisibility(View.GONE);
                }
                List<SpannableHelper.SpanItem> clickableSpans = new ArrayList<>();
                // Tapping the guidelines phrase opens WebViewActivity of type COMMON with the
                // guidelines URL taken from resources.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(holder.itemView.getContext(), WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", holder.itemView.getContext().getString(com.daltelor.R.string.restaurant_review_guidelines_url));
                        holder.itemView.getContext().startActivity(intent);
                    }
                };
                clickableSpans.add(new SpannableHelper.SpanItem(clickableSpan, holder.itemView.getContext().getString(com.daltelor.R.string.restaurant_review_guidelines), com.norvitix.mpsdk.R.color.o));
                SpannableHelper.setSpannableText(holder.agreementView, holder.itemView.getContext().getString(com.daltelor.R.string.review_serious_complaint_listing_tnc_2), clickableSpans);
                String reasonTextContent = holder.itemView.getContext().getString(com.daltelor.R.string.review_serious_complaint_to_be_confirmed);

                holder.reasonList.setVisibility(View.GONE);
                holder.reasonText.setText(reasonTextContent);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                String content = "  " + reasonTextContent + "  ";
                builder.append(content);
                // The builder is empty before the append, so the span runs from 0 to
                // content.length(). Example: a 7-character reason gives an 11-character padded
                // badge with a span from 0 to 11.
                builder.setSpan(new RoundedBackgroundSpan(holder.itemView.getContext()), builder.length() - content.length(),
                        builder.length() - content.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only the first feedback entry is appended after the badge, separated by a space.
                if (this.review.approvalFeedbacks != null && this.review.approvalFeedbacks.size() > 0) {
                    builder.append(" " + this.review.approvalFeedbacks.get(0));
                }
                holder.reasonTextSerious.setText(builder);

                // The listener is replaced on every bind. Only a confirmed event acts: it records
                // the state, hides the agreement and sends the request. Unconfirm events are
                // ignored.
                holder.submitButton.setOnConfirmListener(new ConfirmButton.OnConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        if (confirmed) {
                            isConfirmed = true;
                            holder.agreementView.setVisibility(View.GONE);
                            submitConfirmPublish(review);
                        }
                    }
                });
            } else {
                holder.reasonText.setVisibility(View.VISIBLE);
                holder.reasonTextSerious.setVisibility(View.GONE);
                holder.submitButton.setVisibility(View.GONE);
                // Clearing the listener keeps a reused button from confirming for the item it
                // showed before.
                holder.submitButton.setOnConfirmListener(null);
                holder.agreementView.setVisibility(View.GONE);
                String reasonTextContent;
                // Statuses 3 and 8 use the rejected string, and status 4 uses the processing
                // string.
                if (this.review.status == 3 || this.review.status == 8) {
                    reasonTextContent = holder.itemView.getContext().getString(com.daltelor.R.string.my_reviews_rejected);
                } else {
                    reasonTextContent = holder.itemView.getContext().getString(com.daltelor.R.string.my_reviews_processing);
                }
                holder.reasonText.setText(reasonTextContent);

                if (this.review.approvalFeedbacks != null && this.review.approvalFeedbacks.size() > 0) {
                    // Each entry except the last gets a trailing newline, and a BulletSpan with a
                    // 20-pixel gap covers the whole entry. TextUtils.concat keeps the spans. Three
                    // entries give two newlines.
                    SpannableString[] spannableStrings = new SpannableString[this.review.approvalFeedbacks.size()];


                    for (int i = 0; i < this.review.approvalFeedbacks.size(); ++i) {
                        CharSequence feedback = this.review.approvalFeedbacks.get(i);
                        if (i != this.review.approvalFeedbacks.size() - 1) {
                            feedback += "\n";
                        }
                        SpannableString spannableString = new SpannableString(feedback);
                        spannableString.setSpan(new BulletSpan(20), 0, feedback.length(), 0);
                        spannableStrings[i] = spannableString;
                    }
                    holder.reasonList.setText(TextUtils.concat(spannableStrings));

                    // The line count is known only after layout, so the check is posted. The
                    // "more" layout appears when the list exceeds maxLines, and the cap is applied
                    // afterwards.
                    holder.reasonList.post(new Runnable() {
                        @Override
                        public void run() {

                            if (holder.reasonList.getLineCount() > maxLines) {
                                holder.moreReasonLayout.setVisibility(View.VISIBLE);

                            }
                            holder.reasonList.setMaxLines(maxLines);
                            holder.reasonList.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    holder.reasonList.setVisibility(View.GONE);
                }
            }
        } else {
            holder.reasonLayout.setVisibility(View.GONE);
            holder.moreReasonLayout.setVisibility(View.GONE);
        }

        // Editor's choice takes precedence over a tasting event. The icon is cleared otherwise, so
        // a reused holder does not keep an old badge.
        if (this.review.isEditorchoice) {
            holder.eventTypeIcon.setImageResource(R.drawable.sr2_review_badge_a);
        } else if (review.isTastingEvent) {
            holder.eventTypeIcon.setImageResource(R.drawable.sr2_review_badge_b);
        } else {
            holder.eventTypeIcon.setImageDrawable(null);
        }
    }

    private void submitConfirmPublish(ReviewModel model) {
        if (model == null) {
            return;
        }
        // The flag is cleared before the request is sent and restored, with the confirm state, if
        // the request fails. Until then, only isConfirmed keeps the confirm flow visible.
        model.isAllowConfirmPublish = false;

        // The JSON is built by string concatenation. For example, reviewPendingId 42 gives
        // {"reviewpendingId":42, "confirmpublish": true}.
        String jsonString = "{"
                + "\"reviewpendingId\":" + model.reviewPendingId + ", "
                + "\"confirmpublish\": " + "true" + "} ";
        // The region id is turned into a string by concatenation, and this item's toString() is
        // passed as the last argument.
        ReviewManager.getInstance().SubmitOrModifyReview(this.context,
                jsonString, model.regionId + "", 1,
                new IResponseHandler() {

                    @Override
                    public void onFailure(int type, int statusCode, Exception error, Object result) {
                        // The result is cast to SubmitReviewResultModel, so the handlers expect
                        // that type or null.
                        handleFailure(type, statusCode, error, (SubmitReviewResultModel) result);
                    }

                    @Override
                    public void onSuccess(int type, int statusCode, byte[] content, Object result) {
                        handleSuccess(type, statusCode, content, (SubmitReviewResultModel) result);
                    }

                    // Success changes nothing here. The flag stays false and isConfirmed stays
                    // true, so later binds keep the confirm panel.
                    public void handleSuccess(int type, int statusCode,
                                              byte[] content, SubmitReviewResultModel submitReviewResultModel) {

                    }

                    public void handleFailure(int type, int statusCode,
                                              Exception error, SubmitReviewResultModel submitReviewResultModel) {
                        // Restores both flags and resets the last bound button. The agreement view
                        // is not shown again until the next bind.
                        model.isAllowConfirmPublish = true;
                        isConfirmed = false;
                        if (submitButton != null) {
                            submitButton.setConfirmed(false);
                        }
                    }
                }, ReviewListItem.this.toString());
    }

    protected ReviewListItem.ReviewViewHolder newViewHolder(View v) {
        // Every holder gets the same selector that this item uses in bindReview.
        return new ReviewViewHolder(v, selectionHelper);
    }


    /**
     * Holds the row's views and drives the slide and fade when selection mode begins or ends,
     * through setSelectable calls from the selector.
     */
    public static class ReviewViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        private TextView titleView;
        private TextView subtitleView;
        private TextView contentView;
        private LinearLayout reasonLayout;
        private LinearLayout moreReasonLayout;
        private TextView reasonText;
        private TextView reasonTextSerious;
        private TextView reasonList;
        public TextView agreementView;
        private ConfirmButton submitButton;
        private CheckBox checkBox;
        private MultiSelector selectionHelper;
        public ImageView eventTypeIcon;
        private View detailContainer;
        /**
         * Captured in the constructor, before the holder is laid out. Every slide compares against
         * it as the rest position.
         */
        private final float originalX;
        /**
         * Kept so that leaving selection mode can reverse the slide-in animation.
         */
        private ObjectAnimator slideAnimator;

        private boolean isSelected = false; // is checked or not.
        private boolean wasSelected; // action mode state at the last update.

        public ReviewViewHolder(View itemView, MultiSelector selectionHelper) {
            super(itemView);
            detailContainer = itemView.findViewById(R.id.detail_container);
            originalX = detailContainer.getX();
            titleView = (TextView) itemView.findViewById(R.id.review_title);
            subtitleView = (TextView) itemView.findViewById(R.id.review_restaurant_name_date);
            contentView = (TextView) itemView.findViewById(R.id.review_content);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            this.selectionHelper = selectionHelper;
            reasonLayout = (LinearLayout) itemView.findViewById(R.id.reason_layout);
            eventTypeIcon = (ImageView) itemView.findViewById(R.id.event_type_icon);
            moreReasonLayout = (LinearLayout) itemView.findViewById(R.id.more_reason_layout);
            reasonText = (TextView) itemView.findViewById(R.id.reason_text);
            reasonTextSerious = (TextView) itemView.findViewById(R.id.reason_text_serious);
            reasonList = (TextView) itemView.findViewById(R.id.reason_list);
            submitButton = (ConfirmButton) itemView.findViewById(R.id.submitBtn);
            agreementView = (TextView) itemView.findViewById(R.id.agreement);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing both listeners keeps a reused holder from acting for its old item until it
            // is bound again.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
        }

        @Override
        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean selected) {
            // The activated state lives on itemView, so styling can follow the selection.
            itemView.setActivated(selected);
        }

        @Override
        public boolean isSelectable() {
            // Returns the flag last passed to setSelectable.
            return this.isSelected;
        }

        @Override
        public void setSelectable(boolean isChecked) {
            this.isSelected = isChecked;
            // The animation runs only when selection mode changes. Further calls within the same
            // mode only update isSelected.
            boolean inActionMode = selectionHelper.isSelectionMode();
            if (inActionMode) {

                if (!wasSelected) { // action mode just started
                    wasSelected = true;
                    updateAnimation();
                }
            } else {
                if (wasSelected) { // action mode just ended
                    wasSelected = false;
                    updateAnimation();
                }
            }
        }

        /**
         * The direction follows isSelected at the time of the transition. When it is true the
         * container slides to 60dp and is dimmed unless checked. When it is false the container
         * returns to rest at full opacity.
         */
        private void updateAnimation() {
            int coord[] = new int[2];
            // The on-screen y position decides whether to animate. Rows at or above the top edge
            // of the screen move directly.
            itemView.getLocationOnScreen(coord);
            if (isSelected) {
                if (!checkBox.isChecked()) {
                    detailContainer.setAlpha(0.5f);
                }
                if (detailContainer.getX() == originalX) {
                    // An animator is created only when the container is at rest, so repeated
                    // transitions do not stack slides.
                    slideAnimator = ObjectAnimator.ofFloat(detailContainer, "X", originalX, CommonUtils.dpToPx(itemView.getContext(), 60));
                    if (coord[1] > 0) {
                        slideAnimator.start();
                    } else {
                        detailContainer.setX(CommonUtils.dpToPx(itemView.getContext(), 60));
                    }
                }
            } else {
                detailContainer.setAlpha(1f);
                // The slide is reversed only when an animator exists and the row is on screen. The
                // listener drops the animator when the animation ends, and a cancel also snaps the
                // container back to originalX.
                if (coord[1] > 0 && slideAnimator != null) {
                    slideAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            detailContainer.setX(originalX);
                            if (slideAnimator != null) {
                                slideAnimator.removeAllListeners();
                                slideAnimator = null;
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (slideAnimator != null) {
                                slideAnimator.removeAllListeners();
                                slideAnimator = null;
                            }
                        }
                    });
                    slideAnimator.reverse();
                } else {
                    detailContainer.setX(originalX); //restore without animation.
                    slideAnimator = null;
                }
                // Leaving selection mode always unchecks the box.
                checkBox.setChecked(false);
            }
        }
    }


    public void setBodyText(String body, TextView contentView) {
        // A null body clears the view's text.
        if (body == null) {
            contentView.setText("");
            return;
        }

        // Applies the same cleanup as the title and also removes image markers such as "[IMG:12]".
        // For example, "Nice[IMG:12] soup" becomes "Nice soup".
        body = body.replace("\\r\\n", "")
                .replace("\\n", "")
                .replace("\n", "")
                .replace("\\n", "")
                .replace("[b]", "")
                .replace("[/b]", "")
                .replace("[u]", "")
                .replace("[/u]", "")
                .replace("[i]", "")
                .replace("[/i]", "")
                .replaceAll("\\[IMG:[0-9]*\\]", "");

        // Emoji identifiers come from ReviewsManager for this view's context. replace removes
        // every occurrence of each one from the body.
        List<ReviewEmoji> reviewEmojis = ReviewsManager.getInstance().getEmojis(contentView.getContext());

        for (ReviewEmoji reviewEmoji : reviewEmojis) {
            if (body.contains(reviewEmoji.identify)) {
                body = body.replace(reviewEmoji.identify, "");
            }
        }

        contentView.setText(body);
    }

    /**
     * Maps status 10, 2 and 1 to strings from the constructor's context. Any other status returns
     * an empty string.
     */
    public String getStatusText(int status) {
        String statusText = "";
        if (status == 10) {
            statusText = context.getString(com.daltelor.R.string.reviews_published);
        } else if (status == 2) {
            statusText = context.getString(com.daltelor.R.string.my_photo_pending);
        } else if (status == 1) {
            statusText = context.getString(com.daltelor.R.string.reviews_drafts);
        }
        return statusText;
    }

    @Override
    public int getTypeId() {
        // Returns the viewType given at construction, which is 0 with the shorter constructor.
        return viewType;
    }

    @Override
    public int getLayoutId() {
        // Every review row uses the same layout, whatever its viewType.
        return R.layout.reviews_listview_item;
    }
}
