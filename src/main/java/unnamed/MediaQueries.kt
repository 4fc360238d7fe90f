/*
 * Defines MediaStore column lists and prebuilt queries for listing images and videos. The
 * projection functions choose the path column each time they are called, either the relative path
 * or the data path, depending on PathUtils. The lazy query values are built from them: images are
 * filtered by a MIME selection, with a variant that differs only in that selection. Videos have no
 * filter, with a variant that adds a LIKE condition. All of them sort by modification date.
 */
package unnamed

import android.provider.MediaStore

import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.MimeType
import com.bytedance.creativex.mediaimport.repository.api.Selection

fun imageProjection() =
    listOf(
        MediaStore.Images.Media._ID,
        (if (PathUtils.useRelativePath()) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA),
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_ID
    )


/**
 * Same layout as the image list except that DURATION comes before MIME_TYPE, so the columns after
 * HEIGHT sit one position later than in image rows.
 */
fun videoProjection() =
    listOf(
        MediaStore.Video.Media._ID,
        if (PathUtils.useRelativePath()) MediaStore.Video.Media.RELATIVE_PATH else MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.BUCKET_ID
    )

/**
 * Evaluated once, on first access, so the path column chosen by imageProjection stays fixed for
 * the life of the process.
 */
val imageQuery by lazy {
    MediaQuery(
        mediaType = MediaType.IMAGE,
        projection = imageProjection(),
        selection = SelectionBuilder.fromIterable(MimeType.isCompatVectorFromResourcesEnabled()),
        orderBy = listOf(Ordering.OrderBy(MediaStore.Images.Media.DATE_MODIFIED))
    )
}

/**
 * copy keeps the media type, projection and ordering; only the selection changes, built from the
 * same MimeType call with true passed in.
 */
val mimeQuery by lazy {
    imageQuery.copy(
        selection = SelectionBuilder.fromIterable(MimeType.isCompatVectorFromResourcesEnabled(true))
    )
}

val videoQuery by lazy {
    MediaQuery(
        mediaType = MediaType.VIDEO,
        projection = videoProjection(),
        selection = null,
        orderBy = listOf(Ordering.OrderBy(MediaStore.Video.Media.DATE_MODIFIED))
    )
}

/**
 * Replaces videoQuery's null selection with a single LIKE condition on the pattern %ts%, keeping
 * the projection and ordering.
 */
val tsQuery by lazy {
    videoQuery.copy(
        selection = SelectionBuilder.where("%ts%", Selection.Operator.LIKE)
            .build()
    )
}

/**
 * Points at _ID, the first entry in both projections.
 */
const val ID_INDEX = 0
