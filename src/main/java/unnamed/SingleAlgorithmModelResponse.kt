/*
 * Wraps a single ResponseData value in a mutable data class.
 */
package unnamed

data class SingleAlgorithmModelResponse(
    var data: ResponseData
)
