package unnamed

/** A screen the album may hand its picks to when it finishes (AlbumConfig.finishClazz). */
interface FinishTarget
