/*
 * Retries a source after errors, and a predicate decides each retry from the retry count and the
 * error. At subscription one arbiter goes downstream, and an inner subscriber resubscribes to the
 * same source through it. Items and completion pass straight through, while each error either ends
 * the stream or starts another drain pass.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlowableRetryBiPredicate<T> extends FullyDrawnReporterKt<T, T> {
	
	final RetryPredicate<? super Integer, ? super Throwable> predicate;
	
	public FlowableRetryBiPredicate(BringIntoViewRequester_CC<T> source, RetryPredicate<? super Integer, ? super Throwable> predicate) {
		super(source);
		this.predicate = predicate;
	}
	
	/**
	 * Passes the inherited setCustomHttpHeaders field as the source that every retry subscribes to
	 * again.
	 */
	@Override
	public void getPercentDownloaded(refreshLocked<? super T> observer) {
		AgreementAuthEntityData2 arbiter = new AgreementAuthEntityData2();
		observer.onSubscribe(arbiter);
		new getJSHierarchy<T>(observer, predicate, arbiter, setCustomHttpHeaders).drain();
	}
	
	static final class getJSHierarchy<T> extends AtomicInteger implements LocalDNS1<T> {
	
		private static final long serialVersionUID = -7098360935104053232L;
		
		final refreshLocked<? super T> downstream;
		final RetryPredicate<? super Integer, ? super Throwable> predicate;
		final AgreementAuthEntityData2 arbiter;
		final SpringSimulationKt<? extends T> source;
		
		/**
		 * retryCount only grows, so the predicate sees 1 on the first error, 2 on the second, and
		 * so on.
		 */
		int retryCount;
		/**
		 * Counts items delivered since the last resubscription; drain hands this count to the
		 * arbiter and resets it to zero before subscribing again.
		 */
		long requested;
		
		getJSHierarchy(refreshLocked<? super T> actual, RetryPredicate<? super Integer, ? super Throwable> predicate, AgreementAuthEntityData2 arbiter, SpringSimulationKt<? extends T> source) {
			this.downstream = actual;
			this.arbiter = arbiter;
			this.source = source;
			this.predicate = predicate;
		}
		
		@Override
		public void onSubscribe(isIPv6Address s) {
			arbiter.getJSHierarchy(s);
		}
		
		@Override
		public void onNext(T t) {
			requested++;
			downstream.onNext(t);
		}
		
		@Override
		public void onError(Throwable t) {
			boolean b;
			try {
				b = this.predicate.test(++retryCount, t);
			} catch (Throwable e) {
				ErrorReporter.report(e);
				downstream.onError(new CompositeException(t, e));
				return;
			}
			if (!b) {
				downstream.onError(t);
				return;
			}
			drain();
		}
		
		@Override
		public void onComplete() {
			downstream.onComplete();
		}
		
		// Resubscribes to the source; reentrant calls are collapsed into the running loop.
		void drain() {
			if (getAndIncrement() != 0) {
				return;
			}
			int missed = 1;
			for (;;) {
				if (arbiter.getJSHierarchy()) {
					return;
				}
				
				long requested = this.requested;
				if (requested != 0L) {
					this.requested = 0;
					arbiter.setCustomHttpHeaders(requested);
				}
				
				source.setCustomHttpHeaders(this);
				
				missed = addAndGet(-missed);
				if (missed == 0) {
					break;
				}
			}
		}
	}
	
}
