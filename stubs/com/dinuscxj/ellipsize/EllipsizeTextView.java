/*
 * Measuring first lays out the full text; when it needs more than maxLines lines, the head is cut
 * one character at a time, with the ellipsize text and the kept tail appended, until the layout
 * fits.
 */
package com.dinuscxj.ellipsize;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the EllipsizeTextView library (com.dinuscxj:ellipsize, served from no registry): a
 * TextView that, when its text runs past maxLines, cuts it before the last {@code ellipsizeIndex}
 * characters and puts the ellipsize text there, so the tail stays visible.
 */
public class EllipsizeTextView extends AppCompatTextView {
    private CharSequence ellipsizeText = "\u2026";
    private int ellipsizeIndex;
    private CharSequence fullText;
    private boolean cutting;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEllipsizeText(CharSequence ellipsizeText, int ellipsizeIndex) {
        this.ellipsizeText = ellipsizeText;
        this.ellipsizeIndex = ellipsizeIndex;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!cutting) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fullText != null && !cutting) {
            cutting = true;
            super.setText(fullText, BufferType.NORMAL);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Layout layout = getLayout();
            int max = getMaxLines();
            if (layout != null && max > 0 && layout.getLineCount() > max) {
                int tail = Math.max(0, Math.min(ellipsizeIndex, fullText.length()));
                CharSequence end = fullText.subSequence(fullText.length() - tail, fullText.length());
                int keep = layout.getLineEnd(max - 1) - tail - ellipsizeText.length();
                while (keep > 0) {
                    CharSequence cut = new SpannableStringBuilder(fullText.subSequence(0, keep)).append(ellipsizeText).append(end);
                    super.setText(cut, BufferType.NORMAL);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    if (getLayout() == null || getLayout().getLineCount() <= max) {
                        break;
                    }
                    keep--;
                }
            }
            cutting = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
