/*
 * Builds the header row of a recycler list: a name, an optional title, a cover photo and a body
 * text shortened to about two lines with a coloured "continue reading" tail. The constructor
 * stores the three models and the screen width. onCreateViewHolder wraps the inflated layout in a
 * ViewHolder, and onBindViewHolder fills it through bindViews. The body passes through
 * formatBodyText, which turns bracket markup into HTML and makes tapped links open in
 * WebViewActivity. It is then shortened after the first layout that has a width, and the full text
 * is shown on the first tap. applyHeaderSize is a static helper that sizes any container from the
 * screen width.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

public class PoiHeaderItem extends NorviTixRecyclerViewItem {

	private static final String ITEM_TAG = "RmsHeaderItem";
	private static final int COLUMN_COUNT = 2;

	private Sr1ListPoiModel.ChainModel chainModel;
	private LandmarkModel landmark;
	private Sr1ListPoiModel.CorpAccountInfoModel corpAccountInfo;
	private String bodyText = "";
	/**
	 * Cached once at construction, so later rotation or resizing does not change these values for
	 * this item.
	 */
	private int screenWidth;
	/**
	 * Used by the inner ViewHolder as the cover photo height, for example 1080 gives 540.
	 */
	private int halfScreenWidth;

	public PoiHeaderItem(Context context, Sr1ListPoiModel.ChainModel chainModel, LandmarkModel landmark, Sr1ListPoiModel.CorpAccountInfoModel corpAccountInfo) {
		screenWidth = CommonUtils.getScreenWidth(context);
		halfScreenWidth = screenWidth / 2;
		this.chainModel = chainModel;
		this.landmark = landmark;
		this.corpAccountInfo = corpAccountInfo;
	}

	@Override
	protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
		bindViews((PoiHeaderItem.ViewHolder) holder);
	}

	@Override
	public int getLayoutId() {
		return R.layout.sr1_list_header;
	}

	@Override
	protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
		return newHolder(itemView);
	}

	// Height is 3/6 of the screen width, 3/8 on large and extra large screens
	public static void applyHeaderSize(Context context, View container) {
		int size = 6;
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			size = 8;
		}
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			size = 8;
		}
		ViewGroup.LayoutParams params = container.getLayoutParams();
		Log.d("Before Header width:" + container.getMeasuredWidth() + "---- Header height:" + container.getMeasuredHeight());
		params.width = CommonUtils.getScreenWidth(context);
		// Integer division happens before the multiply, so a width of 1080 gives 1080 / 6 * 3 =
		// 540 normally and 1080 / 8 * 3 = 405 on large screens.
		params.height = params.width / size * 3;
		container.setLayoutParams(params);
		Log.d("Header width:" + params.width + "---- Header height:" + params.height);
		container.invalidate();
	}


	public static String formatBodyText(String inputText, TextView contentView) {
		// Angle brackets are escaped first so that literal "<" and ">" in the input show as text.
		// Only the tags built from bracket markup below become HTML.
		String textForDisplay = inputText.replace("<", "&lt;");
		textForDisplay = textForDisplay.replace(">", "&gt;");
		textForDisplay = textForDisplay.replace("\n", "<br>");
		// Only the opener is replaced here, and the closing "]" is turned into ">" by the last
		// replacement, so "[url=X]go[/url]" becomes "<a href=X>go</a>".
		textForDisplay = textForDisplay.replace("[url", "<a href");
		textForDisplay = textForDisplay.replace("[/url]", "</a>");
		textForDisplay = textForDisplay.replace("[b]", "<b>");
		textForDisplay = textForDisplay.replace("[/b]", "</b>");
		textForDisplay = textForDisplay.replace("[u]", "<u>");
		textForDisplay = textForDisplay.replace("[/u]", "</u>");
		textForDisplay = textForDisplay.replace("[i]", "<i>");
		textForDisplay = textForDisplay.replace("[/i]", "</i>");
		// This must run after the specific tag replacements, because it turns every remaining "]"
		// in the text into ">", including any that were not part of markup.
		textForDisplay = textForDisplay.replace("]", ">");

		MutableLinkMovementMethod movementMethod =new MutableLinkMovementMethod();
		// The movement method is set on the view as a side effect of formatting, so callers get
		// clickable links just by formatting text for that view.
		contentView.setMovementMethod(movementMethod);
		movementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {

			@Override
			public void onUrlClick(TextView which, Uri url) {
				Context context = which.getContext();
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
				intent.putExtra("url", url.toString());
				context.startActivity(intent);
			}
		});
		return textForDisplay;
	}

	protected ViewHolder newHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	protected void bindViews(final ViewHolder holder) {
		final TextView contentView = holder.contentView;
		// The chain name takes priority, and the landmark name is only a fallback when nameView is
		// still empty after this step.
		if (chainModel != null && !TextUtils.isEmpty(chainModel.name)) {
			holder.nameView.setText(chainModel.name);
		}
		// The count is shown only if its view already holds text, since nothing in this method
		// sets that text.
		holder.bookmarkedCount.setVisibility(holder.bookmarkedCount.getText().length() > 0 ? View.VISIBLE : View.GONE);
		if (TextUtils.isEmpty(holder.nameView.getText()) && landmark != null && !TextUtils.isEmpty(landmark.name)) {
			holder.nameView.setText(landmark.name);
		}
		// The title is hidden by default and made visible only when the template supplies a
		// non-empty title.
		holder.titleView.setVisibility(View.GONE);
		if (corpAccountInfo != null && corpAccountInfo.corpAccountConfig != null && corpAccountInfo.corpAccountConfig.templateDataObj != null) {
			if (!TextUtils.isEmpty(corpAccountInfo.corpAccountConfig.templateDataObj.title)) {
				holder.titleView.setText(corpAccountInfo.corpAccountConfig.templateDataObj.title);
				holder.titleView.setVisibility(View.VISIBLE);
			}
			if (corpAccountInfo.corpAccountConfig.templateDataObj.body != null) {
				bodyText = corpAccountInfo.corpAccountConfig.templateDataObj.body;
			}
		}
		if (corpAccountInfo != null && corpAccountInfo.corpAccountConfig != null) {
			if (corpAccountInfo.corpAccountConfig.coverPhoto != null&& corpAccountInfo.corpAccountConfig.coverPhoto.getUrls() != null) {
				// If the config exists but has no cover URLs, the photo is cleared through
				// loadImageUrl(null). If corpAccountInfo or its config is null, the photo view is
				// left as it was.
				holder.doorPhoto.load(corpAccountInfo.corpAccountConfig.coverPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI_Header);
			} else {
				holder.doorPhoto.loadImageUrl(null);
			}
			if (corpAccountInfo.corpAccountConfig.templateDataObj != null && corpAccountInfo.corpAccountConfig.templateDataObj.body != null) {
				bodyText = corpAccountInfo.corpAccountConfig.templateDataObj.body;
			}
		}
		if (!StringUtils.isEmpty(bodyText)) {
			// The formatted HTML is stored back into the field, and both listeners below read that
			// field.
			bodyText = formatBodyText(bodyText, contentView);
			// Ellipsizing needs a measured width, so it waits for a layout with width above zero.
			// It runs once, and the listener is then removed.
			contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				private int layoutHandled = 0;
				@Override
				public void onGlobalLayout() {
					if (layoutHandled == 0 && contentView.getWidth() > 0) {
						// The return value is the computed width, and its being stored here marks
						// the layout as handled.
						layoutHandled = ellipsizeWithReadMore(contentView);
						contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});
			contentView.setOnClickListener(new View.OnClickListener() {
				private boolean clicked;
				@Override
				public void onClick(View v) {
					// Only the first tap replaces the shortened text with the full rendered body,
					// and later taps do nothing.
					if (!clicked) {
						contentView.setText(Html.fromHtml(bodyText));
						clicked = true;
					}
				}
			});
		} else {
			// With no body text, the whole content view is removed from the layout instead of
			// showing an empty line.
			contentView.setVisibility(View.GONE);
		}
	}

	// Shortens the body to about two lines and appends the "continue reading" text
	private int ellipsizeWithReadMore(TextView contentView) {
		Resources res = contentView.getResources();
		int moreButtonTextId = com.daltelor.R.string.rms_continue_reading;
		String moreText = res.getString(moreButtonTextId);
		TextPaint tp = contentView.getPaint();
		int padding = contentView.getPaddingLeft() + contentView.getPaddingRight();
		int lineSpacing = (int) tp.getTextSize();
		// Width is estimated as the character count plus three, times the text size in pixels,
		// rather than measured with the paint.
		int moreTextWidth = (int)(moreText.length() + 3) * lineSpacing;
		// Two lines of usable width minus the tail. For example, width 1000, padding 40, text size
		// 40 and a nine-character tail give (960 * 2) - 12 * 40 = 1440 pixels.
		final int ellipsisWidth = (contentView.getWidth() - padding) * 2 - moreTextWidth;
		// The body is measured as shown, after its HTML tags are rendered.
		Spanned html = Html.fromHtml(bodyText);
		CharSequence ellipsizedText = TextUtils.ellipsize(html, tp, ellipsisWidth, TextUtils.TruncateAt.END);
		SpannableStringBuilder builder = new SpannableStringBuilder(ellipsizedText);
		// The coloured tail is appended only when ellipsizing actually cut the text. A body that
		// fits is shown unchanged.
		if (!ellipsizedText.toString().equals(html.toString())) {
			int start = builder.length();
			builder.append(moreText);
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#e54e26")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		contentView.setText(builder, TextView.BufferType.SPANNABLE);
		return ellipsisWidth;
	}

	/**
	 * As an inner class it reads halfScreenWidth from the enclosing item, so each holder needs an
	 * item instance to be created.
	 */
	public class ViewHolder extends NorviTixRecyclerViewHolder {
		public NetworkImageView doorPhoto;
		public ImageView maskView;
		public TextView contentView;
		public TextView nameView;
		public TextView titleView;
		public TextView bookmarkedCount;

		public ViewHolder(View view) {
			super(view);
			this.bookmarkedCount = (TextView) view.findViewById(R.id.bookmarked_count);
			this.contentView = (TextView) view.findViewById(com.lihang.R.id.content);
			this.contentView.setLinksClickable(true);
			this.contentView.setClickable(true);
			this.titleView = (TextView) view.findViewById(com.lihang.R.id.title);
			this.nameView = (TextView) view.findViewById(R.id.name);
			doorPhoto = (NetworkImageView) view.findViewById(R.id.door_photo);
			// Sets the cover photo height to half the screen width.
			doorPhoto.getLayoutParams().height = halfScreenWidth;
			maskView = (ImageView) view.findViewById(R.id.mask);
			maskView.setBackgroundResource(R.drawable.a_common_mask);
		}
	}
}
