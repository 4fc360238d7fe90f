/*
 * Interface for objects that can report an underlying Throwable through getCause.
 */
package unnamed;

public interface CauseHolder {
	Throwable getCause();
}
