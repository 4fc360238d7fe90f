/*
 * Subscribes a single observer to the source for each incoming subscriber. A success value is
 * passed to getDefaultSegmentedButtonColorsmaterial3_release.getPercentDownloaded together with
 * the stored value, and that result is emitted. An empty completion emits false, and an error is
 * passed on unchanged. Disposal and the disposed query are forwarded to the upstream the observer
 * holds.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Signals true if the source signals an item equal to the given value,
 * false if it completes without an item.
 *
 * @param <T> the value type of the source
 */
public final class DelimitedRangesSequenceiterator1<T> extends VecNLETimeSpaceNodeSPtr_reserve<java.lang.Boolean> implements getIconAreaView<T> {

    final subDouble4<T> source;

    final Object value;

    public DelimitedRangesSequenceiterator1(subDouble4<T> source, Object value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public subDouble4<T> setCustomHttpHeaders() {
        return source;
    }

    @Override
    protected void getPercentDownloaded(UnicodeExtensionKeys3<? super java.lang.Boolean> s) {
        source.getPercentDownloaded(new getPercentDownloaded(s, value));
    }

    /**
     * Each terminal signal replaces upstream with DISPOSED before signalling downstream. After
     * that, isDisposed reports true and the finished source is no longer referenced.
     */
    static final class getPercentDownloaded implements beehiveOptionsPicker<Object>, getChildren {

        final UnicodeExtensionKeys3<? super java.lang.Boolean> downstream;

        final Object value;

        getChildren upstream;

        getPercentDownloaded(UnicodeExtensionKeys3<? super java.lang.Boolean> downstream, Object value) {
            this.downstream = downstream;
            this.value = value;
        }

        @Override
        public void onSubscribe(getChildren d) {
            // validate refuses a second subscription while upstream is already set, so downstream
            // receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(getDefaultSegmentedButtonColorsmaterial3_release.getPercentDownloaded(t, value));
        }

        @Override
        public void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(false);
        }

        @Override
        public void dispose() {
            // Disposes the real upstream first and then stores DISPOSED.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
