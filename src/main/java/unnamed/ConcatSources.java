/*
 * Runs an array of completion sources one after another for a single observer, and subscribes to
 * the next source only after the previous one completes. The subscriber gives the observer a
 * replaceable disposable and swaps in each source's handle as it subscribes. An error goes
 * straight downstream and no further source is subscribed. When the last source completes,
 * downstream completes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatSources
extends HomeFeaturedOfferViewModel
{

	final PoiMapBaseFragment[] sources;

	public ConcatSources(PoiMapBaseFragment[] sourceArray) {
		this.sources = sourceArray;
	}

	@Override
	public void subscribeObserver(CompletionObserver observer) {
		ConcatSubscriber concatSubscriber = new ConcatSubscriber(observer, sources);
		// The arbiter reaches downstream before draining starts, so disposing it can stop the
		// sequence before the first subscription.
		observer.onSubscribe(concatSubscriber.arbiter);
		concatSubscriber.drain();
	}

	/**
	 * Subscribes to the sources one after another, moving on when the current one completes.
	 */
	static final class ConcatSubscriber extends AtomicInteger implements CompletionObserver {

		private static final long serialVersionUID = -7965400327305809232L;

		final CompletionObserver downstream;
		final ReplaceableDisposable arbiter;
		final PoiMapBaseFragment[] sources;

		 int index;

		ConcatSubscriber(CompletionObserver downstream, PoiMapBaseFragment[] sourceArray) {
			this.downstream = downstream;
			this.sources = sourceArray;
			this.arbiter = new ReplaceableDisposable();
		}

		@Override
		public void onSubscribe(DisposableHandle d) {
			arbiter.replace(d);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			drain();
		}

		void drain() {
			if (arbiter.isDisposed()) {
				return;
			}

			// The atomic count guards against reentry. A source that completes during subscribe
			// calls drain again, and that call only raises the count, so this loop repeats instead
			// of recursing.
			if (getAndIncrement() != 0) {
				return;
			}

			final PoiMapBaseFragment[] sourcesArray = sources;

			do {
				if (arbiter.isDisposed()) {
					return;
				}

				int idx = index;
				index = idx + 1;
				// With two sources, idx 0 and 1 subscribe them, and idx 2 equals the length, which
				// completes downstream.
				if (idx == sourcesArray.length) {
					downstream.onComplete();
					return;
				}

				sourcesArray[idx].subscribe(this);

			} while (decrementAndGet() != 0);
		}


	}


}
