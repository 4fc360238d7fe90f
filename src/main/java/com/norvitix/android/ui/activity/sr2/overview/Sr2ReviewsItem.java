/*
 * Renders a place's review summary card in a recycler list, filling every view once when the
 * holder is created. onCreateViewHolder inflates up to three review rows from poiModel.reviews
 * into the holder's review container, filling each through updateView; it also shows a view-more
 * button when reviewCount exceeds three and sets the write-review button text. updateView fills
 * one row's avatar, VIP badge, author line, title with a leading rating icon, and feature or
 * editor icons. updateInfo lays out name, grade and relative time separated by icon spans, moving
 * the time to its own line when the text would wrap. Taps on the title, the rows and view-more
 * each log an analytics event and start Sr2ReviewActivity with arguments built from the same
 * poiModel; the write-review button uses the listener given to the constructor.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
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
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2ReviewActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.text.NumberFormat;
import java.util.ArrayList;

import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;

public class Sr2ReviewsItem extends NorviTixRecyclerViewItem<Sr2ReviewsItem.ViewHolder> {

	/**
	 * Place whose reviews are shown; may be null, in which case the card shows only the
	 * first-review prompt and the title tap does nothing.
	 */
	private PoiModel poiModel;
	/**
	 * Click listener handed unchanged to the write-review button.
	 */
	private View.OnClickListener mListener;

    public Sr2ReviewsItem(PoiModel poiModel, View.OnClickListener l) {
		this.poiModel = poiModel;
		mListener = l;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_sr2_reviews;
	}

	@Override
	protected ViewHolder onCreateViewHolder(View itemView) {
		final ViewHolder holder = new ViewHolder(itemView);

		if ( poiModel != null && poiModel.reviews != null && !poiModel.reviews.isEmpty() ) {

			// Caps the rows at three, e.g. 5 reviews give 3 rows and 2 reviews give 2.
			int c = poiModel.reviews.size() >= 3 ? 3 : poiModel.reviews.size();
			for ( int i = 0; i < c; i++) {
                // Inflated against the container for its layout params but not attached, so the
                // addView below is the only attach.
                View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_sr2_review, holder.reviewContainer, false);
				updateView(i, view, poiModel.reviews);
				holder.reviewContainer.addView(view);
			}
			// view more
			if (poiModel.reviewCount > 3) {
				// The total is formatted with the system locale's number format, e.g. 1234 becomes
				// "1,234" under an English locale.
				String format = holder.viewMore.getResources().getString(R.string.sr2_check_total_review,
						NumberFormat.getInstance(NorviTixApplication.getInstance().getSystemLocale()).format(poiModel.reviewCount));
				holder.viewMore.setText(format);
				holder.viewMore.setVisibility(View.VISIBLE);
				// Minimum width is half the width inside the container's side padding, e.g. device
				// width 1080 with 32 px padding each side gives (1080 - 64) / 2 = 508.
				holder.viewMore.setMinWidth((DeviceUtil.getDeviceWidth(holder.itemView.getContext()) - holder.container.getPaddingLeft() - holder.container.getPaddingRight())/2);
				holder.viewMore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        AnalyticsTracker.getInstance().trackEvent(v.getContext(),
                                GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIGETREVIEWS.getGaTagName(),
                                "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2allreview;Page No.:1");

						// detailed review page
						Intent intent = new Intent(v.getContext(), Sr2ReviewActivity.class);
						// Unlike the title and row handlers, no PARAM_REVIEW_TAB_KEY is put into
						// this bundle.
						Bundle bundle = Sr2Activity.buildArguments(poiModel);

						intent.putExtras(bundle);
						v.getContext().startActivity(intent);
					}
				});
			} else {
				holder.viewMore.setVisibility(View.GONE);
			}

			// Write a review
			holder.writeReview.setText(R.string.button_add_review);
		} else {
			// Reached for a null model, a null review list or an empty one, so the button invites
			// the first review.
			holder.viewMore.setVisibility(View.GONE);
			holder.writeReview.setText(R.string.sr2_upload_the_first_review);
		}

		holder.titleContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title listener is set even without a model, so the check keeps taps on an
				// empty card from starting the activity.
				if ( poiModel != null) {
                    AnalyticsTracker.getInstance().trackEvent(v.getContext(),
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIGETREVIEWS.getGaTagName(),
                            "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2allreview;Page No.:1");

					// detailed review page
					Intent intent = new Intent(v.getContext(), Sr2ReviewActivity.class);
					Bundle bundle = Sr2Activity.buildArguments(poiModel);
					// Opens on the editor tab only with at least three editor's choice reviews,
					// e.g. a count of 3 gives EDITOR and 2 gives ALL.
					bundle.putSerializable("PARAM_REVIEW_TAB_KEY", poiModel.editorChoiceReviewCount >= 3?
							RestaurantManager.Sr2ReviewEnum.EDITOR : RestaurantManager.Sr2ReviewEnum.ALL);
					intent.putExtras(bundle);
					v.getContext().startActivity(intent);
				}
			}
		});
		holder.writeReview.setOnClickListener(mListener);
		return holder;
	}

	@Override
	protected void onBindViewHolder(ViewHolder holder) {

	}

	/**
	 * Holds the card's views, each looked up once by id from the item_sr2_reviews layout.
	 */
	public static class ViewHolder extends NorviTixRecyclerViewHolder {
		View container;

		TextView titleContainer;
		LinearLayout reviewContainer;
		LinearLayout buttonContainer;

		TextView viewMore;
		TextView writeReview;

		public ViewHolder(View itemView) {
			super(itemView);
			container = itemView.findViewById(R.id.content_container);
			titleContainer = (TextView) itemView.findViewById(R.id.sr_review_container);
			reviewContainer = (LinearLayout) itemView.findViewById(R.id.container);
			buttonContainer = (LinearLayout) itemView.findViewById(R.id.btn_review_container);
			viewMore = (TextView) itemView.findViewById(R.id.btn_view_more_reviews);
			writeReview = (TextView) itemView.findViewById(R.id.btn_write_review);
		}

		@Override
		public void onViewRecycled() {
			super.onViewRecycled();
		}
	}

	/**
	 * Fills a single review row with the review at the given position.
	 * @param position index of the review in the list
	 * @param reviewListItemView the inflated review row
	 * @param reviewList the reviews of the POI
	 */
	private void updateView(int position, final View reviewListItemView, final ArrayList<ReviewModel> reviewList) {
		// Returns without touching the row when the row or list is null or the position is past
		// the list's end.
		if (reviewListItemView == null || reviewList == null || reviewList.size() <= position) return;

		final ReviewModel reviewModel = reviewList.get(position);

		NetworkImageView roundedProfileImageView = (NetworkImageView) reviewListItemView.findViewById(R.id.rounded_profile_image);
		ImageView vipIcon = (ImageView) reviewListItemView.findViewById(R.id.iv_vip);
		TextView titleTextView = (TextView) reviewListItemView.findViewById(R.id.tv_title);
		TextView reviewInfoView = (TextView) reviewListItemView.findViewById(R.id.tv_review_username);
		ImageView editorIcon = (ImageView) reviewListItemView.findViewById(R.id.iv_editorchoice);
		TextView featureReviewIcon = (TextView) reviewListItemView.findViewById(R.id.tv_feature_review);

		String name = "" , grade = "", time = "";
		//recycle image with NetworkImageView
		roundedProfileImageView.loadImageUrl(null);
		vipIcon.setImageDrawable(null);

		// Only a user with a positive id counts as a member; otherwise the guest name is shown with
		// the non-member label.
		if (reviewModel.user != null && reviewModel.user.userId > 0) {
			// The avatar loads, and becomes a link to the profile, only when the photo has URLs;
			// the link opens only for a non-empty ssoUserId.
			if (reviewModel.user.photo != null && reviewModel.user.photo.getUrls() != null) {
				roundedProfileImageView.load(reviewModel.user.photo.getUrls(), NetworkImageView.ORImageType.Review_SR1_User_Photo);
				roundedProfileImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (reviewModel.user != null && !StringUtils.isEmpty(reviewModel.user.ssoUserId)) {
							ActivityHelper.goToProfile(v.getContext(), reviewModel.user.ssoUserId, "Review");
						}
					}
				});
			}
			int vipResId = Sr2Activity.getVipBadgeIcon(reviewModel.user.isVIP);
			// -1 from getVipBadgeIcon means no badge, so the image is cleared.
			if (vipResId != -1) {
				vipIcon.setImageResource(vipResId);
			} else {
				vipIcon.setImageDrawable(null);
			}
			name = StringUtils.isEmpty(reviewModel.user.username) ?"":reviewModel.user.username;
			grade = StringUtils.isEmpty(reviewModel.user.userGradeName) ?"":reviewModel.user.userGradeName;
		} else if (!StringUtils.isEmpty(reviewModel.guestName)) {
			name = reviewModel.guestName;
			grade = reviewListItemView.getContext().getString(R.string.non_member);
		}

		// With a context the context-aware relative time is used, otherwise the context-free span;
		// an empty submitTime leaves time as "".
		if (!StringUtils.isEmpty(reviewModel.submitTime) && reviewListItemView.getContext() != null) {
			time = DateTimeUtils.getRelativeTime(reviewListItemView.getContext(), reviewModel.submitTime);
		} else if (!StringUtils.isEmpty(reviewModel.submitTime)) {
			time = DateTimeUtils.getRelativeTimeSpan(reviewModel.submitTime);
		}
		updateInfo(reviewInfoView, name, grade, time);

		// Set Title
		String title = reviewModel.title;
		// A null title leaves the title view's text as it was.
		if (title != null) {
			// Two trailing spaces are added, then literal backslash-n sequences, real newlines and
			// [b], [u], [i] tags are removed, e.g. "Great[b]food[/b]\n" becomes "Greatfood  ".
			String titlePrefix = title + "  ";
			titlePrefix = titlePrefix.replace("\\r\\n", "").replace("\\n", "").replace("\n", "").replace("\\n", "");
			titlePrefix = titlePrefix.replace("[b]", "").replace("[/b]", "");
			titlePrefix = titlePrefix.replace("[u]", "").replace("[/u]", "");
			titlePrefix = titlePrefix.replace("[i]", "").replace("[/i]", "");

			int resId = Sr2Activity.getRatingIcon(reviewModel.scoreSmile);

			// fill the score image span in front of the title
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			// The rating icon appears only with a context, a noScore other than 1 and a non-zero
			// icon id; otherwise the plain title is shown.
			if ( reviewListItemView.getContext() != null && reviewModel.noScore != 1 && resId != 0 ) {
				// The leading '.' is a placeholder that the ImageSpan draws over.
				String s = ". " + titlePrefix;
				ImageSpan is = new ImageSpan(reviewListItemView.getContext(), resId);
				ssb.append(s);
				ssb.setSpan(is, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ssb.append(titlePrefix);
			}
			titleTextView.setText(ssb);
		}

		// position the title next to the feature icon or the editor icon
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)titleTextView.getLayoutParams();
		// Feature reviews place the title before the feature icon, others before the editor icon;
		// START_OF is added only from API 17, which introduced it.
		if (reviewModel.isFeatureReview) {
			featureReviewIcon.setVisibility(View.VISIBLE);
			lp.addRule(RelativeLayout.LEFT_OF,featureReviewIcon.getId());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				lp.addRule(RelativeLayout.START_OF, featureReviewIcon.getId());
			}
		} else {
			featureReviewIcon.setVisibility(View.GONE);
			lp.addRule(RelativeLayout.LEFT_OF,editorIcon.getId());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				lp.addRule(RelativeLayout.START_OF, editorIcon.getId());
			}
		}
		titleTextView.setLayoutParams(lp);

		// icon for editor's choice or tasting event
		if (reviewModel.isEditorchoice) {
			editorIcon.setImageResource(R.drawable.reviewedit);
			editorIcon.setVisibility(View.VISIBLE);
		} else if (reviewModel.isTastingEvent) {
			editorIcon.setImageResource(R.drawable.reviewevent);
			editorIcon.setVisibility(View.VISIBLE);
		} else {
			editorIcon.setImageDrawable(null);
			editorIcon.setVisibility(View.GONE);
		}

		// Row taps open the review page with the same tab choice as the title tap.
		reviewListItemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ( poiModel != null) {
					AnalyticsTracker.getInstance().trackEvent(v.getContext(),
							GAActionGroupEnum.SR2related.getGaTagName(),
							GAActionNameEnum.POIGETREVIEWS.getGaTagName(),
							"POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2allreview;Page No.:1");

					// detailed review page
					Intent intent = new Intent(v.getContext(), Sr2ReviewActivity.class);
					Bundle bundle = Sr2Activity.buildArguments(poiModel);
					bundle.putSerializable("PARAM_REVIEW_TAB_KEY", poiModel.editorChoiceReviewCount >= 3?
							RestaurantManager.Sr2ReviewEnum.EDITOR : RestaurantManager.Sr2ReviewEnum.ALL);
					intent.putExtras(bundle);
					v.getContext().startActivity(intent);

				}
			}
		});
	}

	/**
	 * Measures the plain text once to count lines, then rebuilds it with "[.]" markers that
	 * ImageSpans draw as separator icons framed by blank spacers.
	 */
	private void updateInfo(TextView textView, String name, String grade, String time) {
		// The ten trailing spaces pad the measured text so a line close to full counts as two.
		String content = name + grade + time + "          ";
		Paint p = textView.getPaint();
		textView.setText(content);
		// Width is capped at the device width with unlimited height, giving the width the text
		// would take on one line.
		textView.measure(View.MeasureSpec.makeMeasureSpec(DeviceUtil.getDeviceWidth(textView.getContext()),
				View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
		int totalWidth = textView.getMeasuredWidth();
		int characterIndexBeforeBreakText = p.breakText(content, 0, content.length(), true, totalWidth, null);
		// Lines are the text length over the characters breakText fits in that width, rounded up,
		// e.g. 45 characters with 30 fitting gives ceil(1.5) = 2.
		int numberOfLines = (int) Math.ceil((double) content.length() / characterIndexBeforeBreakText);

		Spannable spannable;
		// A drawable with no bitmap and bounds 8 dp wide by 1 px high draws nothing and acts as a
		// horizontal spacer.
		BitmapDrawable sd = new BitmapDrawable();
		sd.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 8), 1);

		if (numberOfLines > 1) {

			// When wrapping, the time goes on its own line, e.g. "Amy [.] Gold\n[.] 2 hours ago".
			content = name + " [.] " + grade;

			if ( !StringUtils.isEmpty(time))
				content += "\n[.] " + time;
			spannable = new SpannableString(content);
		} else {
			content = name + " [.] " + grade;
			if ( !StringUtils.isEmpty(time))
				content += " [.] " + time;
			spannable = new SpannableString(content);
		}

		sd.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 8), 1);
		// For the first marker the space before it becomes a spacer, "[." becomes the close icon
		// and "]" a spacer, so " [.] " renders as spacer, icon, spacer, space.
		spannable.setSpan(new ImageSpan(sd), content.indexOf("[.]") - 1, content.indexOf("[.]"),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.icn_tag_close), content.indexOf("[.]"),
				content.indexOf("[.]") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ImageSpan(sd), content.indexOf("[.]") + 2, content.indexOf("[.]") + 3,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Only on one line is the character before the last marker a space; when wrapped it is the
		// newline, which is left alone.
		if ( numberOfLines == 1) {
			spannable.setSpan(new ImageSpan(sd), content.lastIndexOf("[.]") - 1, content.lastIndexOf("[.]"),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Without a time, lastIndexOf finds the first marker, so this second icon is set only when
		// a time marker exists.
		if ( !StringUtils.isEmpty(time)) {
			spannable.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.icn_tag_close),
					content.lastIndexOf("[.]"), content.lastIndexOf("[.]") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ImageSpan(sd), content.lastIndexOf("[.]") + 2, content.lastIndexOf("[.]") + 3,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spannable);
	}
}
