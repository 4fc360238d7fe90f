/*
 * Builds a header row for a chain or landmark: a cover image, a name, an optional title and a
 * collapsible body from the corporate account template. The body arrives in a bracket markup that
 * prepareRMSInfo turns into HTML. Once the text view has a width, setTextLayout cuts the body to
 * two lines plus a colored continue-reading string, and taps toggle between that and the full
 * text. The image height is half the screen width, fixed when the item is built.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.belritec.util.Log;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class RmsHeaderItem extends NorviTixRecyclerViewItem<RmsHeaderItem.HeaderViewHolder> {

    private static final String TAG = "RmsHeaderItem";
    /**
     * Screen width taken at construction. mHeight is half of it, so 1080 gives 540, and each
     * holder applies it to the image.
     */
    private int mWidth;
    private int mHeight;
    private static final int MAX_LINE = 2;
    /**
     * Holds the raw template body until bind, then the converted HTML that both setTextLayout and
     * the click toggle read.
     */
    private String mContent = "";
    private LandmarkModel mLandmarkModel;
    private Sr1ListPoiModel.ChainModel mChainModel;
    private Sr1ListPoiModel.CorpAccountInfoModel mCorpAccountInfoModel;

    public RmsHeaderItem(Context context, Sr1ListPoiModel.ChainModel model, LandmarkModel landmarkModel, Sr1ListPoiModel.CorpAccountInfoModel modelCC) {
        mWidth = CommonUtils.getScreenWidth(context);
        mHeight = mWidth / 2;
        mChainModel = model;
        mLandmarkModel = landmarkModel;
        mCorpAccountInfoModel = modelCC;
    }

    /**
     * Sizes a view to the full screen width and a height of width / zoomLevel * 3. zoomLevel is 6
     * by default and 8 for a large screen or a screen size value of 4. The division comes first,
     * so width 1080 gives 1080 / 6 * 3 = 540 or 1080 / 8 * 3 = 405.
     */
    public static void zoomInViewSize(Context context, View view) {
        int zoomLevel = 6;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            zoomLevel = 8;
        }

        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                4) {
            zoomLevel = 8;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        Log.d("Before Header width:" + view.getMeasuredWidth() + "---- Header height:" + view.getMeasuredHeight());
        int width = CommonUtils.getScreenWidth(context);
        params.width = width;
        params.height = width / zoomLevel * 3;
        view.setLayoutParams(params);
        Log.d("Header width:" + params.width + "---- Header height:" + params.height);
        view.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rms_header_poi;
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(HeaderViewHolder holder) {


        final TextView content = holder.mContent;//这个不是rms里面的标题。

        // The chain name comes first. The landmark name below is used only while the name view is
        // still empty.
        if (mChainModel != null && !TextUtils.isEmpty(mChainModel.name)) {
            holder.mName.setText(mChainModel.name);
        }

        // The count is shown only if its view already holds text; nothing in this method sets that
        // text.
        holder.mBookmarkedCount.setVisibility(holder.mBookmarkedCount.getText().length() > 0 ? View.VISIBLE : View.GONE);


        if (TextUtils.isEmpty(holder.mName.getText()) && mLandmarkModel != null && !TextUtils.isEmpty(mLandmarkModel.name)) {
            holder.mName.setText(mLandmarkModel.name);
        }

        // The title stays hidden unless a non-empty template title is found.
        holder.mTitle.setVisibility(View.GONE);
        //1.titleObj
        if (mCorpAccountInfoModel != null && mCorpAccountInfoModel.corpAccountConfig != null && mCorpAccountInfoModel.corpAccountConfig.templateDataObj != null) {
            if (!TextUtils.isEmpty(mCorpAccountInfoModel.corpAccountConfig.templateDataObj.title)) {
                holder.mTitle.setText(mCorpAccountInfoModel.corpAccountConfig.templateDataObj.title);
                holder.mTitle.setVisibility(View.VISIBLE);
            }

            //这个才是rms里面的正文
            if (mCorpAccountInfoModel.corpAccountConfig.templateDataObj.body != null) {
                mContent = mCorpAccountInfoModel.corpAccountConfig.templateDataObj.body;
            }
        }

        //2.logo background
        if (mCorpAccountInfoModel != null && mCorpAccountInfoModel.corpAccountConfig != null ) {
            if (mCorpAccountInfoModel.corpAccountConfig.coverPhoto != null && mCorpAccountInfoModel.corpAccountConfig.coverPhoto.urls != null) {
                holder.mImageView.load(mCorpAccountInfoModel.corpAccountConfig.coverPhoto.urls, NetworkImageView.ORImageType.POI_SR1_POI_Header);
            } else {
                holder.mImageView.loadImageUrl(null);
            }

            //3.这个才是rms正文放到正确的view。
            if (mCorpAccountInfoModel.corpAccountConfig.templateDataObj != null && mCorpAccountInfoModel.corpAccountConfig.templateDataObj.body != null) {
                mContent = mCorpAccountInfoModel.corpAccountConfig.templateDataObj.body;
            }
        }

        // 设置内容
        if (!StringUtils.isEmpty(mContent)) {

            // Converts the markup to HTML and installs link handling on the content view before
            // truncation.
            mContent = prepareRMSInfo(mContent, content);
            ViewTreeObserver vto = content.getViewTreeObserver();
            // Truncation needs the real view width, which is 0 before layout. The listener waits
            // for the first layout with a positive width, truncates once and removes itself.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int mTextWidth = 0;

                @Override
                public void onGlobalLayout() {
                    if (mTextWidth == 0 && content.getWidth() > 0) {
                        mTextWidth = setTextLayout(content);
                        content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
            content.setOnClickListener(new View.OnClickListener() {
                // Each tap flips between the full HTML text and the two-line form that
                // setTextLayout recomputes.
                private boolean mFlag = false;  // collapsed by default

                @Override
                public void onClick(View view) {
                    if (!mFlag) {
                        CharSequence text = Html.fromHtml(mContent);
                        content.setText(text);
                        mFlag = true;
                    } else {
                        setTextLayout(content);
                        mFlag = false;
                    }
                }
            });
        } else {
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Cuts the HTML body to fit two lines, leaving room for "..." and the continue-reading string,
     * appends that string in color only when text was cut, and returns the width budget. The
     * reserve is the text size cast to int times (string length + 3). Size 14 with a 4-character
     * string reserves 98, so a 500-pixel inner width leaves 500 * 2 - 98 = 902.
     */
    private int setTextLayout(TextView textView) {
        String moreStr = textView.getResources().getString(R.string.rms_continue_reading);

        //计算2行可以显示的字符串长度
        TextPaint paint = textView.getPaint();
        int rmsWithFontEllipsisAndContinue = (int) paint.getTextSize() * (moreStr.length() + 3);//3是"..."的长度
        int maxWidth = (textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()) * MAX_LINE - rmsWithFontEllipsisAndContinue;
        Spanned html = Html.fromHtml(this.mContent);
        CharSequence resultString = TextUtils.ellipsize(html, paint, maxWidth, TextUtils.TruncateAt.END);
        SpannableStringBuilder builder = new SpannableStringBuilder(resultString);

        // Comparing the plain strings of the ellipsized and full text shows whether anything was
        // cut.
        if (!resultString.toString().equals(html.toString())) {
            int start = builder.length();
            builder.append(moreStr);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#e54e26")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        return maxWidth;
    }

    //修改rms文字。
    public static String prepareRMSInfo(String content, TextView textView) {
        //rms编辑内容转换成Html
        content = content.replace("<", "&lt;").replace(">", "&gt;")
                .replace("\n", "<br>")
                .replace("[url", "<a href")
                .replace("[/url]", "</a>")
                .replace("[b]", "<b>")
                .replace("[/b]", "</b>")
                .replace("[u]", "<u>")
                .replace("[/u]", "</u>")
                .replace("[i]", "<i>")
                .replace("[/i]", "</i>")
                .replace("]", ">");

        // Before this point, < and > are escaped first so raw tags in the body show as text, and
        // newlines become <br>. Bracket codes then become tags, and ] is replaced last, so
        // [url=X]go[/url] turns into <a href=X>go</a>.
        MutableLinkMovementMethod linkMovementMethod = new MutableLinkMovementMethod();
        // A link tap opens WebViewActivity of type COMMON with the tapped uri in the "url" extra.
        linkMovementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
            @Override
            public void onUrlClick(TextView textView, Uri uri) {
                Intent intent = new Intent(textView.getContext(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                intent.putExtra("url", uri.toString());
                textView.getContext().startActivity(intent);
            }
        });
        // Setting the movement method on the passed view is a side effect that makes links in the
        // converted text respond to taps.
        textView.setMovementMethod(linkMovementMethod);

        return content;
    }


    public class HeaderViewHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView mImageView;
        public TextView mContent;//这个是rms正文的View
        public TextView mName;
        public TextView mBookmarkedCount;
        public TextView mTitle;//这个是rms标题
        public ImageView mMask;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mBookmarkedCount = (TextView) itemView.findViewById(R.id.bookmarkCount);
            mContent = (TextView) itemView.findViewById(R.id.content);
            mContent.setLinksClickable(true);
            mContent.setClickable(true);

            mTitle = (TextView) itemView.findViewById(R.id.title);
            mName = (TextView) itemView.findViewById(R.id.name);
            mImageView = (NetworkImageView) itemView.findViewById(R.id.header);
            // This non-static inner class reads the creating item's mHeight, so the image is half
            // that item's screen width tall.
            mImageView.getLayoutParams().height = mHeight;
            mMask = (ImageView) itemView.findViewById(R.id.mask);
            mMask.setBackgroundResource(R.drawable.background_rms_mask);
        }
    }
}
