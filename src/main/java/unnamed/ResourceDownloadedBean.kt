/*
 * Pairs a resource bean with the local path of its downloaded file.
 */
package unnamed

data class ResourceDownloadedBean(
    var resourceBean: ResourceResponse.ResourceBean = ResourceResponse.ResourceBean(),
    var localFilePath: String = ""
)
