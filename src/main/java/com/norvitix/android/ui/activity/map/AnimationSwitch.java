/*
 * Draws a two-state toggle whose negative and positive icons sit side by side in one row, each as
 * wide as the switch, over two stacked background images. Changing state slides both icon
 * containers left by switchWidth and cross-fades the containers and backgrounds, so the positive
 * icon moves into the visible slot. setSelected reaches the same end positions without animating.
 * currentType records the state: a click flips it unless a ClickGate blocks it or the user is a
 * guest, and the listener is told the checked value.
 */
package com.norvitix.android.ui.activity.map;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.belritec.util.Log;

public class AnimationSwitch extends FrameLayout implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AnimationSwitch mSwitch, boolean isChecked);
    }

    public enum Type {
        Negative, Positive
    }

    /**
     * A mutable flag object: a caller holding the same instance can turn clicks off or on later by
     * changing enabled, without calling setStatus again.
     */
    public static class ClickGate {
        public boolean enabled;

        public ClickGate(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private LinearLayout positiveContainer;
    private LinearLayout negativeContainer;
    private ImageView positiveBackground;
    private ImageView negativeBackground;
    private ImageView negativeImage;
    private ImageView positiveImage;
    private OnCheckedChangeListener listener;
    /**
     * Read from layout_width; used both as each icon container's width and as the slide distance.
     */
    private int switchWidth;
    /**
     * Null until setPositive, setNegative or setSelected runs; while null, clicks and
     * getCurrentDrawable treat the switch as positive.
     */
    private Type currentType;
    private AnimationSwitch.ClickGate clickGate = new AnimationSwitch.ClickGate(true);

    public AnimationSwitch(Context context) {
        super(context);
        this.initAttributes(null);
    }

    public AnimationSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(attrs);
    }

    public AnimationSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(attrs);
    }

    public void setStatus(AnimationSwitch.ClickGate clickGate) {
        // A null gate lets every click through, the same as an enabled one.
        this.clickGate = clickGate;
    }

    private void initAttributes(AttributeSet attrs) {
        int[] attrsArray = new int[] {
            android.R.attr.id, //0
            android.R.attr.background, //1
            android.R.attr.layout_width, //2
            android.R.attr.layout_height //3
        };

        TypedArray ta = super.getContext().obtainStyledAttributes(attrs, attrsArray);
        int id = ta.getResourceId(0, -1);
        Drawable background = ta.getDrawable(1);
        // layout_width is a pixel size only when given as a dimension; match_parent and
        // wrap_content come back as -1 and -2, and a missing value also gives -1, which makes the
        // slide distance 1 or 2 pixels.
        this.switchWidth = ta.getLayoutDimension(2, -1);
        int switchHeight = ta.getLayoutDimension(3, -1);
        // Values are read before recycle, since the TypedArray must not be used after it.
        ta.recycle();

        TypedArray resBg = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AimationSwitch, 0, 0);
        int negativeRes = 0;
        int positiveRes = 0;
        int positiveBGRes = 0;
        int negativeBGRes = 0;
        try {
            // Per these reads, styleable index 0 is the negative background, 1 the negative icon,
            // 2 the positive background and 3 the positive icon. Each falls back to 0 (no resource)
            // when the attribute is unset.
            negativeRes = resBg.getResourceId(1, 0);
            negativeBGRes = resBg.getResourceId(0, 0);
            positiveRes = resBg.getResourceId(3, 0);
            positiveBGRes = resBg.getResourceId(2, 0);
        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            resBg.recycle();
        }


        LinearLayout main = new LinearLayout(this.getContext());
        // The row itself is only switchWidth wide while each of its two children is switchWidth
        // wide, so the positive container starts just past the visible width.
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(this.switchWidth, switchHeight);
        main.setLayoutParams(mainParams);
        this.negativeContainer = new LinearLayout(this.getContext());
        this.positiveContainer = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.switchWidth, switchHeight);

        this.negativeContainer.setGravity(Gravity.CENTER);
        this.positiveContainer.setGravity(Gravity.CENTER);
        this.negativeContainer.setLayoutParams(params);
        this.positiveContainer.setLayoutParams(params);

        negativeImage = new ImageView(super.getContext());
        negativeContainer.addView(negativeImage);
        positiveImage = new ImageView(super.getContext());
        positiveContainer.addView(positiveImage);

        negativeImage.setImageResource(negativeRes);
        positiveImage.setImageResource(positiveRes);

        positiveBackground = new ImageView(this.getContext());
        negativeBackground = new ImageView(this.getContext());

        positiveBackground.setBackgroundResource(positiveBGRes);
        negativeBackground.setBackgroundResource(negativeBGRes);

        main.setOrientation(LinearLayout.HORIZONTAL);
        main.addView(negativeContainer);
        main.addView(positiveContainer);

        // Later children draw on top: the negative background covers the positive one and the icon
        // row covers both, so fading the negative background's alpha reveals the positive
        // background.
        this.addView(positiveBackground);
        this.addView(negativeBackground);
        this.addView(main);
        this.setOnClickListener(this);
    }

    public Drawable getCurrentDrawable() {
        // With currentType still null this returns the positive image's drawable.
        return (Type.Negative == currentType ? negativeImage : positiveImage).getDrawable();
    }

    public Drawable getNegativeDrawable() {
        return negativeImage.getDrawable();
    }

    public Drawable getPositiveDrawable(){
        return positiveImage.getDrawable();
    }

    /** The negative state's background (set from negativeBGRes); the bookmark rows animate it. */
    public Drawable getNegativeViewBgDrawable() {
        return negativeBackground.getBackground();
    }

    public void setPositiveViewDrawable(Drawable drawable){
        positiveImage.setImageDrawable(drawable);
    }

    @Override
    public void onClick(View view) {
        // This reduces to: no gate, or a gate whose enabled flag is true.
        if(this.clickGate == null || (this.clickGate != null && this.clickGate.enabled)) {
            boolean checked;
            // Guests never change state: nothing animates, yet the listener still receives false.
            if (AuthStore.getIsGuest()) {
                checked = false;
            } else {
                // A null currentType takes the else branch, so the first click before any state is
                // set animates to negative and reports false.
                if (Type.Negative == this.currentType) {
                    this.setPositive(true);
                    checked = true;
                } else {
                    this.setNegative(true);
                    checked = false;
                }

            }
            if (this.listener != null) {
                this.listener.onCheckedChanged(this, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setPositive(final boolean animation) {
        // A single target value animates from the current translation, e.g. with switchWidth 100
        // both containers end at -100: the negative one leaves to the left and the positive one,
        // laid out from 100 to 200, ends at 0 to 100, inside the switch.
        final ObjectAnimator animYNegative = ObjectAnimator.ofFloat(negativeContainer, "translationX", -switchWidth);
        animYNegative.start();

        final ObjectAnimator animNP = ObjectAnimator.ofFloat(negativeContainer, "alpha", 1f,0f);
        // The container fades take 200 ms; the slides and background fades use the animator
        // default of 300 ms.
        animNP.setDuration(200);
        animNP.start();


        final ObjectAnimator animYPostive = ObjectAnimator.ofFloat(positiveContainer, "translationX", -switchWidth);
        animYPostive.start();

        final ObjectAnimator animPN = ObjectAnimator.ofFloat(positiveContainer, "alpha", 0f,1f);
        animPN.setDuration(200);
        animPN.start();


        // Despite their names, these animators fade the negative background out and the positive
        // one in.
        final ObjectAnimator animPositiveBackground = ObjectAnimator.ofFloat(negativeBackground, "alpha", 1F,0f);
        animPositiveBackground.start();

        final ObjectAnimator animNegativeBackground = ObjectAnimator.ofFloat(positiveBackground, "alpha", 0F,1f);
        animNegativeBackground.start();

        // currentType changes at once, before the animations finish; on a quick second click the
        // slides start from the views' current positions while the fades restart from fixed start
        // values.
        currentType = Type.Positive;
    }

    public void setNegative(final boolean animation) {
        // Returning to 0 puts the negative container back in view and the positive one back past
        // the right edge; no duration is set here, so every animator uses the 300 ms default.
        final ObjectAnimator animYNegative = ObjectAnimator.ofFloat(negativeContainer, "translationX", 0f);
        animYNegative.start();

        final ObjectAnimator animNP = ObjectAnimator.ofFloat(negativeContainer, "alpha", 0F,1f);
        animNP.start();


        final ObjectAnimator animYPostive = ObjectAnimator.ofFloat(positiveContainer, "translationX", 0f);
        animYPostive.start();

        final ObjectAnimator animPN = ObjectAnimator.ofFloat(positiveContainer, "alpha", 1f,0f);
        animPN.start();


        final ObjectAnimator animPositiveBackground = ObjectAnimator.ofFloat(negativeBackground, "alpha", 0F,1f);
        animPositiveBackground.start();

        final ObjectAnimator animNegativeBackground = ObjectAnimator.ofFloat(positiveBackground, "alpha", 1F,0f);
        animNegativeBackground.start();

        currentType = Type.Negative;
    }

    public void showNegative(){
        this.setNegative(false);
    }
    public void showPositive(){
        this.setPositive(true);
    }


    public void setNegativeViewDrawable(Drawable drawable){
        negativeImage.setImageDrawable(drawable);
    }

    @Override
    public void setSelected(boolean selected) {
        // Applies the end state of setPositive or setNegative instantly; super.setSelected is not
        // called, so the view's own selected flag is left as it was.
        if (selected) {
            this.positiveContainer.setTranslationX(-this.switchWidth);
            this.negativeContainer.setTranslationX(-this.switchWidth);
            this.positiveContainer.setAlpha(1f);
            this.negativeContainer.setAlpha(0F);

            this.positiveBackground.setAlpha(1F);
            this.negativeBackground.setAlpha(0F);
            this.currentType = Type.Positive;
        } else {
            this.negativeBackground.setAlpha(1F);
            this.positiveBackground.setAlpha(0F);
            this.negativeContainer.setAlpha(1F);
            this.positiveContainer.setAlpha(0F);
            this.negativeContainer.setTranslationX(0f);
            this.positiveContainer.setTranslationX(0f);
            this.currentType = Type.Negative;

        }
        this.positiveContainer.requestLayout();
        this.negativeContainer.requestLayout();

        this.negativeBackground.requestLayout();
        this.positiveBackground.requestLayout();
    }

    public void setNegativeViewResource(int drawableId){
        negativeImage.setImageResource(drawableId);
    }
    public void setPositiveViewResource(int drawableId){
        positiveImage.setImageResource(drawableId);
    }

    public void setNegativeViewBgResource(int drawableId){
        negativeBackground.setBackgroundResource(drawableId);
    }
    public void setPositiveViewBgResource(int drawableId){
        positiveBackground.setBackgroundResource(drawableId);
    }
    public Drawable getNegativeViewBackground(){
       return negativeBackground.getBackground();
    }

    public void setBookmarkViewPaddingTop(int padding){
        // Top padding replaces all other padding on both containers, whose left, right and bottom
        // become 0.
        positiveContainer.setPadding(0,padding,0,0);
        negativeContainer.setPadding(0,padding,0,0);
    }

    public void setPositiveViewSize(int width,int heigth){
        // The images' layout params come from being added to their LinearLayout containers, so
        // they exist from construction on and are changed in place.
        this.positiveImage.getLayoutParams().width = width;
        this.positiveImage.getLayoutParams().height = heigth;

        this.positiveImage.requestLayout();
    }
    public void setNegativeViewSize(int width,int heigth){
        this.negativeImage.getLayoutParams().width = width;
        this.negativeImage.getLayoutParams().height = heigth;

        this.negativeImage.requestLayout();
    }

}
