// Stand-in for com.zhpan:viewpagerindicator's IndicatorView (a row of page sliders under a
// ViewPager2; not served): written from its callers. It draws one rounded slider per page, the
// current page's slider wider, and follows the pager it is set up with.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float sliderGap;
    private float sliderHeight;
    private float normalWidth;
    private float checkedWidth;
    /**
     * This stub keeps these colors fixed and has no setter for them, while the library's
     * IndicatorView takes them through setSliderColor(normalColor, checkedColor).
     */
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF6F6F6F;
    private int pageSize;
    private int currentPage;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        sliderGap = sliderHeight = normalWidth = checkedWidth = 8 * density;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
        return this;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageSize = adapter == null ? 0 : adapter.getItemCount();
        currentPage = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize <= 0 ? 0 : checkedWidth + (pageSize - 1) * (normalWidth + sliderGap);
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < pageSize; i++) {
            float width = i == currentPage ? checkedWidth : normalWidth;
            paint.setColor(i == currentPage ? checkedColor : normalColor);
            rect.set(left, 0, left + width, sliderHeight);
            // This stub always draws each slider as a rounded rect with a corner radius of half
            // the slider height; the library chooses the shape through setIndicatorStyle (circle,
            // dash or round rect).
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint);
            left += width + sliderGap;
        }
    }
}
