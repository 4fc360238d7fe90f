/*
 * Shows one calendar day as a checkable, centred text cell, with a circular selection background
 * and an optional custom background painted behind the label. The visible text always comes from
 * defaultFormatter, while the content description comes from formatter. updateState and bind store
 * flags and call updateVisibility, which picks VISIBLE or INVISIBLE from those flags and three
 * static MaterialCalendarView queries keyed by dayIndex. onLayout works out square bounds centred
 * in the view and then rebuilds the background; onDraw paints the custom background into those
 * bounds before the text.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public class DayView extends AppCompatCheckedTextView {

    private CalendarDay day;

    private int selectionColor = Color.GRAY;
    /**
     * Built by updateBackground; the constructor's setSelectionColor call makes it non-null before
     * onDraw calls setBounds on it.
     */
    private Drawable stateDrawable;
    private Drawable selectionDrawable;
    private Drawable customBackground = null;

    private DayFormatter defaultFormatter = DayFormatter.DEFAULT;
    /**
     * Starts as the same instance as defaultFormatter; setDayFormatter only replaces it while the
     * two are still identical.
     */
    private DayFormatter formatter = defaultFormatter;

    private boolean enabled = true;
    private boolean inMonth = true;
    private boolean disabled = false;
    private int dayIndex = 4;

    private final Rect backgroundBounds = new Rect();
    /**
     * Filled by updateBounds; createStateDrawable receives this same Rect object.
     */
    private final Rect rippleBounds = new Rect();
    private final int shortAnimDuration;

    public DayView(Context context, CalendarDay day) {
        super(context);
        shortAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);


        // Builds the state background now, so onDraw has a stateDrawable even before the first
        // layout.
        setSelectionColor(selectionColor);

        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);

        setDay(day);
    }

    public void setDay(CalendarDay date) {
        this.day = date;
        setText(formatDay());
    }

    public void setDayFormatter(DayFormatter formatter) {
        // If formatter still equals defaultFormatter, it follows the new argument, even a null
        // one; otherwise it keeps its value. formatDescription covers a null formatter.
        this.formatter = this.formatter == defaultFormatter ? formatter : this.formatter;
        this.defaultFormatter = formatter == null ? DayFormatter.DEFAULT : formatter;
        CharSequence currentText = getText();
        Object[] spans = null;
        int i = 0;
        if (currentText instanceof Spanned) {
            // Collects every span on the current label so it can be carried over to the
            // re-formatted text.
            spans = ((Spanned) currentText).getSpans(0, currentText.length(), Object.class);
        }

        SpannableString newText = new SpannableString(formatDay());
        if (spans != null) {
            for (int k = spans.length; i < k; ++i) {
                // Each span covers the whole new label, whatever range it had before.
                newText.setSpan(spans[i], 0, newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        setText(newText);
    }

    public void setDayFormatterContentDescription(DayFormatter formatter) {
        this.formatter = formatter == null ? defaultFormatter : formatter;
        // Changes only the content description; the visible text is untouched.
        setContentDescription(formatDescription());
    }

    public String formatDay() {
        return defaultFormatter.format(day);
    }

    public String formatDescription() {
        return formatter == null ? defaultFormatter.format(day) : this.formatter.format(day);
    }


    public void setSelectionColor(int color) {
        this.selectionColor = color;
        updateBackground();
    }

    public void setSelectionDrawable(Drawable drawable) {
        if (drawable == null) {
            this.selectionDrawable = null;
        } else {
            // Makes a separate instance from the constant state, so this cell's bounds and state
            // changes stay on its own copy.
            this.selectionDrawable = drawable.getConstantState().newDrawable(getResources());
        }
        updateBackground();
    }

    public void setCustomBackground(Drawable drawable) {
        if (drawable == null) {
            customBackground = null;
        } else {
            customBackground = drawable.getConstantState().newDrawable(getResources());
        }
        // Only a redraw is needed, because onDraw paints the custom background directly instead of
        // setting it as the view background.
        invalidate();
    }

    public CalendarDay getDay() {
        return day;
    }


    private void updateVisibility() {
        // Base rule: shown only when in month, enabled and not disabled; the three checks below
        // can only turn visibility on.
        boolean visible = inMonth && this.enabled && !disabled;
        super.setEnabled(this.enabled && !disabled);

        boolean hasTargetDecorator = MaterialCalendarView.isCompatVectorFromResourcesEnabled(dayIndex);
        boolean hideOutsideDays = MaterialCalendarView.getPercentDownloaded(dayIndex);
        boolean showOtherDates = MaterialCalendarView.getJSHierarchy(dayIndex);

        // After this block hideOutsideDays equals hideOutsideDays || hasTargetDecorator.
        if (!hideOutsideDays && !hasTargetDecorator) {
            hideOutsideDays = false;
        } else if (hideOutsideDays || hasTargetDecorator) {
            hideOutsideDays = true;
        }

        if (!inMonth && hasTargetDecorator) {
            visible = true;
        }
        if (!this.enabled && hideOutsideDays) {
            // Example: inMonth true, enabled false, combined flag true gives visible true.
            visible |= inMonth;
        }
        if (disabled && showOtherDates) {
            visible |= inMonth && this.enabled;
        }

        if (!inMonth && visible) {
            // A negative attribute means the state is absent, so a shown out-of-month day takes
            // the not-enabled text colour, or gray if none.
            setTextColor(getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, Color.GRAY));
        }

        // INVISIBLE keeps the cell's space in the layout.
        this.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    protected void updateState(int dayIndex, boolean enabled, boolean inMonth) {
        this.dayIndex = dayIndex;
        this.inMonth = inMonth;
        this.enabled = enabled;
        updateVisibility();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if(customBackground != null) {
            // Drawn before super.onDraw so it sits beneath the text, using the view's current
            // drawable state.
            customBackground.setBounds(backgroundBounds);
            customBackground.setState(getDrawableState());
            customBackground.draw(canvas);
        }
        stateDrawable.setBounds(rippleBounds);
        super.onDraw(canvas);
    }

    private void updateBackground() {
        // A selection drawable takes precedence; otherwise a fresh state drawable is built on each
        // call, so it uses the current colour and bounds.
        if(selectionDrawable != null) {
            setBackgroundDrawable(selectionDrawable);
        } else {
            stateDrawable = createStateDrawable(selectionColor, shortAnimDuration, rippleBounds);
            setBackgroundDrawable(stateDrawable);
        }
    }

    private static Drawable createStateDrawable(int color, int animTime, Rect bounds) {
        // Entries match in order, so the transparent circle added last applies only when neither
        // listed state is present.
        StateListDrawable drawable = new StateListDrawable();

        drawable.setExitFadeDuration(animTime);

        drawable.addState(new int[]{16842912}, createCircleDrawable(color));
        drawable.addState(new int[]{16842919}, createRippleDrawable(color, bounds));
        drawable.addState(new int[0], createCircleDrawable(Color.TRANSPARENT));
        return drawable;
    }

    private static Drawable createCircleDrawable(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    private static Drawable createRippleDrawable(int color, Rect bounds) {
        ColorStateList stateList = ColorStateList.valueOf(color);
        // The white oval mask keeps the ripple inside a circle.
        Drawable mask = createCircleDrawable(Color.WHITE);
        Drawable drawable =  new RippleDrawable(stateList, null, mask);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            drawable.setBounds(bounds);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Example: bounds left 10 and right 50 give cX 30, a vertical hotspot line through the
            // centre.
            int cX = (bounds.left + bounds.right) / 2;
            drawable.setHotspotBounds(cX, bounds.top, cX, bounds.bottom);
        }
        return drawable;
    }

    void bind(DayViewFacade facade) {
        // Must be set before updateVisibility, which reads it.
        this.disabled = facade.areDaysDisabled();

        updateVisibility();
        setCustomBackground(facade.getFirstDrawable());
        setSelectionDrawable(facade.getSecondDrawable());

        List<DayViewFacade.Span> spans = facade.getSpans();
        // With no spans the label is plain text, so spans from an earlier bind are dropped.
        if (!spans.isEmpty()) {
            String oldDate = formatDay();
            SpannableString newDate = new SpannableString(formatDay());
            int length = oldDate.length();

            for (DayViewFacade.Span span : spans) {
                newDate.setSpan(span.span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            setText(newDate);
        } else {
            setText(formatDay());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // Bounds are recomputed first so the rebuilt background sees the new sizes.
        this.updateBounds(width, height);
        this.updateBackground();
    }

    private void updateBounds(int width, int height) {
        // The shorter side is used as the side of a square centred along the longer side.
        int radius = Math.min(height, width);
        int offsetX = Math.abs(height - width) / 2;
        int adjust = offsetX;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            adjust = offsetX / 2;
        }

        if (width >= height) {
            // Example: width 100, height 60 gives radius 60 and offsetX 20, so backgroundBounds is
            // (20,0,80,60); on LOLLIPOP adjust is 10 and rippleBounds is (10,0,70,60).
            backgroundBounds.set(offsetX, 0, radius + offsetX, height);
            rippleBounds.set(adjust, 0, radius + adjust, height);
        } else {
            // When taller than wide, the square is moved down by the offset instead of across.
            backgroundBounds.set(0, offsetX, width, radius + offsetX);
            rippleBounds.set(0, adjust, width, radius + adjust);
        }
    }

}
