/*
 * Draws a marker above one selected RecyclerView row: it reserves sectionTopOffset (107dp) of
 * space above that row, scales a distance icon across viewWidth into that gap, and paints a
 * rounded bubble with a text layout centered horizontally above the row. setText or setDistance
 * must build the StaticLayout first, since onDraw draws nothing without it. selectedPosition is an
 * adapter position, with -1 meaning none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

public final class CBufferFlags extends RecyclerView.ItemDecoration {
    public Context context;
    private Paint bubblePaint;
    private TextPaint textPaint;
    private int viewWidth;
    private Bitmap icon;
    private Paint bitmapPaint;
    private int textPadding;
    private int bubbleHeightPadding;
    private int bubbleWidthPadding;
    private int sectionTopOffset;
    private int cornerRadius;
    private int markerOffset;
    /**
     * hasSelection treats any negative value as no selection.
     */
    private int selectedPosition = -1;
    private StaticLayout layout;
    private String text;

    /**
     * Sizes are converted from dp (and sp for the text) to pixels with the display metrics, so
     * they scale with density; viewWidth comes from CommonUtils.getScreenWidth rather than from
     * the RecyclerView.
     */
    public CBufferFlags(Context context) {
        this.context = context;
        sectionTopOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        bubbleHeightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        bubbleWidthPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        viewWidth = CommonUtils.getScreenWidth(this.context);
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.context.getResources().getDisplayMetrics());
        markerOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.context.getResources().getDisplayMetrics());

        this.textPaint = new TextPaint();
        this.textPaint.setTypeface(Typeface.SANS_SERIF);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.context.getResources().getColor(com.norvitix.mpsdk.R.color.w));
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, this.context.getResources().getDisplayMetrics()));

        this.bubblePaint = new Paint();
        this.bubblePaint.setStyle(Paint.Style.FILL);
        this.bubblePaint.setColor(android.graphics.Color.parseColor("#85796e"));
        this.bubblePaint.setAntiAlias(true);

        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        this.icon = BitmapFactory.decodeResource(this.context.getResources(), com.norvitix.android.R.drawable.icon_hr_distance);
    }

    /**
     * Values from 1000 up are shown in kilometres with at most one decimal, e.g. 1500 gives
     * "1.5km" and 2000 gives "2km"; smaller values stay in metres, e.g. 850 gives "850m". The
     * result is the format argument of the string resource strId.
     */
    public void setDistance(int strId, int distance) {
        final DecimalFormat decimalFormat = new DecimalFormat("#.#");
        final String distanceStr = distance >= 1000 ? decimalFormat.format(((double) distance) / 1000) + "km" : distance + "m";
        setText(context.getString(strId, distanceStr));
    }

    public void setText(String text) {
        this.text = text;
        // Layout width is the measured single-line text width capped at viewWidth minus
        // textPadding on both sides, so short text gets a tight bubble and longer text wraps.
        this.layout = new StaticLayout(this.text, textPaint, Math.min((int) this.textPaint.measureText(this.text), viewWidth - textPadding - textPadding), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    public String getText() {
        return text;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void clearSelection() {
        this.selectedPosition = -1;
    }

    public boolean hasSelection() {
        return this.selectedPosition >= 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);

        // Only the selected row is pushed down, making room above it for the icon and bubble;
        // other rows keep the offsets super set.
        if (hasSelection() && position == this.selectedPosition) {
            outRect.top = sectionTopOffset;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int children = parent.getChildCount();

        if (layout == null) {
            return;
        }
        for (int i = 0; i < children; i++) {
            final View element = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(element);

            if (hasSelection() && pos == selectedPosition) {
                // The icon is scaled to fill the reserved gap, from the row top minus
                // sectionTopOffset down to the row top, across viewWidth.
                canvas.drawBitmap(icon, null, new RectF(0, element.getTop() - sectionTopOffset, viewWidth, element.getTop()), bitmapPaint);
                // Half-sizes split the padding evenly on both sides; the integer shifts round down
                // before conversion to float.
                float width = (bubbleWidthPadding + layout.getWidth()) >> 1;
                float height = (bubbleHeightPadding + layout.getHeight()) >> 1;
                float centerX = viewWidth >> 1;
                // Example at density 1: row top 500, markerOffset 30 and layout height 40 give
                // centerY 450; half height (12+40)>>1 = 26 puts the bubble at 424..476.
                float centerY = element.getTop() - markerOffset - (layout.getHeight() >> 1);

                final RectF rect = new RectF(centerX - width, centerY - height, centerX + width, centerY + height);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bubblePaint);

                // restore undoes the translate so later drawing on this canvas is not offset.
                canvas.save();
                canvas.translate(centerX - (layout.getWidth() >> 1), centerY - (layout.getHeight() >> 1));
                layout.draw(canvas);
                canvas.restore();
                // selectedPosition names a single row, so the loop stops at the first match.
                return;
            }
        }
    }
}
