/*
 * Single readiness query; implementations may report failure by throwing any exception.
 */
package unnamed;

public interface FrameworkSQLiteOpenHelper {

    boolean isReady() throws Exception;
}
