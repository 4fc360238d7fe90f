/*
 * Receives either a typed success response or a SimpleErrorModel failure; the contravariant type
 * parameter lets a handler for a supertype accept subtypes.
 */
package com.norvitix.mpsdk.callback

import com.norvitix.mpsdk.models.SimpleErrorModel

internal interface IResponseHandler<in SuccessResponseClass> {
    fun onSuccess(response: SuccessResponseClass)
    fun onFailure(error: SimpleErrorModel)
}
