/*
 * Wraps a single-value source so that each subscriber gets its own observer. That observer
 * forwards every signal downstream and, after a success has been delivered, runs a side action
 * with the value. Failures from the action never reach the subscriber: fatal ones are rethrown and
 * others go to RxPlugins.onError. Disposal goes straight to the upstream subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleDoOnSuccess<T> extends SingleOperator<T, T> {
	final OnSuccessAction<? super T> onSuccessAction;


	public SingleDoOnSuccess(SingleSource<T> source, OnSuccessAction<? super T> onSuccessAction) {
		super(source);
		this.onSuccessAction = onSuccessAction;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(new DoOnSuccessObserver<>(observer, onSuccessAction));
	}


	static final class DoOnSuccessObserver<T> implements SingleObserver<T>, Disposable {
		final SingleObserver<? super T> downstream;
		final OnSuccessAction<? super T> onSuccessAction;
		Disposable upstream;


		DoOnSuccessObserver(SingleObserver<? super T> downstream,
				OnSuccessAction<? super T> onSuccessAction) {
			this.downstream = downstream;
			this.onSuccessAction = onSuccessAction;
		}

		@Override
		public void onSubscribe(Disposable upstream) {
			// validate refuses a second subscription and keeps the first upstream; only after it
			// passes is this wrapper handed downstream as its Disposable.
			if (DisposableHelper.validate(this.upstream, upstream)) {
				this.upstream = upstream;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			// The subscriber is signalled before the action runs, so it still receives the value
			// when the action throws.
			downstream.onSuccess(value);
			try {
				onSuccessAction.accept(value);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				RxPlugins.onError(e);
			}
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			// upstream is assigned only in onSubscribe, so this needs onSubscribe to have run
			// first.
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}
	}
}
