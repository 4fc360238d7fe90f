package unnamed;

/**
 * Listener for a loaded list of messages (T is the list type). HomeActivity keeps one as a field.
 */
public interface MessageListListener<T> {
}
