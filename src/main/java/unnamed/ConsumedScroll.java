/*
 * Pairs a success flag, which the base result keeps, with one payload value.
 */
package unnamed;

public class ConsumedScroll extends BaseResult {
    private ResultPayload value;

    public ResultPayload getValue() {
        return value;
    }

    public ConsumedScroll(boolean success, ResultPayload value) {
        super(success);
        this.value = value;
    }
}
