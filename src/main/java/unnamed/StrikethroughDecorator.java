/*
 * Disables and strikes through each calendar day held in the collection given at construction. The
 * calendar asks shouldDecorate about each day and applies decorate only to days that match. The
 * days are copied into a synchronized hash set, so later changes to the passed collection have no
 * effect.
 */
package unnamed;

import android.text.style.StrikethroughSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The voucher date picker's decorator for days outside the available dates: disabled and struck
 * through.
 */
public class StrikethroughDecorator implements DayViewDecorator {
    private final Set<CalendarDay> items;

    public StrikethroughDecorator(Collection<CalendarDay> collection) {
        this.items = Collections.synchronizedSet(new HashSet(collection));
    }

    @Override
    public boolean shouldDecorate(CalendarDay item) {
        return this.items.contains(item);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        facade.setDaysDisabled(true);
        facade.addSpan(new StrikethroughSpan());
    }
}
