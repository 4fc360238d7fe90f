/*
 * Response model carrying a status code, message and optional Data payload mapping string keys to
 * H5ScrollChangedCallback lists.
 */
package unnamed

public final data class DownloadableModelResponse(
    public var data: DownloadableModelResponse.Data? = null,
    public override var message: String? = null,
    public override var status_code: Int = 0
) : TaskCompanionExternalSyntheticLambda5() {

    /**
     * Exposes the data payload through the inherited override, returning null when none was set.
     */
    override fun setCustomHttpHeaders(): Any? = this.data

    public final data class Data(var arithmetics: Map<String, List<H5ScrollChangedCallback>>? = null) {
    }
}
