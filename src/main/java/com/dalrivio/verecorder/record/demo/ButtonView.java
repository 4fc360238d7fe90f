/*
 * Builds an option button as a FrameLayout around an inflated layout holding an icon, a title, an
 * optional description and a dot indicator. Content comes from XML attributes at construction or
 * from the setters later. Active state tints the icon and both texts with the theme colour or
 * white, and the dot is shown by swapping its background. Clicks land on the inflated root and are
 * forwarded to the caller's listener with this view as the source.
 */
package com.dalrivio.verecorder.record.demo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dalrivio.verecorder.R;

import unnamed.AppContextHolder;
import unnamed.LogUtils;

public class ButtonView extends FrameLayout {

    public static final float DEFAULT_ALPHA = 1F;
    
    private LinearLayout rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private View dotView;

    /**
     * These initial colours come from the application context. initViews replaces them with values
     * resolved through the view's own context, so the view's context decides the final colours.
     */
    private int themeColor = ActivityCompat.getColor(AppContextHolder.getContext(), R.color.record_theme);
    private int whiteColor = ActivityCompat.getColor(AppContextHolder.getContext(), R.color.colorWhite);
    
    private boolean active = false;
    private boolean dotVisible = false;

    /**
     * Without an attribute set, icon, title and description stay as the layout defines them until
     * a setter is called.
     */
    public ButtonView(Context context) {
        super(context);
        initViews(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // The listener goes on the inflated root, which receives the touches. The wrapper passes
        // this ButtonView, not the inner layout, as the clicked view. A null listener still
        // installs a wrapper, which does nothing.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(ButtonView.this);
                }
            }
        });
    }

    private void initViews(Context context) {
        // Inflating with attachToRoot false and then calling addView gives the root layout params
        // from this FrameLayout. The cast requires the layout's top element to be a LinearLayout.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.recorder_view_face_options, this, false);

        addView(rootView);

        // These lookups search this view's children, so they only find the parts after addView has
        // run.
        iconView = findViewById(R.id.iv_face_options);
        titleView = findViewById(R.id.tv_title_face_options);
        descView = findViewById(R.id.tv_desc_face_options);
        dotView = findViewById(R.id.v_face_options);

        themeColor = ActivityCompat.getColor(context, R.color.record_theme);
        whiteColor = ActivityCompat.getColor(context, R.color.colorWhite);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonView);
        // A missing src attribute gives 0, and setImageResource(0) leaves the icon empty.
        int resId = ta.getResourceId(R.styleable.ButtonView_src, 0);
        String title = ta.getString(R.styleable.ButtonView_title);
        String desc = ta.getString(R.styleable.ButtonView_desc);

        iconView.setImageResource(resId);
        titleView.setText(title);
        // An empty or absent description hides its view with GONE, so it takes no space in the
        // layout.
        if (desc == null || desc.isEmpty()) {
            descView.setVisibility(GONE);
            
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }

        // Recycle only after every value has been read, because the array cannot be used
        // afterwards.
        ta.recycle();
    }
    
    /**
     * 设置图标
     * @param resId 图标资源id
     */
    public void setIcon(int resId) {
        LogUtils.d("DALRIVIO_DEMO----", "icon:" + resId);
        iconView.setImageResource(resId);
    }

    /**
     * 设置标题
     * @param title 标题文字
     */
    public void setTitle(String title) {
        LogUtils.d("DALRIVIO_DEMO----", "title:" + title);
        // An empty title hides the view. A non-empty title makes it visible again after an earlier
        // hide.
        if (title.isEmpty()) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * 设置描述
     * @param desc 描述文字
     */
    public void setDesc(String desc) {
        if (desc == null || desc.isEmpty()) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
    }

    /**
     * 设置激活状态
     * @param active 激活状态
     */
    public void setActive(boolean active) {
        if (active) {
            activate();
        } else {
            deactivate();
        }
    }

    /**
     * 设置激活
     */
    public void activate() {
        active = true;
        applyTint(themeColor);
    }

    /**
     * 去激活
     */
    public void deactivate() {
        active = false;
        applyTint(whiteColor);
    }

    /**
     * 设置点的可见性
     * @param visible 点的可见性
     */
    public void setDotVisible(boolean visible) {
        dotVisible = visible;
        if (visible) {
            // The dot is drawn purely as a background, so passing 0 removes it.
            dotView.setBackgroundResource(R.drawable.bg_face_options_point);
        } else {
            dotView.setBackgroundResource(0);
        }
    }

    /**
     * 获取激活状态
     * @return 激活状态
     */
    public boolean isActive() {
        return active;
    }

    /**
     * 获取点的可见性
     * @return 点的可见性
     */
    public boolean isDotVisible() {
        return dotVisible;
    }

    /**
     * 应用着色器
     * @param color 颜色
     */
    private void applyTint(int color) {
        LogUtils.d("DALRIVIO_DEMO----", "color:" + color);
        // The same colour goes on the icon, title and description. A hidden description therefore
        // keeps the tint and shows it when made visible again.
        iconView.setColorFilter(color);
        titleView.setTextColor(color);
        descView.setTextColor(color);
    }
}
