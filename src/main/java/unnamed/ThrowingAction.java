package unnamed;

/**
 * An action that may throw a checked exception.
 */
public interface ThrowingAction {

    /**
     * Performs the action.
     *
     * @throws Exception if the action fails.
     */
	void call() throws Exception;
}
