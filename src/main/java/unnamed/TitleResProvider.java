/*
 * A singleton action provider whose provideAction returns a new DefaultAction on each call. The
 * private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

public class TitleResProvider extends ActionProvider  {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final TitleResProvider INSTANCE = new TitleResProvider();

    @Override
    public BaseAction provideAction() {
        return createAction();
    }


    private TitleResProvider() {

    }

    public static TitleResProvider getInstance() {
        return INSTANCE;
    }

    public DefaultAction createAction() {
        return new DefaultAction();
    }


}
