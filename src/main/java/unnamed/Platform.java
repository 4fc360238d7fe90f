/*
 * Holds only a logger scoped to this class.
 */
package unnamed;

final class Platform {
    private static final ClassLogger LOG = new ClassLogger(Platform.class);
}
