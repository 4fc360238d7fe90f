/*
 * Wraps the recommended search words reply. It counts as valid whenever data is non-null, whatever
 * status_code holds.
 */
package unnamed

//封装数据：code，message，data
data class RecommendSearchWordsResponse(
    var data: SearchWordsData? = null,
    var status_code: Int = 0,
    var message: String? = null
) : BaseNetResponse() {

    override fun getResponse(): RecommendSearchWordsResponse = this

    override fun isValid() = data != null

    override fun getResponseMessage() = message

    override fun getStatusCode() = status_code

}
