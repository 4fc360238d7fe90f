/*
 * Utility whose resolve method accepts options and does nothing with them.
 */
package unnamed;

public final class TypeResolver {
    public static void resolve(TypeParams.Options options) {
        // No-op.
    }
}
