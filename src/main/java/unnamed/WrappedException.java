package unnamed;

public class WrappedException extends Exception {

    /**
     * constructor
     * @param e Exception
     */
    public WrappedException(Exception e) {
        // The cause is kept, and the message becomes e.toString().
        super(e);
    }
}
