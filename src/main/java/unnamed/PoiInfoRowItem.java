/*
 * Builds a POI info row from the POI's corporate-account template: a media thumbnail, a video
 * button, a title, and a body cut to about two lines with a continue-reading link. bind hides the
 * photo, then scans the media list for the first item with a non-empty URL. For "video" items the
 * URL is first passed through CommonUtils.dispatch. The photo is then sized to the padded screen
 * width. The first media item sets the video button, and the title and body fill their views. Each
 * section runs in its own try block, so one failure is logged and the later sections still run.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

public class PoiInfoRowItem extends NorviTixRecyclerViewItem {
    /**
     * The %con% placeholder is replaced by the continue-reading string, but only when the template
     * body is empty.
     */
    private static final String CONTINUE_TEMPLATE = "<font color=#E54E26>%con%</font>";
    /**
     * Holds the body that bind read most recently; ellipsizeBody shortens this field rather than
     * taking a parameter.
     */
    private String body = "";
    private View.OnClickListener clickListener;
    private PoiModel poi;
    private int index = 0;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder itemViewHolder) {
        bind((InfoViewHolder) itemViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public PoiInfoRowItem(PoiModel poiModel, View.OnClickListener onClickListener) {
        this.poi = poiModel;
        this.clickListener = onClickListener;
    }

    protected InfoViewHolder createHolder(View view) {
        return new InfoViewHolder(view);
    }

    private void sizeThumbnail(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width minus the horizontal padding of the view and each ancestor
        // that is a View.
        layoutParams.width = CommonUtils.getScreenWidth(view.getContext());
        layoutParams.width -= totalPadding(view);
        // The height is half the padded width plus the status bar. A 1080px screen with 48px of
        // total padding gives a width of 1032 and a height of 516 plus the status bar. The context
        // must be an NorviTixSuperActivity, or the cast throws.
        layoutParams.height = (layoutParams.width / 2) + ((NorviTixSuperActivity) view.getContext()).getStatusBarHeight();
        view.setLayoutParams(layoutParams);
        view.invalidate();
    }

    // Sums the horizontal padding of the view and all of its ancestors
    private int totalPadding(View view) {
        int paddingLeft;
        if (view != null) {
            paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
            // Recursion stops at the first parent that is not a View. Example: a view with no
            // padding inside a parent padded 24 on each side gives 48.
            if (view.getParent() instanceof View) {
                paddingLeft += totalPadding((View) view.getParent());
            }
        } else {
            paddingLeft = 0;
        }
        return paddingLeft;
    }

    protected void bind(InfoViewHolder infoViewHolder) {
        TextView textView = infoViewHolder.contentView;
        // Set on every bind, null included, so the row always carries this item's listener.
        infoViewHolder.itemView.setOnClickListener(this.clickListener);
        // Hidden first, so a row whose media yield no usable URL, or whose chain throws, shows no
        // photo.
        infoViewHolder.photo.setVisibility(View.GONE);
        int i = 0;
        try {
            // Any null in this chain throws. The catch then ends the search with the photo still
            // hidden. A null itemType counts as not a video.
            for (; i < this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.size(); i++) {
                String str;
                if ("video".equals(this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.get(i).itemType)) {
                    // For a "video" item the string comes from CommonUtils.dispatch, given the URL
                    // and the current time cast to int. An empty result moves on to the next item.
                    str = (String) CommonUtils.dispatch(new Object[]{this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.get(i).url}, -1819252624, 1819252637, (int) System.currentTimeMillis());
                } else {
                    str = this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.get(i).url;
                }
                // The first non-empty string wins, and break stops later items from replacing it.
                // Example: a video whose result is empty, followed by an image "a.jpg", shows
                // a.jpg.
                if (!StringUtils.isEmpty(str)) {
                    sizeThumbnail(infoViewHolder.photo);
                    infoViewHolder.photo.loadImageUrl(str);
                    infoViewHolder.photo.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
        // If the account, config or template is null, the title, video button and content keep
        // whatever the holder already showed.
        if (!(this.poi.corpAccount == null || this.poi.corpAccount.corpAccountConfig == null || this.poi.corpAccount.corpAccountConfig.templateDataObj == null)) {
            try {
                // Only the first media item decides the video button; a null or empty list leaves
                // the button as it was.
                if (this.poi.corpAccount.corpAccountConfig.templateDataObj.medias != null && this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.size() > 0) {
                    if (this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.get(0).itemType == null || !this.poi.corpAccount.corpAccountConfig.templateDataObj.medias.get(0).itemType.equals("video")) {
                        infoViewHolder.videoButton.setVisibility(View.GONE);
                    } else {
                        infoViewHolder.videoButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e2) {
                Log.e("Error", e2);
            }
            try {
                // A null or empty title hides the title view instead of showing blank text.
                if (this.poi.corpAccount.corpAccountConfig.templateDataObj.title == null || StringUtils.isEmpty(this.poi.corpAccount.corpAccountConfig.templateDataObj.title)) {
                    infoViewHolder.title.setVisibility(View.GONE);
                } else {
                    infoViewHolder.title.setText(this.poi.corpAccount.corpAccountConfig.templateDataObj.title);
                    infoViewHolder.title.setVisibility(View.VISIBLE);
                }
            } catch (Exception e3) {
                Log.e("Error", e3);
            }
            try {
                if (this.poi.corpAccount.corpAccountConfig.templateDataObj.body == null || StringUtils.isEmpty(this.poi.corpAccount.corpAccountConfig.templateDataObj.body)) {
                    // With an empty body, the minimum height drops to 0 and the content shows only
                    // the colored continue-reading text. return skips ellipsizeBody.
                    infoViewHolder.itemView.setMinimumHeight(0);
                    infoViewHolder.contentView.setText(Html.fromHtml(CONTINUE_TEMPLATE.replace("%con%", infoViewHolder.itemView.getContext().getString(com.daltelor.R.string.rms_continue_reading))), TextView.BufferType.SPANNABLE);
                    return;
                }
                this.body = this.poi.corpAccount.corpAccountConfig.templateDataObj.body;
                // ellipsizeBody reads the body field assigned on the line above, so these two
                // steps must stay in this order.
                ellipsizeBody(textView);
            } catch (Exception e4) {
                Log.e("Error", e4);
            }
        }
    }

    // Fits the body into two lines and appends the continue-reading link when it was shortened
    private int ellipsizeBody(TextView textView) {
        String string = textView.getResources().getString(com.daltelor.R.string.rms_continue_reading);
        TextPaint paint = textView.getPaint();
        // Measuring uses the TextView's own paint at 15sp, so the measured width matches the text
        // size set here.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0f, textView.getResources().getDisplayMetrics()));
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, textView.getResources().getDisplayMetrics());
        // The budget is two lines of the screen width minus 36dp, less the width of the link text
        // plus "...". Example: a 1080px screen at density 3 gives 1080 - 108 = 972, doubled to
        // 1944; a 300px link leaves 1644px.
        int measureText = ((CommonUtils.getScreenWidth(textView.getContext()) - applyDimension) * 2) - ((int) paint.measureText(string + "..."));
        String ellipsize = (String) TextUtils.ellipsize(this.body, paint, (float) measureText, TextUtils.TruncateAt.END);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ellipsize);
        // The link is appended only when TextUtils.ellipsize actually shortened the body.
        // Html.fromHtml then parses the whole string, so any markup inside the body is interpreted
        // as well.
        if (!ellipsize.equals(this.body)) {
            spannableStringBuilder.append((CharSequence) "<font color=#e54e26>").append((CharSequence) string).append((CharSequence) "</font>");
        }
        textView.setText(Html.fromHtml(spannableStringBuilder.toString()), TextView.BufferType.SPANNABLE);
        // The returned pixel budget is not used by bind.
        return measureText;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr2_info_row;
    }

    /**
     * The placeholder and the error image are the same rounded gray drawable instance.
     */
    public static class InfoViewHolder extends NorviTixRecyclerViewHolder {
        private TextView contentView;
        private NetworkImageView photo;
        private TextView title;
        private ImageView videoButton;

        public InfoViewHolder(View view) {
            super(view);
            this.photo = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.infoPhoto);
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), com.norvitix.android.R.drawable.button_gy_radius_8);
            this.photo.setPlaceholderDrawable(drawable);
            this.photo.setErrorDrawable(drawable);
            this.title = (TextView) view.findViewById(com.lihang.R.id.title);
            this.contentView = (TextView) view.findViewById(com.lihang.R.id.content);
            this.videoButton = (ImageView) view.findViewById(com.norvitix.android.R.id.video_btn);
        }

        @Override
        public void onViewRecycled() {
            // The listener is cleared before the base recycle runs, so a recycled row cannot fire
            // this item's listener.
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
