/*
 * Holds a response made of a string list, a message and a status code, and exposes them through
 * the BaseResponse accessors.
 */
package unnamed

data class NestedRecyclerViewparentHelper2(
    var data: List<String>?=null,
    var message: String?=null,
    var status_code: Int=0,
):BaseResponse(){
    fun dataList() = data
    override fun responseData(): Any? {
        return dataList()
    }

    /**
     * Reports valid whatever the status code or data.
     */
    override fun isValid(): Boolean {
        return true
    }

    override fun responseMessage(): String? {
        return message
    }

    override fun responseCode(): Int {
        return status_code
    }

    override fun toString(): String {
        return "ModfifyFavoriteResponse(data=$data, message=$message, status_code=$status_code)"
    }
}
