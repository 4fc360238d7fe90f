/*
 * Turns the single success value of an upstream source into a Boolean by testing it against a
 * fixed argument with a two-argument predicate. Subscribing wraps the downstream observer in
 * PredicateObserver, which passes the subscription handle and errors through unchanged and
 * replaces the success value with the predicate result.
 */
package unnamed;

/**
 * Signals whether the success value of the source matches the given argument
 * according to the specified predicate.
 *
 * @param <T> The source value type
 */
public final class PredicateSource<T> extends AbstractValueSource<java.lang.Boolean> {

    final ValueSource<T> source;

    final Object argument;

    final PairPredicate<Object, Object> predicate;

    public PredicateSource(ValueSource<T> source, Object argument, PairPredicate<Object, Object> predicate) {
        this.source = source;
        this.argument = argument;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(ResultObserver<? super java.lang.Boolean> observer) {
        source.subscribe(new PredicateObserver(observer));
    }


    final class PredicateObserver implements ResultObserver<T> {

        private final ResultObserver<? super java.lang.Boolean> downstream;

        PredicateObserver(ResultObserver<? super java.lang.Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(SubscriptionHandle d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            try {
                // The source value is passed first and the argument second; with an equality
                // predicate and argument 5, a value of 5 emits true.
                b = predicate.test(value, argument);
            } catch (Throwable ex) {
                // Exceptions from the predicate go to FatalErrors.throwIfFatal first, then to
                // downstream onError if that call returns.
                FatalErrors.throwIfFatal(ex);
                downstream.onError(ex);
                // Returning here keeps onSuccess from following onError.
                return;
            }

            downstream.onSuccess(b);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
