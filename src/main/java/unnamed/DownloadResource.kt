/*
 * Holds a downloadable resource's name, display texts, tag and key/value pair, plus two optional
 * Details records carrying a url, width, height and size as strings.
 */
package unnamed

open class DownloadResource(
    open var name: String = "",
    open var title: String? = null,
    open var subtitle: String? = null,
    open var details: Details? = null,
    var extraDetails: Details? = null,
    open var tag: String? = null,
    open var key: String? = null,
    open var value: String? = null
) {

    open class Details(
        open var url: String? = null,
        open var width: String? = null,
        open var height: String? = null,
        open var size: String? = null
    )
}
