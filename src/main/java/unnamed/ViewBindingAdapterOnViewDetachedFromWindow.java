/*
 * Adapts a completion-only source to a subscriber: it forwards completion and errors downstream
 * and hands itself over as the subscription, so downstream cancellation disposes the upstream
 * handle.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ViewBindingAdapterOnViewDetachedFromWindow<T> implements CompletionObserver, UpstreamSubscription {

	final DownstreamSubscriber<? super T> downstream;
	DisposableHandle upstream;

	public ViewBindingAdapterOnViewDetachedFromWindow(DownstreamSubscriber<? super T> down) {
		this.downstream = down;
	}

	@Override
	public void onComplete() {
		this.downstream.onComplete();
	}

	@Override
	public void onError(Throwable t) {
		this.downstream.onError(t);
	}

	@Override
	public void onSubscribe(DisposableHandle d) {
		// DisposableHelper.validate rejects a second subscription while one is already set, so the
		// downstream is told about the subscription once.
		if (DisposableHelper.validate(this.upstream, d)) {
			this.upstream = d;
			this.downstream.onSubscribe(this);
		}
	}

	@Override
	public void cancel() {
		this.upstream.dispose();
	}

	@Override
	public void request(long n) {

	}
}
