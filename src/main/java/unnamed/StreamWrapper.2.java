/*
 * Keeps one wrapped object and branches on its runtime type. Callers should test the kind first,
 * because the accessors cast without checking.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps either a {@link RequestBody} or an {@link InputTransformer}, which have no common supertype.
 */
public class StreamWrapper {
    private final Object wrapped;

    public boolean isOriginalRequest(){
        return wrapped instanceof RequestBody;
    }

    public boolean isFlvExtractor(){
        return wrapped instanceof OutputTarget;
    }

    /**
     * This throws ClassCastException if an InputTransformer is wrapped.
     */
    public byte[] getRequestBytes(){
        return ((RequestBody)wrapped).getBytes();
    }

    public InputStream wrapInputStream(InputStream inputStream){
        // A wrapped transformer supplies the whole replacement stream. Any other value is cast to
        // RequestBody, and the stream is wrapped in a ProgressInputStream with that body's
        // listener.
        if(wrapped instanceof InputTransformer){
            return(((InputTransformer)wrapped).transform(inputStream));
        }

        return new ProgressInputStream(inputStream,((RequestBody)wrapped).getProgressListener());
    }

    public OutputStream getOutputStream(){
        return ((OutputTarget)wrapped).getOutputStream();
    }

    public StreamWrapper(RequestBody wrapped) {
        this.wrapped = wrapped;
    }

    public StreamWrapper(InputTransformer wrapped) {
        this.wrapped = wrapped;
    }
}
