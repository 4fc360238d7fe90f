/*
 * Arranges its children in rows that wrap, like words in text. onMeasure walks the visible
 * children in order and measures each with its margins. It breaks to a new row when the row is not
 * empty and the child either asks for a new line or would overflow the inner width, then keeps at
 * most maxLine rows and sizes itself from them. onLayout reads the rows, heights and widths that
 * onMeasure stored and places each row under the previous one by the horizontal gravity. It aligns
 * each child inside its row by the vertical gravity and gives every child left out of the rows an
 * empty rect.
 */
package com.norvitix.android.ui.activity.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit (or when
 * its LayoutParams ask for a new line). Lines are aligned by the horizontal gravity and children
 * inside a line by the vertical gravity; children beyond maxLine lines are not shown.
 */
public class FlowLayout extends ViewGroup {

    /**
     * The horizontal part aligns whole rows; the vertical part aligns children inside a row.
     */
    private int gravity = Gravity.START | Gravity.TOP;
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Three parallel lists, where entry n describes row n. Each onMeasure rebuilds them and
     * onLayout only reads them, so layout relies on the last measure pass.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineWidths = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGravity(int gravity) {
        // Requests a layout only when the gravity really changes.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    /** The gravity attribute of a bound layout. */
    public static void setGravity(FlowLayout view, int gravity) {
        view.setGravity(gravity);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // Requests a layout every time, even when the value is the same.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width, rows never wrap by width; only newLine breaks them.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec with nothing used, so a child
            // may be as wide as the inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // An empty row always takes the child, so a child wider than the row still gets a row
            // of its own. Example: an inner width of 300 and widths of 120, 120 and 100 give rows
            // of 240 and 100, since 240 + 100 exceeds 300.
            if (!line.isEmpty() && (lp.newLine || lineWidth + childWidth > available)) {
                addLine(line, lineWidth, lineHeight);
                maxWidth = Math.max(maxWidth, lineWidth);
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (!line.isEmpty()) {
            addLine(line, lineWidth, lineHeight);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // Extra rows are dropped from the end, and onLayout then hides their children.
        while (lines.size() > maxLine) {
            lines.remove(lines.size() - 1);
            lineHeights.remove(lineHeights.size() - 1);
            lineWidths.remove(lineWidths.size() - 1);
        }
        int height = getPaddingTop() + getPaddingBottom();
        for (int h : lineHeights) {
            height += h;
        }
        // EXACTLY uses the given size, AT_MOST uses the widest row plus padding capped at the
        // size, and UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(),
                        widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // The height is the padding plus the heights of the kept rows, resolved against the height
        // spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private void addLine(List<View> line, int width, int height) {
        lines.add(line);
        lineWidths.add(width);
        lineHeights.add(height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Collects the children placed below, so the second loop can clear every other child.
        Set<View> shown = new HashSet<>();
        // START and END are resolved to LEFT or RIGHT for the layout direction; the vertical part
        // is used as given.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (int n = 0; n < lines.size(); n++) {
            int lineHeight = lineHeights.get(n);
            int left = getPaddingLeft();
            if (horizontal == Gravity.RIGHT) {
                // RIGHT pushes the row to the right inner edge, and CENTER_HORIZONTAL splits the
                // free space: an inner width of 300 and a row width of 200 move the row right by
                // 50. Any other value keeps the row at the left padding.
                left += inner - lineWidths.get(n);
            } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (inner - lineWidths.get(n)) / 2;
            }
            for (View child : lines.get(n)) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                int offset = 0;
                if (vertical == Gravity.BOTTOM) {
                    // The offset uses the child's height with margins, so BOTTOM puts its bottom
                    // margin on the row's bottom; TOP and other values keep the offset at 0.
                    offset = lineHeight - childHeight;
                } else if (vertical == Gravity.CENTER_VERTICAL) {
                    offset = (lineHeight - childHeight) / 2;
                }
                int childLeft = left + lp.leftMargin;
                int childTop = top + offset + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                shown.add(child);
                // Advances by the full width with margins, matching the widths summed in
                // onMeasure.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeight;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!shown.contains(child)) {
                // Gone children and children of rows dropped by maxLine get an empty rect, so they
                // take no room on screen.
                child.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children must carry FlowLayout.LayoutParams; ViewGroup converts other params through
        // generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept when the source has them; the new line flag starts false either way.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Set only through setNewLine; onMeasure reads it to break the row before this child.
         */
        private boolean newLine;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Starts a new line before this child. */
        public void setNewLine(boolean newLine) {
            this.newLine = newLine;
        }
    }
}
