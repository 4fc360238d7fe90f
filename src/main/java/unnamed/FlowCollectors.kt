/*
 * Wraps a Callback or an ItemList into a source and passes it, with this Controller and an
 * optional step block, to FlowResult.create.
 */
package unnamed

fun <K, V, REQ, RESP, K1, V1> Controller<K, V, REQ, RESP>.collectFromCallback(callback: Callback<K1, V1>, onStep: FlowResult.Step<K, RESP, K1, V1>.() -> Unit = {}) =
    FlowResult.create(this, callback.toSource(), onStep)

fun <K, V, REQ, RESP, K1, V1> Controller<K, V, REQ, RESP>.collectFromList(list: ItemList<K1, V1>, onStep: FlowResult.Step<K, RESP, K1, List<V1>>.() -> Unit = {}) =
    FlowResult.create(this, list.toListSource(), onStep)
