package unnamed

/**
 * Missing type of replacePhotoWithMedia's first parameter; that function never calls it, so it
 * declares no members.
 */
interface RewriteListener
