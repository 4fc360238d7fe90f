/*
 * Copies a throwable, either through its own createCopy when it is a CopyableThrowable or by
 * reflectively calling one of its public constructors. Reflective results are cached per exception
 * class in a weak map behind a read/write lock, including a null-returning factory for classes
 * that cannot be copied. A class is refused when its instance-field count differs from
 * Throwable's. printException simply prints the stack trace.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CopyableThrowable

fun printException(exception: Throwable) {
    exception.printStackTrace()
}

/**
 * Attempts to copy the exception, either through [CopyableThrowable] or by calling one of the
 * exception's constructors reflectively.
 */
fun <E : Throwable> tryCopyException(exception: E, wrapException: Throwable): E? {
    if (exception is CopyableThrowable<*>) {
        return runCatching { exception.createCopy() as? E }.getOrNull()
    }

    // A cache hit, including a cached refusal, skips field counting and constructor scanning on
    // repeated calls.
    cacheLock.read { copyConstructorCache[exception::class.java] }?.let {
        return it(exception) as? E
    }

    // Classes that declare instance fields beyond Throwable's can't be copied faithfully.
    if (throwableFieldCount != exception::class.java.fieldCountOr(default = 0)) {
        cacheLock.write { copyConstructorCache[exception::class.java] = { null } }
        return null
    }

    // Constructors are tried from most to fewest parameters, so a class with both (String,
    // Throwable) and () constructors gets the two-argument one, which keeps message and cause.
    val factory = exception::class.java
        .constructors
        .sortedByDescending { it.parameterTypes.size }
        .firstNotNullOfOrNull { it.createExceptionFactory() }
    cacheLock.write { copyConstructorCache[exception::class.java] = factory ?: { null } }

    return factory?.invoke(exception) as? E
}

/**
 * If counting fails here the value is -1, while a failed count for the exception class gives 0, so
 * the two never match and the copy is refused.
 */
private val throwableFieldCount = Throwable::class.java.fieldCountOr(default = -1)
private val cacheLock = ReentrantReadWriteLock()
/**
 * WeakHashMap is not synchronized itself, so every access goes through cacheLock.
 */
private val copyConstructorCache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()

/**
 * Any exception thrown by the constructor or initCause becomes a null result instead of escaping.
 */
private inline fun safeFactory(crossinline factory: (Throwable) -> Throwable): (Throwable) -> Throwable? =
    { runCatching { factory(it) }.getOrNull() }

private fun Constructor<*>.createExceptionFactory(): ((Throwable) -> Throwable?)? {
    return when (parameterTypes.size) {
        // A no-argument copy loses the message and keeps the original only as its cause.
        0 -> safeFactory {
            (newInstance() as Throwable).apply { initCause(it) }
        }

        1 -> when (parameterTypes[0]) {
            Throwable::class.java -> safeFactory { newInstance(it) as Throwable }
            String::class.java -> safeFactory { (newInstance(it.message) as Throwable).apply { initCause(it) } }
            else -> null
        }

        2 -> when {
            parameterTypes[0] == String::class.java
                && parameterTypes[1] == Throwable::class.java -> {
                safeFactory { newInstance(it.message, it) as Throwable }
            }
            else -> null
        }

        else -> null
    }
}

// `kotlin` here resolves to the receiver's KClass, on which runCatching is then called.
private fun Class<*>.fieldCountOr(default: Int): Int = kotlin.runCatching { countInstanceFields() }.getOrDefault(default)

/**
 * Counts non-static declared fields across the class and every superclass.
 */
private fun Class<*>.countInstanceFields(): Int {
    var currentClass: Class<*>? = this
    var acc = 0
    while (currentClass != null) {
        acc += currentClass.declaredFields.count { !Modifier.isStatic(it.modifiers) }
        currentClass = currentClass.superclass
    }
    return acc
}
