/*
 * Casts the generic handler input to a NetRequest, executes it through the given networker and
 * turns any non-200 status into a NetException.
 */
package unnamed

import com.ss.ugc.effectplatform.exception.NetException

class NetworkResponseHandler : RequestHandler {

    override fun handle(inp: Any?): NetResponse? {
        return request(inp as NetRequest)
    }

    private val networker: Networker?

    constructor(networker: Networker?) {
        this.networker = networker
    }

    @Throws(NetException::class)
    fun request(request: NetRequest): NetResponse {
        // Fails with code 3 when no networker was supplied.
        var networker = this.networker

        if (networker == null) {
            throw NetException(3, "networker is null!")
        }

        var response = networker.execute(request)

        if(response.getStatusCode() != 200){
            throw NetException(response.getStatusCode(), response.getStatusMessage())
        }

        return response
    }
}
