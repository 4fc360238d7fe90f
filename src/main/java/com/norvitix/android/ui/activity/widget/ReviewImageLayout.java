/*
 * Inflates a review card (image, gradient, caption, rating, price, like views) into itself and
 * exposes the children through getters. The caller supplies the source image size with
 * setImageSize before measuring. onMeasure then scales the image height to keep that aspect ratio,
 * places the info container so the caption overlaps the image's bottom edge, and offsets the
 * gradient by the caption height.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;

public class ReviewImageLayout extends RelativeLayout {
    private TextView caption;
    private TextView price;
    private RatingBar rate;
    private NetworkImageView imageView;
    private ImageView gradient;
    private ImageView likeicon;
    private TextView likecount;
    private LinearLayout likelayout;
    private View infoContainer;
    private View background;

    /**
     * Source image size from setImageSize; while the width is 0 no scaling is done.
     */
    private int width = 0;
    private int height = 0;

    public RatingBar getRate() {
        return rate;
    }

    public TextView getPrice() {
        return price;
    }

    public NetworkImageView getImageView() {
        return imageView;
    }

    public TextView getCaption() {
        return caption;
    }

    public ImageView getLikeIcon() {
        return likeicon;
    }

    public TextView getLikeCount() {
        return likecount;
    }

    public LinearLayout getLikelayout() {
        return likelayout;
    }

    public ReviewImageLayout(Context context) {
        super(context);
        initView();
    }

    public ReviewImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReviewImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ReviewImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_review_detail, this);
        imageView = (NetworkImageView) findViewById(R.id.image);
        gradient = (ImageView) findViewById(R.id.gradient);
        caption = (TextView) findViewById(R.id.caption);
        rate = (RatingBar) findViewById(R.id.rate);
        price = (TextView) findViewById(R.id.price);
        likeicon = (ImageView) findViewById(R.id.likeicon);
        likecount = (TextView) findViewById(R.id.likecount);
        likelayout = (LinearLayout) findViewById(R.id.likelayout);
        infoContainer = findViewById(R.id.info_container);
        background = findViewById(R.id.bg);
    }

    /**
     * Example: a 800x600 image in a 400-wide view gets height 400 * 600 / 800 = 300; the product
     * is taken before dividing so integer division truncates only once.
     */
    private void updateLayout(int width) {
        if (width > 0 && this.width > 0) {
            int w = width;
            int h = height;
            imageView.getLayoutParams().height = w * h / this.width;

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) infoContainer.getLayoutParams();
            // The caption is counted as one or two lines at most; e.g. height 300, line height 40,
            // two lines and bottom padding 10 give a top margin of 210.
            params1.topMargin = imageView.getLayoutParams().height - (caption.getLineCount() > 1 ? caption.getLineHeight() * 2 : caption.getLineHeight()) - caption.getPaddingBottom();
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) gradient.getLayoutParams();
            params2.topMargin = caption.getLineCount() > 1 ? caption.getLineHeight() * 2 : caption.getLineHeight();

        }
    }

    public void setImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used, whatever its mode.
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // The children are measured once so the caption's line count is known, then measured
        // again after updateLayout edits their params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        updateLayout(w);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setMaskVisibility(boolean visible) {
        if (gradient != null) {
            // INVISIBLE rather than GONE keeps the gradient's space in the layout.
            gradient.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
