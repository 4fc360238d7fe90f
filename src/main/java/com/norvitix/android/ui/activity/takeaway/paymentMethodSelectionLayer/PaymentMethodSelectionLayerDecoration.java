/*
 * Draws a thin separator line above every row of the payment method list except the first, inset
 * from both sides. getItemOffsets reserves the line's height above each such row, and onDraw
 * paints the line into that gap, so both must use the same position test.
 */
package com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.norvitix.android.R;

class PaymentMethodSelectionLayerDecoration extends RecyclerView.ItemDecoration {
    private final int mPadding;
    private final int mDividerHeight;
    private final Paint mPaint;

    PaymentMethodSelectionLayerDecoration(Context context) {
        // Both sizes scale with screen density: at a density of 2.0, 16dp gives a 32-pixel inset
        // and 1dp gives a 2-pixel line.
        mPadding= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(context.getResources().getColor(R.color.separator));
        mDividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no gap, and neither does -1, which is RecyclerView.NO_POSITION, returned
        // for a view without an adapter position.
        if (position != 0 && position != -1) {
            outRect.top = mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            if (position != 0 && position != -1) {
                // The line spans the list's inner width less the inset on each side and fills the
                // gap just above the child. E.g. at density 2.0, a child whose top is at 200
                // pixels gets a line from 198 to 200.
                float ll = parent.getPaddingLeft() + mPadding;
                float tt = child.getTop() - mDividerHeight;
                float rr = parent.getWidth() - parent.getPaddingRight() - mPadding;
                float bb = child.getTop();

                c.drawRect(ll, tt, rr, bb, mPaint);
            }
        }
    }
}
