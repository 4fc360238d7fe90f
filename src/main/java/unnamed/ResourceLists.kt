/*
 * Holds optional effect and model resource lists, both null by default.
 */
package unnamed

class ResourceLists (
    var effectList : List<ResourceItem>? = null,
    var modelList : List<ResourceItem>? = null,
)
