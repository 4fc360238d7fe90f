/*
 * Binds one user review into a recycler row: a title with an optional rating icon, a restaurant
 * name joined to a relative submit time, a cleaned body, a status-dependent reason area and an
 * event tag. ReviewItem holds the model and callbacks. onCreateViewHolder builds a
 * ReviewsViewHolder that caches the views and the container's starting X, and onBindViewHolder
 * fills it on every bind. Selection state lives in the shared MultiSelector: a click toggles it, a
 * long press enters it, and setSelectable/updateMode slide the detail container 60dp and dim
 * unselected rows. For confirmable complaint statuses, the confirm button sends a request through
 * ReviewManager, and a failure rolls back both the model flag and the button.
 */
package com.norvitix.android.ui.activity.review;

import unnamed.SpannableHelper;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.SubmitReviewResultModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ConfirmButton;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.RoundedBackgroundSpan;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiSelector;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import com.norvitix.android.manager.ReviewsManager;
import unnamed.SelectableHolder;
import unnamed.StringUtils;

public class ReviewItem extends NorviTixRecyclerViewItem<ReviewItem.ReviewsViewHolder> {

    /**
     * Context used by showReviewType and as the request context in submitSeriousComplaint.
     */
    private Context mContext;

    public ReviewModel mReviewModel;

    /**
     * Returned by getTypeId; it is 0 when the seven-argument constructor is used.
     */
    private int mTypeID = 0;

    private boolean isMulChoice = false;

    /**
     * Only the value 1 enables long-press selection, checkbox syncing and the selection offset
     * during bind.
     */
    private int mReviewType;

    /**
     * Passed with the adapter position to every MultiSelector call, so the pair identifies this
     * row's selection.
     */
    private int mItemNum;

    private ListItemClickListener<ReviewModel> mOnClickListener;

    private MultiSelector mMultiSelector;

    private View.OnLongClickListener onLongClickListener;

    /**
     * Shared by all items. Once a name/date TextView has been measured, setText stops waiting for
     * layout and every later updateText measures against this width, so all rows assume the same
     * width.
     */
    private static int textViewWidth = 0;

    /**
     * Reassigned to the holder's button on each bind, so the failure callback resets whichever
     * button this item was last bound to.
     */
    public ConfirmButton mConfirmButton = null;

    /**
     * Set when the user confirms and cleared only when the request fails. It is kept across
     * rebinds, so the confirmed layout without the agreement text survives recycling.
     */
    private boolean isComplaintConfirmed = false;

    /**
     * Line cap for the feedback list; rows whose feedback goes past it also show the more-info
     * row.
     */
    private static int MAX_REASON_LINE = 4;

    /**
     * Only stores its arguments; the views are touched later, in onBindViewHolder.
     */
    public ReviewItem(ReviewModel reviewModel, Context context, int type, int reviewType, int itemNum, MultiSelector multiSelector, ListItemClickListener<ReviewModel> onItemClickListener, View.OnLongClickListener onLongClickListener) {
        this.mReviewModel = reviewModel;
        this.mContext = context;
        this.mTypeID = type;
        this.mReviewType = reviewType;
        this.mItemNum = itemNum;
        this.mOnClickListener = onItemClickListener;
        this.mMultiSelector = multiSelector;
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Same as the full constructor with type 0.
     */
    public ReviewItem(ReviewModel reviewModel, Context context, int reviewType, int itemNum, MultiSelector multiSelector, ListItemClickListener<ReviewModel> onItemClickListener, View.OnLongClickListener onLongClickListener) {
        this(reviewModel, context, 0, reviewType, itemNum, multiSelector, onItemClickListener, onLongClickListener);
    }

    /**
     * Clears the view first so stale text from a recycled row is not shown. If a width is already
     * cached, it formats at once. Otherwise it waits for a global layout with a non-zero width,
     * and the listener removes itself before formatting so it runs only once. From API 16 the
     * removal uses the newer method name; older devices use the deprecated one.
     */
    public static void setText(final TextView textView, final String a, final String b, final boolean breakAB) {
        textView.setText("");
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (textView.getWidth() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    textViewWidth = textView.getWidth();
                    updateText(textView, a, b, breakAB);
                }
            }
        };
        if (textViewWidth > 0) {
            updateText(textView, a, b, breakAB);
        } else {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * A lone non-empty part is shown as plain text. When both parts are present, or both are
     * empty, the parts are joined around a dot. Example: textTrial has 50 chars and breakText fits
     * 30 into textViewWidth, so lineCount = ceil(50/30) = 2; with breakAB set, b then starts a new
     * line after ". ". Otherwise both parts stay on one line with two spaces on each side of the
     * dot.
     */
    public static void updateText(TextView textView, final String a, final String b, final boolean breakAB) {
        if (!StringUtils.isEmpty(a) && StringUtils.isEmpty(b)) {
            textView.setText(a);
            return;
        } else if (StringUtils.isEmpty(a) && !StringUtils.isEmpty(b)) {
            textView.setText(b);
            return;
        } else {
            String textTrial = a + b + "    ";
            int lengthPerLine = textView.getPaint().breakText(textTrial, 0, textTrial.length(), true, textViewWidth, null);
            // The four trailing spaces in textTrial add room for the separator, so a pair that
            // only just fits still counts as two lines.
            int lineCount = (int) Math.ceil((double) textTrial.length() / lengthPerLine);
            SpannableString spannableString;
            BitmapDrawable bitmapDrawable = new BitmapDrawable();
            bitmapDrawable.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 7), 1);
            if (lineCount > 1 && breakAB) {
                String text = a + "\n" + ". " + b;
                spannableString = new SpannableString(text);
            } else {
                String text = a + "  " + ". " + "  " + b;
                spannableString = new SpannableString(text);
            }
            // the separator dot comes after a, which may contain dots itself
            int dotIndex = spannableString.toString().indexOf(".", String.valueOf(a).length());
            // Colours from the first occurrence of b to the end with the secondary colour; the dot
            // character is then drawn as the centred dot drawable instead of a full stop.
            spannableString.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.option_3_text_color)), spannableString.toString().indexOf(b), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.dot), dotIndex, dotIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myreview_list_layout;
    }

    /**
     * The selection binding comes before any listeners or alpha are set, so the checkbox and
     * dimming below read an up-to-date selection.
     */
    @Override
    protected void onBindViewHolder(final ReviewsViewHolder viewHolder) {
        mConfirmButton = viewHolder.submitBtn;
        mMultiSelector.bindSelection(viewHolder, viewHolder.getAdapterPosition(), mItemNum);
        // When toggleSelection reports it handled the click, the checkbox and container alpha
        // follow the new selection (full when checked, half when not). The outer item listener is
        // called either way.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mMultiSelector.toggleSelection(viewHolder)) {
                    boolean checked = mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum);
                    if (checked) {
                        viewHolder.checkBox.setChecked(true);
                        viewHolder.detailContainer.setAlpha(1.0f);
                    } else {
                        viewHolder.checkBox.setChecked(false);
                        viewHolder.detailContainer.setAlpha(0.5f);
                    }


                }
                mOnClickListener.onItemClicked(mReviewModel);
            }
        });

        if (mReviewType == 1) {
            // Enters selection mode by selecting this row, provided selection mode is not already
            // active, then forwards to the outer listener. The press is always consumed, so no
            // click follows it.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mMultiSelector.isSelectionMode()) {
                        mMultiSelector.setSelected(viewHolder.getAdapterPosition(), mItemNum, true);
                        viewHolder.checkBox.setChecked(true);
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(v);
                        }
                    }
                    return true;
                }
            });

            viewHolder.checkBox.setChecked(mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum));

            // A row bound while selection is active and still at its resting X is moved straight
            // to the 60dp offset without animation, so it lines up with rows already moved by
            // updateMode.
            if (mMultiSelector.isSelectionMode()) {
                if (viewHolder.detailContainer.getX() == viewHolder.detailContainerX) {
                    viewHolder.detailContainer.setX(CommonUtils.dpToPx(viewHolder.itemView.getContext(), 60));
                }

                if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum) || viewHolder.checkBox.isChecked()) {
                    viewHolder.detailContainer.setAlpha(1.0f);
                } else {
                    viewHolder.detailContainer.setAlpha(0.5f);
                }
            } else {
                viewHolder.detailContainer.setAlpha(1.0f);
            }


        }

        // Strips literal backslash-n sequences typed as text, real newlines and the [b], [u] and
        // [i] markup. Example: "Great[b]food[/b]\n" becomes "Greatfood".
        if (mReviewModel.title != null) {

            // clear review title
            String title = mReviewModel.title.replace("\\r\\n", "")
                    .replace("\\n", "").replace("\n", "").replace("\\n", "")
                    .replace("[b]", "").replace("[/b]", "")
                    .replace("[u]", "").replace("[/u]", "")
                    .replace("[i]", "").replace("[/i]", "");

            int scoreSmileId = Sr2Activity.getRatingIcon(mReviewModel.scoreSmile);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            // Two spaces are prepended and the first is replaced by the rating ImageSpan. This
            // happens only when scoring is on (noScore != 1) and getRatingIcon returned a real
            // resource id; otherwise the plain title is shown.
            if (viewHolder.reviewTitle.getContext() != null && mReviewModel.noScore != 1 && scoreSmileId != 0) {
                title = "  " + title;
                ImageSpan imageSpan = new ImageSpan(viewHolder.reviewTitle.getContext(), scoreSmileId);
                stringBuilder.append(title);
                stringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                stringBuilder.append(title);
            }

            viewHolder.reviewTitle.setText(stringBuilder);
        }

        if (mReviewModel.poi != null) {
            String submitTime = "";
            // With a context the time comes from getRelativeTime; without one it falls back to
            // getRelativeTimeSpan. An empty submitTime stays "", and updateText then shows only
            // the restaurant name.
            if ((!StringUtils.isEmpty(mReviewModel.submitTime)) && viewHolder.itemView.getContext() != null) {
                submitTime = DateTimeUtils.getRelativeTime(viewHolder.itemView.getContext(), mReviewModel.submitTime);
            } else if (!StringUtils.isEmpty(mReviewModel.submitTime)) {
                submitTime = DateTimeUtils.getRelativeTimeSpan(mReviewModel.submitTime);
            }


              setText(viewHolder.reviewRestaurantNameDate, mReviewModel.poi.name, submitTime, true);

        }
        setHtmlText(mReviewModel.body, viewHolder.reviewContent);


        // Statuses 3, 4 and 8 show the reason area; any other status hides it along with the
        // more-info row.
        if (mReviewModel.status == 3
                || mReviewModel.status == 4
                || mReviewModel.status == 8) {
            viewHolder.reasonLayout.setVisibility(View.VISIBLE);
            viewHolder.moreReasonLayout.setVisibility(View.GONE);



            // Confirmable branch: shown while the server allows confirmation or after the user has
            // already confirmed, so the row does not collapse once the flag is cleared.
            if (mReviewModel.isAllowConfirmPublish || isComplaintConfirmed) {

                viewHolder.reasonText.setVisibility(View.VISIBLE);
                viewHolder.reasonTextSerious.setVisibility(View.VISIBLE);
                viewHolder.submitBtn.setVisibility(View.VISIBLE);
                // Posted so the reset runs after the current bind pass and returns a recycled
                // button to its unconfirmed state, unless this item was confirmed.
                viewHolder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isComplaintConfirmed) {
                            viewHolder.submitBtn.setConfirmed(false);
                        }
                    }
                });
                if (!isComplaintConfirmed) {
                    viewHolder.agreement.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.agreement.setVisibility(View.GONE);
                }

                // Builds the agreement text with a clickable guidelines phrase that opens
                // WebViewActivity in COMMON mode on the guidelines URL.
                List<SpannableHelper.SpanItem> clickableSpanItemList = new ArrayList<>();
                SpannableHelper.SpanItem clickableSpanItem = new SpannableHelper.SpanItem(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                intent.putExtra("url", viewHolder.itemView.getContext().getString(R.string.restaurant_review_guidelines_url));
                                viewHolder.itemView.getContext().startActivity(intent);
                            }
                        },
                        viewHolder.itemView.getContext().getString(R.string.restaurant_review_guidelines),
                        R.color.clickable_text_color);

                clickableSpanItemList.add(clickableSpanItem);
                SpannableHelper.setSpannableText(viewHolder.agreement,
                        viewHolder.itemView.getContext().getString(R.string.review_serious_complaint_listing_tnc_2),
                        clickableSpanItemList);
                String text = viewHolder.itemView.getContext().getString(R.string.review_serious_complaint_to_be_confirmed);
                // The bullet list belongs only to the non-confirmable branch, so it is hidden
                // here.
                viewHolder.reasonList.setVisibility(View.GONE);
                viewHolder.reasonText.setText(text);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                String spanText = "  " + text + "  ";
                builder.append(spanText);

                // The builder was empty, so the range is the whole padded text. Example: a 10-char
                // label becomes a 14-char spanText and is covered from 0 to 14. The first feedback
                // is appended after a space, outside the pill background.
                builder.setSpan(new RoundedBackgroundSpan(viewHolder.itemView.getContext()), builder.length() - spanText.length(), builder.length() - spanText.length() + spanText.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (mReviewModel.approvalFeedbacks != null && mReviewModel.approvalFeedbacks.size() > 0) {
                    builder.append(" " + mReviewModel.approvalFeedbacks.get(0));
                }

               viewHolder.reasonTextSerious.setText(builder);

                // Only a positive confirmation acts. The agreement text is hidden at once, before
                // the request result is known.
                viewHolder.submitBtn.setOnConfirmListener(new ConfirmButton.OnConfirmListener() {
                    @Override
                    public void onConfirm(boolean isConfirmed) {
                        if (isConfirmed) {
                            isComplaintConfirmed = true;
                            viewHolder.agreement.setVisibility(View.GONE);
                            submitSeriousComplaint(mReviewModel);
                        }

                    }
                });

            } else {
                viewHolder.reasonText.setVisibility(View.VISIBLE);
                viewHolder.reasonTextSerious.setVisibility(View.GONE);
                viewHolder.submitBtn.setVisibility(View.GONE);
                viewHolder.submitBtn.setOnConfirmListener(null);
                viewHolder.agreement.setVisibility(View.GONE);

                // Status 3 or 8 reads as rejected; status 4 reads as processing.
                String reasonText = mReviewModel.status == 3 || mReviewModel.status == 8 ?
                        viewHolder.itemView.getContext().getString(R.string.my_reviews_rejected)
                        : viewHolder.itemView.getContext().getString(R.string.my_reviews_processing);

                viewHolder.reasonText.setText(reasonText);


                if (mReviewModel.approvalFeedbacks != null && mReviewModel.approvalFeedbacks.size() > 0) {

                    // Each feedback gets a 20px bullet, and a newline ends every item except the
                    // last. Example: three feedbacks become "a\n", "b\n", "c" joined into one
                    // text.
                    SpannableString[] spanStrings = new SpannableString[mReviewModel.approvalFeedbacks.size()];
                    for (int i = 0; i < mReviewModel.approvalFeedbacks.size(); i++) {
                        CharSequence feedback = mReviewModel.approvalFeedbacks.get(i);
                        if (i != mReviewModel.approvalFeedbacks.size() - 1) {
                            feedback = feedback + "\n";
                        }
                        SpannableString spanString = new SpannableString(feedback);
                        spanString.setSpan(new BulletSpan(20), 0, feedback.length(), 0);
                        spanStrings[i] = spanString;
                    }
                    viewHolder.reasonList.setText(TextUtils.concat(spanStrings));

                    // getLineCount is only meaningful after layout, hence the post. The uncapped
                    // text is measured first, so more-info appears only when it truly exceeds four
                    // lines; then the list is capped and shown.
                    viewHolder.reasonList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolder.reasonList.getLineCount() > MAX_REASON_LINE) {
                                viewHolder.moreReasonLayout.setVisibility(View.VISIBLE);
                            }

                            viewHolder.reasonList.setMaxLines(MAX_REASON_LINE);
                            viewHolder.reasonList.setVisibility(View.VISIBLE);
                        }
                    });


                } else {
                    viewHolder.reasonList.setVisibility(View.GONE);
                }


            }

        } else {
            viewHolder.reasonLayout.setVisibility(View.GONE);
            viewHolder.moreReasonLayout.setVisibility(View.GONE);
        }


        // Editor's choice takes priority over tasting. A null drawable clears a tag left over from
        // a recycled row.
        if (mReviewModel.isEditorchoice) {
            viewHolder.eventType.setImageResource(R.drawable.tag_judge);
        } else if (mReviewModel.isTastingEvent) {
            viewHolder.eventType.setImageResource(R.drawable.tag_tasting);
        } else {
            viewHolder.eventType.setImageDrawable(null);
        }


    }

    /**
     * The model flag is cleared before the request and restored, with the confirm state, if the
     * request fails. The body for reviewPendingId 123 is {"reviewpendingId":123,
     * "confirmpublish": true} .
     */
    private void submitSeriousComplaint(final ReviewModel reviewModel) {
        if (reviewModel == null){
            return;
        }

        reviewModel.isAllowConfirmPublish = false;
        String body = "{" + "\"reviewpendingId\":" + reviewModel.reviewPendingId
                + ", \"confirmpublish\": " + true
                + "} ";

        // regionId is sent as a string, and this item's toString() is passed as the last argument
        // of the call.
        ReviewManager.getInstance().SubmitOrModifyReview(mContext, body, reviewModel.regionId + "", 1, new IResponseHandler<SubmitReviewResultModel>() {
            // On success nothing is rolled back: the flag stays false and isComplaintConfirmed
            // stays true, so later binds keep the confirmed layout.
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseData, SubmitReviewResultModel model) {

            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception exception, SubmitReviewResultModel model) {
                // Restores the flag and the local state so the next bind shows the agreement and
                // an unconfirmed button again; the live button is reset here directly.
                reviewModel.isAllowConfirmPublish = true;
                isComplaintConfirmed = false;
                if (mConfirmButton != null) {
                    mConfirmButton.setConfirmed(false);
                }
            }
        }, this.toString());
    }

    /**
     * The holder gets the shared MultiSelector so setSelectable can check whether selection mode
     * is active.
     */
    @Override
    protected ReviewsViewHolder onCreateViewHolder(View v) {
        return new ReviewsViewHolder(v, mMultiSelector);
    }

    /**
     * A null body clears the view's text. [IMG:n]
     * markers such as [IMG:42] and emoji identifiers are removed, not drawn.
     */
    public void setHtmlText(String str, TextView text) {
        if (str == null) {
            text.setText("");
            return;
        }
        str = str.replace("\\r\\n", "")
                .replace("\\n", "").replace("\n", "").replace("\\n", "")
                .replace("[b]", "").replace("[/b]", "")
                .replace("[u]", "").replace("[/u]", "")
                .replace("[i]", "").replace("[/i]", "").replaceAll("\\[IMG:[0-9]*\\]", "");

        // Emoji identifiers are reloaded on each call, and every occurrence of each identifier is
        // removed from the body.
        List<ReviewEmoji> emojiList = ReviewsManager.getInstance().getEmojis(text.getContext());
        for (ReviewEmoji entry : emojiList) {
            if (str.contains(entry.identify)) {
                str = str.replace(entry.identify, "");
            }
        }

        text.setText(str);
    }

    /**
     * Caches the row's views and implements SelectableHolder, so MultiSelector can drive the row's
     * activation and selection mode.
     */
    public static class ReviewsViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        private TextView reviewTitle, reviewRestaurantNameDate, reviewContent;

        public ImageView eventType;


        private CheckBox checkBox;

        private View detailContainer;

        private boolean isEditMode;

        private MultiSelector multiSelector;

        private boolean mIsSelectable = false;

        /**
         * Captured at construction and used as the resting position, both to tell whether the
         * container is already offset and to restore it.
         */
        private final float detailContainerX;

        private LinearLayout moreReasonLayout;

        private LinearLayout reasonLayout;
        private TextView reasonText;

        private TextView reasonTextSerious;

        private TextView reasonList;
        private ConfirmButton submitBtn;
        public TextView agreement;

        /**
         * The slide-in animation; kept so leaving selection mode can reverse it. It is null when
         * no slide is in progress or remembered.
         */
        private ObjectAnimator animator;

        public ReviewsViewHolder(View itemView, MultiSelector multiSelector) {
            super(itemView);
            detailContainer = itemView.findViewById(R.id.container);
            detailContainerX = detailContainer.getX();
            reviewTitle = (TextView) itemView.findViewById(R.id.myreviews_list_review_content);
            reviewRestaurantNameDate = (TextView) itemView.findViewById(R.id.myreviews_list_restaurant_name_date);
            reviewContent = (TextView) itemView.findViewById(R.id.myreviews_list_review_title);
            checkBox = (CheckBox) itemView.findViewById(R.id.multi_select_check_box);
            this.multiSelector = multiSelector;
            reasonLayout = (LinearLayout) itemView.findViewById(R.id.review_reasons);
            eventType = (ImageView) itemView.findViewById(R.id.event_type);
            moreReasonLayout = (LinearLayout) itemView.findViewById(R.id.more_info);
            reasonText = (TextView) itemView.findViewById(R.id.reason);
            reasonTextSerious =(TextView) itemView.findViewById(R.id.reason_serious);
            reasonList = (TextView) itemView.findViewById(R.id.reason_list);
            submitBtn = (ConfirmButton) itemView.findViewById(R.id.submit_btn);
            agreement = (TextView) itemView.findViewById(R.id.agreement);
        }

        /**
         * Drops the listeners, which capture this holder and the item that bound it, before the
         * holder is reused.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
        }

        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean isActivated) {
            itemView.setActivated(isActivated);
        }

        public boolean isSelectable() {
            return mIsSelectable;
        }

        /**
         * Reacts only when the selector's mode differs from the cached isEditMode, so repeated
         * calls within one mode do not restart the slide.
         */
        @Override
        public void setSelectable(boolean isSelectable) {
            this.mIsSelectable = isSelectable;

            if (multiSelector.isSelectionMode()) {
                if (!isEditMode) {
                    isEditMode = true;
                    updateMode();
                }
            } else {
                if (isEditMode) {
                    isEditMode = false;
                    updateMode();
                }
            }
        }

        /**
         * Animates only when the row's top is below the screen's top (location[1] > 0); otherwise
         * it jumps straight to the target X. Entering selection dims unchecked rows and slides a
         * resting container to 60dp. Leaving restores full alpha, reverses the remembered slide,
         * or snaps back to rest, and always unchecks the box.
         */
        private void updateMode() {
            final int[] location = new int[2];
            itemView.getLocationOnScreen(location);

            if (mIsSelectable) {
                if (!checkBox.isChecked()) {
                    detailContainer.setAlpha(0.5f);
                }

                if (detailContainer.getX() == detailContainerX) {
                    final int offset = 60;
                    animator = ObjectAnimator.ofFloat(detailContainer, "X", detailContainerX, CommonUtils.dpToPx(itemView.getContext(), offset));
                    if (location[1] > 0) {
                        animator.start();
                    } else {
                        detailContainer.setX(CommonUtils.dpToPx(itemView.getContext(), offset));
                    }
                }
            } else {
                detailContainer.setAlpha(1.0f);
                if (location[1] > 0 && animator != null) {
                    // Whether the reverse ends or is cancelled, the listener clears animator; a
                    // cancel also snaps the container back to its resting X.
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            detailContainer.setX(detailContainerX);
                            if (animator != null) {
                                animator.removeAllListeners();
                                animator = null;
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (animator != null) {
                                animator.removeAllListeners();
                                animator = null;
                            }
                        }
                    });
                    animator.reverse();
                } else {
                    detailContainer.setX(detailContainerX);
                    animator = null;
                }
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * Maps 10 to published, 2 to pending and 1 to drafts; any other value gives an empty string.
     */
    public String showReviewType(int type) {
        String str = "";
        if (type == 10) {
            str = mContext.getString(R.string.reviews_published);
        } else if (type == 2) {
            str = mContext.getString(R.string.my_photo_pending);
        } else if (type == 1) {
            str = mContext.getString(R.string.reviews_drafts);
        }
        return str;
    }

    /**
     * Returns the type given to the constructor, which is 0 by default.
     */
    @Override
    public int getTypeId() {
        return mTypeID;
    }
}
