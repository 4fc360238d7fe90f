/*
 * These extensions send and receive WebSocket data through the converter held by the application's
 * ConverterHolder plugin. The charset comes from the request headers, with the default used when
 * none is given. The reified overloads build a TypeInfo from T and call the TypeInfo versions.
 */
package unnamed

import io.ktor.serialization.WebsocketConverterNotFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

fun WebSocketSession.findConverter(): WebsocketContentConverter? = call.application.pluginOrNull(ConverterHolder)?.converter

@Suppress("UNCHECKED_CAST")
suspend fun WebSocketSession.sendSerialized(data: Any?, typeInfo: TypeInfo) {
    // If the plugin is not installed, no converter exists and sending fails with
    // WebsocketConverterNotFoundException.
    val converter = findConverter() ?: throw WebsocketConverterNotFoundException("No converter was found for websocket")
    sendWith(this, data, typeInfo, converter, call.request.headers.charsetOrDefault())
}

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> WebSocketSession.sendSerialized(data: T) {
    sendSerialized(data, createTypeInfo(typeOf<T>().javaType, T::class, null))
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> WebSocketSession.receiveDeserialized(typeInfo: TypeInfo): T {
    val converter = findConverter() ?: throw WebsocketConverterNotFoundException("No converter was found for websocket")
    // The converter's result is cast to T unchecked, so a type mismatch shows up only where the
    // value is used.
    return receiveWith(this, typeInfo, converter, call.request.headers.charsetOrDefault()) as T
}

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> WebSocketSession.receiveDeserialized(): T {
    return receiveDeserialized<T>(createTypeInfo(typeOf<T>().javaType, T::class, null))
}
