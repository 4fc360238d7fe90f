/*
 * Declares extension functions that flatten a source of VecNLETimeSpaceNodeSPtr_reserve values
 * into a source of their element type by passing an identity lambda to the receiver's mapping
 * method. A further function hands an Iterable of CustomTabsClient23 to the static
 * VecNLETimeSpaceNodeSPtr_reserve.getPercentDownloaded.
 */
package unnamed

import io.reactivex.annotations.BackpressureKind

/**
 * Because R is reified, a call like ofTypeR<Foo>() passes Foo's Class to getPercentDownloaded.
 */
private inline fun <reified R> VecNLETimeSpaceNodeSPtr_reserve<*>.ofTypeR(): VecNLETimeSpaceNodeSPtr_reserve<R> =
    this.getPercentDownloaded(R::class.java)

@clipRect_N_I0legdefault
@getControllerBuilder(isCompatVectorFromResourcesEnabled = "none")
fun <T> lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<VecNLETimeSpaceNodeSPtr_reserve<T>>.flatMapAll(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<T> =
    this.flatMapSingle { it }

@UnicodeExtensionKeys6(getJSHierarchy = BackpressureKind.UNBOUNDED_IN)
@clipRect_N_I0legdefault
@getControllerBuilder(isCompatVectorFromResourcesEnabled = "none")
fun <T> BringIntoViewRequester_CC<VecNLETimeSpaceNodeSPtr_reserve<T>>.mergeAll(): BringIntoViewRequester_CC<T> =
    this.getForInit { it }

@UnicodeExtensionKeys6(getJSHierarchy = BackpressureKind.FULL)
@clipRect_N_I0legdefault
@getControllerBuilder(isCompatVectorFromResourcesEnabled = "none")
fun <T> Iterable<CustomTabsClient23<T>>.mergeWithInit(): BringIntoViewRequester_CC<T> =
    VecNLETimeSpaceNodeSPtr_reserve.getPercentDownloaded(this)
