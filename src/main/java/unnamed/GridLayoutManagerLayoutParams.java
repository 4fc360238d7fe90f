/*
 * Declares a contract that turns a NameRequest into a String name, plus a shared default resolver
 * instance and a tag constant.
 */
package unnamed;

public interface GridLayoutManagerLayoutParams {
    public static final String TAG = "d";
    public static final GridLayoutManagerLayoutParams RESOLVER = new ResourceNameResolver();

    String resolveName(NameRequest request);
}
