/*
 * Exposes a fixed array of publishers as parallel rails, one per source. On subscribe it connects
 * each subscriber to the source at the same index, but only when validate accepts the subscriber
 * array.
 */
package unnamed;

public final class TopAlignSuperscriptSpan<T> extends ImmediateFutureImmediateFailedFuture<T> {
    final PublisherSource<T>[] sources;

    public TopAlignSuperscriptSpan(PublisherSource<T>[] sources2) {
        this.sources = sources2;
    }

    @Override
    public int parallelism() {
        return this.sources.length;
    }

    @Override
    public void subscribe(StreamSubscriber<? super T>[] observer) {
        if (validate(observer)) {
            int length = observer.length;
            for (int i = 0; i < length; i++) {
                this.sources[i].subscribe(observer[i]);
            }
        }
    }
}
