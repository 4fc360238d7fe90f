/*
 * Bundles a photo's url, name and integer id with its PhotoModel. All four values are read-only
 * and are fixed by the single constructor.
 */
package unnamed

import com.norvitix.android.network.models.PhotoModel

class PhotoEntry {
    val photoModel: PhotoModel
    val url: String
    val name: String
    val photoId: Int

    constructor(
        url: String,
        name: String,
        photoId: Int,
        photoModel: PhotoModel
    ) {
        this.url = url
        this.name = name
        this.photoId = photoId
        this.photoModel = photoModel
    }
}
