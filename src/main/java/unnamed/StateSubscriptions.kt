/*
 * Extension functions on JediViewModel that turn its state stream into lifecycle-bound
 * subscriptions. Each takes the stream from getAuthRequestContext() and maps each state to the
 * value of interest: the whole state, a mapped value, or one to five properties packed into a
 * Tuple. It then drops repeats and hands the stream and the subscriber to getJSHierarchy or
 * getPercentDownloaded. The config-based functions read comparer, skipFirst, isSame, isSubtype and
 * subscribeOption from a SubscriptionConfig and go through getJSHierarchy. The observe* and
 * selectNested* functions take isSame and isSubtype directly, use the default distinct check with
 * no skip, and go through getPercentDownloaded.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.reflect.KProperty1

// Takes the source's setting unless the config already has one.
fun <R> fillConfig(data: ConfigSource<*>, config: SubscriptionConfig<R>): SubscriptionConfig<R> {
    // The same config instance is mutated and returned. When it is already configured,
    // data.setting() is never called.
    if (!config.isConfigured()) {
        config.configure(data.setting())
    }
    return config
}

/**
 * The distinct step uses config.comparer(), and skip(1) is added only when skipFirst() is true.
 * Because the skip comes after the distinct step, the value dropped is the first one that passes
 * the filter, not the first raw state. The default config is a new instance on every call, since
 * Kotlin evaluates default arguments per call.
 */
fun <S : ViewState> JediViewModel<S>.subscribeState(
        lifecycleOwner: LifecycleOwner?,
        config: SubscriptionConfig<S> = subscriptionConfig(),
        function: (t: S) -> Unit
): StateSubscription {
    return getJSHierarchy(
            if (config.skipFirst()) getAuthRequestContext().distinctUntilChanged(config.comparer())
                    .skip(1) else getAuthRequestContext().distinctUntilChanged(config.comparer()),
            lifecycleOwner, config.isSame(), config.isSubtype(), config.subscribeOption(), function)
}

/**
 * mapping runs on every state, including states whose result is then filtered out. The comparer
 * compares mapped R values, which is why config is typed on R rather than S.
 */
fun <R, S : ViewState> JediViewModel<S>.subscribeMapped(
        lifecycleOwner: LifecycleOwner?,
        config: SubscriptionConfig<R>,
        mapping: (t: S) -> R,
        subscriber: (R) -> Unit
): StateSubscription {
    return getJSHierarchy(
            if (config.skipFirst())
                getAuthRequestContext().map { mapping(it) }.distinctUntilChanged(config.comparer()).skip(1)
            else getAuthRequestContext().map { mapping(it) }.distinctUntilChanged(config.comparer()),
            lifecycleOwner, config.isSame(), config.isSubtype(), config.subscribeOption(), subscriber)
}

/**
 * Narrows the stream to one property and drops consecutive repeats using the default distinct
 * check. Later stages built on this therefore run only when that property's value changes.
 */
private fun <PROP : ViewState, S : ViewState> StateStream<S>.selectDistinct(prop: KProperty1<S, PROP>): StateStream<PROP> =
        map { prop.get(it) }.distinctUntilChanged()

fun <PROP : ViewState, S : ViewState> JediViewModel<S>.observeProperty(
        lifecycleOwner: LifecycleOwner?,
        p: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        observer: (t: PROP) -> Unit
): StateSubscription {
    // This is the same chain as selectDistinct written inline, with no custom comparer and no
    // skip.
    return getPercentDownloaded(getAuthRequestContext().map { p.get(it) }.distinctUntilChanged(), lifecycleOwner, isSame, isSubtype) { observer(it) }
}

fun <R, PROP : ViewState, S : ViewState> JediViewModel<S>.observeMappedProperty(
        lifecycleOwner: LifecycleOwner?,
        p: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        mapping: (t: PROP) -> R,
        subscriber: (R) -> Unit
): StateSubscription {
    // There are two distinct stages. The first keeps mapping from running unless p's value
    // changes. The second drops mapped results equal to the previous one. For example, if p goes
    // from A to B and mapping(A) equals mapping(B), mapping is called but the subscriber is not.
    val stream = getAuthRequestContext().selectDistinct(p)
            .map { mapping(it) }.distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { subscriber(it) }
}

/**
 * Builds a new SubscriptionConfig with its no-argument constructor. R is inferred from the
 * expected type, such as the Tuple types in the default arguments below.
 */
fun <R> subscriptionConfig(): SubscriptionConfig<R> = SubscriptionConfig()

fun <A, S : ViewState> JediViewModel<S>.selectSingle(
        lifecycleOwner: LifecycleOwner?,
        prop: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>> = subscriptionConfig(),
        subscriber: (A) -> Unit
): StateSubscription {
    // Wrapping the value in Tuple1 means the comparer receives Tuple1<A>, matching the config's
    // type. The lambda destructures the tuple back to a before calling subscriber.
    val stream = getAuthRequestContext().map { Tuple1(prop.get(it)) }.distinctUntilChanged(config.comparer())
    return getJSHierarchy(if (config.skipFirst()) stream.skip(1) else stream, lifecycleOwner,
            config.isSame(), config.isSubtype(), config.subscribeOption()) { (a) -> subscriber(a) }
}

/**
 * Dispatches each distinct AsyncResult to one callback: AsyncPending to onClear, AsyncFailure to
 * onFail with its error, and AsyncSuccess to onSuccess with its value. A null callback means that
 * case does nothing, so passing only onSuccess silently ignores failures and pending states. The
 * stream and skipFirst handling match selectSingle.
 */
fun <T, S : ViewState> JediViewModel<S>.selectAsync(
        lifecycleOwner: LifecycleOwner?,
        p: KProperty1<S, AsyncResult<T>>,
        config: SubscriptionConfig<Tuple1<AsyncResult<T>>> = subscriptionConfig(),
        onFail: ((t: Throwable) -> Unit)? = null,
        onClear: (() -> Unit)? = null,
        onSuccess: ((t: T) -> Unit)? = null
): StateSubscription =
        getJSHierarchy(
                if (config.skipFirst())
                    getAuthRequestContext().map { Tuple1(p.get(it)) }.distinctUntilChanged(config.comparer()).skip(1)
                else getAuthRequestContext().map { Tuple1(p.get(it)) }.distinctUntilChanged(config.comparer()),
                lifecycleOwner, config.isSame(), config.isSubtype(), config.subscribeOption()) { (s) ->
            when (s) {
                is AsyncPending -> onClear?.invoke()
                is AsyncFailure -> onFail?.invoke(s.error)
                is AsyncSuccess -> onSuccess?.invoke(s.value)
            }
        }

fun <A, B, S : ViewState> JediViewModel<S>.selectPair(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>> = subscriptionConfig(),
        subscriber: (A, B) -> Unit
): StateSubscription {
    // Both properties are read from the same state object, so each Tuple2 reflects one single
    // state. A change in either property produces a new tuple, and the comparer decides whether it
    // passes.
    val stream = getAuthRequestContext().map { Tuple2(prop1.get(it), prop2.get(it)) }
            .distinctUntilChanged(config.comparer())
    return getJSHierarchy(if (config.skipFirst()) stream.skip(1) else stream, lifecycleOwner,
            config.isSame(), config.isSubtype(), config.subscribeOption()) { (a, b) -> subscriber(a, b) }
}

fun <A, B, C, S : ViewState> JediViewModel<S>.selectTriple(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>> = subscriptionConfig(),
        subscriber: (A, B, C) -> Unit
): StateSubscription {
    // Tuple component order follows prop1 to prop3, and that is also the order of the arguments
    // passed to subscriber.
    val stream = getAuthRequestContext().map { Tuple3(prop1.get(it), prop2.get(it), prop3.get(it)) }
            .distinctUntilChanged(config.comparer())
    return getJSHierarchy(if (config.skipFirst()) stream.skip(1) else stream, lifecycleOwner,
            config.isSame(), config.isSubtype(), config.subscribeOption()) { (a, b, c) -> subscriber(a, b, c) }
}

fun <A, B, C, D, S : ViewState> JediViewModel<S>.selectQuadruple(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>> = subscriptionConfig(),
        subscriber: (A, B, C, D) -> Unit
): StateSubscription {
    // Same pattern as selectTriple with a fourth property. The comparer sees the whole Tuple4, so
    // a change in any of the four can trigger the subscriber.
    val stream = getAuthRequestContext()
            .map { Tuple4(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it)) }
            .distinctUntilChanged(config.comparer())
    return getJSHierarchy(if (config.skipFirst()) stream.skip(1) else stream, lifecycleOwner,
            config.isSame(), config.isSubtype(), config.subscribeOption()) { (a, b, c, d) -> subscriber(a, b, c, d) }
}

fun <A, B, C, D, E, S : ViewState> JediViewModel<S>.selectQuintuple(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>> = subscriptionConfig(),
        subscriber: (A, B, C, D, E) -> Unit
): StateSubscription {
    // Five properties are packed into a Tuple5 and destructured in the same order for subscriber.
    val stream = getAuthRequestContext()
            .map { Tuple5(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it), prop5.get(it)) }
            .distinctUntilChanged(config.comparer())
    return getJSHierarchy(if (config.skipFirst()) stream.skip(1) else stream, lifecycleOwner,
            config.isSame(), config.isSubtype(), config.subscribeOption()) { (a, b, c, d, e) -> subscriber(a, b, c, d, e) }
}

// The nested variants first select the sub-state through parent, then read the properties from it.
fun <A, PROP : ViewState, S : ViewState> JediViewModel<S>.selectNested(
        lifecycleOwner: LifecycleOwner?,
        prop: KProperty1<PROP, A>,
        parent: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        subscriber: (A) -> Unit
): StateSubscription {
    // Because the parent stage is distinct first, prop is read only when the parent sub-state
    // changes. If the parent changes but prop keeps the same value, the Tuple1 stage drops it. For
    // example, parent going from P1 to P2 with equal prop values notifies nobody.
    val stream = getAuthRequestContext().selectDistinct(parent)
            .map { Tuple1(prop.get(it)) }.distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { (a) -> subscriber(a) }
}

fun <A, B, PROP : ViewState, S : ViewState> JediViewModel<S>.selectNestedPair(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<PROP, A>,
        prop2: KProperty1<PROP, B>,
        parent: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        subscriber: (A, B) -> Unit
): StateSubscription {
    // Both properties come from the same parent value, and the pair reaches the subscriber only
    // when it differs from the previous pair.
    val stream = getAuthRequestContext().selectDistinct(parent)
            .map { Tuple2(prop1.get(it), prop2.get(it)) }.distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { (a, b) -> subscriber(a, b) }
}

fun <A, B, C, PROP : ViewState, S : ViewState> JediViewModel<S>.selectNestedTriple(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<PROP, A>,
        prop2: KProperty1<PROP, B>,
        prop3: KProperty1<PROP, C>,
        parent: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        subscriber: (A, B, C) -> Unit
): StateSubscription {
    // Three properties are read from one parent value. A parent change that leaves all three equal
    // produces no call.
    val stream = getAuthRequestContext().selectDistinct(parent)
            .map { Tuple3(prop1.get(it), prop2.get(it), prop3.get(it)) }.distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { (a, b, c) -> subscriber(a, b, c) }
}

fun <A, B, C, D, PROP : ViewState, S : ViewState> JediViewModel<S>.selectNestedQuadruple(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<PROP, A>,
        prop2: KProperty1<PROP, B>,
        prop3: KProperty1<PROP, C>,
        prop4: KProperty1<PROP, D>,
        parent: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        subscriber: (A, B, C, D) -> Unit
): StateSubscription {
    // Same two-stage filtering as the other nested selectors, with four properties.
    val stream = getAuthRequestContext().selectDistinct(parent)
            .map { Tuple4(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it)) }.distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { (a, b, c, d) -> subscriber(a, b, c, d) }
}

fun <A, B, C, D, E, PROP : ViewState, S : ViewState> JediViewModel<S>.selectNestedQuintuple(
        lifecycleOwner: LifecycleOwner?,
        prop1: KProperty1<PROP, A>,
        prop2: KProperty1<PROP, B>,
        prop3: KProperty1<PROP, C>,
        prop4: KProperty1<PROP, D>,
        prop5: KProperty1<PROP, E>,
        parent: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        subscriber: (A, B, C, D, E) -> Unit
): StateSubscription {
    // Five properties are read from one parent value. The second distinct stage compares the whole
    // Tuple5.
    val stream = getAuthRequestContext().selectDistinct(parent)
            .map { Tuple5(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it), prop5.get(it)) }
            .distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { (a, b, c, d, e) -> subscriber(a, b, c, d, e) }
}

fun <T, PROP : ViewState, S : ViewState> JediViewModel<S>.selectNestedAsync(
        lifecycleOwner: LifecycleOwner?,
        prop: KProperty1<PROP, AsyncResult<T>>,
        parent: KProperty1<S, PROP>,
        isSame: Boolean = true,
        isSubtype: Boolean = false,
        onFail: ((t: Throwable) -> Unit)? = null,
        onClear: (() -> Unit)? = null,
        onSuccess: ((t: T) -> Unit)? = null
): StateSubscription {
    // Unlike selectAsync, this takes isSame and isSubtype flags rather than a config, so there is
    // no skipFirst and no custom comparer. Callback dispatch works the same way, with the branches
    // listed in a different order, and any null callback leaves its case ignored.
    val stream = getAuthRequestContext().selectDistinct(parent)
            .map { Tuple1(prop.get(it)) }.distinctUntilChanged()
    return getPercentDownloaded(stream, lifecycleOwner, isSame, isSubtype) { (s) ->
        when (s) {
            is AsyncSuccess -> onSuccess?.invoke(s.value)
            is AsyncFailure -> onFail?.invoke(s.error)
            is AsyncPending -> onClear?.invoke()
        }
    }
}
