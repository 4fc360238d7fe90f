/*
 * Models an operation outcome as a serializable sealed type: Success carries a value, and Failure
 * carries a numeric code, a message, optional context text and an optional string map. Companion
 * extensions turn HeadlessError, MhdErrorCode and Kotlin Result values into this type. A Result
 * can first pass through guardNonZeroMhdResult, so that a non-zero MhdResult error code becomes an
 * MhdRuntimeException, which wrapToResponse then maps to a Failure. A Failure is refined by
 * copying it with withContextual or withExtra.
 */
package com.peltero.sdk.headless.model

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.MineHades.MhdResult
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Serializable outcome of an operation: either a [Success] holding a value or a [Failure] holding an error code and message.
 *
 * Also see [guardNonZeroMhdResult] implementation
 */
@Serializable
sealed class WrappedResult<out T> {

    @Serializable
    data class Success<T>(@Polymorphic val value: T) : WrappedResult<T>()

    @Serializable
    data class Failure(
        val code: Int,
        val message: String,
        val contextual: String? = null,
        val extra: Map<String, String>? = null
    ) : WrappedResult<Nothing>() {

        // Failure helper

        constructor(ex: MhdRuntimeException, overrideCode: HeadlessError? = null) : this(
            code = overrideCode?.code ?: ex.getmErrorCode(),
            message = overrideCode?.message ?: ex.message.toString(),
            contextual = ex.toString()
        )

        /**
         * A given override supplies both the code and the message, but contextual always keeps
         * ex.toString().
         */
        constructor(ex: Exception, overrideCode: HeadlessError? = null) : this(
            code = overrideCode?.code ?: HeadlessError.OtherSourceException.code,
            message = overrideCode?.message ?: ex.message.toString(),
            contextual = ex.toString()
        )

        constructor(
            headlessError: HeadlessError,
            contextual: String? = null
        ) : this(code = headlessError.code, message = headlessError.message, contextual = contextual)

    }

    companion object {

        internal fun HeadlessError.wrapToResponse(ctxMessage: String? = null): Failure =
            Failure(this.code, this.message, ctxMessage)

        internal fun MhdErrorCode.wrapToResponse(): Failure =
            Failure(this.code, this.msg)

        /**
         * The MhdRuntimeException branch comes before the Exception branch so that its constructor
         * reads the exception's own error code. Throwables that are not Exceptions fall to
         * OtherSourceError and ignore overrideCode.
         */
        internal fun <T> Result<T>.wrapToResponse(overrideCode: HeadlessError? = null): WrappedResult<T> {
            val e = this.exceptionOrNull()
            return when {
                e == null -> Success(this.getOrThrow())
                e is MhdRuntimeException -> Failure(e, overrideCode)
                e is Exception -> Failure(e, overrideCode)
                else -> Failure(
                    HeadlessError.OtherSourceError.code, e.message.toString(), e.toString()
                )
            }
        }

        /**
         * A success value with errorcode 0 passes through unchanged. Any other errorcode throws
         * MhdRuntimeException, which mapCatching turns into a failed Result. A value that is not
         * an MhdResult also fails here, through the cast.
         */
        internal fun <T> Result<T>.guardNonZeroMhdResult(): Result<T> =
            mapCatching {
                (it as MhdResult<*>).run {
                    this.takeIf { result -> result.errorcode == 0 } ?: throw MhdRuntimeException(
                        this.errorcode, this.errorMsg
                    )
                } as T // must align T at the top
            }

        internal fun Failure.withContextual(contextual: String): Failure = this.copy(contextual = contextual)

        internal fun Failure.withExtra(extra: Map<String, String>?): Failure = this.copy(extra = extra)
    }
}
