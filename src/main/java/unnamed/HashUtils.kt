package unnamed

import java.security.MessageDigest
import kotlin.text.Charsets
import kotlinx.coroutines.runBlocking

internal fun hash(bytes: ByteArray): ByteArray {

    val digest = MessageDigest.getInstance("SHA1")

    return digest.digest(bytes)
}

internal fun hashFunction(algorithm: String, transform: (String) -> String): (String) -> ByteArray {

    // Each call gets its own MessageDigest, so separate calls never share digest state.
    return { text -> computeHash(text, algorithm, transform) }
}

// The transformed text goes into the digest before the text itself.
private fun computeHash(text: String, algorithm: String, transform: (String) -> String): ByteArray {

    return MessageDigest.getInstance(algorithm).apply {

        update(transform(text).toByteArray(Charsets.UTF_8))
    }.digest(text.toByteArray(Charsets.UTF_8))
}

internal fun createDigest(algorithm: String): HashDigest {

    val instance = MessageDigest.getInstance(algorithm)

    return MessageDigestWrapper.wrap(MessageDigestWrapper.create(instance))
}

// Takes a ready value if one is queued, otherwise waits for the next one.
internal fun nextValue(): String {

    // tryReceive fails when the channel is empty or closed; getOrNull maps both cases to null.
    val value = ValueSource.channel().tryReceive().getOrNull()
    if (value != null) {
        return value
    }
    return receiveValueBlocking()
}

private fun receiveValueBlocking(): String {

    ValueSource.start()

    // Blocks the calling thread until a value arrives.
    return runBlocking {
        ValueSource.channel().receive()
    }
}
