/*
 * Wraps a FilterPath so it can be returned as the ErrorConstants of an ErrorConstantsProvider.
 */
package unnamed;

public class FilterPathHolder extends ErrorConstantsProvider {
    FilterPath filterPath;

    @Override
    public ErrorConstants toErrorConstants() {
        return filterPath;
    }

    public FilterPath getFilterPath() {
        return filterPath;
    }

    /**
     * Returns a holder unchanged, wraps FilterPath.from's result for any other object, and gives
     * null for null.
     */
    public static FilterPathHolder from(Object cl) {
        if (cl instanceof FilterPathHolder) {
            return (FilterPathHolder) cl;
        }
        if (cl != null) {
            return new FilterPathHolder(FilterPath.from(cl));
        }

        return null;
    }

    public FilterPathHolder(byte[] bytes) {
        this(new TimePickerDateItem(bytes));
    }

    private  FilterPathHolder(FilterPath filterPath) {
        this.filterPath = filterPath;
    }

}
