/*
 * Draws a horizontal track with a round knob and a number above it, and turns touches into a
 * progress value from 0 to 1. onSizeChanged calls updateLayout, which fixes the track ends (startX
 * and width - endOffset); drawing and touch mapping both use those ends. A press schedules
 * hideAction after delayShowText. Once hideAction has set showingProgress, each onDraw steps the
 * label size through updateTextAnimation and posts another redraw, until the label has shrunk
 * after release. Listeners hear every change with an action code, and OnProgressFinishedListener
 * also hears the final value.
 */
package com.dalrivio.verecorder.record.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrivio.verecorder.R;

import unnamed.LogUtils;

public class ProgressBar extends View {

    // 默认配置
    public static final int DEFAULT_LINE_HEIGHT = 8;
    public static final int DEFAULT_TEXT_HEIGHT = 50;
    public static final int DEFAULT_TEXT_PADDING = 8;
    public static final int DEFAULT_MAX = 100;
    public static final int DEFAULT_TEXT_SIZE = 30;
    public static final int DEFAULT_ANIMATION_TIME = 15;
    public static final int DEFAULT_CIRCLE_RADIUS = 25;
    public static final int DEFAULT_DELAY_SHOW_TEXT = 500;

    //颜色
    public static final int ACTIVE_LINE_COLOR = Color.parseColor("#BBFFFFFF");
    public static final int INACTIVE_LINE_COLOR = Color.parseColor("#30000000");
    public static final int WHITE_COLOR = Color.parseColor("#FFFFFF");
    public static final int DEFAULT_TEXT_COLOR =Color.parseColor("#555555");

    private int lineHeight = DEFAULT_LINE_HEIGHT;
    private Paint linePaint;

    /**
     * Knob centre from the latest drawKnob. drawLabel reads knobY, so the label position depends
     * on the knob being drawn first.
     */
    float knobX, knobY;
    private int circleRadius = DEFAULT_CIRCLE_RADIUS;
    private Paint knobPaint;
    private int circleColor = WHITE_COLOR;
    private int circleStrokeColor = WHITE_COLOR;
    private int circleStrokeWidth = 0;

    /**
     * textHeight and animatedTextSize hold the current animation state, which updateTextAnimation
     * keeps in [0, maxTextHeight] and [0, maxTextSize]. Under the Context-only constructor both
     * start at 0, because readAttributes is skipped.
     */
    private float textHeight;
    private float animatedTextSize;
    private Paint textPaint;
    private int textColor = DEFAULT_TEXT_COLOR;
    private Rect textBounds;

    private TextFormatter textFormatter;
    private OnProgressChangedListener listener;

    private int activeLineColor = ACTIVE_LINE_COLOR;
    private int inactiveLineColor = INACTIVE_LINE_COLOR;
    /**
     * Always kept in [0, 1]: readAttributes and setProgress clamp it, and updateProgressFromX pins
     * x to the track before dividing.
     */
    private float progress = 0;

    private boolean negative = false; // 进度是否相对于0.5对称
    /**
     * pressed is true while a finger is down. showingProgress is set by hideAction and cleared
     * once the shrink reaches zero; while it is true, every draw advances the animation.
     */
    private boolean pressed, showingProgress;
    private Runnable hideAction;

    private int delayShowText = DEFAULT_DELAY_SHOW_TEXT;

    private int startX; // 进度线起点
    private int centerY; // 控件中心线
    private int maxTextHeight = DEFAULT_TEXT_HEIGHT;
    private int maxTextSize = DEFAULT_TEXT_SIZE;
    private int textOffset;
    private int textPadding = DEFAULT_TEXT_PADDING;
    private int endOffset; // 进度线终点偏移
    private int animationTime = DEFAULT_ANIMATION_TIME; // 动画时间
    /**
     * Per-frame increments, so growing from 0 to full size takes animationTime redraws. With the
     * defaults the text grows by 30 / 15 = 2 px per frame.
     */
    private float textSizeStep, heightStep;
    private int width; // 控件宽度

    /**
     * The default label shows progress * max, and updateLayout measures String.valueOf(max) to
     * reserve room for the widest label.
     */
    private int max = DEFAULT_MAX; // 普通seekBar最大进度

    /**
     * Skips readAttributes, so every setting keeps its field default.
     */
    public ProgressBar(Context context) {
        super(context);
        init();
    }

    /**
     * Attributes are read before init, so the styled values replace the field defaults. init only
     * creates the paints and the delayed runnable.
     */
    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //////////////////////////////////初始化///////////////////////////////////////////////////////////////////

    private void readAttributes(Context context, AttributeSet attrs) {
        // Each value falls back to the matching DEFAULT constant. Progress is clamped to [0, 1]
        // after reading, and the TypedArray is recycled only after all reads.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.ProgressBar);
        // color
        activeLineColor = typedArray.getColor(
                R.styleable.ProgressBar_activeLineColor, ACTIVE_LINE_COLOR);
        inactiveLineColor = typedArray.getColor(
                R.styleable.ProgressBar_inactiveLineColor, INACTIVE_LINE_COLOR);
        circleColor = typedArray.getColor(
                R.styleable.ProgressBar_circleColor, WHITE_COLOR);
        circleStrokeColor = typedArray.getColor(
                R.styleable.ProgressBar_circleStrokeColor, WHITE_COLOR);
        textColor = typedArray.getColor(R.styleable.ProgressBar_textColor,
                DEFAULT_TEXT_COLOR);

        //格式一致型参数
        lineHeight = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_lineHeight, DEFAULT_LINE_HEIGHT);
        circleStrokeWidth = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_circleStrokeWidth, 0);
        circleRadius = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_circleRadius, DEFAULT_CIRCLE_RADIUS);
        delayShowText = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_delayShowText, DEFAULT_DELAY_SHOW_TEXT);

        // 属性
        textPadding = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_textPadding, DEFAULT_TEXT_PADDING);
        animationTime = typedArray.getInt(
                R.styleable.ProgressBar_animationTime, DEFAULT_ANIMATION_TIME);
        animatedTextSize = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_textSize, DEFAULT_TEXT_SIZE);
        textHeight = typedArray.getDimensionPixelSize(
                R.styleable.ProgressBar_textHeight, DEFAULT_TEXT_HEIGHT);
        progress = typedArray.getFloat(R.styleable.ProgressBar_progress, 0);

        progress = Math.max(0, Math.min(1, progress));

        typedArray.recycle();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Style.FILL_AND_STROKE);
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();

        // Runs delayShowText after a press. It starts the label animation by setting
        // showingProgress and requesting a redraw, which makes drawKnob call updateTextAnimation.
        hideAction = new Runnable() {
            @Override
            public void run() {
                showingProgress = true;
                postInvalidate();
                LogUtils.d("DALRIVIO_DEMO----", "mShowProgressAction--------");
            }
        };
    }

    /**
     * 更新布局 width, startX, endOffset, centerY, heightStep, textSizeStep
     */
    private void updateLayout(int w, int h) {
        width = w;
        // respect padding
        linePaint.setTextSize(maxTextSize);
        // Reserves at each end the larger of two widths: half the max label measured at
        // maxTextSize, or the knob radius. This keeps the knob and a centred label inside the view
        // at 0 and at 1. Padding is added on top.
        int labelWidth = Math.max((int) linePaint.measureText(String.valueOf(max)) / 2,
                circleRadius);
        startX = labelWidth + getPaddingStart();
        endOffset = labelWidth + getPaddingEnd();

        // With the defaults, heightStep is 50 / 15 ≈ 3.33 and textSizeStep is 30 / 15 = 2.
        heightStep = (maxTextHeight * 1.0f / animationTime);
        textSizeStep = (maxTextSize * 1.0f / animationTime);
        // Interpolates from textPadding at full text size to circleRadius at size 0. For example,
        // padding 8, radius 25 and size 15 of 30 give 8 + 0.5 * 17 = 16.
        textOffset = (int) (textPadding + (1.0f - animatedTextSize * 1.0f / maxTextSize)
                * (circleRadius - textPadding));
        centerY = h / 2;
    }

    //////////////////////////////////配置///////////////////////////////////////////////////////////////////

    /**
     * progress数值变化监听器
     *
     * @param listener {@link OnProgressChangedListener}
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 开启态度对称模式<br>
     * 默认进度是从左到右递增的<br>
     * 当开启了对称模式之后，将progress的区域划分为[0, 0.5]和[0.5, 1]<br>
     * 当progress往左移动时，值区间为[?, 0.5]<br>
     * 当progress往右移动时，值区间为[0.5, ?]<br>
     * 效果如同常见的音量调节控件<br>
     *
     * @param value 是否开启
     */
    public void setNegativeable(boolean value) {
        // Only stores the flag; the track and the label use it on the next draw.
        if (negative == value) {
            return;
        }
        negative = value;
    }

    /**
     * 设置progress进度
     */
    public void setProgress(float progress) {
        // Programmatic changes are clamped, redrawn and reported with fromUser false and action
        // code 1.
        this.progress = clamp(progress);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, false, 1);
        }
    }

    /**
     * 获取 progress
     */
    public float getProgress() {
        return progress;
    }

    /**
     * ProgressBar的最大进度
     *
     * @param max 最大进度
     */
    public void setMax (int max) {
        // Changes the default label text and, at the next updateLayout, the room reserved at the
        // track ends.
        this.max = max;
    }

    //////////////////////////////////绘制///////////////////////////////////////////////////////////////////

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawKnob sets knobY and may advance the text animation before drawLabel
        // uses both.
        drawProgressLine(canvas);
        drawKnob(canvas);
        drawLabel(canvas);
    }

    /**
     * 绘制进度线
     */
    private void drawProgressLine(Canvas canvas) {
        Paint p = linePaint;
        float y = centerY;

        p.setStrokeWidth(lineHeight);

        // In symmetric mode the active part runs between the middle of the track and the knob. For
        // example, progress 0.3 lights the span from 0.3 to 0.5 of the track length.
        if (negative) {
            // draw the whole line as inactive
            float pointX = startX;
            float pointY = y;
            float endX = width - endOffset;
            float endY = y;
            p.setColor(inactiveLineColor);
            canvas.drawLine(pointX, pointY, endX, endY, p);

            // draw the active section
            p.setColor(activeLineColor);
            if (progress < 0.5) {
                pointX = startX + (width - startX - endOffset) * progress;
                endX = startX + (width - startX - endOffset) * 0.5f;
            } else {
                pointX = startX + (width - startX - endOffset) * 0.5f;
                endX = startX + (width - startX - endOffset) * progress;
            }
            canvas.drawLine(pointX, pointY, endX, endY, p);

        } else {
            // draw the active section
            p.setColor(activeLineColor);
            float pointX = startX;
            float pointY = y;
            // The track length is width - startX - endOffset. Progress scales it from startX, so 0
            // and 1 land exactly on the two reserved ends.
            float endX = startX + (width - startX - endOffset) * progress;
            float endY = y;
            canvas.drawLine(pointX, pointY, endX, endY, p);

            // draw the inactive section
            p.setColor(inactiveLineColor);
            pointX = startX + (width - startX - endOffset) * progress;
            endX = width - endOffset;
            canvas.drawLine(pointX, pointY, endX, endY, p);
        }
    }

    /**
     * 绘制 knob
     */
    private void drawKnob(Canvas canvas) {
        // The animation advances only after hideAction has fired; before that the label keeps its
        // current size.
        if (showingProgress) {
            updateTextAnimation();
        }

        // draw knob stroke
        knobPaint.setStyle(Style.STROKE);
        knobPaint.setColor(circleStrokeColor);
        knobPaint.setStrokeWidth(circleStrokeWidth);
        knobX = startX + (width - startX - endOffset) * progress;
        knobY = centerY;
        // A stroke is centred on its path, so the ring radius is reduced by half the stroke width
        // to keep the outer edge at circleRadius. The fill then sits inside the stroke.
        canvas.drawCircle(knobX, knobY, circleRadius - circleStrokeWidth
                / 2.0f, knobPaint);

        // draw knob color
        knobPaint.setStyle(Style.FILL);
        knobPaint.setColor(circleColor);
        canvas.drawCircle(knobX, knobY, circleRadius - circleStrokeWidth,
                knobPaint);
    }

    /**
     * 绘制 progress label
     */
    private void drawLabel(Canvas canvas) {

        textPaint.setColor(textColor);
        textPaint.setTextSize(animatedTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        String text = formatText(progress);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // The label follows the knob horizontally and sits above it by half the radius plus the
        // measured text height.
        float textX = startX + (width - startX - endOffset) * progress;
        float textY = knobY - (circleRadius / 2.0f) - textBounds.height();
        canvas.drawText(text, textX, textY, textPaint);
    }

    /**
     * progress格式化显示
     *
     * @param progress 进度
     * @return string
     */
    private String formatText(float progress) {
        // A custom formatter replaces the default text entirely, including the max scaling and the
        // symmetric offset.
        if (textFormatter != null) {
            return textFormatter.format(progress);
        }

        // Symmetric mode counts from the middle: with max 100, progress 0.25 shows -25 and 0.75
        // shows 25. Otherwise 0.516 shows 52 after %.0f rounding.
        if (negative) {
            progress -= 0.5f;
            progress *= max;
        } else {
            progress *= max;
        }

        return String.format("%.0f", progress);
    }

    /**
     * 更新文本动画
     */
    private void updateTextAnimation() {
        // 显示控件，字体放大
        if (pressed && textHeight < maxTextHeight) {
            // While held, the label grows one step per frame. After release it shrinks until
            // textHeight reaches 0, and the animation stops only when both values are at or below
            // 0.
            textHeight += heightStep;
            animatedTextSize += textSizeStep;
        } else if (!pressed) {
            // 隐藏控件，字体缩小
            if (textHeight > 0) {
                textHeight -= heightStep;
                animatedTextSize -= textSizeStep;
                if (textHeight <= 0 && animatedTextSize <= 0) {
                    showingProgress = false;
                }
            }
        }

        // Both values are clamped after stepping, since a step can overshoot a limit; for example,
        // 3.33 steps pass 50.
        if (animatedTextSize > maxTextSize) {
            animatedTextSize = maxTextSize;
        } else if(animatedTextSize < 0) {
            animatedTextSize = 0;
        }
        if (textHeight > maxTextHeight) {
            textHeight = maxTextHeight;
        } else if (textHeight < 0) {
            textHeight = 0;
        }
        // Requests the next frame, so the animation keeps itself running while showingProgress
        // stays true.
        postInvalidate();
        textOffset = (int) (textPadding + (1.0f - animatedTextSize * 1.0f / maxTextSize)
                * (circleRadius - textPadding));
    }

    /**
     * 通过x坐标更新progress
     *
     * @param x 坐标
     * @return 修改后的 progress
     */
    private float updateProgressFromX(int x) {
        // Touches outside the track are pinned to its ends, giving exactly 0 or 1. For example,
        // width 1000 with 30 reserved at each end maps x = 515 to 485 / 940 ≈ 0.516.
        if (x < startX) {
            x = startX;
        } else if (x > width - endOffset) {
            x = width - endOffset;
        }
        progress = (x - startX) * 1.0f / (width - startX - endOffset);
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Delaying the animation means a tap released before delayShowText never starts
                // it. Progress still jumps to the touch point at once.
                pressed = true;
                // 动画延时执行
                postDelayed(hideAction, delayShowText);

                updateProgressFromX((int) event.getX());
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true, 0);
                }

                postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                updateProgressFromX((int) event.getX());
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true, 2);
                }

                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // On release before hideAction ran, the callback is removed so the label never
                // starts growing. If it already ran, pressed = false lets the animation shrink the
                // label.
                if (!showingProgress) {
                    // 延时执行后动画未执行
                    removeCallbacks(hideAction);
                }

                // The release point sets the final value. It is reported with code 1, and a
                // finishing listener also receives it through onProgressFinished.
                updateProgressFromX((int) event.getX());

                if (listener != null) {
                    listener.onProgressChanged(this, progress, true, 1);
                    if (listener instanceof OnProgressFinishedListener) {
                        ((OnProgressFinishedListener) listener)
                                .onProgressFinished(progress);
                    }
                }
                // invalidate前onProgressChanged应执行完毕
                postInvalidate();
            default:
                break;
        }
        // Returns true for every event, so the view keeps receiving the move and up events of a
        // gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the track ends, animation steps and centre line for the new size; drawing and
        // touch mapping both rely on these values.
        updateLayout(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //////////////////////////////////Other///////////////////////////////////////////////////////////////////

    /**
     * progress显示
     */
    public interface TextFormatter {

        /**
         * 获取显示的字符串
         * @param progress 进度
         * @return 显示的字符串
         */
        String format(float progress);
    }

    public void setCustomTextListener(TextFormatter listener) {
        // A formatter bypasses the max-based text in formatText.
        textFormatter = listener;
    }

    /**
     * Limits a value to [0, 1]; values inside the range pass through unchanged.
     */
    private float clamp(float percent) {
        if (percent > 1) {
            return 1;
        }
        if (percent < 0) {
            return 0;
        }
        return percent;
    }

    /**
     * progress监听器
     */
    public interface OnProgressChangedListener {
        /**
         * @param progressBar the progressBar
         * @param progress 进度
         * @param fromUser true: 通过touch改变; false:setProgress 函数 改变
         * @param actionStatus 0: 按下; 2: 移动; 1: 抬起、取消或 setProgress
         */
        void onProgressChanged(ProgressBar progressBar, float progress,
                               boolean fromUser, int actionStatus);
    }

    /**
     * Receives every change as its parent does, plus the final progress once a touch ends or is
     * cancelled.
     */
    public interface OnProgressFinishedListener extends
            OnProgressChangedListener {

        void onProgressFinished(float progress);

        @Override
        void onProgressChanged(ProgressBar progressBar, float progress,
                               boolean fromUser, int actionStatus);
    }
}
