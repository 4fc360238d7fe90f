/*
 * Declares six abstract methods that return getDelegateOpenHelper, subalign or
 * getPostBodyContentType values, two of them computed from a given subalign.
 */
package unnamed;

public abstract class NebulaAuthDialogProxy3 {

    public abstract getDelegateOpenHelper getAuthRequestContext();

    public abstract getDelegateOpenHelper getJSHierarchy(subalign resizeFrequentTime);

    public abstract subalign getJSHierarchy();

    public abstract subalign setCustomHttpHeaders();

    public abstract getDelegateOpenHelper isCompatVectorFromResourcesEnabled();

    public abstract getPostBodyContentType getAuthRequestContext(subalign resizeFrequentTime);
}
