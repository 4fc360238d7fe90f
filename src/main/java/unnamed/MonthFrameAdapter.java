/*
 * Pages a MaterialCalendarView one month per frame. A ReloadChain built from the range caps maps
 * positions to month starts for new frames, and maps a frame's first day back to its position.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Frame adapter that pages a {@link MaterialCalendarView} by month.
 */
public class MonthFrameAdapter extends CalendarFrameAdapter {
    public MonthFrameAdapter(MaterialCalendarView mcv) {
        super(mcv);
    }

    protected MonthFrame createFrame(int virtualIndex) {
        return new MonthFrame(calendarView, getItem(virtualIndex), calendarView.resizeBeatTrackingNum(), frameOptions);
    }

    @Override
    protected int indexOfFrame(CalendarFrame frame) {
        return frameIndex((MonthFrame) frame);
    }

    protected int frameIndex(MonthFrame frame) {
        CalendarDate day = frame.getFirstDay();
        // indexOf ignores the day of month, so any day in the frame's month yields the same
        // position.
        return getRangeIndex().indexOf(day);
    }

    @Override
    protected CalendarFrame instantiateFrame(int position) {
        return createFrame(position);
    }

    @Override
    protected boolean isFrame(Object object) {
        return object instanceof MonthFrame;
    }

    @Override
    protected RangeIndex createRangeIndex(CalendarDate leftCap, CalendarDate rightCap) {
        return new ReloadChain(leftCap, rightCap);
    }

    public static class ReloadChain implements RangeIndex {

        private final CalendarDate combined;
        private final int depth;

        public ReloadChain(CalendarDate leftCap, CalendarDate rightCap) {
            // Anchors the range at day 1 of the left cap's month, so positions count whole months.
            this.combined = CalendarDate.of(leftCap.getYear(), leftCap.getMonth(), 1);
            // Adding one includes the right cap's month: with caps in March and May of one year,
            // May has index 2 and the count is 3.
            this.depth = indexOf(rightCap) + 1;
        }

        @Override
        public int getCount() {
            return depth;
        }

        // Months between the first day of the range start and the first day of the given date's month.
        @Override
        public int indexOf(CalendarDate day) {
            return (int) DateSpan
                    .between(combined.getDate()
                            .withDayOfMonth(1), day.getDate().withDayOfMonth(1))
                    .totalMonths();
        }

        @Override
        public CalendarDate getItem(int pos) {
            // Inverse of indexOf: position 2 is the first day of the month two months after the
            // anchor.
            return CalendarDate.from(combined.getDate().plusMonths(pos));
        }

    }
}
