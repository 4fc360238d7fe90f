package unnamed

/**
 * AlbumConfig's default finish handler: hands the picks back to the calling screen as the result and
 * finishes the album (SelectedMediaResultLauncher).
 */
typealias FinishActivity = SelectedMediaResultLauncher
