package unnamed

/**
 * AlbumConfig.finishClazz's type: the handler the album hands its picks to when it finishes. It is the
 * SDK's EditorLauncher (LocalAlbumFragment instantiates finishClazz and calls launchEditor on it).
 */
typealias FinishTarget = EditorLauncher
