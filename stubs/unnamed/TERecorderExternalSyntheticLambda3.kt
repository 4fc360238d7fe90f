package unnamed

/**
 * Stand-in for the video editor SDK's missing TERecorderExternalSyntheticLambda3 (outside code, not
 * served by any registry): the callback of IResourceProvider.fetchResource (the renamer's name); no
 * caller brought in yet implements it, so it declares nothing.
 */
interface TERecorderExternalSyntheticLambda3
