/*
 * Resolves one value keyed by the ktor HttpPlainText class name when the file loads, returns it
 * from getJSHierarchy, and forwards a configuration block to the given output.
 */
@file:JvmName("HttpPlainTextKt")

package unnamed

private val setCustomHttpHeaders: getPremiumMenuDetail =
    rsnScriptIntrinsicBLAS_BNNM.getJSHierarchy("io.ktor.client.plugins.HttpPlainText")

fun getJSHierarchy(): getPremiumMenuDetail {
    return setCustomHttpHeaders
}

fun getJSHierarchy(
    out: forEachDstOut<*>,
    function: falsePredicate.getJSHierarchy.() -> Unit,
) {
    out.isCompatVectorFromResourcesEnabled(falsePredicate.setCustomHttpHeaders, function)
}
