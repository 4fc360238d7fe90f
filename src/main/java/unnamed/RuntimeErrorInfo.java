package unnamed;

/** A challenge that ended with an error of the SDK itself. */
public class RuntimeErrorInfo {
    private final String code;
    private final String details;

    public RuntimeErrorInfo(String code, String details) {
        this.code = code;
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }
}
