package unnamed;

/** Protocol values of the 3-D Secure messages. */
public final class ProtocolValues {
    private ProtocolValues() {
    }

    /** The constant whose value is value, or null when none is. */
    public static <E extends Enum<E> & ValuedEnum> E fromValue(Class<E> type, String value) {
        for (E constant : type.getEnumConstants()) {
            if (value != null && value.equals(constant.getValue())) {
                return constant;
            }
        }
        return null;
    }

    /** Whether the SDK takes this message type from the ACS: a challenge response or an error. */
    public static boolean isReceivable(ValuedEnum messageType) {
        return messageType != null && ("CRes".equals(messageType.getValue()) || "Erro".equals(messageType.getValue()));
    }
}
