/*
 * Subscription passes the downstream observer through the operator and subscribes the source with
 * the observer it returns. If the operator throws or returns null, the error goes to ErrorReporter
 * and to the downstream, and the source is not subscribed.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class MappedMaybe <T, R> extends BaseMaybe<T, R> {

    final ObserverOperator<? extends R, ? super T> operator;

    public MappedMaybe(SourceMaybe<T> source, ObserverOperator<? extends R, ? super T> convertOperator) {
        super(source);
        this.operator = convertOperator;
    }

    @Override
    protected void subscribeActual(DownstreamObserver<? super R> observer) {
        DownstreamObserver<? super T> sub;
        try {
            sub = ObjectUtil.requireNonNull(operator.apply(observer), "The operator returned a null MaybeObserver");
        } catch (Throwable e) {
            ErrorReporter.report(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(sub);
    }
}
