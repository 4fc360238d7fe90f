package unnamed

/**
 * Stand-in for the video editor SDK's missing TERecorderExternalSyntheticLambda4 (outside code, not
 * served by any registry): the callback of IResourceProvider.fetchTextList (the renamer's name); no
 * caller brought in yet implements it, so it declares nothing.
 */
interface TERecorderExternalSyntheticLambda4<T>
