package unnamed;

public class ParameterizedItem extends BaseItem {

    public Parameters getParameters() {
        return parameters;
    }

    private final Parameters parameters;

    /**
     * Constructor.
     *
     * @param flag       flag passed to the base class
     * @param parameters the parameters, must not be null
     */
    protected ParameterizedItem(final boolean flag, final Parameters parameters) {
        super(flag);
        // Checked before assignment so getParameters never returns null.
        if (parameters == null) {
            throw new NullPointerException("'parameters' cannot be null");
        }

        this.parameters = parameters;
    }
}
