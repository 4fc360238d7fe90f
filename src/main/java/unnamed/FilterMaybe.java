/*
 * Answers as a single Boolean whether any item of a flowable source passes a predicate: the first
 * match emits true and cancels the source, and completion without a match emits false. Errors from
 * the source or the predicate go downstream as the error, and fuseToFlowable offers the same test
 * as a flowable through AnyFlowable.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FilterMaybe<T> extends SingleBase<Boolean> implements FlowableFusible<Boolean>
{

	final FlowableSource<T> source;

	final ValuePredicate<? super T> predicate;


	public FilterMaybe( FlowableSource<T> source, ValuePredicate<? super T> predicate )
	{
		this.source = source;
		this.predicate = predicate;
	}


	@Override
	protected void subscribeActual( SingleResultObserver<? super Boolean> observer )
	{
		source.subscribe( new FilterObserver<T>( observer, predicate ) );
	}


	@Override
	public FlowableSource<Boolean> fuseToFlowable()
	{
		return RxHooks.onAssembly( new AnyFlowable( source, predicate ) );
	}

	static final class FilterObserver<T> implements ValueSubscriber<T>, DisposableHandle
	{

		final SingleResultObserver<? super Boolean> downstream;

		final ValuePredicate<? super T> predicate;

		SubscriptionHandle upstream;

		boolean done;


		FilterObserver( SingleResultObserver<? super Boolean> actual, ValuePredicate<? super T> predicate )
		{
			this.downstream = actual;
			this.predicate = predicate;
		}


		@Override
		public void onSubscribe( SubscriptionHandle s )
		{
			if ( SubscriptionHelper.validate( this.upstream, s ) )
			{
				this.upstream = s;

				downstream.onSubscribe( this );

				// Requests without limit, since items must be tested until one matches.
				s.request( Long.MAX_VALUE );
			}
		}


		@Override
		public void onNext( T t )
		{
			if ( done )
			{
				return;
			}

			boolean b;

			try
			{
				b = predicate.test( t );
			}
			catch ( Throwable e1 )
			{
				// A non-fatal predicate error cancels the source and ends the single through
				// onError, which sets done.
				FatalErrors.rethrowIfFatal( e1 );
				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;
				onError( e1 );
				return;
			}

			if ( b )
			{
				// done stops later items or completion from signalling a second result.
				done = true;

				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;

				downstream.onSuccess( true );
			}
		}


		@Override
		public void onError( Throwable t )
		{
			if ( done )
			{
				// An error that arrives after the result was sent goes to the global RxHooks
				// handler instead of downstream.
				RxHooks.onError( t );
			}
			else
			{
				done = true;
				upstream = SubscriptionHelper.CANCELLED;
				downstream.onError( t );
			}
		}


		@Override
		public void onComplete()
		{
			if ( !done )
			{
				done = true;
				upstream = SubscriptionHelper.CANCELLED;
				downstream.onSuccess( false );
			}
		}


		@Override
		public void dispose()
		{
			upstream.cancel();
			upstream = SubscriptionHelper.CANCELLED;
		}


		@Override
		public boolean isDisposed()
		{
			// upstream is replaced by the CANCELLED marker on dispose and on each terminal path,
			// so this also reads true after the result is sent.
			return upstream == SubscriptionHelper.CANCELLED;
		}
	}
}
