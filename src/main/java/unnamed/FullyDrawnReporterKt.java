/*
 * Abstract base that keeps an upstream source of T, stored after a helper call carrying the
 * message "source is null", and returns it from the final getJSHierarchy.
 */
package unnamed;

abstract class FullyDrawnReporterKt<T, R> extends BringIntoViewRequester_CC<R> implements onDown_k_4lQ0M<T> {

    protected final BringIntoViewRequester_CC<T> source;

    FullyDrawnReporterKt(BringIntoViewRequester_CC<T> source) {
        this.source = getDefaultSegmentedButtonColorsmaterial3_release.setCustomHttpHeaders(source, "source is null");
    }

    @Override
    public final SpringSimulationKt<T> getJSHierarchy() {
        return source;
    }

}
