/*
 * Factory whose createHandler returns a new ICommonConfigListener on every call.
 */
package unnamed;

public class InsertedAnnotations extends AnnotationsHandlerFactory {
    @Override public AnnotationsHandler createHandler() {
        return new ICommonConfigListener();
    }
}
