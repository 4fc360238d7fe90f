/*
 * Shows a collapsed excerpt that ends in "..." and a clickable label, and switches to the full
 * text plus a second label when that label is tapped. setText(CharSequence, BufferType) stores the
 * raw text, and every render passes it through getTrimmedText, which picks the collapsed or
 * expanded form from trimMode and readMore. In line mode the cut point lineEndIndex depends on the
 * laid-out text. It is therefore measured again after a layout pass through a one-shot global
 * layout listener, and again when the window gains focus, with a re-render each time. A tap on the
 * label flips readMore unless an outside click listener was set.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.belritec.util.Log;

import unnamed.ImageLoadingTimeControllerListener;

/**
 * Custom TextView that supports expanding or collapsing of text
 */
public class ReadMoreTextView extends AppCompatTextView {

    private final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;
    private final int DEFAULT_TRIM_LENGTH = 240;
    private final int DEFAULT_TRIM_LINES = 3;
    /**
     * Values of the trimCollapsedTextStyle attribute; only BOLD changes drawing, in
     * updateDrawState.
     */
    private final int NORMAL = 0;
    private final int BOLD = 1;
    private final String ELLIPSIZE = "...";

    // can set or expand
    private boolean readMore = true;

    /**
     * Kept from the last setText call so internal re-renders pass the same buffer type to
     * super.setText.
     */
    private TextView.BufferType bufferType;
    // number of characters to trim the text to when in collapsed state
    private int trimLength;
    private CharSequence trimCollapsedText;
    private int trimCollapsedTextStyle;
    private CharSequence trimExpandedText;
    /**
     * Raw text as last given; every render derives from this copy, so trimming is never applied to
     * already trimmed text.
     */
    private CharSequence text;
    private boolean showTrimExpandedText;
    private ReadMoreClickableSpan viewMoreSpan;

    /**
     * When set, a tap on the label goes here instead of toggling readMore.
     */
    private View.OnClickListener onClickListener;

    private ClickableSpan contentClickableSpan; // click event in content
    private boolean contentClickable;

    private int colorClickableText;

    // line trim
    private int trimMode = TRIM_MODE_LINES; // mode trim by lines or length
    private final static int TRIM_MODE_LINES  = 0;
    private final static int TRIM_MODE_LENGTH = 1;
    private final static int INVALID_END_INDEX = -1;
    /**
     * Character offset where line trimLines ends; getTrimmedText only trims by lines when this is
     * above 0, so INVALID_END_INDEX (-1) or 0 shows the raw text.
     */
    private int lineEndIndex;
    private int trimLines;
    /**
     * Line count supplied by setContentLines; lets the text collapse even when this view's own
     * layout reports trimLines lines or fewer.
     */
    private int contentLines;
    /**
     * Optional layout from setLayout, used before getLayout() when measuring the line end.
     */
    private Layout layout;

    private ImageLoadingTimeControllerListener<Boolean> readMoreCallback; // detect content is set or expanded

    private void initAttributes(AttributeSet attrs) {

        Context ctx = getContext();
        // With null attrs, as from the one-argument constructor, each getter below returns its
        // default.
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);

        trimLength = a.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);

        int trimCollapsedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.button_more);
        int trimExpandedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.button_hide);

        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimCollapsedTextStyle = a.getInt(R.styleable.ReadMoreTextView_trimCollapsedTextStyle, NORMAL);

        trimExpandedText = getResources().getString(trimExpandedTextId);

        trimLines = a.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        colorClickableText = a.getColor(R.styleable.ReadMoreTextView_colorClickableText,
                ContextCompat.getColor(ctx, R.color.o));

        showTrimExpandedText = a.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, DEFAULT_SHOW_TRIM_EXPANDED_TEXT);
        contentClickable = a.getBoolean(R.styleable.ReadMoreTextView_contentClickable, false);
        trimMode = a.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);
        a.recycle();
        viewMoreSpan = new ReadMoreClickableSpan();

        onGlobalLayoutLineEndIndex();
        setText();
    }

    /**
     * Re-renders from the stored text; LinkMovementMethod is what lets the spans receive taps, and
     * the transparent highlight hides the tap highlight.
     */
    public void setText() {
        super.setText(getDisplayableText(), bufferType);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.text = text;
        this.bufferType = type;
        // Resetting first makes the render below show the untrimmed text in line mode, so line
        // ends are measured on the full text.
        lineEndIndex = INVALID_END_INDEX;
        setText();
        refreshLineEndIndex();
        setText();
        // getLayout() can still be null before the first layout pass, so the measurement is
        // repeated once layout has happened.
        onGlobalLayoutLineEndIndex();
    }

    /**
     * check to updated trimmed text
     * @param text
     * @return updated trimmed text or raw text
     */
    private CharSequence getTrimmedText(CharSequence text) {
        // Length mode trims only text longer than trimLength, e.g. 300 characters with the default
        // 240 collapses, 240 does not.
        if (trimMode == TRIM_MODE_LENGTH && text != null && text.length() > trimLength) {
            if (readMore) {
                return updateCollapsedText();
            } else {
                return updateExpandedText();
            }
        }

        // trim by lines
        if( trimMode == TRIM_MODE_LINES && text != null && lineEndIndex > 0){
            // Collapses only if there are more lines than trimLines, counted by either
            // contentLines or the layout; in expanded state the expanded form is returned
            // regardless of line count.
            if (readMore) {
                if (contentLines > trimLines || getLayout().getLineCount() > trimLines) {
                    return updateCollapsedText();
                }
            }else{
                return updateExpandedText();
            }
        }

        return text;
    }

    private CharSequence updateCollapsedText() {
        int endIndex = text.length();
        switch (trimMode) {
            case TRIM_MODE_LINES:
                // Example: lineEndIndex 120 and a 4-character label keep 120 - (4 + 4) = 112
                // characters before "..." and the label are appended; a negative result falls back
                // to trimLength + 1.
                int trimTextSize = 4; // room kept for "..." besides trimCollapsedText
                endIndex = lineEndIndex - (trimCollapsedText.length() + trimTextSize);
                if (endIndex < 0) {
                    endIndex = trimLength + 1;
                }
                break;
            case TRIM_MODE_LENGTH:
                endIndex = trimLength + 1;
                break;
        }
        SpannableStringBuilder s;
        // shrink the end index until the substring can be built
        for (int i = endIndex;; i--) {
            try {
                s = new SpannableStringBuilder(text, 0, i);
                break;
            } catch (Exception e) {
                Log.e("Error on trim collapsed text to: " + i, e);
                if (i == 0) {
                    s = new SpannableStringBuilder();
                    break;
                }
            }
        }
        // The label must be the last thing appended, because addClickableSpan finds it by its
        // length from the end.
        s.append(ELLIPSIZE).append(trimCollapsedText);
        return addClickableSpan(s, trimCollapsedText);
    }

    private CharSequence updateExpandedText() {
        // With showTrimExpandedText off, the full text is shown with no label, so it cannot be
        // collapsed again by tapping.
        if (showTrimExpandedText) {
            SpannableStringBuilder s = new SpannableStringBuilder(text,  0, text.length());
            s.append(trimExpandedText);
            return addClickableSpan(s, trimExpandedText);
        }
        return text;
    }

    private CharSequence addClickableSpan(SpannableStringBuilder s, CharSequence trimText ) {
        if (contentClickable && contentClickableSpan != null) {
            // The content span covers everything before the label, including the "..." in
            // collapsed form.
            s.setSpan(contentClickableSpan, 0, s.length()-trimText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        s.setSpan(viewMoreSpan, s.length()-trimText.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private void onGlobalLayoutLineEndIndex(){
        if (trimMode == TRIM_MODE_LINES){

            final ViewTreeObserver obs = getViewTreeObserver();
            // The listener removes itself on its first callback, so each registration recomputes
            // once; every setText(CharSequence, BufferType) call registers a new one.
            obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver removeObs = getViewTreeObserver();
                    removeObs.removeOnGlobalLayoutListener(this);

                    refreshLineEndIndex();
                    setText();
                }
            });
        }
    }

    /**
     * update end line index by splitting as lines
     */
    public void refreshLineEndIndex(){
        try {
            // trimLines 0 uses the end of the first line, or 0 without a layout, which disables
            // line trimming; otherwise e.g. trimLines 3 reads getLineEnd(2). Any exception is
            // logged and leaves lineEndIndex unchanged.
            if (trimLines == 0) {
                lineEndIndex = getLayout() != null ? getLayout().getLineEnd(0) : 0;
            } else if (trimLines > 0 && (contentLines > trimLines || getLineCount() >= trimLines)) {
                if (layout != null)
                    lineEndIndex = layout.getLineEnd(trimLines - 1);
                else
                    lineEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                lineEndIndex = INVALID_END_INDEX;
            }
        }catch(Exception e){
            Log.e("Error", e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus re-measures and re-renders, in case layout changed while the window was
        // away.
        if (hasWindowFocus) {
            refreshLineEndIndex();
            setText();
        }
    }

    public void setContentLines(int totalLines) {
        contentLines = totalLines;
    }

    public void setLayout(Layout l) {
        this.layout = l;
    }

    public void setContentClickableSpan(ClickableSpan contentClickableSpan) {
        this.contentClickableSpan = contentClickableSpan;
    }

    public void setReadMoreTextColor(int color) {
        colorClickableText = color;
        // Redraw so updateDrawState applies the new label color.
        invalidate();
    }

    public void setReadMoreCallback(ImageLoadingTimeControllerListener<Boolean> readMoreCallback) {
        this.readMoreCallback = readMoreCallback;
    }

    /**
     * Forces the expanded form without a tap; the callback receives true here as on every toggle.
     */
    public void showFullText() {
        readMore = false;
        setText();

        if (readMoreCallback != null) {
            readMoreCallback.onCallback(true);
        }
    }


    class ReadMoreClickableSpan extends ClickableSpan {
        private ReadMoreClickableSpan() {

        }

        @Override
        public void onClick(View widget) {

            if (onClickListener != null) {
                onClickListener.onClick(widget);
            } else {
                // Toggles in both directions, re-renders from the stored text, and always reports
                // true to the callback.
                readMore = !readMore;
                setText();

                if (readMoreCallback != null) {
                    readMoreCallback.onCallback(true);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling the superclass method leaves out ClickableSpan's default link color and
            // underline; only bold and colorClickableText are applied.
            if (trimCollapsedTextStyle == BOLD) {
                ds.setFakeBoldText(true);
            }
            ds.setColor(colorClickableText);
        }
    }

    /**
     * Reads no XML attributes, so every styled attribute takes its default value.
     */
    public ReadMoreTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public void setOnClickMoreListener(View.OnClickListener l){
        onClickListener = l;
    }
}
