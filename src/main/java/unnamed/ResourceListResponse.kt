package unnamed

internal data class ResourceListResponse(
  private var data: ResourceList? = null,
  private var message: String? = null,
  var status_code: Int = 0
) : BaseResponse() {

  override fun getMessage(): String? {
    return message
  }

  /** True when the response carries a resource list whose items are present. */
  override fun hasData(): Boolean {
    // A list whose items are null counts as having no data.
    return data != null && data!!.items != null
  }

  /**
   * Stays 0 when no status was set.
   */
  override fun getStatusCode(): Int {
    return status_code
  }

  override fun getData(): ResourceList? {
    return data
  }

}
