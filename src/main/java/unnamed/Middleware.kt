/*
 * Lets code read, update and subscribe to one PROP part of a JediViewModel's state S. The part is
 * read from S with property and written back into S with reducer. Callers must call setOwner and
 * setProperty before anything else, because every other member reads the lateinit viewModel,
 * property, reducer or owner. Subscriptions go to StateSubscriptions with this.property appended,
 * so the selectors work on PROP and not on S. subscribeMapped turns a stream into AsyncLoading
 * followed by AsyncSuccess or AsyncFail values that are reduced into PROP, and it hands its handle
 * to track so the owner keeps it.
 */
package unnamed

import com.bytedance.jedi.arch.JediViewModel
import java.util.concurrent.Callable
import kotlin.reflect.KProperty1

@Deprecated("middleware no longer recommended for expansion, use NestedState instead")
open class Middleware<S : ViewState, PROP : ViewState>  {
    /**
     * Receives each handle passed to track; calling track before setOwner throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var owner: DisposableOwner

    lateinit var viewModel: JediViewModel<S>

    /**
     * Getter that picks PROP out of S; every read of the part and every StateSubscriptions call
     * here goes through it.
     */
    lateinit var property: KProperty1<S, PROP>

    /**
     * Turns a state and a new PROP into the state to store; setProp relies on it putting PROP
     * where property reads it.
     */
    private lateinit var reducer: (S, PROP) -> S 

    fun setOwner(owner: DisposableOwner, viewModel: JediViewModel<S>) {
        this.owner = owner
        this.viewModel = viewModel
    }

    /**
     * The pair must agree, for example property = S::child with reducer { s, p -> s.copy(child =
     * p) }.
     */
    fun setProperty(property: KProperty1<S, PROP>, reducer: (S, PROP) -> S) {
        this.property = property
        this.reducer = reducer
    }

    /**
     * Each callback gets the whole state and its PROP part, read with property from that same
     * state.
     */
    protected fun subscribe(action: (S, PROP) -> Unit) {
        viewModel.resizeBeatTrackingNum {
            action(it, property(it))
        }
    }

    /**
     * Hands the reducer over the whole S straight to the view model, without going through
     * property or reducer.
     */
    protected fun subscribe(reducer: (S) -> S) {
        viewModel.setCustomHttpHeaders(reducer)
    }

    protected fun subscribeProp(action: (PROP) -> Unit) {
        viewModel.resizeBeatTrackingNum {
            action(property(it))
        }
    }

    /**
     * The update is wrapped in an (S) -> S lambda, so PROP is read from the state that lambda
     * receives, not from a value captured now. Trace: with the part equal to 1 and update { it + 1
     * }, property gives 1, update gives 2, and reducer(it, 2) returns S with the part set to 2.
     */
    protected fun setProp(update: (PROP) -> PROP) {
        viewModel.setCustomHttpHeaders {
            reducer(it, update(property(it)))
        }
    }

    /**
     * Passes null as the lifecycle owner, true for lazy and false for waitingNewStateIfLazy, in
     * the positions the extension overloads fill from those parameters; the handle is returned,
     * not tracked.
     */
    protected fun observeProp(action: (PROP) -> Unit): SubscriptionHandle =
            StateSubscriptions.subscribe(viewModel, null, property, true, false, action)

    /**
     * Selectors read from PROP; this.property is appended last. The overloads with up to five
     * selectors differ only in arity.
     */
    protected fun <A> subscribeProp(property: KProperty1<PROP, A>, action: (A) -> Unit): SubscriptionHandle =
            StateSubscriptions.selectSubscribe(viewModel, null, property, this.property, true, false, action)

    protected fun <A, B> subscribeProp(property: KProperty1<PROP, A>
                             , property2: KProperty1<PROP, B>
                             , action: (A, B) -> Unit): SubscriptionHandle =
            StateSubscriptions.selectSubscribe(viewModel, null, property, property2, this.property, true, false, action)

    protected fun <A, B, C> subscribeProp(property: KProperty1<PROP, A>
                                , property2: KProperty1<PROP, B>
                                , property3: KProperty1<PROP, C>
                                , action: (A, B, C) -> Unit): SubscriptionHandle =
            StateSubscriptions.selectSubscribe(viewModel, null, property, property2, property3, this.property,
                    true, false, action)

    protected fun <A, B, C, D> subscribeProp(property: KProperty1<PROP, A>
                                   , property2: KProperty1<PROP, B>
                                   , property3: KProperty1<PROP, C>
                                   , property4: KProperty1<PROP, D>
                                   , action: (A, B, C, D) -> Unit): SubscriptionHandle =
            StateSubscriptions.selectSubscribe(viewModel, null, property, property2, property3, property4,
                    this.property, true, false, action)

    protected fun <A, B, C, D, E> subscribeProp(property: KProperty1<PROP, A>
                                      , property2: KProperty1<PROP, B>
                                      , property3: KProperty1<PROP, C>
                                      , property4: KProperty1<PROP, D>
                                      , property5: KProperty1<PROP, E>
                                      , action: (A, B, C, D, E) -> Unit): SubscriptionHandle =
            StateSubscriptions.selectSubscribe(viewModel, null, property, property2, property3, property4,
                    property5, this.property, true, false, action)

    /**
     * Each callback is optional and is passed on unchanged, null included.
     */
    protected fun <T> asyncSubscribe(property: KProperty1<PROP, AsyncResult<T>>,
                                     onError: ((Throwable) -> Unit)? = null,
                                     onComplete: (() -> Unit)? = null,
                                     onSuccess: ((T) -> Unit)? = null): SubscriptionHandle =
            StateSubscriptions.asyncSubscribe(viewModel, null, property, this.property, true, false,
                    onError, onComplete, onSuccess)

    /**
     * Converts the single to a stream and delegates with an identity mapper.
     */
    protected fun <T> subscribeMapped(source: SingleStream<T>,
                                      reducer: (PROP, AsyncResult<T>) -> PROP): SubscriptionHandle {
        val stream = source.toStream()
        return subscribeMapped(stream, { it }, reducer)
    }

    protected fun <T, V> subscribeMapped(source: SingleStream<T>,
                                         mapper: (T) -> V,
                                         reducer: (PROP, AsyncResult<V>) -> PROP): SubscriptionHandle {
        val stream = source.toStream()
        return subscribeMapped(stream, mapper, reducer)
    }

    fun subscribeMapped(source: CompletableStream,
                        reducer: (PROP, AsyncResult<Unit>) -> PROP): SubscriptionHandle {
        // An empty Callable makes completion emit Unit, so the reducer sees AsyncSuccess(Unit) on
        // completion or AsyncFail on error.
        val single = source.toSingleStream(Callable { })
        return subscribeMapped(single, reducer)
    }

    /**
     * Identity mapper, so the reducer gets the emitted values as they are.
     */
    protected fun <T> subscribeMapped(source: DataStream<T>,
                                      reducer: (PROP, AsyncResult<T>) -> PROP): SubscriptionHandle =
            subscribeMapped(source, { it }, reducer)

    /**
     * The reducer runs once with AsyncLoading before the subscription starts, then once for each
     * result.
     */
    protected fun <T, V> subscribeMapped(source: DataStream<T>,
                               mapper: (T) -> V,
                               reducer: (PROP, AsyncResult<V>) -> PROP): SubscriptionHandle {

        // Remember the calling thread so that an upstream emitting synchronously on it can be detected.
        val checkThread = !ArchConfig.current.allowSameThreadUpstream()
        // Null when the check is off; the comparison below then short-circuits on checkThread.
        val currentThread: Thread? = if (checkThread) {
            Thread.currentThread()
        } else {
            null
        }

        // Written before subscribing, so loading comes first even when the source emits or fails
        // at once.
        setProp { reducer(it, AsyncLoading()) }

        // onErrorReturn turns an error into a final AsyncFail value, so the subscriber lambda
        // handles errors like values. Example: a source emitting 3 and then failing with e gives
        // reducer calls with AsyncLoading, AsyncSuccess(mapper(3)) and AsyncFail(e), in that
        // order.
        return track(source
                .map<AsyncResult<V>> { AsyncSuccess(mapper(it)) }
                .onErrorReturn { AsyncFail(it) }
                .subscribe { result ->
                    if (checkThread && currentThread == Thread.currentThread()) {
                        // Raised inside the subscriber when a result arrives on the thread that
                        // called subscribeMapped.
                        throw IllegalStateException("you need schedule upstream to another thread")
                    }
                    // Each result goes through setProp, so it is merged into the slice of whatever
                    // state the view model passes at that time.
                    setProp { reducer(it, result) }
                })
    }

    /**
     * Needs setOwner first; the same handle is returned so callers can keep using it.
     */
    protected fun track(handle: SubscriptionHandle): SubscriptionHandle {
        owner.addDisposable(handle)
        return handle
    }

    /**
     * holder() is captured once; on each update the receiver is fetched again and the action is
     * skipped when it is null. The lifecycle owner comes from ownerHolder().
     */
    fun <RECEIVER : SubscriberReceiver> SubscriberInfo<out RECEIVER>.subscribe(
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            action: (RECEIVER, PROP) -> Unit): SubscriptionHandle {

        val receiverHolder = holder()
        return StateSubscriptions.subscribe(viewModel,
                ownerHolder().lifecycleOwner(),
                this@Middleware.property, lazy, waitingNewStateIfLazy) { prop ->
            receiverHolder.receiver()?.let { action(it, prop) }
        }
    }

    /**
     * Same receiver handling as subscribe, with one selector on PROP; the overloads below add
     * selectors up to five.
     */
    fun <RECEIVER : SubscriberReceiver, A> SubscriberInfo<out RECEIVER>.selectSubscribe(
            property: KProperty1<PROP, A>,
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            action: (RECEIVER, A) -> Unit): SubscriptionHandle {

        val receiverHolder = holder()
        return StateSubscriptions.selectSubscribe(viewModel,
                ownerHolder().lifecycleOwner(),
                property,
                this@Middleware.property,
                lazy, waitingNewStateIfLazy) { a ->
            receiverHolder.receiver()?.let { action(it, a) }
        }
    }

    fun <RECEIVER : SubscriberReceiver, A, B> SubscriberInfo<out RECEIVER>.selectSubscribe(
            property: KProperty1<PROP, A>,
            property2: KProperty1<PROP, B>,
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            action: (RECEIVER, A, B) -> Unit): SubscriptionHandle {

        val receiverHolder = holder()
        return StateSubscriptions.selectSubscribe(viewModel,
                ownerHolder().lifecycleOwner(),
                property, property2,
                this@Middleware.property,
                lazy, waitingNewStateIfLazy) { a, b ->
            receiverHolder.receiver()?.let { action(it, a, b) }
        }
    }

    fun <RECEIVER : SubscriberReceiver, A, B, C> SubscriberInfo<out RECEIVER>.selectSubscribe(
            property: KProperty1<PROP, A>,
            property2: KProperty1<PROP, B>,
            property3: KProperty1<PROP, C>,
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            action: (RECEIVER, A, B, C) -> Unit): SubscriptionHandle {

        val receiverHolder = holder()
        return StateSubscriptions.selectSubscribe(viewModel,
                ownerHolder().lifecycleOwner(),
                property, property2, property3,
                this@Middleware.property,
                lazy, waitingNewStateIfLazy) { a, b, c ->
            receiverHolder.receiver()?.let { action(it, a, b, c) }
        }
    }

    fun <RECEIVER : SubscriberReceiver, A, B, C, D> SubscriberInfo<out RECEIVER>.selectSubscribe(
            property: KProperty1<PROP, A>,
            property2: KProperty1<PROP, B>,
            property3: KProperty1<PROP, C>,
            property4: KProperty1<PROP, D>,
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            action: (RECEIVER, A, B, C, D) -> Unit): SubscriptionHandle {

        val receiverHolder = holder()
        return StateSubscriptions.selectSubscribe(viewModel,
                ownerHolder().lifecycleOwner(),
                property, property2, property3, property4,
                this@Middleware.property,
                lazy, waitingNewStateIfLazy) { a, b, c, d ->
            receiverHolder.receiver()?.let { action(it, a, b, c, d) }
        }
    }

    fun <RECEIVER : SubscriberReceiver, A, B, C, D, E> SubscriberInfo<out RECEIVER>.selectSubscribe(
            property: KProperty1<PROP, A>,
            property2: KProperty1<PROP, B>,
            property3: KProperty1<PROP, C>,
            property4: KProperty1<PROP, D>,
            property5: KProperty1<PROP, E>,
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            action: (RECEIVER, A, B, C, D, E) -> Unit): SubscriptionHandle {

        val receiverHolder = holder()
        return StateSubscriptions.selectSubscribe(viewModel,
                ownerHolder().lifecycleOwner(),
                property, property2, property3, property4, property5,
                this@Middleware.property,
                lazy, waitingNewStateIfLazy) { a, b, c, d, e ->
            receiverHolder.receiver()?.let { action(it, a, b, c, d, e) }
        }
    }

    /**
     * Each non-null callback is wrapped so that it looks up the receiver when it fires and drops
     * the call when there is none; null callbacks are passed as null.
     */
    fun <RECEIVER : SubscriberReceiver, T> SubscriberInfo<out RECEIVER>.asyncSubscribe(
            asyncProp: KProperty1<PROP, AsyncResult<T>>,
            lazy: Boolean = defaultLazy(),
            waitingNewStateIfLazy: Boolean = false,
            onError: ((RECEIVER, Throwable) -> Unit)? = null,
            onComplete: ((RECEIVER) -> Unit)? = null,
            onNext: ((RECEIVER, T) -> Unit)? = null): SubscriptionHandle {
        val receiverHolder = holder()
        return StateSubscriptions.asyncSubscribe(viewModel,
                ownerHolder().lifecycleOwner(), asyncProp, this@Middleware.property,
                lazy, waitingNewStateIfLazy,
                if (onError != null) {
                    { t: Throwable ->
                        val receiver = receiverHolder.receiver()
                        if (receiver != null) onError(receiver, t)
                    }
                } else null,
                if (onComplete != null) {
                    {
                        val receiver = receiverHolder.receiver()
                        if (receiver != null) onComplete(receiver)
                    }
                } else null,
                if (onNext != null) {
                    { next: T ->
                        val receiver = receiverHolder.receiver()
                        if (receiver != null) onNext(receiver, next)
                    }
                } else null
        )
    }


}
