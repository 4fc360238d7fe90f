/*
 * Lets a component subscribe to a JediViewModel's whole state, or to one to five selected
 * properties of it, and receive each update together with a receiver looked up when the update is
 * delivered. Every subscribe variant fetches the ReceiverProvider and the owner once when called.
 * It wraps the caller's scheduler with bindScheduler, passing this subscriber, and hands a lambda
 * to subscribeState or subscribeSelect, returning the resulting Unsubscribable to the caller. On
 * each emission the lambda asks the provider for a receiver and drops the update if it gets null.
 * The withState and withProperties overloads instead read current state synchronously and return
 * whatever their transform computes.
 */
package unnamed

import com.bytedance.jedi.arch.JediViewModel
import kotlin.reflect.KProperty1

/**
 * RECEIVER is the type handed to every subscription callback; implementers must supply
 * receiverProvider and ownerHolder, while every other member here has a default body.
 */
interface StateSubscriber<RECEIVER : Receiver> {


    /**
     * StateSubscriber 需要指定一个 ReceiverProvider，这个 ReceiverProvider 能够返回一个 Receiver
     *
     * 订阅方法调用时，需要拿到 Receiver，通过 Receiver 保证结果在正确的时候回调到正确的组件
     */
    fun receiverProvider(): ReceiverProvider<RECEIVER>

    /**
     * Its owner() is read once inside each subscribe call, so the owner passed along is the one
     * current at the moment of subscribing, not at each emission.
     */
    fun ownerHolder(): OwnerHolder

    /**
     * Defaults to true and may be overridden; the subscriber itself, not this flag, is what each
     * subscription passes to bindScheduler.
     */
    fun isEnabled(): Boolean = true

    /**
     * Delivers the whole state S on every emission from subscribeState. If provider.receiver()
     * returns null when a state arrives, onNext is skipped for that state only, and later states
     * still try to resolve a receiver again.
     */
    fun <S : State> JediViewModel<S>.subscribe(
            scheduler: Scheduler<S> = defaultScheduler(),
            onNext: (receiver: RECEIVER, state: S) -> Unit
    ): Unsubscribable {
        // Captured once so every emission reuses this same provider; only receiver() is called
        // again per emission.
        val provider = receiverProvider()
        return subscribeState(this, ownerHolder().owner(), bindScheduler(this@StateSubscriber, scheduler)) { state: S ->
            provider.receiver()?.let { onNext(it, state) }
        }
    }

    /**
     * Selects a single property; the callback gets just that value, and the scheduler is typed
     * over Tuple1 of it.
     */
    fun <S : State, A> JediViewModel<S>.selectSubscribe(
            property: KProperty1<S, A>,
            scheduler: Scheduler<Tuple1<A>> = defaultScheduler(),
            onNext: (receiver: RECEIVER, v1: A) -> Unit
    ): Unsubscribable {
        val provider = receiverProvider()
        return subscribeSelect(this, ownerHolder().owner(), property, bindScheduler(this@StateSubscriber, scheduler)) { v1: A ->
            provider.receiver()?.let { onNext(it, v1) }
        }
    }

    /**
     * All three callbacks are optional: a null callback means that phase is ignored, and the
     * receiver is resolved only when a matching callback exists. An Async value that is none of
     * Loading, Fail or Success reaches no branch and triggers nothing.
     */
    fun <S : State, T> JediViewModel<S>.asyncSubscribe(
            property: KProperty1<S, Async<T>>,
            scheduler: Scheduler<Tuple1<Async<T>>> = defaultScheduler(),
            onFail: ((receiver: RECEIVER, Throwable) -> Unit)? = null,
            onLoading: ((receiver: RECEIVER) -> Unit)? = null,
            onSuccess: ((receiver: RECEIVER, T) -> Unit)? = null
    ): Unsubscribable {
        val provider = receiverProvider()
        // Fail passes async.error() and Success passes async.value() to the callback, so callers
        // never unwrap the Async themselves.
        return subscribeSelect(this, ownerHolder().owner(), property, bindScheduler(this@StateSubscriber, scheduler)) { async: Async<T> ->
            // Dispatch to the callback matching the current async state
            when (async) {
                is Loading -> onLoading?.let { callback -> provider.receiver()?.let { callback(it) } }
                is Fail -> onFail?.let { callback -> provider.receiver()?.let { callback(it, async.error()) } }
                is Success -> onSuccess?.let { callback -> provider.receiver()?.let { callback(it, async.value()) } }
            }
        }
    }

    /**
     * The two-to-five-property overloads repeat the one-property pattern; values reach onNext in
     * the same order as the properties are passed, and the scheduler's TupleN type must match that
     * count and order.
     */
    fun <S : State, A, B> JediViewModel<S>.selectSubscribe(
            property1: KProperty1<S, A>,
            property2: KProperty1<S, B>,
            scheduler: Scheduler<Tuple2<A, B>> = defaultScheduler(),
            onNext: (receiver: RECEIVER, v1: A, v2: B) -> Unit
    ): Unsubscribable {
        val provider = receiverProvider()
        return subscribeSelect(this, ownerHolder().owner(), property1, property2, bindScheduler(this@StateSubscriber, scheduler)) { v1: A, v2: B ->
            provider.receiver()?.let { onNext(it, v1, v2) }
        }
    }

    fun <S : State, A, B, C> JediViewModel<S>.selectSubscribe(
            property1: KProperty1<S, A>,
            property2: KProperty1<S, B>,
            property3: KProperty1<S, C>,
            scheduler: Scheduler<Tuple3<A, B, C>> = defaultScheduler(),
            onNext: (receiver: RECEIVER, v1: A, v2: B, v3: C) -> Unit
    ): Unsubscribable {
        val provider = receiverProvider()
        return subscribeSelect(this, ownerHolder().owner(), property1, property2, property3, bindScheduler(this@StateSubscriber, scheduler)) { v1: A, v2: B, v3: C ->
            provider.receiver()?.let { onNext(it, v1, v2, v3) }
        }
    }

    fun <S : State, A, B, C, D> JediViewModel<S>.selectSubscribe(
            property1: KProperty1<S, A>,
            property2: KProperty1<S, B>,
            property3: KProperty1<S, C>,
            property4: KProperty1<S, D>,
            scheduler: Scheduler<Tuple4<A, B, C, D>> = defaultScheduler(),
            onNext: (receiver: RECEIVER, v1: A, v2: B, v3: C, v4: D) -> Unit
    ): Unsubscribable {
        val provider = receiverProvider()
        return subscribeSelect(this, ownerHolder().owner(), property1, property2, property3, property4, bindScheduler(this@StateSubscriber, scheduler)) { v1: A, v2: B, v3: C, v4: D ->
            provider.receiver()?.let { onNext(it, v1, v2, v3, v4) }
        }
    }

    /**
     * Five properties is the largest arity this interface offers for selectSubscribe.
     */
    fun <S : State, A, B, C, D, E> JediViewModel<S>.selectSubscribe(
            property1: KProperty1<S, A>,
            property2: KProperty1<S, B>,
            property3: KProperty1<S, C>,
            property4: KProperty1<S, D>,
            property5: KProperty1<S, E>,
            scheduler: Scheduler<Tuple5<A, B, C, D, E>> = defaultScheduler(),
            onNext: (receiver: RECEIVER, v1: A, v2: B, v3: C, v4: D, v5: E) -> Unit
    ): Unsubscribable {
        val provider = receiverProvider()
        return subscribeSelect(this, ownerHolder().owner(), property1, property2, property3, property4, property5, bindScheduler(this@StateSubscriber, scheduler)) { v1: A, v2: B, v3: C, v4: D, v5: E ->
            provider.receiver()?.let { onNext(it, v1, v2, v3, v4, v5) }
        }
    }
    /**
     * Reads the model's state once through isCompatVectorFromResourcesEnabled() and returns
     * transform's result directly; no subscription is made, so later state changes are not seen
     * and the returned value R is a one-time snapshot.
     */
    fun <VM : JediViewModel<S>, S : State, R> withState(
        model: VM,
        transform: S.() -> R
    ) = transform(model.isCompatVectorFromResourcesEnabled())

    /**
     * Each model's state is read separately in argument order, model1 first, so the values passed
     * to transform are independent reads rather than one combined snapshot across models.
     */
    fun <VM1 : JediViewModel<S1>,
            S1 : State,
            VM2 : JediViewModel<S2>,
            S2 : State,
            R,> withState(
        model1: VM1,
        model2: VM2,
        transform: (S1, S2) -> R
    ) = transform(
        model1.isCompatVectorFromResourcesEnabled(),
        model2.isCompatVectorFromResourcesEnabled()
    )

    fun <
            VM1 : JediViewModel<S1>,
            S1 : State,
            VM2 : JediViewModel<S2>,
            S2 : State,
            VM3 : JediViewModel<S3>,
            S3 : State,
            R,> withState(
        model1: VM1,
        model2: VM2,
        model3: VM3,
        transform: (S1, S2, S3) -> R
    ) = transform(
        model1.isCompatVectorFromResourcesEnabled(),
        model2.isCompatVectorFromResourcesEnabled(),
        model3.isCompatVectorFromResourcesEnabled()
    )

    fun <
            VM1 : JediViewModel<S1>,
            S1 : State,
            VM2 : JediViewModel<S2>,
            S2 : State,
            VM3 : JediViewModel<S3>,
            S3 : State,
            VM4 : JediViewModel<S4>,
            S4 : State,
            R,> withState(
        model1: VM1,
        model2: VM2,
        model3: VM3,
        model4: VM4,
        transform: (S1, S2, S3, S4) -> R
    ) = transform(
        model1.isCompatVectorFromResourcesEnabled(),
        model2.isCompatVectorFromResourcesEnabled(),
        model3.isCompatVectorFromResourcesEnabled(),
        model4.isCompatVectorFromResourcesEnabled()
    )

    /**
     * Five models is the largest arity here; the pattern is otherwise identical to the smaller
     * overloads.
     */
    fun <
            VM1 : JediViewModel<S1>,
            S1 : State,
            VM2 : JediViewModel<S2>,
            S2 : State,
            VM3 : JediViewModel<S3>,
            S3 : State,
            VM4 : JediViewModel<S4>,
            S4 : State,
            VM5 : JediViewModel<S5>,
            S5 : State,
            R,> withState(
        model1: VM1,
        model2: VM2,
        model3: VM3,
        model4: VM4,
        model5: VM5,
        transform: (S1, S2, S3, S4, S5) -> R
    ) = transform(
        model1.isCompatVectorFromResourcesEnabled(),
        model2.isCompatVectorFromResourcesEnabled(),
        model3.isCompatVectorFromResourcesEnabled(),
        model4.isCompatVectorFromResourcesEnabled(),
        model5.isCompatVectorFromResourcesEnabled()
    )

    /**
     * Takes the property's view model, reads its state, applies the property's selector to that
     * state and passes the selected PROP1 to transform. For example, a selector that picks a
     * nested State out of S1 makes that nested value transform's argument. PROP1 is bounded to
     * State, so selectors must yield a State.
     */
    fun <M1 : ViewModelProperty<S1, PROP1>, PROP1 : State, S1 : State, R> withProperties(
        p1: ViewModelProperty<S1, PROP1>,
        transform: (PROP1) -> R
    ) = transform(p1.selector().invoke(p1.viewModel().isCompatVectorFromResourcesEnabled()))

    /**
     * Each property is resolved independently, p1 before p2, each through its own viewModel() and
     * selector(), so the two may come from different view models.
     */
    fun <
            M1 : ViewModelProperty<S1, PROP1>,
            PROP1 : State,
            S1 : State,
            M2 : ViewModelProperty<S2, PROP2>,
            PROP2 : State,
            S2 : State,
            R,> withProperties(
        p1: ViewModelProperty<S1, PROP1>,
        p2: ViewModelProperty<S2, PROP2>,
        transform: (PROP1, PROP2) -> R
    ) = transform(
        p1.selector().invoke(p1.viewModel().isCompatVectorFromResourcesEnabled()),
        p2.selector().invoke(p2.viewModel().isCompatVectorFromResourcesEnabled())
    )

    fun <
            M1 : ViewModelProperty<S1, PROP1>,
            PROP1 : State,
            S1 : State,
            M2 : ViewModelProperty<S2, PROP2>,
            PROP2 : State,
            S2 : State,
            M3 : ViewModelProperty<S3, PROP3>,
            PROP3 : State,
            S3 : State,
            R,> withProperties(
        p1: ViewModelProperty<S1, PROP1>,
        p2: ViewModelProperty<S2, PROP2>,
        p3: ViewModelProperty<S3, PROP3>,
        transform: (PROP1, PROP2, PROP3) -> R
    ) = transform(
        p1.selector().invoke(p1.viewModel().isCompatVectorFromResourcesEnabled()),
        p2.selector().invoke(p2.viewModel().isCompatVectorFromResourcesEnabled()),
        p3.selector().invoke(p3.viewModel().isCompatVectorFromResourcesEnabled())
    )

    fun <
            M1 : ViewModelProperty<S1, PROP1>,
            PROP1 : State,
            S1 : State,
            M2 : ViewModelProperty<S2, PROP2>,
            PROP2 : State,
            S2 : State,
            M3 : ViewModelProperty<S3, PROP3>,
            PROP3 : State,
            S3 : State,
            M4 : ViewModelProperty<S4, PROP4>,
            PROP4 : State,
            S4 : State,
            R,> withProperties(
        p1: ViewModelProperty<S1, PROP1>,
        p2: ViewModelProperty<S2, PROP2>,
        p3: ViewModelProperty<S3, PROP3>,
        p4: ViewModelProperty<S4, PROP4>,
        transform: (PROP1, PROP2, PROP3, PROP4) -> R
    ) = transform(
        p1.selector().invoke(p1.viewModel().isCompatVectorFromResourcesEnabled()),
        p2.selector().invoke(p2.viewModel().isCompatVectorFromResourcesEnabled()),
        p3.selector().invoke(p3.viewModel().isCompatVectorFromResourcesEnabled()),
        p4.selector().invoke(p4.viewModel().isCompatVectorFromResourcesEnabled())
    )

    /**
     * Five properties is the largest arity; like the others, it resolves p1 through p5 in order
     * and calls transform once with all five results.
     */
    fun <
            M1 : ViewModelProperty<S1, PROP1>,
            PROP1 : State,
            S1 : State,
            M2 : ViewModelProperty<S2, PROP2>,
            PROP2 : State,
            S2 : State,
            M3 : ViewModelProperty<S3, PROP3>,
            PROP3 : State,
            S3 : State,
            M4 : ViewModelProperty<S4, PROP4>,
            PROP4 : State,
            S4 : State,
            M5 : ViewModelProperty<S5, PROP5>,
            PROP5 : State,
            S5 : State,
            R,> withProperties(
        p1: ViewModelProperty<S1, PROP1>,
        p2: ViewModelProperty<S2, PROP2>,
        p3: ViewModelProperty<S3, PROP3>,
        p4: ViewModelProperty<S4, PROP4>,
        p5: ViewModelProperty<S5, PROP5>,
        transform: (PROP1, PROP2, PROP3, PROP4, PROP5) -> R
    ) = transform(
        p1.selector().invoke(p1.viewModel().isCompatVectorFromResourcesEnabled()),
        p2.selector().invoke(p2.viewModel().isCompatVectorFromResourcesEnabled()),
        p3.selector().invoke(p3.viewModel().isCompatVectorFromResourcesEnabled()),
        p4.selector().invoke(p4.viewModel().isCompatVectorFromResourcesEnabled()),
        p5.selector().invoke(p5.viewModel().isCompatVectorFromResourcesEnabled())
    )
}
