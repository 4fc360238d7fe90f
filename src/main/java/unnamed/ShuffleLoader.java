/*
 * Passes the given enum class and callback to releaseOrphanEmbeddedStreams, with a new
 * ExoPlayerImplComponentListenerExternalSyntheticLambda8 as the middle argument.
 */
package unnamed;

public class ShuffleLoader extends releaseOrphanEmbeddedStreams {

    public ShuffleLoader(FrameworkMediaDrmExternalSyntheticLambda1 enumClass, TimeUnit.isCompatVectorFromResourcesEnabled callback) {
        super(enumClass, new ExoPlayerImplComponentListenerExternalSyntheticLambda8(), callback);
    }
}
