/*
 * Switches to the IO dispatcher and returns a lazily decoded sequence of JSON elements read from
 * the channel's input stream, using the serializer looked up for the element type of strategy.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

@OptIn(ExperimentalSerializationApi::class)
suspend fun decodeJsonSequence(
    json: Json,
    source: ContentChannel,
    strategy: TypeDescriptor
): Sequence<Any?> = withContext(Dispatchers.IO) {
    json.decodeToSequence(
        stream = source.inputStream(),
        deserializer = SerializerLookup.serializerFor(json.serializersModule, elementTypeOf(strategy)),
    )
}
