package unnamed;

/**
 * Creates the default handler callback.
 */

public class HandlerFactory {

    private HandlerFactory() {

    }

    public static HandlerCallback create(){
        return new DefaultHandlerCallback();
    }
}
