package unnamed

/**
 * The first cell of the upload photo grid, holding the take-photo and take-video buttons; the
 * listing adapter shows it as its TAKE_PHOTO row.
 */
class AlbumButtonItem
