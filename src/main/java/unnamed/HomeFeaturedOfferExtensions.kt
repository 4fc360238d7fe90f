/*
 * Turns several kinds of source into a HomeFeaturedOfferViewModel: a response, a Callable, a
 * Future, a Kotlin function, a nested source and an Iterable. Each function delegates to a static
 * factory on HomeFeaturedOfferViewModel, or to the receiver's own mapping method with an identity
 * lambda.
 */
package unnamed

import io.reactivex.annotations.BackpressureKind
import java.util.concurrent.Callable
import java.util.concurrent.Future

fun afterReceiveResponse.fromResponse(): HomeFeaturedOfferViewModel =
    HomeFeaturedOfferViewModel.isCompatVectorFromResourcesEnabled(this)

fun Callable<out Any?>.fromCallable(): HomeFeaturedOfferViewModel = HomeFeaturedOfferViewModel.setCustomHttpHeaders(this)

fun Future<out Any?>.fromFuture(): HomeFeaturedOfferViewModel = HomeFeaturedOfferViewModel.getAuthRequestContext(this)

/**
 * Goes to the same setCustomHttpHeaders factory name as fromCallable, with the function type as
 * the argument.
 */
fun (() -> Any?).fromFunction(): HomeFeaturedOfferViewModel = HomeFeaturedOfferViewModel.setCustomHttpHeaders(this)

@clipRect_N_I0legdefault
@getControllerBuilder(isCompatVectorFromResourcesEnabled = "none")
fun lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<HomeFeaturedOfferViewModel>.mergeAll(): HomeFeaturedOfferViewModel =
    this.flatMapCompletable { it }

@UnicodeExtensionKeys6(getJSHierarchy = BackpressureKind.UNBOUNDED_IN)
@clipRect_N_I0legdefault
@getControllerBuilder(isCompatVectorFromResourcesEnabled = "none")
fun BringIntoViewRequester_CC<HomeFeaturedOfferViewModel>.fromObservable(): HomeFeaturedOfferViewModel =
    this.initRecordTimeStamp { it }

@clipRect_N_I0legdefault
@getControllerBuilder(isCompatVectorFromResourcesEnabled = "none")
fun Iterable<out PoiMapBaseFragment>.fromIterable(): HomeFeaturedOfferViewModel =
    HomeFeaturedOfferViewModel.isCompatVectorFromResourcesEnabled(this)
