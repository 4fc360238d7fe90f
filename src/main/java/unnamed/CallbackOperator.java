/*
 * Wraps a single-result source so that user callbacks run around each signal: subscription,
 * success, error, completion, disposal, and after any terminal signal. subscribeObserver wraps
 * each downstream observer in a CallbackObserver, which runs the matching callback first and then
 * forwards the signal. The observer marks itself finished by setting upstream to DISPOSED, and
 * signals arriving after that are dropped, with late errors sent to ErrorReporter. A throwing
 * success or completion callback turns that signal into an error.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class CallbackOperator<T> extends UpstreamOperator<T, T> {
	final ThrowingConsumer<? super T> onSuccess;
	final ThrowingConsumer<? super Throwable> onError;
	final ThrowingConsumer<? super DisposableHandle> onSubscribe;
	final ThrowingAction onComplete;
	final ThrowingAction onAfterTerminate;
	final ThrowingAction onDispose;

	public CallbackOperator(ResultSource<T> source, ThrowingConsumer<? super DisposableHandle> onSubscribe, ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError, ThrowingAction onComplete, ThrowingAction onAfterTerminate, ThrowingAction onDispose) {
		super(source);
		this.onSubscribe = onSubscribe;
		this.onSuccess = onSuccess;
		this.onError = onError;
		this.onComplete = onComplete;
		this.onAfterTerminate = onAfterTerminate;
		this.onDispose = onDispose;
	}

	@Override
	protected void subscribeObserver(ResultObserver<? super T> observer) {
		this.source.subscribe(new CallbackObserver<>(observer, this));
	}

	static final class CallbackObserver<T> implements ResultObserver<T>, DisposableHandle {
		final ResultObserver<? super T> downstream;
		final CallbackOperator<T> parent;
		DisposableHandle upstream;

		CallbackObserver(ResultObserver<? super T> actual, CallbackOperator<T> parent) {
			this.downstream = actual;
			this.parent = parent;
		}

		@Override
		public void dispose() {
			// A failing onDispose callback is reported rather than thrown, so the upstream below
			// is still disposed.
			try {
				this.parent.onDispose.run();
			} catch (Throwable e) {
				FatalErrors.throwIfFatal(e);
				ErrorReporter.report(e);
			}

			this.upstream.dispose();
			this.upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public boolean isDisposed() {
			return this.upstream.isDisposed();
		}

		@Override
		public void onSubscribe(DisposableHandle disposable) {
			// Only the first handle passes validation; a repeated onSubscribe does not reach the
			// callback or the downstream.
			if (DisposableHelper.validate(this.upstream, disposable)) {
				try {
					this.parent.onSubscribe.accept(disposable);
				} catch (Throwable e) {
					FatalErrors.throwIfFatal(e);
					// When the onSubscribe callback throws, the upstream is cancelled and the
					// downstream gets its subscription and the error through EmptyDisposable.error
					// instead of this observer.
					disposable.dispose();
					this.upstream = DisposableHelper.DISPOSED;
					EmptyDisposable.error(e, this.downstream);
					return;
				}

				this.upstream = disposable;
				this.downstream.onSubscribe(this);
			}

		}

		@Override
		public void onSuccess(T t) {
			if (this.upstream == DisposableHelper.DISPOSED) {
			} else {
				try {
					this.parent.onSuccess.accept(t);
				} catch (Throwable e) {
					FatalErrors.throwIfFatal(e);
					this.signalError(e);
					return;
				}

				// Marking DISPOSED before forwarding makes any later signal from the upstream fall
				// into the ignore branches.
				this.upstream = DisposableHelper.DISPOSED;
				this.downstream.onSuccess(t);
				this.runAfterTerminate();
			}
		}

		@Override
		public void onError(Throwable t) {
			if (this.upstream == DisposableHelper.DISPOSED) {
				ErrorReporter.report(t);
			} else {
				this.signalError(t);
			}
		}

		void signalError(Throwable t) {
			try {
				this.parent.onError.accept(t);
			} catch (Throwable e) {
				FatalErrors.throwIfFatal(e);
				// Example: if the onError callback throws IllegalStateException while handling an
				// IOException, the downstream receives a CompositeException holding the
				// IOException first and the IllegalStateException second.
				t = new CompositeException(new Throwable[]{t, e});
			}

			this.upstream = DisposableHelper.DISPOSED;
			this.downstream.onError(t);
			this.runAfterTerminate();
		}

		@Override
		public void onComplete() {
			if (this.upstream == DisposableHelper.DISPOSED) {
			} else {
				try {
					this.parent.onComplete.run();
				} catch (Throwable e) {
					FatalErrors.throwIfFatal(e);
					this.signalError(e);
					return;
				}

				this.upstream = DisposableHelper.DISPOSED;
				this.downstream.onComplete();
				this.runAfterTerminate();
			}
		}

		/**
		 * Runs only after the downstream has had its terminal signal; its failures are reported,
		 * since the downstream can no longer take an error.
		 */
		void runAfterTerminate() {
			try {
				this.parent.onAfterTerminate.run();
			} catch (Throwable e) {
				FatalErrors.throwIfFatal(e);
				ErrorReporter.report(e);
			}

		}
	}
}
