/*
 * Binds the venue's info card from the corporate account's template. It shows an image from the
 * first usable media entry, a play button when the first media entry is a video, a title, and a
 * body trimmed to about two lines with a coloured "continue reading" tail. A tap on the card goes
 * to the listener passed in. Image sizing walks up the view tree to subtract padding, and text
 * trimming measures with the content view's paint against the screen width. mContent carries the
 * body from the bind to setTextLayout.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class Sr2InfoItem extends NorviTixRecyclerViewItem<Sr2InfoItem.ViewHolder> {
    private View.OnClickListener onClickListener;
    /**
     * Holds the body text handed from onBindViewHolder to setTextLayout. It keeps the last
     * non-empty body across binds.
     */
    private String mContent = "";
    private int mTextWidth = 0;
    private PoiModel mPoiModel;
    /**
     * An HTML span whose %con% placeholder is replaced with the localized "continue reading"
     * string; Html.fromHtml turns it into coloured text.
     */
    private final static String TAIL = "<font color=#E54E26>%con%</font>";


    public Sr2InfoItem(PoiModel mPoiModel, View.OnClickListener onClickListener) {
        this.mPoiModel = mPoiModel;
        this.onClickListener = onClickListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.sr2_item_info;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {

        return new ViewHolder(view);
    }

    /**
     * Width is the screen width minus the left and right padding of this view and every ancestor.
     * Height is half that width, plus the status bar height on Lollipop and later. For example, a
     * 1080 px screen with 48 px total padding gives 1032 x 516 plus the status bar. On Lollipop
     * and later, the context must be an NorviTixSuperActivity for the cast to hold.
     */
    private void zoomInViewSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = CommonUtils.getScreenWidth(view.getContext());
        params.width = width - getPadding(view);
        params.height = (params.width / 2) + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ((NorviTixSuperActivity) view.getContext()).getStatusBarHeight() : 0);
        view.setLayoutParams(params);
        view.invalidate();
    }


    /**
     * Sums the left and right padding of the view and of each ancestor, recursing until the parent
     * is not a View, such as the window root. A null view adds 0.
     */
    private int getPadding(View view) {
        int padding = 0;

        if (null != view) {
            padding += view.getPaddingLeft() + view.getPaddingRight();

            if (null != view.getParent() && view.getParent() instanceof View) {
                padding += getPadding((View) view.getParent());
            }
        }

        return padding;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        TextView contentTextView = holder.mContent;
        holder.itemView.setOnClickListener(onClickListener);
        // The photo starts hidden and shows only when some media entry yields a non-empty URL.
        holder.mInfoPhoto.setVisibility(View.GONE);
        // Any null along the template chain throws inside this try and leaves the photo hidden, so
        // this loop has no null checks of its own.
        try {
            for (int j = 0; j < mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.size(); j++) {
                String url;
                // Video entries show a thumbnail derived from the video URL, and other types use
                // their URL as is. The first entry with a non-empty result wins and the loop
                // stops.
                if ("video".equals(mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.get(j).itemType)) {
                    url = CommonUtils.getVideoThumbnail(mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.get(j).url);
                }else
                    url = mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.get(j).url;

                if (!StringUtils.isEmpty(url)) {
                    zoomInViewSize(holder.mInfoPhoto);
                    holder.mInfoPhoto.loadImageUrl(url);
                    holder.mInfoPhoto.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a template, the button, title and body keep whatever state the layout or an
        // earlier bind left.
        if (mPoiModel.corpAccount != null && mPoiModel.corpAccount.corpAccountConfig != null && mPoiModel.corpAccount.corpAccountConfig.templateDataObj != null) {
            try {
                // The play button follows only the first media entry. With no media, its
                // visibility is left unchanged.
                if (mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias != null && mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.size() > 0) {
                    if(mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.get(0).itemType != null && mPoiModel.corpAccount.corpAccountConfig.templateDataObj.medias.get(0).itemType.equals("video"))
                        holder.mBtn.setVisibility(View.VISIBLE);
                    else
                        holder.mBtn.setVisibility(View.GONE);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mPoiModel.corpAccount.corpAccountConfig.templateDataObj.title != null && !StringUtils.isEmpty(mPoiModel.corpAccount.corpAccountConfig.templateDataObj.title)) {
                    holder.mTitle.setText(mPoiModel.corpAccount.corpAccountConfig.templateDataObj.title);
                    holder.mTitle.setVisibility(View.VISIBLE);
                } else
                    holder.mTitle.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mPoiModel.corpAccount.corpAccountConfig.templateDataObj.body != null && !StringUtils.isEmpty(mPoiModel.corpAccount.corpAccountConfig.templateDataObj.body)) {
                    mContent = mPoiModel.corpAccount.corpAccountConfig.templateDataObj.body;
                    setTextLayout(contentTextView);


                } else {
                    // With no body, the card drops its minimum height and shows only the coloured
                    // tail as its text.
                    holder.itemView.setMinimumHeight(0);
                    String reading = TAIL.replace("%con%", holder.itemView.getContext().getString(R.string.rms_continue_reading));
                    holder.mContent.setText(Html.fromHtml(reading), TextView.BufferType.SPANNABLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Trims mContent to about two lines and adds the tail when text was cut. The view's own paint
     * is set to 15 sp first, so measuring matches how the text draws. The budget is twice the
     * screen width minus 36 dp, less the width of the tail plus "...". For example, a 1080 px
     * screen where 36 dp is 108 px and the tail is 150 px gives 972 * 2 - 150 = 1794 px, which is
     * also returned.
     */
    private int setTextLayout(TextView tv) {
        Resources resources = tv.getResources();
        String tail = resources.getString(R.string.rms_continue_reading);
        TextPaint textPaint = tv.getPaint();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, tv.getResources().getDisplayMetrics()));
        int lefPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, tv.getResources().getDisplayMetrics());
        int maxWidth = CommonUtils.getScreenWidth(tv.getContext()) - lefPadding;
        int end = (int) textPaint.measureText(tail + "...");
        int width = maxWidth * 2 - end;
        String ellipsis = (String) TextUtils.ellipsize(mContent, textPaint, width, TextUtils.TruncateAt.END);
        SpannableStringBuilder builder = new SpannableStringBuilder(ellipsis);
        // TextUtils.ellipsize returns the text unchanged when it fits, so the tail is added only
        // after a cut.
        if (!ellipsis.equals(mContent)) {
            builder.append("<font color=#e54e26>").append(tail).append("</font>");
        }
        // The result passes through Html.fromHtml so the font tag colours the tail; any markup in
        // the body is parsed as well.
        tv.setText(Html.fromHtml(builder.toString()), TextView.BufferType.SPANNABLE);
        return width;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private NetworkImageView mInfoPhoto;
        private TextView mTitle;
        private TextView mContent;
        private ImageView mBtn;

        public ViewHolder(View view) {
            super(view);
            mInfoPhoto = (NetworkImageView) view.findViewById(R.id.sr2_info_photo);
            mTitle = (TextView) view.findViewById(com.facebook.R.id.title);
            mContent = (TextView) view.findViewById(R.id.content);
            mBtn = (ImageView) view.findViewById(R.id.info_button);
        }

        @Override
        public void onViewRecycled() {
            // Clearing the card's listener on recycle detaches this item's callback from the
            // reused view.
            itemView.setOnClickListener(null);

            super.onViewRecycled();
        }
    }
}
