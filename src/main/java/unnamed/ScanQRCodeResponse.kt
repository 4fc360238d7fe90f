/*
 * Carries a scan response's payload, message and status code, returned through the base response's
 * overridden accessors.
 */
package unnamed

data class ScanQRCodeResponse(
    var data: DataNode? = null,
    var message: String? = null,
    var status_code: Int = 0
): BaseResponse() {
    public override fun data(): DataNode? {
        return data
    }

    public override fun message(): String? {
        return message
    }

    // Valid only when the payload carries an effect.
    public override fun isValid(): Boolean {
        return data?.effect != null
    }

    public override fun statusCode(): Int {
        return status_code
    }

    /**
     * Payload whose effect alone decides validity; url_prefix is only carried along.
     */
    public data class DataNode(
        var effect: Effect? = null,
        var url_prefix: List<String>? = null
    )
}
