/*
 * Result that adds a SendMessageToWX message, set only by the constructor, to BaseResult's success
 * flag.
 */
package unnamed;

public class WxShareRequest extends BaseResult {

    private SendMessageToWX message;

    public SendMessageToWX getMessage() {
        return message;
    }

    public WxShareRequest(boolean success, SendMessageToWX message) {
        super(success);
        this.message = message;
    }
}
